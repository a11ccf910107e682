/*
 * Home screen that routes taps to the three ClassActivity sets, MoreActivity, SettingActivity and
 * the saved drawings in CameraActivity. On creation it shows the user policy dialog while the
 * first-start flag is unset, wires the buttons and begins loading a cached feed ad. That ad is
 * reused by the double-Back exit flow in onKeyUp, which embeds it in the exit dialog when one has
 * loaded and falls back to a plain dialog otherwise.
 */
package com.seldafen.gergeh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.dialog.UserPolicyDialog;
import com.seldafen.gergeh.ad.helper.InformationCacheFlowHelper;
import com.seldafen.gergeh.ad.util.Constants;
import com.seldafen.gergeh.ad.util.Logger;
import com.seldafen.gergeh.ad.util.SharedPreUtils;
import com.seldafen.gergeh.ad.util.Tool;
import com.seldafen.gergeh.util.ExitDialog;

public class Main2Activity extends AppCompatActivity implements View.OnClickListener{

    private ImageView mIv_more;
    private ImageView mIv_xinshou;
    private ImageView mIv_gaoshou;
    private ImageView mIv_shenlai;
    private TextView mSettings;
    private ImageView main_camera;
    /**
     * Time in milliseconds of the last Back press that showed the exit hint; it starts at zero, so
     * the first press always takes the hint branch.
     */
    private long firstTime = 0;

    private InformationCacheFlowHelper mInformationCacheFlowHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        showUserAndPolicyDialog();
        initView();
        camera();
    }

    public void camera() {
        main_camera = findViewById(R.id.main_camera);
        main_camera.setOnClickListener(view -> {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivity(intent);
        });
    }

    public void initView() {
        mIv_xinshou = findViewById(R.id.iv_newhand);
        mIv_gaoshou = findViewById(R.id.iv_gaoshou);
        mIv_shenlai = findViewById(R.id.iv_shenlai);
        mIv_more = findViewById(R.id.iv_more);
        mSettings = findViewById(R.id.settings);
        mIv_xinshou.setOnClickListener(this);
        mIv_gaoshou.setOnClickListener(this);
        mIv_shenlai.setOnClickListener(this);
        mIv_more.setOnClickListener(this);
        mSettings.setOnClickListener(this);

        // Ad width in dp: the screen width converted by Tool.px2dip, minus 40, the same as in
        // CameraActivity.
        int width = Tool.px2dip(this, Tool.getScreenWidth(this))-40;
        mInformationCacheFlowHelper = InformationCacheFlowHelper.create(this);
        mInformationCacheFlowHelper.loadCacheInformationFlowAd(width, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_newhand:
                Intent newHand = new Intent(this, ClassActivity.class);
                // These flg values must match ClassActivity: 0 xinshou, 1 gaoshou, 2 shenlai.
                newHand.putExtra("flg", 0);
                this.startActivity(newHand);
                break;
            case R.id.iv_gaoshou:
                Intent gaoShou = new Intent(this, ClassActivity.class);
                gaoShou.putExtra("flg", 1);
                this.startActivity(gaoShou);
                break;
            case R.id.iv_shenlai:
                Intent shenLai = new Intent(this, ClassActivity.class);
                shenLai.putExtra("flg", 2);
                this.startActivity(shenLai);
                break;
            case R.id.iv_more:
                this.startActivity(new Intent(this, MoreActivity.class));
                break;
            case R.id.settings:
                this.startActivity(new Intent(this, SettingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 启动用户政策、隐私协议
     */
    public void showUserAndPolicyDialog() {
        // A missing key reads as false, so the dialog appears on every launch until true is stored
        // under Constants.IS_FIRST_START; nothing in this class writes that key.
        boolean isFirstStartApp = SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false);
        if (!isFirstStartApp) {
            // The dismiss callback is left empty, so closing the dialog triggers nothing here.
            UserPolicyDialog userPolicyDialog = new UserPolicyDialog(this, new UserPolicyDialog.OnDialogDismissListener() {
                @Override
                public void displayAd() {
                }
            });
            userPolicyDialog.show();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        final Main2Activity activity = Main2Activity.this;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime=System.currentTimeMillis();
            // Example: a press at t=10000 ms shows the hint and stores 10000; a press at 11500 is
            // 1500 ms later and opens the exit dialog, while one at 12500 is 2500 ms later and
            // shows the hint again. A gap of exactly 2000 ms counts as the second press.
            if(secondTime-firstTime>2000){
                Toast.makeText(activity,"再按一次退出程序",Toast.LENGTH_SHORT).show();
                firstTime=secondTime;
                // Returning true consumes Back so the default handling does not finish the
                // activity.
                return true;
            }else{
                TTNativeExpressAd cacheExpressTTAd = mInformationCacheFlowHelper.getCacheExpressTTAd();
                if (null != cacheExpressTTAd) {
                    Logger.outPut("sss", "cacheExpressTTAd != null");
                    mInformationCacheFlowHelper.render(cacheExpressTTAd, new InformationCacheFlowHelper.OnDialogShowListener() {
                        @Override
                        public void onDialogShow(View cacheFlowView) {
                            new ExitDialog(activity, new ExitDialog.OnClickListener() {
                                @Override
                                public void onClick() {
                                    // Ends the whole process, not just this activity.
                                    System.exit(0);
                                }
                            },cacheFlowView).show();
                        }
                    });
                }else {
                    new ExitDialog(activity, new ExitDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            System.exit(0);
                        }
                    },null).show();
                }
                // Consumed here too, so Back only leaves through the dialog's confirm button.
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
