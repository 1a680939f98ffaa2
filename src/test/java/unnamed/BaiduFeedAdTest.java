/*
 * Exercises the feed ad that AdFactory builds, with SDK responses served per place id and a plain
 * FrameLayout as the parent. A listener records each callback as a string, so a test can check
 * their order. The cases cover an image ad with no billing id, a bidding video ad that is
 * preloaded, wins when shown and is reported lost on the next load, and a place with nothing
 * served.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.xiang.yun.common.base.common.ad.XYAdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaiduFeedAdTest {
    final List<String> events = new ArrayList<>();
    final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String errorMsg) {
            events.add("failed " + errorMsg);
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdShowFailed() {
            events.add("show failed");
        }
    };
    Activity activity;
    FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
    }

    /**
     * The place id doubles as the request id, and a null billing id means no bidding; the lambda
     * serves as the AdContainer.
     */
    AdController feedAd(String placeId, String billingId) {
        XYAdRequest request = new XYAdRequest(placeId);
        request.setAdSdkAdBillingId(billingId);
        AdController ad = AdFactory.create(activity, request, () -> container);
        ad.setAdListener(listener);
        return ad;
    }

    @Test
    public void imageAdWithoutBiddingShowsInTheContainer() {
        XAdNativeResponse response = new XAdNativeResponse(2, "50");
        BaiduNativeManager.serve("feed-image", response);
        AdController ad = feedAd("feed-image", null);

        // Load results come through the main looper, so the looper is idled before showing.
        ad.load();
        shadowOf(getMainLooper()).idle();
        ad.show(activity);

        assertEquals(Arrays.asList("loaded", "showed"), events);
        assertTrue(container.getChildAt(0) instanceof ImageView);
        // Without bidding, no winning price is sent and no video is preloaded.
        assertNull(response.wonPrice);
        assertFalse(response.videoPreloaded);
    }

    @Test
    public void biddingVideoAdPreloadsWinsAndLosesOnTheNextLoad() {
        // Style 37 selects the video renderer, here priced at "300".
        XAdNativeResponse response = new XAdNativeResponse(37, "300");
        BaiduNativeManager.serve("feed-video", response);
        BaiduFeedAd ad = (BaiduFeedAd) feedAd("feed-video", "bill-1");

        ad.load();
        shadowOf(getMainLooper()).idle();
        assertTrue(ad.renderer instanceof VideoAdRenderer);
        assertTrue(response.videoPreloaded);
        // The price text, parsed by parseEcpm and stored, reads back as 300.
        assertEquals(300, ad.getEcpm(), 0);

        ad.show(activity);
        assertTrue(container.getChildAt(0) instanceof VideoView);
        // Showing a bidding ad sends its price back as the winning one.
        assertEquals("300", response.wonPrice);

        // Loading again reports the previous response as lost, with the billing id plus the price
        // and source name from buildBiddingParams.
        ad.load();
        assertEquals("bill-1", response.lostBiddingId);
        assertEquals(300.0, response.lostParams.get("ecpm"));
        assertEquals("FEED", response.lostParams.get("adn"));
    }

    @Test
    public void failedLoadTellsItsMessageAndShowFails() {
        AdController ad = feedAd("feed-none", "bill-2");
        ad.load();
        shadowOf(getMainLooper()).idle();
        ad.show(activity);

        // The failure message is the no-ad code followed by text naming the place id; showing
        // afterward fails because no renderer was set.
        assertEquals(Arrays.asList("failed " + BaiduNativeManager.NO_AD_CODE + "no ad for feed-none", "show failed"),
                events);
        assertEquals(0, container.getChildCount());
        assertFalse(ad.isReady());
    }
}
