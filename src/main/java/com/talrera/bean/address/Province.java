/*
 * The top level of the tree, whose children are its cities. getSubRegion() and getCityList()
 * return the same list, and the constructor leaves it null.
 */
package com.talrera.bean.address;

import java.util.List;

/**
 * 省
 */
public class Province extends BaseRegion {

    private String provinceName;
    private List<City> cityList;

    public Province(String id, String name) {
        super(id);
        this.provinceName = name;
    }

    @Override
    public String getRegionName() {
        return provinceName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return cityList;
    }

    public List<City> getCityList() {
        return cityList;
    }
}
