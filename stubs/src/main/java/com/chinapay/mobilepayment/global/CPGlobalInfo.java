// Stand-in for the ChinaPay mobile payment SDK (not served): its globals; init() clears the last answer.
package com.chinapay.mobilepayment.global;

import com.chinapay.mobilepayment.utils.Utils;

public final class CPGlobalInfo {
    private CPGlobalInfo() {
    }

    public static void init() {
        Utils.resultInfo = null;
    }
}
