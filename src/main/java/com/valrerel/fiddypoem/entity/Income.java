package com.valrerel.fiddypoem.entity;

/**
 * A withdrawal request (status 0 pending, 1 agreed, 2 refused), a row of an order's income, or the
 * income totals of orderIncome (all, this month's, today's). Money is double.
 */
public class Income {
    /**
     * One class serves three payloads. Fields a payload lacks keep Java defaults: 0 for numbers,
     * null for strings.
     */
    private int id;
    private int status;
    private String name;
    private String nickName;
    private String time;
    private String orderNo;
    private String createTime;
    private double price;
    private double amount;
    /**
     * The three totals only carry values on the orderIncome payload; elsewhere they keep 0.
     */
    private double allIncome;
    private double monthIncome;
    private double dayIncome;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getPrice() {
        return price;
    }

    public double getAmount() {
        return amount;
    }

    public double getAllIncome() {
        return allIncome;
    }

    public double getMonthIncome() {
        return monthIncome;
    }

    public double getDayIncome() {
        return dayIncome;
    }
}
