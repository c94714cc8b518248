/*
 * Fills HomeActivity's view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the whole activity window and hands off to the two-argument
 * one, which does every lookup. unbind nulls each field and refuses a second call. The bound views
 * cover the tab bar (a container, icon and label per tab), the drawer with its menu list, and the
 * toolbar with the cart count.
 */
package com.galnevel.gemcity.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind reads it to detect a repeat call.
   */
  private HomeActivity target;

  /**
   * Uses the decor view as the search root, so it must run after setContentView. Before that, the
   * layout's ids are not in the window and every lookup fails.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Ids and field names do not always match: layout_abc_deal fills layourDeals, app_logo fills
   * imgUserImage, app_store_logo fills imgStoreLogo and img_cart fills cartBtn.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws an IllegalStateException naming the quoted
    // field. All 35 views bound here must therefore exist in the layout the activity shows.
    target.homeFragment = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'homeFragment'", LinearLayout.class);
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.img_home_icon, "field 'homeIcon'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'tvHome'", TextView.class);
    target.searchFragment = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchFragment'", LinearLayout.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.img_search_icon, "field 'searchIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'tvSearch'", TextView.class);
    target.orderFragment = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'orderFragment'", LinearLayout.class);
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.img_order_icon, "field 'orderIcon'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'tvOrder'", TextView.class);
    target.favouritesFragment = Utils.findRequiredViewAsType(source, R.id.layout_favourites, "field 'favouritesFragment'", LinearLayout.class);
    target.favouriteIcon = Utils.findRequiredViewAsType(source, R.id.img_favourite_icon, "field 'favouriteIcon'", ImageView.class);
    target.tvFavourite = Utils.findRequiredViewAsType(source, R.id.txt_favourite, "field 'tvFavourite'", TextView.class);
    target.RecipesFragment = Utils.findRequiredViewAsType(source, R.id.layout_recipes, "field 'RecipesFragment'", LinearLayout.class);
    target.recipesIcon = Utils.findRequiredViewAsType(source, R.id.img_recipes_icon, "field 'recipesIcon'", ImageView.class);
    target.tvRecipes = Utils.findRequiredViewAsType(source, R.id.txt_recipes, "field 'tvRecipes'", TextView.class);
    // layourDeals is spelled as the field is declared, and the quoted label repeats it so the
    // error message points at the right field.
    target.layourDeals = Utils.findRequiredViewAsType(source, R.id.layout_abc_deal, "field 'layourDeals'", LinearLayout.class);
    target.abcDealIcon = Utils.findRequiredViewAsType(source, R.id.img_abc_deal_icon, "field 'abcDealIcon'", ImageView.class);
    target.txt_abc_deal = Utils.findRequiredViewAsType(source, R.id.txt_abc_deal, "field 'txt_abc_deal'", TextView.class);
    // The drawer and its navRecyclerView sit in the same window, so one search root covers both
    // the tab bar and the drawer contents.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navRecyclerView = Utils.findRequiredViewAsType(source, R.id.navRecyclerView, "field 'navRecyclerView'", RecyclerView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
    target.imgStoreLogo = Utils.findRequiredViewAsType(source, R.id.app_store_logo, "field 'imgStoreLogo'", ImageView.class);
    target.imgUserImage = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'imgUserImage'", ImageView.class);
    target.tvNavUserName = Utils.findRequiredViewAsType(source, R.id.tv_nav_user_name, "field 'tvNavUserName'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'menuBtn'", ImageView.class);
    target.cartBtn = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'cartBtn'", ImageView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.tvPoweredBy = Utils.findRequiredViewAsType(source, R.id.tv_powered_by, "field 'tvPoweredBy'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.storeIconDropDown = Utils.findRequiredViewAsType(source, R.id.layout_store_drop_icon, "field 'storeIconDropDown'", RelativeLayout.class);
    target.dummy_add_img = Utils.findRequiredViewAsType(source, R.id.dummy_add_img, "field 'dummy_add_img'", ImageView.class);
    target.tv_order_ready_count = Utils.findRequiredViewAsType(source, R.id.tv_order_ready_count, "field 'tv_order_ready_count'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
    target.profileShortLayout = Utils.findRequiredViewAsType(source, R.id.profile_short_layout, "field 'profileShortLayout'", RelativeLayout.class);
  }

  /**
   * Drops every view reference, so the activity holds none afterwards. A field bound above but
   * missing here would stay set.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Throws on a second call rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Kept in the same order as the constructor, so a missed field is easy to spot when editing.
    target.homeFragment = null;
    target.homeIcon = null;
    target.tvHome = null;
    target.searchFragment = null;
    target.searchIcon = null;
    target.tvSearch = null;
    target.orderFragment = null;
    target.orderIcon = null;
    target.tvOrder = null;
    target.favouritesFragment = null;
    target.favouriteIcon = null;
    target.tvFavourite = null;
    target.RecipesFragment = null;
    target.recipesIcon = null;
    target.tvRecipes = null;
    target.layourDeals = null;
    target.abcDealIcon = null;
    target.txt_abc_deal = null;
    target.mDrawerLayout = null;
    target.navRecyclerView = null;
    target.layoutParent = null;
    target.imgStoreLogo = null;
    target.imgUserImage = null;
    target.tvNavUserName = null;
    target.menuBtn = null;
    target.cartBtn = null;
    target.tvCartCount = null;
    target.tvPoweredBy = null;
    target.toolbarTitle = null;
    target.storeIconDropDown = null;
    target.dummy_add_img = null;
    target.tv_order_ready_count = null;
    target.toolbarLayout = null;
    target.version_tv = null;
    target.profileShortLayout = null;
  }
}
