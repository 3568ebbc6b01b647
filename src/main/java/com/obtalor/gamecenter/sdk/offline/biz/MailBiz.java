/*
 * Keeps the data array of the last mail list reply and counts its unread mails; both methods are
 * synchronized on the single instance.
 */
package com.obtalor.gamecenter.sdk.offline.biz;

import org.json.JSONArray;
import org.json.JSONObject;

/** The player's mails, as the last mail list reply gave them. */
public class MailBiz {

    private static final MailBiz instance = new MailBiz();

    private JSONArray mails = new JSONArray();

    public static MailBiz getInstance() {
        return instance;
    }

    public synchronized void setMailList(String reply) {
        JSONArray list = null;
        try {
            list = new JSONObject(reply).optJSONArray("data");
        } catch (Exception e) {
        }
        // A reply that fails to parse or has no data array leaves an empty list, so the unread
        // count becomes 0.
        mails = list == null ? new JSONArray() : list;
    }

    public synchronized int getNeverReadMailNum() {
        int count = 0;
        for (int i = 0; i < mails.length(); i++) {
            JSONObject mail = mails.optJSONObject(i);
            // A mail without is_read counts as read, e.g. [{is_read:0},{is_read:1},{}] gives 1.
            if (mail != null && mail.optInt("is_read", 1) == 0)
                count++;
        }
        return count;
    }
}
