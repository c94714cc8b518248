/*
 * Finds the four views of a WineListAdapter row by id inside the row view and stores them in the
 * holder's fields. unbind sets them back to null and throws IllegalStateException if it is called
 * a second time.
 */
package com.galnevel.cumming.WineClub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class WineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WineListAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind(this, v) in the ViewHolder constructor, with the inflated row
   * as source.
   */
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
