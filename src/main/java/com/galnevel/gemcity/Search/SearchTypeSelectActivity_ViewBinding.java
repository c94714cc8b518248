/*
 * Connects the activity's view fields to the views in its layout. The constructor looks up each
 * required view by id in the given root, which by default is the window's decor view, and assigns
 * it with a type check. unbind nulls every field and the stored target, so any later call fails.
 */
package com.galnevel.gemcity.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.gemcity.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.R;

public class SearchTypeSelectActivity_ViewBinding implements Unbinder {
  private SearchTypeSelectActivity target;

  public SearchTypeSelectActivity_ViewBinding(SearchTypeSelectActivity target) {
    // Uses the whole window's view tree as the lookup root, so views anywhere in the activity
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTypeSelectActivity_ViewBinding(SearchTypeSelectActivity target, View source) {
    this.target = target;

    // The field names in the messages are used only in the error thrown when a view is missing or
    // has the wrong type.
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
    // A second call to unbind throws here, because the first call has already set target to null.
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
