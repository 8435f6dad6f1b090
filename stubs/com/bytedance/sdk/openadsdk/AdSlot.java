// Stand-in for the ad SDK's ad request description (the ad service is not rebuilt): a code id and a size.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    String codeId;

    AdSlot() {
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
