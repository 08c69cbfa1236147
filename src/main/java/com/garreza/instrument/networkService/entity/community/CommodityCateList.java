/*
 * Holds one category with its goods; the getters never return null, giving "" for a missing name
 * and an empty list for missing goods.
 */
package com.garreza.instrument.networkService.entity.community;

import java.util.ArrayList;
import java.util.List;

/**
 * A mall category with its goods.
 */
public class CommodityCateList {

    private int id;
    private String categoryNames;
    private List<GoodsList> goodsList;

    public CommodityCateList() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryNames() {
        return categoryNames == null ? "" : categoryNames;
    }

    public void setCategoryNames(String categoryNames) {
        this.categoryNames = categoryNames;
    }

    public List<GoodsList> getGoodsList() {
        // A fresh list comes back when none is set, so adding to it stores nothing here; use
        // setGoodsList to keep a list.
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public void setGoodsList(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }
}
