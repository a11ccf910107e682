/*
 * Shows a dialog with a grid of brush-size labels and passes the chosen size, as an int, to a
 * PaintSizeListener before closing. A caller-supplied view can also be placed in the dialog's
 * frame. The constructor stores the list, listener and view and creates a cache flow helper.
 * onCreate styles the window, calls initView, which fills and wires the grid, and then creates an
 * ad loader. showTencentInfoAllFlow loads one express ad into any frame it is given. onStop
 * destroys the helper and starts a cached ad load sized to the screen width.
 */
package com.seldafen.gergeh.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.config.TTAdManagerHolder;
import com.seldafen.gergeh.ad.helper.InformationCacheFlowHelper;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class XiangsuDialog extends Dialog {
  private final Context context;
  private final View view;
  private final InformationCacheFlowHelper informationFlowHelper;
  private GridView mGridView;
  private List<String> list = new ArrayList<>();
  private Activity activity;
  private String TAG = "xiangsuDialog";
  private FrameLayout mADLayout;
  private TTAdNative mTTAdNative;
  private TTNativeExpressAd mExpressTTAd;
  private boolean mExpressHasShowDownloadActive = false;


  /**
   * The list is kept by reference, so the labels initView appends also land in the caller's list.
   * The listener and view may be null.
   */
  public XiangsuDialog(@NonNull Context context, List<String>list,PaintSizeListener listener,View view) {
    super(context);
    this.context = context;
    this.list = list;
    this.listener = listener;
    this.view = view;

    informationFlowHelper = InformationCacheFlowHelper.create(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dilog_xiangsu);
    setCanceledOnTouchOutside(true);
    setCancelable(false);
    getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    initView();

    mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    TTAdManagerHolder.get().requestPermissionIfNecessary(context);
  }
  private PaintSizeListener listener;

  /**
   * Receives the number taken from the chosen label; for example, the "12像素" label yields 12.
   */
  public interface PaintSizeListener {
    void onPaintSizeSelected(int size);
  }


  public void initView(){
    mADLayout = findViewById(R.id.xiangsu_frame);
    // Each label is a number followed by the same suffix, which the click handler strips before
    // parsing.
    list.add("2像素");
    list.add("5像素");
    list.add("8像素");
    list.add("12像素");
    list.add("15像素");
    list.add("18像素");
    list.add("21像素");
    list.add("24像素");
    list.add("27像素");
    mGridView = findViewById(R.id.xiangsu_gridView);
    mGridView.setAdapter(new XiangsuAdapter(context,list));
    // The lambda's view parameter shadows the field, so the handler works only from position and
    // list.
    mGridView.setOnItemClickListener((adapterView, view, position, id) -> {
      // For example, "12像素" becomes "12", and parseInt turns that into 12. parseInt would throw on
      // any label without a pure number before the suffix.
      String val = list.get(position).replace("像素", "");
      // The callback is skipped when no listener was given, but the dialog is dismissed either
      // way.
      if (listener!= null) listener.onPaintSizeSelected(Integer.parseInt(val));
      dismiss();
    });

    // With no view, the frame is left as the layout defines it. Otherwise it is cleared, then
    // shown holding only that view.
    if (this.view != null) {
      mADLayout.removeAllViews();
      mADLayout.addView(this.view);
      mADLayout.setVisibility(View.VISIBLE);
    }


  }


  /**
   * 腾讯广告联盟  信息流
   */
  public void showTencentInfoAllFlow(FrameLayout frameLayout, Context context) {
    // Requests an ad that fills the width and wraps its height. Only onADLoaded changes the frame;
    // the other callbacks just log.
    NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), "YOUR_GDT_APP_ID", Constants.TENCENT_INFO_FLOW_ID_ALL, new NativeExpressAD.NativeExpressADListener() {

      @Override
      public void onNoAD(AdError adError) {
        Log.e(TAG, "tencent NoAD : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());
      }

      @Override
      public void onADLoaded(List<NativeExpressADView> list) {
        Log.e(TAG, "tencent onADLoaded = " + list.size());
        // A null or empty result leaves the frame unchanged.
        if (list == null || list.size() <= 0) {
          return;
        }
        // The frame is made visible and cleared, and then only the first ad is rendered and added.
        frameLayout.setVisibility(View.VISIBLE);

        final NativeExpressADView adView = list.get(0);
        frameLayout.removeAllViews();
        adView.render();
        frameLayout.addView(adView);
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
    //设置可以播放视频资源的类型
    nativeExpressAD.setVideoOption(new VideoOption.Builder()
        //设置自动播放网络条件
        .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
        // 设置自动播放是否静音
        .setAutoPlayMuted(true)
        .build());
    //加载广告
    nativeExpressAD.loadAD(1);
  }

  @Override
  protected void onStop() {
    super.onStop();

    //当不需要的时候调用销毁
    informationFlowHelper.destroy();
    // After the helper above is destroyed, a new helper starts a cached ad load. Its width is the
    // screen width in dp minus 40; for example, 360 becomes 320, and the height is 0.
    int screenWidth = Tool.getScreenWidth(context);
    int expressWidth = Tool.px2dip(context, screenWidth) - 40;
    InformationCacheFlowHelper.create(context).loadCacheInformationFlowAd(expressWidth, 0);
  }

}
