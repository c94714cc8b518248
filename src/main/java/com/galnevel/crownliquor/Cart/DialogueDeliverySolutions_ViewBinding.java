/*
 * Looks up the four view fields of DialogueDeliverySolutions by id in a root view and assigns
 * them, then clears them again in unbind. The constructor keeps the target so unbind knows which
 * fields to null.
 */
package com.galnevel.crownliquor.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class DialogueDeliverySolutions_ViewBinding implements Unbinder {
  private DialogueDeliverySolutions target;

  @UiThread
  public DialogueDeliverySolutions_ViewBinding(DialogueDeliverySolutions target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view tree or the view is not of
    // the given class; the quoted field name goes into that message.
    target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.spinnerDateSlots = Utils.findRequiredViewAsType(source, R.id.spin_date_slots, "field 'spinnerDateSlots'", Spinner.class);
    target.spinnerTimeSlots = Utils.findRequiredViewAsType(source, R.id.spin_time_slots, "field 'spinnerTimeSlots'", Spinner.class);
  }

  @Override
  public void unbind() {
    DialogueDeliverySolutions target = this.target;
    // target is set to null after the first unbind, so a second call fails here instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_done = null;
    target.root_layout = null;
    target.spinnerDateSlots = null;
    target.spinnerTimeSlots = null;
  }
}
