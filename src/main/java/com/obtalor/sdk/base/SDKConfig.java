/*
 * Reads UnityPlayer.currentActivity on each call, so both methods return null until Unity sets it,
 * or after it is cleared.
 */
package com.obtalor.sdk.base;

import android.app.Activity;
import android.app.Application;

import com.unity3d.player.UnityPlayer;

/** Where the SDK finds the game's activity: Unity's current activity. */
public class SDKConfig {

    public static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    public static Application getApp() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getApplication();
    }
}
