package com.valrerel.member.event;

/**
 * 退出登录事件
 */
public class Logout {
}
