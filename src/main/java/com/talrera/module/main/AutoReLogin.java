/*
 * A plain event object whose only field is set by its sender.
 */
package com.talrera.module.main;

/** Event: the session ran out; url is the request that found it out. */
public class AutoReLogin {
    public String url;
}
