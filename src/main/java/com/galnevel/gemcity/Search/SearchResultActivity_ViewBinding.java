/*
 * Connects the search results screen's fifteen fields to their layout views in one pass and drops
 * them on unbind. Built with the activity alone, it searches the window's decor view; given a
 * source view, it searches only that tree. Some field names differ from their ids, so an id change
 * must be made on the matching line here.
 */
package com.galnevel.gemcity.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.gemcity.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.R;

/**
 * Binds each SearchResultActivity field to its view in the layout; every view is required, so a
 * layout missing any id fails during binding.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind detects.
   */
  private SearchResultActivity target;

  /**
   * With no source view given, the activity's window decor view is searched, so the content view
   * must already be set.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is missing or the view has another class, and the quoted string
   * names the field in the message.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    // The search field must be the app's CustomAutoCompleteTextView, not a plain autocomplete
    // view, or the type check fails.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", CustomAutoCompleteTextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layout_no_results, "field 'layoutNoResults'", RelativeLayout.class);
    // The field btnCart is bound to the id img_cart.
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'btnCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tv_filer_count = Utils.findRequiredViewAsType(source, R.id.tv_filer_count, "field 'tv_filer_count'", TextView.class);
    target.dummy_add_img = Utils.findRequiredViewAsType(source, R.id.dummy_add_img, "field 'dummy_add_img'", ImageView.class);
    target.rl_filter_coach = Utils.findRequiredViewAsType(source, R.id.rl_filter_coach, "field 'rl_filter_coach'", RelativeLayout.class);
    // imgCamera is bound to the id img_search.
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgCamera'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views after unbind.
    target.searchRecyclerView = null;
    target.layoutParent = null;
    target.imgNavBack = null;
    target.editSearch = null;
    target.imgFilter = null;
    target.layoutNoResults = null;
    target.btnCart = null;
    target.toolbarLayout = null;
    target.search_layout = null;
    target.tvCartCount = null;
    target.tvToolbarTitle = null;
    target.tv_filer_count = null;
    target.dummy_add_img = null;
    target.rl_filter_coach = null;
    target.imgCamera = null;
  }
}
