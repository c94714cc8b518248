/*
 * Looks up every view that FiltersActivity needs by id, from its window or from a given root, and
 * stores each view in the matching activity field. These include the close and apply icons, the
 * stock and club-price switches, the type, category and sort lists, the price fields, layout
 * sections, tab views, and four rating rows with their images. Each lookup is required, so a
 * layout missing any id fails at bind time rather than later. unbind reverses the work by nulling
 * the same fields.
 */
package com.galnevel.shoreview.Filters;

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
  /**
   * Holds the activity until unbind. A null value afterwards marks the binding as cleared.
   */
  private FiltersActivity target;

  @UiThread
  public FiltersActivity_ViewBinding(FiltersActivity target) {
    // The one-argument form uses the window's decor view as the search root, so the activity's
    // content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name appears in that error to point at the failing field.
    target.imgCloseFilter = Utils.findRequiredViewAsType(source, R.id.img_close_filter, "field 'imgCloseFilter'", ImageView.class);
    // The two switches are cast to the SwitchButton library class, so these layout ids must point
    // at that widget type.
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
    // These two are plain View fields, so only presence is checked and no type cast is applied.
    target.view_filterBy = Utils.findRequiredView(source, R.id.view_filterBy, "field 'view_filterBy'");
    target.view_sortBy = Utils.findRequiredView(source, R.id.view_sortBy, "field 'view_sortBy'");
    target.toogle_layout = Utils.findRequiredViewAsType(source, R.id.toogle_layout, "field 'toogle_layout'", LinearLayout.class);
    target.filter_recycler_layout = Utils.findRequiredViewAsType(source, R.id.filter_recycler_layout, "field 'filter_recycler_layout'", LinearLayout.class);
    target.fliter_belongings_ll = Utils.findRequiredViewAsType(source, R.id.fliter_belongings_ll, "field 'fliter_belongings_ll'", LinearLayout.class);
    // The four rating rows and the four review images below are bound as matching numbered sets.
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
    FiltersActivity target = this.target;
    // Throws on a second call, so the owner must unbind exactly once, and the binding cannot be
    // reused afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so the view tree is not
    // kept alive through them after unbind. Any activity code that reads these fields afterwards
    // gets null.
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
