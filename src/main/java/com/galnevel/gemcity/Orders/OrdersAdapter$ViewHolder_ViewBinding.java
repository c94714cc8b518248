/*
 * ButterKnife.bind(this, view) in OrdersAdapter.ViewHolder resolves to this class by name. The
 * class assigns each @BindView field from the inflated orders_row view and clears them all on
 * unbind. One binding object serves one holder, and it can be unbound only once.
 */
package com.galnevel.gemcity.Orders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Fills the order row's views of an OrdersAdapter ViewHolder by id.
 */
public class OrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrdersAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is absent from the row or belongs to another view type, so
   * orders_row must contain all nine views, including the buttons the adapter may hide.
   */
  public OrdersAdapter$ViewHolder_ViewBinding(OrdersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tv_order_items, "field 'tvOrderItems'", TextView.class);
    target.btnReorder = Utils.findRequiredViewAsType(source, R.id.btn_reorder, "field 'btnReorder'", Button.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
    target.btnImHere = Utils.findRequiredViewAsType(source, R.id.btn_im_here, "field 'btnImHere'", Button.class);
  }

  @Override
  public void unbind() {
    OrdersAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the row's views be collected even if the holder object stays
    // reachable.
    target.rootLayout = null;
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvOrderStatus = null;
    target.tvOrderTotal = null;
    target.tvOrderItems = null;
    target.btnReorder = null;
    target.btnCancelOrder = null;
    target.btnImHere = null;
  }
}
