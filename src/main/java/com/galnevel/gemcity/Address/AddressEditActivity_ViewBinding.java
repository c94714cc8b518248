/*
 * Assigns the sixteen view fields of the address form, from the toolbar to the save and delete
 * buttons, and nulls them on unbind. Every lookup is required and typed. The layout must therefore
 * hold each id with exactly the class declared on its field, or construction throws and names that
 * field. AddressEditActivity's onCreate calls ButterKnife.bind(this) right after setContentView,
 * the order the one-argument constructor depends on.
 */
package com.galnevel.gemcity.Address;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of AddressEditActivity; the content view must be set first.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // The decor view spans the whole window, so ids in both the toolbar and the form are found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing id throws, and the fields after it stay unset.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.edtAddressName = Utils.findRequiredViewAsType(source, R.id.edt_address_name, "field 'edtAddressName'", EditText.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtAddress1 = Utils.findRequiredViewAsType(source, R.id.edt_address1, "field 'edtAddress1'", EditText.class);
    target.edtAddress2 = Utils.findRequiredViewAsType(source, R.id.edt_address2, "field 'edtAddress2'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtState = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edtState'", EditText.class);
    target.edtZip = Utils.findRequiredViewAsType(source, R.id.edt_zip, "field 'edtZip'", EditText.class);
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edt_phone_no, "field 'edtPhoneNo'", EditText.class);
    target.chkDefaultAddress = Utils.findRequiredViewAsType(source, R.id.chk_default_address, "field 'chkDefaultAddress'", CheckBox.class);
    target.btnSaveAddress = Utils.findRequiredViewAsType(source, R.id.btn_save_address, "field 'btnSaveAddress'", Button.class);
    target.btnDeleteAddress = Utils.findRequiredViewAsType(source, R.id.btn_delete_address, "field 'btnDeleteAddress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any second unbind fails the null check above and
    // nulls nothing twice.
    this.target = null;

    // Dropping these references lets the views be collected while the activity object still
    // exists.
    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.rootLayout = null;
    target.edtAddressName = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtAddress1 = null;
    target.edtAddress2 = null;
    target.edtCity = null;
    target.edtState = null;
    target.edtZip = null;
    target.edtPhoneNo = null;
    target.chkDefaultAddress = null;
    target.btnSaveAddress = null;
    target.btnDeleteAddress = null;
  }
}
