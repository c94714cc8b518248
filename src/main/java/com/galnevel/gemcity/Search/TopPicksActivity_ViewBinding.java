/*
 * Binds fifteen views of a TopPicksActivity to its fields by id, and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view, so it must run after the
 * content view is set. The two-argument form takes any root view. Each lookup throws if its id is
 * missing or the view has another type, so the layout must hold all fifteen ids.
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

public class TopPicksActivity_ViewBinding implements Unbinder {
  private TopPicksActivity target;

  public TopPicksActivity_ViewBinding(TopPicksActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public TopPicksActivity_ViewBinding(TopPicksActivity target, View source) {
    this.target = target;

    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    // The view with this id must be a CustomAutoCompleteTextView or a subclass, or the cast check
    // fails.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", CustomAutoCompleteTextView.class);
    // The field imgCamera is filled from the img_search id, and btnCart below is bound as an
    // ImageView.
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgCamera'", ImageView.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'btnCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layout_no_results, "field 'layoutNoResults'", RelativeLayout.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.rl_filter_coach = Utils.findRequiredViewAsType(source, R.id.rl_filter_coach, "field 'rl_filter_coach'", RelativeLayout.class);
    target.tv_filer_count = Utils.findRequiredViewAsType(source, R.id.tv_filer_count, "field 'tv_filer_count'", TextView.class);
    target.dummy_add_img = Utils.findRequiredViewAsType(source, R.id.dummy_add_img, "field 'dummy_add_img'", ImageView.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopPicksActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the view tree.
    target.searchRecyclerView = null;
    target.tvToolbarTitle = null;
    target.imgFilter = null;
    target.imgNavBack = null;
    target.editSearch = null;
    target.imgCamera = null;
    target.btnCart = null;
    target.toolbarLayout = null;
    target.layoutParent = null;
    target.layoutNoResults = null;
    target.tvCartCount = null;
    target.rl_filter_coach = null;
    target.tv_filer_count = null;
    target.dummy_add_img = null;
    target.search_layout = null;
  }
}
