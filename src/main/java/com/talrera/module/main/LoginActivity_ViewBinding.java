/*
 * Connects LoginActivity's annotated fields and callbacks to views under a root view, and unbind
 * undoes this. The constructor looks up each required view by id, stores it in the activity,
 * attaches a debounced click listener that calls onViewClicked, and attaches TextWatchers that
 * send every text change to afterTextChanged or afterTextChanged2. The views that carry listeners
 * are kept so unbind can detach the listeners; unbind also nulls every bound field and may run
 * only once.
 */
package com.talrera.module.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruibin.szqq.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to reject a second call.
     */
    private LoginActivity target;
    /**
     * Views that carry listeners, together with their watchers, kept only so unbind can remove
     * those listeners.
     */
    private View viewClick;
    private View viewTextChanged;
    private TextWatcher viewTextChangedWatcher;
    private View viewTextChanged2;
    private TextWatcher viewTextChanged2Watcher;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // window.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // description string names the field in that error.
        loginActivity.llLogin = Utils.findRequiredViewAsType(view, R.id.s3, "field 'llLogin'", LinearLayout.class);
        loginActivity.tv_xieyi = Utils.findRequiredViewAsType(view, R.id.abp, "field 'tv_xieyi'", TextView.class);
        loginActivity.iv_check = Utils.findRequiredViewAsType(view, R.id.ns, "field 'iv_check'", ImageView.class);
        loginActivity.tv_wx_login = Utils.findRequiredViewAsType(view, R.id.abo, "field 'tv_wx_login'", ImageView.class);
        loginActivity.iv_phone = Utils.findRequiredViewAsType(view, R.id.pg, "field 'iv_phone'", ImageView.class);
        loginActivity.rb2 = Utils.findRequiredViewAsType(view, R.id.x9, "field 'rb2'", RadioButton.class);
        loginActivity.rb3 = Utils.findRequiredViewAsType(view, R.id.x_, "field 'rb3'", RadioButton.class);
        loginActivity.rg = Utils.findRequiredViewAsType(view, R.id.xq, "field 'rg'", RadioGroup.class);
        loginActivity.iv_logo = Utils.findRequiredViewAsType(view, R.id.p6, "field 'iv_logo'", ImageView.class);
        loginActivity.llIdLogin = Utils.findRequiredViewAsType(view, R.id.s0, "field 'llIdLogin'", LinearLayout.class);
        loginActivity.view_check = Utils.findRequiredView(view, R.id.acr, "field 'view_check'");
        View findRequiredView = Utils.findRequiredView(view, R.id.aac, "method 'onViewClicked'");
        this.viewClick = findRequiredView;
        // DebouncingOnClickListener ignores rapid repeat clicks, so onViewClicked does not start
        // duplicate test logins.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                loginActivity.onViewClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.jx, "method 'afterTextChanged'");
        this.viewTextChanged = findRequiredView2;
        this.viewTextChangedWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Although it is wired to onTextChanged, this calls afterTextChanged; castParam
                // casts the CharSequence to Editable and throws if the text is not Editable.
                loginActivity.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }
        };
        ((TextView) findRequiredView2).addTextChangedListener(this.viewTextChangedWatcher);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.jw, "method 'afterTextChanged2'");
        this.viewTextChanged2 = findRequiredView3;
        this.viewTextChanged2Watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginActivity.afterTextChanged2(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged2", 0, Editable.class));
            }
        };
        ((TextView) findRequiredView3).addTextChangedListener(this.viewTextChanged2Watcher);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity loginActivity = this.target;
        if (loginActivity == null) {
            // A second unbind fails here, because target was nulled by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fields means any later use of these views in the activity throws a
        // NullPointerException.
        loginActivity.llLogin = null;
        loginActivity.tv_xieyi = null;
        loginActivity.iv_check = null;
        loginActivity.tv_wx_login = null;
        loginActivity.iv_phone = null;
        loginActivity.rb2 = null;
        loginActivity.rb3 = null;
        loginActivity.rg = null;
        loginActivity.iv_logo = null;
        loginActivity.llIdLogin = null;
        loginActivity.view_check = null;
        // Detaching listeners stops the views from keeping references to the activity after
        // unbinding.
        this.viewClick.setOnClickListener(null);
        this.viewClick = null;
        ((TextView) this.viewTextChanged).removeTextChangedListener(this.viewTextChangedWatcher);
        this.viewTextChangedWatcher = null;
        this.viewTextChanged = null;
        ((TextView) this.viewTextChanged2).removeTextChangedListener(this.viewTextChanged2Watcher);
        this.viewTextChanged2Watcher = null;
        this.viewTextChanged2 = null;
    }
}
