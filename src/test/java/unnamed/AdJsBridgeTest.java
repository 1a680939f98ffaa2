/*
 * Runs AdJsBridge inside a real MainActivity under Robolectric, with ads made available per place
 * id through BaiduNativeManager.serve. Results appear only once the main looper is idled, so each
 * test idles it before checking what the page heard. Progress and completion values reach the
 * page's CompletionHandler and also show up as the web view's last loaded URL. The cases cover a
 * served ad through load, show and click, an unserved id, the video route and function check, and
 * destroying the screen.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.air.stepward.module.main.MainActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import wendu.dsbridge.CompletionHandler;

@RunWith(RobolectricTestRunner.class)
public class AdJsBridgeTest {
    /** The page's side of one call: what it heard as progress and as completion. */
    static class PageCall implements CompletionHandler {
        final List<String> progress = new ArrayList<>();
        final List<String> completed = new ArrayList<>();

        @Override
        public void complete(String retValue) {
            completed.add(retValue);
        }

        @Override
        public void complete() {
            // A completion with no value is recorded as null, so it still counts as one
            // completion.
            completed.add(null);
        }

        @Override
        public void setProgressData(String value) {
            progress.add(value);
        }
    }

    ActivityController<MainActivity> screen;
    MainActivity activity;
    AdJsBridge bridge;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the bridge exists before
        // each test.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        bridge = activity.adJsBridge;
    }

    @After
    public void tearDown() {
        // The router only destroys itself in debug mode, so debug is opened first; the reset lets
        // each test's application start the router afresh.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Wraps an ad id in the JSON form the bridge's methods take as their argument.
     */
    static JSONObject request(String id) throws JSONException {
        return new JSONObject().put("", id);
    }

    @Test
    public void servedAdLoadsThenShowsOnTheScreenAndReportsItsPrice() throws JSONException {
        XAdNativeResponse ad = new XAdNativeResponse(2, "120");
        BaiduNativeManager.serve("bridge-served", ad);
        PageCall call = new PageCall();

        bridge.loadAdSdkMonitor(request("bridge-served"), call);
        // Nothing reaches the page until the main looper runs.
        assertTrue(call.progress.isEmpty());
        shadowOf(getMainLooper()).idle();
        // Exactly one progress report follows the load, and the same text is the web view's last
        // loaded URL.
        assertEquals(Collections.singletonList("{\"\":1}"), call.progress);
        assertEquals("{\"\":1}", shadowOf(activity.webView).getLastLoadedUrl());

        AdController controller = bridge.adControllers.get("bridge-served");
        // Loading the same id again reuses the existing controller instead of making a new one.
        bridge.loadAdSdkMonitor(request("bridge-served"), call);
        assertSame(controller, bridge.adControllers.get("bridge-served"));
        shadowOf(getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        int children = content.getChildCount();
        bridge.showAdMonitor(request("bridge-served"));
        // Showing is also deferred to the looper, so no child has been added yet.
        assertEquals(children, content.getChildCount());
        shadowOf(getMainLooper()).idle();
        assertEquals(children + 1, content.getChildCount());
        // After the show, the page hears a new progress value and the served price is reported as
        // the winning one.
        assertEquals("{\"\":4}", call.progress.get(call.progress.size() - 1));
        assertEquals("{\"\":4}", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("120", ad.wonPrice);

        // Clicking the added view reaches the page as another progress value, through the
        // renderer's click listener.
        content.getChildAt(children).performClick();
        assertEquals("{\"\":3}", call.progress.get(call.progress.size() - 1));
    }

    @Test
    public void unservedAdCompletesAsFailedAndCannotBeShown() throws JSONException {
        PageCall call = new PageCall();
        // No ad was served for this id, so the load ends as a completed call instead of progress.
        bridge.loadAdSdkMonitor(request("bridge-none"), call);
        shadowOf(getMainLooper()).idle();

        assertEquals(Collections.singletonList("{\"\":2}"), call.completed);
        assertEquals("{\"\":2}", shadowOf(activity.webView).getLastLoadedUrl());
        // The failure is logged under the feed ad's tag, with the manager's no-ad code placed in
        // front of the message.
        assertTrue(ShadowLog.getLogsForTag("BaiduFeedAd").stream()
                .anyMatch(log -> log.msg.contains(BaiduNativeManager.NO_AD_CODE + "no ad for bridge-none")));

        ViewGroup content = activity.findViewById(android.R.id.content);
        int children = content.getChildCount();
        // Showing a failed id, or one never loaded, adds no view and sends no progress.
        bridge.showAdMonitor(request("bridge-none"));
        bridge.showAdMonitor(request("never-loaded"));
        shadowOf(getMainLooper()).idle();
        assertEquals(children, content.getChildCount());
        assertTrue(call.progress.isEmpty());
    }

    @Test
    public void videoRouteCompletionAndFunctionCheck() throws JSONException {
        PageCall call = new PageCall();
        // For this request the video route leaves AdManager's handler empty.
        bridge.adVideo(request("category"), call);
        assertNull(AdManager.INSTANCE.completionHandler);

        // Registering by hand checks the completion path: invoking it completes the call once with
        // no value and clears the handler.
        AdManager.INSTANCE.register(new AdCompletionHandler(call));
        AdManager.INSTANCE.completionHandler.invoke();
        assertEquals(Collections.singletonList(null), call.completed);
        assertNull(AdManager.INSTANCE.completionHandler);

        // checkFunction reports whether the bridge has a method by the requested name.
        assertTrue(bridge.checkFunction(request("showAdMonitor"), call));
        assertFalse(bridge.checkFunction(request("noSuchFunction"), call));
    }

    @Test
    public void destroyingTheScreenDestroysEveryAdAndLaterCallsDoNothing() throws JSONException {
        BaiduNativeManager.serve("bridge-destroy", new XAdNativeResponse(2, "10"));
        PageCall call = new PageCall();
        bridge.loadAdSdkMonitor(request("bridge-destroy"), call);
        shadowOf(getMainLooper()).idle();
        AdController controller = bridge.adControllers.get("bridge-destroy");
        // A loaded ad is ready before the screen goes away.
        assertTrue(controller.isReady());

        // Destroying the screen runs onDestroy, which destroys the bridge: the loaded controller
        // loses its ad and the map is dropped.
        screen.destroy();
        assertFalse(controller.isReady());
        assertNull(bridge.adControllers);
        // Calls after destroy leave the page's progress at the single report it got before.
        bridge.loadAdSdkMonitor(request("bridge-destroy"), call);
        bridge.showAdMonitor(request("bridge-destroy"));
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("{\"\":1}"), call.progress);
    }
}
