/*
 * One doll category, holding its type value and its name. It is Serializable, so it can be put
 * into a Bundle or an Intent extra.
 */
package com.talrera.bean;

import java.io.Serializable;

/**
 * 一个娃娃分类
 */
public class DollTypeItemInfo implements Serializable {

    private String dollType;
    private String typeName;

    public String getDollType() {
        return dollType;
    }

    public void setDollType(String dollType) {
        this.dollType = dollType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
