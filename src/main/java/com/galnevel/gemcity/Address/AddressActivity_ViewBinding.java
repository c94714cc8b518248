/*
 * Connects AddressActivity's toolbar, address list, empty-state text and add button fields to
 * their views by id, and clears those fields again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType. A missing id, or a view of another class, therefore fails at bind
 * time with the quoted field name in the message, rather than turning up later as a null field.
 */
package com.galnevel.gemcity.Address;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of AddressActivity; the content view must be set first.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches the whole window through its decor view, which holds the layout only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'addressRecyclerView'", RecyclerView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.rootLayout = null;
    target.addressRecyclerView = null;
    target.tvNoAddress = null;
    target.btnAddAddress = null;
  }
}
