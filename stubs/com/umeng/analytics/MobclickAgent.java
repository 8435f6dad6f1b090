// Stand-in for the analytics SDK's event agent (the analytics service is not rebuilt): only logs the calls.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onResume(Context context) {
        Log.d("MobclickAgent", "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "onPause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("MobclickAgent", "onEvent " + eventId + " " + label);
    }
}
