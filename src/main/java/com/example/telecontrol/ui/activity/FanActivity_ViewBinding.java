/*
 * Binds the eight fields of FanActivity and wires three click targets: llSpeed and llTurn both
 * call onViewClick with the clicked view, and llPower calls onClick. Listeners are ButterKnife's
 * DebouncingOnClickListener, which drops a click arriving while an earlier one is still being
 * handled. The tapped views are also kept in private fields so unbind() can detach their listeners
 * after clearing the activity's fields.
 */
package com.example.telecontrol.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.telecontrol.R;
import com.hjq.bar.TitleBar;

public class FanActivity_ViewBinding implements Unbinder {
  private FanActivity target;

  private View llSpeedClickView;

  private View llTurnClickView;

  private View llPowerClickView;

  public FanActivity_ViewBinding(FanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FanActivity_ViewBinding(final FanActivity target, View source) {
    this.target = target;

    View view;
    target.fanIv = Utils.findRequiredViewAsType(source, R.id.fanIv, "field 'fanIv'", ImageView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    target.speedView = Utils.findRequiredViewAsType(source, R.id.speedView, "field 'speedView'", TextView.class);
    target.turnView = Utils.findRequiredViewAsType(source, R.id.turnView, "field 'turnView'", TextView.class);
    // The same looked-up view serves as the field, through castView, and as the click source, so
    // both refer to one object.
    view = Utils.findRequiredView(source, R.id.llSpeed, "field 'llSpeed' and method 'onViewClick'");
    target.llSpeed = Utils.castView(view, R.id.llSpeed, "field 'llSpeed'", LinearLayout.class);
    llSpeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTurn, "field 'llTurn' and method 'onViewClick'");
    target.llTurn = Utils.castView(view, R.id.llTurn, "field 'llTurn'", LinearLayout.class);
    llTurnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPower, "field 'llPower' and method 'onClick'");
    target.llPower = Utils.castView(view, R.id.llPower, "field 'llPower'", LinearLayout.class);
    llPowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the view is dropped here.
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  public void unbind() {
    FanActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanIv = null;
    target.speedTv = null;
    target.speedView = null;
    target.turnView = null;
    target.llSpeed = null;
    target.llTurn = null;
    target.llPower = null;
    target.title = null;

    // Listeners are detached so the removed anonymous classes no longer hold the activity through
    // the views.
    llSpeedClickView.setOnClickListener(null);
    llSpeedClickView = null;
    llTurnClickView.setOnClickListener(null);
    llTurnClickView = null;
    llPowerClickView.setOnClickListener(null);
    llPowerClickView = null;
  }
}
