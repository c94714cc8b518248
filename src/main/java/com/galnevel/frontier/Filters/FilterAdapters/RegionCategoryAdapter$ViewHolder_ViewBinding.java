/*
 * Connects a RegionCategoryAdapter.ViewHolder to its row views. The constructor finds the name
 * text and the selection-mark image by resource id and stores them in the holder's fields, and
 * unbind sets those fields to null. ButterKnife.bind in the holder's constructor finds this class
 * by its name.
 */
package com.galnevel.frontier.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class RegionCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RegionCategoryAdapter.ViewHolder target;

    public RegionCategoryAdapter$ViewHolder_ViewBinding(RegionCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails with an exception if the row lacks this id or the view has another type; the
        // string names the field in that message.
        target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
        target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        RegionCategoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes any later unbind call throw.
        this.target = null;

        target.tvSubCategoryName = null;
        target.imgSelected = null;
    }
}
