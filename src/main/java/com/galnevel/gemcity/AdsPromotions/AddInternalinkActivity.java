/*
 * Hosts a single web view under the app's toolbar. The title comes from the intent, the cart icon
 * is hidden, and the back arrow goes through the same back handling as the system button. A web
 * client shows the shared loading dialog from Utility when a page starts and hides it when that
 * page finishes, so every navigation inside the view toggles it. Nothing loads when the intent
 * carries no link.
 */
package com.galnevel.gemcity.AdsPromotions;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

/**
 * Opens a link inside the app: the "link" extra in a web view, with the "name" extra as the
 * title. Used by the banner sections of the home screen (target type 2) and the drawer's links.
 */
public class AddInternalinkActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.webview_internal_link)
    WebView webViewInternalLink;

    /**
     * Context handed to the Utility helpers that style the status bar and set up the loading
     * dialog.
     */
    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_internal_link);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        // Runs before the web client is attached, so it always comes before any showORHideDialog
        // call below.
        Utility.customDialogConfig(activityContext);

        String link = getIntent().getStringExtra("link");
        String name = getIntent().getStringExtra("name");
        // A missing name leaves the title blank rather than passing null to setText.
        tvToolbarTitle.setText(name == null ? "" : name);
        imgCart.setVisibility(View.GONE);
        imgNavBack.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);

        // Script and DOM storage are turned on before anything loads, so pages that rely on them
        // work inside this view.
        webViewInternalLink.getSettings().setJavaScriptEnabled(true);
        webViewInternalLink.getSettings().setDomStorageEnabled(true);
        // Pages open inside this web view; the loader shows until each page has finished.
        webViewInternalLink.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Utility.showORHideDialog(true, "");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Utility.showORHideDialog(false, "");
            }
        });
        // Without a link the view stays blank, and the loader never shows because no page starts.
        if (link != null) {
            webViewInternalLink.loadUrl(link);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                // The toolbar arrow reuses onBackPressed, so it also walks back through the web
                // history first.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened in the web view before leaving the screen.
        if (webViewInternalLink.canGoBack()) {
            webViewInternalLink.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
