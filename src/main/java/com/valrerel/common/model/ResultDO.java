package com.valrerel.common.model;

/**
 * The server's answer: code 0 is success, message is shown to the user, result carries the data.
 */
public class ResultDO<T> {
    /**
     * There are no setters; these fields are only ever read through the getters below.
     */
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
