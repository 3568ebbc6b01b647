/*
 * Reads the app's label and version code from the package manager of SdkAPI's context.
 */
package com.obtalor.sdk.base.utils;

import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

public class GameUtil {

    public static String getAppName() {
        Context ctx = SdkAPI.getContext();
        return ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo()).toString();
    }

    public static int getVersionCode() {
        Context ctx = SdkAPI.getContext();
        try {
            // Any failure of the package lookup gives 0.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
