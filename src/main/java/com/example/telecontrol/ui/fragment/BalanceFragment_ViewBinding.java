/*
 * Connects BalanceFragment to its inflated layout. The constructor looks up the two text fields
 * and two buttons by id, stores them in the fragment's fields, and routes startTv clicks to
 * onStartClick and resetTv clicks to onClick through debouncing listeners. unbind reverses this
 * and may be called only once.
 */
package com.example.telecontrol.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.telecontrol.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  /**
   * Kept so that unbind can detach the listeners even after the fragment's fields are cleared.
   */
  private View startTvView;
  private View resetTvView;

  public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
    this.target = target;

    View view;
    target.height_edittext = Utils.findRequiredViewAsType(source, R.id.height_edittext, "field 'height_edittext'", EditText.class);
    target.weight_edittext = Utils.findRequiredViewAsType(source, R.id.weight_edittext, "field 'weight_edittext'", EditText.class);
    // If the id is missing from the layout, findRequiredView throws an exception naming the field
    // and the method, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.startTv, "field 'startTv' and method 'onStartClick'");
    target.startTv = Utils.castView(view, R.id.startTv, "field 'startTv'", TextView.class);
    startTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetTv, "field 'resetTv' and method 'onClick'");
    target.resetTv = Utils.castView(view, R.id.resetTv, "field 'resetTv'", TextView.class);
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.height_edittext = null;
    target.weight_edittext = null;
    target.startTv = null;
    target.resetTv = null;

    startTvView.setOnClickListener(null);
    startTvView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
  }
}
