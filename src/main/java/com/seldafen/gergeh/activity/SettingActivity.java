/*
 * Shows a settings screen with two entries that open yinsiActivity for the user agreement or the
 * privacy statement, a back button, and one express feed ad. onCreate binds the views and the
 * click handler, creates the ad loader and then calls load, which requests one ad sized to the
 * screen width and places the ad view centred in frame_ad once it renders. frame_ad is emptied
 * both before the request and again on render success, so each shown ad view replaces the previous
 * one.
 */
package com.seldafen.gergeh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.config.TTAdManagerHolder;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.Logger;
import com.seldafen.gergeh.ad.util.Tool;

import java.util.List;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout ll_user;
    private RelativeLayout ll_yinsi;
    private ImageView back;
    private String TAG ="SettingActivity";

    /**
     * ad
     */
    private TTAdNative mTTAdNative;
    private FrameLayout mAdLayout;
    /**
     * Becomes true on the first onDownloadActive callback and stays true for the life of the
     * activity.
     */
    private boolean mExpressHasShowDownloadActive = false;
    /**
     * Holds the loaded ad so that it outlives the load callback; load replaces it when it runs
     * again.
     */
    private TTNativeExpressAd mExpressTTAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ll_user = findViewById(R.id.ll_user);
        ll_yinsi = findViewById(R.id.ll_yinsi);
        back = findViewById(R.id.iv_back);
        mAdLayout = findViewById(R.id.frame_ad);

        ll_user.setOnClickListener(this);
        ll_yinsi.setOnClickListener(this);
        back.setOnClickListener(this);

        //穿山甲
        // 创建TTAdNative对象,createAdNative(Context context) banner广告context需要传入Activity对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(SettingActivity.this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        // load needs the mTTAdNative created above and the mAdLayout bound earlier, so it has to
        // come last.
        load();
    }

    @Override
    public void onClick(View view) {
        // Both agreement entries open the same yinsiActivity, told apart only by the title extra
        // and the flg extra: 2 for the user agreement, 1 for the privacy statement.
        switch (view.getId()){
            case R.id.ll_user:
                Intent intent = new Intent(this,yinsiActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("flg",2);
                startActivity(intent);
                break;
            case R.id.ll_yinsi:
                Intent privacyIntent = new Intent(this,yinsiActivity.class);
                privacyIntent.putExtra("title","隐私声明");
                privacyIntent.putExtra("flg",1);
                startActivity(privacyIntent);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 穿山甲广告加载
     */
    private void load() {
        Logger.outPut(TAG,"showPangolinInfoFlow");
        //展示广告

        mAdLayout.removeAllViews();

        int deviceWidth=Tool.px2dip(this,Tool.getScreenWidth(this));
        // The ad width requested is the screen width in dp minus 25, e.g. 360 dp gives 335.
        int expressViewWidth = deviceWidth - 25;
        // Asks for a single ad, with 640 x 320 (a 2:1 ratio) as the accepted image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.PANGOLIN_INFO_FLOW_ID_ALL)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, 0)
                .setImageAcceptedSize(640, 320)
                .build();

        // Results arrive asynchronously; an error is only logged, so frame_ad stays empty after
        // being cleared above.
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG,"onError ： code = "+code +" message = "+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends the load with nothing shown; otherwise only the first
                // ad is used, and its listener is bound before render() so the render callbacks
                // are not missed.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mExpressTTAd = ads.get(0);
                bindAdListener(mExpressTTAd);
                mExpressTTAd.render();
            }

            private void bindAdListener(TTNativeExpressAd ad) {
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e(TAG, " pangolin onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e(TAG, " pangolin onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, " pangolin onRenderFail : code = "+code +" message = "+msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float x, float y) {
                        Log.e(TAG, " pangolin onRenderSuccess");
                        // The rendered view arrives here; any earlier ad view is removed first,
                        // then this one is added centred and frame_ad is made visible.
                        mAdLayout.removeAllViews();
                        //返回view的宽高 单位 dp
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER;
                        mAdLayout.addView(view, params);
                        mAdLayout.setVisibility(View.VISIBLE);
                    }
                });
                // Only ads whose interaction type is a download get the download listener; every
                // other type returns here.
                if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    return;
                }
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mExpressHasShowDownloadActive) {
                            mExpressHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }
        });
    }
}
