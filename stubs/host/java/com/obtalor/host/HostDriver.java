package com.obtalor.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays Unity's part under Robolectric. Starts the game-server stand-in, points the
 * gameapi.host setting at it, makes an Activity Unity's current one, then runs each line of the
 * file named by -Dcalls ("methodName arg1 arg2 ...", "" for an empty string, any word for a
 * Context parameter) as a call of SdkAPI, printing its return value, the Unity messages and what
 * opened. -Dreplies names the folder of the server's reply files.
 */
@RunWith(RobolectricTestRunner.class)
public class HostDriver {

    @Test
    public void run() throws Exception {
        GameServerStub server = new GameServerStub(0, new File(System.getProperty("replies", "stubs/replies")));
        System.setProperty("gameapi.host", server.url());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        for (String line : Files.readAllLines(new File(System.getProperty("calls")).toPath())) {
            if (line.trim().isEmpty() || line.trim().startsWith("#"))
                continue;
            System.out.println("> " + line.trim());
            int dialogs = ShadowDialog.getShownDialogs().size();
            int toasts = ShadowToast.shownToastCount();
            try {
                Object result = call(line);
                if (result != null)
                    System.out.println("returned: " + result);
            } catch (Exception e) {
                System.out.println("failed: " + (e.getCause() != null ? e.getCause() : e));
            }
            settle(UnityPlayer.messages, 300, 3000);
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (Dialog dialog : shown.subList(dialogs, shown.size())) {
                WebView webView = findWebView(dialog.getWindow().getDecorView());
                View message = dialog.findViewById(android.R.id.message);
                System.out.println("dialog: " + (webView != null ? shadowOf(webView).getLastLoadedUrl()
                        : message instanceof TextView ? ((TextView) message).getText() : dialog));
            }
            if (ShadowToast.shownToastCount() > toasts)
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                Bundle extras = started.getExtras();
                System.out.println("started: " + started + (extras == null || extras.isEmpty() ? "" : " " + extras));
            }
        }
        server.stop();
    }

    /** Calls SdkAPI as Unity does: "methodName arg1 arg2 ...". */
    public static Object call(String line) throws Exception {
        List<String> words = new ArrayList<String>(Arrays.asList(line.trim().split("\\s+")));
        String name = words.remove(0);
        for (Method method : SdkAPI.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != words.size())
                continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = "\"\"".equals(words.get(i)) ? "" : words.get(i);
                if (types[i] == int.class)
                    args[i] = Integer.parseInt(word);
                else if (types[i] == boolean.class)
                    args[i] = Boolean.parseBoolean(word);
                else if (types[i] == String.class)
                    args[i] = word;
                else
                    args[i] = UnityPlayer.currentActivity;
            }
            return method.invoke(null, args);
        }
        throw new NoSuchMethodException(name + " with " + words.size() + " arguments");
    }

    /** Runs the main looper until the list has not grown for quietMs, at most maxMs. */
    public static void settle(List<String> list, long quietMs, long maxMs) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMs;
        long quietSince = System.currentTimeMillis();
        int size = list.size();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMs) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            if (list.size() != size) {
                size = list.size();
                quietSince = System.currentTimeMillis();
            }
        }
    }

    public static WebView findWebView(View view) {
        if (view instanceof WebView)
            return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }
}
