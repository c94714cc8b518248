/*
 * Fills the six views of AddInternalinkActivity, including its web view, by id from a layout and
 * clears them on unbind. The one-argument constructor binds against the activity window's decor
 * view, so it belongs after setContentView. The two-argument form accepts any root that contains
 * these ids. Each lookup throws if an id is missing or the view has another type.
 */
package com.galnevel.gemcity.AdsPromotions;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class AddInternalinkActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private AddInternalinkActivity target;

  public AddInternalinkActivity_ViewBinding(AddInternalinkActivity target) {
    // The decor view is the top of the activity's window hierarchy, so every id set by
    // setContentView is found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public AddInternalinkActivity_ViewBinding(AddInternalinkActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.webViewInternalLink = Utils.findRequiredViewAsType(source, R.id.webview_internal_link, "field 'webViewInternalLink'", WebView.class);
  }

  @Override
  public void unbind() {
    AddInternalinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.imgCart = null;
    target.webViewInternalLink = null;
  }
}
