/*
 * Shows a FAQ page in a WebView under the app toolbar. onCreate inflates the layout, binds the
 * views, hides the profile icon, sets the title and loads a remote page with JavaScript on. The
 * toolbar back icon and the system back button both close the screen with finish().
 */
package com.galnevel.diamonds.Rewards;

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

import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.shoreview.R;

public class FAQ_activity extends AppCompatActivity {

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.wv_terms_and_cond)
    WebView webViewTermsCond;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_profile)
    ImageView img_profile;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        context = this;
        // Binding has to come after setContentView, because each required view is looked up in the
        // inflated layout and the lookup throws if the view is not there yet.
        ButterKnife.bind(this);

        Utility.setDefaultStausBar(context);
        img_profile.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.FAQ));

        // A WebView has JavaScript off by default, so the page's scripts run only because of this
        // setting.
        webViewTermsCond.getSettings().setJavaScriptEnabled(true);
        webViewTermsCond.loadUrl("https://rewards-app.example/faq.html");

        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Skips the default back handling and calls finish() directly, the same as the toolbar icon
     * does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
