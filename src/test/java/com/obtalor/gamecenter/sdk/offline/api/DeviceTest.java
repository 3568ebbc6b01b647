/*
 * Checks SdkAPI's device, identity, intent and dialog calls under Robolectric, using shadows for
 * the package manager, clipboard, alarms, process and NFC intents. Tests use the activity and
 * helpers of SdkTestBase. awaitMessage waits for an answer under its "Object.Method" key, and
 * UnityPlayer.messages keeps answers in order as "Object.Method: body".
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceTest extends SdkTestBase {

    /**
     * Registers a package with the shadow package manager so that lookups by name find it, and
     * returns the shadow for further setup.
     */
    ShadowPackageManager install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
        return shadowOf(activity.getPackageManager());
    }

    /**
     * Takes the oldest activity intent not yet read, so each call sees the next one started.
     */
    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void screenCalls_reportTheDisplay() throws Exception {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        JSONObject screen = new JSONObject(SdkAPI.getPhoneScreenInfo());
        assertEquals(real.widthPixels, screen.getInt("width"));
        // SdkAPI's answers are compared with values read straight from the display and resources,
        // so the test holds on any emulated screen.
        assertEquals(real.density, SdkAPI.getPhoneDensity(), 0.001);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(activity.getResources().getDimensionPixelSize(id), SdkAPI.getStatusBarHeight());
        // Robolectric's default window has no cutout and no rounded corners.
        assertFalse(SdkAPI.hasNotchInScreen());
        assertEquals(0, SdkAPI.getRoundedCorner());
    }

    @Test
    public void isFoldPhone_readsTheMakersSignal() {
        // The property stays set for the whole test but counts only when the maker is Xiaomi,
        // which shows the check is chosen by manufacturer.
        ShadowSystemProperties.override("persist.sys.muiltdisplay_type", "2");
        ShadowBuild.setManufacturer("Samsung");
        assertFalse(SdkAPI.isFoldPhone());
        ShadowBuild.setManufacturer("Xiaomi");
        assertTrue(SdkAPI.isFoldPhone());
        ShadowBuild.setManufacturer("OPPO");
        // OPPO ignores the property and stays false until its own system feature is declared.
        assertFalse(SdkAPI.isFoldPhone());
        shadowOf(activity.getPackageManager()).setSystemFeature("oplus.hardware.type.fold", true);
        assertTrue(SdkAPI.isFoldPhone());
    }

    @Test
    public void isInstall_trueOnlyForAnInstalledPackage() {
        // Installing only this package is enough for isinstallWX and leaves the other two checks
        // false.
        install("com.tencent.mm");
        assertTrue(SdkAPI.isInstall("com.tencent.mm"));
        assertFalse(SdkAPI.isInstall("com.example.absent"));
        assertTrue(SdkAPI.isinstallWX());
        assertFalse(SdkAPI.isinstallQQ());
        assertFalse(SdkAPI.isinstallDY());
    }

    @Test
    public void identityCalls_answerFromSettingsDeviceAndAccount() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        SdkAPI.setBasicParams("{\"cgs\":\"1\"}");
        // An empty string after a saved value keeps the earlier cgs, as the next assert shows.
        SdkAPI.setBasicParams("");
        JSONObject params = new JSONObject(SdkAPI.getBasicWebParams());
        assertEquals("1", params.getString("cgs"));
        assertEquals("a1b2", params.getString("device"));
        // initAPIT answers later, so the test waits for OnInit before checking the identity calls.
        SdkAPI.initAPIT(activity, 1, "OnInit");
        awaitMessage("SDKManager.OnInit");
        // 10001 and "1" are the configured app_id and channel_id that this test expects.
        assertEquals(10001, SdkAPI.getAppId());
        assertEquals("1", SdkAPI.getChannelId());
        assertEquals("a1b2", SdkAPI.getAndroidID());
        assertEquals(SdkAPI.getUid(), SdkAPI.getTvUid());
        assertEquals("GAME-RECORD-0001", SdkAPI.getGameRecordPermit());
        assertFalse(SdkAPI.hasAliEnvironment());
        // The key order is part of the check, so getGameInfo must keep appId, channel_id, version,
        // device, uid in that order.
        assertEquals("{\"appId\":10001,\"channel_id\":\"1\",\"version\":0,\"device\":\"a1b2\",\"uid\":\""
                + SdkAPI.getUid() + "\"}", SdkAPI.getGameInfo());
        // getEncryptionData is checked only by a round trip through decrypt, not by the form of
        // its output.
        assertEquals("{\"x\":1}", decrypt(SdkAPI.getEncryptionData("{\"x\":1}")));
        JSONObject paths = new JSONObject(SdkAPI.getGameArchivePathWithSDK());
        assertTrue(new File(paths.getString("game_archive")).isDirectory());
        // sdk_base must sit directly under the files directory.
        assertEquals(new File(paths.getString("sdk_base")).getParent(), activity.getFilesDir().getPath());
    }

    @Test
    public void clipboard_roundTripsAndAnswersWithoutAnActivity() throws Exception {
        SdkAPI.setClipboardStr("invite-42");
        assertEquals("invite-42", SdkAPI.getClipboardStr());
        SdkAPI.getClipboardStr("OnClip");
        assertEquals("invite-42", awaitMessage("SDKManager.OnClip"));
        // With Unity's activity cleared, getClipboardStr still answers, and its body is empty.
        UnityPlayer.currentActivity = null;
        SdkAPI.getClipboardStr("OnEmpty");
        // Index 1 is the second message, the one after OnClip.
        assertEquals("SDKManager.OnEmpty: ", UnityPlayer.messages.get(1));
    }

    @Test
    public void jumps_startTheRightIntents() throws Exception {
        SdkAPI.jumpTapActivity("https://tap.example/game/1");
        assertEquals("https://tap.example/game/1", nextStarted().getDataString());
        SdkAPI.goToMarket("com.market");
        Intent market = nextStarted();
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        // Naming a market package limits the intent to that app.
        assertEquals("com.market", market.getPackage());
        SdkAPI.jumpPraise();
        assertEquals("com.huawei.appmarket", nextStarted().getPackage());

        SdkAPI.jumpOPPOGameCenter("OnOppo");
        // With com.nearme.gamecenter absent, the callback gets "0".
        assertEquals("0", awaitMessage("SDKManager.OnOppo"));
        ComponentName main = new ComponentName("com.nearme.gamecenter", "com.nearme.gamecenter.Main");
        // The package alone is not enough; its Main activity also needs a launcher filter before
        // the jump can resolve it.
        install("com.nearme.gamecenter").addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
        // Cleared so the earlier "0" is not read again.
        UnityPlayer.messages.clear();
        SdkAPI.jumpOPPOGameCenter("OnOppo");
        assertEquals("1", awaitMessage("SDKManager.OnOppo"));
        assertEquals(main, nextStarted().getComponent());
        SdkAPI.launchGameCenter();
        assertEquals(main, nextStarted().getComponent());

        assertFalse(SdkAPI.isFormGameCenter());
        // A launch intent whose from extra is gamecenter is what makes isFormGameCenter true.
        useActivity(new Intent().putExtra("from", "gamecenter"));
        assertTrue(SdkAPI.isFormGameCenter());
    }

    @Test
    public void dialogsAndToasts_show() throws Exception {
        SdkAPI.showToastT("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        SdkAPI.showDialog("server busy");
        assertEquals("server busy", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        SdkAPI.showGuideCommentDialog();
        // The click's effect is seen only after the main looper runs its pending tasks, which idle
        // does.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nextStarted().getDataString().startsWith("market://details"));
    }

    @Test
    public void doRestart_schedulesTheGameAndEndsTheProcess() {
        // Robolectric's clock does not move on its own, so the alarm time is exactly before plus
        // the delay.
        long before = SystemClock.elapsedRealtime();
        SdkAPI.doRestart(1500);
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        assertEquals(before + 1500, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
        // ShadowProcess records the kill instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void refreshImage_scansTheFile() {
        SdkAPI.refreshImage(activity, "/sdcard/Pictures/shot.png");
        // The shadow scanner only records the path, so no file needs to exist.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/Pictures/shot.png"));
    }

    @Test
    public void nfcCardInfo_readsTheNdefTextRecords() throws Exception {
        // Without an NDEF intent the answer is "".
        assertEquals("", SdkAPI.getNFCCardInfo());
        NdefMessage card = new NdefMessage(NdefRecord.createTextRecord("en", "card-42"),
                NdefRecord.createUri("https://nfc.example/"));
        useActivity(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{card}));
        // Only the text record is returned; the URI record is skipped.
        assertEquals("{\"records\":[\"card-42\"]}", SdkAPI.getNFCCardInfo());
    }
}
