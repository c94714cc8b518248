/*
 * Connects DialogueDeliverySolutions to its layout through ButterKnife, which locates this class
 * by name when bind is called. The constructor looks up each id in the inflated view and stores
 * the view on the target's fields; unbind nulls those fields again.
 */
package com.galnevel.shoreview.Cart;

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

    // findRequiredViewAsType throws if the id is absent from the layout or the view there has a
    // different type.
    target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.spinnerDateSlots = Utils.findRequiredViewAsType(source, R.id.spin_date_slots, "field 'spinnerDateSlots'", Spinner.class);
    target.spinnerTimeSlots = Utils.findRequiredViewAsType(source, R.id.spin_time_slots, "field 'spinnerTimeSlots'", Spinner.class);
  }

  @Override
  public void unbind() {
    DialogueDeliverySolutions target = this.target;
    // unbind works only once; a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_done = null;
    target.root_layout = null;
    target.spinnerDateSlots = null;
    target.spinnerTimeSlots = null;
  }
}
