/*
 * Looks up five views of the delete-address dialog by id inside the given source view and stores
 * them on the target's fields, then nulls them again on unbind. The constructor must run after the
 * layout is inflated, because each lookup throws when its id is missing or the view has another
 * type. unbind works only once.
 */
package com.galnevel.gemcity.Address;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of DialogueDeleteAddress from its inflated layout.
 */
public class DialogueDeleteAddress_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private DialogueDeleteAddress target;

  @UiThread
  public DialogueDeleteAddress_ViewBinding(DialogueDeleteAddress target, View source) {
    this.target = target;

    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken and the field nulled before the views are released, so the binding is
    // already marked spent while they are cleared.
    DialogueDeleteAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
    target.root_layout = null;
    target.tvDeleteText = null;
    target.imgType = null;
  }
}
