/*
 * Tells whether a package is installed by asking the package manager for its info;
 * NameNotFoundException means it is not.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SysCaller {

    public static boolean isInstall(Context ctx, String packageName) {
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
