/*
 * Binds the cart activity's view fields to the views in its layout and releases them later.
 * Binding happens once per activity instance, either from the window decor view or from a supplied
 * root. Each of the twenty-one lookups is required and typed, so the first missing id or wrong
 * view class stops binding with an exception. unbind must follow exactly one binding, since it
 * clears the stored activity and throws on a repeat.
 */
package com.galnevel.gemcity.ShoppingCart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds every view field of the cart screen from the window's decor view; each view is required,
 * so a layout without one of the ids fails during binding.
 */
public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; null once unbind has run.
   */
  private ShoppingCartActivity target;

  /**
   * With no source view given, the activity's window decor view is searched, so the content view
   * must already be set.
   */
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view under which all the ids live. The decor-view constructor delegates
   * here.
   */
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // Only the view reference is assigned; this class sets no layout manager or adapter on either
    // RecyclerView.
    target.rvCartList = Utils.findRequiredViewAsType(source, R.id.rv_cartlist, "field 'rvCartList'", RecyclerView.class);
    target.btnDelivery = Utils.findRequiredViewAsType(source, R.id.btn_delivery, "field 'btnDelivery'", Button.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.layoutCart = Utils.findRequiredViewAsType(source, R.id.layout_cart, "field 'layoutCart'", RelativeLayout.class);
    target.layoutCartEmpty = Utils.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'layoutCartEmpty'", RelativeLayout.class);
    // Several names differ from their ids (toolbarLayout for layout_toolbar, llNoOrdersText for
    // ll_no_orders_text), so an id renamed in the layout must be renamed on the matching line
    // here.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.tvSorry = Utils.findRequiredViewAsType(source, R.id.tv_sorry, "field 'tvSorry'", TextView.class);
    target.llNoOrdersText = Utils.findRequiredViewAsType(source, R.id.ll_no_orders_text, "field 'llNoOrdersText'", LinearLayout.class);
    target.rl_not_accept_orders = Utils.findRequiredViewAsType(source, R.id.rl_not_accept_orders, "field 'rl_not_accept_orders'", RelativeLayout.class);
    target.img_no_orders_accept = Utils.findRequiredViewAsType(source, R.id.img_no_orders_accept, "field 'img_no_orders_accept'", ImageView.class);
    target.img_right_arrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'img_right_arrow'", ImageView.class);
    target.img_left_arrow = Utils.findRequiredViewAsType(source, R.id.img_left_arrow, "field 'img_left_arrow'", ImageView.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    // imgNavBack and imgNavBack2 use separate ids, so the layout must contain both back images for
    // binding to succeed.
    target.imgNavBack2 = Utils.findRequiredViewAsType(source, R.id.img_nav_back2, "field 'imgNavBack2'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ll_addOn = Utils.findRequiredViewAsType(source, R.id.ll_addOn, "field 'll_addOn'", LinearLayout.class);
    target.tv_addon_title = Utils.findRequiredViewAsType(source, R.id.tv_addon_title, "field 'tv_addon_title'", TextView.class);
    target.rv_addOnlist = Utils.findRequiredViewAsType(source, R.id.rv_addOnlist, "field 'rv_addOnlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the null check above rejects any later unbind.
    this.target = null;

    // Fields are nulled in the order they were bound. After this, the activity must not touch any
    // of them.
    target.rvCartList = null;
    target.btnDelivery = null;
    target.btn_continue = null;
    target.imgCart = null;
    target.tvCartCount = null;
    target.layoutCart = null;
    target.layoutCartEmpty = null;
    target.toolbarLayout = null;
    target.parentLayout = null;
    target.tvSorry = null;
    target.llNoOrdersText = null;
    target.rl_not_accept_orders = null;
    target.img_no_orders_accept = null;
    target.img_right_arrow = null;
    target.img_left_arrow = null;
    target.imgNavBack = null;
    target.imgNavBack2 = null;
    target.tvToolbarTitle = null;
    target.ll_addOn = null;
    target.tv_addon_title = null;
    target.rv_addOnlist = null;
  }
}
