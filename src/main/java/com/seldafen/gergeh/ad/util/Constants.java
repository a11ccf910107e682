package com.seldafen.gergeh.ad.util;

import android.os.Environment;

public class Constants {

    /**
     * External storage with a trailing "/", the same root that FileUtils saves drawings under.
     */
    public static final String SDPATH = Environment.getExternalStorageDirectory() + "/";

    /** Stored as true once the user has agreed to the user agreement and privacy statement. */
    public static final String IS_FIRST_START = "is_first_start";

    /** The two ad networks, as stored by Tool.setShareValue to take turns. */
    public static final int PANGOLIN = 1;
    public static final int TENCENT = 2;

    /** 穿山甲 */
    public static final String PANGOLIN_APP_ID = "YOUR_PANGOLIN_APP_ID";
    public static final String PANGOLIN_INFO_FLOW_ID_ALL = "YOUR_PANGOLIN_INFO_FLOW_ID";
    public static final String PANGOLIN_SCREEN_ID = "YOUR_PANGOLIN_SCREEN_ID";
    public static final String PANGOLIN_REWARD_VIDEO_ID = "YOUR_PANGOLIN_REWARD_VIDEO_ID";

    /** 腾讯 */
    public static final String TENCENT_APP_ID = "1110200800";
    public static final String TENCENT_INFO_FLOW_ID_ALL = "YOUR_TENCENT_INFO_FLOW_ID";
    public static final String TENCENT_SCREEN_ID = "YOUR_TENCENT_SCREEN_ID";
    public static final String TENCENT_REWARD_VIDEO_ID = "YOUR_TENCENT_REWARD_VIDEO_ID";
}
