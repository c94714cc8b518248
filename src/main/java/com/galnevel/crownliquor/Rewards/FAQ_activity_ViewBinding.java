/*
 * Assigns and clears the view fields of FAQ_activity for ButterKnife. The constructor looks up
 * each required view by id under the given root and stores it in the matching field, and unbind
 * sets those fields back to null. Calls must run as one bind followed by at most one unbind,
 * because a second unbind throws.
 */
package com.galnevel.crownliquor.Rewards;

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
    // Uses the window's decor view as the root, so it only finds the views once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public FAQ_activity_ViewBinding(FAQ_activity target, View source) {
    this.target = target;

    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.webViewTermsCond = Utils.findRequiredViewAsType(source, R.id.wv_terms_and_cond, "field 'webViewTermsCond'", WebView.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FAQ_activity target = this.target;
    // Nulling target first marks this binding as used, and that is what makes a repeated unbind
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.webViewTermsCond = null;
    target.img_profile = null;
    target.toolbarLayout = null;
  }
}
