/*
 * Starts the utility library and the router first, then runs the AppInitializer phases in a fixed
 * order: pre-init, main-process init, then application create.
 */
package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

public class MainApplication extends Application {
    public final AppInitializer appModule = new AppInitializer();

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
        appModule.onPreInit(this);
        appModule.initMainProcess(this, true);
        appModule.onApplicationCreate(this);
    }
}
