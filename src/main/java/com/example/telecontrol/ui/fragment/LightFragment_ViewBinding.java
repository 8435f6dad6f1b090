/*
 * Connects LightFragment to its layout. The constructor looks up the flash icon, the container,
 * the two light images and the power text by id, stores them in the fragment's fields, and routes
 * debounced taps on the flash icon to onFlash. unbind clears every field, detaches the click
 * listener, and throws if called a second time.
 */
package com.example.telecontrol.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.telecontrol.R;

public class LightFragment_ViewBinding implements Unbinder {
  private LightFragment target;

  /**
   * Kept so that unbind can remove the click listener after target.flash has been set to null.
   */
  private View flashView;

  public LightFragment_ViewBinding(final LightFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the required lookup throws an exception naming the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.flash, "field 'flash' and method 'onFlash'");
    target.flash = Utils.castView(view, R.id.flash, "field 'flash'", ImageView.class);
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlash();
      }
    });
    target.llLight = Utils.findRequiredViewAsType(source, R.id.llLight, "field 'llLight'", ConstraintLayout.class);
    target.lightIv = Utils.findRequiredViewAsType(source, R.id.lightIv, "field 'lightIv'", ImageView.class);
    target.powerTv = Utils.findRequiredViewAsType(source, R.id.powerTv, "field 'powerTv'", TextView.class);
    target.lightImageView = Utils.findRequiredViewAsType(source, R.id.lightImageView, "field 'lightImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flash = null;
    target.llLight = null;
    target.lightIv = null;
    target.powerTv = null;
    target.lightImageView = null;

    flashView.setOnClickListener(null);
    flashView = null;
  }
}
