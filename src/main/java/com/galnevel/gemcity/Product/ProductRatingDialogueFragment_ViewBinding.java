/*
 * Assigns the rating dialog's five views from the inflated dialog view and nulls them again on
 * unbind. The kept fragment reference marks whether bindings are live, so each instance unbinds
 * once.
 */
package com.galnevel.gemcity.Product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the rating dialog's fields by id; each lookup throws if the view is absent or of the wrong
 * type.
 */
public class ProductRatingDialogueFragment_ViewBinding implements Unbinder {
  private ProductRatingDialogueFragment target;

  /**
   * Reached through ButterKnife.bind in onCreateView with the inflated view, and marked to run on
   * the UI thread.
   */
  @UiThread
  public ProductRatingDialogueFragment_ViewBinding(ProductRatingDialogueFragment target, View source) {
    this.target = target;

    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.rbUserRating = Utils.findRequiredViewAsType(source, R.id.rb_user_rating, "field 'rbUserRating'", RatingBar.class);
    target.edtReviewDesc = Utils.findRequiredViewAsType(source, R.id.edt_review_desc, "field 'edtReviewDesc'", EditText.class);
    target.btnSubmitRating = Utils.findRequiredViewAsType(source, R.id.btn_submit_rating, "field 'btnSubmitRating'", Button.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRatingDialogueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields are null. Its click handlers read rbUserRating and
    // edtReviewDesc, so they depend on running before unbind.
    target.root_layout = null;
    target.rbUserRating = null;
    target.edtReviewDesc = null;
    target.btnSubmitRating = null;
    target.imgClose = null;
  }
}
