/*
 * Carries out the device and account calls that need Android services. It builds web page URLs and
 * updates the nickname through the server. It makes per-user folders under the app's files
 * directory, restarts the app through an alarm, shows dialogs and market pages, and reads and
 * writes the clipboard. Every method finds the context or activity through SdkAPI, so the game
 * must have one before calling. updateUserT works on the thread pool and showDialog posts to the
 * UI thread; the rest run on the calling thread.
 */
package com.obtalor.gamecenter.sdk.pbase;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;
import com.obtalor.gamecenter.sdk.p50011.acc.AccMgr;
import com.obtalor.sdk.base.UnityHelper;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.obtalor.sdk.base.utils.Utils;
import com.obtalor.sdk.user.UserAPI;

import org.json.JSONObject;

import java.io.File;

/** The player's data, the game's folders and the device helpers that SdkAPI hands on to. */
public class SDKHelper {

    public static final String PAGE_URL = "https://games.gameapi.example/activity/index.php?m=Home&c=Web&a=";

    /** The page a=name, on the test host over http in the sandbox. */
    public static String pageUrl(String name) {
        String url = PAGE_URL + name;
        if (Utils.isSanBox()) {
            url = url.replace("games.gameapi", "games_test.sandbox");
            url = url.replace("https", "http");
        }
        return url;
    }

    public static String GetUserData(Context context) {
        // The context argument is not used; the answer comes from SdkAPI.getAccount.
        return SdkAPI.getAccount();
    }

    /**
     * Sends the new nickname and phone number; once the server accepts them (code 0) the account
     * takes the nickname. callBack gets the reply.
     */
    public static void updateUserT(final String nickName, final String phoneNumber, final String callBack) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String reply = SDKCommon.request("user/updateUserT", "nickName", nickName, "phoneNumber", phoneNumber);
                try {
                    // A reply that is not JSON, such as "" after a failed request, throws and is
                    // ignored, so the nickname is kept. optInt's default of -1 also keeps it when
                    // code is absent.
                    if (new JSONObject(reply).optInt("code", -1) == 0)
                        AccMgr.getInstance().setNickname(nickName);
                } catch (Exception e) {
                }
                // Sent whether or not the update was accepted, so the game must read code itself.
                UnityHelper.sendMessageToUnity(callBack, reply);
            }
        });
    }

    public static String checkInvalidContentT(String content) {
        // Runs the request on the calling thread and waits for the answer, up to the 30 s
        // timeouts.
        return SDKCommon.request("user/checkInvalidContentT", "content", content);
    }

    public static String getGameArchivePath() {
        return folder("archive");
    }

    public static String getGameUIDPath() {
        // With no logged-in user the uid is "", so the path is the files directory itself.
        return folder(UserAPI.getUid());
    }

    private static String folder(String name) {
        File dir = new File(SdkAPI.getContext().getFilesDir(), name);
        // The result of mkdirs is not checked. An existing folder gives false here, but the same
        // path is still returned.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Sets an alarm that starts the game again after delay ms, then ends the process. */
    public static void doRestart(int delay) {
        Context ctx = SdkAPI.getContext();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // Falls back to the current activity's class when the package has no launcher entry.
        if (launch == null)
            launch = new Intent(ctx, SdkAPI.getActivity().getClass());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT drops an earlier pending restart. FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        PendingIntent pending = PendingIntent.getActivity(ctx, 0, launch,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot and does not wake the device. For example, a delay of
        // 1500 fires 1.5 s after this call.
        alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, pending);
        // Ends the process at once, so nothing the game queued after this call runs.
        Process.killProcess(Process.myPid());
    }

    public static void showWebPage(String type) {
        SingleAPI.showWebViewByDialog(pageUrl(type));
    }

    public static void showDialog(final String content) {
        final Activity act = SdkAPI.getActivity();
        // The dialog must be built on the UI thread, but callers may be on another thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(act).setMessage(content).setPositiveButton("确定", null).show();
            }
        });
    }

    /** Opens this game's page in the market app marketPackagename (any market when it is empty). */
    public static void goToMarket(String marketPackagename) {
        Context ctx = SdkAPI.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ctx.getPackageName()));
        if (!TextUtils.isEmpty(marketPackagename))
            intent.setPackage(marketPackagename);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no market app, or not the named one, can open the link; the error is
            // only printed.
            e.printStackTrace();
        }
    }

    public static void setClipboardStr(String content) {
        ClipboardManager cm = (ClipboardManager) SdkAPI.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    public static String getClipboardStr() {
        ClipboardManager cm = (ClipboardManager) SdkAPI.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // An empty clipboard, a clip with no items, or a non-text first item all give "".
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null)
            return "";
        return clip.getItemAt(0).getText().toString();
    }
}
