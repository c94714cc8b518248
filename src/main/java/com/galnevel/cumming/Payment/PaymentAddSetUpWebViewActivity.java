/*
 * Hosts a WebView that loads a hosted card-entry page so the user can add a new payment card, then
 * closes itself when the flow ends. onCreate picks the start URL from the intent extras,
 * configures the WebView and registers the activity with two shared observers, and update turns
 * their notifications into a success or error dialog. The inner WebViewClientImpl watches requests
 * and finished pages by URL and schedules finish five seconds after an authorization, status or
 * iframe error page appears. The authUrlRedirested flag, written from a posted runnable, stops
 * request inspection after the authorization step.
 */
package com.galnevel.cumming.Payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.cumming.Observers.PaymentErrorObserver;
import com.galnevel.cumming.Observers.PaymentInsertObserver;
import com.galnevel.cumming.Utility.SuccessDialogue;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.integrationkit.WebViewIntegration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class PaymentAddSetUpWebViewActivity extends AppCompatActivity implements Observer, SuccessDialogue.SuccessOkListner {

    /**
     * Bound with findViewById in onCreate rather than by ButterKnife, so the generated binding
     * never touches it.
     */
    WebView webViewVantiv;
    /**
     * Read from the "payment_type" extra and defaults to 0; value 1 turns on the zoomed-out layout
     * in onCreate, and value 7 turns on the setup-page check in onPageFinished.
     */
    int paymentType=0;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    /**
     * Set to true on the UI thread once a request for the authorization path is seen; after that,
     * shouldInterceptRequest skips all of its path checks.
     */
    boolean authUrlRedirested;

    /**
     * Holds the "hosted_url" extra, assigned inside the condition in onCreate.
     */
    String transId;

    @Override
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vantiv_webview_trans);
        // Must come after setContentView, because binding looks up the toolbar views in the
        // inflated layout and fails for any view that is missing.
        ButterKnife.bind(this);


        webViewVantiv = (WebView) findViewById(R.id.vantiv_webview);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        String pageRedirectedUrl = "";
        // An empty or absent hosted_url falls back to error_url; for example, with hosted_url ""
        // and error_url set, the error page is loaded directly.
        if (!TextUtils.isEmpty(transId = bundle.getString("hosted_url"))) {
            pageRedirectedUrl = bundle.getString("hosted_url");
        } else {
            pageRedirectedUrl = bundle.getString("error_url");
        }
        paymentType = bundle.getInt("payment_type",0);

        webViewVantiv.setWebViewClient(new WebViewClientImpl());


        tvToolbarTitle.setText("Add New Card");
        Utility.customDialogConfig(this);

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);

        imgCart.setVisibility(View.GONE);

        webViewVantiv.getSettings().setLoadsImagesAutomatically(true);
        webViewVantiv.getSettings().setJavaScriptEnabled(true);
        // Type 1 loads the page in overview mode with a wide viewport, an 80% initial scale and no
        // zoom controls; other types keep the WebView defaults.
        if(paymentType==1) {
            webViewVantiv.getSettings().setLoadWithOverviewMode(true);
            webViewVantiv.getSettings().setUseWideViewPort(true);
            webViewVantiv.getSettings().setBuiltInZoomControls(false);
            webViewVantiv.setInitialScale(80);
        }
        webViewVantiv.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewVantiv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The WebView is handed to the imported integration helper after its client and settings
        // are in place and before the first URL loads.
        WebViewIntegration.inject(webViewVantiv);

        Log.e("webpay","load url:"+pageRedirectedUrl);
        Utility.customDialogConfig(this);
        // The progress dialog stays up until a page hook or an observer callback hides it.
        Utility.showORHideDialog(true, "");
        webViewVantiv.loadUrl(pageRedirectedUrl);
        // This registration is paired with deleteObserver in onDestroy; without that pairing the
        // shared observables would keep a reference to the destroyed activity.
        PaymentInsertObserver.getSharedInstance().addObserver(this);
        PaymentErrorObserver.getSharedInstance().addObserver(this);
        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PaymentInsertObserver.getSharedInstance().deleteObserver(this);
        PaymentErrorObserver.getSharedInstance().deleteObserver(this);
        // Hides the progress dialog in case the activity closes before any page hook has hidden
        // it.
        Utility.showORHideDialog(false, "");
    }

    @Override
    public void update(Observable observable, final Object CategoryCounts) {
        // Observable calls update on whichever thread sent the notification, so the dialog work is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The two checks are independent: the dialog shown depends only on the concrete
                // observable type, and the payload argument is ignored.
                if (observable instanceof PaymentInsertObserver) {
                    Utility.showORHideDialog(false, "");
                    showSuccessDialogue("" + PaymentAddSetUpWebViewActivity.this.getString(R.string.cardadded));
                }
                if (observable instanceof PaymentErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    showMessageInfoDialogue("" + PaymentAddSetUpWebViewActivity.this.getString(R.string.smthngwentwrong));
                }
            }
        });
    }

    @Override
    public void onOkClicked(boolean isOkBtnClicked) {
        finish();
    }

    /**
     * Every hook here looks only at the URL, matching on path or substring, and never reads page
     * content.
     */
    class WebViewClientImpl extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.e("webpay", "override url:"+url);
            webView.loadUrl(url);
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest response) {
            // Requests are no longer watched once the authorization page has been reached
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP&&!authUrlRedirested) {

                final Uri uri = response.getUrl();
                Log.e("webpay", "WebResourceRequest:"+uri);
                if (uri.getPath().contains("Store/IFHostedPaymentPage")) {
                    Utility.showORHideDialog(false, "");
                }
                else if(uri.getPath().contains("Store/IframeHostedErrorPage")){
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
                else if(uri.getPath().contains("Store/AuthorizeHostedPayment")){
                    // This callback runs off the UI thread, so the flag is set through view.post;
                    // once it is set, later requests skip these checks and the activity finishes
                    // 5000 ms later.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            authUrlRedirested=true;
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 5000);
                        }
                    });
                }
            }
            // Returning the default response lets every request load normally, so the checks above
            // only observe traffic.
            return super.shouldInterceptRequest(view, response);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Branches are tested in order and only the first match acts, so a URL containing
            // several fragments is handled by the earliest one; for type 7 the transaction setup
            // page only hides the progress dialog.
            if(paymentType==7 && url.contains("hostedpayments.com/?TransactionSetupID")){
                Utility.showORHideDialog(false, "");
            }else if(url.contains("VantivHostedPayment?HostedPaymentStatus=")){
                // Reaching the status page closes the activity after a 5000 ms delay, leaving the
                // result on screen briefly.
                new Timer().schedule(new TimerTask(){
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            }else if(url.contains("store/HostedPaymentErrorPage")){
                // The match is case-sensitive, and this error page only hides the dialog and stays
                // open, unlike the iframe error page below, which finishes the activity.
                Utility.showORHideDialog(false, "");
            }
            else if(url.contains("Store/AuthorizeHostedPayment")){
                // This finish is triggered by page completion, independent of the
                // authUrlRedirested flag set in shouldInterceptRequest.
                new Timer().schedule(new TimerTask(){
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            }
            else if(url.contains("Store/IframeHostedErrorPage")) {
                new Timer().schedule(new TimerTask(){
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            }
            Log.e("webpay","pageFinised:"+url);
        }
    }
    private String getResponseText(String urlString) throws IOException {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection con = (HttpURLConnection) new URL(urlString).openConnection();
        if(con.getResponseCode() == HttpURLConnection.HTTP_OK) {
            BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()), 8192);
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
        }
        return sb.toString();
    }
    String fetchContent(WebView webView, String url) throws IOException {
        final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        HttpGet httpRequest = new HttpGet(url);

        HttpClient httpclient = new DefaultHttpClient();
        HttpResponse response = httpclient.execute(httpRequest);

        HttpEntity entity;
        response.getStatusLine().getStatusCode();
        entity = response.getEntity();
        String html = EntityUtils.toString(entity);
        Log.e("webpay", "fetched html:" + html);
        return html;
    }

    /**
     * Shows the text in a SuccessDialogue that cannot be cancelled, so back or outside taps cannot
     * dismiss it; the activity implements SuccessOkListner, whose onOkClicked finishes it.
     */
    private void showSuccessDialogue(String msg) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", msg);
        SuccessDialogue editNameDialogFragment = new SuccessDialogue();
        editNameDialogFragment.setArguments(bundle);
        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fm, "fragment_edit_ratng");
    }
    /**
     * Delegates to Utility with this activity's fragment manager and is used for the error case in
     * update.
     */
    public void showMessageInfoDialogue(String msg) {
        Utility.showMessageInfoDialogue(msg, getSupportFragmentManager());
    }

}
