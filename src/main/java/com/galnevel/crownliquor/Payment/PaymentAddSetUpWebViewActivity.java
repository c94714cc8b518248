/*
 * Shows a hosted card-entry web page in a WebView so the user can add a payment card, and closes
 * the screen once the page flow or a payment event says it is done. onCreate picks the URL from
 * the intent extras, sets up the WebView, shows a progress dialog and registers with two shared
 * observables. WebViewClientImpl watches request paths and finished page URLs, and either hides
 * the dialog or calls finish() five seconds later. update answers the observables on the UI thread
 * with a success or error dialog, and onDestroy unregisters both. The authUrlRedirested field is
 * shared between the background request callback and the UI thread.
 */
package com.galnevel.crownliquor.Payment;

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

import com.galnevel.crownliquor.Observers.PaymentErrorObserver;
import com.galnevel.crownliquor.Observers.PaymentInsertObserver;
import com.galnevel.crownliquor.Utility.SuccessDialogue;
import com.galnevel.crownliquor.Utility.Utility;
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

public class PaymentAddSetUpWebViewActivity extends AppCompatActivity implements Observer ,SuccessDialogue.SuccessOkListner{

    WebView webViewVantiv;
    /**
     * Holds the hosted_url extra as read in onCreate, even when that value is empty.
     */
    String transId;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    /**
     * Read from the payment_type extra: 1 fits the page to the screen, and 7 lets onPageFinished
     * hide the dialog on the setup page.
     */
    int paymentType = 0;
    /**
     * Set once an authorize request is seen; from then on shouldInterceptRequest stops inspecting
     * request paths.
     */
    boolean authUrlRedirested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vantiv_webview_trans);
        ButterKnife.bind(this);
        webViewVantiv = findViewById(R.id.vantiv_webview);

        String url;
        Bundle extras = getIntent().getExtras();
        // Uses hosted_url unless it is null or empty, then falls back to error_url; the assignment
        // also stores hosted_url in transId. The intent must carry extras, since getExtras() can
        // return null.
        if (!TextUtils.isEmpty(transId = extras.getString("hosted_url"))) {
            url = extras.getString("hosted_url");
        } else {
            url = extras.getString("error_url");
        }
        paymentType = extras.getInt("payment_type", 0);
        // The client is set before loadUrl so that the first page and every redirect pass through
        // WebViewClientImpl.
        webViewVantiv.setWebViewClient(new WebViewClientImpl());

        tvToolbarTitle.setText("Add New Card");
        Utility.customDialogConfig(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        imgCart.setVisibility(View.GONE);

        webViewVantiv.getSettings().setLoadsImagesAutomatically(true);
        webViewVantiv.getSettings().setJavaScriptEnabled(true);

        // Type 1 lays the page out at full width, hides the zoom buttons and starts at 80 percent
        // scale.
        if (paymentType == 1) {

            webViewVantiv.getSettings().setLoadWithOverviewMode(true);
            webViewVantiv.getSettings().setUseWideViewPort(true);
            webViewVantiv.getSettings().setBuiltInZoomControls(false);
            webViewVantiv.setInitialScale(80);

        }
        webViewVantiv.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewVantiv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        /*Forter SDK integration for the WebView*/
        WebViewIntegration.inject(webViewVantiv);
        Log.e("tester", "load url:" + url);
        Utility.customDialogConfig(this);
        // The dialog stays up until a matching request or page URL, a payment event or onDestroy
        // hides it.
        Utility.showORHideDialog(true, "");
        webViewVantiv.loadUrl(url);
        // Registering lets both shared observables call update; onDestroy removes both so they no
        // longer reach this activity.
        PaymentInsertObserver.getSharedInstance().addObserver(this);
        PaymentErrorObserver.getSharedInstance().addObserver(this);
        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class WebViewClientImpl extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("tester", "override url:" + url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            // WebView calls this on a background thread, so the flag change and the timer are
            // posted to the view. request.getUrl() needs API 21, and once authUrlRedirested is
            // true no path is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !authUrlRedirested) {
                Log.e("tester", "WebResourceRequest:" + request.getUrl());
                // A request for the hosted payment page means the form is loading, so the progress
                // dialog is hidden.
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
                            // The flag is set only when the posted runnable runs, so requests
                            // already in flight before then can still be checked.
                            authUrlRedirested = true;
                            // Gives the page five seconds to show its result before the activity
                            // closes.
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
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The checks run in order and only the first matching fragment acts. contains is
            // case-sensitive, so "store/HostedPaymentErrorPage" and "Store/IframeHostedErrorPage"
            // are separate matches. A TransactionSetupID URL with paymentType 1 skips this branch
            // and falls through to the others.
            if (paymentType == 7 && url.contains("hostedpayments.com/?TransactionSetupID")) {
                Utility.showORHideDialog(false, "");
            } else if (url.contains("VantivHostedPayment?HostedPaymentStatus=")) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);

            } else if (url.contains("store/HostedPaymentErrorPage")) {
                Utility.showORHideDialog(false, "");
            } else if (url.contains("Store/AuthorizeHostedPayment")) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            } else if (url.contains("Store/IframeHostedErrorPage")) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            }
            Log.e("tester", "pageFinised:" + url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PaymentInsertObserver.getSharedInstance().deleteObserver(this);
        PaymentErrorObserver.getSharedInstance().deleteObserver(this);
        // Hides the dialog in case no page or event hid it before the screen closed.
        Utility.showORHideDialog(false, "");
    }

    @Override
    public void update(Observable observable, Object o) {
        // notifyObservers runs on the caller's thread, so the dialogs are shown through
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The two checks are separate, and the type of the notifying observable picks the
                // success or error dialog.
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
    public void onOkClicked(boolean bval) {
        finish();
    }

    /**
     * Returns the body of a GET to url with line breaks dropped, or an empty string for any status
     * other than 200. The request runs on the calling thread.
     */
    private String getResponseText(String url) throws IOException {
        String line;
        StringBuilder responseText = new StringBuilder();
        URL murl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) murl.openConnection();
        if (conn.getResponseCode() == 200) {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                            conn.getInputStream()), 8 * 1024);

            while ((line = reader.readLine()) != null) {
                responseText.append(line);
            }
            reader.close();
        }
        return responseText.toString();
    }

    String fetchContent(WebView webView, String url) throws IOException {
        // Permits network calls on the calling thread, which the platform otherwise blocks on the
        // main thread; the relaxed policy stays on that thread after the method returns.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        DefaultHttpClient client = new DefaultHttpClient();
        HttpGet fetch = new HttpGet(url);
        HttpResponse response = client.execute(fetch);
        // Any status code, including an error, still returns the body text.
        response.getStatusLine().getStatusCode();
        String html = EntityUtils.toString(response.getEntity());
        Log.e("tester", "fetched html:" + html);
        return html;
    }


    /**
     * Shows a success dialog that cannot be cancelled, so the user must tap OK, which reaches
     * onOkClicked.
     */
    private void showSuccessDialogue(String successMsg) {
        FragmentManager fragManager = getSupportFragmentManager();
        Bundle args = new Bundle();
        args.putString("success_info", successMsg);
        SuccessDialogue cDialogue = new SuccessDialogue();
        cDialogue.setArguments(args);
        cDialogue.setCancelable(false);
        cDialogue.show(fragManager, "fragment_edit_ratng");
    }

    /**
     * Delegates to the Utility dialog helper, passing this activity's fragment manager.
     */
    public void showMessageInfoDialogue(String infoMessage) {
        Utility.showMessageInfoDialogue(infoMessage, getSupportFragmentManager());
    }
}
