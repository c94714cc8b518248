/*
 * Links ShareActivity's toolbar, root layout, search field, contact list, empty-list text and Send
 * button to their views by id, and clears them on unbind. Each lookup also checks the view's type,
 * so a layout that changes an id or a view type fails at bind time.
 */
package com.galnevel.gemcity.Refer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of ShareActivity; the content view must be set first.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * This form takes the window's decor view as the search root, which only works after
   * setContentView, as ShareActivity calls ButterKnife.bind(this) right after it.
   */
  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    // All lookups use this single source view, so every id must sit under it.
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.edtSearchContact = Utils.findRequiredViewAsType(source, R.id.edt_search_contact, "field 'edtSearchContact'", EditText.class);
    target.contactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recyclerview, "field 'contactsRecyclerView'", RecyclerView.class);
    target.tvNoContacts = Utils.findRequiredViewAsType(source, R.id.tv_no_contacts, "field 'tvNoContacts'", TextView.class);
    target.btnSendInvite = Utils.findRequiredViewAsType(source, R.id.btn_send_invite, "field 'btnSendInvite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // The null check fails on the second unbind because the line below drops the target the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.root_layout = null;
    target.edtSearchContact = null;
    target.contactsRecyclerView = null;
    target.tvNoContacts = null;
    target.btnSendInvite = null;
  }
}
