package com.example.telecontrol.util;

import android.content.Context;

import com.example.telecontrol.R;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fetches the per-channel ad flag table from the address in R.string.ad_flag_url.
 */
public class GetShowAdFlagUtil {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Asynchronous: the callback runs on one of OkHttp's threads.
     */
    public static void getFlag(Context context, Callback callback) {
        Request request = new Request.Builder().url(context.getString(R.string.ad_flag_url)).build();
        client.newCall(request).enqueue(callback);
    }
}
