// Stand-in for the ad SDK's configuration (the ad service is not rebuilt): only keeps the values given.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String appId;
    boolean useTextureView;
    String appName;
    int titleBarTheme;
    boolean allowShowNotify;
    int[] directDownloadNetworkType;
    boolean supportMultiProcess;
    boolean asyncInit;

    TTAdConfig() {
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            config.useTextureView = useTextureView;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            config.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder asyncInit(boolean async) {
            config.asyncInit = async;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
