/*
 * Holds a loaded SDK response and the listener to notify. render makes the view through the
 * overridable createAdView, wires clicks to onAdClicked, adds the view to its parent and then
 * fires the optional show callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.NativeResponse;

/** Puts a feed ad's view into its parent and reports it shown and clicked. */
public class ImageAdRenderer {
    public final NativeResponse response;
    public final AdListener listener;
    public AdShowCallback showCallback;

    public ImageAdRenderer(NativeResponse response, AdListener listener) {
        this.response = response;
        this.listener = listener;
    }

    public void setShowCallback(AdShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    public View createAdView(Context context) {
        // The base version draws a plain ImageView; VideoAdRenderer overrides it to supply a
        // VideoView.
        return new ImageView(context);
    }

    public void render(ViewGroup parent) {
        View adView = createAdView(parent.getContext());
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        parent.addView(adView);
        // Shown is reported only after the view is in its parent, and only when a callback was
        // set.
        if (showCallback != null) {
            showCallback.onAdShowed();
        }
    }
}
