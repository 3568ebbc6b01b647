/*
 * Forwards the rank routes to SDKCommon.requestT. Each call returns at once, and its reply, or ""
 * on failure, later reaches the named callback on the unity_object.
 */
package com.obtalor.gamecenter.sdk.pbase;

public class OldGameRanks {

    public static void getRateT(String score, String callBack) {
        SDKCommon.requestT(callBack, "rank/getRateT", "score", score);
    }

    public static void addRankDataT(String data, String callBack) {
        SDKCommon.requestT(callBack, "rank/addRankDataT", "data", data);
    }

    public static void getAddRankT(String data, String callBack) {
        SDKCommon.requestT(callBack, "rank/getAddRankT", "data", data);
    }

    public static void getZhengBaiSaiT(String type, String callBack) {
        SDKCommon.requestT(callBack, "rank/getZhengBaiSaiT", "type", type);
    }

    /**
     * data and type go as two fields of one JSON body, both as the strings the game passes, with
     * nothing checked or converted.
     */
    public static void addScoreT(String data, String type, String callBack) {
        SDKCommon.requestT(callBack, "rank/addScoreT", "data", data, "type", type);
    }
}
