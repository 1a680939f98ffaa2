// Stand-in for Baidu's ad SDK (not served): a served ad that keeps what the app reports to it.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

/**
 * Keeps reported bidding results and preload calls in public fields; nothing is sent or
 * downloaded.
 */
public class XAdNativeResponse implements NativeResponse {
    private final int styleType;
    private final String ecpmLevel;
    public String wonPrice;
    public String lostBiddingId;
    public HashMap lostParams;
    public boolean videoPreloaded;

    public XAdNativeResponse(int styleType, String ecpmLevel) {
        this.styleType = styleType;
        this.ecpmLevel = ecpmLevel;
    }

    @Override
    public int getStyleType() {
        return styleType;
    }

    @Override
    public String getECPMLevel() {
        return ecpmLevel;
    }

    @Override
    public void biddingSuccess(String price) {
        wonPrice = price;
    }

    @Override
    public void biddingFail(String biddingId, HashMap params) {
        lostBiddingId = biddingId;
        lostParams = params;
    }

    public void preloadVideoMaterial() {
        videoPreloaded = true;
    }
}
