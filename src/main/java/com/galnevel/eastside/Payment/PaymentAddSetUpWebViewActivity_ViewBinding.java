/*
 * Assigns the activity's four toolbar view fields from views looked up by id under a root view,
 * and nulls them again on unbind.
 */
package com.galnevel.eastside.Payment;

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
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentAddSetUpWebViewActivity_ViewBinding(PaymentAddSetUpWebViewActivity target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and names the quoted field in the message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentAddSetUpWebViewActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.imgCart = null;
    target.toolbarLayout = null;
    target.imgNavBack = null;
  }
}
