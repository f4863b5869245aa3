/*
 * Holds three integer scales, named one, two and three, as plain fields with one getter and one
 * setter each; nothing here checks their range or relates them to each other.
 */
package com.valrerel.fiddypoem.entity;

public class Commission {
    private int oneScale;
    private int twoScale;
    private int threeScale;

    public int getOneScale() {
        return oneScale;
    }

    public void setOneScale(int oneScale) {
        this.oneScale = oneScale;
    }

    public int getTwoScale() {
        return twoScale;
    }

    public void setTwoScale(int twoScale) {
        this.twoScale = twoScale;
    }

    public int getThreeScale() {
        return threeScale;
    }

    public void setThreeScale(int threeScale) {
        this.threeScale = threeScale;
    }
}
