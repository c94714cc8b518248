/*
 * Finds the twelve views of the profile edit screen by id, stores them in the activity's fields,
 * and nulls them all on unbind. Every lookup is required: a missing id or a view of another type
 * throws, with the field name in the message, so the layout and these fields must change together.
 */
package com.galnevel.gemcity.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of ProfileEditActivity; the content view must be set first.
 */
public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // Searches the whole window from its decor view, which holds the content view once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // root_layout must be a RelativeLayout here, while the profile row and the delete dialog bind
    // the same id as a LinearLayout and a CardView.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    target.imgProfileChange = Utils.findRequiredViewAsType(source, R.id.img_profile_change, "field 'imgProfileChange'", ImageView.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    // The email field is bound like the others; onCreate disables it later.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edt_phone_no, "field 'edtPhoneNo'", EditText.class);
    target.edtDob = Utils.findRequiredViewAsType(source, R.id.edt_dob, "field 'edtDob'", EditText.class);
    target.btnSaveProfile = Utils.findRequiredViewAsType(source, R.id.btn_save_profile, "field 'btnSaveProfile'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditActivity target = this.target;
    // Unbinding twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind reaches the check above.
    this.target = null;

    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.rootLayout = null;
    target.imgProfile = null;
    target.imgProfileChange = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtEmail = null;
    target.edtPhoneNo = null;
    target.edtDob = null;
    target.btnSaveProfile = null;
  }
}
