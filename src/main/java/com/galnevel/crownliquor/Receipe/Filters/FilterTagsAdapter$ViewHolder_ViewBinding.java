/*
 * Assigns a FilterTagsAdapter.ViewHolder's text and image fields from the row view, and nulls them
 * in unbind.
 */
package com.galnevel.crownliquor.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterTagsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FilterTagsAdapter.ViewHolder target;

    public FilterTagsAdapter$ViewHolder_ViewBinding(FilterTagsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the view is missing
        // or of the wrong class.
        target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
        target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        FilterTagsAdapter.ViewHolder target = this.target;
        // This guard turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubCategoryName = null;
        target.imgSelected = null;
    }
}
