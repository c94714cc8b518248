/*
 * Connects RemoveProfilePwdEnterDialogue's four view fields to the matching ids in its inflated
 * layout, and unbind sets them back to null.
 */
package com.galnevel.gemcity.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of RemoveProfilePwdEnterDialogue from its inflated layout.
 */
public class RemoveProfilePwdEnterDialogue_ViewBinding implements Unbinder {
  private RemoveProfilePwdEnterDialogue target;

  @UiThread
  public RemoveProfilePwdEnterDialogue_ViewBinding(RemoveProfilePwdEnterDialogue target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted field
    // name goes into that error message.
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveProfilePwdEnterDialogue target = this.target;
    // unbind works once only. Because target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views.
    target.root_layout = null;
    target.edtPassword = null;
    target.btnYes = null;
    target.btnNo = null;
  }
}
