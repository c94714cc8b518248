/*
 * Connects WineClubSubscribedActivity's view fields to the views in its window and clears them
 * again. The two-argument constructor looks up each id under the given root and casts the view to
 * the field's type; the one-argument form uses the window's decor view as that root. Because it
 * reads views that already exist, it must run after the activity's content view is set. unbind()
 * nulls every field and drops the activity; a second call throws.
 */
package com.galnevel.crownliquor.WineClub;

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

public class WineClubSubscribedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which uses null to mark the bindings as cleared.
   */
  private WineClubSubscribedActivity target;

  @UiThread
  public WineClubSubscribedActivity_ViewBinding(WineClubSubscribedActivity target) {
    // The decor view is the window's top view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WineClubSubscribedActivity_ViewBinding(WineClubSubscribedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has a
    // different type; the quoted field name identifies which binding failed in that message.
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
  @CallSuper
  public void unbind() {
    WineClubSubscribedActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields on an activity
    // that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
