/*
 * A subclass gets a blank screen, the ShareParams from the "params" extra and an empty
 * ThirdPartyUser before its initData runs. It reports back by calling setRespond. The answer
 * leaves only through finish, which posts it on EventBus once. BaseActivity's ThirdPartyRespond
 * handler then closes its loading dialog. ShareParams, ThirdPartyRespond and ThirdPartyUser are
 * all reachable from outside through the accessor methods.
 */
package com.talrera.compose.share;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.bean.ThirdPartyUser;

import de.greenrobot.event.EventBus;

/**
 * Base of the third-party login and share screens. Started without "params" the screen logs in;
 * the login result set in thirdPartyRespond goes out on EventBus when the screen finishes.
 */
public abstract class BaseShareActivity extends FragmentActivity {

    protected ShareParams shareParams;

    protected ThirdPartyRespond thirdPartyRespond;

    protected ThirdPartyUser thirdPartyUser;

    /**
     * The blank page shown while the other app does the work.
     */
    protected ViewBinding emptyViewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = new FrameLayout(this);
        setContentView(root);
        // ViewBinding has the single method getRoot, so a lambda returning the FrameLayout serves
        // as the binding subclasses draw on.
        emptyViewBinding = () -> root;
        // Null when the extra is absent, which is the login case; an extra of another type throws
        // ClassCastException here.
        shareParams = (ShareParams) getIntent().getSerializableExtra("params");
        thirdPartyUser = new ThirdPartyUser();
        // initData runs last, so subclasses can rely on shareParams, thirdPartyUser and the
        // content view being set.
        initData();
    }

    @Override
    public void finish() {
        // Posted before super.finish and then cleared, so a second finish call posts nothing; when
        // no respond was set, nothing is posted at all.
        if (thirdPartyRespond != null) {
            EventBus.getDefault().post(thirdPartyRespond);
            thirdPartyRespond = null;
        }
        super.finish();
    }

    public ShareParams shareParams() {
        return shareParams;
    }

    public ThirdPartyRespond respond() {
        return thirdPartyRespond;
    }

    public void setRespond(ThirdPartyRespond respond) {
        thirdPartyRespond = respond;
    }

    public ThirdPartyUser user() {
        return thirdPartyUser;
    }

    public abstract void initData();

    public abstract void share();

    public abstract void downloadImage();
}
