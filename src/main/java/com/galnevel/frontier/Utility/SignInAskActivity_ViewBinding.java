/*
 * Assigns SignInAskActivity's view fields by looking up each id in a root view, and unbind sets
 * them back to null. The one-argument constructor uses the activity window's decor view as that
 * root. findRequiredViewAsType fails when an id is missing or has the wrong type, and it puts the
 * field name in the message.
 */
package com.galnevel.frontier.Utility;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class SignInAskActivity_ViewBinding implements Unbinder {
    private SignInAskActivity target;

    public SignInAskActivity_ViewBinding(SignInAskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignInAskActivity_ViewBinding(SignInAskActivity target, View source) {
        this.target = target;

        target.layoutSignin = Utils.findRequiredViewAsType(source, R.id.layout_signin, "field 'layoutSignin'", RelativeLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
        target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    }

    @Override
    public void unbind() {
        SignInAskActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutSignin = null;
        target.tvToolbarTitle = null;
        target.imgNavBack = null;
        target.toolbarLayout = null;
        target.imgCart = null;
    }
}
