/*
 * Models one goods item: id, texts, image, current and origin price, sales, an optional chosen
 * spec and an int type flag. String getters return "" for null, numeric fields stay 0 until set,
 * and getGoodsSpecs may return null.
 */
package com.garreza.instrument.networkService.entity.community;

/**
 * A goods item of the mall. In the mall list, category headers reuse this class with
 * mestoothType 1; goods have mestoothType 0. goodsSpecs is the chosen spec of a cart item.
 */
public class GoodsList {

    private int id;
    private String title;
    private String description;
    private String standardImgUrl;
    private double price;
    /**
     * Stored separately from price; nothing in this class relates the two values.
     */
    private double originPrice;
    private int sales;
    private MallGoodsSpecs goodsSpecs;
    private int mestoothType;

    public GoodsList() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStandardImgUrl() {
        return standardImgUrl == null ? "" : standardImgUrl;
    }

    public void setStandardImgUrl(String standardImgUrl) {
        this.standardImgUrl = standardImgUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public MallGoodsSpecs getGoodsSpecs() {
        // Null until setGoodsSpecs is called, so callers must check it before reading the spec.
        return goodsSpecs;
    }

    public void setGoodsSpecs(MallGoodsSpecs goodsSpecs) {
        this.goodsSpecs = goodsSpecs;
    }

    public int getMestoothType() {
        // Defaults to 0, so an item whose type was never set counts as a goods row, not a header.
        return mestoothType;
    }

    public void setMestoothType(int mestoothType) {
        this.mestoothType = mestoothType;
    }
}
