/*
 * Looks up the delivery dialog's button, root layout and two spinners by id, stores them in its
 * fields, and clears those fields on unbind.
 */
package com.galnevel.diamonds.Cart;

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

        // findRequiredViewAsType throws at bind time if the id is absent or the view has another
        // type, and names the field in the message.
        target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
        target.spinnerDateSlots = Utils.findRequiredViewAsType(source, R.id.spin_date_slots, "field 'spinnerDateSlots'", Spinner.class);
        target.spinnerTimeSlots = Utils.findRequiredViewAsType(source, R.id.spin_time_slots, "field 'spinnerTimeSlots'", Spinner.class);
    }

    @Override
    public void unbind() {
        DialogueDeliverySolutions target = this.target;
        // unbind succeeds only once; a second call throws because the first one has already
        // cleared the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to the inflated views.
        target.btn_done = null;
        target.root_layout = null;
        target.spinnerDateSlots = null;
        target.spinnerTimeSlots = null;
    }
}
