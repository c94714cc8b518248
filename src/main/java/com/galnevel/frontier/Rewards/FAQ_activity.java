/*
 * Shows a help page inside a WebView under the shared toolbar. The toolbar's title is set to the
 * FAQ string and its profile image is hidden. ButterKnife fills the annotated view fields during
 * onCreate, after the layout is set and before any of them is touched. Both the toolbar back arrow
 * and the system back button close the activity.
 */
package com.galnevel.frontier.Rewards;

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

import com.galnevel.frontier.Utility.Utility;
import com.galnevel.shoreview.R;

public class FAQ_activity extends AppCompatActivity {
    /**
     * Holds this activity so the status bar helper receives a Context.
     */
    Context context;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.wv_terms_and_cond)
    WebView webViewTermsCond;
    @BindView(R.id.img_profile)
    ImageView img_profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        context = this;
        // Binding must come after setContentView, because the required views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
        Utility.setDefaultStausBar(context);
        img_profile.setVisibility(View.GONE);
        tvToolbarTitle.setText(getString(R.string.FAQ));

        WebSettings webSettings = webViewTermsCond.getSettings();
        // JavaScript is switched on before loadUrl so that scripts run on the first page load.
        webSettings.setJavaScriptEnabled(true);
        webViewTermsCond.loadUrl("https://rewards-help.example/faq.html");

        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Calls finish directly rather than super, giving the same result as the toolbar back arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
