/*
 * Binds the views of the ads status screen into fields of AdsStatusActivity and releases them
 * again. One constructor takes only the activity and searches its window's decor view. The other
 * accepts any root view. Both fill the same twelve fields by resource id. unbind() may run only
 * once, and afterwards the activity no longer holds references to these views.
 */
package com.galnevel.diamonds.AdsPromotions;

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
  /**
   * The activity whose fields get filled. It becomes null once unbind() has run, which is how a
   * second unbind is detected.
   */
  private AdsStatusActivity target;

  public AdsStatusActivity_ViewBinding(AdsStatusActivity target) {
    // Lookups start at the decor view, so the activity's content view must already be set before
    // this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AdsStatusActivity_ViewBinding(AdsStatusActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent under source
    // or the view has another type, so the layout and the activity fields must agree.
    target.notification_enable_layout = Utils.findRequiredViewAsType(source, R.id.notification_enable_layout, "field 'notification_enable_layout'", LinearLayout.class);
    target.sw_enable_ads = Utils.findRequiredViewAsType(source, R.id.sw_enable_ads, "field 'sw_enable_ads'", SwitchButton.class);
    target.askSignInLayout = Utils.findRequiredViewAsType(source, R.id.ask_signin_layout, "field 'askSignInLayout'", RelativeLayout.class);
    // This field is bound as a plain View with no type check, unlike the others.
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
    AdsStatusActivity target = this.target;
    // Fails at once on a repeated unbind instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
