/*
 * Wires fifteen views of TopPicksActivity's layout into its fields and nulls them again on unbind.
 * Views are looked up by id in a source view tree. When no source is given, the activity window's
 * decor view is used. Any required view that is missing or of the wrong type makes the constructor
 * throw, so the layout and these ids must stay in step.
 */
package com.galnevel.frontier.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.frontier.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.R;

public class TopPicksActivity_ViewBinding implements Unbinder {
  private TopPicksActivity target;

  /**
   * The decor view only holds the layout after the activity has set its content view, so this
   * constructor must run after that. Otherwise every lookup fails.
   */
  public TopPicksActivity_ViewBinding(TopPicksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopPicksActivity_ViewBinding(TopPicksActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a failure says which view was missing or had
    // the wrong class.
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", CustomAutoCompleteTextView.class);
    // The imgCamera field takes the view with id img_search, and btnCart takes img_cart. The field
    // names and ids differ here, so search by id when editing the layout.
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgCamera'", ImageView.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'btnCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layout_no_results, "field 'layoutNoResults'", RelativeLayout.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    // The fields from here down use underscore names. They still bind by id like the others.
    target.rl_filter_coach = Utils.findRequiredViewAsType(source, R.id.rl_filter_coach, "field 'rl_filter_coach'", RelativeLayout.class);
    target.tv_filer_count = Utils.findRequiredViewAsType(source, R.id.tv_filer_count, "field 'tv_filer_count'", TextView.class);
    target.dummy_add_img = Utils.findRequiredViewAsType(source, R.id.dummy_add_img, "field 'dummy_add_img'", ImageView.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopPicksActivity target = this.target;
    // Clearing is allowed once. Later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity no longer holds its
    // views after unbind.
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
