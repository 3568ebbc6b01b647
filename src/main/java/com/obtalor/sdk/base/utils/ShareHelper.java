package com.obtalor.sdk.base.utils;

import com.obtalor.sdk.user.UserAPI;

/**
 * Identity shared with the TV build: the account uid.
 */
public class ShareHelper {

    public static String getTvUid() {
        return UserAPI.getUid();
    }
}
