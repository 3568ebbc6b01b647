/*
 * Asks the given activity's window and resources about a display cutout and the status bar height.
 */
package com.obtalor.sdk.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class ScreenUtil {

    public static boolean hasNotchInScreen(Activity act) {
        // The display cutout API exists only from API 28, so older devices always report no notch.
        if (Build.VERSION.SDK_INT < 28)
            return false;
        // Insets are null until the decor view is attached, and that case also reports no notch.
        WindowInsets insets = act.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static int getStatusBarHeight(Activity act) {
        int id = act.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform dimension is not found.
        return id > 0 ? act.getResources().getDimensionPixelSize(id) : 0;
    }
}
