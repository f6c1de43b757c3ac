/*
 * Wraps an Android Dialog inflated from a layout resource and adds cached view lookup, chained
 * setters, and show, dismiss and toggle calls that check the host Activity first. Each constructor
 * stores the context, layout and flags and then calls initDialog. initDialog reads
 * useConstraintLayout, fullScreen and gravity, so those values must be set before it runs. getView
 * fills a per-id cache that setText and setUrlImage share. showDialog, dismissDialog and
 * toggleDialog log through LogService and swallow exceptions.
 */
package com.talrera.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrera.compose.util.LUtils;
import com.talrera.module.wwj.WaWaLiveRoomActivity;
import com.talrera.service.LogService;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.MyFullDialog;
import com.ruibin.szqq.R;

public class EasyDialog {
    protected Dialog dialog;
    protected Context context;
    protected int layoutId;
    /**
     * Keyed by view id; a lookup that found nothing stores null, so that id is searched again on
     * the next call.
     */
    private SparseArray<View> viewCache;
    /**
     * initDialog reads this during construction, so the window always starts centred; only
     * setGravity changes it later.
     */
    protected int gravity = Gravity.CENTER;
    private boolean useConstraintLayout = false;
    private boolean fullScreen = false;
    public int type;
    /**
     * Notified only by toggleDialog's dismiss path, not by dismissDialog or other dismissals.
     */
    private DialogShowListener showListener;

    public interface DialogShowListener {
        void onDismiss();
    }

    /**
     * Leaves useConstraintLayout and fullScreen false, so the window wraps its content height with
     * the default theme.
     */
    public EasyDialog(Context context, int layoutId, boolean canTouchCancel) {
        this.context = context;
        this.viewCache = new SparseArray<View>();
        this.layoutId = layoutId;
        initDialog(canTouchCancel);
    }

    public EasyDialog(Context context, int layoutId, boolean cancelable, boolean useConstraintLayout) {
        this.context = context;
        this.viewCache = new SparseArray<View>();
        this.layoutId = layoutId;
        this.useConstraintLayout = useConstraintLayout;
        initDialog(cancelable);
    }

    /**
     * The flags are assigned before initDialog because it reads them to pick the theme and the
     * window height.
     */
    public EasyDialog(Context context, int layoutId, boolean cancelable, boolean useConstraintLayout, boolean fullScreen) {
        this.context = context;
        this.viewCache = new SparseArray<View>();
        this.layoutId = layoutId;
        this.useConstraintLayout = useConstraintLayout;
        this.fullScreen = fullScreen;
        initDialog(cancelable);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setAnimations(int animationId) {
        dialog.getWindow().setWindowAnimations(animationId);
    }

    private void hideTitleDivider() {
        // The "android:" prefix resolves the platform's own title divider id; when no such view is
        // found, nothing is changed.
        int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void createFullScreenDialog() {
        dialog = new MyFullDialog(context, R.style.hb);
        dialog.setContentView(layoutId);

    }

    private void initDialog(boolean canTouchCancel) {
        // With a null context the dialog stays null, so isShowing, setAnimations, setGravity and
        // setOnKeyDown cannot be used afterwards.
        if (context == null)
            return;

        if (fullScreen) {
            dialog = new Dialog(context, R.style.hb);
        } else {
            dialog = new Dialog(context);
        }

        // A transparent window background means only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The attributes are fetched here, changed after setContentView, and written back only
        // when setAttributes is called below.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialog.setContentView(layoutId);

        dialog.getWindow().setGravity(gravity);
        // The back key always cancels; canTouchCancel controls only taps outside the window.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(canTouchCancel);
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // For example, useConstraintLayout true gives a window that fills the screen height; false
        // wraps the layout's height.
        params.height = useConstraintLayout ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        hideTitleDivider();
        // Passing false sets the light-status-bar flag, which gives dark status bar icons over the
        // fullscreen layout.
        setStatusBarWordColor(dialog.getWindow().getDecorView(), false);
        Window window = dialog.getWindow();
        if (window != null) {
            //由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //全面屏
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Dialog keeps one dismiss listener, so setting another through getDialog() replaces this
        // one.
        dialog.setOnDismissListener(this::hideNavigationBarOnDismiss);

    }

    private void hideNavigationBarOnDismiss(DialogInterface dialog) {
        // Only this activity has its navigation bar re-hidden after any dismissal.
        if (context instanceof WaWaLiveRoomActivity) {
            //关闭弹窗隐藏底部导航栏
            LUtils.hideNavigationBar(((Activity) context).getWindow());
        }
    }

    public void setOnKeyDown(DialogInterface.OnKeyListener keyListener) {
        dialog.setOnKeyListener(keyListener);
    }

    public void dismissDialog() {
        try {
            LogService.writeLog(context, getClass().toString() + "-dismissDialog");
            if (dialog != null && dialog.isShowing()) {
                // A context that is not an Activity throws ClassCastException here, and the catch
                // below swallows it.
                Activity activity = (Activity) context;
                if (activity != null && !activity.isFinishing())
                    dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException at the
     * caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            if (dialog != null) {
                view = dialog.findViewById(viewId);
                viewCache.put(viewId, view);
            }
        }
        return (T) view;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        // Applied to the live window at once and also stored in the field.
        dialog.getWindow().setGravity(gravity);
    }

    public void setStatusBarWordColor(View decorView, boolean isWhite) {
        if (isWhite) {
            // Each call replaces the whole set of system UI flags. true gives stable fullscreen
            // layout with light icons; false gives fullscreen layout with dark icons.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public EasyDialog setText(int viewId, String value) {
        TextView view = getView(viewId);
        if (view != null) {
            view.setText(value);
        }
        return this;
    }

    /**
     * TextView.setText(int) treats value as a string resource id, not as a number to display.
     */
    public EasyDialog setText(int viewId, int value) {
        TextView view = getView(viewId);
        if (view != null) {
            view.setText(value);
        }
        return this;
    }

    public EasyDialog setUrlImage(int viewId, String url, int type) {
        ImageView imageView = getView(viewId);
        // The view is not null-checked. A type other than the two ImageUtil constants loads
        // nothing.
        if (type == ImageUtil.ROUND_IMAGE) {
            ImageUtil.loadRoundImg(imageView, url);
        } else if (type == ImageUtil.SQUARE_IMAGE) {
            ImageUtil.loadImg(imageView, url);
        }
        return this;
    }

    public void showDialog() {
        try {
            LogService.writeLog(context, getClass().toString() + "-showDialog");
            Activity activity = (Activity) context;
            if (dialog != null && activity != null && !activity.isFinishing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggleDialog() {
        try {
            if (dialog == null)
                return;
            // Logs the state before the toggle, so "true" means a dismiss follows.
            LogService.writeLog(context, getClass().toString() + "-toggleDialog-" + dialog.isShowing());
            if (dialog.isShowing()) {
                dismissDialog();
                // The listener runs even when dismissDialog skipped the dismiss because the
                // activity was finishing.
                if (showListener != null)
                    showListener.onDismiss();
            } else {
                // This path shows the dialog without showDialog's Activity check.
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDialogShowListener(DialogShowListener listener) {
        this.showListener = listener;
    }

}
