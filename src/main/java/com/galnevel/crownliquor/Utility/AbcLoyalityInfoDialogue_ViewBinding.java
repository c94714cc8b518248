/*
 * Binds the three views of AbcLoyalityInfoDialogue by id into its fields, and clears them again on
 * unbind.
 */
package com.galnevel.crownliquor.Utility;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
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

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // type, so the inflated layout must define all three ids with matching view classes.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbcLoyalityInfoDialogue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw, instead of silently
    // nulling the fields again.
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.tvSuccess = null;
  }
}
