/*
 * Carries one error code as an event object; the code is set when the object is constructed.
 */
package com.talrera.bean;

/**
 * Posted when the account reply carries an error code.
 */
public class ErrorCode {
    public int code;

    public ErrorCode(int code) {
        this.code = code;
    }
}
