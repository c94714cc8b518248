/*
 * Shows a hosted card-entry page in a WebView so the user can add a payment card, and closes
 * itself when that flow ends. onCreate picks the URL from the intent extras, configures the
 * WebView, calls Utility.showORHideDialog(true, "") and registers the activity with two shared
 * observables. The inner WebViewClientImpl watches request paths and finished URLs: some pages
 * hide the dialog, and completion or error pages schedule finish() five seconds later. Separately,
 * a notification from PaymentInsertObserver opens a success dialog whose OK callback finishes the
 * activity, while PaymentErrorObserver shows an error message.
 */
package com.galnevel.diamonds.Payment;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

import com.galnevel.diamonds.Observers.PaymentErrorObserver;
import com.galnevel.diamonds.Observers.PaymentInsertObserver;
import com.galnevel.diamonds.Utility.SuccessDialogue;
import com.galnevel.diamonds.Utility.Utility;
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

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class PaymentAddSetUpWebViewActivity extends AppCompatActivity implements Observer, SuccessDialogue.SuccessOkListner {

    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    WebView webViewVantiv;
    String transId;
    /**
     * Read from the payment_type extra, defaulting to 0. A value of 1 switches the WebView to a
     * wide-viewport layout at 80% initial scale, and 7 lets the TransactionSetupID page hide the
     * dialog in onPageFinished.
     */
    int paymentType = 0;
    /**
     * Set once an AuthorizeHostedPayment request has been seen. After that, shouldInterceptRequest
     * stops checking request paths.
     */
    boolean authUrlRedirested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vantiv_webview_trans);
        ButterKnife.bind(this);
        webViewVantiv = findViewById(R.id.vantiv_webview);
        // The launching intent must carry extras; without any, the reads below throw
        // NullPointerException.
        Bundle extras = getIntent().getExtras();

        String url;
        // Prefers hosted_url and falls back to error_url when hosted_url is missing or empty. The
        // hosted_url value is also stored in transId.
        if (!TextUtils.isEmpty((transId = extras.getString("hosted_url")))) {
            url = extras.getString("hosted_url");

        } else {
            url = extras.getString("error_url");
        }
        paymentType = extras.getInt("payment_type", 0);

        // Installed before loadUrl so the first page's requests and completion already reach
        // WebViewClientImpl.
        webViewVantiv.setWebViewClient(new WebViewClientImpl());

        tvToolbarTitle.setText("Add New Card");
        Utility.customDialogConfig(PaymentAddSetUpWebViewActivity.this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        imgCart.setVisibility(View.GONE);
        webViewVantiv.getSettings().setLoadsImagesAutomatically(true);
        webViewVantiv.getSettings().setJavaScriptEnabled(true);
        if (paymentType == 1) {
            webViewVantiv.getSettings().setLoadWithOverviewMode(true);
            webViewVantiv.getSettings().setUseWideViewPort(true);
            webViewVantiv.getSettings().setBuiltInZoomControls(false);
            webViewVantiv.setInitialScale(80);
        }
        webViewVantiv.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewVantiv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebViewIntegration.inject(webViewVantiv);
        Log.e("devlog", "load url:" + url);
        Utility.customDialogConfig(PaymentAddSetUpWebViewActivity.this);
        // The dialog is opened before loading starts and is hidden again by the client on certain
        // pages, by update, or in onDestroy.
        Utility.showORHideDialog(true, "");
        webViewVantiv.loadUrl(url);
        // Registered here and removed in onDestroy, so the shared observables stop reaching this
        // activity once it is gone.
        PaymentInsertObserver.getSharedInstance().addObserver(this);
        PaymentErrorObserver.getSharedInstance().addObserver(this);

        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PaymentInsertObserver.getSharedInstance().deleteObserver(this);
        PaymentErrorObserver.getSharedInstance().deleteObserver(this);
        // Hides the dialog in case the activity closes before any page or observer hid it.
        Utility.showORHideDialog(false, "");
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Observables may notify from any thread, so the UI work runs on the main thread. The two
        // checks are independent, and an observable that matches neither does nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof PaymentInsertObserver) {
                    Utility.showORHideDialog(false, "");
                    showSuccessDialogue("" + getString(R.string.cardadded));
                }
                if (observable instanceof PaymentErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    showMessageInfoDialogue("" + getString(R.string.smthngwentwrong));
                }
            }
        });
    }

    @Override
    public void onOkClicked(boolean status) {
        finish();
    }

    /**
     * Ends the activity based on the pages the WebView loads, reading and writing the outer
     * paymentType and authUrlRedirested fields.
     */
    class WebViewClientImpl extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("devlog", "override url:" + url);
            view.loadUrl(url);
            return false;
        }

        @Override
        public android.webkit.WebResourceResponse shouldInterceptRequest(final WebView view, android.webkit.WebResourceRequest request) {
            // WebView calls this off the UI thread, which is why the state change below goes
            // through view.post. Path checks are skipped below Lollipop, where this overload is
            // not called, and after the authorize redirect has been seen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !authUrlRedirested) {
                Log.e("devlog", "WebResourceRequest:" + request.getUrl());
                if (request.getUrl().getPath().contains("Store/IFHostedPaymentPage")) {
                    Utility.showORHideDialog(false, "");
                } else if (request.getUrl().getPath().contains("Store/IframeHostedErrorPage")) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                } else if (request.getUrl().getPath().contains("Store/AuthorizeHostedPayment")) {

                    // Marks the redirect as seen and closes the activity 5000 ms later, leaving
                    // the final page visible in the meantime.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            authUrlRedirested = true;
                            Timer timer2 = new Timer();
                            timer2.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 5000);


                        }
                    });

                }
            }
            // Always returns the default result, so every request still loads normally; this
            // method only observes.
            return super.shouldInterceptRequest(view, request);
        }


        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Branches are tested in order and only the first match acts. For example, a URL
            // containing VantivHostedPayment?HostedPaymentStatus= schedules finish() after 5000
            // ms. The TransactionSetupID page only hides the dialog, and only when paymentType is
            // 7; otherwise the later checks still run.
            if (paymentType == 7 && url.contains("hostedpayments.com/?TransactionSetupID")) {
                Utility.showORHideDialog(false, "");
            } else if (url.contains("VantivHostedPayment?HostedPaymentStatus=")) {
                Timer timer2 = new Timer();
                timer2.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            } else if (url.contains("store/HostedPaymentErrorPage")) {
                Utility.showORHideDialog(false, "");
            } else if (url.contains("Store/AuthorizeHostedPayment")) {
                Timer timer3 = new Timer();
                timer3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);

            } else if (url.contains("Store/IframeHostedErrorPage")) {

                Timer timer3 = new Timer();
                timer3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);

            }
            Log.e("devlog", "pageFinised:" + url);

        }

    }

    private String getResponseText(String urlString) throws IOException {
        StringBuilder response = new StringBuilder();
        URL url = new URL(urlString);
        HttpURLConnection httpconn = (HttpURLConnection) url.openConnection();
        if (httpconn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            BufferedReader input = new BufferedReader(new InputStreamReader(httpconn.getInputStream()), 8192);
            String strLine = null;
            while ((strLine = input.readLine()) != null) {

                response.append(strLine);
            }
            input.close();
        }
        return response.toString();
    }

    String fetchContent(WebView view, String url) throws IOException {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy); // allow network access on the calling thread

        DefaultHttpClient client = new DefaultHttpClient();
        HttpGet httpget = new HttpGet(url);
        HttpResponse response = client.execute(httpget);
        response.getStatusLine().getStatusCode();

        String html = EntityUtils.toString(response.getEntity());
        Log.e("devlog", "fetched html:" + html);
        return html;
    }


    /**
     * Built as non-cancelable, so back presses and outside taps do not dismiss it. The message
     * travels under the success_info argument key.
     */
    private void showSuccessDialogue(String message) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putString("success_info", message);
        SuccessDialogue dialog_helpRequest = new SuccessDialogue();
        dialog_helpRequest.setArguments(args);
        dialog_helpRequest.setCancelable(false);
        dialog_helpRequest.show(fm, "fragment_edit_ratng");
    }

    public void showMessageInfoDialogue(String infoMessage) {

        Utility.showMessageInfoDialogue(infoMessage, getSupportFragmentManager());

    }
}
