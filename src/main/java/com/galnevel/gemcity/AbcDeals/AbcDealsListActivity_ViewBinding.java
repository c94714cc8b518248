/*
 * Looks up each bound view of AbcDealsListActivity by its id and assigns it to the matching field,
 * then clears all of them on unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any root it is given. Utils.findRequiredViewAsType
 * fails, quoting the field description, if a view is missing or has the wrong type.
 */
package com.galnevel.gemcity.AbcDeals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class AbcDealsListActivity_ViewBinding implements Unbinder {
  private AbcDealsListActivity target;

  public AbcDealsListActivity_ViewBinding(AbcDealsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbcDealsListActivity_ViewBinding(AbcDealsListActivity target, View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'title'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btn_back'", ImageView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.rv_deals = Utils.findRequiredViewAsType(source, R.id.rv_deals, "field 'rv_deals'", RecyclerView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AbcDealsListActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views once unbound.
    target.ll_parent = null;
    target.title = null;
    target.toolbarLayout = null;
    target.btn_back = null;
    target.imgCart = null;
    target.rv_deals = null;
    target.tvCartCount = null;
  }
}
