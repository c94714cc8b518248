/*
 * Looks up the four views of one subscription row by id in the given row view and stores them in
 * the holder's fields, failing if a view is missing or of the wrong type. unbind() later clears
 * those fields again.
 */
package com.galnevel.crownliquor.WineClub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SubscriptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionsAdapter.ViewHolder target;

  @UiThread
  public SubscriptionsAdapter$ViewHolder_ViewBinding(SubscriptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvFrequencyHeader = Utils.findRequiredViewAsType(source, R.id.tv_frequency_header, "field 'tvFrequencyHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionsAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot: the target reference is cleared just below, so a second call finds
    // null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvFrequencyHeader = null;
  }
}
