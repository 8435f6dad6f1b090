/*
 * Binds AssetsActivity's title bar and text view by id and clears them in unbind, which throws if
 * called twice; there are no listeners to remove.
 */
package com.example.telecontrol.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.telecontrol.R;
import com.hjq.bar.TitleBar;

public class AssetsActivity_ViewBinding implements Unbinder {
  private AssetsActivity target;

  /**
   * Searches the decor view, so both ids must exist in the activity's window.
   */
  public AssetsActivity_ViewBinding(AssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssetsActivity_ViewBinding(AssetsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.assetsTv = Utils.findRequiredViewAsType(source, R.id.assetsTv, "field 'assetsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.assetsTv = null;
  }
}
