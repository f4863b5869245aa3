package com.valrerel.member.event;

/**
 * 退出程序
 */
public class ExitApp {
}
