/*
 * Logs at info level under the tag GLog. String.valueOf turns a null message into "null".
 */
package com.obtalor.sdk.base;

public class GLog {

    public static void i(String msg) {
        android.util.Log.i("GLog", String.valueOf(msg));
    }
}
