/*
 * Fills a FilterBrandsAdapter.ViewHolder's name and check-image fields from the row view, and
 * clears them on unbind.
 */
package com.galnevel.crownliquor.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterBrandsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FilterBrandsAdapter.ViewHolder target;

    public FilterBrandsAdapter$ViewHolder_ViewBinding(FilterBrandsAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type raises an exception whose message uses the quoted
        // field description.
        target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
        target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        FilterBrandsAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes any later unbind call throw rather than pass
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubCategoryName = null;
        target.imgSelected = null;
    }
}
