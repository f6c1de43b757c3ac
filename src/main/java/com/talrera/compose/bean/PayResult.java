/*
 * Keeps only resultStatus and memo from Alipay's result map; other keys are dropped.
 */
package com.talrera.compose.bean;

import java.util.Map;

/**
 * Alipay's payV2 result map; resultStatus "9000" is a success.
 */
public class PayResult {

    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so getResultStatus returns null and the status never
        // equals "9000".
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
