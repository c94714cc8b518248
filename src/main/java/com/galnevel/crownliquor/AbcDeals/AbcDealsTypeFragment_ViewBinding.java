/*
 * Connects the fragment's rl_parent, rv_deals and btn_all_deals fields to views under the given
 * root, and clears them on unbind. Unlike the activity binding, the only constructor takes an
 * explicit root, since the fragment passes its inflated view.
 */
package com.galnevel.crownliquor.AbcDeals;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class AbcDealsTypeFragment_ViewBinding implements Unbinder {
  private AbcDealsTypeFragment target;

  @UiThread
  public AbcDealsTypeFragment_ViewBinding(AbcDealsTypeFragment target, View source) {
    this.target = target;

    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.rv_deals = Utils.findRequiredViewAsType(source, R.id.rv_deals, "field 'rv_deals'", RecyclerView.class);
    target.btn_all_deals = Utils.findRequiredViewAsType(source, R.id.btn_all_deals, "field 'btn_all_deals'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbcDealsTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.rl_parent = null;
    target.rv_deals = null;
    target.btn_all_deals = null;
  }
}
