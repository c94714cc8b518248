/*
 * Connects the three tip tile fields of a TipsListAdapter.ViewHolder to views in the inflated row,
 * and clears them again on unbind, which may run only once.
 */
package com.galnevel.gemcity.Cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Fills the tip tile's views of a TipsListAdapter ViewHolder by id.
 */
public class TipsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipsListAdapter.ViewHolder target;

  public TipsListAdapter$ViewHolder_ViewBinding(TipsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class, so a
    // changed row layout fails as soon as the holder is built.
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.tvTipPercentage = Utils.findRequiredViewAsType(source, R.id.tv_tip_percentage, "field 'tvTipPercentage'", TextView.class);
    target.tvTipAmount = Utils.findRequiredViewAsType(source, R.id.tv_tip_amount, "field 'tvTipAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    TipsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind reach the check above.
    this.target = null;

    target.tipLayout = null;
    target.tvTipPercentage = null;
    target.tvTipAmount = null;
  }
}
