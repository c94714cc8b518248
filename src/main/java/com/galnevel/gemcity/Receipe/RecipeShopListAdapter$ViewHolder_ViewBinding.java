/*
 * Links a shop row holder to the views of its row: the favourite, product, shopping and status
 * images, the name, the sale and regular prices, the quantity, the rating bar, the reviews, the
 * deals text, the featured layout and the isTop_tv label. unbind sets all 13 fields back to null.
 */
package com.galnevel.gemcity.Receipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Fills the ViewHolder's annotated fields from the recipe_shop_list row; each lookup fails at once
 * if the row lacks the id or its view has another type.
 */
public class RecipeShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from the constructor until the first unbind, which is why it works as the
   * already-cleared check.
   */
  private RecipeShopListAdapter.ViewHolder target;

  /**
   * The source is the row's item view. The lookups run in field order, and a failed lookup leaves
   * the earlier fields set.
   */
  public RecipeShopListAdapter$ViewHolder_ViewBinding(RecipeShopListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_favourite_icon = Utils.findRequiredViewAsType(source, R.id.img_favourite_icon, "field 'img_favourite_icon'", ImageView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.img_shopping_icon = Utils.findRequiredViewAsType(source, R.id.img_shopping_icon, "field 'img_shopping_icon'", ImageView.class);
    target.txt_prod_name = Utils.findRequiredViewAsType(source, R.id.txt_prod_name, "field 'txt_prod_name'", TextView.class);
    target.txt_sale_price = Utils.findRequiredViewAsType(source, R.id.txt_sale_price, "field 'txt_sale_price'", TextView.class);
    target.txt_regular_price = Utils.findRequiredViewAsType(source, R.id.txt_regular_price, "field 'txt_regular_price'", TextView.class);
    target.txt_quantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txt_quantity'", TextView.class);
    // The view under this id must be a RatingBar, not just any view.
    target.rtbProductRating = Utils.findRequiredViewAsType(source, R.id.rtbProductRating, "field 'rtbProductRating'", RatingBar.class);
    target.txt_reviews = Utils.findRequiredViewAsType(source, R.id.txt_reviews, "field 'txt_reviews'", TextView.class);
    target.tv_abc_deals = Utils.findRequiredViewAsType(source, R.id.tv_abc_deals, "field 'tv_abc_deals'", TextView.class);
    // The featured block is stored as a RelativeLayout, so the layout under this id needs to be
    // one.
    target.layoutFeatured = Utils.findRequiredViewAsType(source, R.id.layout_featured, "field 'layoutFeatured'", RelativeLayout.class);
    target.isTop_tv = Utils.findRequiredViewAsType(source, R.id.isTop_tv, "field 'isTop_tv'", TextView.class);
    target.img_product_status = Utils.findRequiredViewAsType(source, R.id.img_product_status, "field 'img_product_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecipeShopListAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means the holder's views are released only once.
    this.target = null;

    target.img_favourite_icon = null;
    target.img_product = null;
    target.img_shopping_icon = null;
    target.txt_prod_name = null;
    target.txt_sale_price = null;
    target.txt_regular_price = null;
    target.txt_quantity = null;
    target.rtbProductRating = null;
    target.txt_reviews = null;
    target.tv_abc_deals = null;
    target.layoutFeatured = null;
    target.isTop_tv = null;
    target.img_product_status = null;
  }
}
