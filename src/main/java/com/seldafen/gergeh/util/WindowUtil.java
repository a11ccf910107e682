package com.seldafen.gergeh.util;

import android.content.Context;

/**
 * name:屏幕适配工具类
 */
public class WindowUtil {

    /** The layouts are designed for a screen 1280 px high. */
    private static final int DESIGN_HEIGHT = 1280;

    /** Scales a value from the 1280 px high design to this screen's height. */
    public static int getHeightScaleValue(Context context, int value) {
        return value * context.getResources().getDisplayMetrics().heightPixels / DESIGN_HEIGHT;
    }
}
