/*
 * Stand-in for the Pangolin ad SDK, which is not served: only the members that the app calls.
 */
package com.bytedance.sdk.openadsdk;

/**
 * What a load asks for. The stand-in answers every request with one placeholder ad, so it keeps
 * none of it.
 */
public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
