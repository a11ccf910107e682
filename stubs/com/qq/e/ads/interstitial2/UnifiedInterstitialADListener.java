/*
 * Stand-in for the Tencent ad SDK, which is not served: only the members that the app calls.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onADClosed();
}
