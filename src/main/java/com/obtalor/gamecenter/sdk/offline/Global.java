/*
 * Static session state shared across the SDK: init's reply writes the server time and
 * questionnaire URL, the game fills activityData, and the activity page reads it.
 */
package com.obtalor.gamecenter.sdk.offline;

import com.obtalor.gamecenter.sdk.offline.models.ActivityData;

/** What the SDK holds for the session: the player's activity data and what init answered. */
public class Global {

    /**
     * One instance for the whole session; setting a value again replaces the earlier one.
     */
    public static ActivityData activityData = new ActivityData();

    private static String m_Servertime = "";
    private static String questionUrl = "";

    public static String getM_Servertime() {
        return m_Servertime;
    }

    public static void setM_Servertime(String servertime) {
        m_Servertime = servertime;
    }

    /** The questionnaire's URL from init; SingleAPI.submitQuestionSuc empties it. */
    public static String getQuestionUrl() {
        return questionUrl;
    }

    public static void setQuestionUrl(String url) {
        questionUrl = url;
    }
}
