/*
 * Connects FiltersActivity to its layout. The constructor finds each widget of the filter screen
 * by id, casting where the field has a concrete type, and stores it in the matching activity
 * field; unbind clears every one of those fields. The bound set covers the close and apply images,
 * the in-stock and club switches, three recycler views, the price fields, the clear button, the
 * filter and sort headers with view_filterBy and view_sortBy, and four rating rows with their
 * review images. Binding must happen after the activity's layout is set, since the lookups run
 * against views that already exist.
 */
package com.galnevel.frontier.Filters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;
import com.kyleduo.switchbutton.SwitchButton;

public class FiltersActivity_ViewBinding implements Unbinder {
  private FiltersActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public FiltersActivity_ViewBinding(FiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if its id is missing from source. A
   * layout change that drops one of these ids therefore breaks the screen at bind time, rather
   * than later with a null.
   */
  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    this.target = target;

    target.imgCloseFilter = Utils.findRequiredViewAsType(source, R.id.img_close_filter, "field 'imgCloseFilter'", ImageView.class);
    target.swInStock = Utils.findRequiredViewAsType(source, R.id.sw_in_stock, "field 'swInStock'", SwitchButton.class);
    // The field name and the view id differ here: swInClub is bound to sw_club_price.
    target.swInClub = Utils.findRequiredViewAsType(source, R.id.sw_club_price, "field 'swInClub'", SwitchButton.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    // catRecyclerView is bound to the categoryRecyclerView id.
    target.catRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'catRecyclerView'", RecyclerView.class);
    target.rate_filter_ll = Utils.findRequiredViewAsType(source, R.id.rate_filter_ll, "field 'rate_filter_ll'", LinearLayout.class);
    target.sortRecyclerView = Utils.findRequiredViewAsType(source, R.id.sortRecyclerView, "field 'sortRecyclerView'", RecyclerView.class);
    target.btnClearFilter = Utils.findRequiredViewAsType(source, R.id.btn_clear_filter, "field 'btnClearFilter'", Button.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
    target.imgApplyFilter = Utils.findRequiredViewAsType(source, R.id.img_apply_filter, "field 'imgApplyFilter'", ImageView.class);
    target.tvFilterBy = Utils.findRequiredViewAsType(source, R.id.tv_filter_by, "field 'tvFilterBy'", TextView.class);
    target.tv_sort_by = Utils.findRequiredViewAsType(source, R.id.tv_sort_by, "field 'tv_sort_by'", TextView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", RelativeLayout.class);
    target.edtMinPrice = Utils.findRequiredViewAsType(source, R.id.edt_min_price, "field 'edtMinPrice'", EditText.class);
    target.edtMaxPrice = Utils.findRequiredViewAsType(source, R.id.edt_max_price, "field 'edtMaxPrice'", EditText.class);
    target.stockLayout = Utils.findRequiredViewAsType(source, R.id.stock_layout, "field 'stockLayout'", LinearLayout.class);
    target.clubLayout = Utils.findRequiredViewAsType(source, R.id.club_layout, "field 'clubLayout'", LinearLayout.class);
    target.filterBtnLayout = Utils.findRequiredViewAsType(source, R.id.filter_btn_layout, "field 'filterBtnLayout'", LinearLayout.class);
    // These two are kept as plain View, so no type cast or type check is made.
    target.view_filterBy = Utils.findRequiredView(source, R.id.view_filterBy, "field 'view_filterBy'");
    target.view_sortBy = Utils.findRequiredView(source, R.id.view_sortBy, "field 'view_sortBy'");
    target.toogle_layout = Utils.findRequiredViewAsType(source, R.id.toogle_layout, "field 'toogle_layout'", LinearLayout.class);
    target.filter_recycler_layout = Utils.findRequiredViewAsType(source, R.id.filter_recycler_layout, "field 'filter_recycler_layout'", LinearLayout.class);
    target.fliter_belongings_ll = Utils.findRequiredViewAsType(source, R.id.fliter_belongings_ll, "field 'fliter_belongings_ll'", LinearLayout.class);
    // Four rating rows and four review images are bound as separate fields, numbered 1 to 4.
    target.rating_ll1 = Utils.findRequiredViewAsType(source, R.id.rating_ll1, "field 'rating_ll1'", LinearLayout.class);
    target.rating_ll2 = Utils.findRequiredViewAsType(source, R.id.rating_ll2, "field 'rating_ll2'", LinearLayout.class);
    target.rating_ll3 = Utils.findRequiredViewAsType(source, R.id.rating_ll3, "field 'rating_ll3'", LinearLayout.class);
    target.rating_ll4 = Utils.findRequiredViewAsType(source, R.id.rating_ll4, "field 'rating_ll4'", LinearLayout.class);
    target.review1_select = Utils.findRequiredViewAsType(source, R.id.review1_select, "field 'review1_select'", ImageView.class);
    target.review2_select = Utils.findRequiredViewAsType(source, R.id.review2_select, "field 'review2_select'", ImageView.class);
    target.review3_select = Utils.findRequiredViewAsType(source, R.id.review3_select, "field 'review3_select'", ImageView.class);
    target.review4_select = Utils.findRequiredViewAsType(source, R.id.review4_select, "field 'review4_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    FiltersActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    // Nulls the same fields the constructor set, so the activity stops holding its view objects
    // after unbinding.
    target.imgCloseFilter = null;
    target.swInStock = null;
    target.swInClub = null;
    target.typeRecyclerView = null;
    target.catRecyclerView = null;
    target.rate_filter_ll = null;
    target.sortRecyclerView = null;
    target.btnClearFilter = null;
    target.priceLayout = null;
    target.imgApplyFilter = null;
    target.tvFilterBy = null;
    target.tv_sort_by = null;
    target.filterLayout = null;
    target.edtMinPrice = null;
    target.edtMaxPrice = null;
    target.stockLayout = null;
    target.clubLayout = null;
    target.filterBtnLayout = null;
    target.view_filterBy = null;
    target.view_sortBy = null;
    target.toogle_layout = null;
    target.filter_recycler_layout = null;
    target.fliter_belongings_ll = null;
    target.rating_ll1 = null;
    target.rating_ll2 = null;
    target.rating_ll3 = null;
    target.rating_ll4 = null;
    target.review1_select = null;
    target.review2_select = null;
    target.review3_select = null;
    target.review4_select = null;
  }
}
