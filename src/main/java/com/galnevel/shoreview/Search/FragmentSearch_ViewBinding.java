/*
 * Fills FragmentSearch's four bound view fields by looking up their ids in the given root view,
 * and sets them back to null on unbind. Construction fails if any of these views is missing or has
 * the wrong type.
 */
package com.galnevel.shoreview.Search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.CustomAutoCompleteTextView;

public class FragmentSearch_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FragmentSearch target;

    @UiThread
    public FragmentSearch_ViewBinding(FragmentSearch target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent or the view is of
        // another class.
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CustomAutoCompleteTextView.class);
        target.imgScanCamera = Utils.findRequiredViewAsType(source, R.id.img_scan_camera, "field 'imgScanCamera'", ImageView.class);
        target.subCatRecyclerView = Utils.findRequiredViewAsType(source, R.id.subCatRecyclerView, "field 'subCatRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentSearch target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call throws IllegalStateException.
        this.target = null;

        target.searchRecyclerView = null;
        target.edtSearch = null;
        target.imgScanCamera = null;
        target.subCatRecyclerView = null;
    }
}
