// Stand-in for Baidu's ad SDK (not served): one feed ad as the app reads it.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface NativeResponse {
    int getStyleType();

    String getECPMLevel();

    void biddingSuccess(String price);

    void biddingFail(String biddingId, HashMap params);
}
