/*
 * Static cache of the region tree: prepareAddress starts at most one Retrofit request and posts
 * the result into a shared LiveData. observeAddress attaches observers on the main thread, so
 * callers may observe before or after the load finishes.
 */
package com.talrera.module.common;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.talrera.bean.address.Province;
import com.talrera.bean.address.RegionWrap;
import com.talrera.module.app.App;
import com.talrera.net.DollService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The province → city → county tree, loaded once from the server (towns come per county from
 * reqTownList) and shared by the address screens.
 */
public class AddressContext {

    private static final MutableLiveData<List<Province>> provinces = new MutableLiveData<>();
    private static boolean loading;

    /** Loads the tree unless it is loaded or loading. */
    public static synchronized void prepareAddress() {
        // loading blocks a second request while one is in flight. A failed or empty response
        // leaves the value null, so the next call tries again.
        if (loading || provinces.getValue() != null) return;
        loading = true;
        App.retrofit.create(DollService.class).region("3").enqueue(new Callback<RegionWrap>() {
            @Override
            public void onResponse(Call<RegionWrap> call, Response<RegionWrap> response) {
                loading = false;
                // postValue works from whichever thread delivers the callback. A null body or data
                // keeps the cached value null.
                if (response.body() != null && response.body().data != null) provinces.postValue(response.body().data);
            }

            @Override
            public void onFailure(Call<RegionWrap> call, Throwable t) {
                loading = false;
            }
        });
    }

    /** Observer gets the tree once it is there; may be called from any thread. */
    public static void observeAddress(LifecycleOwner owner, Observer<List<Province>> observer) {
        // LiveData.observe must run on the main thread, hence the post. The observer is added
        // later, not before this method returns.
        new Handler(Looper.getMainLooper()).post(() -> provinces.observe(owner, observer));
    }
}
