package com.unity3d.player;

import android.webkit.JavascriptInterface;

/**
 * Bridge exposed to page JavaScript; accepted messages go to the Unity object as Mapsilent.
 */
public class Outdoorcoral {
    private String gameObjectName = null;

    public Outdoorcoral(String gameObjectName) {
        this.gameObjectName = gameObjectName;
    }

    // Called from page JavaScript; messages of 20000 chars or more are dropped
    @JavascriptInterface
    public void v8tnr(String message) {
        if (message.length() < 20000) {
            UnityPlayer.UnitySendMessage(this.gameObjectName, "Mapsilent", message);
        }
    }

}
