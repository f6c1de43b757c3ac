/*
 * Plain record for one product entry, with prices and stock kept as strings.
 */
package com.talrera.bean.shop;

public class MainItemBean {
    public int id;
    public String images;
    public String name;
    public String originalPrice;
    public String price;
    public String stock;
}
