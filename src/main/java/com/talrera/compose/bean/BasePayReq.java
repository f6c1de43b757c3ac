/*
 * Serializable, so a request object can be passed between components; the five string fields are
 * plain and never checked.
 */
package com.talrera.compose.bean;

import java.io.Serializable;

/**
 * Fields every payment request sends, filled by the app before the order is created.
 */
public class BasePayReq implements Serializable {

    public String sessionId;
    public String appname;
    public String downFrom;
    public String version;
    public String requestId;
}
