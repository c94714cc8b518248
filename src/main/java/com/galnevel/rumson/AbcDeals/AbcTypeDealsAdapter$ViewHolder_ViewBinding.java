/*
 * Binds the row button btn_deals of an AbcTypeDealsAdapter.ViewHolder from its item view and
 * clears it on unbind. The lookup fails with an exception if the id is missing or the view is not
 * a Button.
 */
package com.galnevel.rumson.AbcDeals;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class AbcTypeDealsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AbcTypeDealsAdapter.ViewHolder target;

    @UiThread
    public AbcTypeDealsAdapter$ViewHolder_ViewBinding(AbcTypeDealsAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the button cannot be found.
        target.btn_deals = Utils.findRequiredViewAsType(source, R.id.btn_deals, "field 'btn_deals'",
                Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbcTypeDealsAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_deals = null;
    }
}
