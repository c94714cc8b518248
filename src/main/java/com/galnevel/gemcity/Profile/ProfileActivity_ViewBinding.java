/*
 * Assigns each view field of ProfileActivity from a view found by id inside a source view, and
 * nulls those fields again on unbind. Butterknife's findRequiredViewAsType throws when an id is
 * missing or has the wrong view type. The ids and fields here must match the @BindView set on
 * ProfileActivity.
 */
package com.galnevel.gemcity.Profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ProfileActivity target;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches the window's decor view, which holds the content set by setContentView, so it must
    // run after that call.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.imgProfileLogout = Utils.findRequiredViewAsType(source, R.id.img_profile_logout, "field 'imgProfileLogout'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    target.cartBtn = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'cartBtn'", ImageView.class);
    target.imgProfileEdit = Utils.findRequiredViewAsType(source, R.id.img_profile_edit, "field 'imgProfileEdit'", ImageView.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    target.tvProfileEmail = Utils.findRequiredViewAsType(source, R.id.tv_profile_email, "field 'tvProfileEmail'", TextView.class);
    target.askSignInLayout = Utils.findRequiredViewAsType(source, R.id.ask_signin_layout, "field 'askSignInLayout'", RelativeLayout.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profileLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.phoneNoLayout = Utils.findRequiredViewAsType(source, R.id.phone_no_layout, "field 'phoneNoLayout'", RelativeLayout.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
    target.profileRecyclerView = Utils.findRequiredViewAsType(source, R.id.profileRecyclerView, "field 'profileRecyclerView'", RecyclerView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.imgPicLoadingIcon = Utils.findRequiredViewAsType(source, R.id.img_pic_loading_icon, "field 'imgPicLoadingIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so every later unbind call takes the throwing branch.
    this.target = null;

    // After this, any use of these fields before a new bind fails with a NullPointerException.
    target.imgProfileLogout = null;
    target.imgProfile = null;
    target.cartBtn = null;
    target.imgProfileEdit = null;
    target.tvProfileName = null;
    target.tvProfileEmail = null;
    target.askSignInLayout = null;
    target.profileLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.parentLayout = null;
    target.phoneNoLayout = null;
    target.tvPhoneNo = null;
    target.profileRecyclerView = null;
    target.toolbarLayout = null;
    target.tvCartCount = null;
    target.imgPicLoadingIcon = null;
  }
}
