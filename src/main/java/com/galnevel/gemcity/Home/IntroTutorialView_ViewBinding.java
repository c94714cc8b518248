/*
 * Fills IntroTutorialView's five views (root, step counter, tip text, next button, skip label)
 * from its window, and clears them again on unbind, which throws when called a second time.
 */
package com.galnevel.gemcity.Home;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.shoreview.R;

public class IntroTutorialView_ViewBinding implements Unbinder {
  private IntroTutorialView target;

  /**
   * Searches the decor view, so it finds the views only once activity_intro_tutorial has been set
   * as content.
   */
  public IntroTutorialView_ViewBinding(IntroTutorialView target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroTutorialView_ViewBinding(IntroTutorialView target, View source) {
    this.target = target;

    // If any of the five ids is missing, or bound to another view class, the constructor fails
    // with an IllegalStateException naming the field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.tvTutorialStep = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_step, "field 'tvTutorialStep'", TextView.class);
    target.tvTutorialText = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_text, "field 'tvTutorialText'", TextView.class);
    target.btnTutorialNext = Utils.findRequiredViewAsType(source, R.id.btn_tutorial_next, "field 'btnTutorialNext'", Button.class);
    target.tvTutorialSkip = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_skip, "field 'tvTutorialSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this binding null its own reference before clearing the fields, so a
    // repeat call trips the check.
    IntroTutorialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvTutorialStep = null;
    target.tvTutorialText = null;
    target.btnTutorialNext = null;
    target.tvTutorialSkip = null;
  }
}
