package com.valrerel.member.entity;

/**
 * Base of the member library's entities: the record's id.
 */
public class Base {
	/**
	 * Protected with no getter, so subclasses read it directly; 0 until set.
	 */
	protected int id;
}
