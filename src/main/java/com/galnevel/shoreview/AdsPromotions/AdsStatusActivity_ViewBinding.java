/*
 * Binds an AdsStatusActivity's view fields to views looked up by id and clears them again later.
 * The one-argument constructor searches the activity window's decor view and hands off to the
 * two-argument constructor, which assigns each field. unbind nulls every field and only works
 * once. Every lookup is required, so the activity's content view must already be set, with each id
 * present and of the expected widget type.
 */
package com.galnevel.shoreview.AdsPromotions;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;
import com.kyleduo.switchbutton.SwitchButton;

public class AdsStatusActivity_ViewBinding implements Unbinder {
  private AdsStatusActivity target;

  @UiThread
  public AdsStatusActivity_ViewBinding(AdsStatusActivity target) {
    // The decor view is the window's top-level view, so this search covers whatever was passed to
    // setContentView. Constructing before the content is set makes the first required lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsStatusActivity_ViewBinding(AdsStatusActivity target, View source) {
    this.target = target;

    target.notification_enable_layout = Utils.findRequiredViewAsType(source, R.id.notification_enable_layout, "field 'notification_enable_layout'", LinearLayout.class);
    target.sw_enable_ads = Utils.findRequiredViewAsType(source, R.id.sw_enable_ads, "field 'sw_enable_ads'", SwitchButton.class);
    target.askSignInLayout = Utils.findRequiredViewAsType(source, R.id.ask_signin_layout, "field 'askSignInLayout'", RelativeLayout.class);
    // This is an untyped lookup, so the field gets a plain View and no widget type is checked for
    // this id.
    target.noNotificationsView = Utils.findRequiredView(source, R.id.no_notification_layout, "field 'noNotificationsView'");
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.layout_notify_notsignedin = Utils.findRequiredViewAsType(source, R.id.layout_notify_notsignedin, "field 'layout_notify_notsignedin'", RelativeLayout.class);
    target.layout_notify_turnoff = Utils.findRequiredViewAsType(source, R.id.layout_notify_turnoff, "field 'layout_notify_turnoff'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.ads_webview = Utils.findRequiredViewAsType(source, R.id.ads_webview, "field 'ads_webview'", WebView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsStatusActivity target = this.target;
    // This guard makes unbind one-shot: a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, which is what lets the guard
    // above catch a repeated call.
    this.target = null;

    target.notification_enable_layout = null;
    target.sw_enable_ads = null;
    target.askSignInLayout = null;
    target.noNotificationsView = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.layout_notify_notsignedin = null;
    target.layout_notify_turnoff = null;
    target.toolbarLayout = null;
    target.imgCart = null;
    target.ads_webview = null;
    target.root_layout = null;
  }
}
