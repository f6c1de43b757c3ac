/*
 * Common base of the four region levels. The id and the selected flag live here, and each subclass
 * supplies its name and its child list. A picker can walk the tree level by level through
 * getSubRegion() without knowing which concrete type it holds. A null child list ends the walk at
 * that level.
 */
package com.talrera.bean.address;

import java.io.Serializable;
import java.util.List;

/**
 * One level of the region tree (province, city, county, town); selected marks the pick shown in
 * the address picker.
 */
public abstract class BaseRegion implements Serializable {

    private String id;
    private boolean selected;

    public BaseRegion() {
    }

    public BaseRegion(String id) {
        this.id = id;
    }

    public abstract String getRegionName();

    /**
     * The regions one level down, or null when they are not loaded or there are none.
     */
    public abstract List<? extends BaseRegion> getSubRegion();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Prints, for example, City{12, name}, using the subclass's simple name and its own region
        // name.
        return getClass().getSimpleName() + "{" + id + ", " + getRegionName() + "}";
    }
}
