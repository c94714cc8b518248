/*
 * Binds IntroScreenActivity's six @BindView fields from the window's decor view when
 * ButterKnife.bind(this) runs, and clears them again on unbind. The ids and types here must match
 * that class's annotations and its layout.
 */
package com.galnevel.gemcity.IntroScreen;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class IntroScreenActivity_ViewBinding implements Unbinder {
  private IntroScreenActivity target;

  public IntroScreenActivity_ViewBinding(IntroScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroScreenActivity_ViewBinding(IntroScreenActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time, naming the field in the message, rather
    // than leaving a null field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'tvIntroTitle'", TextView.class);
    target.tvIntroText = Utils.findRequiredViewAsType(source, R.id.tv_intro_text, "field 'tvIntroText'", TextView.class);
    target.btnSignin = Utils.findRequiredViewAsType(source, R.id.btn_signin, "field 'btnSignin'", Button.class);
    target.btnSignup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btnSignup'", Button.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroScreenActivity target = this.target;
    // Clearing target first makes a repeat call fail rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvIntroTitle = null;
    target.tvIntroText = null;
    target.btnSignin = null;
    target.btnSignup = null;
    target.tvBrowse = null;
  }
}
