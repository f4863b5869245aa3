package com.valrerel.member.entity;

import java.io.Serializable;

/**
 * A picture: an ad (image, with the product it opens, detailId) or a product picture (imgPath).
 */
public class Image implements Serializable {
    private String image;
    private String imgPath;
    /**
     * 0 when not set, so 0 cannot be told apart from no product.
     */
    private int detailId;

    public String getImage() {
        return image;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getDetailId() {
        return detailId;
    }
}
