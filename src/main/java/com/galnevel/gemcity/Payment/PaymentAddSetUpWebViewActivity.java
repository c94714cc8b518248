/*
 * Shows a hosted card-entry page in a WebView. It loads the "hosted_url" extra, or the "error_url"
 * extra when that one is empty. A loading dialog is shown before the load and is hidden when the
 * client sees the payment page request, when certain pages finish, when an observer result
 * arrives, or on destruction. WebViewClientImpl watches request paths and finished URLs; after
 * authorization, or after a status or error page, it starts a 5000 ms timer that finishes the
 * activity. The activity subscribes to the shared insert and error observables for its whole
 * lifetime and answers them with a success dialog or an error message.
 */
package com.galnevel.gemcity.Payment;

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

import com.galnevel.gemcity.Observers.PaymentErrorObserver;
import com.galnevel.gemcity.Observers.PaymentInsertObserver;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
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
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Acts as an Observer of the shared payment observables and as the OK listener of the success
 * dialog it opens.
 */
public class PaymentAddSetUpWebViewActivity extends AppCompatActivity implements Observer, SuccessDialogue.SuccessOkListner {

    WebView webViewVantiv;
    /**
     * Receives the "hosted_url" extra through the assignment inside onCreate's condition; a null
     * or empty value there means the error URL is loaded instead.
     */
    String transId;
    /**
     * A value of 1 fits the page in overview mode at 80% scale, and 7 lets a finished
     * transaction-setup page hide the loading dialog; other values get neither behaviour.
     */
    int paymentType = 0;
    /**
     * Set on the UI thread once an AuthorizeHostedPayment request is seen; after that,
     * shouldInterceptRequest stops checking paths.
     */
    boolean authUrlRedirested;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vantiv_webview_trans);
        // Binding runs after setContentView because the binding looks the views up in the window's
        // decor view.
        ButterKnife.bind(PaymentAddSetUpWebViewActivity.this);
        webViewVantiv = (WebView) findViewById(R.id.vantiv_webview);

        Bundle extras = getIntent().getExtras();
        String url = "";
        // The intent must carry extras, since getExtras() is dereferenced directly. For example, a
        // hosted_url of "" is empty, so error_url is loaded instead.
        if (!TextUtils.isEmpty(transId = extras.getString("hosted_url"))) {
            url = extras.getString("hosted_url");
        } else {
            url = extras.getString("error_url");
        }

        paymentType = extras.getInt("payment_type", 0);

        // The client is installed before loadUrl so that the first page and all its redirects go
        // through WebViewClientImpl.
        webViewVantiv.setWebViewClient(new WebViewClientImpl());
        tvToolbarTitle.setText("Add New Card");
        Utility.customDialogConfig(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        imgCart.setVisibility(View.GONE);
        webViewVantiv.getSettings().setLoadsImagesAutomatically(true);
        webViewVantiv.getSettings().setJavaScriptEnabled(true);
        // A wide viewport with overview mode fits the page width to the screen, and the initial
        // scale of 80 is then applied.
        if (paymentType == 1) {
            webViewVantiv.getSettings().setLoadWithOverviewMode(true);
            webViewVantiv.getSettings().setUseWideViewPort(true);
            webViewVantiv.getSettings().setBuiltInZoomControls(false);
            webViewVantiv.setInitialScale(80);
        }
        webViewVantiv.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewVantiv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebViewIntegration.inject(webViewVantiv);
        Log.e("devlog", "load url:" + url);
        Utility.customDialogConfig(this);
        // Shows the loading dialog; nothing here hides it, which is left to the client callbacks,
        // to update, or to onDestroy.
        Utility.showORHideDialog(true, "");
        webViewVantiv.loadUrl(url);
        // Registered for the activity's lifetime; onDestroy removes both registrations so the
        // shared instances stop referencing this activity.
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
        // Hides the loading dialog in case no callback did, for example after a back press in the
        // middle of a load.
        Utility.showORHideDialog(false, "");
    }

    @Override
    public void update(final Observable observable, final Object o) {
        // notifyObservers calls update on whichever thread fires it, so the dialog work is moved
        // to the UI thread.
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
     * An inner class, so it can read paymentType and authUrlRedirested and call finish() on the
     * activity.
     */
    class WebViewClientImpl extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("devlog", "override url:" + url);
            // The URL is loaded explicitly, so every redirect stays inside this WebView; returning
            // true keeps the WebView from loading it a second time.
            view.loadUrl(url);
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
            // WebResourceRequest.getUrl() exists only from API 21, so on older devices no path is
            // checked and every request passes straight through.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Once authorization is seen, later requests are ignored, so only one close timer
                // is started from here. A URL without a path, such as about:blank, is not matched.
                if (!authUrlRedirested && request.getUrl().getPath() != null) {
                    Log.e("devlog", "WebResourceRequest:" + request.getUrl());
                    // Paths are matched by case-sensitive substring; reaching the hosted payment
                    // page means the form is loading, so the loading dialog is hidden.
                    if (request.getUrl().getPath().contains("Store/IFHostedPaymentPage")) {

                        Utility.showORHideDialog(false, "");
                    } else if (request.getUrl().getPath().contains("Store/IframeHostedErrorPage")) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } else if (request.getUrl().getPath().contains("Store/AuthorizeHostedPayment")) {

                        // Close the screen a few seconds after the payment has been authorized
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                // shouldInterceptRequest runs off the UI thread, so the flag is
                                // written inside the posted runnable, which runs on the UI thread.
                                authUrlRedirested = true;
                                // java.util.Timer runs its task on its own background thread, so
                                // finish() is called from there 5000 ms later.
                                new java.util.Timer().schedule(
                                        new java.util.TimerTask() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        },
                                        5000
                                );
                            }
                        });

                    }
                }
            }
            // No response is ever substituted; returning the default lets the WebView fetch every
            // request itself.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The branches are checked in order and only the first match runs. With paymentType 7,
            // the finished transaction-setup page only hides the dialog.
            if (paymentType == 7 && url.contains("hostedpayments.com/?TransactionSetupID")) {
                Utility.showORHideDialog(false, "");
            } else if (url.contains("VantivHostedPayment?HostedPaymentStatus=")) {
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },
                        5000
                );
            } else if (url.contains("store/HostedPaymentErrorPage")) {
                Utility.showORHideDialog(false, "");
            } else if (url.contains("Store/AuthorizeHostedPayment")) {
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },
                        5000
                );
            } else if (url.contains("Store/IframeHostedErrorPage")) {
                new java.util.Timer().schedule(
                        new java.util.TimerTask() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },
                        5000
                );
            }
            Log.e("devlog", "pageFinised:" + url);
        }
    }

    /**
     * Blocking GET through HttpURLConnection. Lines are appended without separators, a non-200
     * status yields an empty string, and I/O failures propagate as IOException.
     */
    private String getResponseText(String urlString) throws IOException {
        StringBuilder response = new StringBuilder();
        URL url = new URL(urlString);
        HttpURLConnection httpconn = (HttpURLConnection) url.openConnection();
        if (httpconn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            // 8192 is the reader's buffer size in characters.
            BufferedReader input = new BufferedReader(
                    new InputStreamReader(httpconn.getInputStream()), 8192);
            String strLine = null;
            while ((strLine = input.readLine()) != null) {
                response.append(strLine);
            }
            input.close();
        }
        return response.toString();
    }

    /**
     * Blocking GET through Apache HttpClient that returns the whole body as a string, whatever the
     * status code.
     */
    String fetchContent(WebView vv, String urlString) throws IOException {
        String page = "";
        // permitAll lifts the StrictMode limits for the calling thread, so a network call on the
        // main thread does not throw NetworkOnMainThreadException; the policy stays in effect for
        // that thread after this method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        HttpClient client = new DefaultHttpClient();
        HttpGet request = new HttpGet(urlString);
        HttpResponse response = client.execute(request);
        response.getStatusLine().getStatusCode();
        page = EntityUtils.toString(response.getEntity());
        Log.e("devlog", "fetched html:" + page);
        return page;
    }

    private void showSuccessDialogue(String s) {
        // The message is passed under the argument key "success_info"; setCancelable(false) keeps
        // back presses and outside taps from dismissing the dialog.
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", s);
        SuccessDialogue editNameDialogFragment = new SuccessDialogue();
        editNameDialogFragment.setArguments(bundle);
        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fm, "fragment_edit_ratng");
    }
    /**
     * The error path only shows a message; the activity stays open.
     */
    public void showMessageInfoDialogue(String message) {

        Utility.showMessageInfoDialogue(message,getSupportFragmentManager());
    }
}
