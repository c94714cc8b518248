/*
 * Binds by id the five views that SelectPaymentAdapter.ViewHolder reads: the row layout, the
 * selection mark, the brand icon, the masked number and the CVV field. Each lookup throws if its
 * id is absent or the view has another type. unbind clears the fields once and throws if called
 * again.
 */
package com.galnevel.gemcity.Cart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Fills the card row's views of a SelectPaymentAdapter ViewHolder by id.
 */
public class SelectPaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, so a repeat call is detected.
   */
  private SelectPaymentAdapter.ViewHolder target;

  public SelectPaymentAdapter$ViewHolder_ViewBinding(SelectPaymentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.imgCardSelected = Utils.findRequiredViewAsType(source, R.id.img_card_selected, "field 'imgCardSelected'", ImageView.class);
    target.imgCardIcon = Utils.findRequiredViewAsType(source, R.id.img_card_icon, "field 'imgCardIcon'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    // The CVV field is bound like the others. Its text watcher is attached afterwards in the
    // holder's constructor.
    target.edtCvv = Utils.findRequiredViewAsType(source, R.id.edt_cvv, "field 'edtCvv'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectPaymentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgCardSelected = null;
    target.imgCardIcon = null;
    target.tvCardNumber = null;
    target.edtCvv = null;
  }
}
