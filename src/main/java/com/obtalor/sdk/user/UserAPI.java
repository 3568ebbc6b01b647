/*
 * Reads the logged-in user from AccMgr on every call, so the answers follow a login change at
 * once. With no user, both methods give "".
 */
package com.obtalor.sdk.user;

import com.obtalor.gamecenter.sdk.p50011.AccUser;
import com.obtalor.gamecenter.sdk.p50011.acc.AccMgr;

/** The logged-in player, "" for each value without one. */
public class UserAPI {

    public static String getUid() {
        AccUser user = AccMgr.getInstance().getLoginedUser();
        return user == null ? "" : user.uid;
    }

    public static String getNickname() {
        AccUser user = AccMgr.getInstance().getLoginedUser();
        return user == null ? "" : user.nickname;
    }
}
