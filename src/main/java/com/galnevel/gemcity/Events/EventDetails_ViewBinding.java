/*
 * Finds each of the activity's annotated views by id and type, assigns it to the matching field,
 * and nulls every field on unbind.
 */
package com.galnevel.gemcity.Events;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Fields are assigned directly from here, so they must not be private in EventDetails.
 */
public class EventDetails_ViewBinding implements Unbinder {
  private EventDetails target;

  public EventDetails_ViewBinding(EventDetails target) {
    // The one-argument form searches the window's decor view. It therefore only works after
    // setContentView, which is the order onCreate uses.
    this(target, target.getWindow().getDecorView());
  }

  public EventDetails_ViewBinding(EventDetails target, View source) {
    this.target = target;

    // A missing id or a mismatched class throws here, with the field named in the message, so
    // layout changes fail at startup instead of on first use.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.img_event, "field 'imgEvent'", ImageView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tvEventLocation'", TextView.class);
    target.webViewEventDesc = Utils.findRequiredViewAsType(source, R.id.webview_event_desc, "field 'webViewEventDesc'", WebView.class);
  }

  @Override
  public void unbind() {
    EventDetails target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer references its views after unbind.
    target.rootLayout = null;
    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.imgCart = null;
    target.mainLayout = null;
    target.imgEvent = null;
    target.tvEventName = null;
    target.tvEventDate = null;
    target.tvEventLocation = null;
    target.webViewEventDesc = null;
  }
}
