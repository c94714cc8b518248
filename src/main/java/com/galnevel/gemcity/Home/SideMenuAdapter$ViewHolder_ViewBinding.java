/*
 * Binds the container, icon, title and count label of one drawer menu row into
 * SideMenuAdapter.ViewHolder, and nulls them on unbind, which may run only once.
 */
package com.galnevel.gemcity.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SideMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SideMenuAdapter.ViewHolder target;

  /**
   * The source is the side_menu_row view given to the holder. All four ids must be in it,
   * including the count label that the adapter hides on most rows.
   */
  public SideMenuAdapter$ViewHolder_ViewBinding(SideMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_menu_row, "field 'rootLayout'", LinearLayout.class);
    target.imgMenuIcon = Utils.findRequiredViewAsType(source, R.id.img_menu_icon, "field 'imgMenuIcon'", ImageView.class);
    target.tvMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title, "field 'tvMenuTitle'", TextView.class);
    target.tvMenuCount = Utils.findRequiredViewAsType(source, R.id.tv_menu_count, "field 'tvMenuCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SideMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imgMenuIcon = null;
    target.tvMenuTitle = null;
    target.tvMenuCount = null;
  }
}
