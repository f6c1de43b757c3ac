/*
 * A city whose children are its counties. getSubRegion() and getAreaDtoList() return the same
 * list, and the constructor leaves that list null.
 */
package com.talrera.bean.address;

import java.util.List;

/**
 * 市
 */
public class City extends BaseRegion {

    private String cityName;
    private List<County> areaDtoList;

    public City(String id, String name) {
        super(id);
        this.cityName = name;
    }

    @Override
    public String getRegionName() {
        return cityName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return areaDtoList;
    }

    public List<County> getAreaDtoList() {
        return areaDtoList;
    }
}
