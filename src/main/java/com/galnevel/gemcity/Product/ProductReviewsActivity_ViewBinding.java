/*
 * Looks up five views of the reviews screen by id and stores them in the activity's
 * package-visible fields, then nulls them when unbound. A missing id or a view of another type
 * makes the lookup throw, with the field name in the message, so the layout and these fields must
 * change together.
 */
package com.galnevel.gemcity.Product;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Assigns the bound views of ProductReviewsActivity from its window's view tree, and clears them
 * again on unbind.
 */
public class ProductReviewsActivity_ViewBinding implements Unbinder {
  private ProductReviewsActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public ProductReviewsActivity_ViewBinding(ProductReviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductReviewsActivity_ViewBinding(ProductReviewsActivity target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.reviewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.reviews_recycler_view, "field 'reviewsRecyclerView'", RecyclerView.class);
    target.tvNoReviews = Utils.findRequiredViewAsType(source, R.id.tv_no_reviews, "field 'tvNoReviews'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductReviewsActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind reach the check above.
    this.target = null;

    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.reviewsRecyclerView = null;
    target.tvNoReviews = null;
  }
}
