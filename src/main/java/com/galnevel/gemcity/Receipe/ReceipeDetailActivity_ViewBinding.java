/*
 * Links each ReceipeDetailActivity view field to the view with the matching id in the detail
 * layout, and clears those fields again when unbind is called. The constructor fills 26 fields in
 * a fixed order, covering the toolbar, cart count, title and ingredient texts, the shop list and
 * its arrows, the like controls, a WebView, an ExoPlayer PlayerView and the image layout. unbind
 * sets the same fields back to null, so the activity stops holding on to the views.
 */
package com.galnevel.gemcity.Receipe;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds the recipe detail screen's fields to their views; every view is required, so a missing id
 * or a view of another type fails during binding.
 */
public class ReceipeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it as the marker of whether the
   * bindings are still live.
   */
  private ReceipeDetailActivity target;

  /**
   * With no source view given, the activity's window decor view is searched, so the content view
   * must already be set.
   */
  public ReceipeDetailActivity_ViewBinding(ReceipeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains all of these ids. If the first lookup that fails
   * throws, the fields set before it stay filled.
   */
  public ReceipeDetailActivity_ViewBinding(ReceipeDetailActivity target, View source) {
    this.target = target;

    // The quoted field text is the name that appears in the exception when the id is missing or
    // the view has the wrong type.
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.imgReceipe = Utils.findRequiredViewAsType(source, R.id.img_receipe, "field 'imgReceipe'", ImageView.class);
    target.tvReceipeTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipe_title, "field 'tvReceipeTitle'", TextView.class);
    target.tvReceipeIng = Utils.findRequiredViewAsType(source, R.id.tv_receipe_ing, "field 'tvReceipeIng'", TextView.class);
    target.tvReceipeDesc = Utils.findRequiredViewAsType(source, R.id.tv_receipe_desc, "field 'tvReceipeDesc'", TextView.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tv_featured_txt = Utils.findRequiredViewAsType(source, R.id.tv_featured_txt, "field 'tv_featured_txt'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.rv_shopOnlist = Utils.findRequiredViewAsType(source, R.id.rv_shopOnlist, "field 'rv_shopOnlist'", RecyclerView.class);
    target.ll_shoplist = Utils.findRequiredViewAsType(source, R.id.ll_shoplist, "field 'll_shoplist'", LinearLayout.class);
    target.tv_ingredients = Utils.findRequiredViewAsType(source, R.id.tv_ingredients, "field 'tv_ingredients'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.play_img = Utils.findRequiredViewAsType(source, R.id.play_img, "field 'play_img'", RelativeLayout.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    target.img_like = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'img_like'", ImageView.class);
    target.tv_shopon_title = Utils.findRequiredViewAsType(source, R.id.tv_shopon_title, "field 'tv_shopon_title'", TextView.class);
    target.img_right_arrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'img_right_arrow'", ImageView.class);
    target.img_left_arrow = Utils.findRequiredViewAsType(source, R.id.img_left_arrow, "field 'img_left_arrow'", ImageView.class);
    // The field named tv_rec_desc is looked up as a WebView, so the layout must put a WebView
    // under this id.
    target.tv_rec_desc = Utils.findRequiredViewAsType(source, R.id.tv_rec_desc, "field 'tv_rec_desc'", WebView.class);
    // The view under the exoplayer id must be the ExoPlayer PlayerView, and it is stored in
    // playerView.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'playerView'", PlayerView.class);
    target.like_count = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'like_count'", TextView.class);
    target.recipe_image_layout = Utils.findRequiredViewAsType(source, R.id.recipe_image_layout, "field 'recipe_image_layout'", RelativeLayout.class);
  }

  /**
   * Once the target reference is dropped, each field is reset to null. After this the activity's
   * view fields must not be used until it is bound again.
   */
  @Override
  public void unbind() {
    ReceipeDetailActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a call made while the clearing below is under
    // way also counts as already unbound.
    this.target = null;

    // The fields are reset in the same order they were set in the constructor, which makes it easy
    // to check both lists against each other.
    target.tvCartCount = null;
    target.imgReceipe = null;
    target.tvReceipeTitle = null;
    target.tvReceipeIng = null;
    target.tvReceipeDesc = null;
    target.imgNavBack = null;
    target.tv_featured_txt = null;
    target.tvToolbarTitle = null;
    target.parentLayout = null;
    target.rv_shopOnlist = null;
    target.ll_shoplist = null;
    target.tv_ingredients = null;
    target.tv_type = null;
    target.tv_instructions = null;
    target.imgCart = null;
    target.toolbarLayout = null;
    target.play_img = null;
    target.ll_like = null;
    target.img_like = null;
    target.tv_shopon_title = null;
    target.img_right_arrow = null;
    target.img_left_arrow = null;
    target.tv_rec_desc = null;
    target.playerView = null;
    target.like_count = null;
    target.recipe_image_layout = null;
  }
}
