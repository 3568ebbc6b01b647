/*
 * Runs the SDK's start on a pool thread: a local login, then one user/init request whose reply is
 * stored in Global, ActivityCenterBiz and shared preferences. The game is answered last, through
 * UnitySendMessage with the account's JSON, so it hears back whether or not the reply could be
 * read.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.biz.ActivityCenterBiz;
import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;
import com.obtalor.gamecenter.sdk.offline.models.ActivityCenter;
import com.obtalor.gamecenter.sdk.p50011.AccUser;
import com.obtalor.gamecenter.sdk.p50011.acc.AccMgr;
import com.obtalor.gamecenter.sdk.pbase.SDKCommon;
import com.obtalor.sdk.base.SharePreSaver;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.utils.ThreadPool;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The SDK's start: logs the player in and fetches the game's init data from the server. */
public class SDKInterface {

    /**
     * Uses login type 0 and the game object named by the unity_object config value.
     */
    public static void initAPIT(String callBack) {
        initAPIT(0, GameBaseConfig.getInstance().get("unity_object", ""), callBack);
    }

    /**
     * Logs in with loginType, asks the server for user/init, keeps what its reply's data holds
     * and sends the account JSON to ObjectName.MethodName.
     */
    public static void initAPIT(final int loginType, final String ObjectName, final String MethodName) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Login runs before the request, so the account exists even when the server call
                // fails.
                AccUser user = AccMgr.getInstance().login(loginType);
                String reply = SDKCommon.request("user/init", "login_type", loginType);
                try {
                    // A reply without a data object throws here and skips every step below, so
                    // values from earlier calls stay in place.
                    JSONObject data = new JSONObject(reply).getJSONObject("data");
                    if (data.has("servertime"))
                        Global.setM_Servertime(data.getString("servertime"));
                    if (data.has("question_url"))
                        Global.setQuestionUrl(data.getString("question_url"));
                    JSONArray activities = data.optJSONArray("activities");
                    // The stored list is replaced only when the reply has this array; otherwise
                    // the last list stays.
                    if (activities != null) {
                        ArrayList<ActivityCenter> list = new ArrayList<ActivityCenter>();
                        for (int i = 0; i < activities.length(); i++)
                            list.add(new ActivityCenter(activities.getJSONObject(i)));
                        ActivityCenterBiz.getInstance().activityCenters = list;
                    }
                    Context ctx = SdkAPI.getContext();
                    // Pairs of reply field and preference key, e.g. register_id is saved as
                    // registerId.
                    String[][] keys = {{"aid", "AID"}, {"realname_key", "realname_key"}, {"register_id", "registerId"}};
                    for (String[] key : keys)
                        if (data.has(key[0]))
                            SharePreSaver.set(ctx, key[1], data.getString(key[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try, so the callback still fires after a bad reply.
                SingleAPI.sendMessageToUnity(ObjectName, MethodName, user.toJson().toString());
            }
        });
    }
}
