/*
 * Fills the popup's @BindView fields from its inflated view when ButterKnife.bind runs; unbind
 * clears them again so the popup no longer holds those views.
 */
package com.galnevel.gemcity.Orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the curbside pop-up's fields by id; each lookup throws if the view is absent or of the
 * wrong type.
 */
public class CurbsideImherePopup_ViewBinding implements Unbinder {
  private CurbsideImherePopup target;

  @UiThread
  public CurbsideImherePopup_ViewBinding(CurbsideImherePopup target, View source) {
    // The target is kept only so unbind can reach it; a null target marks the bindings as cleared.
    this.target = target;

    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.curbOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.curb_orders_recycler_view, "field 'curbOrdersRecyclerView'", RecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurbsideImherePopup target = this.target;
    // A second unbind throws instead of passing silently; the target is set to null before the
    // fields, so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_layout = null;
    target.curbOrdersRecyclerView = null;
    target.imgClose = null;
  }
}
