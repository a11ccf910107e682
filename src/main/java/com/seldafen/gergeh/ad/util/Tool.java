/*
 * Small helpers: pixel and screen-size values derived from display metrics, plus int values read
 * from and written to SharedPreUtils.
 */
package com.seldafen.gergeh.ad.util;

import android.content.Context;

public class Tool {

    /** 像素转dp */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest whole number. For example, 75 px at density 2.0 gives
        // 37.5 + 0.5 = 38 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /** 屏幕宽度，单位像素 */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** An int kept in SharedPreUtils; 0 until one is set. */
    public static int getShareValue(String key) {
        return SharedPreUtils.getInstance().getInt(key, 0);
    }

    public static void setShareValue(String key, int value) {
        SharedPreUtils.getInstance().putInt(key, value);
    }
}
