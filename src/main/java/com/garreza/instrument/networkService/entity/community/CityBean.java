/*
 * Holds one city with its name and its areas. Both getters return "" or a new empty list in place
 * of null.
 */
package com.garreza.instrument.networkService.entity.community;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of assets/address.json: its name and its areas.
 */
public class CityBean {

    private String cityName;
    private List<AreaBean> areaList;

    public CityBean() {
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<AreaBean> getAreaList() {
        // A new list is returned for each call while the field is null, so changes to it are not
        // stored.
        return areaList == null ? new ArrayList<>() : areaList;
    }

    public void setAreaList(List<AreaBean> areaList) {
        this.areaList = areaList;
    }
}
