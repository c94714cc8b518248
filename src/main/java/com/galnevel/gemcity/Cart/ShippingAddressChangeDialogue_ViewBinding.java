/*
 * Assigns the four views ShippingAddressChangeDialogue uses from the dialog's inflated view: the
 * root, the suggestion list, the confirm button and the close icon. unbind nulls them again.
 * Binding is marked for the UI thread and must follow inflation. unbind can succeed only once.
 */
package com.galnevel.gemcity.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the suggested-address dialog's fields by id; each lookup throws if the view is absent or
 * of the wrong type.
 */
public class ShippingAddressChangeDialogue_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the views were already released.
   */
  private ShippingAddressChangeDialogue target;

  @UiThread
  public ShippingAddressChangeDialogue_ViewBinding(ShippingAddressChangeDialogue target, View source) {
    this.target = target;

    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.suggestedAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggested_address_recycler_view, "field 'suggestedAddressRecyclerView'", RecyclerView.class);
    target.btnConfirmAddress = Utils.findRequiredViewAsType(source, R.id.btn_confirm_address, "field 'btnConfirmAddress'", Button.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressChangeDialogue target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_layout = null;
    target.suggestedAddressRecyclerView = null;
    target.btnConfirmAddress = null;
    target.imgClose = null;
  }
}
