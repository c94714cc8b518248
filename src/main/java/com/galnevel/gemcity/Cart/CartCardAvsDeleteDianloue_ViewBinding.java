/*
 * Fills the five @BindView fields of a CartCardAvsDeleteDianloue from a view tree and clears them
 * again. The constructor finds each view by id under source and checks its class, throwing an
 * IllegalStateException if one is missing or mismatched. unbind nulls the same fields and throws
 * if called a second time.
 */
package com.galnevel.gemcity.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class CartCardAvsDeleteDianloue_ViewBinding implements Unbinder {
    private CartCardAvsDeleteDianloue target;

    public CartCardAvsDeleteDianloue_ViewBinding(CartCardAvsDeleteDianloue target, View source) {
        this.target = target;

        target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
        target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CartCardAvsDeleteDianloue target = this.target;
        // Clearing target before nulling the fields is what makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnYes = null;
        target.btnNo = null;
        target.root_layout = null;
        target.tvDeleteText = null;
        target.tvTitle = null;
    }
}
