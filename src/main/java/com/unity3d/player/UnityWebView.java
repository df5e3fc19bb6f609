package com.unity3d.player;

import android.app.Activity;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;

/**
 * Opens a page over Unity's activity in a WebView whose events and messages go to the named game object.
 */
public class UnityWebView {
    // Call on the UI thread.
    public static WebView open(Activity activity, String gameObjectName, String url) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new Apricotpodcast(gameObjectName));
        webView.addJavascriptInterface(new Outdoorcoral(gameObjectName), "Unity");
        activity.addContentView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
        return webView;
    }
}
