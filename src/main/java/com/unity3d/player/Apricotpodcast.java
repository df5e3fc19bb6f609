/*
 * Relays a WebView's page events to one Unity scene object, named when the client is built,
 * through UnitySendMessage. Page start, page finish and link navigation each send the URL; a
 * main-frame load error sends a JSON text with code and msg fields.
 */
package com.unity3d.player;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class Apricotpodcast extends WebViewClient {
    private String gameObjectName = null;

    Apricotpodcast(String objectName) {
        this.gameObjectName = objectName;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        UnityPlayer.UnitySendMessage(this.gameObjectName, "Spoonsunrise", url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        UnityPlayer.UnitySendMessage(this.gameObjectName, "Ladybugtrack", url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        UnityPlayer.UnitySendMessage(this.gameObjectName, "Islandguarantee", url);
        // Returning true stops the WebView from loading the URL itself, so a clicked link is only
        // reported to Unity.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images or scripts are ignored; only the main document's
        // error is reported.
        if(request.isForMainFrame()){
            int errorCode = error.getErrorCode();
            String errorDes = error.getDescription().toString();
            JSONObject errorObject = new JSONObject();
            try {
                errorObject.put("code", errorCode);
                errorObject.put("msg", errorDes);
            } catch (JSONException e) {
                // If a put fails, the partly filled object is still logged and sent below.
                e.printStackTrace();
            }
            Log.e("[WebErr]", errorObject.toString());
            UnityPlayer.UnitySendMessage(this.gameObjectName, "Hemispherepainting", errorObject.toString());
        }
    }
}
