package com.example.telecontrol.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.telecontrol.Constant;

/**
 * Stored strings, such as FIRST_OPEN. A key that was never saved reads as Constant.defValue.
 */
public class DataKeeper {

    public static String getStringKey(Context context, String key) {
        return getPreferences(context).getString(key, Constant.defValue);
    }

    public static void save(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }
}
