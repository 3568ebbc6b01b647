/*
 * Reads a vendor system property by reflection, because SystemProperties is hidden from apps.
 */
package com.obtalor.sdk.foldphone;

/** Xiaomi: the system property persist.sys.muiltdisplay_type is 2 on a foldable. */
public class XIAOMIAdapter extends FoldPhoneAdapter {

    @Override
    public boolean isFoldPhone() {
        try {
            // Any other value, an unset property or a reflection failure gives false.
            return "2".equals(Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "persist.sys.muiltdisplay_type"));
        } catch (Exception e) {
            return false;
        }
    }
}
