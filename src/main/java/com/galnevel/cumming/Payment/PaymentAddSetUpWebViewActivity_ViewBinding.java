/*
 * Generated view binding: the one-argument constructor uses the activity's window decor view as
 * the root, and the two-argument constructor looks up each toolbar view by id, checks its type and
 * assigns it to the activity's field. unbind clears those fields and the stored target.
 */
package com.galnevel.cumming.Payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class PaymentAddSetUpWebViewActivity_ViewBinding implements Unbinder {
  private PaymentAddSetUpWebViewActivity target;

  public PaymentAddSetUpWebViewActivity_ViewBinding(PaymentAddSetUpWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentAddSetUpWebViewActivity_ViewBinding(PaymentAddSetUpWebViewActivity target,
      View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails here, and the error message names the
    // field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentAddSetUpWebViewActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.imgCart = null;
    target.toolbarLayout = null;
    target.imgNavBack = null;
  }
}
