/*
 * ButterKnife binding that fills the three annotated view fields of MessageInfoDialogue from an
 * inflated view and sets them back to null on unbind.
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

public class MessageInfoDialogue_ViewBinding implements Unbinder {
  private MessageInfoDialogue target;

  @UiThread
  public MessageInfoDialogue_ViewBinding(MessageInfoDialogue target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view id is missing or has another type, so a layout
    // mismatch fails at bind time instead of later.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageInfoDialogue target = this.target;
    // unbind may be called only once; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.tvSuccess = null;
  }
}
