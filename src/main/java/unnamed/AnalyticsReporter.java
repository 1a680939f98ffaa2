/*
 * Sends an analytics event carrying a single property named value; if building that JSON fails,
 * the trace is printed and nothing is tracked.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {
    public static void report(String event, String value) {
        try {
            SensorsDataAPI.sharedInstance().track(event, new JSONObject().put("value", value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
