/*
 * Connects ControlFragment to its layout by looking up the three entry layouts and the history
 * text view by id and storing them in its fields. No click handlers are attached here, because
 * ControlFragment sets its own in initView. unbind nulls those fields and throws if called twice.
 */
package com.example.telecontrol.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.telecontrol.R;

public class ControlFragment_ViewBinding implements Unbinder {
  private ControlFragment target;

  public ControlFragment_ViewBinding(ControlFragment target, View source) {
    this.target = target;

    target.llAir = Utils.findRequiredViewAsType(source, R.id.llAir, "field 'llAir'", LinearLayout.class);
    target.llTv = Utils.findRequiredViewAsType(source, R.id.llTv, "field 'llTv'", LinearLayout.class);
    target.llFan = Utils.findRequiredViewAsType(source, R.id.llFan, "field 'llFan'", LinearLayout.class);
    target.llHistroy = Utils.findRequiredViewAsType(source, R.id.histroyTv, "field 'llHistroy'", TextView.class);
  }

  @Override
  public void unbind() {
    ControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAir = null;
    target.llTv = null;
    target.llFan = null;
    target.llHistroy = null;
  }
}
