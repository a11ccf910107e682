/*
 * Shows a confirmation dialog with yes and no buttons and an optional ad view. The back key and
 * outside touches cannot close it. The caller passes the ad view to the constructor, and initView
 * places it into a frame during onCreate. onCreate then creates a TTAdNative and asks
 * TTAdManagerHolder for permissions. Yes calls the caller's OnClickListener and then dismisses; no
 * only dismisses. When the dialog stops, its ad helper is destroyed and a new helper loads a
 * cached information-flow ad sized to the screen.
 */
package com.seldafen.gergeh.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.activity.RewardVideoActivity;
import com.seldafen.gergeh.ad.config.TTAdManagerHolder;
import com.seldafen.gergeh.ad.helper.InformationCacheFlowHelper;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.Tool;

import java.util.List;

/**
 * name:拍照的Dialog
 */
public class CameraDialog extends Dialog implements View.OnClickListener {

	private String TAG = "CameraDialog";

	/**
	 * Kept for starting RewardVideoActivity and for the ad helper calls in onStop.
	 */
	private Context context;
	/**
	 * Caller's callback for the yes button; it may be null and is checked before use.
	 */
	private OnClickListener listener;

	private Button mBtYes, mBtNo;

	/* 广告部分 */
	private FrameLayout mADLayout;
	/**
	 * Assigned in onCreate from TTAdManagerHolder.
	 */
	private TTAdNative mTTAdNative;
	/**
	 * Created in the constructor so it already exists when onStop destroys it.
	 */
	private final InformationCacheFlowHelper informationFlowHelper;
	/**
	 * Ad view built by the caller; when null, the frame keeps whatever the layout defines.
	 */
	private View view;

	public CameraDialog(Context context, OnClickListener listener, View view) {
		super(context);
		this.context = context;
		this.listener = listener;
		this.view = view;
		informationFlowHelper = InformationCacheFlowHelper.create(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_camera);
		setCanceledOnTouchOutside(false);//设置点击周围不让关闭弹窗
		setCancelable(false);//设置按返回键不让关闭弹窗
		// 设置弹窗背景为透明
		getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
		//设置弹窗的对应旁边全屏的距离，number大于0就是需要到旁边的距离，小于0就是占满全屏
		getWindow().setLayout(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// Must come after setContentView, because initView looks up views in the inflated layout
		// and would get null before it.
		initView();

		// Runs after initView, so the buttons and ad frame are already wired when the ad objects
		// are set up.
		mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
		TTAdManagerHolder.get().requestPermissionIfNecessary(context);
	}

	/** 腾讯广告流型广告 */
	public void showTencentInfoAllFlow(FrameLayout adLayout, Context context) {
		// FULL_WIDTH with AUTO_HEIGHT makes the ad span the container and take its height from its
		// content.
		NativeExpressAD nativeExpressAD = new NativeExpressAD(context,
				new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
				Constants.TENCENT_APP_ID, Constants.TENCENT_INFO_FLOW_ID_ALL,
				new NativeExpressAD.NativeExpressADListener() {
					@Override
					public void onNoAD(AdError adError) {
						Log.e(TAG, "tencent NoAD" + " : code " +
								adError.getErrorCode() + " " +
								"message = " + adError.getErrorMsg());
					}

					@Override
					public void onADLoaded(List<NativeExpressADView> adList) {
						Log.e(TAG, "tencent onADLoaded = " + adList.size());

						// With nothing loaded, the frame's visibility and children are left as
						// they were.
						if (adList == null || adList.size() <= 0) {
							return;
						}
						adLayout.setVisibility(View.VISIBLE);

						// 渲染广告视图
						NativeExpressADView view = adList.get(0);
						// Clearing first keeps the frame at one ad even when ads load more than
						// once.
						adLayout.removeAllViews();

						// The ad is rendered before it is added, and the render result arrives in
						// onRenderSuccess or onRenderFail.
						view.render();
						// 把广告视图添加到容器里
						adLayout.addView(view);
					}

					@Override
					public void onRenderFail(NativeExpressADView nativeExpressADView) {
						Log.e(TAG, "tencent onRenderFail");
					}

					@Override
					public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
						Log.e(TAG, "tencent onRenderSuccess");
					}

					@Override
					public void onADExposure(NativeExpressADView nativeExpressADView) {
						Log.e(TAG, "tencent onADExposure");
					}

					@Override
					public void onADClicked(NativeExpressADView nativeExpressADView) {
						Log.e(TAG, "tencent onADClicked");
					}

					@Override
					public void onADClosed(NativeExpressADView nativeExpressADView) {
						Log.e(TAG, "tencent onADClosed");
					}

					@Override
					public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
						Log.e(TAG, "tencent onADLeftApplication");
					}

					@Override
					public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
						Log.e(TAG, "tencent onADOpenOverlay");
					}

					@Override
					public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
						Log.e(TAG, "tencent onADCloseOverlay");
					}
				});

		// Video ads start on their own and stay muted.
		nativeExpressAD.setVideoOption(new VideoOption.Builder()
				.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS) // 自动播放策略
				.setAutoPlayMuted(true) // 自动播放时为静音
				.build()); // 传入 VideoOption

		// A count of 1 matches the code above, which uses only the first list entry.
		nativeExpressAD.loadAD(1); // 加载 1 条广告
	}

	private void initView() {
		mADLayout = findViewById(R.id.dialog_camera_frame);
		mBtYes = findViewById(R.id.dialog_camera_yes);
		mBtNo = findViewById(R.id.dialog_camera_no);

		/** 广告 */
		if (view != null) {
			// Runs only when a view was given; a View can have just one parent, so the caller's
			// view must not already be attached elsewhere.
			mADLayout.removeAllViews();
			mADLayout.addView(view);
			mADLayout.setVisibility(View.VISIBLE);
		}
		mBtYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The listener runs before dismiss, so its code still sees the dialog on
					// screen.
					listener.onClick();
				}
				dismiss();
			}
		});

		mBtNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}


	/**
	 * Closes the dialog and opens RewardVideoActivity.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
		Intent intent = new Intent(context, RewardVideoActivity.class);
		// Needed because the stored Context may not be an Activity, and starting an activity from
		// a non-Activity context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}


	/** 广告，销毁移除广告 */
	@Override
	protected void onStop() {
		super.onStop();
		informationFlowHelper.destroy();
		// Width in pixels; with its dp value the next line subtracts 20 twice.
		int width = Tool.getScreenWidth(context);
		// For example, if px2dip gives 360, adWidth is 360 - 20 - 20 = 320.
		int adWidth = Tool.px2dip(context, width) - 20 - 20;
		// Uses a new helper from create, not the one just destroyed, to load the cached ad with
		// this width and 0 as the second argument.
		InformationCacheFlowHelper.create(context).loadCacheInformationFlowAd(adWidth, 0);
	}

	/**
	 * Callback fired when the user confirms with the yes button.
	 */
	public interface OnClickListener {

		void onClick();
	}
}
