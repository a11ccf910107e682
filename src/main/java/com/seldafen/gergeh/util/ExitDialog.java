/*
 * Shows a full-screen exit confirmation dialog with yes and no buttons and an optional ad view
 * supplied by the caller. onCreate sets the layout and then runs initView, which routes both
 * buttons to this class's onClick and puts the ad view into the fl_ad frame. Yes notifies the
 * caller's OnClickListener before dismissing; no only dismisses. On stop, the ad helper is
 * destroyed and a new helper loads a cached information-flow ad sized to the screen.
 */
package com.seldafen.gergeh.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.helper.InformationCacheFlowHelper;
import com.seldafen.gergeh.ad.util.Tool;

public class ExitDialog extends Dialog implements View.OnClickListener {

	private String TAG = "ExitDialog";

	private OnClickListener listener;
	private Context context;

	/* 广告部分 */
	private FrameLayout mADLayout;
	private final InformationCacheFlowHelper informationFlowHelper;
	private View view;

	/* 收到消息时回调监听并清空消息 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (listener != null) {
				listener.onClick();
			}
			// Passing null drops every pending message and callback, so a burst of queued messages
			// leads to a single listener call.
			mHandler.removeCallbacksAndMessages(null);
		}
	};

	public ExitDialog(@NonNull Context context, OnClickListener listener, View view) {
		super(context);
		this.listener = listener;
		this.context = context;
		this.view = view;
		// Made here so onStop always has a helper to destroy.
		informationFlowHelper = InformationCacheFlowHelper.create(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exit);
		setCanceledOnTouchOutside(true);//设置点击周围可关闭弹窗
		setCancelable(false);//设置按返回键不让关闭弹窗
		// 设置弹窗背景为透明
		getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
		//设置弹窗的对应旁边全屏的距离，number大于0就是需要到旁边的距离，小于0就是占满全屏
		getWindow().setLayout(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		// initView needs the layout set just above, or findViewById returns null.
		initView();
	}

	private void initView() {
		/** 广告 */
		mADLayout = findViewById(R.id.fl_ad);

		// Both buttons go to onClick, which tells them apart by view id.
		findViewById(R.id.btn_yes).setOnClickListener(this);
		findViewById(R.id.btn_no).setOnClickListener(this);

		/** 广告 */
		if (view != null) {
			mADLayout.removeAllViews();
			mADLayout.addView(view);
			mADLayout.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onClick(View v) {
		// Ids other than the two buttons fall through and do nothing.
		switch (v.getId()) {
			case R.id.btn_yes:
				if (listener != null) {
					// Called before dismiss, so the listener runs while the dialog still shows.
					listener.onClick();
				}
				dismiss();


				break;
			case R.id.btn_no:
				// 取消
				dismiss();
				break;
		}
	}


	/** 广告，销毁移除广告 */
	@Override
	protected void onStop() {
		super.onStop();
		informationFlowHelper.destroy();
		int width = Tool.getScreenWidth(context);
		// For example, a px2dip result of 360 gives 360 - 20 - 20 = 320.
		int adWidth = Tool.px2dip(context, width) - 20 - 20;
		// A fresh helper from create does the loading, because the field's helper was destroyed
		// above.
		InformationCacheFlowHelper.create(context).loadCacheInformationFlowAd(adWidth, 0);
	}


	public interface OnClickListener {

		void onClick();
	}
}
