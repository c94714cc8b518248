/*
 * Fills the four view fields of a WineListAdapter row holder from the row's root view, throwing if
 * an id is missing or its view has the wrong type. Since the adapter inflates one of two row
 * layouts, both must contain all four ids. unbind nulls the fields and fails if called twice.
 */
package com.galnevel.gemcity.WineClub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class WineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WineListAdapter.ViewHolder target;

  public WineListAdapter$ViewHolder_ViewBinding(WineListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.txt_prod_name = Utils.findRequiredViewAsType(source, R.id.txt_prod_name, "field 'txt_prod_name'", TextView.class);
    target.txt_regular_price = Utils.findRequiredViewAsType(source, R.id.txt_regular_price, "field 'txt_regular_price'", TextView.class);
    target.layoutFeatured = Utils.findRequiredViewAsType(source, R.id.layout_featured, "field 'layoutFeatured'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WineListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_product = null;
    target.txt_prod_name = null;
    target.txt_regular_price = null;
    target.layoutFeatured = null;
  }
}
