// Stand-in for the QQ open SDK's union id query (com.tencent.connect, not served): no QQ server here, so it ends
// cancelled.
package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;

public class UnionInfo {
    public UnionInfo(Context context, QQToken token) {
    }

    public void getUnionId(IUiListener listener) {
        listener.onCancel();
    }
}
