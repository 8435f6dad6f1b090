/*
 * Binds SearchActivity's search field, brand list, empty-state layout and title bar by id when
 * built, and nulls them on unbind.
 */
package com.example.telecontrol.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.telecontrol.R;
import com.hjq.bar.TitleBar;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The field name differs from the layout id: the view with id search_edittext goes into
    // brand_edittext.
    target.brand_edittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'brand_edittext'", EditText.class);
    target.brandRv = Utils.findRequiredViewAsType(source, R.id.brandRv, "field 'brandRv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brand_edittext = null;
    target.brandRv = null;
    target.llEmpty = null;
    target.title = null;
  }
}
