/*
 * Sets the five FAQ_activity view fields from views found by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, the two-argument one
 * searches any given root, and unbind nulls the same five fields.
 */
package com.galnevel.gemcity.Rewards;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FAQ_activity_ViewBinding implements Unbinder {
  private FAQ_activity target;

  public FAQ_activity_ViewBinding(FAQ_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FAQ_activity_ViewBinding(FAQ_activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and names the field in the message.
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.webViewTermsCond = Utils.findRequiredViewAsType(source, R.id.wv_terms_and_cond, "field 'webViewTermsCond'", WebView.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FAQ_activity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.webViewTermsCond = null;
    target.img_profile = null;
    target.toolbarLayout = null;
  }
}
