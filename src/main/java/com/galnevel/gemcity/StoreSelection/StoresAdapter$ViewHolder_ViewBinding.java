/*
 * Wires the four row views of StoresAdapter.ViewHolder and releases them again. The constructor
 * looks each view up by id and type and stores it in the holder's fields. unbind sets those fields
 * and its own holder reference back to null.
 */
package com.galnevel.gemcity.StoreSelection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class StoresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoresAdapter.ViewHolder target;

  public StoresAdapter$ViewHolder_ViewBinding(StoresAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the row has no view with that id, or the view is of another type. A
    // changed id therefore fails when the row is created instead of leaving a null field, and the
    // quoted field name goes into that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    StoresAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStoreDistance = null;
  }
}
