/*
 * Fills a challenge row holder's root, icon, title, points and done-tick fields from the row view
 * by id, and sets them back to null on unbind. Each id must exist in challenges_row and have the
 * stated view type.
 */
package com.galnevel.gemcity.Rewards;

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
 * Binds the challenge row views to the holder fields.
 */
public class ChallengesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChallengesAdapter.ViewHolder target;

  /**
   * Runs on the main thread with the row's item view as the source, as
   * ChallengesAdapter.ViewHolder does through ButterKnife.bind.
   */
  @UiThread
  public ChallengesAdapter$ViewHolder_ViewBinding(ChallengesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.imgChallengeIcon = Utils.findRequiredViewAsType(source, R.id.img_challenge_icon, "field 'imgChallengeIcon'", ImageView.class);
    target.tvChallengeTitle = Utils.findRequiredViewAsType(source, R.id.tv_challenge_title, "field 'tvChallengeTitle'", TextView.class);
    target.tvChallengePoints = Utils.findRequiredViewAsType(source, R.id.tv_challenge_points, "field 'tvChallengePoints'", TextView.class);
    target.imgChallengeDone = Utils.findRequiredViewAsType(source, R.id.img_challenge_done, "field 'imgChallengeDone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and then clearing the field lets a later call find null and throw.
    ChallengesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgChallengeIcon = null;
    target.tvChallengeTitle = null;
    target.tvChallengePoints = null;
    target.imgChallengeDone = null;
  }
}
