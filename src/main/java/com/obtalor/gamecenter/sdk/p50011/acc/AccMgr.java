/*
 * Keeps one saved account per login type in shared preferences and tracks which one is logged in.
 * login loads the saved account or creates one, then tells the game about a switch when the uid
 * changes.
 */
package com.obtalor.gamecenter.sdk.p50011.acc;

import android.content.Context;
import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;
import com.obtalor.gamecenter.sdk.p50011.AccUser;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.SharePreSaver;

import org.json.JSONObject;

import java.util.Random;

/** The local accounts, one for each login type, and the one logged in. */
public class AccMgr {

    private static final AccMgr instance = new AccMgr();

    /**
     * Null until the first login; setNickname does nothing before then.
     */
    private AccUser loginedUser;
    private int loginType;

    public static AccMgr getInstance() {
        return instance;
    }

    public AccUser getLoginedUser() {
        return loginedUser;
    }

    /**
     * Loads or creates the account of this login type and makes it the logged-in one. When it
     * replaces another user, the account goes to the object registered by
     * SdkAPI.RegisterSwitchAccountEvent.
     */
    public synchronized AccUser login(int loginType) {
        Context ctx = SDKConfig.getActivity();
        // The key is account_ plus the type, e.g. type 2 reads account_2.
        String saved = SharePreSaver.get(ctx, "account_" + loginType, "");
        AccUser user;
        try {
            // When nothing valid is saved, parsing throws and a fresh account is created and
            // saved.
            user = AccUser.fromJson(new JSONObject(saved));
        } catch (Exception e) {
            user = new AccUser();
            // nextInt(900000000) gives 0 to 899999999, so the uid is always nine digits from
            // 100000000 to 999999999 and the nickname takes its last four, e.g. 123456789 gives
            // 6789.
            user.uid = String.valueOf(100000000 + new Random().nextInt(900000000));
            user.nickname = "玩家" + user.uid.substring(user.uid.length() - 4);
            SharePreSaver.set(ctx, "account_" + loginType, user.toJson().toString());
        }
        AccUser before = loginedUser;
        loginedUser = user;
        this.loginType = loginType;
        SharePreSaver.set(ctx, "loginsuctype", loginType);
        // No message on the first login, or when the same uid logs in again.
        if (before != null && !before.uid.equals(user.uid) && !TextUtils.isEmpty(SdkAPI.SwitchAccountObjName))
            SingleAPI.sendMessageToUnity(SdkAPI.SwitchAccountObjName, SdkAPI.SwitchAccountCallbackName,
                    user.toJson().toString());
        return user;
    }

    public synchronized void setNickname(String nickname) {
        if (loginedUser == null)
            return;
        loginedUser.nickname = nickname;
        // Saved under the last login's type, so the change stays with that account.
        SharePreSaver.set(SDKConfig.getActivity(), "account_" + loginType, loginedUser.toJson().toString());
    }
}
