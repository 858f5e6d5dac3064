/*
 * Keeps only the code id and reward name and amount; the other builder setters drop their
 * arguments, so the built slot never carries them.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for the TT (Pangle) ad SDK's AdSlot (not the real library): keeps the code id and the reward name/amount. */
public class AdSlot {
    final String codeId;
    final String rewardName;
    final int rewardAmount;

    AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.rewardName = builder.rewardName;
        this.rewardAmount = builder.rewardAmount;
    }

    public static class Builder {
        private String codeId;
        private String rewardName;
        private int rewardAmount;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
