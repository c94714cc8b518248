/*
 * Fills the four view fields of a WineListAdapter row holder from the row's view tree and clears
 * them on unbind. The ViewHolder constructor binds against whichever row layout onCreateViewHolder
 * inflated, so both row layouts must contain all four ids. A second unbind throws.
 */
package com.galnevel.crownliquor.WineClub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class WineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WineListAdapter.ViewHolder target;

  @UiThread
  public WineListAdapter$ViewHolder_ViewBinding(WineListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id is searched only under the row view given to the constructor, so views in other rows
    // are never matched.
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.txt_prod_name = Utils.findRequiredViewAsType(source, R.id.txt_prod_name, "field 'txt_prod_name'", TextView.class);
    target.txt_regular_price = Utils.findRequiredViewAsType(source, R.id.txt_regular_price, "field 'txt_regular_price'", TextView.class);
    target.layoutFeatured = Utils.findRequiredViewAsType(source, R.id.layout_featured, "field 'layoutFeatured'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WineListAdapter.ViewHolder target = this.target;
    // Null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_product = null;
    target.txt_prod_name = null;
    target.txt_regular_price = null;
    target.layoutFeatured = null;
  }
}
