/*
 * Starts the Pangolin SDK, guarded by a static flag so that repeated init calls configure it once,
 * using the app id and the app's own name. The ad helpers then reach the SDK's manager through
 * get.
 */
package com.seldafen.gergeh.ad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.seldafen.gergeh.R;
import com.seldafen.gergeh.ad.util.Constants;

/**
 * 穿山甲: starts the SDK once, from the Application, and hands its TTAdManager out.
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    /**
     * get does not check sInit. The helpers call it after MyApplication.onCreate has already run
     * init.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(Constants.PANGOLIN_APP_ID)
                    .appName(context.getString(R.string.app_name))
                    .build());
            sInit = true;
        }
    }
}
