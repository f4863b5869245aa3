package com.valrerel.member.entity;

import java.io.Serializable;

/**
 * A delivery or return address with its region ids; isDeleted 2 marks the default address.
 * Carried between screens as the extra "address".
 */
public class Address implements Serializable {
    /**
     * No constructor or setters: nothing in this class writes the fields, so they keep 0 or null
     * unless set by other means.
     */
    private int id;
    private int provinceId;
    private int cityId;
    private int districtId;
    private int isDeleted;
    private String name;
    private String mobile;
    private String address;
    private String cityDetail;

    public int getId() {
        return id;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getIsDeleted() {
        return isDeleted;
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

    public String getCityDetail() {
        return cityDetail;
    }
}
