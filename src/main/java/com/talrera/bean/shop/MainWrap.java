/*
 * Groups a titled section of products with a flag for further entries.
 */
package com.talrera.bean.shop;

import java.util.List;

public class MainWrap {
    public String title;
    public boolean more;
    public List<MainItemBean> productList;
}
