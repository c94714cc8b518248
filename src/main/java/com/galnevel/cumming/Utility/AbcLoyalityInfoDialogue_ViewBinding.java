/*
 * ButterKnife.bind uses this binding helper to fill the dialog's three view fields from the
 * inflated layout, and unbind clears them again.
 */
package com.galnevel.cumming.Utility;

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

    // findRequiredViewAsType throws if an ID is missing from the layout or the view has another
    // type, so a layout edit breaks binding when the dialog is inflated.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    AbcLoyalityInfoDialogue target = this.target;
    // unbind may run only once per binding. A second call throws because target was already set to
    // null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.tvSuccess = null;
  }
}
