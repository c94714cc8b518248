/*
 * Looks up the five bound views of the code entry screen by id when built and nulls them on
 * unbind. The activity's fields are written directly, so both classes share a package.
 */
package com.galnevel.gemcity.Search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Assigns the bound views of ScannerActivity from its window's view tree, and clears them again on
 * unbind.
 */
public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  /**
   * Uses the decor view, so setContentView must have run first.
   */
  public ScannerActivity_ViewBinding(ScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the stated class, and the
    // quoted text names the field in that message.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtScanCode = Utils.findRequiredViewAsType(source, R.id.edt_scan_code, "field 'edtScanCode'", EditText.class);
    target.btnScanSubmit = Utils.findRequiredViewAsType(source, R.id.btn_scan_submit, "field 'btnScanSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any second unbind hits the check above.
    this.target = null;

    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.edtScanCode = null;
    target.btnScanSubmit = null;
  }
}
