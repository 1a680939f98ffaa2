/*
 * Contract for an ad: attach a listener, load, check readiness, show, destroy.
 */
package unnamed;

import android.app.Activity;

public interface AdController {

    void setAdListener(AdListener listener);

    void load();

    boolean isReady();

    void show(Activity activity);

    void destroy();
}
