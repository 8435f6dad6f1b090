// Stand-in for the ad SDK's interstitial ad (the ad service is not rebuilt; no such ad is ever loaded).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTInteractionAd {

    void setAdInteractionListener(AdInteractionListener listener);

    void showInteractionAd(Activity activity);

    void destroy();

    interface AdInteractionListener {
        void onAdDismiss();
    }
}
