/*
 * Wraps the pvp routes of the game server. Each method hands its arguments to SDKCommon and
 * returns at once, and the reply arrives later on a pool thread. The T methods send the reply to a
 * callback on the configured unity_object. The TV2 methods take an explicit object and method, and
 * they send nothing when the object is empty. Only getGameParam also keeps its reply in
 * ParamManager, so ParamManager.getAll can later return every parameter fetched. Replies from
 * calls made close together can arrive in any order.
 */
package com.obtalor.gamecenter.sdk.pbase;

import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;
import com.obtalor.sdk.base.ParamManager;
import com.obtalor.sdk.base.utils.ThreadPool;

public class PVPManager {

    /**
     * Keeps the reply in ParamManager under sub_type, and sends it to ObjectName.CallbackName
     * when an object is given.
     */
    public static void getGameParam(final String sub_type, final String ObjectName, final String CallbackName) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Blocks this pool thread until the server answers or the 30 s timeout passes. On
                // any failure the reply is "", and that value is still stored and sent.
                String reply = SDKCommon.request("pvp/getGameParam", "sub_type", sub_type);
                // The reply is stored before the game is told, so a callback that reads
                // ParamManager already sees the new value. A second call with the same sub_type
                // replaces the first.
                ParamManager.put(sub_type, reply);
                // A null or empty ObjectName skips the message, so a call with no object only
                // refreshes ParamManager.
                if (!TextUtils.isEmpty(ObjectName))
                    SingleAPI.sendMessageToUnity(ObjectName, CallbackName, reply);
            }
        });
    }

    public static void gameArchiveT(String jsonData, String callBack) {
        SDKCommon.requestT(callBack, "pvp/gameArchiveT", "jsonData", jsonData);
    }

    /**
     * The V2 form sends ext as one more field and answers ObjectName.CallbackName instead of a
     * callback on the unity_object.
     */
    public static void gameArchiveTV2(String jsonData, String ext, String ObjectName, String CallbackName) {
        SDKCommon.requestV2(ObjectName, CallbackName, "pvp/gameArchiveTV2", "jsonData", jsonData, "ext", ext);
    }

    public static void getgameArchiveT(String type, String callBack) {
        SDKCommon.requestT(callBack, "pvp/getgameArchiveT", "type", type);
    }

    public static void getgameArchiveTV2(String type, String ext, String ObjectName, String CallbackName) {
        SDKCommon.requestV2(ObjectName, CallbackName, "pvp/getgameArchiveTV2", "type", type, "ext", ext);
    }

    /**
     * Sends no fields of its own, so the body holds only app_id and uid.
     */
    public static void resetgameArchiveT(String callBack) {
        SDKCommon.requestT(callBack, "pvp/resetgameArchiveT");
    }

    public static void getPvpUserListT(String callBack) {
        SDKCommon.requestT(callBack, "pvp/getPvpUserListT");
    }

    public static void getPvpUserDataT(String rival_uid, String callBack) {
        SDKCommon.requestT(callBack, "pvp/getPvpUserDataT", "rival_uid", rival_uid);
    }

    /**
     * All four values are passed on as the strings the game gives, so is_win, for example, is sent
     * as text.
     */
    public static void addPvpScoreT(String is_win, String rival_score, String max_count, String my_score,
                                    String callBack) {
        SDKCommon.requestT(callBack, "pvp/addPvpScoreT", "is_win", is_win, "rival_score", rival_score,
                "max_count", max_count, "my_score", my_score);
    }

    public static void addPvpScoreTV2(String is_win, String rival_score, String max_count, String my_score,
                                      String ext, String ObjectName, String CallbackName) {
        SDKCommon.requestV2(ObjectName, CallbackName, "pvp/addPvpScoreTV2", "is_win", is_win,
                "rival_score", rival_score, "max_count", max_count, "my_score", my_score, "ext", ext);
    }

    public static void getPvpRankT(String limit, String callBack) {
        SDKCommon.requestT(callBack, "pvp/getPvpRankT", "limit", limit);
    }

    public static void get3V3RandomByRangeT(String callBack) {
        SDKCommon.requestT(callBack, "pvp/get3V3RandomByRangeT");
    }

    public static void save3V3ScoreT(String is_win, String max_count, String callBack) {
        SDKCommon.requestT(callBack, "pvp/save3V3ScoreT", "is_win", is_win, "max_count", max_count);
    }

    public static void save3V3ScoreTV2(String is_win, String max_count, String ext, String ObjectName,
                                       String CallbackName) {
        SDKCommon.requestV2(ObjectName, CallbackName, "pvp/save3V3ScoreTV2", "is_win", is_win,
                "max_count", max_count, "ext", ext);
    }

    /**
     * Posts only app_id and uid, and replies through the V2 path.
     */
    public static void pvpMulti(String ObjectName, String CallbackName) {
        SDKCommon.requestV2(ObjectName, CallbackName, "pvp/pvpMulti");
    }

    public static void get3V3Top10T(String callBack) {
        SDKCommon.requestT(callBack, "pvp/get3V3Top10T");
    }

    /**
     * limit is an int, so the JSON body holds a number, e.g. {"limit":10}. getPvpRankT sends its
     * limit as a string, e.g. {"limit":"10"}.
     */
    public static void get3V3RankT(int limit, String callBack) {
        SDKCommon.requestT(callBack, "pvp/get3V3RankT", "limit", limit);
    }

    public static void getPVPWarRewardListT(String pk_type, String callBack) {
        SDKCommon.requestT(callBack, "pvp/getPVPWarRewardListT", "pk_type", pk_type);
    }

    public static void setAllRanksT(String type, String value, String callBack) {
        SDKCommon.requestT(callBack, "pvp/setAllRanksT", "type", type, "value", value);
    }

    public static void setAllRanksTV2(String type, String value, String ext, String ObjectName,
                                      String CallbackName) {
        SDKCommon.requestV2(ObjectName, CallbackName, "pvp/setAllRanksTV2", "type", type, "value", value,
                "ext", ext);
    }

    public static void getAllRanksT(String type, String callBack) {
        SDKCommon.requestT(callBack, "pvp/getAllRanksT", "type", type);
    }
}
