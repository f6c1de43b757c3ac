/*
 * A town, the leaf of the region tree: getSubRegion() always returns null, so a walk stops here.
 * The no-argument constructor leaves the id and the name null until they are set.
 */
package com.talrera.bean.address;

import java.util.List;

/**
 * 乡镇, the last level.
 */
public class District extends BaseRegion {

    private String townName;

    public District() {
    }

    public District(String id, String name) {
        super(id);
        this.townName = name;
    }

    @Override
    public String getRegionName() {
        return townName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return null;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }
}
