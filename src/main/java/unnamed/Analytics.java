/*
 * Returns the device's Android ID from the utility library, which MainApplication initializes at
 * start.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.DeviceUtils;

public class Analytics {
    public static String getDeviceId(Application application) {
        return DeviceUtils.getAndroidID();
    }
}
