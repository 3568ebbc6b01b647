/*
 * Forwards the invite share routes to SDKCommon.requestT. Each call returns at once, and its
 * reply, or "" on failure, later goes to the named game callback.
 */
package com.obtalor.gamecenter.sdk.pbase;

public class InviteManager {

    public static void getShareInfo(String CallbackName) {
        SDKCommon.requestT(CallbackName, "invite/getShareInfo");
    }

    public static void submitShareInfo(String invite_code, String CallbackName) {
        SDKCommon.requestT(CallbackName, "invite/submitShareInfo", "invite_code", invite_code);
    }
}
