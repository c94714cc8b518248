/*
 * Hosts a WebView that loads a hosted card-entry page named in the intent extras, and closes
 * itself once the page flow reaches certain URLs. onCreate picks the URL, configures the WebView,
 * shows a loading dialog and registers with two shared observables. WebViewClientImpl watches
 * request paths and finished-page URLs, and either hides the dialog or schedules finish() five
 * seconds later. update() answers the insert or error observable on the UI thread with a success
 * or message dialog, and the success dialog's OK callback closes the screen. onDestroy unregisters
 * from both observables so the shared instances stop notifying this activity.
 */
package com.galnevel.frontier.Payment;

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

import com.galnevel.frontier.Observers.PaymentErrorObserver;
import com.galnevel.frontier.Observers.PaymentInsertObserver;
import com.galnevel.frontier.Utility.SuccessDialogue;
import com.galnevel.frontier.Utility.Utility;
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
	@BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.img_cart)
	ImageView imgCart;
	@BindView(R.id.layout_toolbar)
	RelativeLayout toolbarLayout;
	@BindView(R.id.img_nav_back)
	ImageView imgNavBack;

	/**
	 * Looked up with findViewById in onCreate rather than bound by ButterKnife.
	 */
	WebView webViewVantiv;
	/**
	 * Receives the "hosted_url" extra through the assignment inside onCreate's condition.
	 */
	String transId;
	/**
	 * Read from the "payment_type" extra. A value of 1 turns on the overview and zoom settings in
	 * onCreate, and 7 lets onPageFinished hide the dialog on the transaction-setup URL.
	 */
	int paymentType = 0;
	/**
	 * Set inside a posted runnable when a Store/AuthorizeHostedPayment request is seen; from then
	 * on shouldInterceptRequest skips all path checks.
	 */
	boolean authUrlRedirested;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before ButterKnife.bind so the bound ids exist in the inflated
		// layout.
		setContentView(R.layout.vantiv_webview_trans);
		ButterKnife.bind(this);
		webViewVantiv = (WebView) findViewById(R.id.vantiv_webview);
		String url;
		Bundle extras = getIntent().getExtras();
		// TextUtils.isEmpty is true for both null and "", so a missing or empty hosted_url falls
		// back to loading error_url.
		if (!TextUtils.isEmpty(transId = extras.getString("hosted_url")))
			url = extras.getString("hosted_url");
		else
			url = extras.getString("error_url");
		paymentType = extras.getInt("payment_type", 0);

		// The client is installed before loadUrl so the first page's requests and load events
		// reach WebViewClientImpl.
		webViewVantiv.setWebViewClient(new WebViewClientImpl());

		tvToolbarTitle.setText("Add New Card");
		Utility.customDialogConfig(this);
		Utility.setStatusbar(PaymentAddSetUpWebViewActivity.this);
		Utility.setToolbarColor(toolbarLayout);
		imgCart.setVisibility(View.GONE);

		webViewVantiv.getSettings().setLoadsImagesAutomatically(true);
		webViewVantiv.getSettings().setJavaScriptEnabled(true);
		// For payment_type 1 the page is laid out zoomed out to fit the screen, starts at 80
		// percent scale and shows no zoom buttons.
		if (paymentType == 1) {
			webViewVantiv.getSettings().setLoadWithOverviewMode(true);
			webViewVantiv.getSettings().setUseWideViewPort(true);
			webViewVantiv.getSettings().setBuiltInZoomControls(false);
			webViewVantiv.setInitialScale(80);
		}
		webViewVantiv.getSettings().setPluginState(WebSettings.PluginState.ON);
		webViewVantiv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		WebViewIntegration.inject(webViewVantiv);
		Log.e("marlo", "load url:" + url);
		Utility.customDialogConfig(this);
		// The loading dialog shown here is hidden later by the interception branch,
		// onPageFinished, update() or onDestroy.
		Utility.showORHideDialog(true, "");
		webViewVantiv.loadUrl(url);
		// Both observables are shared singletons, so this registration must be matched by
		// deleteObserver in onDestroy.
		PaymentInsertObserver.getSharedInstance().addObserver(this);
		PaymentErrorObserver.getSharedInstance().addObserver(this);

		imgNavBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	class WebViewClientImpl extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.e("marlo", "override url:" + url);
			// Every navigation is logged and loaded into this same WebView.
			view.loadUrl(url);
			return false;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {

			// Requests are no longer inspected once the authorization page has been reached
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !authUrlRedirested) {
				Log.e("marlo", "WebResourceRequest:" + request.getUrl());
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
							// finish() is called from the Timer's own thread five seconds after
							// the authorization request is seen.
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
			// Delegating to the default lets every request load normally, so this override only
			// observes traffic.
			return super.shouldInterceptRequest(view, request);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Only the first matching branch acts. For example, with paymentType 7 a URL
			// containing "hostedpayments.com/?TransactionSetupID" just hides the dialog, while an
			// AuthorizeHostedPayment or IframeHostedErrorPage URL schedules finish() five seconds
			// after that page loads. The "store/HostedPaymentErrorPage" check is lowercase and
			// matching is case-sensitive.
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
			Log.e("marlo", "pageFinised:" + url);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PaymentInsertObserver.getSharedInstance().deleteObserver(this);
		PaymentErrorObserver.getSharedInstance().deleteObserver(this);
		// Hides the loading dialog in case the screen closes while a page is still loading.
		Utility.showORHideDialog(false, "");
	}

	@Override
	public void update(final Observable observable, final Object o) {
		// java.util.Observable notifies on the caller's thread, so the dialogs are shown through
		// runOnUiThread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The two checks are independent, and the payload o is not read.
				if (observable instanceof PaymentInsertObserver) {
					Utility.showORHideDialog(false, "");
					PaymentAddSetUpWebViewActivity.this.showSuccessDialogue("" + getString(R.string.cardadded));
				}
				if (observable instanceof PaymentErrorObserver) {
					Utility.showORHideDialog(false, "");
					PaymentAddSetUpWebViewActivity.this.showMessageInfoDialogue("" + getString(R.string.smthngwentwrong));
				}
			}
		});
	}

	/**
	 * Blocks on the network; the body is read only for HTTP 200, with lines concatenated without
	 * separators, and any other status returns "".
	 */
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

	String fetchContent(WebView webView, String url) throws IOException {
		// Permits all operations under this thread's StrictMode policy so the blocking GET below
		// is not rejected when called on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		DefaultHttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpResponse httpResponse = client.execute(get);
		// The status code is read but not checked, so the body is returned whatever the status.
		httpResponse.getStatusLine().getStatusCode();
		String responseBody = EntityUtils.toString(httpResponse.getEntity());
		Log.e("marlo", "fetched html:" + responseBody);
		return responseBody;
	}

	private void showSuccessDialogue(String error) {
		FragmentManager fm = getSupportFragmentManager();
		Bundle args = new Bundle();
		args.putString("success_info", error);
		SuccessDialogue editNameDialogFragment = new SuccessDialogue();
		editNameDialogFragment.setArguments(args);
		// With cancelling disabled the user must press OK, and that reaches onOkClicked, which
		// closes the screen.
		editNameDialogFragment.setCancelable(false);
		editNameDialogFragment.show(fm, "fragment_edit_ratng");
	}

	@Override
	public void onOkClicked(boolean isOK) {
		PaymentAddSetUpWebViewActivity.this.finish();
	}

	public void showMessageInfoDialogue(String message) {
		Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
	}
}
