/*
 * Fills and clears the four bound fields of the rewards pop-up from the view inflated in its
 * onCreateView.
 */
package com.galnevel.gemcity.Rewards;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of RewardsPopUpDialogue from its inflated layout.
 */
public class RewardsPopUpDialogue_ViewBinding implements Unbinder {
  private RewardsPopUpDialogue target;

  /**
   * Only a source view is accepted, since a fragment has no window of its own to search. Every
   * lookup throws if its id is missing or of another class.
   */
  @UiThread
  public RewardsPopUpDialogue_ViewBinding(RewardsPopUpDialogue target, View source) {
    this.target = target;

    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsPopUpDialogue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws rather than nulling the fields twice.
    this.target = null;

    target.root_layout = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.btnOk = null;
  }
}
