/*
 * Connects the fourteen annotated view fields of FragmentPoints to views in the fragment's
 * inflated layout, and sets them back to null on unbind.
 */
package com.galnevel.rumson.Rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FragmentPoints_ViewBinding implements Unbinder {
  private FragmentPoints target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws here during binding.
   * So the layout must define both the sign-in prompt and the profile panel, even though only one
   * of them is shown.
   */
  public FragmentPoints_ViewBinding(FragmentPoints target, View source) {
    this.target = target;

    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_current_club = Utils.findRequiredViewAsType(source, R.id.tv_current_club, "field 'tv_current_club'", TextView.class);
    target.tv_current_club_min_points = Utils.findRequiredViewAsType(source, R.id.tv_current_club_min_points, "field 'tv_current_club_min_points'", TextView.class);
    // The view is only checked to be a ProgressBar here; bindData also expects its progress
    // drawable to be a LayerDrawable with at least two layers.
    target.progress_points = Utils.findRequiredViewAsType(source, R.id.progress_points, "field 'progress_points'", ProgressBar.class);
    target.tv_next_club_min_points = Utils.findRequiredViewAsType(source, R.id.tv_next_club_min_points, "field 'tv_next_club_min_points'", TextView.class);
    target.tv_next_club_name = Utils.findRequiredViewAsType(source, R.id.tv_next_club_name, "field 'tv_next_club_name'", TextView.class);
    target.tv_month_points = Utils.findRequiredViewAsType(source, R.id.tv_month_points, "field 'tv_month_points'", TextView.class);
    target.tv_current_month = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tv_current_month'", TextView.class);
    target.tv_total_points = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tv_total_points'", TextView.class);
    target.askSignInLayout = Utils.findRequiredViewAsType(source, R.id.ask_signin_layout, "field 'askSignInLayout'", RelativeLayout.class);
    target.profile_layout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profile_layout'", LinearLayout.class);
    target.tv_next_club_points = Utils.findRequiredViewAsType(source, R.id.tv_next_club_points, "field 'tv_next_club_points'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentPoints target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any view access in FragmentPoints, such as setProfileLayout or bindData,
    // would find null fields.
    target.root_layout = null;
    target.img_profile = null;
    target.tv_user_name = null;
    target.tv_current_club = null;
    target.tv_current_club_min_points = null;
    target.progress_points = null;
    target.tv_next_club_min_points = null;
    target.tv_next_club_name = null;
    target.tv_month_points = null;
    target.tv_current_month = null;
    target.tv_total_points = null;
    target.askSignInLayout = null;
    target.profile_layout = null;
    target.tv_next_club_points = null;
  }
}
