/*
 * Fills an address row holder's ten view fields from the row's inflated view and nulls them on
 * unbind. There is only the two-argument constructor, because a holder has no window; the source
 * is the item view that AddressAdapter.ViewHolder passes to ButterKnife.bind. Every lookup is
 * required, so a row layout that lacks one of these ids, or holds another view class under it,
 * throws when the holder is created.
 */
package com.galnevel.gemcity.Address;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the address row views to the holder fields.
 */
public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // root_layout must be a LinearLayout here, while the activity's root_layout is a
    // RelativeLayout; the id is looked up only inside this row's view, so the two do not clash.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.imgAddressSelected = Utils.findRequiredViewAsType(source, R.id.img_address_selected, "field 'imgAddressSelected'", ImageView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_no, "field 'tvContactNo'", TextView.class);
    target.tvAddressRemarks = Utils.findRequiredViewAsType(source, R.id.tv_address_remarks, "field 'tvAddressRemarks'", TextView.class);
    target.imgAddressEdit = Utils.findRequiredViewAsType(source, R.id.img_address_edit, "field 'imgAddressEdit'", ImageView.class);
    target.imgAddressDelete = Utils.findRequiredViewAsType(source, R.id.img_address_delete, "field 'imgAddressDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // Guards against a double unbind; the first call also drops the reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgAddressSelected = null;
    target.tvAddressName = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.tvAddress2 = null;
    target.tvContactNo = null;
    target.tvAddressRemarks = null;
    target.imgAddressEdit = null;
    target.imgAddressDelete = null;
  }
}
