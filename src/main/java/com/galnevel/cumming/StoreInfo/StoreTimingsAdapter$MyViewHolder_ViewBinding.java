/*
 * Binds a row holder's day label, timings label and root layout by id within one inflated hours
 * row. unbind clears them and throws if called a second time.
 */
package com.galnevel.cumming.StoreInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class StoreTimingsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoreTimingsAdapter.MyViewHolder target;

  @UiThread
  public StoreTimingsAdapter$MyViewHolder_ViewBinding(StoreTimingsAdapter.MyViewHolder target,
      View source) {
    // The source is the row's item view, so every id must exist in that row layout or the required
    // lookup throws.
    this.target = target;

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
