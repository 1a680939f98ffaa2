// Stand-in for the maker's app framework (not served): an app module's start-up lifecycle, which
// builds the module's SDK configuration in the main process.
package unnamed;

import android.app.Application;

public abstract class BaseAppModule {
    public SdkConfig2 sdkConfig;

    public void onPreInit(Application application) {
    }

    public abstract SdkConfig2 getSdkConfig(Application application);

    public void initMainProcess(Application application, boolean initMainProcessExtraSdk) {
        sdkConfig = getSdkConfig(application);
    }

    public void onApplicationCreate(Application application) {
    }
}
