package com.valrerel.fiddypoem.entity;

/**
 * A province, city or district: its id and its name (value).
 */
public class Province {
    /**
     * There are no setters, so id and value can only be filled by reflection, for example by Gson.
     */
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
