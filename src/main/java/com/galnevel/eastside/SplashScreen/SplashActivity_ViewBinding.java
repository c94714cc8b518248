/*
 * Fills the splash activity's view fields from a root view by resource id, and clears them again
 * in unbind. The one-argument constructor uses the activity window's decor view as the root, so it
 * must run after the activity has set its content view. A second unbind throws.
 */
package com.galnevel.eastside.SplashScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; setting it to null in unbind is how a repeated
   * unbind is detected.
   */
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent under source or the
    // view found is of another type, so every id here must exist in the splash layout.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mContentView'", RelativeLayout.class);
    target.imgLoadingIcon = Utils.findRequiredViewAsType(source, R.id.img_lodaing_icon, "field 'imgLoadingIcon'", ImageView.class);
    target.tvLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'tvLoadingText'", TextView.class);
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
    target.splash_video = Utils.findRequiredViewAsType(source, R.id.splash_video, "field 'splash_video'", VideoView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.imgLoadingIcon = null;
    target.tvLoadingText = null;
    target.version_tv = null;
    target.splash_video = null;
    target.ll_loading = null;
    target.imgGif = null;
  }
}
