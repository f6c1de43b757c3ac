/*
 * Switches the status bar between dark and light content by setting or clearing one system-UI flag
 * on the window's decor view, keeping every other flag.
 */
package com.talrera.util;

import android.view.View;
import android.view.Window;

public class StatusBarUtil {

    /** dark: dark text and icons for a light status bar. */
    public static void setStatusBarTextColor(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
