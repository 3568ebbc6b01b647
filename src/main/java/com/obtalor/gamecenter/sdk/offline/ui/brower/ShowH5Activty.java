/*
 * Hosts a single WebView as its whole content, reads its address and parameters from the starting
 * intent, and reports its end to the game.
 */
package com.obtalor.gamecenter.sdk.offline.ui.brower;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obtalor.gamecenter.sdk.offline.inner.SingleAPI;

import java.util.Map;

/**
 * A full-screen web page: the "url" extra with the "userInfo" map as its parameters. Finishing
 * sends "close" to closeCBObjName.closeDBMethodName.
 */
public class ShowH5Activty extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // A missing userInfo gives null, which buildUrl takes as no parameters.
        Map<String, String> userInfo = (Map<String, String>) getIntent().getSerializableExtra("userInfo");
        webView.loadUrl(SingleAPI.buildUrl(getIntent().getStringExtra("url"), userInfo));
    }

    @Override
    public void finish() {
        // The message goes out after super.finish, so the game hears close on every finish call,
        // including the default back press.
        super.finish();
        // The method name is read from closeDBMethodName as it stands.
        String obj = getIntent().getStringExtra("closeCBObjName");
        if (!TextUtils.isEmpty(obj))
            SingleAPI.sendMessageToUnity(obj, getIntent().getStringExtra("closeDBMethodName"), "close");
    }
}
