package com.valrerel.fiddypoem.entity;

import java.util.List;

/**
 * A product category with its picture and its child categories (list).
 */
public class Category {
    private int id;
    private String name;
    private String image;
    /**
     * Children are Category too, so the tree has no fixed depth.
     */
    private List<Category> list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<Category> getList() {
        return list;
    }
}
