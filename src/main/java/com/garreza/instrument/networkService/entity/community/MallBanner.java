package com.garreza.instrument.networkService.entity.community;

/**
 * An advertisement of the mall banner. A positive goodsId opens that goods.
 */
public class MallBanner {

    private int goodsId;
    private String advertiseImgUrl;

    public MallBanner() {
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getAdvertiseImgUrl() {
        return advertiseImgUrl == null ? "" : advertiseImgUrl;
    }

    public void setAdvertiseImgUrl(String advertiseImgUrl) {
        this.advertiseImgUrl = advertiseImgUrl;
    }
}
