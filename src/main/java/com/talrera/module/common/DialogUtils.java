/*
 * Builds EasyDialog popups: a plain message dialog and the statement dialog the user must agree to
 * or decline. The statement dialog makes the two agreement titles in its text clickable and blocks
 * the back key. It reports the button pressed through IDialogSelect with LEFT_BTN or RIGHT_BTN.
 * Agreeing also writes false to the MMKV key check_statement_dialog before notifying the caller.
 */
package com.talrera.module.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.main.AgreementWebActivity;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.view.ShapeText;
import com.talrera.view.dialog.EasyDialog;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

public class DialogUtils {
    /**
     * The values passed as which to IDialogSelect; these two are the only ones sent.
     */
    public static final int LEFT_BTN = 0x00;//左边按钮
    public static final int RIGHT_BTN = 0x01;//右边按钮

    /**
     * 点击事件回调
     */
    public interface IDialogSelect {
        /**
         * 按钮点击事件
         *
         * @param dialog 弹窗
         * @param which   0:左边按钮；1:右边按钮
         */
        void onSelected(EasyDialog dialog, int which);
    }

    /**
     * Variant of IDialogSelect whose callback also carries a data object.
     */
    public interface IDialogSelectObjData {
        /**
         * 按钮点击事件
         *
         * @param dialog 弹窗
         * @param which   0:左边按钮；1:右边按钮
         */
        void onSelected(EasyDialog dialog, int which, Object data);

    }

    /**
     * Puts content into the message view of layout ed, toggles the dialog and returns it so the
     * caller keeps a handle to it.
     */
    public static EasyDialog showOrderHandler(Activity host, String content) {
        EasyDialog loc_dialog = new EasyDialog(host, R.layout.ed, false);
        TextView contentTv = (TextView) loc_dialog.getView(R.id.a9_);
        contentTv.setText(content);
        loc_dialog.toggleDialog();

        return loc_dialog;
    }

    /**
     * 声明弹窗
     */
    public static EasyDialog showStatementDialog(Context mContext, String title, String content, IDialogSelect iDialogSelect) {
        EasyDialog dialog = new EasyDialog(mContext, R.layout.kb, false);
        // 屏蔽BACK按键
        dialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for BACK consumes the key so it cannot close the dialog; other
                // keys return false and are handled normally.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        LogService.writeLog(App.mContext, "声明的弹窗， 显示" + title + " : " + content);

        // 宋体：
        TextView contentTextView = (TextView) dialog.getView(R.id.a78);
        contentTextView.setTypeface(Typeface.SERIF);
        //隐私保护声明跳转点击事件
        ClickableSpan clickableConsent = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the online privacy page when the network is available, otherwise the copy
                // bundled in assets, so the link still works offline.
                if (APPUtils.isNetworkAvailable(mContext)) {
                    AgreementWebActivity.toWebView(mContext, AppConfig.PRIVACY_USERAGREEMENT_URL);
                } else {
                    AgreementWebActivity.toWebView(mContext, "file:///android_asset/www/privacy_protocol.html");
                }
                Log.i("TAG_onClick","弹窗-隐私保护声明");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.fs));
                ds.setUnderlineText(false);
            }
        };
        //用户使用协议跳转点击事件
        ClickableSpan clickablePerform = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (APPUtils.isNetworkAvailable(mContext)) {
                    AgreementWebActivity.toWebView(mContext, AppConfig.USERAGREEMENT_URL);
                } else {
                    AgreementWebActivity.toWebView(mContext, "file:///android_asset/www/user_protocol.html");
                }
                Log.i("TAG_onClick","弹窗-用户使用协议");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.fs));
                ds.setUnderlineText(false);
            }
        };
        SpannableString spb = new SpannableString(content);
        // indexOf gives -1 when the title is absent; in "请阅读《隐私保护声明》" the start is 3 and the end 3
        // + 8 = 11, covering the title with its brackets.
        int idxPrivacyConsentStart = content.indexOf("《隐私保护声明》");
        int idxPrivacyConsentEnd = idxPrivacyConsentStart + "《隐私保护声明》".length();
        // 文案中缺少对应文字时不设置点击
        if (idxPrivacyConsentStart >= 0) {
            spb.setSpan(clickableConsent, idxPrivacyConsentStart, idxPrivacyConsentEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        int idxPrivacyPerformStart = content.indexOf("《用户使用协议》");
        if (idxPrivacyConsentStart >= 0) {
            spb.setSpan(clickableConsent, idxPrivacyConsentStart, idxPrivacyConsentEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // Same check for the user agreement title, which is also eight characters long.
        if (idxPrivacyPerformStart >= 0) {
            spb.setSpan(clickablePerform, idxPrivacyPerformStart, idxPrivacyPerformStart + "《用户使用协议》".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Empty content hides the text view rather than leaving a blank block; the title below
        // follows the same rule.
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(spb);
        } else contentTextView.setVisibility(View.GONE);

        //标题
        TextView tvTitle = (TextView) dialog.getView(R.id.aaz);
        tvTitle.setTypeface(Typeface.SERIF);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);

        } else tvTitle.setVisibility(View.GONE);

        //不同意
        ShapeText declineBtn = (ShapeText) dialog.getView(R.id.a8r);
        declineBtn.setTypeface(Typeface.SERIF);
        //同意
        ShapeText agreeBtn = (ShapeText) dialog.getView(R.id.a_z);
        agreeBtn.setTypeface(Typeface.SERIF);
        //选中状态
        declineBtn.setSelected(false);
        agreeBtn.setSelected(true);
        declineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogService.writeLog(App.mContext, "声明的弹窗：不同意关闭");
                // Decline reports LEFT_BTN before dismissing, so the callback runs while the
                // dialog is still showing.
                iDialogSelect.onSelected(dialog, LEFT_BTN);
                dialog.dismissDialog();
            }
        });
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree acts only when a callback exists: it dismisses, persists the flag, then
                // reports RIGHT_BTN; with a null callback the tap does nothing.
                if (null != iDialogSelect) {
                    LogService.writeLog(App.mContext, "声明的弹窗：同意关闭");
                    dialog.dismissDialog();
                    MMKV.defaultMMKV().encode("check_statement_dialog", false);
                    iDialogSelect.onSelected(dialog, RIGHT_BTN);
                }
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

}
