/*
 * Sends every ad log line to Log.d under the caller's tag.
 */
package com.seldafen.gergeh.ad.util;

import android.util.Log;

/**
 * name:广告日志
 */
public class Logger {

    public static void outPut(String tag, String msg) {
        Log.d(tag, msg);
    }
}
