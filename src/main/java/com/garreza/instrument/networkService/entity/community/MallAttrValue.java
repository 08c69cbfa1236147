package com.garreza.instrument.networkService.entity.community;

/**
 * A goods attribute: attrName and its comma-separated values in attrValue. The purchase dialog
 * also uses it for its rows (mesType 1 header, 0 value), with categoryId and selected.
 */
public class MallAttrValue {

    private int id;
    private String attrName;
    private String attrValue;
    private int categoryId;
    private int mesType;
    private boolean selected;

    public MallAttrValue() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAttrName() {
        return attrName == null ? "" : attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue == null ? "" : attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getMesType() {
        return mesType;
    }

    public void setMesType(int mesType) {
        this.mesType = mesType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
