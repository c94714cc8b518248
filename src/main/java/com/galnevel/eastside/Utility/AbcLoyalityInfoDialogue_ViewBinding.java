/*
 * Assigns and clears the three view fields of AbcLoyalityInfoDialogue for ButterKnife. The
 * constructor looks up each id in the inflated view and assigns it with a type check. unbind nulls
 * the same fields and may run only once.
 */
package com.galnevel.eastside.Utility;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class AbcLoyalityInfoDialogue_ViewBinding implements Unbinder {
  private AbcLoyalityInfoDialogue target;

  public AbcLoyalityInfoDialogue_ViewBinding(AbcLoyalityInfoDialogue target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, naming
    // the field in its message.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  public void unbind() {
    AbcLoyalityInfoDialogue target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.tvSuccess = null;
  }
}
