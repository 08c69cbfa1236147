package com.garreza.instrument.networkService.entity.community;

/**
 * An image of a goods detail. Type 1 goes to the top banner, other types to the detail images.
 */
public class DetailBanner {

    private int type;
    private String goodsImgUrl;

    public DetailBanner() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl == null ? "" : goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }
}
