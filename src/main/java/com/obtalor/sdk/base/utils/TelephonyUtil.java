/*
 * Reads the device's ANDROID_ID from the secure settings. A missing value becomes "", so callers
 * can put it in JSON.
 */
package com.obtalor.sdk.base.utils;

import android.provider.Settings;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

public class TelephonyUtil {

    public static String getAndroidId() {
        String id = Settings.Secure.getString(SdkAPI.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
