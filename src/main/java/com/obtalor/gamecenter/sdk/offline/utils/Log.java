/*
 * Forwards info logs to android.util.Log; String.valueOf turns a null msg into the text null.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }
}
