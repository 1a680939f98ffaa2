package unnamed;

import android.app.Activity;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class AdFactory {
    public static final String SOURCE_BAIDU = "baidu";

    /** The feed ad for a page's request; the request id is the ad's place id. */
    public static AdController create(Activity activity, XYAdRequest request, AdContainer container) {
        return new BaiduFeedAd(activity, new AdLoadRequest(request),
                new PositionConfigBean.PositionConfigItem(SOURCE_BAIDU), null, container, request.getRequestId());
    }
}
