package com.example.telecontrol.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import net.sourceforge.pinyin4j.PinyinHelper;

public class MyUtils {

    /**
     * A string meta-data value of the application, such as UMENG_CHANNEL; null when it is absent.
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The upper-case pinyin initial of a Chinese character; any other character is its own
     * initial, upper-cased.
     */
    public static Character getFirstLetter(char c) {
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            c = pinyin[0].charAt(0);
        }
        return Character.toUpperCase(c);
    }
}
