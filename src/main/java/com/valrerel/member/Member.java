/*
 * Holds three relative paths under /mobile/feedback as non-static instance fields.
 */
package com.valrerel.member;

public class Member {
	public String ABOUT = "/mobile/feedback/about";
	public String LAW = "/mobile/feedback/law";
	public String INTRODUCE = "/mobile/feedback/introduce";
}
