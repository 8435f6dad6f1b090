// Stand-in for the analytics SDK's setup (the analytics service is not rebuilt): only logs the call.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init deviceType=" + deviceType + " pushSecret=" + pushSecret);
    }
}
