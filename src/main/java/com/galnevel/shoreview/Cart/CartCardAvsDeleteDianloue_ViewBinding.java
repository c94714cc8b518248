/*
 * Assigns the delete dialog's five bound fields from views found by id under the given root, and
 * nulls them on unbind. There is only the two-argument constructor, so the caller supplies the
 * inflated layout, as onCreateView does through ButterKnife.bind. Every lookup is required and
 * typed, so a missing id or wrong widget type fails at bind time.
 */
package com.galnevel.shoreview.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartCardAvsDeleteDianloue_ViewBinding implements Unbinder {
  private CartCardAvsDeleteDianloue target;

  @UiThread
  public CartCardAvsDeleteDianloue_ViewBinding(CartCardAvsDeleteDianloue target, View source) {
    this.target = target;

    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartCardAvsDeleteDianloue target = this.target;
    // A repeated unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
    target.root_layout = null;
    target.tvDeleteText = null;
    target.tvTitle = null;
  }
}
