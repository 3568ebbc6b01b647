/*
 * Game-facing helpers that need the current activity: web pages shown through SingleAPI's dialog,
 * a rating prompt, launching other apps by package name, and uploads of game data. View work is
 * posted to the UI thread, and the uploads name no game object to answer.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.gamecenter.sdk.offline.biz.ActivityCenterBiz;
import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;
import com.obtalor.gamecenter.sdk.offline.models.ActivityCenter;
import com.obtalor.gamecenter.sdk.offline.utils.Utils;
import com.obtalor.gamecenter.sdk.pbase.SDKCommon;
import com.obtalor.gamecenter.sdk.pbase.SDKHelper;
import com.obtalor.sdk.base.config.GameBaseConfig;

import java.util.ArrayList;
import java.util.HashMap;

/** The SDK's pages, market and game center jumps, and game data uploads. */
public class SDKUtils {

    public static void getAdPage() {
        // The address comes from SDKHelper.pageUrl; no game object is named, so closing the page
        // tells the game nothing.
        SingleAPI.showWebViewByDialog(SDKHelper.pageUrl("adPage"));
    }

    public static void getMailPage() {
        SingleAPI.showWebViewByDialog(SDKHelper.pageUrl("mail"));
    }

    /**
     * Shows the first activity's page with the player data the game set, and sends the activity
     * list to the getActivityPageData callback. False, and nothing shown, without activities.
     */
    public static boolean getActivityPage() {
        ArrayList<ActivityCenter> activities = ActivityCenterBiz.getInstance().activityCenters;
        if (activities == null || activities.isEmpty())
            return false;
        HashMap<String, String> params = new HashMap<String, String>();
        // Only values the game has set are added, so a key never set is absent from the query.
        Global.activityData.putInto(params);
        // Only the first activity's page is shown; the empty ObjectName means closing sends
        // nothing to the game.
        SingleAPI.showWebViewByDialog(activities.get(0).url, params, "", "", null);
        // Reaches the game only when a callback was registered through
        // ActivityCenterBiz.SetOnGotActivityDataCallback.
        ActivityCenterBiz.getInstance().notifyActivityData();
        return true;
    }

    public static void showToastT(String strToast) {
        Utils.tryShowToast(strToast);
    }

    /** Asks the player to rate the game; yes opens the market through SdkAPI.jumpPraise. */
    public static void showGuideCommentDialog() {
        final Activity act = SdkAPI.getActivity();
        // AlertDialog must be built and shown on the UI thread, so the work is posted there.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(act).setMessage("喜欢这个游戏吗？给我们一个好评吧！")
                        .setPositiveButton("去评价", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SdkAPI.jumpPraise();
                            }
                        })
                        .setNegativeButton("以后再说", null).show();
            }
        });
    }

    public static void JumpToMarket(String channel) {
        // The market address is the config value under market_ plus channel, e.g. channel a1 reads
        // market_a1.
        SDKHelper.goToMarket(GameBaseConfig.getInstance().get("market_" + channel, ""));
    }

    /** Starts the OPPO game center; callbackName gets "1" when it started, "0" when it is absent. */
    public static void jumpOPPOGameCenter(String callbackName) {
        // The check goes through startApp, so an installed app without a launcher entry also
        // reports 0.
        SingleAPI.sendMessageToUnity(callbackName, startApp("com.nearme.gamecenter") ? "1" : "0");
    }

    public static boolean isFormGameCenter() {
        Intent intent = SdkAPI.getActivity().getIntent();
        // False when the intent or its from extra is missing; the match is exact and
        // case-sensitive.
        return intent != null && "gamecenter".equals(intent.getStringExtra("from"));
    }

    public static void launchGameCenter() {
        // The package name comes from config gamecenter_package; the result is dropped, so a
        // missing app fails silently.
        startApp(GameBaseConfig.getInstance().get("gamecenter_package", ""));
    }

    private static boolean startApp(String packageName) {
        Activity act = SdkAPI.getActivity();
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher activity.
        Intent launch = act.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null)
            return false;
        act.startActivity(launch);
        return true;
    }

    public static void uploadGameUserDataT(String gameUid, String zoneId, String zoneName, String nickName) {
        // The path is followed by name and value pairs; the two leading nulls pass no game object
        // or method, unlike GameServiceManager.delMailTV2.
        SDKCommon.requestV2(null, null, "game/uploadGameUserDataT", "gameUid", gameUid, "zoneId", zoneId,
                "zoneName", zoneName, "nickName", nickName);
    }

    public static void uploadGameDataT(String uploadData) {
        SDKCommon.requestV2(null, null, "game/uploadGameDataT", "uploadData", uploadData);
    }
}
