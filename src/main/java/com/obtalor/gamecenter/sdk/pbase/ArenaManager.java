/*
 * Forwards arena calls to SDKCommon.requestT, passing the game's callback name first, then the
 * path, then name and value pairs.
 */
package com.obtalor.gamecenter.sdk.pbase;

public class ArenaManager {

    public static void getArenaList(String CallbackName) {
        SDKCommon.requestT(CallbackName, "arena/getArenaList");
    }

    public static void getArenaRival(String CallbackName) {
        SDKCommon.requestT(CallbackName, "arena/getArenaRival");
    }

    public static void submitArenaResult(String rival_uid, String is_win, String my_score, String rival_score,
                                         String CallbackName) {
        // All four results go as strings, as the game passes them.
        SDKCommon.requestT(CallbackName, "arena/submitArenaResult", "rival_uid", rival_uid, "is_win", is_win,
                "my_score", my_score, "rival_score", rival_score);
    }
}
