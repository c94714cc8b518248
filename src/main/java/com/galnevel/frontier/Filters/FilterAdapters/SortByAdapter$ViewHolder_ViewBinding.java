/*
 * Connects a SortByAdapter.ViewHolder to its row views. The constructor finds the option label,
 * the selection mark and the separator by resource id and stores them in the holder's fields, and
 * unbind clears all three. ButterKnife.bind in the holder's constructor finds this class by name.
 */
package com.galnevel.frontier.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SortByAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SortByAdapter.ViewHolder target;

    public SortByAdapter$ViewHolder_ViewBinding(SortByAdapter.ViewHolder target, View source) {
        this.target = target;

        // The typed lookups throw if the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        target.tv_sort_by_name = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_name, "field 'tv_sort_by_name'", TextView.class);
        target.img_selected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'img_selected'", ImageView.class);
        // The separator is taken as a plain View, so only the presence of the id is checked.
        target.view_seperator = Utils.findRequiredView(source, R.id.view_seperator, "field 'view_seperator'");
    }

    @Override
    public void unbind() {
        SortByAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes a second unbind throw.
        this.target = null;

        target.tv_sort_by_name = null;
        target.img_selected = null;
        target.view_seperator = null;
    }
}
