/*
 * The data of the home banner response: the banner list, readable only.
 */
package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

public class BannerBaseInfo implements Serializable {

    private List<BannerInfo> list;

    public List<BannerInfo> getList() {
        return list;
    }
}
