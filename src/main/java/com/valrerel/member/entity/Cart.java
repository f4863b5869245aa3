/*
 * Empty subclass of Base that adds no fields or behaviour of its own.
 */
package com.valrerel.member.entity;

public class Cart extends Base {
}
