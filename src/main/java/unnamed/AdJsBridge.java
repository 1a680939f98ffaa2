/*
 * Lets web page script load and show ads and open a video ad screen, and reports each ad event
 * back to the page. A page request carries a request id: loadAdSdkMonitor builds one AdController
 * per id, caches it in adControllers and loads it; the controller's listener writes a numeric
 * status into a shared result object, then passes it both to the DSBridge callback and to the page
 * as script. showAdMonitor shows the cached controller for an id only after its listener has set
 * adLoadedStates to true. destroy marks the bridge dead, drops the context and WebView, and
 * destroys every cached controller, after which both monitor methods return at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.common.base.common.ad.XYAdRequest;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdJsBridge {
    public final String bridgeName = Constants.BRIDGE_NAME;
    public Context context;
    /**
     * Held weakly so the bridge does not keep a closed WebView alive; every use goes through
     * getWebView and checks for null.
     */
    public WeakReference<WebView> webViewRef;
    /**
     * Set only by destroy; checked by showAd, which may run later from the scheduler.
     */
    public boolean destroyed = false;

    public AdJsBridge(Context context, WebView webView) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
    }

    public Activity getActivity() {
        return (Activity) context;
    }

    public WebView getWebView() {
        return webViewRef != null ? webViewRef.get() : null;
    }

    @JavascriptInterface
    public boolean checkFunction(JSONObject obj, CompletionHandler handler) throws JSONException {
        String name = obj.getString(ResourceStrings.getString(""));
        Method[] methods = AdJsBridge.class.getDeclaredMethods();
        for (Method method : methods) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    @JavascriptInterface
    public void showAdMonitor(JSONObject obj) throws JSONException {
        // After destroy the map is null, so calls arriving then are ignored.
        if (adControllers == null) return;

        String requestId = obj.optString(ResourceStrings.getString(""));
        AdController controller = adControllers.get(requestId);
        // A controller only shows once onAdLoaded has stored true for its id; loadAdSdkMonitor
        // resets this to false on each load.
        if (controller != null && adLoadedStates.get(requestId)) {
            // Showing is deferred to TaskScheduler instead of running on the calling thread.
            TaskScheduler.schedule(() -> showAd(controller), false);
        }
    }

    private void showAd(AdController ad) {
        // The scheduled task may run after destroy, so it stops here rather than showing with a
        // dropped context.
        if (destroyed) return;
        Activity activity = getActivity();
        if (activity == null) activity = (Activity) context;
        ad.show(activity);
    }

    @JavascriptInterface
    public void loadAdSdkMonitor(JSONObject parameters, CompletionHandler resultCallback) throws JSONException {
        // Nothing is reported back to the callback when the request is null or the bridge is
        // destroyed.
        if (parameters == null || adControllers == null) return;

        String requestId = parameters.optString(ResourceStrings.getString(""));
        String adSdkAdBillingId = parameters.optString(ResourceStrings.getString(""));
        String vulnerabilityId = parameters.optString(ResourceStrings.getString(""));

        // One result object per call, captured by the listener below; each event overwrites the
        // same status key before it is sent, so the page sees the latest status.
        JSONObject result = new JSONObject();
        result.put(ResourceStrings.getString(""), requestId);

        AdController controller = adControllers.get(requestId);
        // Cleared before loading so a show request made during a reload waits for the next
        // onAdLoaded.
        adLoadedStates.put(requestId, false);

        // A repeated id reuses the cached controller, whose listener still reports through the
        // result object and callback of the call that created it.
        if (controller == null) {
            XYAdRequest adRequest = new XYAdRequest(requestId);
            adRequest.setAdSdkAdBillingId(adSdkAdBillingId);
            adRequest.setVulnerabilityId(vulnerabilityId);
            controller = AdFactory.create((Activity) context, adRequest, null);
            controller.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Status codes sent to the page: 1 loaded, 2 load failed, 3 clicked, 4 showed,
                    // 5 show failed, 6 closed, 7 video finished, 8 stimulate success, 9 reward
                    // finished.
                    adLoadedStates.put(requestId, true);
                    AdLogger.log(bridgeName, ResourceStrings.getString(""));
                    try {
                        result.put(ResourceStrings.getString(""), 1);
                        // setProgressData sends an interim value and keeps the DSBridge callback
                        // open; only the failure, show-failure and close events call complete,
                        // which ends it.
                        resultCallback.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        // The same JSON is also pushed to the page by wrapping it in script and
                        // loading it as a URL, and the load is passed to the analytics auto-track
                        // helper.
                        String jsCode = ResourceStrings.getString("") + result.toString() + ResourceStrings.getString("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    AdLogger.log(bridgeName, ResourceStrings.getString("") + errorMsg);
                    try {
                        result.put(ResourceStrings.getString(""), 2);
                        resultCallback.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = ResourceStrings.getString("") + result.toString() + ResourceStrings.getString("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }
                }

                @Override
                public void onAdShowed() {
                    AdLogger.log(bridgeName, ResourceStrings.getString(""));
                    try {
                        result.put(ResourceStrings.getString(""), 4);
                        resultCallback.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = ResourceStrings.getString("") + result.toString() + ResourceStrings.getString("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }
                }

                @Override
                public void onAdClicked() {
                    AdLogger.log(bridgeName, ResourceStrings.getString(""));
                    try {
                        result.put(ResourceStrings.getString(""), 3);
                        resultCallback.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = ResourceStrings.getString("") + result.toString() + ResourceStrings.getString("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }
                }

                @Override
                public void onAdClosed() {
                    AdLogger.log(bridgeName, ResourceStrings.getString(""));
                    try {
                        result.put(ResourceStrings.getString(""), 6);
                        resultCallback.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = ResourceStrings.getString("") + result.toString() + ResourceStrings.getString("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }
                }

                @Override
                public void onVideoFinish() {
                    AdLogger.log(bridgeName, ResourceStrings.getString(""));
                    try {
                        result.put(ResourceStrings.getString(""), 7);
                        resultCallback.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = ResourceStrings.getString("") + result.toString() + ResourceStrings.getString("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    AdLogger.log(bridgeName, ResourceStrings.getString(""));
                    try {
                        result.put(ResourceStrings.getString(""), 5);
                        resultCallback.complete(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = ResourceStrings.getString("") + result.toString() + ResourceStrings.getString("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }
                }

                @Override
                public void onRewardFinish() {
                    AdLogger.log(bridgeName, ResourceStrings.getString(""));
                    try {
                        result.put(ResourceStrings.getString(""), 9);
                        resultCallback.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = ResourceStrings.getString("") + result.toString() + ResourceStrings.getString("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }
                }

                // Skipping a video sends nothing to the page.
                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onStimulateSuccess() {
                    AdLogger.log(bridgeName, ResourceStrings.getString(""));
                    try {
                        result.put(ResourceStrings.getString(""), 8);
                        resultCallback.setProgressData(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WebView webView = getWebView();
                    if (webView != null) {
                        String jsCode = ResourceStrings.getString("") + result.toString() + ResourceStrings.getString("");
                        webView.loadUrl(jsCode);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
                    }
                }
            });
            // Cached only after the listener is attached, so later show and load calls for this id
            // find it.
            adControllers.put(requestId, controller);
        }
        // Runs for new and cached controllers alike; a cached one is loaded again under its
        // existing listener.
        controller.load();
    }

    /**
     * Accepts the call but never answers the callback.
     */
    @JavascriptInterface
    public void nyObserverBatteryState(JSONObject parameters, CompletionHandler resultCallback) {
    }

    /**
     * Opens a routed screen with a fixed extra and the request's category id, then registers the
     * callback so AdManager can complete it later. Any failure, such as a missing key, is only
     * printed and the callback is never completed.
     */
    @JavascriptInterface
    public void adVideo(JSONObject parameters, CompletionHandler resultCallback) {
        try {
            String categoryId = parameters.getString(ResourceStrings.getString(""));
            ARouter.getInstance()
                    .build(ResourceStrings.getString(""))
                    .withString(ResourceStrings.getString(""), ResourceStrings.getString(""))
                    .withString(ResourceStrings.getString(""), categoryId)
                    .navigation();
            AdManager.INSTANCE.register(new AdCompletionHandler(resultCallback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keyed by the request id from the page; set to null by destroy.
     */
    public HashMap<String, AdController> adControllers = new HashMap<>();
    /**
     * Keyed like adControllers; a missing entry means no load was started for that id.
     */
    public HashMap<String, Boolean> adLoadedStates = new HashMap<>();

    /**
     * Must be called when the page goes away; after it, context is null and getActivity returns
     * null.
     */
    public void destroy() {
        destroyed = true;
        if (webViewRef != null) {
            webViewRef.clear();
        }
        webViewRef = null;
        context = null;
        if (adControllers != null) {
            for (AdController controller : adControllers.values()) {
                if (controller != null) {
                    controller.destroy();
                }
            }
            adControllers.clear();
            adControllers = null;
        }
    }

    /**
     * Completes the callback with no value and releases AdManager's registration; returns null
     * where a Kotlin Unit is declared.
     */
    public static Unit completeAndClear(CompletionHandler resultCallback) {
        resultCallback.complete();
        AdManager.INSTANCE.release();
        return null;
    }
}
