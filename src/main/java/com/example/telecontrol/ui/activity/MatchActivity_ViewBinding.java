/*
 * Looks up MatchActivity's text views, title bar, control row and power icon by id, and routes
 * clicks on yes, no and power to its single onClick method. The three clickable views are also
 * kept here, so unbind can detach their listeners after nulling the activity's fields.
 */
package com.example.telecontrol.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.telecontrol.R;
import com.hjq.bar.TitleBar;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  /**
   * Kept only so unbind can clear the listeners set in the constructor.
   */
  private View yesTvView;
  private View noTvView;
  private View powerIvView;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    // The decor view is the lookup root, so the activity's layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(final MatchActivity target, View source) {
    this.target = target;

    View view;
    target.testTv = Utils.findRequiredViewAsType(source, R.id.testTv, "field 'testTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yesTv, "field 'yesTv' and method 'onClick'");
    target.yesTv = Utils.castView(view, R.id.yesTv, "field 'yesTv'", TextView.class);
    yesTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then hands the view to onClick, which
    // dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noTv, "field 'noTv' and method 'onClick'");
    target.noTv = Utils.castView(view, R.id.noTv, "field 'noTv'", TextView.class);
    noTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.llControl, "field 'llControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.powerIv, "field 'powerIv' and method 'onClick'");
    target.powerIv = Utils.castView(view, R.id.powerIv, "field 'powerIv'", ImageView.class);
    powerIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testTv = null;
    target.yesTv = null;
    target.noTv = null;
    target.title = null;
    target.llControl = null;
    target.powerIv = null;

    // Listeners are removed so these views no longer call into the unbound activity.
    yesTvView.setOnClickListener(null);
    yesTvView = null;
    noTvView.setOnClickListener(null);
    noTvView = null;
    powerIvView.setOnClickListener(null);
    powerIvView = null;
  }
}
