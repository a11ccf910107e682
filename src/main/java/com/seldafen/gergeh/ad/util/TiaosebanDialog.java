/*
 * Confirms a brush colour change and can host a ready-made ad view. The constructor gets a
 * TTAdNative, asks TTAdManagerHolder for permissions if needed and creates an
 * InformationCacheFlowHelper. onCreate inflates the layout, and initView wires the yes button and
 * places the passed view into the ad frame. The yes button runs the caller's callback, dismisses
 * and shows a toast; when the dialog stops, onStop destroys the helper and starts loading the next
 * cached information-flow ad. showTencentInfoAllFlow separately loads one Tencent native express
 * ad into a layout the caller passes in.
 */
package com.seldafen.gergeh.ad.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.activity.RewardVideoActivity;
import com.seldafen.gergeh.ad.config.TTAdManagerHolder;
import com.seldafen.gergeh.ad.helper.InformationCacheFlowHelper;

import java.util.List;

public class TiaosebanDialog extends Dialog implements View.OnClickListener {

    private String TAG = "TiaosebanDialog";
    private View view;

    /**
     * Callback run when the yes button is pressed, before the dialog is dismissed and the toast is
     * shown.
     */
    public interface OnClickListener {
        void onClick();
    }

    private Button mBtYes;

    private FrameLayout mADLayout;
    private final InformationCacheFlowHelper informationFlowHelper;
    private OnClickListener listener;
    private final Context context;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mExpressTTAd;
    private boolean mExpressHasShowDownloadActive = false;
    private Activity activity;

    /**
     * view may be null, in which case the ad frame is left untouched; a non-null view must not
     * already have a parent, since addView rejects such a child.
     */
    public TiaosebanDialog(@NonNull Context context, OnClickListener listener, View view) {
        super(context);
        this.context = context;
        this.mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        this.listener = listener;
        this.view = view;
        this.informationFlowHelper = InformationCacheFlowHelper.create(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dilog_tiaoseban);
        // Neither an outside touch nor the back key closes the dialog; it ends through the yes
        // button or a dismiss call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    public void showTencentInfoAllFlow(final FrameLayout adLayout, final Activity activity) {
        // The ad spans the full width and sizes its height to its content; results arrive
        // asynchronously in the listener below.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "YOUR_TENCENT_APP_ID", Constants.TENCENT_INFO_FLOW_ID_ALL, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "tencent NoAD : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.e(TAG, "tencent onADLoaded = " + list.size());
                // An empty result returns early and leaves adLayout as it was.
                if (list == null || list.size() <= 0) return;
                adLayout.setVisibility(View.VISIBLE);
                // Only the first ad is used; old children are cleared so repeated loads don't
                // stack, and render is called before the view is attached.
                NativeExpressADView adView = list.get(0);
                adLayout.removeAllViews();
                adView.render();
                adLayout.addView(adView);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Log.e(TAG, "tencent onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Log.e(TAG, "tencent onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
                Log.e(TAG, "tencent onADCloseOverlay");
            }
        });
        // Video ads autoplay under every network condition and start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .setAutoPlayMuted(true)
                .build()
        );
        // Requests a single ad, matching the list.get(0) in onADLoaded.
        nativeExpressAD.loadAD(1);
    }
    private void initView() {
        mADLayout = findViewById(R.id.dialog_frame);
        mBtYes = findViewById(R.id.dialog_tiaoseban_yes);
        mBtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the dialog be used without a callback.
                if (listener != null) listener.onClick();
                TiaosebanDialog.this.dismiss();
                Toast.makeText(context, "您已更改画笔颜色！可继续创作", Toast.LENGTH_SHORT).show();

            }
        });
        if (view != null) {
            mADLayout.removeAllViews();
            mADLayout.addView(view);
            mADLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses, then opens RewardVideoActivity; FLAG_ACTIVITY_NEW_TASK is set because context may
     * not be an Activity, and starting an activity from a non-Activity context requires that flag.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        Intent intent = new Intent(context, RewardVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dialog's onStop runs when it is dismissed, so the helper created in the constructor is
        // destroyed here before a fresh one loads the next ad.
        informationFlowHelper.destroy();
        // Preload the next information-flow ad at the screen width in dp, minus margins
        int screenWidth = Tool.getScreenWidth(context);
        // Example: if px2dip gives 360 for the screen width, the ad is requested at 320.
        int dpWidth = Tool.px2dip(context, screenWidth) - 40;
        InformationCacheFlowHelper.create(context).loadCacheInformationFlowAd(dpWidth, 0);
    }


}
