/*
 * Wires the air-control screen's views into an AirControlActivity and later detaches them. The
 * constructor finds each view by id in a source view, casts it and stores it in the activity's
 * field. For nine clickable rows it also installs a click listener that forwards to one of three
 * activity methods: onClick for llPower, onViewClick for the six rows from llAuto to llSpeed, and
 * onClickView for llAdd and llCut. Those nine rows are kept in this object so that unbind, which
 * may run only once, can remove their listeners and then clear every field.
 */
package com.example.telecontrol.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.telecontrol.R;
import com.hjq.bar.TitleBar;

public class AirControlActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AirControlActivity target;

  /**
   * Each clickable row is held only so that unbind can remove the listener installed on it; views
   * bound without listeners need no such reference.
   */
  private View powerClickView;
  private View autoClickView;
  private View coldClickView;
  private View hotClickView;
  private View directionClickView;
  private View wetClickView;
  private View speedClickView;
  private View addClickView;
  private View cutClickView;

  /**
   * Binds against the window's decor view, so every id below is searched in the whole activity
   * layout.
   */
  public AirControlActivity_ViewBinding(AirControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up, casts and assigns views in a fixed order. If any id is absent or has another type,
   * the library throws at once, before later fields are set. Description strings such as "field
   * 'llPower'" only feed that error message.
   */
  public AirControlActivity_ViewBinding(final AirControlActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.llPower, "field 'llPower' and method 'onClick'");
    target.llPower = Utils.castView(view, R.id.llPower, "field 'llPower'", LinearLayout.class);
    powerClickView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The power row calls the no-argument onClick, so the activity receives no view from this
        // tap.
        target.onClick();
      }
    });
    // These five views are bound for display only and get no listener.
    target.llAir = Utils.findRequiredViewAsType(source, R.id.llAir, "field 'llAir'", ConstraintLayout.class);
    // The field twTv is bound to the view with id temperatureTv; the field name and the id differ.
    target.twTv = Utils.findRequiredViewAsType(source, R.id.temperatureTv, "field 'twTv'", TextView.class);
    target.modeTv = Utils.findRequiredViewAsType(source, R.id.modeTv, "field 'modeTv'", TextView.class);
    target.speedTv = Utils.findRequiredViewAsType(source, R.id.speedTv, "field 'speedTv'", TextView.class);
    target.directionTv = Utils.findRequiredViewAsType(source, R.id.directionTv, "field 'directionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAuto, "field 'llAuto' and method 'onViewClick'");
    target.llAuto = Utils.castView(view, R.id.llAuto, "field 'llAuto'", LinearLayout.class);
    autoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // llAuto and the five rows bound after it all forward the tapped view to onViewClick,
        // which gets that view as its only clue to which row was pressed.
        target.onViewClick(p0);
      }
    });
    target.autoView = Utils.findRequiredViewAsType(source, R.id.autoView, "field 'autoView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCold, "field 'llCold' and method 'onViewClick'");
    target.llCold = Utils.castView(view, R.id.llCold, "field 'llCold'", LinearLayout.class);
    coldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.coldView = Utils.findRequiredViewAsType(source, R.id.coldView, "field 'coldView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHot, "field 'llHot' and method 'onViewClick'");
    target.llHot = Utils.castView(view, R.id.llHot, "field 'llHot'", LinearLayout.class);
    hotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.hotView = Utils.findRequiredViewAsType(source, R.id.hotView, "field 'hotView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDirection, "field 'llDirection' and method 'onViewClick'");
    target.llDirection = Utils.castView(view, R.id.llDirection, "field 'llDirection'", LinearLayout.class);
    directionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.directionView = Utils.findRequiredViewAsType(source, R.id.directionView, "field 'directionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llWet, "field 'llWet' and method 'onViewClick'");
    target.llWet = Utils.castView(view, R.id.llWet, "field 'llWet'", LinearLayout.class);
    wetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.wetView = Utils.findRequiredViewAsType(source, R.id.wetView, "field 'wetView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSpeed, "field 'llSpeed' and method 'onViewClick'");
    target.llSpeed = Utils.castView(view, R.id.llSpeed, "field 'llSpeed'", LinearLayout.class);
    speedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.speedView = Utils.findRequiredViewAsType(source, R.id.speedView, "field 'speedView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onClickView'");
    target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // llAdd and llCut share onClickView and likewise pass the tapped view.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCut, "field 'llCut' and method 'onClickView'");
    target.llCut = Utils.castView(view, R.id.llCut, "field 'llCut'", LinearLayout.class);
    cutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AirControlActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binder as used even if a later step fails.
    this.target = null;

    target.title = null;
    target.llPower = null;
    target.llAir = null;
    target.twTv = null;
    target.modeTv = null;
    target.speedTv = null;
    target.directionTv = null;
    target.llAuto = null;
    target.autoView = null;
    target.llCold = null;
    target.coldView = null;
    target.llHot = null;
    target.hotView = null;
    target.llDirection = null;
    target.directionView = null;
    target.llWet = null;
    target.wetView = null;
    target.llSpeed = null;
    target.speedView = null;
    target.llAdd = null;
    target.llCut = null;

    // Listeners are removed because each anonymous listener holds the activity; listeners left on
    // views that outlive the activity would keep it reachable.
    powerClickView.setOnClickListener(null);
    powerClickView = null;
    autoClickView.setOnClickListener(null);
    autoClickView = null;
    coldClickView.setOnClickListener(null);
    coldClickView = null;
    hotClickView.setOnClickListener(null);
    hotClickView = null;
    directionClickView.setOnClickListener(null);
    directionClickView = null;
    wetClickView.setOnClickListener(null);
    wetClickView = null;
    speedClickView.setOnClickListener(null);
    speedClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    cutClickView.setOnClickListener(null);
    cutClickView = null;
  }
}
