/*
 * Stand-in for the Tencent ad SDK, which is not served: only the members that the app calls.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import standin.StandInAd;

/** A full-screen ad: loadAD answers later with onADReceive, show() puts it up over the activity. */
public class UnifiedInterstitialAD {

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
                                 UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        StandInAd.answer(listener::onADReceive);
    }

    public void show() {
        StandInAd.show(activity, StandInAd.view(activity), listener::onADClosed);
    }
}
