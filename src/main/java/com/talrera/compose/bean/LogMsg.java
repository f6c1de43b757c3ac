package com.talrera.compose.bean;

/**
 * A log entry of the payment flow.
 */
public class LogMsg {
}
