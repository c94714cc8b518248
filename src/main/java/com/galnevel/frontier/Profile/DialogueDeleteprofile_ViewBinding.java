/*
 * Connects DialogueDeleteprofile's @BindView fields to the views of an inflated layout, and clears
 * them again. ButterKnife.bind finds this class by the target class name plus "_ViewBinding". The
 * constructor looks up each required view by id and stores it in the dialog's package-private
 * field. unbind nulls those fields and drops the target reference.
 */
package com.galnevel.frontier.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class DialogueDeleteprofile_ViewBinding implements Unbinder {
  private DialogueDeleteprofile target;

  @UiThread
  public DialogueDeleteprofile_ViewBinding(DialogueDeleteprofile target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogueDeleteprofile target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYes = null;
    target.btnNo = null;
    target.root_layout = null;
    target.tvDeleteText = null;
    target.imgType = null;
  }
}
