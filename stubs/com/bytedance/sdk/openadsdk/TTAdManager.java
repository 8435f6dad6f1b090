// Stand-in for the ad SDK's manager (the ad service is not rebuilt): hands out an ad loader that finds no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
