/*
 * Bridges to the game through UnitySendMessage and shows web pages in a full-screen dialog over
 * the current activity. Every public show method except the portrait one builds its address with
 * buildUrl, and all of them hand off to show, which does the view work on the UI thread and
 * reports closing back to the game. An optional JavaScript bridge lets the page answer the game
 * directly.
 */
package com.obtalor.gamecenter.sdk.offline.inner;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.obtalor.gamecenter.sdk.offline.Global;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.UnityHelper;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

/** Answers to the game, and the web pages shown in a dialog over the game. */
public class SingleAPI {

    public static void sendMessageToUnity(String obj, String method, String msg) {
        UnityPlayer.UnitySendMessage(obj, method, msg);
    }

    /**
     * Goes through UnityHelper with a single callback name, unlike the overload above that names
     * object and method separately.
     */
    public static void sendMessageToUnity(String callBack, String msg) {
        UnityHelper.sendMessageToUnity(callBack, msg);
    }

    public static void submitQuestionSuc() {
        // Afterwards getQuestionUrl returns "", so later readers see no questionnaire.
        Global.setQuestionUrl("");
    }

    public static String buildUrl(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null)
            for (Map.Entry<String, String> entry : params.entrySet())
                builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        return builder.build().toString();
    }

    public static void showWebViewByDialog(String url) {
        // No params and an empty ObjectName, so closing tells the game nothing.
        showWebViewByDialog(url, null, "", "", null, true);
    }

    public static void showWebViewByDialog(String url, Map<String, String> params, String ObjectName,
                                           String MethodName, Bundle extras) {
        showWebViewByDialog(url, params, ObjectName, MethodName, extras, true);
    }

    /**
     * Shows url with params in a dialog, with a close button unless showButton is false. Closing
     * sends "close" to ObjectName.MethodName when ObjectName is not empty.
     */
    public static void showWebViewByDialog(String url, Map<String, String> params, String ObjectName,
                                           String MethodName, Bundle extras, boolean showButton) {
        show(buildUrl(url, params), ObjectName, MethodName, showButton, false, false);
    }

    /** As showWebViewByDialog; the page's sdk.callback(data) sends data to ObjectName.MethodName. */
    public static void showWebViewCallBackDialog(String url, Map<String, String> params, String ObjectName,
                                                 String MethodName, Bundle extras) {
        show(buildUrl(url, params), ObjectName, MethodName, true, true, false);
    }

    /** As showWebViewByDialog, in portrait; the game's orientation comes back on close. */
    public static void showPortWebViewByDialog(String url, String ObjectName, String MethodName) {
        // url is used as given, with no parameters appended.
        show(url, ObjectName, MethodName, true, false, true);
    }

    private static void show(final String url, final String ObjectName, final String MethodName,
                             final boolean showButton, final boolean withCallback, final boolean portrait) {
        // Needs SDKConfig to hold an activity; the dialog belongs to it.
        final Activity act = SDKConfig.getActivity();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read before switching to portrait, so the dismiss listener can restore exactly
                // what the game had.
                final int orientation = act.getRequestedOrientation();
                if (portrait)
                    act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                final Dialog dialog = new Dialog(act, android.R.style.Theme_NoTitleBar_Fullscreen);
                FrameLayout root = new FrameLayout(act);
                WebView webView = new WebView(act);
                webView.getSettings().setJavaScriptEnabled(true);
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to a browser.
                webView.setWebViewClient(new WebViewClient());
                if (withCallback)
                    webView.addJavascriptInterface(new Object() {
                        @JavascriptInterface
                        public void callback(String data) {
                            sendMessageToUnity(ObjectName, MethodName, data);
                        }
                    }, "sdk");
                root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (showButton) {
                    Button close = new Button(act);
                    close.setText("关闭");
                    close.setTag("close");
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismiss rather than hide, so the dismiss listener below runs.
                            dialog.dismiss();
                        }
                    });
                    // Added after the WebView so it draws on top, pinned to the top end corner.
                    root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                dialog.setContentView(root);
                // Runs on every dismissal, whether by the close button or the back key, so
                // orientation and the close message never depend on how the page was left.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (portrait)
                            act.setRequestedOrientation(orientation);
                        if (!TextUtils.isEmpty(ObjectName))
                            sendMessageToUnity(ObjectName, MethodName, "close");
                    }
                });
                dialog.show();
                // Loaded after show, once the dialog's window exists.
                webView.loadUrl(url);
            }
        });
    }
}
