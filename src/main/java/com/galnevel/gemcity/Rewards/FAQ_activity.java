/*
 * Shows a FAQ web page in a screen with the shared toolbar. onCreate inflates the layout, binds
 * the annotated views through ButterKnife, hides the profile icon, sets the toolbar title and
 * loads the page with JavaScript enabled. The back arrow and the system back key both simply close
 * the activity.
 */
package com.galnevel.gemcity.Rewards;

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

import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

public class FAQ_activity extends AppCompatActivity {

    Context context;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.img_profile)
    ImageView img_profile;

    @BindView(R.id.wv_terms_and_cond)
    WebView webViewTermsCond;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        context = this;
        // ButterKnife.bind must follow setContentView because it looks the annotated views up in
        // the inflated layout; every bound field is null before this call.
        ButterKnife.bind(this);
        Utility.setDefaultStausBar(context);
        img_profile.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.FAQ));
        webViewTermsCond.getSettings().setJavaScriptEnabled(true);
        webViewTermsCond.loadUrl("https://vendor.example/faq.html");
        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAQ_activity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
