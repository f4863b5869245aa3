package com.valrerel.member.entity;

/**
 * The answer of getApkInfo; the app checks for updates through Umeng instead and reads no field of
 * it.
 */
public class ApkInfo {
}
