/*
 * Base fragment that builds its view from either a view binding or a layout id, optionally binds
 * ButterKnife, and then wires a model and presenter when the subclass implements BaseView. The
 * model is a Retrofit proxy from App.mallRetrofit for the first type argument of the subclass's
 * generic superclass. The presenter comes from InstanceUtil. The order matters: onCreateView
 * builds the root, binds it, runs initMVP and stores myView; onViewCreated sets up the toolbar;
 * onActivityCreated then calls initData, so subclasses see mModel and mPresenter already set.
 * Loading-progress calls are passed on only when the host is a BaseActivity.
 */
package com.talrera.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.talrera.bean.DollTypeItemInfo;
import com.talrera.module.app.App;
import com.talrera.util.InstanceUtil;
import com.ruibin.szqq.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

abstract public class BaseFragment<M, P extends BasePresenter> extends Fragment {

    protected Activity fragmentActivity;
    protected P mPresenter;
    protected M mModel;
    protected boolean isNeedButterKnife = true;
    protected boolean isNeedRecyclerView = false;

    public BaseFragment() {
    }

    public void dismissLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingProgress();
        }
    }

    protected void hide(View... views) {
        for (View v : views) {
            if (v != null)
                v.setVisibility(View.GONE);
        }
    }

    /**
     * The ParameterizedType cast only holds when the concrete subclass extends BaseFragment
     * directly with real type arguments; a raw or intermediate generic subclass makes it throw.
     */
    protected void initMVP() {
        if (this instanceof BaseView) {
            Type genType = getClass().getGenericSuperclass();
            @SuppressWarnings("unchecked") final Class<M> clazz = (Class<M>) ((ParameterizedType) genType).getActualTypeArguments()[0];
            M model = App.mallRetrofit.create(clazz);
            this.mModel = model;
            // When InstanceUtil returns null, mPresenter stays null and setMV is skipped, so
            // subclasses must null-check before using it.
            P presenter = (P) InstanceUtil.getInstance(this, 1);
            this.mPresenter = presenter;

            if (presenter != null)
                mPresenter.setMV(getActivity(), model, this);
        }
    }

    /**
     * 不处于显示时候的显示
     **/
    protected void invisiable(View... views) {
        // Unlike show and hide, this has no null check, so every view passed must be non-null;
        // INVISIBLE keeps the layout space that GONE releases.
        for (View v : views) {
            v.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initData can rely on the view, the bound fields and the
        // presenter.
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.fragmentActivity = activity;
    }

    public View myView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        // getViewBing is called twice, so an override must return the same binding each time, or
        // the returned root will belong to a different instance.
        if (getViewBing() != null) {
            root = getViewBing().getRoot();
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            root = inflater.inflate(setContentView(), container, false);
        }
        if (isNeedButterKnife) {
            ButterKnife.bind(this, root);
        }
        initMVP();
        myView = root;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the host is an AppCompatActivity whenever the layout contains a toolbar
        // with this id.
        Toolbar toolbar = view.findViewById(R.id.a5o);
        if (toolbar != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            toolbar.setNavigationOnClickListener(view1 -> {
                // The back arrow finishes the whole host activity, not just this fragment.
                activity.finish();
            });
        }
    }

    protected void show(View... views) {
        for (View v : views) {
            if (v != null)
                v.setVisibility(View.VISIBLE);
        }
    }

    abstract protected void initData();


    protected abstract int setContentView();

    public void showLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void refresh(boolean isLoadMore) {

    }

    public boolean equalType(DollTypeItemInfo itemInfo) {
        return false;
    }

    /**
     * Returning null selects the setContentView layout; subclasses override this to supply a
     * binding instead.
     */
    protected ViewBinding getViewBing() {
        return null;
    }
    /**
     * getView() is only non-null between onCreateView returning and onDestroyView, so calling this
     * outside that window throws.
     */
    public View findViewById(@IdRes int id) {
        return getView().findViewById(id);
    }

    public View getMyView() {
        return myView;
    }
}
