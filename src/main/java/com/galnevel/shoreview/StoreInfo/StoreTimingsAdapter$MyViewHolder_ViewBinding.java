/*
 * Connects the three row views of a StoreTimingsAdapter view holder to views found by id under the
 * row's view. unbind() nulls them again and refuses a second call.
 */
package com.galnevel.shoreview.StoreInfo;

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

        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvTimings = Utils.findRequiredViewAsType(source, R.id.tv_timings, "field 'tvTimings'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreTimingsAdapter.MyViewHolder target = this.target;
        // A repeated unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_layout = null;
        target.tvDay = null;
        target.tvTimings = null;
    }
}
