/*
 * Payment entry points. createPayService takes the Retrofit instances for Alipay and WeChat Pay,
 * initPay takes a PayAdapter and a class name, and payV2 starts a payment from an activity with a
 * PayReqV2 in place of the deprecated pay's PayReq.
 */
package com.talrera.compose.pay;

import androidx.fragment.app.FragmentActivity;

import com.talrera.compose.anotation.Helper;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;

import retrofit2.Retrofit;

@Helper("com.talrera.compose.pay.PayManager")
public interface IPayService {

    PayChannel<?> getPayChannel();

    void createPayService(Retrofit alipay, Retrofit wxpay);

    void initPay(PayAdapter adapter, String className);

    @Deprecated
    void pay(FragmentActivity activity, PayReq payReq, PayAdapter adapter);

    void payV2(FragmentActivity activity, PayReqV2 payReq, PayAdapter adapter);
}
