/*
 * Returns the logged-in player's uid, or "" when no one is logged in.
 */
package com.obtalor.sdk.base.utils;

import com.obtalor.sdk.user.UserAPI;

public class ShareHelper {

    public static String getTvUid() {
        return UserAPI.getUid();
    }
}
