package com.example.telecontrol.util;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

/**
 * Interstitial ads shown between an action and what follows it.
 */
public class AdUtil {
    private static TTAdNative mTTAdNative;
    private static TTInteractionAd mInteractionAd;

    public interface AdActionInterface {
        boolean onNext();
    }

    public static void initAd(Context context) {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * Destroys the ad that was last shown, so it does not outlive its screen.
     */
    public static void onDestroy() {
        if (mInteractionAd != null) {
            mInteractionAd.destroy();
            mInteractionAd = null;
        }
    }

    /**
     * Callers come from OkHttp's threads, so the work moves to the activity's UI thread. With show
     * true an interstitial ad is requested and next runs once it closes or fails to load; with show
     * false next runs at once.
     */
    public static void dealShowAd(final boolean show, final AdActionInterface next, final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!show) {
                    next.onNext();
                    return;
                }
                mTTAdNative.loadInteractionAd(new AdSlot.Builder()
                        .setCodeId("YOUR_INTERACTION_CODE_ID")
                        .setImageAcceptedSize(600, 600)
                        .build(), new TTAdNative.InteractionAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        next.onNext();
                    }

                    @Override
                    public void onInteractionAdLoad(TTInteractionAd ad) {
                        mInteractionAd = ad;
                        ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                            @Override
                            public void onAdDismiss() {
                                next.onNext();
                            }
                        });
                        ad.showInteractionAd(activity);
                    }
                });
            }
        });
    }
}
