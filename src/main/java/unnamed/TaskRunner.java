package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.DeviceUtils;

public class TaskRunner {
    /** The device's lasting id, made under the given prefix. */
    public static String run(String prefix, Application application) {
        return DeviceUtils.getUniqueDeviceId(prefix);
    }
}
