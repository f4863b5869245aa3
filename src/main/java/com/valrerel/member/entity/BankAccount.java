/*
 * Plain data holder for a bank card record: protected fields only, no accessors, extending Base.
 */
package com.valrerel.member.entity;

public class BankAccount extends Base {
	protected String bankCode;
	protected String bankName;
	protected String cardNo;
	protected String cardType;
	protected boolean isDefault;
	protected String logo;
	protected String mobile;
	protected String name;
}
