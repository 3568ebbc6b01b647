package com.obtalor.sdk.applog;

import com.obtalor.gamecenter.sdk.pbase.SDKCommon;
import com.obtalor.sdk.base.utils.ThreadPool;

/**
 * Reports SDK events to the server.
 */
public class AppLog {

    public static void reportSDKLog(final String event, final String value) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                SDKCommon.request("log/reportSDKLog", "event", event, "value", value);
            }
        });
    }
}
