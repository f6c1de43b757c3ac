/*
 * Single callback that receives the outcome of the device id check.
 */
package com.talrera.compose.main;

/**
 * ids is the device id, null when refused, "-1" when the certificate expired, "-2" when a
 * confirmation is pending.
 */
public interface CheckListener {

    void doNext(String ids);
}
