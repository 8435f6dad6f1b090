/*
 * Connects TvActivity's @BindView fields and its @OnClick handler to the views under a given root,
 * by default the window's decor view. Each lookup fails if the id is missing or the view has the
 * wrong type. llPower is looked up once, stored in its field and given the click listener. unbind
 * nulls every field, removes that listener and throws if run twice.
 */
package com.example.telecontrol.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.telecontrol.R;
import com.hjq.bar.TitleBar;

public class TvActivity_ViewBinding implements Unbinder {
  private TvActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the activity's field is
   * cleared.
   */
  private View llPowerClickView;

  @UiThread
  public TvActivity_ViewBinding(TvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvActivity_ViewBinding(final TvActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llPower, "field 'llPower' and method 'onClick'");
    target.llPower = Utils.castView(view, R.id.llPower, "field 'llPower'", LinearLayout.class);
    llPowerClickView = view;
    // DebouncingOnClickListener filters clicks arriving in very quick succession, so a fast double
    // tap does not run onClick and toggle isopen twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.llMi = Utils.findRequiredViewAsType(source, R.id.llMi, "field 'llMi'", ConstraintLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", ConstraintLayout.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.llHome, "field 'llHome'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.homeView = Utils.findRequiredViewAsType(source, R.id.homeView, "field 'homeView'", TextView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above instead of clearing
    // again.
    this.target = null;

    target.llPower = null;
    target.llMi = null;
    target.llTop = null;
    target.llHome = null;
    target.llMenu = null;
    target.llBack = null;
    target.homeView = null;
    target.menuView = null;
    target.backView = null;
    target.title = null;

    // Removing the listener drops the view's reference back to the activity, which the listener
    // holds through target.
    llPowerClickView.setOnClickListener(null);
    llPowerClickView = null;
  }
}
