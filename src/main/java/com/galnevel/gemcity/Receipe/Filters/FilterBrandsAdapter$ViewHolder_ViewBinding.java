/*
 * Fills the name text and check image fields of a brand filter row holder from its row view, and
 * clears them again on unbind.
 */
package com.galnevel.gemcity.Receipe.Filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FilterBrandsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterBrandsAdapter.ViewHolder target;

  @UiThread
  public FilterBrandsAdapter$ViewHolder_ViewBinding(FilterBrandsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This lookup throws when the layout has no view with this id or the view is not of the
    // requested type, and the field name appears in the message.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBrandsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
