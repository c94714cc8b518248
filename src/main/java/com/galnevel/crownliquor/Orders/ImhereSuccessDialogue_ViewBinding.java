/*
 * Connects ImhereSuccessDialogue's card and close button fields to the views in its layout.
 * unbind() clears those references.
 */
package com.galnevel.crownliquor.Orders;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class ImhereSuccessDialogue_ViewBinding implements Unbinder {
  private ImhereSuccessDialogue target;

  /**
   * Each view is looked up by id and cast to the field's type. A missing or wrong view fails here,
   * naming the field.
   */
  public ImhereSuccessDialogue_ViewBinding(ImhereSuccessDialogue target, View source) {
    this.target = target;

    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", Button.class);
  }

  @Override
  public void unbind() {
    ImhereSuccessDialogue target = this.target;
    // Calling unbind() a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_layout = null;
    target.img_close = null;
  }
}
