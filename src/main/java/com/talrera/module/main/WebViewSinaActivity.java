/*
 * An AppCompatActivity with two package-private view fields and no lifecycle code of its own.
 */
package com.talrera.module.main;

import androidx.appcompat.app.AppCompatActivity;

import com.talrera.view.TitleBar;
import com.tencent.smtt.sdk.WebView;

/** Web page screen of the Sina share; nothing in the app opens it, only its view binding refers to it. */
public class WebViewSinaActivity extends AppCompatActivity {

    WebView mWebView;
    TitleBar titleBar;
}
