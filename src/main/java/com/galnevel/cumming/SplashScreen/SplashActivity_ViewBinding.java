/*
 * Connects the splash screen activity's view fields to views in its layout by id, and clears them
 * again. The constructor looks up each view under a root view and assigns it to the activity.
 * ButterKnife's required lookups throw if an id is missing or the view has another type. unbind
 * nulls the same fields, and it can only be called once.
 */
package com.galnevel.cumming.SplashScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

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
    // A second call throws rather than passing silently. The target is cleared before the fields
    // so this binding cannot touch the activity again.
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
