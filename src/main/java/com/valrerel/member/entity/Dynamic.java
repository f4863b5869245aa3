package com.valrerel.member.entity;

/**
 * 动态信息
 */
public class Dynamic {


}
