/*
 * Generated Butterknife binding for the success dialog. The constructor looks up each view by id
 * in the inflated layout and assigns it to the dialog's field, and unbind clears those fields
 * again.
 */
package com.galnevel.rumson.Utility;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class AbcLoyalityInfoDialogue_ViewBinding implements Unbinder {
  private AbcLoyalityInfoDialogue target;

  @UiThread
  public AbcLoyalityInfoDialogue_ViewBinding(AbcLoyalityInfoDialogue target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or if the view found has
    // another type.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    AbcLoyalityInfoDialogue target = this.target;
    // A second unbind call fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.tvSuccess = null;
  }
}
