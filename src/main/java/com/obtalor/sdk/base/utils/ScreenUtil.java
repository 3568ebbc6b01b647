package com.obtalor.sdk.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

/**
 * Screen facts of the game's window.
 */
public class ScreenUtil {

    /**
     * True when the window insets report a display cutout.
     */
    public static boolean hasNotchInScreen(Activity act) {
        if (act == null || Build.VERSION.SDK_INT < 28)
            return false;
        WindowInsets insets = act.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /**
     * The system's status bar height in pixels, 0 without one.
     */
    public static int getStatusBarHeight(Activity act) {
        if (act == null)
            return 0;
        int id = act.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? act.getResources().getDimensionPixelSize(id) : 0;
    }
}
