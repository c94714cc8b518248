/*
 * Connects a ProductFeatureCategoryAdapter.ViewHolder to its row views. The constructor finds the
 * name text and the selection-mark image by resource id and stores them in the holder's fields,
 * and unbind sets them back to null. ButterKnife.bind in the holder's constructor reaches this
 * class through its name.
 */
package com.galnevel.frontier.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class ProductFeatureCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProductFeatureCategoryAdapter.ViewHolder target;

    public ProductFeatureCategoryAdapter$ViewHolder_ViewBinding(ProductFeatureCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws when the id is absent from the row or the view is not of the requested type; the
        // quoted text names the field in that error.
        target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
        target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductFeatureCategoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so calling unbind a second time fails the null check above.
        this.target = null;

        target.tvSubCategoryName = null;
        target.imgSelected = null;
    }
}
