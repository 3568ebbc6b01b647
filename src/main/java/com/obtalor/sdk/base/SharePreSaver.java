/*
 * Reads and writes typed values in one private preferences file. The get and set overloads pick
 * the type from their default or value argument.
 */
package com.obtalor.sdk.base;

import android.content.Context;
import android.content.SharedPreferences;

/** Values the SDK keeps between runs, all in one SharedPreferences file. */
public class SharePreSaver {

    private static final String FILE = "obtalor_sdk";

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String get(Context ctx, String key, String defValue) {
        return prefs(ctx).getString(key, defValue);
    }

    /**
     * Reading a key that was saved as a String through this int overload throws
     * ClassCastException.
     */
    public static int get(Context ctx, String key, int defValue) {
        return prefs(ctx).getInt(key, defValue);
    }

    public static void set(Context ctx, String key, String value) {
        // commit writes to disk before returning, so the value survives a process that ends right
        // after; the calling thread waits for the write.
        prefs(ctx).edit().putString(key, value).commit();
    }

    public static void set(Context ctx, String key, int value) {
        prefs(ctx).edit().putInt(key, value).commit();
    }
}
