/*
 * Connects the four view fields of FragmentSearch to views in its layout by id and disconnects
 * them again. The constructor fills the fields, and unbind nulls them and may be called only once.
 */
package com.galnevel.gemcity.Search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.gemcity.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.R;

public class FragmentSearch_ViewBinding implements Unbinder {
  private FragmentSearch target;

  /**
   * Each lookup fails if the view with that id is missing from source or has another type, so
   * every bound view is required.
   */
  public FragmentSearch_ViewBinding(FragmentSearch target, View source) {
    this.target = target;

    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchRecyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CustomAutoCompleteTextView.class);
    target.imgScanCamera = Utils.findRequiredViewAsType(source, R.id.img_scan_camera, "field 'imgScanCamera'", ImageView.class);
    target.subCatRecyclerView = Utils.findRequiredViewAsType(source, R.id.subCatRecyclerView, "field 'subCatRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentSearch target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.searchRecyclerView = null;
    target.edtSearch = null;
    target.imgScanCamera = null;
    target.subCatRecyclerView = null;
  }
}
