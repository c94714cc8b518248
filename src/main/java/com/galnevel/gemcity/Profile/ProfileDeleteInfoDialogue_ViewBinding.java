/*
 * Finds the OK button, card root and message text in the dialog's inflated view and stores them in
 * its fields; unbind nulls them. Each lookup throws if the id is missing or has the wrong view
 * type.
 */
package com.galnevel.gemcity.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of ProfileDeleteInfoDialogue from its inflated layout.
 */
public class ProfileDeleteInfoDialogue_ViewBinding implements Unbinder {
  private ProfileDeleteInfoDialogue target;

  /**
   * Runs when onCreateView calls ButterKnife.bind, before the font, message and click listener are
   * set.
   */
  @UiThread
  public ProfileDeleteInfoDialogue_ViewBinding(ProfileDeleteInfoDialogue target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDeleteInfoDialogue target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.tvSuccess = null;
  }
}
