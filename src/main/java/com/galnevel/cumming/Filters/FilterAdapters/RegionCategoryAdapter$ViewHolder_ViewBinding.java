/*
 * Looks up the name text and check mark of a region row holder by id, and clears them on unbind.
 */
package com.galnevel.cumming.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class RegionCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegionCategoryAdapter.ViewHolder target;

  @UiThread
  public RegionCategoryAdapter$ViewHolder_ViewBinding(RegionCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup errors out, quoting the field name, if the id is missing or the view
    // has the wrong type.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind, target is null, so any later call throws.
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
