/*
 * Passes one shown event to an optional listener and then to an optional follow-up action, in that
 * order; either may be null.
 */
package unnamed;

public class AdShowCallback {
    private final AdListener listener;
    private final Runnable afterShowed;

    public AdShowCallback(AdListener listener, Runnable afterShowed) {
        this.listener = listener;
        this.afterShowed = afterShowed;
    }

    public void onAdShowed() {
        if (listener != null) {
            listener.onAdShowed();
        }
        if (afterShowed != null) {
            afterShowed.run();
        }
    }
}
