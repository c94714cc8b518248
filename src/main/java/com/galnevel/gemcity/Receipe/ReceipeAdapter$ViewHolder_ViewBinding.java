/*
 * Fills a recipe tile holder's root, picture and title fields from the row view passed in. unbind
 * sets them back to null, and only once, because the target reference is cleared as it goes.
 */
package com.galnevel.gemcity.Receipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the recipe tile views to the holder fields.
 */
public class ReceipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceipeAdapter.ViewHolder target;

  @UiThread
  public ReceipeAdapter$ViewHolder_ViewBinding(ReceipeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup is made in this tile's row view, so root_layout must be a LinearLayout here.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.imgReceipe = Utils.findRequiredViewAsType(source, R.id.img_receipe, "field 'imgReceipe'", ImageView.class);
    target.tvReceipeTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipe_title, "field 'tvReceipeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceipeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw at the null check above.
    this.target = null;

    target.rootLayout = null;
    target.imgReceipe = null;
    target.tvReceipeTitle = null;
  }
}
