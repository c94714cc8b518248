/*
 * Wires a FilterBaseLiquorAdapter.ViewHolder to its row: the constructor looks up the name text
 * and the check image in the source view and stores them in the holder, and unbind clears them
 * again.
 */
package com.galnevel.crownliquor.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterBaseLiquorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FilterBaseLiquorAdapter.ViewHolder target;

    public FilterBaseLiquorAdapter$ViewHolder_ViewBinding(FilterBaseLiquorAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has another type.
        target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
        target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        FilterBaseLiquorAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubCategoryName = null;
        target.imgSelected = null;
    }
}
