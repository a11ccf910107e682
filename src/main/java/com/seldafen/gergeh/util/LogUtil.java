/*
 * Writes messages to Logcat under the "out" tag, but only while isPrint is true.
 */
package com.seldafen.gergeh.util;

import android.util.Log;

/**
 * name:打印工具类
 */
public class LogUtil {

    /**
     * False, so log does nothing and never calls toString on content.
     */
    private static boolean isPrint = false;

    /**
     *  判断是否打印内容
     */
    public static void log(Object content){
        if (isPrint){
            Log.w("out", content.toString());
        }

    }
}
