/*
 * Fetches and shows one interstitial from the network the caller picks; each show method stands on
 * its own. The Pangolin path asks for a 300 by 300 dp express ad and takes the first result. It
 * shows that ad over the given activity only after InformationCacheFlowHelper.render reports a
 * successful render. The Tencent path builds an interstitial bound to the activity and shows it as
 * soon as it is received. Failures on either side are only logged, so the user just sees no ad.
 */
package com.seldafen.gergeh.ad.helper;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.seldafen.gergeh.ad.config.TTAdManagerHolder;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.Logger;

import java.util.List;

/**
 * 插屏广告: loads one full-screen ad from either network and shows it over the activity.
 */
public class ScreenHelper {

    private static final String TAG = "ScreenHelper";

    /**
     * Kept so the Pangolin path can build a render helper. It is the context given to create,
     * which need not be the activity the ad shows over.
     */
    private final Context context;
    private final TTAdNative mTTAdNative;
    private UnifiedInterstitialAD mUnifiedInterstitialAD;

    private ScreenHelper(Context context) {
        this.context = context;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    public static ScreenHelper create(Context context) {
        return new ScreenHelper(context);
    }

    /** 穿山甲插屏 */
    public void showPangolinScreen(final Activity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.PANGOLIN_SCREEN_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG, "pangolin onError : code = " + code + " message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Declared final so the render callback can use it. Only the first ad is used, and
                // the slot asks for one.
                final TTNativeExpressAd ad = ads.get(0);
                // Shown once rendered, the same way the dialogs render the cached feed ad.
                InformationCacheFlowHelper.create(context).render(ad, view -> ad.showInteractionExpressAd(activity));
            }
        });
    }

    /** 腾讯插屏 */
    public void showTencentScreen(Activity activity) {
        // Assigned before loadAD runs, so that onADReceive can call show on it.
        mUnifiedInterstitialAD = new UnifiedInterstitialAD(activity, Constants.TENCENT_APP_ID,
                Constants.TENCENT_SCREEN_ID, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                mUnifiedInterstitialAD.show();
            }

            // There is no retry and no fallback to Pangolin; a missing ad is only logged.
            @Override
            public void onNoAD(AdError adError) {
                Logger.outPut(TAG, "tencent NoAD : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());
            }

            @Override
            public void onADClosed() {
                Logger.outPut(TAG, "tencent onADClosed");
            }
        });
        mUnifiedInterstitialAD.loadAD();
    }
}
