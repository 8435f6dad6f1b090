/*
 * Binds HistroyActivity's history RecyclerView and empty-state layout from an inflated view
 * hierarchy into the activity's fields, and clears them again on unbind.
 */
package com.example.telecontrol.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.telecontrol.R;

public class HistroyActivity_ViewBinding implements Unbinder {
  private HistroyActivity target;

  @UiThread
  public HistroyActivity_ViewBinding(HistroyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistroyActivity_ViewBinding(HistroyActivity target, View source) {
    this.target = target;

    target.histroyRv = Utils.findRequiredViewAsType(source, R.id.histroyRv, "field 'histroyRv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistroyActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.histroyRv = null;
    target.llEmpty = null;
  }
}
