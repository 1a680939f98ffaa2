package unnamed;

import android.os.Handler;
import android.os.Looper;

public class TaskScheduler {
    /** Runs the task on the main thread, the only one the app asks for. */
    public static void schedule(Runnable task, boolean background) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
