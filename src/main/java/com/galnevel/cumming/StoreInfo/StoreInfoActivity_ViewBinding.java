/*
 * Connects the store info activity's annotated view fields to their views by id, and later clears
 * them. The constructor finds every view under a root and assigns it to the activity.
 * ButterKnife's required lookups throw if an id is missing or the view has a different type, so
 * the layout must contain all of these ids. unbind nulls the same set of fields, and it can only
 * be called once.
 */
package com.galnevel.cumming.StoreInfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  private StoreInfoActivity target;

  @UiThread
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    // The decor view is the root, so the lookups search the whole window and only succeed after
    // the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target, View source) {
    // The target is kept so unbind can later clear exactly these fields.
    this.target = target;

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
    // The divider is held as a plain View, so it is found without the type check used for the
    // other fields.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.txtStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtStoreAddress'", TextView.class);
    target.txtStoreAddress2 = Utils.findRequiredViewAsType(source, R.id.txt_address2, "field 'txtStoreAddress2'", TextView.class);
    target.tctContactNo = Utils.findRequiredViewAsType(source, R.id.txt_contactNo, "field 'tctContactNo'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreInfoActivity target = this.target;
    // Calling unbind a second time throws. The target reference is cleared first so this binding
    // cannot reach the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the activity object is still
    // held elsewhere.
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
