/*
 * Assigns the timing row holder's day, timings and root fields from the row view by id; unbind
 * clears them, and a second unbind throws.
 */
package com.galnevel.eastside.StoreInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class StoreTimingsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoreTimingsAdapter.MyViewHolder target;

  public StoreTimingsAdapter$MyViewHolder_ViewBinding(StoreTimingsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // source is the row view the holder passes to ButterKnife.bind, so these ids must exist in the
    // row layout rather than the activity's layout.
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTimings = Utils.findRequiredViewAsType(source, R.id.tv_timings, "field 'tvTimings'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreTimingsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_layout = null;
    target.tvDay = null;
    target.tvTimings = null;
  }
}
