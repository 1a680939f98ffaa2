/*
 * Builds a web view as the whole screen, attaches an AdJsBridge bound to this screen and web view,
 * and keeps both in public fields so tests can reach them. On destroy the bridge is torn down
 * before the web view it was given.
 */
package com.air.stepward.module.main;

import android.app.Activity;
import android.os.Bundle;

import unnamed.AdJsBridge;
import unnamed.Constants;
import wendu.dsbridge.DWebView;

/** The launcher screen: a web page with the ad bridge on it. */
public class MainActivity extends Activity {
    public DWebView webView;
    public AdJsBridge adJsBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new DWebView(this);
        setContentView(webView);
        adJsBridge = new AdJsBridge(this, webView);
        // The page's calls reach the bridge's methods under this namespace.
        webView.addJavascriptObject(adJsBridge, Constants.BRIDGE_NAME);
    }

    @Override
    protected void onDestroy() {
        adJsBridge.destroy();
        webView.destroy();
        super.onDestroy();
    }
}
