/*
 * Generic reply wrapper: the type of data is given by T, so a parser must be handed the full
 * parameterized type to fill it.
 */
package com.talrera.compose.bean;

import java.util.Date;

/**
 * Envelope of every JSON reply: {code, msg, data}. date is filled on the client from the
 * response's Date header.
 */
public class BaseEntity<T> {

    public int code;

    public String msg;

    public T data;

    public Date date;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
