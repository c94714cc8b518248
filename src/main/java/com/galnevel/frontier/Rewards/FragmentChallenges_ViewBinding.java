/*
 * Fills FragmentChallenges' recycler view and root layout from the inflated fragment view and
 * nulls them on unbind. Both ids must exist with matching types, and each binding can be released
 * only once.
 */
package com.galnevel.frontier.Rewards;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FragmentChallenges_ViewBinding implements Unbinder {
  private FragmentChallenges target;

  @UiThread
  public FragmentChallenges_ViewBinding(FragmentChallenges target, View source) {
    this.target = target;

    target.challeges_recyler_view = Utils.findRequiredViewAsType(source, R.id.challenges_list, "field 'challeges_recyler_view'", RecyclerView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChallenges target = this.target;
    // The stored target doubles as a guard, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challeges_recyler_view = null;
    target.root_layout = null;
  }
}
