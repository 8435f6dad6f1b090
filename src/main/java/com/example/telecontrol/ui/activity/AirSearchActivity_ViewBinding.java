/*
 * Binds AirSearchActivity's two lists, search row and title bar by id, and routes taps on the
 * search row through a debouncing listener to the activity's onClick. unbind clears those four
 * fields, removes that listener and may be called only once.
 */
package com.example.telecontrol.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.telecontrol.R;
import com.hjq.bar.TitleBar;

public class AirSearchActivity_ViewBinding implements Unbinder {
  private AirSearchActivity target;

  private View searchClickView;

  /**
   * Uses the decor view, so ids are found anywhere in the activity's window.
   */
  public AirSearchActivity_ViewBinding(AirSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirSearchActivity_ViewBinding(final AirSearchActivity target, View source) {
    this.target = target;

    View view;
    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hotRv, "field 'hotRv'", RecyclerView.class);
    target.brandRv = Utils.findRequiredViewAsType(source, R.id.brandRv, "field 'brandRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AirSearchActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRv = null;
    target.brandRv = null;
    target.searchTv = null;
    target.title = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
