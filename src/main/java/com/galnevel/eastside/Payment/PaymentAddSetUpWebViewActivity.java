/*
 * Shows a hosted card-entry page in a WebView and closes itself once the page flow reaches a
 * completion or error URL. onCreate takes the URL from the intent extras, configures the WebView,
 * shows a progress dialog, loads the URL, and registers this activity with the shared
 * PaymentInsertObserver and PaymentErrorObserver. The inner WebViewClientImpl checks request paths
 * and finished-page URLs, either hiding the dialog or scheduling finish() five seconds later.
 * Observer notifications arrive in update(), which shows a success or error dialog on the UI
 * thread. onDestroy removes both registrations and hides the dialog.
 */
package com.galnevel.eastside.Payment;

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

import com.galnevel.eastside.Observers.PaymentErrorObserver;
import com.galnevel.eastside.Observers.PaymentInsertObserver;
import com.galnevel.eastside.Utility.SuccessDialogue;
import com.galnevel.eastside.Utility.Utility;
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
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Implements Observer for the two shared payment observables, and SuccessDialogue.SuccessOkListner
 * so that the OK callback from the success dialog can end the activity.
 */
public class PaymentAddSetUpWebViewActivity extends AppCompatActivity implements Observer, SuccessDialogue.SuccessOkListner {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    WebView webViewVantiv;
    /**
     * Receives the hosted_url extra through the assignment inside the condition in onCreate.
     */
    String transId;
    /**
     * Set on the UI thread when an AuthorizeHostedPayment path is requested. From then on,
     * shouldInterceptRequest skips all of its path checks.
     */
    boolean authUrlRedirested;
    /**
     * Taken from the payment_type extra, default 0. Value 1 switches on the wide-viewport layout
     * at 80% scale, and value 7 lets onPageFinished hide the dialog on a TransactionSetupID URL.
     */
    int paymentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vantiv_webview_trans);
        ButterKnife.bind(this);

        webViewVantiv = findViewById(R.id.vantiv_webview);
        // The extras Bundle must be non-null, because args is dereferenced without a check.
        Bundle args = getIntent().getExtras();
        String url = "";
        // A missing or empty hosted_url falls back to error_url. Either way, transId keeps
        // whatever hosted_url held.
        if (!TextUtils.isEmpty(transId = args.getString("hosted_url"))) {
            url = args.getString("hosted_url");
        } else {
            url = args.getString("error_url");
        }
        paymentType = args.getInt("payment_type", 0);

        webViewVantiv.setWebViewClient(new WebViewClientImpl());
        tvToolbarTitle.setText("Add New Card");
        Utility.customDialogConfig(this);
        Utility.setStatusbar(PaymentAddSetUpWebViewActivity.this);
        Utility.setToolbarColor(toolbarLayout);
        imgCart.setVisibility(View.GONE);


        webViewVantiv.getSettings().setLoadsImagesAutomatically(true);
        webViewVantiv.getSettings().setJavaScriptEnabled(true);

        // Only type 1 fits the page to the screen width: overview mode plus wide viewport,
        // starting at 80% scale with zoom controls off.
        if (paymentType == 1) {
            webViewVantiv.getSettings().setLoadWithOverviewMode(true);
            webViewVantiv.getSettings().setUseWideViewPort(true);
            webViewVantiv.getSettings().setBuiltInZoomControls(false);
            webViewVantiv.setInitialScale(80);
        }

        webViewVantiv.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewVantiv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebViewIntegration.inject(webViewVantiv);
        Log.e("PaymentWebView", "load url:" + url);
        Utility.customDialogConfig(this);
        // The dialog stays up until the client sees the hosted page path, update() handles a
        // notification, or onDestroy runs.
        Utility.showORHideDialog(true, "");
        webViewVantiv.loadUrl(url);

        // Paired with deleteObserver in onDestroy, so the shared observables do not keep notifying
        // a destroyed activity.
        PaymentInsertObserver.getSharedInstance().addObserver(this);
        PaymentErrorObserver.getSharedInstance().addObserver(this);

        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * A non-static inner class, so it reads paymentType, sets authUrlRedirested and calls the
     * activity's finish().
     */
    class WebViewClientImpl extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("PaymentWebView", "override url:" + url);
            view.loadUrl(url);
            // Returning true after loading the URL by hand keeps the WebView from handling the
            // navigation a second time.
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // request.getUrl() needs Lollipop or later. Once authUrlRedirested is true, no path is
            // inspected, and every branch falls through to the default response, so no request is
            // altered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !authUrlRedirested) {
                Log.e("PaymentWebView", "WebResourceRequest:" + request.getUrl());

                if (request.getUrl().getPath().contains("Store/IFHostedPaymentPage")) {
                    Utility.showORHideDialog(false, "");
                } else if (request.getUrl().getPath().contains("Store/IframeHostedErrorPage")) {

                    view.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });


                } else if (request.getUrl().getPath().contains("Store/AuthorizeHostedPayment")) {
                    // The flag and timer are handled in a runnable posted to the view's thread,
                    // not on the thread that delivers the request.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            authUrlRedirested = true;
                            // The TimerTask runs on the Timer's own thread, 5000 ms after
                            // scheduling, and calls finish() there.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 5000);
                        }
                    });

                }
            }
            return super.shouldInterceptRequest(view, request);
        }


        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);


            // Checks run in order and the first match wins. For example, with paymentType 7 a URL
            // containing hostedpayments.com/?TransactionSetupID only hides the dialog, while any
            // other type falls through to the later checks. contains is case-sensitive, so
            // "store/HostedPaymentErrorPage" and the "Store/..." paths are distinct matches.
            if (paymentType == 7 && url.contains("hostedpayments.com/?TransactionSetupID")) {
                Utility.showORHideDialog(false, "");
            } else if (url.contains("VantivHostedPayment?HostedPaymentStatus=")) {
                // A payment-status result page leaves the result visible for five seconds before
                // the activity closes.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            } else if (url.contains("store/HostedPaymentErrorPage")) {
                // This error page only hides the dialog and leaves the activity open.
                Utility.showORHideDialog(false, "");
            } else if (url.contains("Store/AuthorizeHostedPayment")) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            } else if (url.contains("Store/IframeHostedErrorPage")) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            }

            Log.e("PaymentWebView", "pageFinised:" + url);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate.
        PaymentInsertObserver.getSharedInstance().deleteObserver(this);
        PaymentErrorObserver.getSharedInstance().deleteObserver(this);
        Utility.showORHideDialog(false, "");
    }

    @Override
    public void update(final Observable o, Object arg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof PaymentInsertObserver) {
                    Utility.showORHideDialog(false, "");
                    String msg = PaymentAddSetUpWebViewActivity.this.getString(R.string.cardadded);
                    showSuccessDialogue("" + msg);
                }
                if (o instanceof PaymentErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    showMessageInfoDialogue("" + PaymentAddSetUpWebViewActivity.this.getString(R.string.smthngwentwrong));
                }
            }
        });
    }


    @Override
    public void onOkClicked(boolean isOk) {
        finish();
    }

    /**
     * Reads the body only when the status is 200; any other status yields an empty string. Lines
     * are joined without separators, so a body of "a\nb" returns "ab".
     */
    private String getResponseText(String inStr) throws IOException {
        StringBuilder outStr= new StringBuilder();
        URL url = new URL(inStr);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        if (200 == urlConnection.getResponseCode()){
            BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()), 8192);
            String line;
            while ((line = in.readLine()) != null){
                outStr.append(line);
            }
            in.close();
        }

        return outStr.toString();
    }

    /**
     * Sets a permitAll thread policy on the calling thread so the blocking HttpClient call may run
     * there. The status code is read but does not affect the result, and the whole entity is
     * returned as a string and logged.
     */
    String fetchContent(WebView view, String webUrl) throws IOException {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpRequest = new HttpGet(webUrl);

        HttpResponse httpResponse = httpClient.execute(httpRequest);
        httpResponse.getStatusLine().getStatusCode();

        HttpEntity httpEntity = httpResponse.getEntity();
        String html = EntityUtils.toString(httpEntity);
        Log.e("PaymentWebView","fetched html:"+html);
        return html;
    }

    private void showSuccessDialogue(String msg) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", msg);
        SuccessDialogue successDialogue = new SuccessDialogue();
        successDialogue.setArguments(bundle);
        // Non-cancelable, so back presses and outside taps do not dismiss it.
        successDialogue.setCancelable(false);
        successDialogue.show(fm, "fragment_edit_ratng");
    }

    public void showMessageInfoDialogue(String msg) {
        Utility.showMessageInfoDialogue(msg, getSupportFragmentManager());
    }
}
