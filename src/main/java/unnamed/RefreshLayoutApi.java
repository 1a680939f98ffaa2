/*
 * Fluent contract for a pull-to-refresh layout: the setters and finish calls return the layout for
 * chaining, animateOffset returns the running animator and getRefreshKernel a non-null kernel.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新布局接口
 */
public interface RefreshLayoutApi {

    ValueAnimator animateOffset(int maxOffset);

    RefreshLayoutApi setDragRate(int rate);

    RefreshLayoutApi setEnableRefresh(boolean enableRefresh);

    RefreshLayoutApi finishRefresh(int delayed, boolean success);

    RefreshLayoutApi finishLoading();

    @NonNull
    RefreshKernel getRefreshKernel();

    RefreshLayoutApi setRefreshFooter(@NonNull RefreshComponent header, boolean start);

    RefreshLayoutApi setRefreshHeader(@NonNull RefreshComponent refreshBottomBar, int backgroundColor);

    /**
     * Takes the library's RefreshState enum, which must not be null.
     */
    RefreshLayoutApi setState(@NonNull RefreshState state);
}
