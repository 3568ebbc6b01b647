package com.obtalor.gamecenter.sdk.pbase;

/**
 * Invitations: the player's share info and a friend's invite code.
 */
public class InviteManager {

    public static void getShareInfo(String CallbackName) {
        SDKCommon.requestT(CallbackName, "invite/getShareInfo");
    }

    public static void submitShareInfo(String invite_code, String CallbackName) {
        SDKCommon.requestT(CallbackName, "invite/submitShareInfo", "invite_code", invite_code);
    }
}
