/*
 * Connects the fields of StoreSearchActivity to the views in its layout and clears those fields
 * again. The constructor looks up each id under the root view and casts it to the field's type,
 * and unbind sets every field back to null.
 */
package com.galnevel.cumming.StoreSelection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  private StoreSearchActivity target;

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. onCreate meets
    // this by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or has the wrong view
    // type.
    target.storesListRecyclerView = Utils.findRequiredViewAsType(source, R.id.storesListRecyclerView, "field 'storesListRecyclerView'", RecyclerView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btnBack'", ImageView.class);
    target.edtStoreSearch = Utils.findRequiredViewAsType(source, R.id.edt_store_search, "field 'edtStoreSearch'", EditText.class);
    target.imgEdtSearchClear = Utils.findRequiredViewAsType(source, R.id.img_edt_search_clear, "field 'imgEdtSearchClear'", ImageView.class);
    target.searchInnerLayout = Utils.findRequiredViewAsType(source, R.id.search_inner_layout, "field 'searchInnerLayout'", RelativeLayout.class);
    target.layout_no_stores = Utils.findRequiredViewAsType(source, R.id.layout_no_stores, "field 'layout_no_stores'", RelativeLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storesListRecyclerView = null;
    target.btnBack = null;
    target.edtStoreSearch = null;
    target.imgEdtSearchClear = null;
    target.searchInnerLayout = null;
    target.layout_no_stores = null;
    target.root_layout = null;
  }
}
