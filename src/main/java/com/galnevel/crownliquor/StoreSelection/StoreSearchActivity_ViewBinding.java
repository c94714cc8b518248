/*
 * Connects StoreSearchActivity's seven view fields to their views by id. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * given root. Utils.findRequiredViewAsType fails at binding time if an id is absent or the view
 * has another type. unbind nulls the same fields.
 */
package com.galnevel.crownliquor.StoreSelection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  private StoreSearchActivity target;

  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreSearchActivity_ViewBinding(StoreSearchActivity target, View source) {
    this.target = target;

    // Each field takes the view whose id appears in its @BindView annotation, and the quoted text
    // names that field in any failure message.
    target.storesListRecyclerView = Utils.findRequiredViewAsType(source, R.id.storesListRecyclerView, "field 'storesListRecyclerView'", RecyclerView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btnBack'", ImageView.class);
    target.edtStoreSearch = Utils.findRequiredViewAsType(source, R.id.edt_store_search, "field 'edtStoreSearch'", EditText.class);
    target.imgEdtSearchClear = Utils.findRequiredViewAsType(source, R.id.img_edt_search_clear, "field 'imgEdtSearchClear'", ImageView.class);
    target.searchInnerLayout = Utils.findRequiredViewAsType(source, R.id.search_inner_layout, "field 'searchInnerLayout'", RelativeLayout.class);
    target.layout_no_stores = Utils.findRequiredViewAsType(source, R.id.layout_no_stores, "field 'layout_no_stores'", RelativeLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreSearchActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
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
