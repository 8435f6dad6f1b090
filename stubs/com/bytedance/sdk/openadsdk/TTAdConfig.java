// Stand-in for the ad SDK's configuration (the ad service is not rebuilt): keeps the app id and name it logs.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String appId;
    String appName;

    TTAdConfig() {
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * These setters ignore their arguments, unlike the SDK's builder, which keeps each one;
         * only appId and appName are stored here.
         */
        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder asyncInit(boolean async) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
