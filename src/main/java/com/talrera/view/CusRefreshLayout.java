/*
 * Behaves exactly as SmartRefreshLayout; the two constructors only let it be built in code or
 * inflated from XML.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The home's pull-to-refresh layout. */
public class CusRefreshLayout extends SmartRefreshLayout {

    public CusRefreshLayout(Context context) {
        super(context);
    }

    public CusRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
