/*
 * Connects the four view fields of FragmentOrders to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup throws if its id is missing or the view found has a
 * different type.
 */
package com.galnevel.eastside.Orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FragmentOrders_ViewBinding implements Unbinder {
  private FragmentOrders target;

  public FragmentOrders_ViewBinding(FragmentOrders target, View source) {
    this.target = target;

    target.ordersRecylerView = Utils.findRequiredViewAsType(source, R.id.orders_recyler_view, "field 'ordersRecylerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.noOrdersLayout = Utils.findRequiredViewAsType(source, R.id.no_orders_layout, "field 'noOrdersLayout'", RelativeLayout.class);
    target.askSigninLayout = Utils.findRequiredViewAsType(source, R.id.ask_signin_layout, "field 'askSigninLayout'", RelativeLayout.class);
  }

  /**
   * Works only once: target is cleared before the fields are, so a second call throws instead of
   * running again.
   */
  @Override
  public void unbind() {
    FragmentOrders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersRecylerView = null;
    target.rootLayout = null;
    target.noOrdersLayout = null;
    target.askSigninLayout = null;
  }
}
