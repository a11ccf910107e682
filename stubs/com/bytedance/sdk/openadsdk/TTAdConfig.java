/*
 * Stand-in for the Pangolin ad SDK, which is not served: only the members that the app calls.
 */
package com.bytedance.sdk.openadsdk;

/**
 * The app's ids for the SDK. The stand-in serves placeholder ads whatever they are, so it keeps
 * none of them.
 */
public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
