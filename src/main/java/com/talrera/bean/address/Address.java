/*
 * Holds one delivery address as public string fields plus a default flag and region ids, with
 * getters for the text parts. Two getters join the region parts into one display string. The
 * selected flag is the only field with a setter.
 */
package com.talrera.bean.address;

import com.talrera.annotation.IgnorField;
import com.talrera.annotation.RequestBean;

import java.io.Serializable;

@RequestBean
public class Address implements Serializable{

    public String userid;
    public String toName;
    public String province;
    public String city;
    public String area;
    public String town;
    public String addr;
    public String phone;
    public String addressId;
    public boolean defaultSelection;
    public String controlled;
    @IgnorField public boolean selected;

    @IgnorField public String provinceId;
    @IgnorField public String cityId;
    @IgnorField public String townId;

    public String getAddr() {
        return addr;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    /**
     * Joins province, city, area and town with no separator. A null part is written as the text
     * "null" by Java string concatenation, so province "X" with city null gives "Xnull...".
     */
    public String getCoarseAddress(){
        return province+city+area+town;
    }

    /**
     * Same join as getCoarseAddress, with the street-level addr appended last.
     */
    public String getFullAddress(){
        return province+city+area+town+addr;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getToname() {
        return toName;
    }

    public String getTown() {
        return town;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
