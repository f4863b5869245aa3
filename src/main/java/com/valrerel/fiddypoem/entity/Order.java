/*
 * Holds an order as the server sends it, with its lines as Cart objects in list. Only status,
 * count, amount and list have setters, so a screen can update an order in place after an action
 * and pass it on; the other fields are read-only. Cart is Serializable too, so the whole order,
 * with its lines and their shipment records, can be put in an Intent as one object.
 */
package com.valrerel.fiddypoem.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An order with its lines (list); carried between screens as the extra "order". Money is double.
 */
public class Order implements Serializable {
    private int id;
    /**
     * Numeric order state; it is settable, while tempStatus is read-only.
     */
    private int status;
    /** Return state: 1 asked, 2 agreed and waiting for the goods. */
    private int tempStatus;
    /**
     * Settable like amount, so a screen that changes the lines can keep the count and the amount
     * in step with them.
     */
    private int count;
    /**
     * One of three money fields, next to totalFee and totalMoney; only amount has a setter.
     */
    private double amount;
    private double totalFee;
    private double totalMoney;
    private String name;
    private String mobile;
    private String address;
    private String message;
    private String orderNo;
    private String createTime;
    /**
     * The waybill number as text, kept alongside the picture URL in express.
     */
    private String expressNo;
    private String reason;
    /** URL of the waybill picture. */
    private String express;
    /**
     * Kept by reference and replaceable through setList.
     */
    private List<Cart> list;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTempStatus() {
        return tempStatus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getReason() {
        return reason;
    }

    public String getExpress() {
        return express;
    }

    public List<Cart> getList() {
        return list;
    }

    /**
     * Stores the given list itself, so later changes to that list show in the order.
     */
    public void setList(List<Cart> list) {
        this.list = list;
    }
}
