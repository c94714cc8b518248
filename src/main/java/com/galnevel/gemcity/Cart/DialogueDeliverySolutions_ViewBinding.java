/*
 * Fills the four @BindView fields of DialogueDeliverySolutions from the inflated layout and clears
 * them again on unbind. ButterKnife.bind(this, view) in the dialog's onCreateView finds this class
 * by its name.
 */
package com.galnevel.gemcity.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class DialogueDeliverySolutions_ViewBinding implements Unbinder {
  private DialogueDeliverySolutions target;

  @UiThread
  public DialogueDeliverySolutions_ViewBinding(DialogueDeliverySolutions target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, if the id is absent or the view has a different class.
    target.btn_done = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btn_done'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.spinnerDateSlots = Utils.findRequiredViewAsType(source, R.id.spin_date_slots, "field 'spinnerDateSlots'", Spinner.class);
    target.spinnerTimeSlots = Utils.findRequiredViewAsType(source, R.id.spin_time_slots, "field 'spinnerTimeSlots'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogueDeliverySolutions target = this.target;
    // A second unbind throws; setting the fields to null drops the dialog's references to its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_done = null;
    target.root_layout = null;
    target.spinnerDateSlots = null;
    target.spinnerTimeSlots = null;
  }
}
