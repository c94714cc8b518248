/*
 * Looks up each view PaymentMethodActivity binds by id and stores it into the matching field, then
 * clears those fields again in unbind.
 */
package com.galnevel.gemcity.Payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of PaymentMethodActivity; the content view must be set first.
 */
public class PaymentMethodActivity_ViewBinding implements Unbinder {
  private PaymentMethodActivity target;

  /**
   * Searches the whole window through the decor view, so every id of the activity's layout can be
   * found.
   */
  @UiThread
  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class; the
   * quoted field name goes into that error message.
   */
  @UiThread
  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.paymentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.payments_recylerview, "field 'paymentsRecyclerView'", RecyclerView.class);
    target.tvNoCards = Utils.findRequiredViewAsType(source, R.id.tv_no_cards, "field 'tvNoCards'", TextView.class);
    target.btnAddCard = Utils.findRequiredViewAsType(source, R.id.btn_add_card, "field 'btnAddCard'", Button.class);
  }

  /**
   * target is nulled first, so a second call finds null and throws instead of clearing twice; the
   * view fields are nulled so the activity no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.rootLayout = null;
    target.paymentsRecyclerView = null;
    target.tvNoCards = null;
    target.btnAddCard = null;
  }
}
