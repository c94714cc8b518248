/*
 * Binds and clears the three MessageInfoDialogue view fields in the shape of a ButterKnife
 * Unbinder: the constructor looks each view up by id and type, and unbind nulls them.
 */
package com.galnevel.frontier.Utility;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class MessageInfoDialogue_ViewBinding implements Unbinder {

    private MessageInfoDialogue target;

    public MessageInfoDialogue_ViewBinding(MessageInfoDialogue target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, if an id is missing from source
        // or is of another view type, so the layout must hold all three.
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageInfoDialogue target = this.target;
        // A second unbind is an error; the target reference is dropped before its fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnOk = null;
        target.root_layout = null;
        target.tvSuccess = null;
    }
}
