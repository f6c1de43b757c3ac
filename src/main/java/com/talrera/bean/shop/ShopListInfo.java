/*
 * A titled product section with a logo; unlike MainItemBean, its entries use a long id and int
 * stock, and add buy-type and point fields.
 */
package com.talrera.bean.shop;

import java.util.List;

public class ShopListInfo {

    public String actLogo;
    public boolean more;
    public List<ShopListInnerInfo> productList;
    public String title;

    public static class ShopListInnerInfo{
        public int buyType;
        public long id;
        public String images;
        public String name;
        public String originalPrice;
        public String price;
        public int stock;
        public int swapPoint;
    }
}
