/*
 * Connects a RegionCategoryAdapter row holder to the views in its row and later clears them. The
 * constructor looks up the name text and the check image in the given row view and assigns them to
 * the holder. unbind nulls both fields again.
 */
package com.galnevel.rumson.Filters.FilterAdapters;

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

    // The lookup fails with the quoted field name in its message when the id is absent or the view
    // is not a TextView.
    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionCategoryAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls see a null target and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
