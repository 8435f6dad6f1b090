// Stand-in for the ad SDK's ad loader (the ad service is not rebuilt): every request answers "no ad" at once.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTAdNative {

    private static final int NO_AD = 20001;
    private static final String NO_AD_MESSAGE = "no ad";

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    TTAdNative() {
    }

    /**
     * Calls onError at once on the caller's thread; the real SDK loads asynchronously and can
     * report onSplashAdLoad or onTimeout.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMillis) {
        Log.d("TTAdSdk", "loadSplashAd codeId=" + adSlot.codeId + " timeout=" + timeoutMillis
                + " -> onError " + NO_AD + " " + NO_AD_MESSAGE);
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        Log.d("TTAdSdk", "loadInteractionAd codeId=" + adSlot.codeId
                + " -> onError " + NO_AD + " " + NO_AD_MESSAGE);
        listener.onError(NO_AD, NO_AD_MESSAGE);
    }
}
