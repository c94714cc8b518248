/*
 * Connects each @BindView field of AbcDealsListActivity to its view by id and clears them again.
 * The one-argument constructor searches the activity's decor view, so it has to run after
 * setContentView; the two-argument one searches any given root. findRequiredViewAsType fails when
 * a view is missing or of the wrong type, using the quoted field name in its message. unbind nulls
 * the fields and the stored target, so a second call throws IllegalStateException.
 */
package com.galnevel.diamonds.AbcDeals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class AbcDealsListActivity_ViewBinding implements Unbinder {
  private AbcDealsListActivity target;

  @UiThread
  public AbcDealsListActivity_ViewBinding(AbcDealsListActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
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
  @CallSuper
  public void unbind() {
    AbcDealsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.title = null;
    target.toolbarLayout = null;
    target.btn_back = null;
    target.imgCart = null;
    target.rv_deals = null;
    target.tvCartCount = null;
  }
}
