/*
 * Binds the recipe list fragment's views from its inflated view. The constructor looks up the
 * root, filter bar, filter count, recipe list and no-results layout by id and stores them in the
 * fragment's fields. unbind later sets those fields back to null and detaches this binding from
 * the fragment.
 */
package com.galnevel.gemcity.Receipe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of FragmentReceipe from its inflated layout.
 */
public class FragmentReceipe_ViewBinding implements Unbinder {
  private FragmentReceipe target;

  /**
   * The source must be the fragment's own inflated view. Each lookup checks the type too, so
   * root_layout must be a RelativeLayout in this layout, even though rows use the same id for a
   * LinearLayout.
   */
  @UiThread
  public FragmentReceipe_ViewBinding(FragmentReceipe target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    target.tvFilterCount = Utils.findRequiredViewAsType(source, R.id.tv_filter_count, "field 'tvFilterCount'", TextView.class);
    target.receipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.receipe_recyclerview, "field 'receipeRecyclerView'", RecyclerView.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layout_no_results, "field 'layoutNoResults'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentReceipe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of clearing the fields again.
    this.target = null;

    target.rootLayout = null;
    target.layoutFilter = null;
    target.tvFilterCount = null;
    target.receipeRecyclerView = null;
    target.layoutNoResults = null;
  }
}
