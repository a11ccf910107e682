/*
 * Wraps both networks' reward video flows in one fluent helper. create builds a Pangolin loader
 * from the shared manager, setOnRewardVideoEndListener stores the single callback, and each load
 * method fetches a video and shows it as soon as it arrives. Every finishing path goes into end,
 * which tells the listener if one was set: a load error from either network, the callback given to
 * Pangolin's setRewardAdInteractionListener, or Tencent's close. RewardVideoActivity relies on
 * this to finish itself.
 */
package com.seldafen.gergeh.ad.helper;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.seldafen.gergeh.ad.config.TTAdManagerHolder;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.Logger;

/**
 * 激励视频: loads one reward video from either network and shows it as soon as it has loaded.
 */
public class RewardVideoHelper {

    private static final String TAG = "RewardVideoHelper";

    private final TTAdNative mTTAdNative;
    /**
     * Kept in a field because the anonymous listener's onADLoad needs this same instance in order
     * to call showAD.
     */
    private RewardVideoAD mRewardVideoAD;
    private OnRewardVideoEndListener listener;

    /** Told when the video has closed, or failed to load. */
    public interface OnRewardVideoEndListener {
        void onRewardVideoEnd();
    }

    private RewardVideoHelper(Context context) {
        // Relies on TTAdManagerHolder.init having already run in MyApplication.onCreate.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    public static RewardVideoHelper create(Context context) {
        return new RewardVideoHelper(context);
    }

    public RewardVideoHelper setOnRewardVideoEndListener(OnRewardVideoEndListener listener) {
        this.listener = listener;
        return this;
    }

    /** 穿山甲激励视频 */
    public void loadRewardVideoPangolin(final Activity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.PANGOLIN_REWARD_VIDEO_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG, "pangolin onError : code = " + code + " message = " + message);
                end();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The callback is attached before the video is shown, so its event can reach end.
                // The video plays over the activity passed in.
                ad.setRewardAdInteractionListener(() -> end());
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /** 腾讯激励视频 */
    public void loadRewardVideoTencent(Activity activity) {
        // The listener is built before mRewardVideoAD is assigned. loadAD is only called after the
        // assignment, so onADLoad finds the field set.
        mRewardVideoAD = new RewardVideoAD(activity, Constants.TENCENT_APP_ID,
                Constants.TENCENT_REWARD_VIDEO_ID, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                mRewardVideoAD.showAD();
            }

            @Override
            public void onADClose() {
                end();
            }

            @Override
            public void onError(AdError adError) {
                Logger.outPut(TAG, "tencent onError : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());
                end();
            }
        });
        mRewardVideoAD.loadAD();
    }

    /**
     * A null listener turns end into a no-op, so the helper still works without
     * setOnRewardVideoEndListener.
     */
    private void end() {
        if (listener != null) {
            listener.onRewardVideoEnd();
        }
    }
}
