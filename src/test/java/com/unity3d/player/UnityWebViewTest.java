/*
 * Checks that a WebView opened by UnityWebView for game object "Board" relays page events and
 * page-script messages to Unity. Each sent message is read back from Robolectric's log under tag
 * "Unity" as "object method payload". Each test calls the client or bridge directly and compares
 * the full ordered list of messages.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.*;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityWebViewTest {
    static final String URL = "https://example.com/";
    /**
     * JUnit makes a new instance for each test, so each test opens its own WebView.
     */
    WebView webView = UnityWebView.open(Robolectric.setupActivity(Activity.class), "Board", URL);

    static List<String> sent() {
        return ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).toList();
    }

    static WebResourceRequest request(boolean mainFrame) {
        // The proxy answers getUrl with URL and every other method with mainFrame, so
        // isForMainFrame decides which error case runs.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(URL) : mainFrame);
    }

    @Test
    public void relaysPageEvents() {
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "no host"; }
        };
        client.onPageStarted(webView, URL, null);
        client.onPageFinished(webView, URL);
        assertTrue(client.shouldOverrideUrlLoading(webView, URL + "next"));
        // A sub-frame error is expected to send nothing; only the main-frame error on the next
        // line appears in the list.
        client.onReceivedError(webView, request(false), error);
        client.onReceivedError(webView, request(true), error);
        assertEquals(List.of("Board Spoonsunrise " + URL, "Board Ladybugtrack " + URL, "Board Islandguarantee " + URL + "next",
                "Board Hemispherepainting {\"code\":-2,\"msg\":\"no host\"}"), sent());
    }

    @Test
    public void relaysShortPageMessagesOnly() {
        Outdoorcoral bridge = (Outdoorcoral) shadowOf(webView).getJavascriptInterface("Unity");
        bridge.v8tnr("score 7");
        // A 20000-character message is expected to be dropped.
        bridge.v8tnr("x".repeat(20000));
        assertEquals(List.of("Board Mapsilent score 7"), sent());
    }
}
