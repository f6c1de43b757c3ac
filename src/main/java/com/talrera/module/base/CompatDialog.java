/*
 * onCreate applies a no-title style and takes the API service from a BaseActivity host.
 * onCreateView inflates the subclass's layout and binds ButterKnife fields to it, and
 * onDestroyView unbinds them before the view goes.
 */
package com.talrera.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.net.DollService;
import com.ruibin.szqq.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Layout-id dialog: inflates getLayoutResource() and binds its ButterKnife fields. The Java twin
 * of CompatDialogK.
 */
public abstract class CompatDialog extends ExposedDialogFragment {

    private DollService mDollService;
    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gx);
        // With any other host mDollService stays null, so getApi returns null.
        if (getActivity() instanceof BaseActivity) {
            mDollService = ((BaseActivity) getActivity()).getApi();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bound view fields; unbinder is still null if
        // onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    public DollService getApi() {
        return mDollService;
    }
}
