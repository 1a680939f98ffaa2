/*
 * Base for one ad source's native feed ad, driven through the AdController calls. load starts the
 * subclass's loadFeedAd; on success a subclass sets renderer, and on failure it sets errorMessage
 * and calls notifyLoadFailed. show records the screen and hands it to showAd, and startShowing
 * places the rendered view. A non-empty billing id on the request turns on bidding, with prices
 * read by parseEcpm and stored by sendEcpm. destroy drops the renderer and listener, which makes
 * isReady false and silences later callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;

/** A native ad of one source: loads it, bids with its price and shows it through its renderer. */
public abstract class BaseNativeAdLoader extends AdLoader implements AdController {
    public final Context context;
    public final AdLoadRequest loadRequest;
    public final PositionConfigBean.PositionConfigItem sourceConfig;
    public AdListener listener;
    public final AdContainer container;
    public final String positionCode;
    /**
     * Simple name of the concrete class, so each subclass logs under its own tag, such as
     * BaiduFeedAd in the tests.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Set by a subclass once an ad has loaded; whether it is present is what isReady reports.
     */
    public ImageAdRenderer renderer;
    public String errorMessage;
    /**
     * Set only by show; startShowing falls back to this screen's content view when no container
     * was given, so in that case show must come first.
     */
    public Activity showingActivity;

    public BaseNativeAdLoader(Context context, AdLoadRequest loadRequest, PositionConfigBean.PositionConfigItem item,
                              AdListener listener, AdContainer container, String positionCode) {
        this.context = context;
        this.loadRequest = loadRequest;
        this.sourceConfig = item;
        this.listener = listener;
        this.container = container;
        this.positionCode = positionCode;
    }

    public abstract void loadFeedAd();

    public abstract void showAd(Activity activity);

    @Override
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        // Routes through loadAd, so a subclass may override either entry point; both end in
        // loadFeedAd.
        loadAd(this);
    }

    public void loadAd(AdLoader loader) {
        loadFeedAd();
    }

    @Override
    public void show(Activity activity) {
        showingActivity = activity;
        showAd(activity);
    }

    public PositionConfigBean.PositionConfigItem getSourceConfig() {
        return sourceConfig;
    }

    public RequestParameters.Builder createRequestBuilder() {
        return new RequestParameters.Builder();
    }

    /** A request that carries a billing id takes part in bidding under it. */
    public String getBiddingId() {
        return loadRequest.adRequest.getAdSdkAdBillingId();
    }

    public boolean isBidding() {
        // Null and empty billing ids both mean no bidding, as in BaiduFeedAdTest's image case with
        // a null id.
        return !TextUtils.isEmpty(getBiddingId());
    }

    /**
     * Turns the source's price text into a number, so "300" gives 300.0; text that is not a number
     * gives 0 instead of an exception.
     */
    public double parseEcpm(String ecpmLevel) {
        try {
            return Double.parseDouble(ecpmLevel);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void sendEcpm(double ecpm) {
        // Stores the price on the AdLoader, where getEcpm reads it back; BaiduFeedAdTest expects
        // 300 for a served price of "300".
        setEcpm(ecpm);
    }

    /** What a losing response tells its source: the price and the source that won. */
    public HashMap<String, Object> buildBiddingParams(AdLoader winner) {
        HashMap<String, Object> params = new HashMap<>();
        // Boxed as a Double, which is why the test compares against 300.0.
        params.put("ecpm", winner.getEcpm());
        // Enum constant name of the winner's source type, such as "FEED" in BaiduFeedAdTest.
        params.put("adn", winner.getAdSourceType().name());
        return params;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void notifyLoadFailed() {
        if (listener != null) {
            // Passes whatever errorMessage was last set, or null if none was set.
            listener.onAdFailed(errorMessage);
        }
    }

    /** Shows the loaded ad in the container, or where the caller gave none, in the showing screen. */
    public void startShowing() {
        // With no loaded ad, whether the load failed or destroy ran, a show failure is reported
        // instead of rendering.
        if (renderer == null) {
            if (listener != null) {
                listener.onAdShowFailed();
            }
            return;
        }
        // A given container takes priority; otherwise the ad goes into the showing screen's root
        // content view.
        ViewGroup parent = container != null ? container.getContainerView()
                : showingActivity.findViewById(android.R.id.content);
        renderer.render(parent);
    }

    public boolean isAdValid() {
        return renderer != null;
    }

    @Override
    public boolean isReady() {
        return isAdValid();
    }

    @Override
    public void destroy() {
        // Clearing the listener keeps a destroyed ad from calling back into its former owner.
        renderer = null;
        listener = null;
    }
}
