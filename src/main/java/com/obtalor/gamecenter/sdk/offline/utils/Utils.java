/*
 * Small helpers over GameBaseConfig, the media scanner and toasts.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.config.GameBaseConfig;

public class Utils {

    public static String getChannelId(Context ctx) {
        return GameBaseConfig.getInstance().getChannelId();
    }

    public static void refreshImage(Context ctx, String filePath) {
        // Asks the media scanner to index the file so gallery apps can find it; no MIME type or
        // completion listener is given.
        MediaScannerConnection.scanFile(ctx, new String[]{filePath}, null, null);
    }

    /** Shows msg as a toast on the UI thread, when there is an activity. */
    public static void tryShowToast(final String msg) {
        final Activity act = SDKConfig.getActivity();
        if (act == null)
            return;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread because a toast must be shown from there.
                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static String getChaKey(String key, String defValue) {
        // Reads key from GameBaseConfig, with defValue as the fallback argument.
        return GameBaseConfig.getInstance().get(key, defValue);
    }
}
