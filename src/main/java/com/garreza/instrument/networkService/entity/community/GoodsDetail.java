/*
 * Groups one goods item with its images, attribute groups and spec list. The three list getters
 * give a new empty list instead of null, while getGoods returns the stored item as it is and may
 * be null.
 */
package com.garreza.instrument.networkService.entity.community;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods detail of mallDetail: the goods, its images, attributes and specs.
 */
public class GoodsDetail {

    private GoodsList goods;
    private List<DetailBanner> goodsImgs;
    private List<MallAttr> attrList;
    private List<MallGoodsSpecs> goodsSpecsList;

    public GoodsDetail() {
    }

    public GoodsList getGoods() {
        // May be null if the goods object is missing; unlike the lists it has no fallback.
        return goods;
    }

    public void setGoods(GoodsList goods) {
        this.goods = goods;
    }

    public List<DetailBanner> getGoodsImgs() {
        return goodsImgs == null ? new ArrayList<>() : goodsImgs;
    }

    public void setGoodsImgs(List<DetailBanner> goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public List<MallAttr> getAttrList() {
        return attrList == null ? new ArrayList<>() : attrList;
    }

    public void setAttrList(List<MallAttr> attrList) {
        this.attrList = attrList;
    }

    public List<MallGoodsSpecs> getGoodsSpecsList() {
        return goodsSpecsList == null ? new ArrayList<>() : goodsSpecsList;
    }

    public void setGoodsSpecsList(List<MallGoodsSpecs> goodsSpecsList) {
        this.goodsSpecsList = goodsSpecsList;
    }
}
