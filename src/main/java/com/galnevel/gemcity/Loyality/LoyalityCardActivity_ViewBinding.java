/*
 * Assigns LoyalityCardActivity's ten bound view fields from a root view and clears them on unbind.
 * Each field is found by resource id and checked against its class before it is written into the
 * activity. The binding holds its target until unbind, which nulls every field and can run only
 * once.
 */
package com.galnevel.gemcity.Loyality;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of LoyalityCardActivity; the content view must be set first.
 */
public class LoyalityCardActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, and that null marks the bindings as
   * cleared.
   */
  private LoyalityCardActivity target;

  @UiThread
  public LoyalityCardActivity_ViewBinding(LoyalityCardActivity target) {
    // The decor view is the search root, so every bound id must exist somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoyalityCardActivity_ViewBinding(LoyalityCardActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view has another
    // class. For example, an img_barcode that is not an ImageView fails here.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
    target.tvLoyaltyCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_card_number, "field 'tvLoyaltyCardNumber'", TextView.class);
    target.imgBarcode = Utils.findRequiredViewAsType(source, R.id.img_barcode, "field 'imgBarcode'", ImageView.class);
    target.tvLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.tv_loyalty_points, "field 'tvLoyaltyPoints'", TextView.class);
    target.edtLoyaltyCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_loyalty_card_number, "field 'edtLoyaltyCardNumber'", EditText.class);
    target.btnSaveCard = Utils.findRequiredViewAsType(source, R.id.btn_save_card, "field 'btnSaveCard'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyalityCardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null, so unbind must follow the activity's last use of
    // them.
    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.rootLayout = null;
    target.cardLayout = null;
    target.tvLoyaltyCardNumber = null;
    target.imgBarcode = null;
    target.tvLoyaltyPoints = null;
    target.edtLoyaltyCardNumber = null;
    target.btnSaveCard = null;
  }
}
