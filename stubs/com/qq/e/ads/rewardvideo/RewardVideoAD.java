/*
 * Stand-in for the Tencent ad SDK, which is not served: only the members that the app calls.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import standin.StandInAd;

/** A reward video: loadAD answers later with onADLoad, showAD() puts it up over the context. */
public class RewardVideoAD {

    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAd.answer(listener::onADLoad);
    }

    public void showAD() {
        StandInAd.show(context, StandInAd.view(context), listener::onADClose);
    }
}
