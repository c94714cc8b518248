/*
 * Looks up each of the store info activity's annotated view fields by id in a root view and
 * assigns it to the activity. unbind sets them all back to null and throws if called a second
 * time. The one-argument constructor takes the root from the window's decor view, so
 * setContentView must already have run.
 */
package com.galnevel.eastside.StoreInfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks these bindings as cleared.
   */
  private StoreInfoActivity target;

  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoActivity_ViewBinding(StoreInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type. Every id listed must therefore exist in the layout the activity sets, or
    // binding stops at the first missing one.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.webViewStoreDesc = Utils.findRequiredViewAsType(source, R.id.webView_store_desc, "field 'webViewStoreDesc'", WebView.class);
    target.storeHoursRecylerView = Utils.findRequiredViewAsType(source, R.id.store_hours_recyler_view, "field 'storeHoursRecylerView'", RecyclerView.class);
    target.deliveryHoursRecylerView = Utils.findRequiredViewAsType(source, R.id.delivery_hours_recyler_view, "field 'deliveryHoursRecylerView'", RecyclerView.class);
    target.deliveryHoursLayout = Utils.findRequiredViewAsType(source, R.id.delivery_hours_layout, "field 'deliveryHoursLayout'", LinearLayout.class);
    target.storeHoursLayout = Utils.findRequiredViewAsType(source, R.id.store_hours_layout, "field 'storeHoursLayout'", LinearLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTextViewTitle'", TextView.class);
    target.tvDeliveryHoursText = Utils.findRequiredViewAsType(source, R.id.tv_delivery_hours_text, "field 'tvDeliveryHoursText'", TextView.class);
    target.tvStoreHoursText = Utils.findRequiredViewAsType(source, R.id.tv_store_hours_text, "field 'tvStoreHoursText'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    // This lookup has no type check because the field is a plain View, which any view satisfies.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.txtStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtStoreAddress'", TextView.class);
    target.txtStoreAddress2 = Utils.findRequiredViewAsType(source, R.id.txt_address2, "field 'txtStoreAddress2'", TextView.class);
    target.tctContactNo = Utils.findRequiredViewAsType(source, R.id.txt_contactNo, "field 'tctContactNo'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreInfoActivity target = this.target;
    // Reading the target into a local and clearing the field first means a second call sees null
    // and throws, instead of quietly nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them, such as a late
    // observer update, throws NullPointerException.
    target.rootLayout = null;
    target.webViewStoreDesc = null;
    target.storeHoursRecylerView = null;
    target.deliveryHoursRecylerView = null;
    target.deliveryHoursLayout = null;
    target.storeHoursLayout = null;
    target.imgNavBack = null;
    target.tvTextViewTitle = null;
    target.tvDeliveryHoursText = null;
    target.tvStoreHoursText = null;
    target.mainLayout = null;
    target.imgCart = null;
    target.toolbarLayout = null;
    target.txtStoreName = null;
    target.viewDivider = null;
    target.txtStoreAddress = null;
    target.txtStoreAddress2 = null;
    target.tctContactNo = null;
  }
}
