/*
 * Builds every request to the game server and is the shared path for the other managers. request
 * posts a JSON body and returns the reply text. requestT and requestV2 run request on the shared
 * thread pool and hand the reply to Unity. The route methods below only choose a route and field
 * names. Rank uploads read OldRankData's static fields at call time, and getBasicWebParams merges
 * config, account and saved preferences into one JSON string.
 */
package com.obtalor.gamecenter.sdk.pbase;

import android.content.Context;
import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SharePreSaver;
import com.obtalor.sdk.base.UnityHelper;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.base.utils.TelephonyUtil;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.obtalor.sdk.user.UserAPI;
import com.support.utils.HttpClientSupport;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Iterator;

/** The requests to the game's server, and the calls of SdkAPI that only ask it. */
public class SDKCommon {

    /**
     * The base of every route. HttpClientSupport swaps its scheme and host when the gameapi.host
     * property is set.
     */
    public static final String API_URL = "https://api.gameapi.example/";

    /**
     * Posts the given keys and values, plus app_id and uid, to API_URL + route. Returns the reply
     * body, or "" when the request fails.
     */
    public static String request(String route, Object... keyValues) {
        try {
            JSONObject body = new JSONObject();
            // Keys and values alternate. With an odd count the last key has no value and is
            // dropped, e.g. ("a", 1, "b") sends only a. A key that is not a String makes the cast
            // throw, and the request returns "".
            for (int i = 0; i + 1 < keyValues.length; i += 2)
                body.put((String) keyValues[i], keyValues[i + 1]);
            // Put after the caller's fields, so an app_id or uid passed in is overwritten by the
            // configured and logged-in values.
            body.put("app_id", GameBaseConfig.getInstance().getAppId());
            body.put("uid", UserAPI.getUid());
            // Uses the 30 s timeout, and returns the reply as text without checking that it is
            // JSON.
            return HttpClientSupport.postL(API_URL + route, body);
        } catch (Exception e) {
            // A bad app_id setting, a network error and a non-2xx status all end here. Callers
            // therefore can't tell a failure from an empty reply.
            GLog.i("request " + route + " failed: " + e);
            return "";
        }
    }

    /** Runs the request on the thread pool and sends the reply to the game callback callBack. */
    public static void requestT(final String callBack, final String route, final Object... keyValues) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The reply, "" on failure, always reaches the callback, so the game gets exactly
                // one message per call.
                UnityHelper.sendMessageToUnity(callBack, request(route, keyValues));
            }
        });
    }

    /** Runs the request on the thread pool and sends the reply to ObjectName.MethodName, if given. */
    public static void requestV2(final String ObjectName, final String MethodName, final String route,
                                 final Object... keyValues) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String reply = request(route, keyValues);
                // A null or empty ObjectName makes the call fire and forget; oldRank and AppLog
                // use it that way.
                if (!TextUtils.isEmpty(ObjectName))
                    SingleAPI.sendMessageToUnity(ObjectName, MethodName, reply);
            }
        });
    }

    public static void pkBaominT(String type, String callBack) {
        requestT(callBack, "game/pkBaominT", "type", type);
    }

    public static void addPkScoreT(String score, String callBack) {
        requestT(callBack, "game/addPkScoreT", "score", score);
    }

    public static void getCDKeyT(String cdkey, String callBack) {
        requestT(callBack, "game/getCDKeyT", "cdkey", cdkey);
    }

    public static void getMonthpaycodeT(String callBack) {
        requestT(callBack, "game/getMonthpaycodeT");
    }

    public static void getScoreListT(String rankType, String callBack) {
        requestT(callBack, "game/getScoreListT", "rankType", rankType);
    }

    public static void getGameModConfT(String callBack) {
        requestT(callBack, "game/getGameModConfT");
    }

    public static void getTotelPriceT(String startTime, String endTime, String callBack) {
        requestT(callBack, "game/getTotelPriceT", "startTime", startTime, "endTime", endTime);
    }

    public static void getGameResourceVersionT(String name, String resource_version, String callBack) {
        requestT(callBack, "game/getGameResourceVersion", "name", name, "resource_version", resource_version);
    }

    public static void uploadRankDataT(String callBack) {
        // The array is passed as the whole varargs list, so the body holds the seven OldRankData
        // fields.
        requestT(callBack, "game/uploadRankDataT", rankData());
    }

    /** Sends the rank data with the given data and score in place of the set ones; the reply is not used. */
    public static void oldRank(String data, String score) {
        // rankData has 14 entries (seven pairs). The copy grows to 18, and the two new pairs come
        // last. JSONObject.put replaces the earlier data and score, so oldRank("x", "99") sends
        // data "x" and score "99" alongside the stored time and distance.
        Object[] fields = Arrays.copyOf(rankData(), 18);
        fields[14] = "data";
        fields[15] = data;
        fields[16] = "score";
        fields[17] = score;
        requestV2(null, null, "game/oldRank", fields);
    }

    private static Object[] rankData() {
        return new Object[]{"data", OldRankData.data, "time", OldRankData.time,
                "distance", OldRankData.distance, "deadRoadName", OldRankData.deadRoadName,
                "baseScore", OldRankData.baseScore, "otherScore", OldRankData.otherScore,
                "score", OldRankData.score};
    }

    public static void showKefu() {
        SdkAPI.showKefu(null);
    }

    /**
     * JSON of channel_id, app_id, uid, the device id and each key the game saved with
     * SdkAPI.setBasicParams.
     */
    public static String getBasicWebParams() {
        JSONObject json = new JSONObject();
        try {
            GameBaseConfig config = GameBaseConfig.getInstance();
            json.put("channel_id", config.getChannelId());
            json.put("app_id", config.getAppId());
            json.put("uid", UserAPI.getUid());
            json.put("device", TelephonyUtil.getAndroidId());
            Context ctx = SdkAPI.getContext();
            String baseParam = SharePreSaver.get(ctx, "baseParam", "");
            // Saved keys are put after the base ones, so a saved channel_id or uid replaces the
            // real value.
            if (baseParam.length() > 0) {
                JSONObject saved = new JSONObject(baseParam);
                for (Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    json.put(key, saved.get(key));
                }
            }
        } catch (Exception e) {
        }
        // Any failure, such as saved text that is not JSON, ends the merge early, and the keys put
        // so far are still returned.
        return json.toString();
    }
}
