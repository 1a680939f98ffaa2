/*
 * Loads a native feed ad through the Baidu mobads SDK, chooses a video or image renderer for the
 * first returned response, and reports bidding results back to the SDK. The constructor creates
 * the BaiduNativeManager. loadFeedAd requests ads and stores the response and renderer in shared
 * fields. showAd later gives the activity to the renderer and starts showing. In bidding mode the
 * parsed eCPM is sent after load, biddingSuccess is reported once the ad shows, and loadAd reports
 * biddingFail for a response already held.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * @description feed广告
 */
public class BaiduFeedAd extends BaseNativeAdLoader {

    /**
     * Created once in the constructor from the position code the base class holds once super has
     * run.
     */
    public BaiduNativeManager nativeManager;

    /**
     * Holds the first ad of the latest successful load and stays null until onNativeLoad gets a
     * non-empty list. It is read by loadAd, getRawResponse and the show callback.
     */
    public NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdLoadRequest loadRequest, PositionConfigBean.PositionConfigItem item,
                       AdListener listener, AdContainer container, String positionCode) {
        super(context, loadRequest, item, listener, container, positionCode);
        nativeManager = new BaiduNativeManager(context, this.positionCode);
    }

    @Override
    public void loadAd(AdLoader loader) {
        super.loadAd(loader);
        // A response exists only after an earlier load. The SDK is then given biddingFail with
        // this loader's bidding id and the parameters built from the given loader.
        if (nativeResponse != null) {
            String biddingTag = getBiddingId();
            HashMap params = buildBiddingParams(loader);
            AdLogger.logi(tag, StringDecoder.decode("") + getSourceConfig().getSourceType()
                    + StringDecoder.decode("") + positionCode + StringDecoder.decode("") + biddingTag
                    + StringDecoder.decode("") + params.toString());
            nativeResponse.biddingFail(biddingTag, params);
        }
    }

    @Override
    public Object getRawResponse() throws Throwable {
        // Reads a named field of the SDK response by reflection, and any reflection failure
        // propagates as a Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadFeedAd() {
        RequestParameters.Builder builder = createRequestBuilder();
        //百度feed广告宽度适配
        ViewGroup containerView = container != null ? container.getContainerView() : null;
        // A width of zero, from a missing container or a view not yet laid out, leaves the SDK's
        // default width in place.
        int adWidth = containerView != null ? containerView.getWidth() : 0;
        if (adWidth > 0) {
            builder.setWidth(adWidth);
        }
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                AdLogger.logd(tag, StringDecoder.decode(""));
                // A null or empty list is treated like onNativeFail and onNoAd: an error message
                // is set and failure is notified.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    setErrorMessage(StringDecoder.decode(""));
                    notifyLoadFailed();
                    return;
                }
                // Only the first response is kept, and any others are dropped.
                nativeResponse = nativeResponses.get(0);
                if (isBidding()) {
                    // The eCPM is parsed and sent before onAdLoaded fires, so the bid value is
                    // reported ahead of the success signal.
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    sendEcpm(ecpm);
                }
                // 样式37按视频广告处理
                if (nativeResponse.getStyleType() == 37) {
                    AdLogger.logd(tag, StringDecoder.decode(""));
                    // Style 37 is rendered as video, and its material is preloaded right after,
                    // still before onAdLoaded is called.
                    renderer = new VideoAdRenderer(context, nativeResponse, listener);
                    //先缓存素材
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AdLogger.logd(tag, StringDecoder.decode(""));
                    renderer = new ImageAdRenderer(nativeResponse, listener);
                }
                // Success is signalled at once, without waiting for the video download. The
                // download callbacks below only log.
                if (listener != null) {
                    //这里认为加载成功
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The error code and the SDK message are joined into one string, which is both
                // logged and stored as the error message.
                String msg = errorCode + StringDecoder.decode("") + message;
                AdLogger.loge(tag, StringDecoder.decode("") + msg);
                setErrorMessage(msg);
                notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.logd(tag, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.logd(tag, StringDecoder.decode(""));
            }

            @Override
            public void onLpClosed() {
                AdLogger.logd(tag, StringDecoder.decode(""));
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // Having no ad takes the same failure path as onNativeFail.
                String msg = errorCode + StringDecoder.decode("") + message;
                AdLogger.loge(tag, StringDecoder.decode("") + msg);
                setErrorMessage(msg);
                notifyLoadFailed();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without a renderer nothing is bound, but startShowing below still runs.
        if (renderer != null) {
            // Only the video renderer needs the activity.
            if (renderer instanceof VideoAdRenderer) {
                ((VideoAdRenderer) renderer).bindActivity(activity);
            }
            renderer.setShowCallback(new AdShowCallback(listener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // The win is reported only when the ad is actually shown, using the same eCPM
                    // level string that was parsed at load.
                    if (isBidding() && nativeResponse != null) {
                        AdLogger.logi(tag, StringDecoder.decode("") + getSourceConfig().getSourceType()
                                + StringDecoder.decode("") + positionCode + StringDecoder.decode("")
                                + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        startShowing();
    }

    @Override
    public boolean isAdValid() {
        return super.isAdValid();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
