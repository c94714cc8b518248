/*
 * Looks up the loyalty-card screen's views by resource id and writes them into the screen's
 * fields, then clears those fields again in unbind. The constructor binds every view at once.
 * unbind must follow exactly once, because a second call throws instead of clearing anything.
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
 * Binds the views of LoyaltyCardAbc; the content view must be set first.
 */
public class LoyaltyCardAbc_ViewBinding implements Unbinder {
  /**
   * The screen being bound. It is non-null from construction until unbind, and a null value is how
   * unbind detects a repeated call.
   */
  private LoyaltyCardAbc target;

  @UiThread
  public LoyaltyCardAbc_ViewBinding(LoyaltyCardAbc target) {
    // Searches from the window's decor view, so an id anywhere in the window's view tree can be
    // found, not only one inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoyaltyCardAbc_ViewBinding(LoyaltyCardAbc target, View source) {
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws if the id is absent from source or
    // the view is not of the given class, and the quoted field name goes into that error message.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // The search form group holds two inputs, one for email and one for phone, and its button.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.edtSearchEmail = Utils.findRequiredViewAsType(source, R.id.edt_search_email, "field 'edtSearchEmail'", EditText.class);
    target.edtSearchPhone = Utils.findRequiredViewAsType(source, R.id.edt_search_phone, "field 'edtSearchPhone'", EditText.class);
    target.btnSearchCard = Utils.findRequiredViewAsType(source, R.id.btn_search_card, "field 'btnSearchCard'", Button.class);
    // The create form group holds the name, email, phone and address inputs and its button, each
    // bound to its own field.
    target.createLayout = Utils.findRequiredViewAsType(source, R.id.create_layout, "field 'createLayout'", LinearLayout.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edt_phone_no, "field 'edtPhoneNo'", EditText.class);
    target.edtAddress1 = Utils.findRequiredViewAsType(source, R.id.edt_address1, "field 'edtAddress1'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edtState'", EditText.class);
    target.edtZip = Utils.findRequiredViewAsType(source, R.id.edt_zip, "field 'edtZip'", EditText.class);
    target.btnCreateCard = Utils.findRequiredViewAsType(source, R.id.btn_create_card, "field 'btnCreateCard'", Button.class);
    // The card panel group holds the number text, the barcode and level images, the level text and
    // the rewards text.
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.imgCardBarcode = Utils.findRequiredViewAsType(source, R.id.img_card_barcode, "field 'imgCardBarcode'", ImageView.class);
    target.imgCardLevel = Utils.findRequiredViewAsType(source, R.id.img_card_level, "field 'imgCardLevel'", ImageView.class);
    target.tvCardLevel = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tvCardLevel'", TextView.class);
    target.tvRewardsDetail = Utils.findRequiredViewAsType(source, R.id.tv_rewards_detail, "field 'tvRewardsDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local and nulls the field before clearing views, so a second unbind
    // fails at the check below.
    LoyaltyCardAbc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the screen no longer holds its views after unbinding. This list
    // mirrors the fields set in the constructor and must be kept in step with it.
    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.rootLayout = null;
    target.searchLayout = null;
    target.edtSearchEmail = null;
    target.edtSearchPhone = null;
    target.btnSearchCard = null;
    target.createLayout = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmail = null;
    target.edtPhoneNo = null;
    target.edtAddress1 = null;
    target.edtCity = null;
    target.edtState = null;
    target.edtZip = null;
    target.btnCreateCard = null;
    target.cardLayout = null;
    target.tvCardNumber = null;
    target.imgCardBarcode = null;
    target.imgCardLevel = null;
    target.tvCardLevel = null;
    target.tvRewardsDetail = null;
  }
}
