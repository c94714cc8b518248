/*
 * Binds the single count TextView of a ProductDetailCountAdapter row holder from the row view and
 * nulls it again on unbind. The kept target makes a second unbind throw.
 */
package com.galnevel.gemcity.Product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Fills the count row's view of a ProductDetailCountAdapter ViewHolder by id.
 */
public class ProductDetailCountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailCountAdapter.ViewHolder target;

  public ProductDetailCountAdapter$ViewHolder_ViewBinding(ProductDetailCountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row layout without tv_count, or with a non-TextView under it, throws while the holder is
    // being built.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailCountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
