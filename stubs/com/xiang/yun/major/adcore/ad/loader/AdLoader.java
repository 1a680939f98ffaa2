// Stand-in for the maker's ad core (not served): a loader of one ad source, with the price it bid.
package com.xiang.yun.major.adcore.ad.loader;

import com.xiang.yun.major.adcore.global.AdSourceType;

public abstract class AdLoader {
    private double ecpm;

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public abstract Object getRawResponse() throws Throwable;

    public abstract AdSourceType getAdSourceType();
}
