/*
 * Retrofit login endpoints; the two logins answer with an Account directly, not wrapped in a
 * BaseEntity.
 */
package com.talrera.module.main;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.account.Account;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Login API: third-party / token login, phone login and the SMS code (type 1 login, 2 bind). */
public interface LoginModel {

    /**
     * The body is an untyped HashMap, turned into the request body by the configured converter.
     */
    @POST("user/login/thirdLogin")
    Call<Account> login(@Body HashMap map);

    @POST("user/login/phoneLogin")
    Call<Account> phoneLogin(@Body HashMap<String, String> map);

    @GET("user/login/sendCode")
    Call<BaseEntity<String>> code(@Query("phone") String phone, @Query("type") int type);
}
