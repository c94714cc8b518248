/*
 * Shows a FAQ screen: once the layout is inflated and the views are bound, it hides the toolbar
 * profile image, sets the toolbar title, enables JavaScript in the WebView and loads a fixed page
 * into it. The toolbar back arrow and the system back button both close the activity through
 * finish().
 */
package com.galnevel.crownliquor.Rewards;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.shoreview.R;

public class FAQ_activity extends AppCompatActivity {



  @BindView(R.id.img_nav_back)
  ImageView imgNavBack;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.wv_terms_and_cond)
  WebView webViewTermsCond;
  @BindView(R.id.img_profile)
  ImageView img_profile;
  @BindView(R.id.layout_toolbar)
  RelativeLayout toolbarLayout;


  /**
   * Holds this activity as its own Context. It is set in onCreate and is not read anywhere else in
   * this class.
   */
  Context context;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_faq);
    context = this;
    // Binding has to come after setContentView because the views are looked up in the inflated
    // content, and the bound fields stay null until this call.
    ButterKnife.bind(this);

    Utility.setDefaultStausBar(this);
    img_profile.setVisibility(View.GONE);
    tvToolbarTitle.setText(getString(R.string.FAQ));

    WebSettings webSettings = webViewTermsCond.getSettings();
    webSettings.setJavaScriptEnabled(true);

    String url = "https://rewards-app.example/faq.html";
    webViewTermsCond.loadUrl(url);

    imgNavBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void onBackPressed() {
    // Replaces the default back handling without calling super, so the activity closes in a single
    // step.
    finish();
  }



}
