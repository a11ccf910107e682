/*
 * Offers to play an ImageItem behind a reward video ad. The yes button checks connectivity through
 * isNetworkConnected. With a network, it starts PlayActivity with the item under the "item" extra
 * and loads a reward video from one of two providers. It picks the provider by the shared value
 * "Video" and then flips that value to the other provider. Without a network it only shows a short
 * toast, and both buttons end by dismissing the dialog.
 */
package com.seldafen.gergeh.ad.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.seldafen.gergeh.R;
import com.seldafen.gergeh.activity.PlayActivity;
import com.seldafen.gergeh.ad.helper.RewardVideoHelper;
import com.seldafen.gergeh.bean.ImageItem;

public class SeemovieDialog extends Dialog {
    /**
     * Holds the application context of the passed activity, used by the network check and the
     * toast; the activity field is used to start PlayActivity and load ads.
     */
    private Context context;
    private Activity activity;
    private Button mSeemovie_no, mSeemovie_yes;
    private ImageItem item;
    public SeemovieDialog( @NonNull Activity activity,ImageItem item) {
        super(activity);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.item = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seemovie);
        setCanceledOnTouchOutside(true);
        // Applied last, setCancelable(false) keeps the back key from cancelling, so the two
        // buttons are the way out.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    public void initView() {
        mSeemovie_yes = findViewById(R.id.dialog_seemovie_yes);
        mSeemovie_no = findViewById(R.id.dialog_seemovie_no);
        mSeemovie_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected(context)) {
                    // Alternate between the two ad networks on each play
                    if (Tool.getShareValue("Video") == Constants.PANGOLIN) {

                        Logger.outPut("Debug", "穿山甲");
                        // In this branch PlayActivity starts before the ad load begins; the
                        // Tencent branch loads the ad first and then starts it.
                        Intent intent = new Intent(activity, PlayActivity.class);
                        intent.putExtra("item", item);
                        activity.startActivity(intent);
                        RewardVideoHelper.create(getContext()).loadRewardVideoPangolin(activity);
                        Tool.setShareValue("Video", Constants.TENCENT);

                    } else {
                        Logger.outPut("Debug", "腾讯");
                        RewardVideoHelper.create(getContext()).loadRewardVideoTencent(activity);
                        Tool.setShareValue("Video", Constants.PANGOLIN);
                        Intent intent = new Intent();
                        intent.putExtra("item",item);
                        intent.setClass(activity, PlayActivity.class);
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(SeemovieDialog.this.context, "请检查您的网络状态！", Toast.LENGTH_SHORT).show();
                }
                // Reached on both the online and offline paths, so the dialog closes even when
                // nothing was played.
                dismiss();
            }
        });
        mSeemovie_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise returns
     * whether the active network reports itself available.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

}
