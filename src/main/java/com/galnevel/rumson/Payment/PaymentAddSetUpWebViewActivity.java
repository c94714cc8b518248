/*
 * Shows a hosted card-entry page in a WebView and closes itself when the flow ends. onCreate reads
 * the page URL and payment type from the launching intent's extras, configures the WebView, shows
 * a progress dialog and registers with two shared observables. WebViewClientImpl hides the dialog
 * when known pages load, and calls finish() five seconds after recognised result or error pages. A
 * PaymentInsertObserver notification shows a success dialog, and a PaymentErrorObserver
 * notification shows an error message. onDestroy removes both registrations.
 */
package com.galnevel.rumson.Payment;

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

import com.galnevel.rumson.Observers.PaymentErrorObserver;
import com.galnevel.rumson.Observers.PaymentInsertObserver;
import com.galnevel.rumson.Utility.SuccessDialogue;
import com.galnevel.rumson.Utility.Utility;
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

/**
 * Observer receives the card insert and error notifications, and SuccessOkListner receives the OK
 * tap from the success dialog.
 */
public class PaymentAddSetUpWebViewActivity extends AppCompatActivity implements Observer,
        SuccessDialogue.SuccessOkListner {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    /**
     * Read from the "payment_type" extra, with 0 as the default. Value 1 gives the page an
     * overview layout, and value 7 lets the TransactionSetupID page hide the dialog.
     */
    int paymentType=0;

    WebView webViewVantiv;
    /**
     * Set once, on the UI thread, after a request to Store/AuthorizeHostedPayment is seen. After
     * that, shouldInterceptRequest stops inspecting requests.
     */
    boolean authUrlRedirested;
    /**
     * Holds the "hosted_url" extra, which also decides whether that URL or the error URL is
     * loaded.
     */
    String transId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vantiv_webview_trans);
        ButterKnife.bind(this);
        webViewVantiv=(WebView)findViewById(R.id.vantiv_webview);
        // getExtras() returns null when the intent carries no extras, so the activity must be
        // launched with them.
        Bundle bundle=getIntent().getExtras();

        String url="";
        transId=bundle.getString("hosted_url");

        // TextUtils.isEmpty treats null and "" alike, so a missing hosted URL falls back to the
        // "error_url" extra.
        if(!TextUtils.isEmpty(transId)){
            url=bundle.getString("hosted_url");
        }else{
            url=bundle.getString("error_url");
        }
        paymentType=bundle.getInt("payment_type",0);

        // The client is set before loadUrl, so the first page and every later navigation go
        // through WebViewClientImpl.
        webViewVantiv.setWebViewClient(new WebViewClientImpl());
            tvToolbarTitle.setText("Add New Card");

        Utility.customDialogConfig(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        imgCart.setVisibility(View.GONE);
        webViewVantiv.getSettings().setLoadsImagesAutomatically(true);
        webViewVantiv.getSettings().setJavaScriptEnabled(true);

        // Type 1 pages are laid out to the viewport width, shown at an initial scale of 80
        // percent, and have zoom buttons off.
        if(paymentType==1) {
            webViewVantiv.getSettings().setLoadWithOverviewMode(true);
            webViewVantiv.getSettings().setUseWideViewPort(true);
            webViewVantiv.getSettings().setBuiltInZoomControls(false);
            webViewVantiv.setInitialScale(80);
        }

        webViewVantiv.getSettings().setPluginState(WebSettings.PluginState.ON);
        webViewVantiv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebViewIntegration.inject(webViewVantiv);
        Log.e("PaymentWebView","load url:"+url);
        Utility.customDialogConfig(this);
        // The dialog stays up until a page check in WebViewClientImpl, an observer callback or
        // onDestroy hides it.
        Utility.showORHideDialog(true, "");
        webViewVantiv.loadUrl(url);
        // Both shared observables hold a reference to this activity until onDestroy removes it.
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
        // Without these removals, the shared instances would keep notifying a destroyed activity
        // and keep it reachable.
        PaymentInsertObserver.getSharedInstance().deleteObserver(this);
        PaymentErrorObserver.getSharedInstance().deleteObserver(this);
        Utility.showORHideDialog(false, "");
    }

    @Override
    public void update(final Observable observable, Object o) {
        // The observable may notify from any thread, so the dialogs are shown on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The two checks are independent, so the type of the notifying observable alone
                // picks the dialog.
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

    /**
     * Called with the OK tap from the success dialog, which is shown as non-cancelable.
     */
    @Override
    public void onOkClicked(boolean clicked) {
        finish();
    }


    /**
     * Handles navigation and watches request and page URLs to drive the progress dialog and the
     * timed close.
     */
    class WebViewClientImpl extends WebViewClient {

        /**
         * Each link is loaded again in this WebView through loadUrl. Returning false also lets the
         * WebView go on with the original navigation.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("PaymentWebView","override url:"+url);
            view.loadUrl(url);
            return false;
        }


        /**
         * WebView calls this off the UI thread for every resource, so the state change is posted
         * to the view. WebResourceRequest exists only from Lollipop, which is why the version
         * check is there. Paths are matched by substring, so /Store/IFHostedPaymentPage?x=1 hides
         * the dialog. The default response is always returned, so no request is altered.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                if (!authUrlRedirested) {
                    Log.e("PaymentWebView", "WebResourceRequest:" + request.getUrl());
                    if (request.getUrl().getPath().contains("Store/IFHostedPaymentPage")) {
                        Utility.showORHideDialog(false, "");
                    } else if (request.getUrl().getPath().contains("Store/IframeHostedErrorPage")) {
                        // For the iframe error path, a task with no effect is posted and the
                        // request is not handled any further here.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                // nothing is done for the error page request
                            }
                        });
                    }
                    else if (request.getUrl().getPath().contains("Store/AuthorizeHostedPayment")) {
                        // The flag and the five-second timer are set on the UI thread. Once the
                        // flag is true, later requests skip every path check.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                authUrlRedirested=true;
                                // Timer runs its task on its own background thread after 5000 ms.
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
            }

            return super.shouldInterceptRequest(view,request);
        }

        /**
         * Checks the finished URL by substring, in order, so the first matching branch wins. A
         * TransactionSetupID page for type 7 hides the dialog. Result, authorize and iframe error
         * pages close the activity 5000 ms later, and the store error page only hides the dialog.
         * contains is case-sensitive, so "store/" and "Store/" match different URLs.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if(paymentType==7 && url.contains("hostedpayments.com/?TransactionSetupID")){
                Utility.showORHideDialog(false, "");
            }else if(url.contains("VantivHostedPayment?HostedPaymentStatus=")){
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            }else if(url.contains("store/HostedPaymentErrorPage")){
                Utility.showORHideDialog(false, "");
            }
            else if(url.contains("Store/AuthorizeHostedPayment")){
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            }
            else if(url.contains("Store/IframeHostedErrorPage")){
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            }
            Log.e("PaymentWebView","pageFinised:"+url);

        }


    }


    /**
     * Reads the body only for HTTP 200; any other status yields an empty string. Lines are
     * appended without separators, so "a\nb" comes back as "ab". The request runs on the calling
     * thread, and any IOException propagates.
     */
    private String getResponseText(String urlString) throws IOException {
        StringBuilder response  = new StringBuilder();
        URL url = new URL(urlString);
        HttpURLConnection httpconn = (HttpURLConnection)url.openConnection();
        if (httpconn.getResponseCode() == HttpURLConnection.HTTP_OK){
            BufferedReader input = new BufferedReader(new InputStreamReader(httpconn.getInputStream()), 8192);
            String strLine = null;
            while ((strLine = input.readLine()) != null) {
                response.append(strLine);
            }
            input.close();
        }
        return response.toString();
    }

    /**
     * Returns the full body of a blocking GET as a string, whatever the status code. An
     * IOException from the request propagates to the caller.
     */
    String fetchContent(WebView webView, String url)
            throws IOException {

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        HttpResponse response = new DefaultHttpClient()
                .execute(new HttpGet(url));
        
        response.getStatusLine().getStatusCode();

        String html_string = EntityUtils.toString(response.getEntity());
        Log.e("PaymentWebView", "fetched html:" + html_string);
        return html_string;
    }


    /**
     * Puts the message under the "success_info" argument and shows the dialog with back and
     * outside taps disabled.
     */
    private void showSuccessDialogue(String message) {

        FragmentManager fm = getSupportFragmentManager();
        Bundle b = new Bundle();
        b.putString("success_info", message);
        SuccessDialogue editNameDialogFragment = new SuccessDialogue();
        editNameDialogFragment.setArguments(b);

        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fm, "fragment_edit_ratng");
    }

    /**
     * Delegates to Utility with this activity's fragment manager.
     */
    public void showMessageInfoDialogue(String msg) {
        Utility.showMessageInfoDialogue(msg, getSupportFragmentManager());
    }
}
