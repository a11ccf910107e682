/*
 * Stand-in for the Tencent ad SDK, which is not served: only the members that the app calls.
 */
package com.qq.e.ads.cfg;

/** How a video ad plays. The stand-in's ads are still pictures, so it keeps none of it. */
public class VideoOption {

    public static final class AutoPlayPolicy {
        public static final int ALWAYS = 1;

        private AutoPlayPolicy() {
        }
    }

    public static final class Builder {

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
