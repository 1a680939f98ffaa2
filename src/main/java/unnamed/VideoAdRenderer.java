/*
 * Renderer that draws a VideoView, built on a bound screen when one is set and otherwise on the
 * context it was created with.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import com.baidu.mobads.sdk.api.NativeResponse;

/** Renders a video feed ad (style 37) in the screen it is bound to. */
public class VideoAdRenderer extends ImageAdRenderer {
    public final Context context;
    public Activity activity;

    public VideoAdRenderer(Context context, NativeResponse response, AdListener listener) {
        super(response, listener);
        this.context = context;
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createAdView(Context parentContext) {
        // The parent's context is passed over here, so bindActivity must run before render for the
        // view to get a screen context.
        return new VideoView(activity != null ? activity : context);
    }
}
