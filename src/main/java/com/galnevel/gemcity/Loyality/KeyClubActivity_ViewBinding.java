/*
 * Assigns KeyClubActivity's ten bound view fields from a root view and clears them on unbind. Each
 * field is looked up by resource id and checked against its class, so the activity can use the
 * fields directly after ButterKnife.bind. unbind reverses this once and leaves the activity
 * holding nulls.
 */
package com.galnevel.gemcity.Loyality;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the views of KeyClubActivity; the content view must be set first.
 */
public class KeyClubActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private KeyClubActivity target;

  @UiThread
  public KeyClubActivity_ViewBinding(KeyClubActivity target) {
    // Uses the decor view as the root, so every id must be somewhere in the window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeyClubActivity_ViewBinding(KeyClubActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws with the quoted field name. For example, a
    // layout without key_club_layout stops the bind at that line.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.keyClubLayout = Utils.findRequiredViewAsType(source, R.id.key_club_layout, "field 'keyClubLayout'", LinearLayout.class);
    target.tvKeyClubNumber = Utils.findRequiredViewAsType(source, R.id.tv_key_club_number, "field 'tvKeyClubNumber'", TextView.class);
    target.keyClubLoginLayout = Utils.findRequiredViewAsType(source, R.id.key_club_login_layout, "field 'keyClubLoginLayout'", LinearLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.btnKeyClubLogin = Utils.findRequiredViewAsType(source, R.id.btn_key_club_login, "field 'btnKeyClubLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyClubActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any handler in the activity that touches these fields meets null, so unbind
    // belongs after the activity stops using its views.
    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.rootLayout = null;
    target.keyClubLayout = null;
    target.tvKeyClubNumber = null;
    target.keyClubLoginLayout = null;
    target.edtEmail = null;
    target.edtPassword = null;
    target.btnKeyClubLogin = null;
  }
}
