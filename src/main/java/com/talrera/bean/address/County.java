/*
 * A county whose children are its towns. Unlike City, it has a setter for that list, so towns can
 * be attached after the county exists. Until then, getSubRegion() returns null.
 */
package com.talrera.bean.address;

import java.util.List;

/**
 * 区县; its towns are loaded on demand.
 */
public class County extends BaseRegion {

    private String areaName;
    private List<District> townDtoList;

    public County(String id, String name) {
        super(id);
        this.areaName = name;
    }

    @Override
    public String getRegionName() {
        return areaName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return townDtoList;
    }

    public List<District> getTownDtoList() {
        return townDtoList;
    }

    public void setTownDtoList(List<District> townDtoList) {
        this.townDtoList = townDtoList;
    }
}
