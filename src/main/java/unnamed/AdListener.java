/*
 * Ad lifecycle callbacks, each a no-op by default, so a listener overrides only the events it
 * needs, as BaiduFeedAdTest does with four of them.
 */
package unnamed;

public interface AdListener {
    default void onAdLoaded() {
    }

    default void onAdFailed(String errorMsg) {
    }

    default void onAdShowed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onVideoFinish() {
    }

    default void onAdShowFailed() {
    }

    default void onRewardFinish() {
    }

    default void onSkippedVideo() {
    }

    default void onStimulateSuccess() {
    }
}
