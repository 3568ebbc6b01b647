/*
 * Thin wrappers around SDKCommon.request, one per server path, each passing its arguments after
 * the path as alternating name and value. Every call hands back the reply text exactly as request
 * returns it; nothing is parsed or stored here.
 */
package com.obtalor.gamecenter.sdk.offline.biz;

import com.obtalor.gamecenter.sdk.pbase.SDKCommon;

/** Server calls that answer a game object and method: each returns the reply, "" on failure. */
public class PlaneBiz {

    /**
     * Holds no state; the instance only gives callers one object to call.
     */
    private static final PlaneBiz instance = new PlaneBiz();

    public static PlaneBiz getInstance() {
        return instance;
    }

    public String getCDKey(String cdkey, String ext) {
        return SDKCommon.request("plane/getCDKey", "cdkey", cdkey, "ext", ext);
    }

    public String getH5GameConfig(int gameId) {
        return SDKCommon.request("plane/getH5GameConfig", "gameId", gameId);
    }

    /**
     * eventValue and gameId go as ints, under the same names as the parameters.
     */
    public String uploadH5GameEvent(String eventType, int eventValue, int gameId, String ext) {
        return SDKCommon.request("plane/uploadH5GameEvent", "eventType", eventType, "eventValue", eventValue,
                "gameId", gameId, "ext", ext);
    }

    public String getHotResConfig(String type) {
        return SDKCommon.request("plane/getHotResConfig", "type", type);
    }

    public String checkAliMonth(String codeid, String ext) {
        return SDKCommon.request("plane/checkAliMonth", "codeid", codeid, "ext", ext);
    }

    public String getGameActivityParam() {
        return SDKCommon.request("plane/getGameActivityParam");
    }

    public String checkGameActivityParam(String ext) {
        return SDKCommon.request("plane/checkGameActivityParam", "ext", ext);
    }

    /**
     * Both times go as the caller's strings; nothing checks their format here.
     */
    public String getPaySum(String start_time, String end_time) {
        return SDKCommon.request("plane/getPaySum", "start_time", start_time, "end_time", end_time);
    }

    public String versionCheck() {
        return SDKCommon.request("plane/versionCheck");
    }

    /**
     * The path is plane/submitComments although the method is named otherwise; data goes as one
     * field.
     */
    public String uploadComplaintinfo(String data) {
        return SDKCommon.request("plane/submitComments", "data", data);
    }

    public String fetchGameDyamicData(String gid, String sid) {
        return SDKCommon.request("plane/fetchGameDyamicData", "gid", gid, "sid", sid);
    }

    public String getNotice(String type) {
        return SDKCommon.request("plane/getNotice", "type", type);
    }

    /**
     * delayTimeInSec goes as an int, while sendPush takes a pushTime string and delPush only a
     * pushID.
     */
    public String sendPushDelay(int delayTimeInSec, String title, String content) {
        return SDKCommon.request("plane/sendPushDelay", "delayTimeInSec", delayTimeInSec, "title", title,
                "content", content);
    }

    public String sendPush(String pushTime, String title, String content) {
        return SDKCommon.request("plane/sendPush", "pushTime", pushTime, "title", title, "content", content);
    }

    public String delPush(String pushID) {
        return SDKCommon.request("plane/delPush", "pushID", pushID);
    }
}
