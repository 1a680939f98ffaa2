/*
 * Tests ShakeDetector's shared static state: reference-counted sensor registration across enable
 * and disable calls, and the shake decision from successive accelerometer readings. setUp resets
 * the static fields the tests touch, including the threshold of 1500, so tests don't see each
 * other's state. It also adds an accelerometer to Robolectric's sensor manager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    SensorManager sensorManager;
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Before
    public void setUp() {
        ShakeDetector.instance = null;
        ShakeDetector.listenerCount = 0;
        ShakeDetector.sensorRegistered = false;
        ShakeDetector.lastShakeTime = 0;
        ShakeDetector.threshold = 1500;
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(accelerometer);
    }

    /** A change of x by dx over 200 ms: 10000 * dx / 200 against the threshold. */
    void change(ShakeDetector detector, float dx) {
        detector.lastX = 0;
        // Backdating the last update by 200 ms lets the reading count; a reading at the same
        // moment is ignored.
        detector.lastUpdateTime = System.currentTimeMillis() - 200;
        detector.sensorListener.onSensorChanged(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {dx, 0, 0}).build());
    }

    @Test
    public void sensorIsRegisteredForTheFirstUserAndReleasedAfterTheLast() {
        ShakeDetector.ensureInstance();
        // The sensor service's name is hidden, so the detector finds none here: hand it the real one.
        ShakeDetector.instance.sensorManager = sensorManager;

        // Two users enable shake, and the sensor listener is registered once.
        ShakeDetector.setShakeEnabled(true);
        ShakeDetector.setShakeEnabled(true);
        assertTrue(shadowOf(sensorManager).hasListener(ShakeDetector.instance.sensorListener, accelerometer));
        // One user is gone and one is left, so the sensor stays registered.
        ShakeDetector.setShakeEnabled(false);
        assertTrue(ShakeDetector.sensorRegistered);
        ShakeDetector.setShakeEnabled(false);
        // A surplus disable leaves the count at 0 instead of going below it.
        ShakeDetector.setShakeEnabled(false);
        assertEquals(0, ShakeDetector.listenerCount);
        assertFalse(shadowOf(sensorManager).hasListener(ShakeDetector.instance.sensorListener));
    }

    @Test
    public void changesAreJudgedAgainstTheThresholdAndTheLastShake() {
        ShakeDetector detector = new ShakeDetector(RuntimeEnvironment.getApplication());

        // A reading at the same moment as the last update is ignored, so lastX stays 0.
        detector.lastUpdateTime = System.currentTimeMillis();
        detector.sensorListener.onSensorChanged(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {90, 0, 0}).build());
        assertEquals(0, detector.lastX, 0);

        // A change of 20 gives 10000 * 20 / 200 = 1000, under 1500: lastX updates, but no shake is
        // recorded.
        change(detector, 20);
        assertEquals(20, detector.lastX, 0);
        assertEquals(0, ShakeDetector.lastShakeTime);

        // The threshold ends at 3000, and a change of 40 gives 2000, under it, so there is still
        // no shake.
        ShakeDetector.setThreshold(0);
        ShakeDetector.setThreshold(3000);
        change(detector, 40);
        assertEquals(0, ShakeDetector.lastShakeTime);

        // At 1500, the same 2000 counts as a shake, which stamps lastShakeTime and writes a log
        // entry.
        ShakeDetector.setThreshold(1500);
        change(detector, 40);
        assertTrue(ShakeDetector.lastShakeTime > 0);
        assertFalse(ShadowLog.getLogsForTag("").isEmpty());

        // A shake recorded one second ago keeps a new shake from being stamped.
        long recentShake = System.currentTimeMillis() - 1000;
        ShakeDetector.lastShakeTime = recentShake;
        change(detector, 40);
        assertEquals(recentShake, ShakeDetector.lastShakeTime);
    }
}
