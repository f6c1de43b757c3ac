/*
 * Wraps the list of doll categories; the list stays null when nothing has set it.
 */
package com.talrera.bean;

import java.util.List;

/**
 * 娃娃分类
 */
public class DollTypeInfo {

    private List<DollTypeItemInfo> dollTypes;

    public List<DollTypeItemInfo> getDollTypes() {
        return dollTypes;
    }

    public void setDollTypes(List<DollTypeItemInfo> dollTypes) {
        this.dollTypes = dollTypes;
    }
}
