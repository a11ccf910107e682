/*
 * Prepares process-wide state at start-up: it sets up the preferences store first, then the
 * Pangolin ad SDK.
 */
package com.seldafen.gergeh;

import android.app.Application;

import com.seldafen.gergeh.ad.config.TTAdManagerHolder;
import com.seldafen.gergeh.ad.util.SharedPreUtils;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreUtils.init(this);
        //穿山甲
        TTAdManagerHolder.init(this);
    }
}
