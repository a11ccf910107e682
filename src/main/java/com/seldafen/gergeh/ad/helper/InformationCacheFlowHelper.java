package com.seldafen.gergeh.ad.helper;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.seldafen.gergeh.ad.config.TTAdManagerHolder;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.Logger;

import java.util.List;

/**
 * 缓存信息流广告: loads one Pangolin express ad ahead of time into a cache that every helper
 * shares, so a dialog can show it at once. A dialog destroys it when it closes and a new helper
 * loads the next one.
 */
public class InformationCacheFlowHelper {

    private static final String TAG = "InformationCacheFlow";
    private static TTNativeExpressAd sCacheExpressTTAd;

    private final TTAdNative mTTAdNative;

    public interface OnDialogShowListener {
        void onDialogShow(View view);
    }

    private InformationCacheFlowHelper(Context context) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    public static InformationCacheFlowHelper create(Context context) {
        return new InformationCacheFlowHelper(context);
    }

    /** Sizes are in dp; a height of 0 lets the ad choose its own. */
    public void loadCacheInformationFlowAd(int widthDp, int heightDp) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.PANGOLIN_INFO_FLOW_ID_ALL)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG, "onError : code = " + code + " message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                sCacheExpressTTAd = ads.get(0);
            }
        });
    }

    /** The cached ad, or null when none has loaded since the last destroy. */
    public TTNativeExpressAd getCacheExpressTTAd() {
        return sCacheExpressTTAd;
    }

    /** Renders the ad and hands its view to the listener once rendering succeeds. */
    public void render(TTNativeExpressAd ad, final OnDialogShowListener listener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Logger.outPut(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Logger.outPut(TAG, "onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Logger.outPut(TAG, "onRenderFail : code = " + code + " message = " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                listener.onDialogShow(view);
            }
        });
        ad.render();
    }

    /** Frees the cached ad and empties the cache. */
    public void destroy() {
        if (sCacheExpressTTAd != null) {
            sCacheExpressTTAd.destroy();
            sCacheExpressTTAd = null;
        }
    }
}
