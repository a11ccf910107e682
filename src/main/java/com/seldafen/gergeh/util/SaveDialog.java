/*
 * Shows a dialog that loads one native express ad into its ad container and, when its button is
 * tapped, closes and opens the reward video activity. The constructor gets an ad loader from the
 * shared ad manager holder using the application context. onCreate styles the window, binds the
 * views and then calls load. load requests a single ad, binds the interaction listener, then
 * renders the ad; the rendered view replaces whatever the container holds. Load and render
 * failures are only logged, so the container stays as it was.
 */
package com.seldafen.gergeh.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.activity.RewardVideoActivity;
import com.seldafen.gergeh.ad.config.TTAdManagerHolder;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.Logger;
import com.seldafen.gergeh.ad.util.Tool;

import java.util.List;

public class SaveDialog extends Dialog implements View.OnClickListener {
  private final Context context;
  private Activity activity;
  private LinearLayout mADLayout;

  private String TAG = "SaveDialog";
  private TTAdNative mTTAdNative;
  private TTNativeExpressAd mExpressTTAd;
  /**
   * Becomes true on the first download-progress callback and is never reset.
   */
  private boolean mExpressHasShowDownloadActive = false;

  public SaveDialog(@NonNull Activity context) {
    super(context);
    // Ad calls and the activity start use the application context, so the intent in onClick needs
    // FLAG_ACTIVITY_NEW_TASK.
    this.context = context.getApplicationContext();
    this.activity = context;

    // The loader is created here because onCreate calls load, which uses it.
    mTTAdNative = TTAdManagerHolder.get().createAdNative(this.context);
    TTAdManagerHolder.get().requestPermissionIfNecessary(this.context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_ad);
    setCanceledOnTouchOutside(true);
    // This runs after setCanceledOnTouchOutside, so the dialog stays non-cancelable and closes
    // only through dismiss.
    setCancelable(false);
    getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
    // The window spans the screen width, and its height wraps the content.
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    // initView must come before load, because load and the render callback use mADLayout.
    initView();
    load();
  }

  private void load() {
    Logger.outPut(TAG, "showPangolinInfoFlow");
    // Clears any ad view left from an earlier load before the new request.
    mADLayout.removeAllViews();
    // The result is treated as dp, as the size comment below says. For example, if it returns 360,
    // the slot asks for 335 dp wide, and a height of 0 leaves the height to the ad.
    int expressWidth = Tool.px2dip(this.context, Tool.getScreenWidth(this.context));
    AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(Constants.PANGOLIN_INFO_FLOW_ID_ALL)
        .setSupportDeepLink(true)
        .setAdCount(1)
        //单位dp
        .setExpressViewAcceptedSize(expressWidth - 25, 0)
        .setImageAcceptedSize(640, 320)
        .build();

    mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int code, String message) {
        Logger.outPut(TAG, "onError \uff1a code = " + code + " message = " + message);
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // If no ad comes back, nothing is added and the container keeps its state.
        if (ads == null || ads.size() == 0) {
          return;
        }
        // Only the first ad is used, since the slot asks for one.
        mExpressTTAd = ads.get(0);
        // The listener must be bound before render, because render reports its result through
        // onRenderSuccess or onRenderFail.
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
            Log.e(TAG, " pangolin onRenderFail : code = " + code + " message = " + msg);
          }

          @Override
          public void onRenderSuccess(View view, float width, float height) {
            Log.e(TAG, " pangolin onRenderSuccess");

            // Replaces the container's content with the rendered view, centred and sized to wrap
            // its content.
            mADLayout.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mADLayout.addView(view, params);
            mADLayout.setVisibility(View.VISIBLE);
          }
        });
        // A download listener is attached only to ads whose interaction type is download.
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
          public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
              String appName) {

          }

          @Override
          public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
              String appName) {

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

  private void initView() {
    mADLayout = findViewById(R.id.ll_ad_layout);
    findViewById(R.id.tv_dialog_know).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // The dialog is dismissed first; the activity then starts from the application context.
    this.dismiss();

    Intent intent = new Intent(this.context, RewardVideoActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
