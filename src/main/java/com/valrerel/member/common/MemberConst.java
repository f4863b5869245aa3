/*
 * Three public static, non-final string keys, each equal to its own field name.
 */
package com.valrerel.member.common;

public class MemberConst {
	public static String IS_LOGIN = "IS_LOGIN";
	public static String TYPE = "TYPE";
	public static String MEMBER = "MEMBER";
}
