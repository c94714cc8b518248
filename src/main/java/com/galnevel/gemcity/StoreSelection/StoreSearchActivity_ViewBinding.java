/*
 * Looks up the seven view fields of StoreSearchActivity by id under a root view and stores them on
 * the activity, then sets them back to null on unbind. The one-argument constructor takes the
 * activity window's decor view as that root, so it only finds the views once the activity's
 * content has been set. After unbind clears the target, a second unbind call throws.
 */
package com.galnevel.gemcity.StoreSelection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * The type Store search activity view binding.
 */
public class StoreSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here means the bindings are
     * already cleared.
     */
    private StoreSearchActivity target;

    /**
     * Instantiates a new Store search activity view binding.
     *
     * @param target the target
     */
    public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
        // The decor view holds the whole window, so each id below is searched across the full
        // screen.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Instantiates a new Store search activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public StoreSearchActivity_ViewBinding(StoreSearchActivity target, View source) {
        this.target = target;

        // Each lookup needs the view to exist and be of the given class, or Utils throws; the
        // quoted field name only goes into that error message, so an id missing from the layout
        // stops construction here.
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
        // The check comes before nulling target, so the first unbind succeeds and any later call
        // fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.storesListRecyclerView = null;
        target.btnBack = null;
        target.edtStoreSearch = null;
        target.imgEdtSearchClear = null;
        target.searchInnerLayout = null;
        target.layout_no_stores = null;
        target.root_layout = null;
    }
}
