/*
 * Connects FragmentSearch's four bound view fields to an inflated layout. The constructor looks up
 * each id in the source view as the declared type and stores it on the target, and unbind() sets
 * every field back to null.
 */
package com.galnevel.crownliquor.Search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.crownliquor.Utility.CustomAutoCompleteTextView;
import com.galnevel.shoreview.R;

public class FragmentSearch_ViewBinding implements Unbinder {
  private FragmentSearch target;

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
    // The target reference is cleared first, so a second unbind() call throws
    // IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRecyclerView = null;
    target.edtSearch = null;
    target.imgScanCamera = null;
    target.subCatRecyclerView = null;
  }
}
