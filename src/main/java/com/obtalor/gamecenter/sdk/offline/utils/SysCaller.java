package com.obtalor.gamecenter.sdk.offline.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Questions to the system about other apps.
 */
public class SysCaller {

    /**
     * True only when the package is installed.
     */
    public static boolean isInstall(Context ctx, String packageName) {
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
