/*
 * Describes one purchasable spec of a goods item: its ids, the spec text, its own price and stock,
 * a status flag and a small image. String getters return "" for null, so an unset spec reads as
 * empty text rather than as JSON.
 */
package com.garreza.instrument.networkService.entity.community;

/**
 * A goods spec. goodsSpecs is the spec as a JSON object string, e.g. {"颜色":"红色"}.
 * status 0 means the spec is offline.
 */
public class MallGoodsSpecs {

    private int id;
    private int goodsId;
    private String goodsSpecs;
    private double goodsPrice;
    private int goodsStock;
    private int status;
    private String goodsMinImgUrl;

    public MallGoodsSpecs() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSpecs() {
        // The raw JSON text, which callers must parse themselves; an unset value gives "", which
        // is not valid JSON.
        return goodsSpecs == null ? "" : goodsSpecs;
    }

    public void setGoodsSpecs(String goodsSpecs) {
        this.goodsSpecs = goodsSpecs;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public int getStatus() {
        // Defaults to 0 when unset, which by the rule above reads as offline.
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGoodsMinImgUrl() {
        return goodsMinImgUrl == null ? "" : goodsMinImgUrl;
    }

    public void setGoodsMinImgUrl(String goodsMinImgUrl) {
        this.goodsMinImgUrl = goodsMinImgUrl;
    }
}
