/*
 * Root of the region tree: all provinces, with their cities below them.
 */
package com.talrera.bean.address;

import java.util.List;

/**
 * 全部省市区
 */
public class RegionWrap {
    public List<Province> data;
}
