/*
 * Two helpers that change an activity's status bar. Each one ORs its bits into the current system
 * UI visibility, so flags set earlier are kept.
 */
package com.example.telecontrol.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyStatusBarUtil {

    /**
     * Draws the screen behind a transparent status bar.
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE keeps
        // the insets the same when the bars change.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Dark status bar icons, for a light screen.
     */
    public static void lightStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // LIGHT_STATUS_BAR switches the status bar icons to a dark color.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
