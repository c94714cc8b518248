/*
 * Connects an AdsStatusActivity to the views of its layout and later releases them. The
 * constructor looks up twelve views by id under a root view, checks each one's class, and writes
 * it straight into the activity's fields, so those fields hold views only after this object is
 * built. unbind nulls the same twelve fields and can run only once per binding.
 */
package com.galnevel.gemcity.AdsPromotions;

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

    public AdsStatusActivity_ViewBinding(AdsStatusActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AdsStatusActivity_ViewBinding(AdsStatusActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is absent under
        // source or the view is not of the given class; the quoted string only feeds that message.
        target.notification_enable_layout = Utils.findRequiredViewAsType(source, R.id.notification_enable_layout, "field 'notification_enable_layout'", LinearLayout.class);
        target.sw_enable_ads = Utils.findRequiredViewAsType(source, R.id.sw_enable_ads, "field 'sw_enable_ads'", SwitchButton.class);
        target.askSignInLayout = Utils.findRequiredViewAsType(source, R.id.ask_signin_layout, "field 'askSignInLayout'", RelativeLayout.class);
        // This is the only lookup made without a class check, so noNotificationsView receives a
        // plain View.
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
        // Clearing target on the first call makes any later call fail here, so each binding can be
        // released only once.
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
