/*
 * Binds the search screen's views for ButterKnife, which ButterKnife.bind(this) in onCreate
 * reaches. The constructor looks up each of the seven view fields of StoreSearchActivity by id in
 * the given root view, checks its type and assigns it, and unbind sets those same fields back to
 * null.
 */
package com.galnevel.frontier.StoreSelection;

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
    
    /**
     * Uses the window's decor view as the root, so any view in the activity's layout can be found.
     */
    public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    
    public StoreSearchActivity_ViewBinding(StoreSearchActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the quoted field when an id is missing
        // or its view has another type, so binding stops there.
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
        // A second unbind throws, because the first one cleared target.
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
