/*
 * Binds InviteFriendsActivity's view fields to views in its layout and clears them again. The
 * two-argument constructor finds each id under the given root and assigns it to the matching
 * field. The one-argument form uses the window's decor view, so the content view must be set
 * first. unbind() nulls every bound field and the target, and a second call throws
 * IllegalStateException.
 */
package com.galnevel.gemcity.Refer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    private InviteFriendsActivity target;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException naming the field,
        // so a layout change to these ids fails at bind time.
        target.tvInviteSubHeading = Utils.findRequiredViewAsType(source, R.id.tv_invite_sub_heading, "field 'tvInviteSubHeading'", TextView.class);
        target.layoutMsg = Utils.findRequiredViewAsType(source, R.id.layout_msg, "field 'layoutMsg'", LinearLayout.class);
        target.layoutMail = Utils.findRequiredViewAsType(source, R.id.layout_mail, "field 'layoutMail'", LinearLayout.class);
        target.layoutOther = Utils.findRequiredViewAsType(source, R.id.layout_other, "field 'layoutOther'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
        target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the target be detached before its fields are cleared.
        InviteFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInviteSubHeading = null;
        target.layoutMsg = null;
        target.layoutMail = null;
        target.layoutOther = null;
        target.tvToolbarTitle = null;
        target.imgNavBack = null;
        target.imgCart = null;
        target.toolbarLayout = null;
        target.root_layout = null;
    }
}
