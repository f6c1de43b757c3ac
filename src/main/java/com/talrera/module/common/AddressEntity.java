/*
 * Holder types only. Address is Serializable, so it can travel in a Bundle or Intent, and its
 * fields are public and set directly.
 */
package com.talrera.module.common;

import java.io.Serializable;

/** An address as the address picker hands it on (EventBus 1031). */
public class AddressEntity {

    public static class DataBean {

        public static class Address implements Serializable {
            public String province, provinceId, city, cityId, area, area_id, town, townId;
        }
    }
}
