/*
 * Static wrappers over android.util.Log at fixed levels; log and logd both write at debug level.
 */
package unnamed;

import android.util.Log;

public class AdLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logi(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logd(String tag, String message) {
        Log.d(tag, message);
    }

    public static void loge(String tag, String message) {
        Log.e(tag, message);
    }
}
