package com.valrerel.common.utils;

/**
 * String checks.
 */
public class StringUtils {
    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        // 13812345678 matches; 12812345678 and ten-digit numbers don't.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
