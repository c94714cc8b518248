/*
 * Binds StoreDropDown's @BindView fields. ButterKnife.bind(this) in its onCreate ends up in the
 * (target, source) constructor with the window's decor view as source, and unbind later clears the
 * same fields. Each field needs a matching line in both places, or it stays null.
 */
package com.galnevel.gemcity.Home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class StoreDropDown_ViewBinding implements Unbinder {
  private StoreDropDown target;

  public StoreDropDown_ViewBinding(StoreDropDown target) {
    // The one-argument form searches the activity's whole window, so views anywhere in the content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDropDown_ViewBinding(StoreDropDown target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted field name appears in that message.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.layoutStorePanel = Utils.findRequiredViewAsType(source, R.id.layout_store_panel, "field 'layoutStorePanel'", LinearLayout.class);
    target.imgStoreLogo = Utils.findRequiredViewAsType(source, R.id.img_store_logo, "field 'imgStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.btnStoreInfo = Utils.findRequiredViewAsType(source, R.id.btn_store_info, "field 'btnStoreInfo'", Button.class);
    target.btnSwitchStore = Utils.findRequiredViewAsType(source, R.id.btn_switch_store, "field 'btnSwitchStore'", Button.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreDropDown target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.layoutStorePanel = null;
    target.imgStoreLogo = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStorePhone = null;
    target.btnStoreInfo = null;
    target.btnSwitchStore = null;
    target.imgClose = null;
  }
}
