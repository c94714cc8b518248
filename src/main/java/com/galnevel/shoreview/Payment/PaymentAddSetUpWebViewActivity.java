/*
 * Hosts a card-entry web page in a WebView and closes itself once the page flow ends. onCreate
 * reads the hosted URL from the intent extras, falling back to the error URL, then configures the
 * WebView, shows a progress dialog, loads the page and registers with two shared observables. The
 * inner client watches request paths and finished page URLs: it hides the progress dialog when the
 * payment form or an error page appears, and schedules finish() five seconds after an authorize or
 * status page. update() turns insert or error notifications into a success or error dialog, and
 * confirming the success dialog finishes the activity.
 */
package com.galnevel.shoreview.Payment;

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

import com.galnevel.shoreview.Observers.PaymentErrorObserver;
import com.galnevel.shoreview.Observers.PaymentInsertObserver;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.SuccessDialogue;
import com.galnevel.shoreview.Utility.Utility;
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
    WebView webViewVantiv;
    /**
     * Holds the hosted_url extra exactly as read in onCreate; it may be null or empty when the
     * error URL was loaded instead.
     */
    String transId;
    /**
     * Becomes true on the UI thread once an authorize path has been requested; after that,
     * shouldInterceptRequest stops inspecting requests.
     */
    boolean authUrlRedirested;
    /**
     * Taken from the payment_type extra and 0 when absent; 1 changes the zoom settings and 7
     * affects when onPageFinished hides the dialog.
     */
    int paymentType = 0;

    /**
     * These four views are assigned by ButterKnife.bind in onCreate through the generated binding
     * class, so they are null before that call.
     */
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vantiv_webview_trans);
        ButterKnife.bind(this);
        webViewVantiv = findViewById(R.id.vantiv_webview);
        Bundle extras = getIntent().getExtras();
        String url;
        // The assignment inside the condition stores hosted_url in transId; getString returns null
        // for a missing key, and TextUtils.isEmpty treats null like "", so either case loads
        // error_url.
        if (!TextUtils.isEmpty(transId = extras.getString("hosted_url"))) {
            url = extras.getString("hosted_url");
        } else {
            url = extras.getString("error_url");
        }
        paymentType = extras.getInt("payment_type", 0);
        // The client is set before loadUrl so that the requests of the very first page already
        // pass through its checks.
        webViewVantiv.setWebViewClient(new WebViewClientImpl());
        tvToolbarTitle.setText("Add New Card");
        Utility.customDialogConfig(this);

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);

        imgCart.setVisibility(View.GONE);

        webViewVantiv.getSettings().setLoadsImagesAutomatically(true);
        webViewVantiv.getSettings().setJavaScriptEnabled(true);
        // Type 1 fits the page to the screen width (overview mode with a wide viewport) and starts
        // at 80 percent scale.
        if (paymentType == 1) {
            webViewVantiv.getSettings().setLoadWithOverviewMode(true);
            webViewVantiv.getSettings().setUseWideViewPort(true);
            webViewVantiv.getSettings().setBuiltInZoomControls(false);
            webViewVantiv.setInitialScale(80);
        }
        webViewVantiv.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewVantiv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The integration is injected before the first loadUrl so that it is attached when the
        // page starts loading.
        WebViewIntegration.inject(webViewVantiv);
        Log.e("PaymentWebView", "load url:" + url);
        Utility.customDialogConfig(this);
        // The dialog stays up until the client sees the form or an error page, update() receives a
        // notification, or onDestroy runs.
        Utility.showORHideDialog(true, "");
        webViewVantiv.loadUrl(url);
        // Notifications from these shared observables reach update(); both registrations are
        // undone in onDestroy.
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
     * The observables are shared instances that keep every registered observer until it is
     * deleted, so without these calls they would keep referencing and notifying a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PaymentInsertObserver.getSharedInstance().deleteObserver(this);
        PaymentErrorObserver.getSharedInstance().deleteObserver(this);
        Utility.showORHideDialog(false, "");
    }

    @Override
    public void update(final Observable observable, Object o) {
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
    public void onOkClicked(boolean b) {
        finish();
    }

    class WebViewClientImpl extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("PaymentWebView", "override url:" + url);
            // The URL is loaded here and true is returned, so the WebView does not also handle
            // the same navigation.
            view.loadUrl(url);
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (authUrlRedirested){
                    return super.shouldInterceptRequest(view, request);
                }
                Log.e("PaymentWebView", "WebResourceRequest:" + request.getUrl());
                // getPath can be null for some URIs, and contains() below would throw on it.
                if (request.getUrl().getPath() == null) {
                    return super.shouldInterceptRequest(view, request);
                }
                if (request.getUrl().getPath().contains("Store/IFHostedPaymentPage")) {
                    Utility.showORHideDialog(false, "");
                } else if (request.getUrl().getPath().contains("Store/IframeHostedErrorPage")) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else if (request.getUrl().getPath().contains("Store/AuthorizeHostedPayment")) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            authUrlRedirested = true;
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
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // With type 7, the dialog is hidden only when the setup page with a TransactionSetupID
            // query finishes loading, not when its request is seen.
            if (paymentType == 7 && url.contains("hostedpayments.com/?TransactionSetupID")) {
                Utility.showORHideDialog(false, "");
            } else if (url.contains("VantivHostedPayment?HostedPaymentStatus=")) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            } else if (url.contains("store/HostedPaymentErrorPage")) {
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

    /**
     * Does a blocking GET and, only for status 200, joins the body lines with their line breaks
     * removed, so "a\nb" becomes "ab"; any other status returns "". Being blocking network I/O, it
     * cannot run on the main thread.
     */
    private String getResponseText(final String windowLocationHref) throws IOException {
        final StringBuilder builder = new StringBuilder();

        final URL url = new URL(windowLocationHref);
        final HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

        if (urlConnection.getResponseCode() == 200) {
            final BufferedReader responseReader = new BufferedReader(
                    new InputStreamReader(urlConnection.getInputStream()), 8192);

            String line = null;
            while ((line = responseReader.readLine()) != null) {
                builder.append(line);
            }

            responseReader.close();
        }

        return builder.toString();
    }

    /**
     * Sets a permit-all StrictMode policy on the calling thread, so the blocking GET below does
     * not raise the network-on-main-thread violation. The body is returned whatever the status
     * code, and the code itself is read but not checked.
     */
    String fetchContent(WebView wView, String urlString)
            throws IOException {
        String content = "";
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        HttpGet request = new HttpGet(urlString);
        HttpResponse response = new DefaultHttpClient().execute(request);
        response.getStatusLine().getStatusCode();
        content +=EntityUtils.toString(response.getEntity());
        Log.e("PaymentWebView", "fetched html:" + content);
        return content;
    }

    /**
     * The dialog cannot be cancelled, so the only way out is its OK button, which calls
     * onOkClicked and finishes the activity; the message is passed under the key success_info.
     */
    private void showSuccessDialogue(String message) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", message);
        SuccessDialogue dialogueFragment = new SuccessDialogue();
        dialogueFragment.setArguments(bundle);
        dialogueFragment.setCancelable(false);
        dialogueFragment.show(fm, "fragment_edit_ratng");

    }


    public void showMessageInfoDialogue(String msg) {
        Utility.showMessageInfoDialogue(msg, getSupportFragmentManager());
    }
}
