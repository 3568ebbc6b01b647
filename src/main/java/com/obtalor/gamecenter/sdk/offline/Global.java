package com.obtalor.gamecenter.sdk.offline;

import com.obtalor.gamecenter.sdk.offline.models.ActivityData;

/**
 * What the SDK holds for the session: the player's activity data and what init answered.
 */
public class Global {

    /** Filled by the SdkAPI setPlayer* setters; carried to the activity page. */
    public static ActivityData activityData = new ActivityData();

    private static String m_Servertime = "";
    private static String questionUrl = "";
    private static boolean questionSubmitted = false;

    public static String getM_Servertime() {
        return m_Servertime;
    }

    public static void setM_Servertime(String servertime) {
        m_Servertime = servertime;
    }

    /**
     * The questionnaire's URL, "" once the player has submitted it.
     */
    public static String getQuestionUrl() {
        return questionSubmitted ? "" : questionUrl;
    }

    public static void setQuestionUrl(String url) {
        questionUrl = url;
    }

    public static void setQuestionSubmitted() {
        questionSubmitted = true;
    }
}
