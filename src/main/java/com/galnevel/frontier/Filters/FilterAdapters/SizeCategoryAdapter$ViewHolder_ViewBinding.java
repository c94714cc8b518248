/*
 * Connects a SizeCategoryAdapter.ViewHolder to its row views. The constructor looks up the name
 * text and the selection-mark image by resource id and fills the holder's fields, and unbind
 * clears them again. ButterKnife.bind in the holder's constructor locates this class by name.
 */
package com.galnevel.frontier.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SizeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SizeCategoryAdapter.ViewHolder target;

    public SizeCategoryAdapter$ViewHolder_ViewBinding(SizeCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing from the row or the view's type does not match; the quoted
        // text names the field in the error.
        target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
        target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        SizeCategoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first turns a repeated unbind into the exception above.
        this.target = null;

        target.tvSubCategoryName = null;
        target.imgSelected = null;
    }
}
