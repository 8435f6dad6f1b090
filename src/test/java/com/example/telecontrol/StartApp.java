/*
 * Robolectric test that starts SplashActivity through create, start and resume, then prints every
 * visible piece of text on the screen it shows. That screen is the newest popup window if one is
 * open, otherwise the activity's whole decor view.
 */
package com.example.telecontrol;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.telecontrol.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric, the app's host here, launches SplashActivity, and this prints what its
 * first screen shows. Run it with the flag server stand-in running (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that was made but is no longer showing falls back to the decor view, although
        // the header line still mentions it.
        View screen = popup != null && popup.isShowing() ? popup.getContentView() : splash.getWindow().getDecorView();
        System.out.println("== " + splash.getClass().getSimpleName() + (popup != null ? ", popup showing:" : ":"));
        print(screen);
    }

    private static void print(View view) {
        // A hidden or gone view hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as Button and EditText print their text too; leaf views of
        // other kinds print nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
