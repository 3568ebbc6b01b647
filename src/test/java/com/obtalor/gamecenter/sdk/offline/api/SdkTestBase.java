/*
 * Prepares every SDK test. A single local server is kept for the whole run, and each test gets a
 * new replies folder for it. The SDK's static state is cleared by reflection, and a new activity
 * is made Unity's current one. The await helpers run the main looper every 20 ms for up to five
 * seconds, until a Unity message or a server request appears. They return the first match, so a
 * test clears the lists before it expects a fresh one.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.obtalor.gamecenter.sdk.offline.biz.ActivityCenterBiz;
import com.obtalor.gamecenter.sdk.p50011.acc.AccMgr;
import com.obtalor.host.GameServerStub;
import com.obtalor.host.HostDriver;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.robolectric.Shadows.shadowOf;

/** Each test: the server stand-in, a new activity as Unity's current one, the SDK as at a game's start. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    /**
     * Static, so one server thread and port serve every test. It is created by the first test to
     * run.
     */
    static GameServerStub server;
    Activity activity;

    @Before
    public void startHost() throws Exception {
        // Port 0 lets the system pick a free port.
        if (server == null)
            server = new GameServerStub(0, null);
        // Each test starts with an empty replies folder, so a reply written by one test never
        // answers another.
        server.replies = Files.createTempDirectory("replies").toFile();
        // The SDK reads this host on each request: ServerRequestsTest points it at an unreachable
        // port partway through a test, and the next calls fail.
        System.setProperty("gameapi.host", server.url());
        set(SdkAPI.class, "lastInitTime", -1L);
        set(AccMgr.getInstance(), "loginedUser", null);
        set(GameBaseConfig.class, "instance", null);
        // Clears the activity list left by an earlier init, so getActivityPage starts out false.
        ActivityCenterBiz.getInstance().activityCenters = null;
        // Clears any switch-account target registered by an earlier test, so no stray OnSwitch
        // message is sent.
        SdkAPI.SwitchAccountObjName = "";
        useActivity(new Intent());
        // Lets the setup's background work finish before the lists are cleared, so none of its
        // messages are counted by the test.
        HostDriver.settle(UnityPlayer.messages, 100, 1000);
        UnityPlayer.messages.clear();
        server.requests.clear();
    }

    void useActivity(Intent intent) {
        activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        // The SDK reaches the activity through UnityPlayer.currentActivity, so this must be set
        // before any SdkAPI call.
        UnityPlayer.currentActivity = activity;
    }

    static void set(Object owner, String name, Object value) throws Exception {
        // A Class owner means a static field; otherwise only fields declared on the owner's own
        // class are found, not those inherited from superclasses.
        boolean isStatic = owner instanceof Class;
        Field field = (isStatic ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        field.set(isStatic ? null : owner, value);
    }

    static void setting(String key, String value) throws Exception {
        // Writes straight into the loaded config's Properties. startHost nulls the instance, so
        // the next test reloads the config and does not see these edits.
        Field props = GameBaseConfig.class.getDeclaredField("props");
        props.setAccessible(true);
        ((Properties) props.get(GameBaseConfig.getInstance())).setProperty(key, value);
    }

    static void reply(String route, String json) throws Exception {
        // A route such as "user/init" becomes the file user/init.json, and mkdirs creates its
        // folder.
        File file = new File(server.replies, route + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
    }

    static <T> T await(String what, Callable<T> probe) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Idling the main looper runs the tasks posted to it, which is how the SDK's callbacks
            // reach UnityPlayer.messages.
            shadowOf(Looper.getMainLooper()).idle();
            T found = probe.call();
            if (found != null)
                return found;
        }
        // On timeout, the message list is printed to show what did arrive.
        throw new AssertionError("no " + what + " in " + UnityPlayer.messages);
    }

    /** The text of the first message to "obj.method", waiting for it. */
    static String awaitMessage(String target) throws Exception {
        return await(target, () -> {
            // The lock keeps the scan from clashing with a message being added while it runs.
            synchronized (UnityPlayer.messages) {
                for (String message : UnityPlayer.messages)
                    if (message.startsWith(target + ": "))
                        return message.substring(target.length() + 2);
            }
            return null;
        });
    }

    /** The body of the first request to route, waiting for it. */
    static JSONObject awaitRequest(String route) throws Exception {
        return await(route, () -> {
            // The server thread adds requests under this same lock.
            synchronized (server.requests) {
                for (String[] request : server.requests)
                    if (request[0].equals(route))
                        return new JSONObject(request[1]);
            }
            return null;
        });
    }

    /** Lets background work end: runs the main looper until no message came for a while. */
    static void settle() throws Exception {
        HostDriver.settle(UnityPlayer.messages, 400, 2000);
    }

    static Uri shownUrl() {
        // Reads the WebView of the latest dialog, so a dialog must already be open.
        return Uri.parse(shadowOf(HostDriver.findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView()))
                .getLastLoadedUrl());
    }

    static String decrypt(String base64) throws Exception {
        // The test at PagesTest's showGameH5Activity check shows that the SDK's data parameter
        // decrypts with this AES/ECB key and PKCS5 padding.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes("UTF-8"), "AES"));
        return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), "UTF-8");
    }
}
