/*
 * Connects a PriceCategoryAdapter.ViewHolder to the views in its row layout and later releases
 * them. The constructor finds the name text and the selection image by id and stores them on the
 * holder. unbind clears those fields and the stored target, so calling unbind a second time
 * throws.
 */
package com.galnevel.eastside.Filters.FilterAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class PriceCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceCategoryAdapter.ViewHolder target;

  @UiThread
  public PriceCategoryAdapter$ViewHolder_ViewBinding(PriceCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceCategoryAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, and this makes a second release fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategoryName = null;
    target.imgSelected = null;
  }
}
