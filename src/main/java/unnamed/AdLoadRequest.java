/*
 * Wraps the SDK ad request; loaders read its billing id to decide on bidding.
 */
package unnamed;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

public class AdLoadRequest {
    public final XYAdRequest adRequest;

    public AdLoadRequest(XYAdRequest adRequest) {
        this.adRequest = adRequest;
    }
}
