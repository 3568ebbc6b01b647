package com.obtalor.sdk.foldphone;

import java.lang.reflect.Method;

/**
 * Tells whether this device is a foldable, from its maker's signal.
 */
public abstract class FoldPhoneAdapter {

    public abstract boolean isFoldPhone();

    /** A system property, "" when it is not set. */
    protected static String getSystemProperty(String key) throws Exception {
        Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
        return (String) get.invoke(null, key, "");
    }
}
