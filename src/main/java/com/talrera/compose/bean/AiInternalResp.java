package com.talrera.compose.bean;

/**
 * Reply of an order created at a given url.
 */
public class AiInternalResp {
}
