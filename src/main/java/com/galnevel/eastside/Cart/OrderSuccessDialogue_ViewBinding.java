/*
 * Connects the six view fields of OrderSuccessDialogue, including both hidden extra buttons, to
 * views looked up by id in the inflated layout, and sets them back to null on unbind.
 */
package com.galnevel.eastside.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class OrderSuccessDialogue_ViewBinding implements Unbinder {
    private OrderSuccessDialogue target;

    public OrderSuccessDialogue_ViewBinding(OrderSuccessDialogue target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type; the quoted field name appears in that error, so a layout without either extra
        // button fails here.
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
        // A second unbind throws, because the first call clears target.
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
