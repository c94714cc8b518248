/*
 * Assigns the report dialog's eight views from the inflated dialog view and sets them back to null
 * on unbind. The kept fragment reference marks whether bindings are live, so a second unbind
 * throws instead of clearing twice.
 */
package com.galnevel.gemcity.Product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the report dialog's fields by id; each lookup throws if the view is absent or of the wrong
 * type.
 */
public class ProductReportDialogueFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to reach the fields and then drops it.
   */
  private ProductReportDialogueFragment target;

  /**
   * Reached through ButterKnife.bind in onCreateView; every lookup searches only under source.
   */
  @UiThread
  public ProductReportDialogueFragment_ViewBinding(ProductReportDialogueFragment target, View source) {
    this.target = target;

    // Lookups run in order, and the first absent or wrongly typed view throws, leaving that field
    // and all later ones unset.
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_review_title, "field 'tvReviewTitle'", TextView.class);
    target.rbReviewRating = Utils.findRequiredViewAsType(source, R.id.rb_review_rating, "field 'rbReviewRating'", RatingBar.class);
    target.tvReviewDesc = Utils.findRequiredViewAsType(source, R.id.tv_review_desc, "field 'tvReviewDesc'", TextView.class);
    target.edtReportReason = Utils.findRequiredViewAsType(source, R.id.edt_report_reason, "field 'edtReportReason'", EditText.class);
    target.btnReport = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btnReport'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReportDialogueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. Its Report and Cancel handlers read these
    // views, so they depend on running before unbind.
    target.root_layout = null;
    target.tvProductName = null;
    target.tvReviewTitle = null;
    target.rbReviewRating = null;
    target.tvReviewDesc = null;
    target.edtReportReason = null;
    target.btnReport = null;
    target.btnCancel = null;
  }
}
