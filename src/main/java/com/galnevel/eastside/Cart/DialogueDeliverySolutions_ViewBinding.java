/*
 * Connects the four view fields of DialogueDeliverySolutions to views looked up by id in the
 * inflated layout, and sets them back to null on unbind.
 */
package com.galnevel.eastside.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class DialogueDeliverySolutions_ViewBinding implements Unbinder {
    private DialogueDeliverySolutions target;

    public DialogueDeliverySolutions_ViewBinding(DialogueDeliverySolutions target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type; the quoted field name appears in that error.
        target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
        target.spinnerDateSlots = Utils.findRequiredViewAsType(source, R.id.spin_date_slots, "field 'spinnerDateSlots'", Spinner.class);
        target.spinnerTimeSlots = Utils.findRequiredViewAsType(source, R.id.spin_time_slots, "field 'spinnerTimeSlots'", Spinner.class);
    }

    @Override
    public void unbind() {
        DialogueDeliverySolutions target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_done = null;
        target.root_layout = null;
        target.spinnerDateSlots = null;
        target.spinnerTimeSlots = null;
    }
}
