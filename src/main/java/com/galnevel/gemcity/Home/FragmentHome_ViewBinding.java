/*
 * Wires the views of FragmentHome's layout into the fragment's fields, and releases them again.
 * The constructor looks up every id under the root view it is given and stores each view on the
 * target. unbind drops all of those references and can run only once per binding object. The two
 * methods must stay in step: a field assigned in the constructor but not cleared in unbind keeps
 * its view reachable after the fragment's view is gone.
 */
package com.galnevel.gemcity.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnevel.shoreview.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * As an Unbinder, the object can be held by the fragment and asked to release the views. Apart
 * from the fragment itself it keeps no state.
 */
public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks a binding that has already
   * been released, which is how unbind catches a repeat call.
   */
  private FragmentHome target;

  /**
   * There is no window-based constructor here, unlike the activity bindings, because a fragment
   * has no window of its own. The caller passes the inflated root, and every id below must be
   * found inside that view tree.
   */
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the third argument when the id is absent
    // from source or the view there is of another class. A layout change that drops or retypes one
    // of these views therefore fails at bind time rather than on first use.
    target.sections_ll = Utils.findRequiredViewAsType(source, R.id.sections_ll, "field 'sections_ll'", LinearLayout.class);
    target.info_iv = Utils.findRequiredViewAsType(source, R.id.info_iv, "field 'info_iv'", ImageView.class);
    // The quoted text only labels that error message, so it must repeat the field name exactly as
    // declared, odd spellings such as stafRecyclerView and beerdRecyclerView included.
    target.stafRecyclerView = Utils.findRequiredViewAsType(source, R.id.stafRecyclerView, "field 'stafRecyclerView'", RecyclerView.class);
    target.tv_staff_coach = Utils.findRequiredViewAsType(source, R.id.tv_staff_coach, "field 'tv_staff_coach'", TextView.class);
    target.rl_staff_coach = Utils.findRequiredViewAsType(source, R.id.rl_staff_coach, "field 'rl_staff_coach'", RelativeLayout.class);
    target.feature_ll = Utils.findRequiredViewAsType(source, R.id.feature_ll, "field 'feature_ll'", LinearLayout.class);
    target.txt_staff_view_more = Utils.findRequiredViewAsType(source, R.id.txt_staff_view_more, "field 'txt_staff_view_more'", TextView.class);
    target.txt_feature_name = Utils.findRequiredViewAsType(source, R.id.txt_feature_name, "field 'txt_feature_name'", TextView.class);
    target.txt_staff_name = Utils.findRequiredViewAsType(source, R.id.txt_staff_name, "field 'txt_staff_name'", TextView.class);
    target.beerdRecyclerView = Utils.findRequiredViewAsType(source, R.id.beerdRecyclerView, "field 'beerdRecyclerView'", RecyclerView.class);
    target.staff_picks_ll = Utils.findRequiredViewAsType(source, R.id.staff_picks_ll, "field 'staff_picks_ll'", LinearLayout.class);
    target.scroll_View = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'scroll_View'", ScrollView.class);
    // The five shimmer containers use shimmer_view_* ids whose suffixes differ from the field
    // names; shimmer_view_stff feeds shimmerStaff. Renaming an id means editing the R.id reference
    // here, not the field.
    target.shimmerBeer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_beer, "field 'shimmerBeer'", ShimmerFrameLayout.class);
    target.shimmerFeature = Utils.findRequiredViewAsType(source, R.id.shimmer_view_feature, "field 'shimmerFeature'", ShimmerFrameLayout.class);
    target.shimmerLiquor = Utils.findRequiredViewAsType(source, R.id.shimmer_view_liquor, "field 'shimmerLiquor'", ShimmerFrameLayout.class);
    target.shimmerStaff = Utils.findRequiredViewAsType(source, R.id.shimmer_view_stff, "field 'shimmerStaff'", ShimmerFrameLayout.class);
    target.shimmerWine = Utils.findRequiredViewAsType(source, R.id.shimmer_view_wine, "field 'shimmerWine'", ShimmerFrameLayout.class);
    // The featured, liquor and wine lists are bound like the staff and beer lists above: as
    // RecyclerView. A layout that uses another list class for any of them fails the cast.
    target.featuredRecyclerView = Utils.findRequiredViewAsType(source, R.id.featuredRecyclerView, "field 'featuredRecyclerView'", RecyclerView.class);
    target.liquorRecyclerView = Utils.findRequiredViewAsType(source, R.id.liquorRecyclerView, "field 'liquorRecyclerView'", RecyclerView.class);
    target.wineRecyclerView = Utils.findRequiredViewAsType(source, R.id.wineRecyclerView, "field 'wineRecyclerView'", RecyclerView.class);
    // The four view-more labels are bound as TextView, so any TextView subclass in the layout also
    // passes the cast.
    target.txt_feature_view_more = Utils.findRequiredViewAsType(source, R.id.txt_feature_view_more, "field 'txt_feature_view_more'", TextView.class);
    target.txt_liquor_view_more = Utils.findRequiredViewAsType(source, R.id.txt_liquor_view_more, "field 'txt_liquor_view_more'", TextView.class);
    target.txt_wine_view_more = Utils.findRequiredViewAsType(source, R.id.txt_wine_view_more, "field 'txt_wine_view_more'", TextView.class);
    target.txt_beer_view_more = Utils.findRequiredViewAsType(source, R.id.txt_beer_view_more, "field 'txt_beer_view_more'", TextView.class);
    target.txt_beer_name = Utils.findRequiredViewAsType(source, R.id.txt_beer_name, "field 'txt_beer_name'", TextView.class);
    target.tv_top_sellers = Utils.findRequiredViewAsType(source, R.id.tv_top_sellers, "field 'tv_top_sellers'", TextView.class);
    target.txt_liquor_name = Utils.findRequiredViewAsType(source, R.id.txt_liquor_name, "field 'txt_liquor_name'", TextView.class);
    target.txt_wine_name = Utils.findRequiredViewAsType(source, R.id.txt_wine_name, "field 'txt_wine_name'", TextView.class);
    // The store switcher is a LinearLayout container plus a separate TextView; both ids must exist
    // even if the layout hides one of them.
    target.switchstore_layout = Utils.findRequiredViewAsType(source, R.id.switchstore_layout, "field 'switchstore_layout'", LinearLayout.class);
    target.switchstore_tv = Utils.findRequiredViewAsType(source, R.id.switchstore_tv, "field 'switchstore_tv'", TextView.class);
    // Here too the id and the field differ: layout_viewpager fills layoutViewpager. Further down,
    // homeCategoriesRecycler, business_details_pager and indicator fill
    // homeCategoriesRecyclerView, viewPager and mIndicator.
    target.layoutViewpager = Utils.findRequiredViewAsType(source, R.id.layout_viewpager, "field 'layoutViewpager'", RelativeLayout.class);
    target.sliderDotspanel = Utils.findRequiredViewAsType(source, R.id.sliderDotspanel, "field 'sliderDotspanel'", LinearLayout.class);
    target.top_liquor_ll = Utils.findRequiredViewAsType(source, R.id.top_liquor_ll, "field 'top_liquor_ll'", LinearLayout.class);
    target.top_wine_ll = Utils.findRequiredViewAsType(source, R.id.top_wine_ll, "field 'top_wine_ll'", LinearLayout.class);
    target.top_beer_ll = Utils.findRequiredViewAsType(source, R.id.top_beer_ll, "field 'top_beer_ll'", LinearLayout.class);
    target.selected_storename_tv = Utils.findRequiredViewAsType(source, R.id.selected_storename_tv, "field 'selected_storename_tv'", TextView.class);
    target.store_address_tv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'store_address_tv'", TextView.class);
    target.homeCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeCategoriesRecycler, "field 'homeCategoriesRecyclerView'", RecyclerView.class);
    // The class argument must name AutoScrollViewPager and CirclePageIndicator exactly, since a
    // view of any other class at these ids fails the cast.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.business_details_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
  }

  /**
   * After this call the fragment's view fields read null until a new binding object is made for a
   * new view.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field itself is nulled before the fragment's fields are
    // cleared.
    FragmentHome target = this.target;
    // A second call on the same binding fails here instead of passing silently; each new view
    // needs its own binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its own reference to the fragment and any later call
    // trips the check above.
    this.target = null;

    // Every field set in the constructor is reset here in the same order, so a field added above
    // needs a matching line here.
    target.sections_ll = null;
    target.info_iv = null;
    target.stafRecyclerView = null;
    target.tv_staff_coach = null;
    target.rl_staff_coach = null;
    target.feature_ll = null;
    target.txt_staff_view_more = null;
    target.txt_feature_name = null;
    target.txt_staff_name = null;
    target.beerdRecyclerView = null;
    target.staff_picks_ll = null;
    target.scroll_View = null;
    target.shimmerBeer = null;
    target.shimmerFeature = null;
    target.shimmerLiquor = null;
    target.shimmerStaff = null;
    target.shimmerWine = null;
    target.featuredRecyclerView = null;
    target.liquorRecyclerView = null;
    target.wineRecyclerView = null;
    target.txt_feature_view_more = null;
    target.txt_liquor_view_more = null;
    target.txt_wine_view_more = null;
    target.txt_beer_view_more = null;
    target.txt_beer_name = null;
    target.tv_top_sellers = null;
    target.txt_liquor_name = null;
    target.txt_wine_name = null;
    target.switchstore_layout = null;
    target.switchstore_tv = null;
    target.layoutViewpager = null;
    target.sliderDotspanel = null;
    target.top_liquor_ll = null;
    target.top_wine_ll = null;
    target.top_beer_ll = null;
    target.selected_storename_tv = null;
    target.store_address_tv = null;
    target.homeCategoriesRecyclerView = null;
    target.viewPager = null;
    target.mIndicator = null;
  }
}
