package com.valrerel.fiddypoem.entity;

/**
 * The answer of getShopValue, sent as it is rather than in a ResultDO: code 0 on success, the
 * message, and the number set for the shop (num).
 */
public class ShopValue {
    private int code;
    private String message;
    /**
     * This is an int, so a num missing from the JSON reads as 0, the same as a num set to 0.
     */
    private int num;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getNum() {
        return num;
    }
}
