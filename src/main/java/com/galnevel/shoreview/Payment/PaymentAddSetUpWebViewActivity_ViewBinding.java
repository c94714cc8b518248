/*
 * Generated view binding that fills the activity's four toolbar view fields by id and clears them
 * again on unbind.
 */
package com.galnevel.shoreview.Payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class PaymentAddSetUpWebViewActivity_ViewBinding implements Unbinder {
  private PaymentAddSetUpWebViewActivity target;

  /**
   * The window's decor view is the search root, so setContentView must already have run when this
   * is constructed.
   */
  public PaymentAddSetUpWebViewActivity_ViewBinding(PaymentAddSetUpWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentAddSetUpWebViewActivity_ViewBinding(PaymentAddSetUpWebViewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // field name goes into that exception's message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentAddSetUpWebViewActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.imgCart = null;
    target.toolbarLayout = null;
    target.imgNavBack = null;
  }
}
