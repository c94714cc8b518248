/*
 * Wires FiltersActivity's view fields to the views of its layout: the constructor finds each one
 * by id under a source view, checks its class where one is given and stores it in the activity's
 * field, and unbind sets all of them back to null. The bound views cover closing and applying the
 * filter, the stock and club price switches, the type, category and sort lists, the min and max
 * price inputs, the filter-by and sort-by tabs, and four rating rows with their selection images.
 */
package com.galnevel.gemcity.Filters;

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
   * With no source given, lookups run against the window's decor view, so the activity's content
   * view must already be set when this runs.
   */
  public FiltersActivity_ViewBinding(FiltersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes it throw with the
   * field name in the message, so the layout must contain all thirty-one ids.
   */
  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    this.target = target;

    target.imgCloseFilter = Utils.findRequiredViewAsType(source, R.id.img_close_filter, "field 'imgCloseFilter'", ImageView.class);
    // The stock and club switches are SwitchButton widgets from the kyleduo library, not the
    // platform Switch.
    target.swInStock = Utils.findRequiredViewAsType(source, R.id.sw_in_stock, "field 'swInStock'", SwitchButton.class);
    target.swInClub = Utils.findRequiredViewAsType(source, R.id.sw_club_price, "field 'swInClub'", SwitchButton.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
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
    // The two tab markers are bound as plain View, so no class check is made for them.
    target.view_filterBy = Utils.findRequiredView(source, R.id.view_filterBy, "field 'view_filterBy'");
    target.view_sortBy = Utils.findRequiredView(source, R.id.view_sortBy, "field 'view_sortBy'");
    // Field names such as toogle_layout and fliter_belongings_ll match their layout ids exactly;
    // renaming either side breaks this lookup.
    target.toogle_layout = Utils.findRequiredViewAsType(source, R.id.toogle_layout, "field 'toogle_layout'", LinearLayout.class);
    target.filter_recycler_layout = Utils.findRequiredViewAsType(source, R.id.filter_recycler_layout, "field 'filter_recycler_layout'", LinearLayout.class);
    target.fliter_belongings_ll = Utils.findRequiredViewAsType(source, R.id.fliter_belongings_ll, "field 'fliter_belongings_ll'", LinearLayout.class);
    // The four rating rows, rating_ll1 to rating_ll4, pair by number with the selection images
    // review1_select to review4_select bound below.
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
    // Reading the field into a local and nulling it first makes a second unbind throw at the check
    // instead of clearing twice.
    FiltersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; this list must hold the
    // same thirty-one fields that the constructor sets.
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
