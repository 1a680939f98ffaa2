// Stand-in for the maker's ad core (not served): a page's ad request.
package com.xiang.yun.common.base.common.ad;

/**
 * Holds a request id fixed at construction and two ids set later.
 */
public class XYAdRequest {
    private final String requestId;
    private String adSdkAdBillingId;
    private String vulnerabilityId;

    public XYAdRequest(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdSdkAdBillingId() {
        return adSdkAdBillingId;
    }

    public void setAdSdkAdBillingId(String adSdkAdBillingId) {
        this.adSdkAdBillingId = adSdkAdBillingId;
    }

    public void setVulnerabilityId(String vulnerabilityId) {
        this.vulnerabilityId = vulnerabilityId;
    }
}
