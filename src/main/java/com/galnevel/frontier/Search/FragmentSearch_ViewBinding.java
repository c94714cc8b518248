/*
 * Connects FragmentSearch's four view fields to their layout views by id on construction, failing
 * if any required view is missing or has the wrong type. unbind() sets those fields back to null.
 */
package com.galnevel.frontier.Search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.frontier.Utility.CustomAutoCompleteTextView;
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
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRecyclerView = null;
    target.edtSearch = null;
    target.imgScanCamera = null;
    target.subCatRecyclerView = null;
  }
}
