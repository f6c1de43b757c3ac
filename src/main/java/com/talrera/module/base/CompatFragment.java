/*
 * Subclasses override initData and onEventMainThread, both empty here. hide and show set GONE or
 * VISIBLE on any number of views, skipping nulls.
 */
package com.talrera.module.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talrera.compose.bean.MsgEvent;

/**
 * Plain fragment base: initData runs once the view exists. It does not register on EventBus;
 * subclasses that want events register themselves.
 */
public class CompatFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the view hierarchy is in place; it runs again each time the
        // fragment's view is recreated.
        initData();
    }

    protected void initData() {
    }

    public void onEventMainThread(MsgEvent event) {
    }

    protected void hide(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.GONE);
        }
    }

    protected void show(View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(View.VISIBLE);
        }
    }
}
