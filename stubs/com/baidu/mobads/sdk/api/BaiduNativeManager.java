// Stand-in for Baidu's ad SDK (not served): no network. A load is answered later on the main thread
// with the ads that serve() gave for the place id, else with onNoAd.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduNativeManager {
    public static final int NO_AD_CODE = 3040;
    private static final Map<String, List<NativeResponse>> SERVED = new HashMap<>();

    private final String placeId;

    public BaiduNativeManager(Context context, String placeId) {
        this.placeId = placeId;
    }

    /** Serves an ad for a place id to every later load; a test's or the example's own call. */
    public static void serve(String placeId, NativeResponse response) {
        SERVED.computeIfAbsent(placeId, id -> new ArrayList<>()).add(response);
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<NativeResponse> ads = SERVED.get(placeId);
            if (ads == null) {
                listener.onNoAd(NO_AD_CODE, "no ad for " + placeId);
            } else {
                listener.onNativeLoad(new ArrayList<>(ads));
            }
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> nativeResponses);

        void onNativeFail(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();

        void onNoAd(int errorCode, String message);
    }
}
