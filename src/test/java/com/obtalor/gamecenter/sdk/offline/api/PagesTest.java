/*
 * Tests the pages that SdkAPI opens. Most pages open a dialog with a WebView, and a test checks
 * the last URL that WebView loaded. Some calls start ShowH5Activty with a URL extra. The tests
 * also check the "close" callbacks sent when a page closes, the orientation kept by a portrait
 * page, and how config settings (empty privacy URLs, sandbox, online_game) change or suppress the
 * pages. page() drives the SDK through HostDriver.call with the same "name arg ..." text that
 * Unity sends, so the argument parsing is tested as well.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.obtalor.gamecenter.sdk.offline.ui.brower.ShowH5Activty;
import com.obtalor.host.HostDriver;
import com.obtalor.sdk.base.SharePreSaver;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PagesTest extends SdkTestBase {

    /**
     * Every page on the shared host has this prefix, and the value of a= selects the page.
     */
    static final String PAGE = "https://games.gameapi.example/activity/index.php?m=Home&c=Web&a=";

    /** Makes the call as Unity does and checks the dialog's URL: its start and its "k=v;k=v" parameters. */
    static Uri page(String start, String params, String call) throws Exception {
        // The call must open a new dialog, because shownUrl reads the latest one.
        HostDriver.call(call);
        Uri url = shownUrl();
        assertTrue(url + " starts with " + start, url.toString().startsWith(start));
        // params "gameType=single;level=3" expects getQueryParameter("gameType") to be "single"
        // and "level" to be "3"; a value is taken up to its first "=", and an empty string checks
        // only the start of the URL.
        for (String param : params.isEmpty() ? new String[0] : params.split(";"))
            assertEquals(url.toString(), param.split("=")[1], url.getQueryParameter(param.split("=")[0]));
        return url;
    }

    /** The next started activity: ShowH5Activty for url. */
    Intent startedH5(String url) {
        // Robolectric removes the intent from the queue here, so each call to startedH5 takes the
        // next activity the SDK started, in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowH5Activty.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        return intent;
    }

    @Test
    public void dialogPages_loadTheirUrlWithTheirParameters() throws Exception {
        SdkAPI.initAPIT(activity, 1, "OnInit");
        awaitMessage("SDKManager.OnInit");
        String uid = SdkAPI.getUid();
        page(PAGE + "privacy", "", "jumpUserprivacyPage");
        page(PAGE + "userServer", "", "jumpUserServerPage");
        page(PAGE + "sdkInfo", "", "ShowSDKInfo");
        page("https://q.example/form", "", "openQuestionPage https://q.example/form Q OnQ");
        // The decoded nickname must come back as Hero&Co, which holds only if the SDK encodes the
        // "&" instead of letting it split the query.
        page(PAGE + "baseInfoSearch", "gameType=single;account=" + uid + ";nickname=Hero&Co;is_lt_real=0",
                "ShowPersionInfo Hero&Co");
        // An empty name makes the page fall back to the nickname stored at init.
        page(PAGE + "baseInfoSearch", "nickname=" + SdkAPI.getNickNameT(), "ShowPersionInfo \"\"");
        page(PAGE + "accountCancellation", "account_type=0", "AccountLogout Obj OnClose");
        page("https://h5.example/p", "data=d", "showH5Page https://h5.example/p true d \"\" \"\"");
        page("https://h5.example/port", "", "showPortH5Page https://h5.example/port \"\" \"\"");
        page(PAGE + "h5MiniGame", "h5_game_id=5;ext=e", "showH5Games 5 e Obj Cb");
        page(PAGE + "kefu", "", "showWebPage kefu");
        page(PAGE + "adPage", "", "getAdPage");
        page(PAGE + "mail", "", "getMailPage");
        String game = "https://games.gameapi.example/activity/?m=Home&c=ChooseTab&a=index";
        // The data parameter carries the level JSON encrypted; decrypt recovers it unchanged.
        assertEquals("{\"lv\":3}", decrypt(page(game, "", "showGameH5Activity {\"lv\":3}").getQueryParameter("data")));
        // def_activity_id is copied from the second JSON argument into the query.
        page(game, "def_activity_id=12", "showGameH5Activity {} {\"def_activity_id\":\"12\"}");
        // Extra JSON that cannot be parsed leaves the parameter out instead of failing the page.
        assertNull(page(game, "", "showGameH5Activity {} {bad").getQueryParameter("def_activity_id"));
    }

    @Test
    public void h5Activity_pagesStartShowH5ActivtyWhichLoadsTheUserInfo() throws Exception {
        SdkAPI.showKefu();
        startedH5("https://kefu.gameapi.example");
        SdkAPI.showKefu("Hero");
        startedH5("https://kefu.gameapi.example");
        SdkAPI.autoReplyChat("Chat", "OnClose");
        // Building the activity from the started intent runs its setup, which loads the page into
        // its WebView.
        Activity page = Robolectric.buildActivity(ShowH5Activty.class,
                startedH5("https://kefu.gameapi.example/autoReply/chat")).setup().get();
        Uri url = Uri.parse(shadowOf(HostDriver.findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
        assertEquals("single", url.getQueryParameter("gameType"));
        // Finishing the page sends "close" to the object and method given to autoReplyChat.
        page.finish();
        assertEquals("close", awaitMessage("Chat.OnClose"));
        // With an empty object and method, finishing this page sends nothing, so the single
        // message counted below is the earlier close.
        SdkAPI.autoReplyChat("", "");
        Robolectric.buildActivity(ShowH5Activty.class, startedH5("https://kefu.gameapi.example/autoReply/chat"))
                .setup().get().finish();
        settle();
        assertEquals(1, UnityPlayer.messages.size());
    }

    @Test
    public void dialogs_closeAsAsked() throws Exception {
        SdkAPI.ShowPersionInfo("Hero");
        ShadowDialog.getLatestDialog().dismiss();
        SdkAPI.showH5Page("https://h5.example/p", false, "", "", "");
        // When closeable is false, the dialog has no view tagged "close".
        assertNull(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("close"));
        SdkAPI.showH5Page("https://h5.example/p", true, "", "", "");
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("close").performClick();
        // The landscape request set first lets the test see that the portrait page restores the
        // earlier orientation after it is dismissed.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        SdkAPI.showPortH5Page("https://h5.example/port", "Obj", "OnClose");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("close", awaitMessage("Obj.OnClose"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Dismissing the earlier dialogs sent no message; only the port page's close was sent.
        assertEquals(1, UnityPlayer.messages.size());
    }

    @Test
    public void questionPage_callbackReachesTheGame() throws Exception {
        SdkAPI.openQuestionPage("https://q.example/form", "Q", "OnQ");
        // The page's JavaScript bridge is registered under the name "sdk", and calling its
        // callback(String) by reflection does what a script on the page would do.
        Object sdk = shadowOf(HostDriver.findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView()))
                .getJavascriptInterface("sdk");
        java.lang.reflect.Method callback = sdk.getClass().getMethod("callback", String.class);
        callback.setAccessible(true);
        callback.invoke(sdk, "{\"answers\":3}");
        assertEquals("{\"answers\":3}", awaitMessage("Q.OnQ"));
    }

    @Test
    public void activityPage_showsTheFirstActivityWithThePlayerData() throws Exception {
        // Before init there is no activity list, so getActivityPage returns false and opens no
        // dialog.
        assertFalse(SdkAPI.getActivityPage());
        assertNull(ShadowDialog.getLatestDialog());
        reply("user/init", InitAccountTest.INIT_REPLY);
        SdkAPI.initAPIT(activity, 1, "OnInit");
        awaitMessage("SDKManager.OnInit");
        SdkAPI.setPlayerScore(50);
        SdkAPI.setPlayerData("d");
        SdkAPI.setPlayerDayCharge(6);
        SdkAPI.setPlayerTotalPrice(30);
        SdkAPI.setPlayerLevel(3);
        SdkAPI.setPlayerDropCount("2");
        SdkAPI.getActivityPageData("OnActivities");
        // The page opened is the URL of the first activity in the init reply, with each player
        // value set above added as a query parameter.
        page("https://act.example/7", "score=50;data=d;dayCharge=6;totalPrice=30;level=3;dropCount=2", "getActivityPage");
        // getActivityPageData answers with the activities list as a JSON array.
        assertEquals("7", new JSONArray(awaitMessage("SDKManager.OnActivities")).getJSONObject(0).getString("id"));
    }

    @Test
    public void settings_switchPages() throws Exception {
        // With both URLs empty, the privacy and service calls open no dialog.
        setting("useprivacy_url", "");
        setting("userserver_url", "");
        SdkAPI.jumpUserprivacyPage();
        SdkAPI.jumpUserServerPage();
        assertNull(ShadowDialog.getLatestDialog());
        // sandbox moves both the dialog pages and the support page to their test hosts.
        setting("sandbox", "true");
        page("http://games_test.sandbox.example/activity/index.php?m=Home&c=Web&a=baseInfoSearch", "",
                "ShowPersionInfo \"\"");
        SdkAPI.showKefu("");
        startedH5("http://kefu_test.sandbox.example");
        setting("online_game", "true");
        SharePreSaver.set(activity, "AID", "A-9");
        // Only the scheme is checked here; what this test fixes is that online_game turns gameType
        // to online and takes the account from the saved AID.
        page("http", "gameType=online;account=A-9", "ShowPersionInfo \"\"");
        // For online games the account-cancellation page gets account_type 1 and the AID as
        // account_id.
        page("http", "account_type=1;account_id=A-9", "AccountLogout \"\" \"\"");
    }
}
