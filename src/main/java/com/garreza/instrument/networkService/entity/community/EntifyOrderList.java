/*
 * Describes one goods line of an order: title, image, pay price, count, the chosen spec object and
 * a spec id string. String getters return "" for null, but getGoodsSpecs may return null.
 */
package com.garreza.instrument.networkService.entity.community;

/**
 * A goods line of the order confirmation. specsId is filled from goodsSpecs before the order is
 * submitted.
 */
public class EntifyOrderList {

    private String title;
    private String standardImgUrl;
    private double payPrice;
    /**
     * The quantity of this line; the class does not check it against any range.
     */
    private int num;
    private MallGoodsSpecs goodsSpecs;
    private String specsId;

    public EntifyOrderList() {
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStandardImgUrl() {
        return standardImgUrl == null ? "" : standardImgUrl;
    }

    public void setStandardImgUrl(String standardImgUrl) {
        this.standardImgUrl = standardImgUrl;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Null when no spec was set, so check it before reading its id.
     */
    public MallGoodsSpecs getGoodsSpecs() {
        return goodsSpecs;
    }

    public void setGoodsSpecs(MallGoodsSpecs goodsSpecs) {
        this.goodsSpecs = goodsSpecs;
    }

    /**
     * Returns "" while unset, so empty text means no spec id was filled in.
     */
    public String getSpecsId() {
        return specsId == null ? "" : specsId;
    }

    public void setSpecsId(String specsId) {
        this.specsId = specsId;
    }
}
