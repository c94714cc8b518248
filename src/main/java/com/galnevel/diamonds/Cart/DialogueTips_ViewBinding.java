/*
 * Looks up the tip dialog's submit button, close icon, root layout and amount field by id, and
 * clears those fields again on unbind.
 */
package com.galnevel.diamonds.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class DialogueTips_ViewBinding implements Unbinder {
    private DialogueTips target;

    public DialogueTips_ViewBinding(DialogueTips target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the layout lacks the id or the view is of a different
        // type, naming the field in the message.
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.imgTipsClose = Utils.findRequiredViewAsType(source, R.id.img_tips_close, "field 'imgTipsClose'", ImageView.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        target.edt_tip_other_amt = Utils.findRequiredViewAsType(source, R.id.edt_tip_other_amt, "field 'edt_tip_other_amt'", EditText.class);
    }

    @Override
    public void unbind() {
        DialogueTips target = this.target;
        // Only the first unbind works; a later call throws because the stored target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_submit = null;
        target.imgTipsClose = null;
        target.root_layout = null;
        target.edt_tip_other_amt = null;
    }
}
