/*
 * Checks two start-up results. The first is the SDK config that MainApplication's initializer
 * builds, together with the launcher activity wired to its bridge. The second is the translation
 * of account UserEvents into LoginEvents on the default EventBus, where the test object itself is
 * the subscriber and collects each LoginEvent it receives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.air.stepward.business.net.bean.account.LoginResultBean;
import com.air.stepward.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    public final List<LoginEvent> loginEvents = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents.add(event);
    }

    @After
    public void tearDown() {
        // Unregisters the test object so later posts on the shared bus don't land in a stale list.
        EventBusHolder.getInstance().unregister(this);
    }

    @Test
    public void startBuildsTheSdkConfigAndOpensMainActivityWithTheBridge() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SdkConfig2 config = app.appModule.sdkConfig;
        // The config's appId is the product id from AppConfig.
        assertEquals(AppConfig.getProductId(), config.get("appId"));
        assertEquals(1, config.get("netMode"));
        assertEquals("official", config.get("channel"));
        assertEquals(204, config.get("versionCode"));
        assertEquals("2.0.4", config.get("versionName"));
        assertEquals("Walking", config.get("appName"));
        // A fresh test app has no privacy consent stored, so this is false.
        assertEquals(false, config.get("privacyAgreed"));
        assertSame(MainActivity.class, config.get("mainActivityClass"));
        assertSame(PushReceiver.class, config.get("receiverClass"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bridge is the very object registered on the web view, and it is bound to this
        // screen.
        assertSame(activity.adJsBridge, shadowOf(activity.webView).getJavascriptInterface(Constants.BRIDGE_NAME));
        assertSame(activity, activity.adJsBridge.getActivity());
    }

    @Test
    public void loginEventsFollowTheUserEvents() {
        EventBusHolder.getInstance().register(this);

        // what 3 with a LoginResultBean: every LoginEvent received carries type 1 and that token.
        EventBusHolder.getInstance().post(new UserEvent(3, new LoginResultBean("token-1")));
        assertFalse(loginEvents.isEmpty());
        for (LoginEvent event : loginEvents) {
            assertEquals(1, event.type);
            assertEquals("token-1", event.token);
        }

        loginEvents.clear();
        // what 4, a logout: the token becomes empty.
        EventBusHolder.getInstance().post(new UserEvent(4, null));
        assertFalse(loginEvents.isEmpty());
        for (LoginEvent event : loginEvents) {
            assertEquals("", event.token);
        }

        loginEvents.clear();
        // what 3 without a LoginResultBean, and an unhandled what of 5, both produce no
        // LoginEvent.
        EventBusHolder.getInstance().post(new UserEvent(3, "not a login result"));
        EventBusHolder.getInstance().post(new UserEvent(5, new LoginResultBean("token-2")));
        assertTrue(loginEvents.isEmpty());
    }
}
