/*
 * Binds each view field of SearchTypeSelectActivity to the layout view with the matching id, and
 * sets them back to null on unbind. Utils.findRequiredViewAsType looks up and casts each view, and
 * the quoted field name labels its error when a view is missing.
 */
package com.galnevel.frontier.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.frontier.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.R;

public class SearchTypeSelectActivity_ViewBinding implements Unbinder {
  private SearchTypeSelectActivity target;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public SearchTypeSelectActivity_ViewBinding(SearchTypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTypeSelectActivity_ViewBinding(SearchTypeSelectActivity target, View source) {
    this.target = target;

    target.subCatRecyclerView = Utils.findRequiredViewAsType(source, R.id.subCatRecyclerView, "field 'subCatRecyclerView'", RecyclerView.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'btnCart'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CustomAutoCompleteTextView.class);
    target.imgScanCamera = Utils.findRequiredViewAsType(source, R.id.img_scan_camera, "field 'imgScanCamera'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.dummy_add_img = Utils.findRequiredViewAsType(source, R.id.dummy_add_img, "field 'dummy_add_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchTypeSelectActivity target = this.target;
    // Clearing target makes unbind work once; a second call throws IllegalStateException instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subCatRecyclerView = null;
    target.imgNavBack = null;
    target.tvCartCount = null;
    target.btnCart = null;
    target.tvToolbarTitle = null;
    target.edtSearch = null;
    target.imgScanCamera = null;
    target.toolbarLayout = null;
    target.dummy_add_img = null;
  }
}
