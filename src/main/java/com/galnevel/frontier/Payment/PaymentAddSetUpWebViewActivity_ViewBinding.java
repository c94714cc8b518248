/*
 * Binds the four toolbar views of PaymentAddSetUpWebViewActivity and clears them again, in the
 * generated ButterKnife pattern. The constructor finds each id in a source view and assigns it to
 * the activity's matching field, and unbind sets those fields back to null.
 */
package com.galnevel.frontier.Payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class PaymentAddSetUpWebViewActivity_ViewBinding implements Unbinder {
	private PaymentAddSetUpWebViewActivity target;

	public PaymentAddSetUpWebViewActivity_ViewBinding(PaymentAddSetUpWebViewActivity target) {
		// The one-argument form searches the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public PaymentAddSetUpWebViewActivity_ViewBinding(PaymentAddSetUpWebViewActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with the quoted field name if an id is absent or has
		// another view type.
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
		target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
		target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
		target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
	}

	@Override
	public void unbind() {
		PaymentAddSetUpWebViewActivity target = this.target;
		// Clearing target first makes a second unbind throw rather than repeat silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvToolbarTitle = null;
		target.imgCart = null;
		target.toolbarLayout = null;
		target.imgNavBack = null;
	}
}
