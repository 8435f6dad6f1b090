/*
 * Binding for MineFragment. The constructor finds the two switches and the feedback TextView in
 * the inflated view and assigns them to the fragment's fields. unbind clears those fields and
 * drops the target.
 */
package com.example.telecontrol.ui.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.telecontrol.R;

/**
 * Binds the two switches and the feedback row of MineFragment; its listeners are set in initView.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.vibratorSwitch = Utils.findRequiredViewAsType(source, R.id.vibratorSwitch, "field 'vibratorSwitch'", Switch.class);
    target.voiceSwitch = Utils.findRequiredViewAsType(source, R.id.voiceSwitch, "field 'voiceSwitch'", Switch.class);
    target.feedbackTv = Utils.findRequiredViewAsType(source, R.id.feedbackTv, "field 'feedbackTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vibratorSwitch = null;
    target.voiceSwitch = null;
    target.feedbackTv = null;
  }
}
