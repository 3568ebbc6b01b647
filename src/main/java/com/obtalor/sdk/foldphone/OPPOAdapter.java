/*
 * Checks a system feature through the package manager of SdkAPI's context.
 */
package com.obtalor.sdk.foldphone;

import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

/** OPPO: a foldable declares the system feature oplus.hardware.type.fold. */
public class OPPOAdapter extends FoldPhoneAdapter {

    @Override
    public boolean isFoldPhone() {
        Context ctx = SdkAPI.getContext();
        // With no context yet the answer is false.
        return ctx != null && ctx.getPackageManager().hasSystemFeature("oplus.hardware.type.fold");
    }
}
