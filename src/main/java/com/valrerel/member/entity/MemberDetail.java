/*
 * Serializable holder of a member's profile. Only userName, nickName, logo, mobile and type have
 * getters, so the other protected fields are reachable only from subclasses or this package.
 */
package com.valrerel.member.entity;

import java.io.Serializable;

public class MemberDetail implements Serializable {
	protected String userName;
	protected String nickName;
	protected String logo;
	protected String mobile;
	protected String realName;
	protected int level = 0;
	protected String unionId;
	protected int sex;
	protected String province;
	protected String city;
	protected String dirtrict;
	/**
	 * These numeric ids sit beside the province, city and district name strings above.
	 */
	protected int provinceId;
	protected int districtId;
	protected int cityId;
	protected int type = 0;
	protected String plateFromType;

	protected String field1;
	protected String field2;
	protected String field3;
	protected String field4;
	protected String field5;

	public String getUserName() {
		return userName;
	}

	public String getNickName() {
		return nickName;
	}

	public String getLogo() {
		return logo;
	}

	public String getMobile() {
		return mobile;
	}

	public int getType() {
		return type;
	}
}
