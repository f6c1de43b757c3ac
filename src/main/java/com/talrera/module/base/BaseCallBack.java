/*
 * Abstract request callback; one onResult call hands over body and status.
 */
package com.talrera.module.base;

/**
 * Result of a request: the parsed body (null on failure) and the transport status code.
 */
public abstract class BaseCallBack<T> {

    public abstract void onResult(T data, int code);
}
