package com.obtalor.sdk.base;

/**
 * The SDK's log, under one tag.
 */
public class GLog {

    public static void i(String msg) {
        android.util.Log.i("GLog", String.valueOf(msg));
    }
}
