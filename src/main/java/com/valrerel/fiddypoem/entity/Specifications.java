/*
 * Describes one product variant: which product it belongs to, its stock and price, two text
 * labels, colour, size and image. It has only getters, so nothing in this class changes a field
 * after it is set, and it is Serializable so it can travel in intent extras.
 */
package com.valrerel.fiddypoem.entity;

import java.io.Serializable;

/**
 * One colour, size or size + colour of a product; value is its stock and price its price.
 */
public class Specifications implements Serializable {
    private int id;
    private int productId;
    /**
     * Stock count, an int, beside the double price below.
     */
    private int value;
    private double price;
    private String text1;
    private String text2;
    private String color;
    private String size;
    private String image;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public int getValue() {
        return value;
    }

    public double getPrice() {
        return price;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public String getImage() {
        return image;
    }
}
