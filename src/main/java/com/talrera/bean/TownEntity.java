/*
 * Wraps a list of District entries as one serializable object.
 */
package com.talrera.bean;

import com.talrera.bean.address.District;

import java.io.Serializable;
import java.util.List;

/**
 * 乡镇bean
 */

public class TownEntity implements Serializable {

    private static final long serialVersionUID = 28117558854267757L;

    public List<District> list;
}
