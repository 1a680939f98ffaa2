/*
 * Starts the app from its manifest, reads the SDK config the application built, and opens
 * MainActivity. It prints the app name, version name, version code and channel from that config,
 * plus the class of the object registered on the web view under the bridge name.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.air.stepward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app under Robolectric from its manifest and prints what came up (README: the start command). */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The cast succeeds only when the manifest's application is MainApplication.
        SdkConfig2 config = ((MainApplication) app).appModule.sdkConfig;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Application: " + app.getClass().getName() + ", SDK config for " + config.get("appName")
                + " " + config.get("versionName") + " (" + config.get("versionCode") + "), channel "
                + config.get("channel"));
        System.out.println("Launcher up: " + activity.getLocalClassName()
                + ", web view bridge '" + Constants.BRIDGE_NAME + "': "
                + shadowOf(activity.webView).getJavascriptInterface(Constants.BRIDGE_NAME).getClass().getSimpleName());
    }
}
