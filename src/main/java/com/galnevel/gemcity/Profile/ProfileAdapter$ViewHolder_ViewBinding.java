/*
 * Fills a menu row holder's four view fields from the row view by id, and clears them on unbind.
 * Each lookup throws if the id is absent or the view has another type, so the row layout must
 * contain all four.
 */
package com.galnevel.gemcity.Profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the profile menu row views to the holder fields.
 */
public class ProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileAdapter.ViewHolder target;

  /**
   * Runs from ButterKnife.bind in the holder's constructor, before the font is applied to
   * rootLayout.
   */
  @UiThread
  public ProfileAdapter$ViewHolder_ViewBinding(ProfileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.imgProfileMenuIcon = Utils.findRequiredViewAsType(source, R.id.img_profile_menu_icon, "field 'imgProfileMenuIcon'", ImageView.class);
    target.tvProfileMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_profile_menu_title, "field 'tvProfileMenuTitle'", TextView.class);
    target.imgProfileArrow = Utils.findRequiredViewAsType(source, R.id.img_profile_arrow, "field 'imgProfileArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdapter.ViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgProfileMenuIcon = null;
    target.tvProfileMenuTitle = null;
    target.imgProfileArrow = null;
  }
}
