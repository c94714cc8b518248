/*
 * Connects each view field of RecipeFiltersActivity to the matching view in a layout, and later
 * clears those fields again. The two-argument constructor looks up every listed id under the given
 * root view and stores the result in the activity. The one-argument constructor uses the window's
 * decor view as that root, so the activity's content view must already be set. unbind() nulls
 * every field it set and detaches the target, so it can succeed only once per binding object.
 */
package com.galnevel.gemcity.Receipe.Filters;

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

public class RecipeFiltersActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind() sets this to null, which is how a second
     * unbind call is detected.
     */
    private RecipeFiltersActivity target;

    @UiThread
    public RecipeFiltersActivity_ViewBinding(RecipeFiltersActivity target) {
        // Searches the whole window, so setContentView must have run first; otherwise every
        // required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecipeFiltersActivity_ViewBinding(RecipeFiltersActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // under source or the view has a different class. A layout edit that drops or retypes any
        // of these ids therefore stops construction here rather than leaving a null field.
        target.imgCloseFilter = Utils.findRequiredViewAsType(source, R.id.img_close_filter, "field 'imgCloseFilter'", ImageView.class);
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
        target.filterBtnLayout = Utils.findRequiredViewAsType(source, R.id.filter_btn_layout, "field 'filterBtnLayout'", LinearLayout.class);
        // view_filterBy and view_sortBy are bound as plain View, so no type check is made for
        // these two.
        target.view_filterBy = Utils.findRequiredView(source, R.id.view_filterBy, "field 'view_filterBy'");
        target.view_sortBy = Utils.findRequiredView(source, R.id.view_sortBy, "field 'view_sortBy'");
        target.toogle_layout = Utils.findRequiredViewAsType(source, R.id.toogle_layout, "field 'toogle_layout'", LinearLayout.class);
        target.filter_recycler_layout = Utils.findRequiredViewAsType(source, R.id.filter_recycler_layout, "field 'filter_recycler_layout'", LinearLayout.class);
        target.fliter_belongings_ll = Utils.findRequiredViewAsType(source, R.id.fliter_belongings_ll, "field 'fliter_belongings_ll'", LinearLayout.class);
        // The four rating rows here and the four review selection images below pair up by their
        // numeric suffix.
        target.rating_ll1 = Utils.findRequiredViewAsType(source, R.id.rating_ll1, "field 'rating_ll1'", LinearLayout.class);
        target.rating_ll2 = Utils.findRequiredViewAsType(source, R.id.rating_ll2, "field 'rating_ll2'", LinearLayout.class);
        target.rating_ll3 = Utils.findRequiredViewAsType(source, R.id.rating_ll3, "field 'rating_ll3'", LinearLayout.class);
        target.rating_ll4 = Utils.findRequiredViewAsType(source, R.id.rating_ll4, "field 'rating_ll4'", LinearLayout.class);
        target.review1_select = Utils.findRequiredViewAsType(source, R.id.review1_select, "field 'review1_select'", ImageView.class);
        target.review2_select = Utils.findRequiredViewAsType(source, R.id.review2_select, "field 'review2_select'", ImageView.class);
        target.review3_select = Utils.findRequiredViewAsType(source, R.id.review3_select, "field 'review3_select'", ImageView.class);
        target.review4_select = Utils.findRequiredViewAsType(source, R.id.review4_select, "field 'review4_select'", ImageView.class);
        target.edt_brand_search = Utils.findRequiredViewAsType(source, R.id.edt_brand_search, "field 'edt_brand_search'", EditText.class);
        target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local first, so the null check and the field clearing below
        // use the same reference even though this.target is nulled before them.
        RecipeFiltersActivity target = this.target;
        // A second call lands here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its views. Any activity code that
        // reads these fields after unbind gets null.
        target.imgCloseFilter = null;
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
        target.edt_brand_search = null;
        target.ll_category = null;
    }
}
