/*
 * Detects shakes from the accelerometer through one shared instance, vibrating and reporting an
 * event for each one. setShakeEnabled counts callers: the sensor is registered on the first enable
 * and unregistered when the count falls back to zero. The listener samples at most every 100 ms,
 * scales the change in acceleration by elapsed time and fires when it reaches the threshold, with
 * at least 1500 ms between shakes.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;

public class ShakeDetector {
    public static final String TAG = ResourceStrings.getString("");

    /**
     * Created lazily from the application context, so it does not tie itself to any Activity.
     */
    public static ShakeDetector instance;

    public final Vibrator vibrator;
    public SensorManager sensorManager;
    public SensorEventListener sensorListener;

    /**
     * Number of callers that enabled shaking and have not yet disabled it.
     */
    public static int listenerCount = 0;
    public static long lastShakeTime = 0;
    public static boolean sensorRegistered;

    public long lastUpdateTime;
    public float lastX, lastY, lastZ;

    /**
     * Compared against the scaled change computed in onSensorChanged; raise it to need a harder
     * shake.
     */
    public static int threshold = 1500;

    public static int getThreshold() {
        return threshold;
    }

    public static void ensureInstance() {
        if (instance == null) {
            instance = new ShakeDetector(Utils.getApp());
        }
    }

    /**
     * Zero and negative values are ignored, leaving the old threshold.
     */
    public static void setThreshold(int value) {
        if (value > 0) {
            threshold = value;
        }
    }

    public ShakeDetector(Context context) {
        initSensors(context);
        vibrator = (Vibrator) context.getSystemService(ResourceStrings.getString(""));
    }

    public static void setShakeEnabled(boolean enabled) {
        if (instance == null) {
            ensureInstance();
        }
        if (enabled) {
            if (listenerCount == 0) {
                instance.registerSensor();
            }
            listenerCount++;
            DebugLog.log(TAG, ResourceStrings.getString("") + listenerCount);
        } else {
            // A disable with no matching enable is ignored, so the count never goes below zero.
            if (listenerCount > 0) {
                listenerCount--;
                if (listenerCount == 0) {
                    instance.unregisterSensor();
                }
                DebugLog.log(TAG, ResourceStrings.getString("") + listenerCount);
            }
        }
    }

    /**
     * From API 26 plays a 75/150/75 ms waveform with a stronger middle pulse and no repeat; older
     * devices get one 300 ms pulse, the same total length.
     */
    public final void vibrateDevice() {
        if (vibrator == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            long[] timings = {75, 150, 75};
            int[] amplitudes = {64, 255, 64};
            VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, -1);
            vibrator.vibrate(effect);
        } else {
            vibrator.vibrate(300);
        }
    }

    public final void registerSensor() {
        if (sensorRegistered) return;
        // If the sensor service was unavailable the flag stays false, so a later call tries again.
        if (sensorListener != null && sensorManager != null) {
            sensorRegistered = true;
            sensorManager.registerListener(
                    sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI
            );
        }
    }

    public final void unregisterSensor() {
        if (!sensorRegistered) return;
        if (sensorListener != null && sensorManager != null) {
            sensorRegistered = false;
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public final void initSensors(Context context) {
        sensorManager = (SensorManager) context.getSystemService(ResourceStrings.getString(""));
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                long currentTime = System.currentTimeMillis();
                long timeInterval = currentTime - lastUpdateTime;

                // Readings closer than 100 ms are dropped; the first reading, measured against a
                // zero start time, gives a change near zero and only seeds the last values.
                if (timeInterval < 100) return;

                lastUpdateTime = currentTime;
                float x = event.values[0], y = event.values[1], z = event.values[2];
                float velocityDiffX = x - lastX;
                float velocityDiffY = y - lastY;
                float velocityDiffZ = z - lastZ;

                // Stored before the threshold check so each comparison uses the previous accepted
                // reading.
                lastX = x;
                lastY = y;
                lastZ = z;

                // Change of acceleration per elapsed time, scaled to compare with the threshold
                double velocity = Math.sqrt(velocityDiffX * velocityDiffX + velocityDiffY * velocityDiffY + velocityDiffZ * velocityDiffZ) / timeInterval * 10000;
                // Example: a change of (9, 12, 0) over 100 ms has magnitude 15, and 15 / 100 *
                // 10000 = 1500, which meets the default threshold; (3, 4, 0) gives 500 and does
                // not.
                if (velocity >= getThreshold()) {
                    long now = System.currentTimeMillis();
                    // Debounce: a second shake within 1500 ms of the last one is ignored and does
                    // not move lastShakeTime.
                    if (now - lastShakeTime < 1500) return;

                    DebugLog.log(ResourceStrings.getString(""), ResourceStrings.getString(""));
                    AnalyticsReporter.report(ResourceStrings.getString(""), ResourceStrings.getString(""));
                    vibrateDevice();
                    lastShakeTime = now;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }
}
