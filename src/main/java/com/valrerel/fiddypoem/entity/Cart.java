/*
 * Holds one line as read from the server. Only num and totalPrice are settable, so a screen can
 * change the quantity and its total. recordList nests Cart objects as the shipment records, and
 * since Cart is Serializable, a line and its records serialise together.
 */
package com.valrerel.fiddypoem.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A purchase-cart line or an order line; an order line also holds its shipments (recordList).
 * count is the stock available for the line. Money is double.
 */
public class Cart implements Serializable {
    private int id;
    private int itemId;
    /**
     * setNum does not update totalPrice; a caller that changes one sets the other itself.
     */
    private int num;
    /** Pieces not yet shipped. */
    private int waitNum;
    private int count;
    private double totalPrice;
    /**
     * Unit price; totalPrice is stored separately and is not derived from it in this class.
     */
    private double price;
    private String productName;
    private String elements;
    private String expressNo;
    private String sendTime;
    private String image;
    private String productImg;
    /**
     * Each record is itself a Cart, so a record's own recordList can nest further.
     */
    private List<Cart> recordList;

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public int getCount() {
        return count;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public String getElements() {
        return elements;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getImage() {
        return image;
    }

    public String getProductImg() {
        return productImg;
    }

    public List<Cart> getRecordList() {
        return recordList;
    }
}
