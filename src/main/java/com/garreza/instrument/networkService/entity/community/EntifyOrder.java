/*
 * Holds the summary of an order to confirm: its goods lines, the totals to pay in money and in
 * integral, and the fare. Only the list getter guards against null; the numeric fields stay 0
 * until set.
 */
package com.garreza.instrument.networkService.entity.community;

import java.util.ArrayList;
import java.util.List;

/**
 * Costs of an order to confirm: its goods lines, the amount to pay, the fare and the points given.
 */
public class EntifyOrder {

    private List<EntifyOrderList> goodsOrderList;
    private double totalPayPrice;
    private double goodsFare;
    private int totalPayIntegral;

    public EntifyOrder() {
    }

    public List<EntifyOrderList> getGoodsOrderList() {
        // A missing list reads as a new empty list, so loops over the lines need no null check,
        // but items added to it are not kept.
        return goodsOrderList == null ? new ArrayList<>() : goodsOrderList;
    }

    public void setGoodsOrderList(List<EntifyOrderList> goodsOrderList) {
        this.goodsOrderList = goodsOrderList;
    }

    public double getTotalPayPrice() {
        return totalPayPrice;
    }

    public void setTotalPayPrice(double totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    public double getGoodsFare() {
        return goodsFare;
    }

    public void setGoodsFare(double goodsFare) {
        this.goodsFare = goodsFare;
    }

    public int getTotalPayIntegral() {
        return totalPayIntegral;
    }

    public void setTotalPayIntegral(int totalPayIntegral) {
        this.totalPayIntegral = totalPayIntegral;
    }
}
