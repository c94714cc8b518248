/*
 * Assigns the list and root layout of FragmentChallenges from the given inflated view, failing if
 * either id is missing or has the wrong type. unbind sets both fields back to null and throws if
 * it is called a second time.
 */
package com.galnevel.crownliquor.Rewards;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class FragmentChallenges_ViewBinding implements Unbinder {
  private FragmentChallenges target;

  /**
   * Only this form is provided, because a fragment passes in its own inflated root.
   */
  public FragmentChallenges_ViewBinding(FragmentChallenges target, View source) {
    this.target = target;

    target.challeges_recyler_view = Utils.findRequiredViewAsType(source, R.id.challenges_list, "field 'challeges_recyler_view'", RecyclerView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentChallenges target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challeges_recyler_view = null;
    target.root_layout = null;
  }
}
