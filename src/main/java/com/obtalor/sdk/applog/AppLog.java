/*
 * Reports an SDK event and value to the server without waiting. No object is named, so the reply
 * is dropped.
 */
package com.obtalor.sdk.applog;

import com.obtalor.gamecenter.sdk.pbase.SDKCommon;

public class AppLog {

    public static void reportSDKLog(String event, String value) {
        SDKCommon.requestV2(null, null, "log/reportSDKLog", "event", event, "value", value);
    }
}
