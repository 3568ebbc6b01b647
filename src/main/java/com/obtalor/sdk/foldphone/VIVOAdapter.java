/*
 * Calls a static vendor method by reflection, so the class loads on any device.
 */
package com.obtalor.sdk.foldphone;

/** vivo: android.util.FtDeviceInfo.getDeviceType() answers "foldable" on a foldable. */
public class VIVOAdapter extends FoldPhoneAdapter {

    @Override
    public boolean isFoldPhone() {
        try {
            Class<?> info = Class.forName("android.util.FtDeviceInfo");
            // invoke(null) suits a static method. Any reflection failure, as on devices without
            // the class, gives false.
            return "foldable".equals(info.getMethod("getDeviceType").invoke(null));
        } catch (Exception e) {
            return false;
        }
    }
}
