// Replacement for ToastUtils (com.hjq.toast, not served here): the look of a toast, a view of type V.
package com.hjq.toast.config;

import android.view.View;

public interface IToastStyle<V extends View> {
}
