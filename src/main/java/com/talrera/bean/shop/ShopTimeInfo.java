/*
 * Holds hour, minute and second as separate strings, unparsed and unchecked.
 */
package com.talrera.bean.shop;

public class ShopTimeInfo {
    public String hour;
    public String min;
    public String second;
}
