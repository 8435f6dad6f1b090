package com.example.telecontrol;

import android.app.Application;

import com.example.telecontrol.util.SharedPreferencesHelper;

/**
 * Sets up the app-wide settings store before any screen reads it.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesHelper.init(this);
    }
}
