/*
 * Fills each view field of ProductDetailActivity by id from one source view and later sets them
 * all back to null. The constructor checks each view's class as it assigns it and keeps the
 * activity as target. Unbind reads that target, clears it, and then nulls the same fields, so the
 * target also serves as the flag that bindings are live. The layout must be in place before
 * construction, and each instance can be unbound once.
 */
package com.galnevel.gemcity.Product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds every view field of the product detail screen; each view is required, so a layout missing
 * any id, or holding a view of another type, fails during binding.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind needs it to reach the activity's fields, then
   * drops it so this object no longer holds the activity.
   */
  private ProductDetailActivity target;

  /**
   * With no source view given, the activity's window decor view is searched, so the content view
   * must already be set.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Delegates to the two-argument constructor, so both paths bind exactly the same fields in the
    // same order.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches only within source, so a view outside that tree counts as missing even
   * if the activity shows it.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom, and the first failure throws out of the constructor, leaving that
    // field and all later ones unset. The quoted text only names the field in the error message,
    // so a failure points at the field rather than the id.
    target.ll_items_count = Utils.findRequiredViewAsType(source, R.id.ll_items_count, "field 'll_items_count'", LinearLayout.class);
    target.review_row = Utils.findRequiredViewAsType(source, R.id.review_row, "field 'review_row'", RelativeLayout.class);
    target.tv_abc_deal_text = Utils.findRequiredViewAsType(source, R.id.tv_abc_deal_text, "field 'tv_abc_deal_text'", TextView.class);
    // Field and id names differ here: tv_no_product_text reads noProductText. A layout rename must
    // follow the id in R.id, not the field name. The same holds for tvDealText, imgCart,
    // toolbarLayout, btn_back and title below.
    target.tv_no_product_text = Utils.findRequiredViewAsType(source, R.id.noProductText, "field 'tv_no_product_text'", TextView.class);
    target.tvDealText = Utils.findRequiredViewAsType(source, R.id.tv_deal_text, "field 'tvDealText'", TextView.class);
    target.tv_foodPair = Utils.findRequiredViewAsType(source, R.id.tv_foodPair, "field 'tv_foodPair'", TextView.class);
    // The three rating containers are separate ids and none of the lookups is optional, so each
    // must exist in the layout.
    target.other_rating_layout = Utils.findRequiredViewAsType(source, R.id.other_rating_layout, "field 'other_rating_layout'", LinearLayout.class);
    target.user_rating_layout = Utils.findRequiredViewAsType(source, R.id.user_rating_layout, "field 'user_rating_layout'", LinearLayout.class);
    target.rating_layout_mini = Utils.findRequiredViewAsType(source, R.id.rating_layout_mini, "field 'rating_layout_mini'", LinearLayout.class);
    // Looked up without a class because the field is a plain View. Only the id's presence is
    // checked, so any widget type may stand under view_divider.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.txt_reviews = Utils.findRequiredViewAsType(source, R.id.txt_reviews, "field 'txt_reviews'", TextView.class);
    // rtbProductRating, rb_rating_given and rb_user_rating_given are three distinct RatingBar ids.
    // A subclass of RatingBar passes the class check; another widget does not.
    target.rtbProductRating = Utils.findRequiredViewAsType(source, R.id.rtbProductRating, "field 'rtbProductRating'", RatingBar.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.img_rated_user = Utils.findRequiredViewAsType(source, R.id.img_rated_user, "field 'img_rated_user'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    // toolbarLayout is read from layout_toolbar and must be a RelativeLayout or a subclass of it.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.btn_cart = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'btn_cart'", ImageView.class);
    target.tv_top_seller = Utils.findRequiredViewAsType(source, R.id.tv_top_seller, "field 'tv_top_seller'", TextView.class);
    // imgCart and btn_back must be ImageView or a subclass under their ids. Swapping either for a
    // Button in the layout would fail the class check.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btn_back'", ImageView.class);
    target.img_edit_rating = Utils.findRequiredViewAsType(source, R.id.img_edit_rating, "field 'img_edit_rating'", ImageView.class);
    target.tv_write_review = Utils.findRequiredViewAsType(source, R.id.tv_write_review, "field 'tv_write_review'", TextView.class);
    target.img_favour = Utils.findRequiredViewAsType(source, R.id.img_favour, "field 'img_favour'", ImageView.class);
    target.rb_rating_given = Utils.findRequiredViewAsType(source, R.id.rb_rating_given, "field 'rb_rating_given'", RatingBar.class);
    target.rb_user_rating_given = Utils.findRequiredViewAsType(source, R.id.rb_user_rating_given, "field 'rb_user_rating_given'", RatingBar.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_rating_desc = Utils.findRequiredViewAsType(source, R.id.tv_rating_desc, "field 'tv_rating_desc'", TextView.class);
    target.tv_review_given_text = Utils.findRequiredViewAsType(source, R.id.tv_review_given_text, "field 'tv_review_given_text'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'title'", TextView.class);
    // img_product and img_product_dup are two separate ImageView ids, and both are required.
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.img_product_dup = Utils.findRequiredViewAsType(source, R.id.img_product_dup, "field 'img_product_dup'", ImageView.class);
    target.tv_see_all_reviews = Utils.findRequiredViewAsType(source, R.id.tv_see_all_reviews, "field 'tv_see_all_reviews'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_rated_user_name = Utils.findRequiredViewAsType(source, R.id.tv_rated_user_name, "field 'tv_rated_user_name'", TextView.class);
    target.tv_user_rating_desc = Utils.findRequiredViewAsType(source, R.id.tv_user_rating_desc, "field 'tv_user_rating_desc'", TextView.class);
    target.tv_user_rated_time = Utils.findRequiredViewAsType(source, R.id.tv_user_rated_time, "field 'tv_user_rated_time'", TextView.class);
    target.tv_rated_time = Utils.findRequiredViewAsType(source, R.id.tv_rated_time, "field 'tv_rated_time'", TextView.class);
    // The star-count bars are bound five first, then one to four. The order matters only for which
    // missing id is reported first.
    target.progress_five_star = Utils.findRequiredViewAsType(source, R.id.progress_five_star, "field 'progress_five_star'", ProgressBar.class);
    target.progress_one_star = Utils.findRequiredViewAsType(source, R.id.progress_one_star, "field 'progress_one_star'", ProgressBar.class);
    target.progress_two_star = Utils.findRequiredViewAsType(source, R.id.progress_two_star, "field 'progress_two_star'", ProgressBar.class);
    target.progress_three_star = Utils.findRequiredViewAsType(source, R.id.progress_three_star, "field 'progress_three_star'", ProgressBar.class);
    target.progress_four_star = Utils.findRequiredViewAsType(source, R.id.progress_four_star, "field 'progress_four_star'", ProgressBar.class);
    target.tv_no_reviews = Utils.findRequiredViewAsType(source, R.id.tv_no_reviews, "field 'tv_no_reviews'", TextView.class);
    // The add, remove and subscribe controls must be Button or a subclass, unlike the ImageView
    // cart icons above.
    target.btn_add_to_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btn_add_to_cart'", Button.class);
    target.btn_remove_from_cart = Utils.findRequiredViewAsType(source, R.id.btn_remove_from_cart, "field 'btn_remove_from_cart'", Button.class);
    target.btn_subscribe = Utils.findRequiredViewAsType(source, R.id.btn_subscribe, "field 'btn_subscribe'", Button.class);
    target.tv_upc_sku = Utils.findRequiredViewAsType(source, R.id.tv_upc_sku, "field 'tv_upc_sku'", TextView.class);
    target.tvItemCategory = Utils.findRequiredViewAsType(source, R.id.tv_item_category, "field 'tvItemCategory'", TextView.class);
    target.tvItemSize = Utils.findRequiredViewAsType(source, R.id.tv_item_size, "field 'tvItemSize'", TextView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.tv_item_cost = Utils.findRequiredViewAsType(source, R.id.tv_item_cost, "field 'tv_item_cost'", TextView.class);
    target.tv_item_description = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tv_item_description'", TextView.class);
    target.llReviews = Utils.findRequiredViewAsType(source, R.id.ll_reviews, "field 'llReviews'", LinearLayout.class);
    target.layoutDrop = Utils.findRequiredViewAsType(source, R.id.layout_drop, "field 'layoutDrop'", LinearLayout.class);
    target.btnDropDown = Utils.findRequiredViewAsType(source, R.id.btn_drop_down, "field 'btnDropDown'", Button.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.imgAr = Utils.findRequiredViewAsType(source, R.id.img_ar, "field 'imgAr'", ImageView.class);
    target.ll_add_cart = Utils.findRequiredViewAsType(source, R.id.ll_add_cart, "field 'll_add_cart'", LinearLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    // The price block binds its text views and their LinearLayout wrappers (list_price_ll,
    // price_ll, savings_ll) separately, so both levels must be present in the layout.
    target.tv_savings = Utils.findRequiredViewAsType(source, R.id.tv_savings, "field 'tv_savings'", TextView.class);
    target.tv_retail_price_text = Utils.findRequiredViewAsType(source, R.id.tv_retail_price_text, "field 'tv_retail_price_text'", TextView.class);
    target.list_price_ll = Utils.findRequiredViewAsType(source, R.id.list_price_ll, "field 'list_price_ll'", LinearLayout.class);
    target.price_ll = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'price_ll'", LinearLayout.class);
    target.pro_desc_ll = Utils.findRequiredViewAsType(source, R.id.pro_desc_ll, "field 'pro_desc_ll'", LinearLayout.class);
    target.pro_name_size_ll = Utils.findRequiredViewAsType(source, R.id.pro_name_size_ll, "field 'pro_name_size_ll'", LinearLayout.class);
    target.savings_ll = Utils.findRequiredViewAsType(source, R.id.savings_ll, "field 'savings_ll'", LinearLayout.class);
    // totalRatingsLayout is read from total_ratings_layout. As above, the layout must carry the
    // id, not the field name.
    target.totalRatingsLayout = Utils.findRequiredViewAsType(source, R.id.total_ratings_layout, "field 'totalRatingsLayout'", LinearLayout.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.pd_details_layout = Utils.findRequiredViewAsType(source, R.id.pd_details_layout, "field 'pd_details_layout'", LinearLayout.class);
    target.tv_vintage = Utils.findRequiredViewAsType(source, R.id.tv_vintage, "field 'tv_vintage'", TextView.class);
    // Last lookup: once it succeeds, every field listed here holds a view taken from source.
    target.tv_shop_eligible_offer = Utils.findRequiredViewAsType(source, R.id.tv_shop_eligible_offer, "field 'tv_shop_eligible_offer'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local lets the instance field be cleared first, while the fields
    // below stay reachable through the local.
    ProductDetailActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, the binding keeps no reference to the activity.
    this.target = null;

    // Every field bound in the constructor is nulled here, in the same order, so the activity
    // stops holding views of the old layout. Any of its code that reads these fields afterwards
    // gets null.
    target.ll_items_count = null;
    target.review_row = null;
    target.tv_abc_deal_text = null;
    target.tv_no_product_text = null;
    target.tvDealText = null;
    target.tv_foodPair = null;
    target.other_rating_layout = null;
    target.user_rating_layout = null;
    target.rating_layout_mini = null;
    target.view_divider = null;
    target.txt_reviews = null;
    target.rtbProductRating = null;
    target.img_user = null;
    target.img_rated_user = null;
    target.scrollView = null;
    target.imgCart = null;
    target.toolbarLayout = null;
    target.btn_cart = null;
    target.tv_top_seller = null;
    target.btn_back = null;
    target.img_edit_rating = null;
    target.tv_write_review = null;
    target.img_favour = null;
    target.rb_rating_given = null;
    target.rb_user_rating_given = null;
    target.tv_rating = null;
    target.tv_rating_desc = null;
    target.tv_review_given_text = null;
    target.title = null;
    target.img_product = null;
    target.img_product_dup = null;
    target.tv_see_all_reviews = null;
    target.tv_report = null;
    target.tv_user_name = null;
    target.tv_rated_user_name = null;
    target.tv_user_rating_desc = null;
    target.tv_user_rated_time = null;
    target.tv_rated_time = null;
    target.progress_five_star = null;
    target.progress_one_star = null;
    target.progress_two_star = null;
    target.progress_three_star = null;
    target.progress_four_star = null;
    target.tv_no_reviews = null;
    target.btn_add_to_cart = null;
    target.btn_remove_from_cart = null;
    target.btn_subscribe = null;
    target.tv_upc_sku = null;
    target.tvItemCategory = null;
    target.tvItemSize = null;
    target.tv_item_name = null;
    target.tv_item_cost = null;
    target.tv_item_description = null;
    target.llReviews = null;
    target.layoutDrop = null;
    target.btnDropDown = null;
    target.tvCartCount = null;
    target.imgAr = null;
    target.ll_add_cart = null;
    target.root_layout = null;
    target.tv_savings = null;
    target.tv_retail_price_text = null;
    target.list_price_ll = null;
    target.price_ll = null;
    target.pro_desc_ll = null;
    target.pro_name_size_ll = null;
    target.savings_ll = null;
    target.totalRatingsLayout = null;
    target.tv_sale_price = null;
    target.pd_details_layout = null;
    target.tv_vintage = null;
    target.tv_shop_eligible_offer = null;
  }
}
