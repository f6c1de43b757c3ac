// Stand-in for the ChinaPay (UnionPay) payment screen (not served): no payment service is here, so it takes no money
// and answers unpaid with "1018" (the payer cancelled), then finishes.
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;

import com.chinapay.mobilepayment.utils.Utils;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.resultInfo = new Utils.ResultInfo("1018", "no payment service here",
                getIntent().getStringExtra("orderInfo"));
        finish();
    }
}
