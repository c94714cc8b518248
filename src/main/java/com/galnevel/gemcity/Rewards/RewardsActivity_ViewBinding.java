/*
 * Looks up each view the rewards screen uses by its layout id and stores it in the matching field
 * of the activity, then clears those fields again on unbind. All lookups happen at once during
 * construction, so the layout holding every listed id must already be in place. Unbind reverses
 * the binding and can run only once per instance.
 */
package com.galnevel.gemcity.Rewards;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of RewardsActivity; the content view must be set first.
 */
public class RewardsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private RewardsActivity target;

  @UiThread
  public RewardsActivity_ViewBinding(RewardsActivity target) {
    // Searches from the window's decor view, which holds the whole content tree, so any view set
    // with setContentView is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsActivity_ViewBinding(RewardsActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the given class, and the
    // quoted text names the field in that error. The activity's fields are written directly, so
    // this class must stay in the activity's package.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgFaq = Utils.findRequiredViewAsType(source, R.id.img_faq, "field 'imgFaq'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.tvPointsTab = Utils.findRequiredViewAsType(source, R.id.tv_points_tab, "field 'tvPointsTab'", TextView.class);
    // The two tab underline views are kept as plain View, so no type check is made for them.
    target.viewPointsTab = Utils.findRequiredView(source, R.id.view_points_tab, "field 'viewPointsTab'");
    target.tvChallengesTab = Utils.findRequiredViewAsType(source, R.id.tv_challenges_tab, "field 'tvChallengesTab'", TextView.class);
    target.viewChallengesTab = Utils.findRequiredView(source, R.id.view_challenges_tab, "field 'viewChallengesTab'");
    target.frameRewards = Utils.findRequiredViewAsType(source, R.id.frame_rewards, "field 'frameRewards'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above throws on any later call.
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds views of the
    // layout; code reading these fields afterwards sees null.
    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.imgFaq = null;
    target.rootLayout = null;
    target.tvPointsTab = null;
    target.viewPointsTab = null;
    target.tvChallengesTab = null;
    target.viewChallengesTab = null;
    target.frameRewards = null;
  }
}
