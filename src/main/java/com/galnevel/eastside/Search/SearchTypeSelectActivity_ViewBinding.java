/*
 * Fills the activity's nine annotated view fields by finding each one by id under a root view, and
 * sets them all back to null on unbind.
 */
package com.galnevel.eastside.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.eastside.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.R;

public class SearchTypeSelectActivity_ViewBinding implements Unbinder {
  private SearchTypeSelectActivity target;

  @UiThread
  public SearchTypeSelectActivity_ViewBinding(SearchTypeSelectActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has inflated
    // the layout, as onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTypeSelectActivity_ViewBinding(SearchTypeSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has the wrong type, and the
    // quoted field name is used in the error message.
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
  @CallSuper
  public void unbind() {
    SearchTypeSelectActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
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
