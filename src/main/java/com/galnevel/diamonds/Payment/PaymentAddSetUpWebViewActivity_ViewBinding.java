/*
 * Binds views for PaymentAddSetUpWebViewActivity with ButterKnife. The constructor finds the
 * toolbar title, cart icon, toolbar layout and back button under a root view and assigns them to
 * the activity's fields, and unbind clears those fields. ButterKnife.bind(this) in the activity
 * locates this class by its _ViewBinding name.
 */
package com.galnevel.diamonds.Payment;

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
    // Uses the window's decor view as the search root, so any view in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentAddSetUpWebViewActivity_ViewBinding(PaymentAddSetUpWebViewActivity target,
      View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentAddSetUpWebViewActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.imgCart = null;
    target.toolbarLayout = null;
    target.imgNavBack = null;
  }
}
