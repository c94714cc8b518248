/*
 * Assigns FragmentSearch's four view fields from views found by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.galnevel.cumming.Search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.cumming.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.R;

public class FragmentSearch_ViewBinding implements Unbinder {
  private FragmentSearch target;

  public FragmentSearch_ViewBinding(FragmentSearch target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into the error message.
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CustomAutoCompleteTextView.class);
    target.imgScanCamera = Utils.findRequiredViewAsType(source, R.id.img_scan_camera, "field 'imgScanCamera'", ImageView.class);
    target.subCatRecyclerView = Utils.findRequiredViewAsType(source, R.id.subCatRecyclerView, "field 'subCatRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentSearch target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRecyclerView = null;
    target.edtSearch = null;
    target.imgScanCamera = null;
    target.subCatRecyclerView = null;
  }
}
