/*
 * Connects the activity's @BindView fields to their views. The constructors look up each id under
 * a root view, the window's decor view by default, and store the typed view in the matching field.
 * unbind later sets every one of those fields back to null.
 */
package com.galnevel.shoreview.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.CustomAutoCompleteTextView;

public class SearchTypeSelectActivity_ViewBinding implements Unbinder {
    private SearchTypeSelectActivity target;

    public SearchTypeSelectActivity_ViewBinding(SearchTypeSelectActivity target) {
        // Uses the activity's whole window as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SearchTypeSelectActivity_ViewBinding(SearchTypeSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent under the root or its view has
        // another type, so the layout and the field types must stay in step.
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
        // Because target is cleared on the first call, a second unbind throws.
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
