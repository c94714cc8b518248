/*
 * Fills InAppAd's root layout, ad image and close icon from its window, and clears them on unbind,
 * which throws if run twice. The window constructor searches the decor view, so the content view
 * must already be set.
 */
package com.galnevel.gemcity.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class InAppAd_ViewBinding implements Unbinder {
  private InAppAd target;

  public InAppAd_ViewBinding(InAppAd target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field when activity_in_app_ad lacks the
   * id or holds another view type there.
   */
  public InAppAd_ViewBinding(InAppAd target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    InAppAd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgAd = null;
    target.imgClose = null;
  }
}
