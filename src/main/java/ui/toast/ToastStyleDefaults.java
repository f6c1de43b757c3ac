/*
 * Fixed fallback values for a toast style; every method ignores the style passed in.
 */
package ui.toast;

import android.view.Gravity;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

/**
 *    desc   : Toast 样式默认值
 */
public final class ToastStyleDefaults<V extends View> {

    /**
     * The toast is centered, and both margins below are zero.
     */
    public static int getGravity(IToastStyle toastStyle) {
        return Gravity.CENTER;
    }

    public static float getHorizontalMargin(IToastStyle toastStyle) {
        return 0;
    }

    public static float getVerticalMargin(IToastStyle toastStyle) {
        return 0;
    }

    /**
     * A color int of 0 is fully transparent in Android's ARGB encoding.
     */
    public static int getTextColor(IToastStyle toastStyle) {
        return 0;
    }

    public static int getBackgroundColor(IToastStyle toastStyle) {
        return 0;
    }
}
