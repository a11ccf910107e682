/*
 * Stand-in for the Pangolin ad SDK, which is not served: only the members that the app calls.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.StandInAd;

/** One placeholder reward video: shown in a dialog, whose closing reports onAdClose. */
public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdClose();
    }

    private final View view;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Context context) {
        view = StandInAd.view(context);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        StandInAd.show(activity, view, () -> listener.onAdClose());
    }
}
