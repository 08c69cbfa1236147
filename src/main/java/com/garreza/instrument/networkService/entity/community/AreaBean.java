/*
 * Holds one area name and returns "" in place of null, so list labels are never null.
 */
package com.garreza.instrument.networkService.entity.community;

/**
 * An area (district or county) of assets/address.json.
 */
public class AreaBean {

    private String areaName;

    public AreaBean() {
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
