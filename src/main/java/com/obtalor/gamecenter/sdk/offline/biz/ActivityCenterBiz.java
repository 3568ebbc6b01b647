/*
 * Holds the activity list that init stores and forwards it to a game callback as one JSON array
 * made of each activity's raw object.
 */
package com.obtalor.gamecenter.sdk.offline.biz;

import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.models.ActivityCenter;
import com.obtalor.sdk.base.UnityHelper;

import org.json.JSONArray;

import java.util.ArrayList;

/** The game's activities, kept from init's reply. */
public class ActivityCenterBiz {

    private static final ActivityCenterBiz instance = new ActivityCenterBiz();
    /**
     * Null until the game registers one; notifyActivityData does nothing while it is empty.
     */
    private static String onGotActivityDataCallback;

    /**
     * Null until an init reply carries activities; written from init's pool thread and read on the
     * game's calls with no locking.
     */
    public ArrayList<ActivityCenter> activityCenters;

    public static ActivityCenterBiz getInstance() {
        return instance;
    }

    /** The game callback that gets the activity list each time the activity page shows. */
    public static void SetOnGotActivityDataCallback(String callBack) {
        onGotActivityDataCallback = callBack;
    }

    public void notifyActivityData() {
        if (TextUtils.isEmpty(onGotActivityDataCallback) || activityCenters == null)
            return;
        JSONArray list = new JSONArray();
        for (ActivityCenter activity : activityCenters)
            list.put(activity.json);
        UnityHelper.sendMessageToUnity(onGotActivityDataCallback, list.toString());
    }
}
