/*
 * Reply types read their status from these two public fields.
 */
package com.talrera.bean;

/**
 * Common reply fields: code 200 is a success, msg tells why not.
 */
public class BaseBean {
    public int code;
    public String msg;
}
