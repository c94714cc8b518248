/*
 * Connects an AdsStatusActivity to the twelve views in its layout. The constructor looks each one
 * up by resource id inside a source view and writes it into the activity's matching field. unbind
 * later sets every one of those fields back to null. The instance holds the activity only between
 * these two calls, so each binding is made once and cleared once.
 */
package com.galnevel.frontier.AdsPromotions;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;
import com.kyleduo.switchbutton.SwitchButton;

public class AdsStatusActivity_ViewBinding implements Unbinder {
  private AdsStatusActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it only finds the views after the
   * activity's content view has been set.
   */
  public AdsStatusActivity_ViewBinding(AdsStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the named class; the
   * quoted field text only feeds that error message. noNotificationsView is fetched as a plain
   * View with no type check.
   */
  public AdsStatusActivity_ViewBinding(AdsStatusActivity target, View source) {
    this.target = target;

    target.notification_enable_layout = Utils.findRequiredViewAsType(source, R.id.notification_enable_layout, "field 'notification_enable_layout'", LinearLayout.class);
    target.sw_enable_ads = Utils.findRequiredViewAsType(source, R.id.sw_enable_ads, "field 'sw_enable_ads'", SwitchButton.class);
    target.askSignInLayout = Utils.findRequiredViewAsType(source, R.id.ask_signin_layout, "field 'askSignInLayout'", RelativeLayout.class);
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
  public void unbind() {
    // Copying to a local and clearing this.target first makes a second unbind reach the exception
    // below rather than touching the fields again.
    AdsStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code reading these fields on the activity gets null, and the views are no
    // longer held through them.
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
