/*
 * Looks up every view the FiltersActivity screen uses, stores each one in the matching activity
 * field, and clears them all again on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after the activity's content is in place. The two-argument form
 * searches any root it is given. Lookups and clears follow the same field order, and unbind may
 * run only once.
 */
package com.galnevel.rumson.Filters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;
import com.kyleduo.switchbutton.SwitchButton;

public class FiltersActivity_ViewBinding implements Unbinder {
  private FiltersActivity target;

  @UiThread
  public FiltersActivity_ViewBinding(FiltersActivity target) {
    // The decor view is the window's top-level view and contains the activity's content, so every
    // id below is searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not in the layout or the view is not of the named
    // class, and the quoted field name goes into that error message.
    target.imgCloseFilter = Utils.findRequiredViewAsType(source, R.id.img_close_filter, "field 'imgCloseFilter'", ImageView.class);
    // SwitchButton comes from the com.kyleduo.switchbutton library and is matched by class like
    // the platform widgets.
    target.swInStock = Utils.findRequiredViewAsType(source, R.id.sw_in_stock, "field 'swInStock'", SwitchButton.class);
    target.swInClub = Utils.findRequiredViewAsType(source, R.id.sw_club_price, "field 'swInClub'", SwitchButton.class);
    // Only the three RecyclerViews are fetched here. No adapter or layout manager is attached to
    // them.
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
    // The minimum and maximum price inputs are bound as EditText, so the activity reads them as
    // typed text.
    target.edtMinPrice = Utils.findRequiredViewAsType(source, R.id.edt_min_price, "field 'edtMinPrice'", EditText.class);
    target.edtMaxPrice = Utils.findRequiredViewAsType(source, R.id.edt_max_price, "field 'edtMaxPrice'", EditText.class);
    target.stockLayout = Utils.findRequiredViewAsType(source, R.id.stock_layout, "field 'stockLayout'", LinearLayout.class);
    target.clubLayout = Utils.findRequiredViewAsType(source, R.id.club_layout, "field 'clubLayout'", LinearLayout.class);
    target.filterBtnLayout = Utils.findRequiredViewAsType(source, R.id.filter_btn_layout, "field 'filterBtnLayout'", LinearLayout.class);
    // findRequiredView returns a plain View without a cast, so these two fields accept any view
    // class under those ids.
    target.view_filterBy = Utils.findRequiredView(source, R.id.view_filterBy, "field 'view_filterBy'");
    target.view_sortBy = Utils.findRequiredView(source, R.id.view_sortBy, "field 'view_sortBy'");
    target.toogle_layout = Utils.findRequiredViewAsType(source, R.id.toogle_layout, "field 'toogle_layout'", LinearLayout.class);
    target.filter_recycler_layout = Utils.findRequiredViewAsType(source, R.id.filter_recycler_layout, "field 'filter_recycler_layout'", LinearLayout.class);
    target.fliter_belongings_ll = Utils.findRequiredViewAsType(source, R.id.fliter_belongings_ll, "field 'fliter_belongings_ll'", LinearLayout.class);
    // Four numbered rating rows and, below them, four numbered review images are bound. Each is a
    // separate required view, so all eight ids must exist in the layout.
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
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a second unbind
    // sees null and throws.
    FiltersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so none of these views
    // can be reached through the activity after unbind.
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
