package com.galnevel.cumming.Orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Copies the views found in the inflated layout into FragmentOrders' annotated fields and clears
 * them again on unbind.
 */
public class FragmentOrders_ViewBinding implements Unbinder {
    private FragmentOrders target;

    public FragmentOrders_ViewBinding(FragmentOrders target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type, with the field name in
        // the message.
        target.ordersRecylerView = Utils.findRequiredViewAsType(source, R.id.orders_recyler_view, "field 'ordersRecylerView'", RecyclerView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.noOrdersLayout = Utils.findRequiredViewAsType(source, R.id.no_orders_layout, "field 'noOrdersLayout'", RelativeLayout.class);
        target.askSigninLayout = Utils.findRequiredViewAsType(source, R.id.ask_signin_layout, "field 'askSigninLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragmentOrders target = this.target;
        // Can be used only once; a second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ordersRecylerView = null;
        target.rootLayout = null;
        target.noOrdersLayout = null;
        target.askSigninLayout = null;
    }
}
