/*
 * Stand-in for the Tencent ad SDK, which is not served: only the members that the app calls.
 */
package com.qq.e.ads.nativ;

/** An ad's size. The stand-in's placeholder fills the place it is put in, so it keeps none of it. */
public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
