/*
 * Shows an FAQ page in a WebView under a toolbar, with the profile icon hidden and the title set
 * to the FAQ string; the back arrow and the system back button both just finish the activity.
 */
package com.galnevel.eastside.Rewards;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.eastside.Utility.Utility;
import com.galnevel.shoreview.R;

public class FAQ_activity extends AppCompatActivity {
    Context context;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_profile)
    ImageView img_profile;
    @BindView(R.id.wv_terms_and_cond)
    WebView webViewTermsCond;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    /* ---------------------------------------
    *    Default Method: OnCreate
     - This Method will be called first when this activity is instantiated.
    ---------------------------------------- */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        context = this;
        // Must come after setContentView, because the annotated views are looked up in the
        // inflated layout and binding earlier would find none and throw.
        ButterKnife.bind(this);
        Utility.setDefaultStausBar(context);
        img_profile.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.FAQ));

        // JavaScript is switched on before loadUrl so that scripts on the page can run on the
        // first load.
        webViewTermsCond.getSettings().setJavaScriptEnabled(true);
        webViewTermsCond.loadUrl("https://appvendor.example/faq.html");
        imgNavBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
