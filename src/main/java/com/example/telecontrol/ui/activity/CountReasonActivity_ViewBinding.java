/*
 * Connects the thirteen @BindView fields of CountReasonActivity to views in a view tree and clears
 * them again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one accepts any root view. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails when the id is absent or the view has another type, using the quoted field name in
 * its message.
 */
package com.example.telecontrol.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.telecontrol.R;
import com.hedan.piechart_library.PieChart_View;

public class CountReasonActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the fields; null after the first unbind.
   */
  private CountReasonActivity target;

  public CountReasonActivity_ViewBinding(CountReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source tree must already hold the inflated layout, or the first required lookup fails.
   */
  public CountReasonActivity_ViewBinding(CountReasonActivity target, View source) {
    this.target = target;

    target.heightTv = Utils.findRequiredViewAsType(source, R.id.heightTv, "field 'heightTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weightTv, "field 'weightTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
    target.lightTv = Utils.findRequiredViewAsType(source, R.id.lightTv, "field 'lightTv'", TextView.class);
    target.lightView = Utils.findRequiredViewAsType(source, R.id.lightView, "field 'lightView'", TextView.class);
    target.normalTv = Utils.findRequiredViewAsType(source, R.id.normalTv, "field 'normalTv'", TextView.class);
    target.normalView = Utils.findRequiredViewAsType(source, R.id.normalView, "field 'normalView'", TextView.class);
    target.heavyTv = Utils.findRequiredViewAsType(source, R.id.heavyTv, "field 'heavyTv'", TextView.class);
    target.heavyView = Utils.findRequiredViewAsType(source, R.id.heavyView, "field 'heavyView'", TextView.class);
    target.fatTv = Utils.findRequiredViewAsType(source, R.id.fatTv, "field 'fatTv'", TextView.class);
    target.fatView = Utils.findRequiredViewAsType(source, R.id.fatView, "field 'fatView'", TextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.piechartView, "field 'pieChartView'", PieChart_View.class);
  }

  @Override
  public void unbind() {
    CountReasonActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance cannot be unbound again, even though the nulling
    // below still uses the local copy.
    this.target = null;

    target.heightTv = null;
    target.weightTv = null;
    target.countTv = null;
    target.stateTv = null;
    target.lightTv = null;
    target.lightView = null;
    target.normalTv = null;
    target.normalView = null;
    target.heavyTv = null;
    target.heavyView = null;
    target.fatTv = null;
    target.fatView = null;
    target.pieChartView = null;
  }
}
