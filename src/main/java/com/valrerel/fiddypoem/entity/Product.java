package com.valrerel.fiddypoem.entity;

import com.valrerel.member.entity.Image;

import java.io.Serializable;
import java.util.List;

/**
 * A product as the server sends it: in lists, in its detail (with its colours, sizes, parameters
 * and pictures) and as the product picked for a transfer (extra "product"). Money is double; the
 * price bounds are null when the server sends none.
 */
public class Product implements Serializable {
    /**
     * There are two ids: the product list sends id as "id", while the managed list sends productId
     * as "id".
     */
    private int id;
    private int productId;
    private int paramId;
    private int colorId;
    private String productName;
    private String productImg;
    /** Colour and size text, joined by ",". */
    private String elements;
    private int num;
    /**
     * price is the former price, shown struck through; currentPrice is the selling price.
     */
    private double price;
    private double currentPrice;
    /**
     * Shown as either sales or stock in the detail lines, depending on BaseApp.TYPE.
     */
    private int saleNum;
    /** The shop's commission on this product; the server sends a whole or a decimal number. */
    private double scale;
    private int status;
    private int isRecommend;
    /**
     * Boxed so that a missing bound is null; unboxing a null into double throws
     * NullPointerException.
     */
    private Double startPrice;
    private Double endPrice;
    /**
     * Serializing a Product also serializes these lists, so their element types must be
     * serializable.
     */
    private List<Specifications> colorList;
    private List<Specifications> sizeList;
    private List<Specifications> paramList;
    private List<Image> imageList;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public int getParamId() {
        return paramId;
    }

    public int getColorId() {
        return colorId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getElements() {
        return elements;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public double getScale() {
        return scale;
    }

    public int getStatus() {
        return status;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public Double getStartPrice() {
        return startPrice;
    }

    public Double getEndPrice() {
        return endPrice;
    }

    public List<Specifications> getColorList() {
        return colorList;
    }

    public List<Specifications> getSizeList() {
        return sizeList;
    }

    public List<Specifications> getParamList() {
        return paramList;
    }

    public List<Image> getImageList() {
        return imageList;
    }
}
