/*
 * Holds one province with its short name and its cities. Both getters replace null with "" or an
 * empty list, so callers can walk province, city and area without null checks.
 */
package com.garreza.instrument.networkService.entity.community;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of assets/address.json: its short name and its cities.
 */
public class AddressRootBean {

    private String shortName;
    private List<CityBean> cityList;

    public AddressRootBean() {
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public List<CityBean> getCityList() {
        // When the field is null, each call returns a fresh list, so anything added to it is not
        // kept.
        return cityList == null ? new ArrayList<>() : cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }
}
