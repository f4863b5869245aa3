package com.valrerel.fiddypoem.entity;

/**
 * A product brand: its id and name.
 */
public class Brand {
    /**
     * No setters: both fields are read-only once the object is built.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
