/*
 * Wires the FAQ activity's view fields. A constructor finds each required view by id under a
 * source view and assigns it to the activity, and unbind() sets those fields back to null; a
 * binding can be cleared only once.
 */
package com.galnevel.diamonds.Rewards;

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

  /**
   * Searches under the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public FAQ_activity_ViewBinding(FAQ_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type. A layout lacking any of
   * these five views therefore fails here, not later through a null field.
   */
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
    // A second unbind() call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.webViewTermsCond = null;
    target.img_profile = null;
    target.toolbarLayout = null;
  }
}
