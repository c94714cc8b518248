/*
 * Looks up the four views of one subscription row by id inside the given source view and stores
 * them in the matching ViewHolder fields. unbind later nulls those fields and the stored holder.
 */
package com.galnevel.rumson.WineClub;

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

    // Each lookup throws if the id is missing under source or the view has another type. The
    // quoted field name goes into that error message.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvFrequencyHeader = Utils.findRequiredViewAsType(source, R.id.tv_frequency_header, "field 'tvFrequencyHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionsAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes unbind single-use: a second call finds null
    // and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvFrequencyHeader = null;
  }
}
