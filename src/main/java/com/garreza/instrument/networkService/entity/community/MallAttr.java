package com.garreza.instrument.networkService.entity.community;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of goods attributes. Type 1 is a service or parameter group (by itemName), other types
 * are spec attributes for the purchase dialog.
 */
public class MallAttr {

    private int type;
    private String itemName;
    private List<MallAttrValue> goodsAttrList;

    public MallAttr() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getItemName() {
        return itemName == null ? "" : itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<MallAttrValue> getGoodsAttrList() {
        return goodsAttrList == null ? new ArrayList<>() : goodsAttrList;
    }

    public void setGoodsAttrList(List<MallAttrValue> goodsAttrList) {
        this.goodsAttrList = goodsAttrList;
    }
}
