/*
 * Binds the activity's view fields by looking up each id under a root view, and unbind clears them
 * again. The one-argument constructor uses the window's decor view as the root, so it only finds
 * views after setContentView has run. Each lookup is required: if an id is missing or the view has
 * another type, ButterKnife throws with the field name in the message.
 */
package com.galnevel.shoreview.WineClub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class WineClubSubscribedActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private WineClubSubscribedActivity target;

  public WineClubSubscribedActivity_ViewBinding(WineClubSubscribedActivity target) {
    // The decor view holds the whole window content, including the toolbar views.
    this(target, target.getWindow().getDecorView());
  }

  public WineClubSubscribedActivity_ViewBinding(WineClubSubscribedActivity target, View source) {
    this.target = target;

    target.rvSubsList = Utils.findRequiredViewAsType(source, R.id.rv_subslist, "field 'rvSubsList'", RecyclerView.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.layoutSubsciptions = Utils.findRequiredViewAsType(source, R.id.layout_subsciptions, "field 'layoutSubsciptions'", RelativeLayout.class);
    target.layoutSubsEmpty = Utils.findRequiredViewAsType(source, R.id.layout_subs_empty, "field 'layoutSubsEmpty'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.featuredRecyclerView = Utils.findRequiredViewAsType(source, R.id.featuredRecyclerView, "field 'featuredRecyclerView'", RecyclerView.class);
    target.txtViewMore = Utils.findRequiredViewAsType(source, R.id.txt_view_more, "field 'txtViewMore'", TextView.class);
    target.txtListName = Utils.findRequiredViewAsType(source, R.id.txt_list_name, "field 'txtListName'", TextView.class);
    target.llViewAll = Utils.findRequiredViewAsType(source, R.id.ll_viewall, "field 'llViewAll'", RelativeLayout.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
  }

  @Override
  public void unbind() {
    WineClubSubscribedActivity target = this.target;
    // unbind works only once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity does not keep the destroyed view tree reachable.
    target.rvSubsList = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.parentLayout = null;
    target.layoutSubsciptions = null;
    target.layoutSubsEmpty = null;
    target.toolbarLayout = null;
    target.featuredRecyclerView = null;
    target.txtViewMore = null;
    target.txtListName = null;
    target.llViewAll = null;
    target.imgCart = null;
  }
}
