/*
 * Fills the dialog's three view fields from an inflated view tree and clears them again on unbind.
 * The constructor does the binding, so a fresh instance is needed for each view tree. unbind drops
 * the stored target first, which makes a second call fail fast.
 */
package com.galnevel.frontier.Utility;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

/**
 * Binds the view fields of {@link AbcLoyalityInfoDialogue} from the inflated
 * layout and clears them again on unbind.
 **/
public class AbcLoyalityInfoDialogue_ViewBinding implements Unbinder {
    private AbcLoyalityInfoDialogue target;

    public AbcLoyalityInfoDialogue_ViewBinding(AbcLoyalityInfoDialogue target, View source) {
        this.target = target;

        // Required lookups throw if an id is absent from the layout or the view has another type,
        // so layout and fields must stay in step.
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    }

    @Override
    public void unbind() {
        AbcLoyalityInfoDialogue target = this.target;
        // Unbinding twice is an error, because the target reference is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOk = null;
        target.root_layout = null;
        target.tvSuccess = null;
    }
}
