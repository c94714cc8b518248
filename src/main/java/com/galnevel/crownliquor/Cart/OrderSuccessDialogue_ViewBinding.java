/*
 * Finds the six view fields of OrderSuccessDialogue in a root view by id, checks each is the
 * expected class, and assigns them. unbind nulls the same six fields and drops the target, so the
 * dialogue no longer holds those views.
 */
package com.galnevel.crownliquor.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class OrderSuccessDialogue_ViewBinding implements Unbinder {
  private OrderSuccessDialogue target;

  @UiThread
  public OrderSuccessDialogue_ViewBinding(OrderSuccessDialogue target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the tree or the view has another
    // type, quoting the field name in the error.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvSuccessMessage = Utils.findRequiredViewAsType(source, R.id.tv_success_message, "field 'tvSuccessMessage'", TextView.class);
    target.btn_dummy_one = Utils.findRequiredViewAsType(source, R.id.btn_dummy_one, "field 'btn_dummy_one'", Button.class);
    target.btn_dummy_two = Utils.findRequiredViewAsType(source, R.id.btn_dummy_two, "field 'btn_dummy_two'", Button.class);
  }

  @Override
  public void unbind() {
    OrderSuccessDialogue target = this.target;
    // The first unbind sets target to null, so any second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.tvOrderId = null;
    target.tvSuccessMessage = null;
    target.btn_dummy_one = null;
    target.btn_dummy_two = null;
  }
}
