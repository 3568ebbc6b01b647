/*
 * Mail and heartbeat calls for the game; the mail list is fetched on a pool thread so it can be
 * cached before the game hears it.
 */
package com.obtalor.gamecenter.sdk.pbase;

import com.obtalor.gamecenter.sdk.offline.biz.MailBiz;
import com.obtalor.sdk.base.UnityHelper;
import com.obtalor.sdk.base.utils.ThreadPool;

public class GameServiceManager {

    public static void checkHeartT(String callBack) {
        SDKCommon.requestT(callBack, "service/checkHeartT");
    }

    /** Fetches the mail list, keeps it in MailBiz and sends it to callBack. */
    public static void getUserMailList(final String callBack) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String reply = SDKCommon.request("service/getAllMailListT");
                // Stored before the callback, so an unread count taken from MailBiz when the game
                // hears back already reflects this reply.
                MailBiz.getInstance().setMailList(reply);
                UnityHelper.sendMessageToUnity(callBack, reply);
            }
        });
    }

    public static void delMailT(String mail_ids, String callBack) {
        SDKCommon.requestT(callBack, "service/delMailT", "mail_ids", mail_ids);
    }

    public static void delMailTV2(String mail_ids, String ext, String ObjectName, String CallbackName) {
        // Unlike delMailT, names the game object and method separately and adds ext.
        SDKCommon.requestV2(ObjectName, CallbackName, "service/delMailTV2", "mail_ids", mail_ids, "ext", ext);
    }
}
