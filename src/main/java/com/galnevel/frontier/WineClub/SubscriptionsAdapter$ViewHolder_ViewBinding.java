/*
 * Binds the four views of a subscription row to its holder by id, and clears them again on unbind.
 * The constructor finds each view in the inflated row and stores it in the holder's field. Every
 * lookup is required, so a row layout lacking one of these ids, or holding the wrong view class,
 * fails when the binding is built.
 */
package com.galnevel.frontier.WineClub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SubscriptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionsAdapter.ViewHolder target;

  public SubscriptionsAdapter$ViewHolder_ViewBinding(SubscriptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvFrequencyHeader = Utils.findRequiredViewAsType(source, R.id.tv_frequency_header, "field 'tvFrequencyHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionsAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call finds the target already cleared and throws instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvFrequencyHeader = null;
  }
}
