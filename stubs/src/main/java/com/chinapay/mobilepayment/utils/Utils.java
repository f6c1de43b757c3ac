// Stand-in for the ChinaPay (UnionPay) mobile payment SDK (com.chinapay.mobilepayment, not served): a payment service,
// not rebuilt. It holds the answer of the last payment screen; the stand-in screen (activity.MainActivity) always
// answers unpaid.
package com.chinapay.mobilepayment.utils;

public final class Utils {
    /** The last answer: set by the stand-in payment screen, or by a test that needs a paid answer ("0000"). */
    public static ResultInfo resultInfo;

    private Utils() {
    }

    /** The package the payment screen returns to; the stand-in screen simply finishes. */
    public static void setPackageName(String packageName) {
    }

    public static final class ResultInfo {
        public String respCode;
        public String respMsg;
        public String orderInfo;

        public ResultInfo(String respCode, String respMsg, String orderInfo) {
            this.respCode = respCode;
            this.respMsg = respMsg;
            this.orderInfo = orderInfo;
        }
    }
}
