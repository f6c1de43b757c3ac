/*
 * Wraps a list of goods categories; the list stays null until assigned.
 */
package com.talrera.bean.shop;

import java.util.List;

public class HomeGoodsTypeBase {

    public List<GoodTypeBean> typeList;

}
