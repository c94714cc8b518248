/*
 * Which panels are visible is decided once in onCreate from the stored signed-in flag, and after
 * that by server replies delivered through three shared observables. The activity registers with
 * AdsStatusObserver, ChangeAdsStatusObserver and ErrorObserver before any request goes out, and
 * removes itself in onDestroy. A status reply sets the switch and the info panels. A change reply
 * only triggers a fresh status request, so the panels follow what the server reports. An error
 * reply hides the loader and shows an alert.
 */
package com.galnevel.gemcity.AdsPromotions;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Observers.AdsStatusObserver;
import com.galnevel.gemcity.Observers.ChangeAdsStatusObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Pojo.Ads.AdsStatusResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Observable;
import java.util.Observer;

/**
 * The notification settings of the drawer's "notification" item: a signed-in user sees whether
 * the store may show them ads and promotions and turns it on or off with the switch; the server
 * keeps the setting (getAdsStatus / changeAddStatus). A guest is asked to sign in.
 */
public class AdsStatusActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    @BindView(R.id.notification_enable_layout)
    LinearLayout notification_enable_layout;
    @BindView(R.id.sw_enable_ads)
    SwitchButton sw_enable_ads;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.no_notification_layout)
    View noNotificationsView;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_notify_notsignedin)
    RelativeLayout layout_notify_notsignedin;
    @BindView(R.id.layout_notify_turnoff)
    RelativeLayout layout_notify_turnoff;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.ads_webview)
    WebView ads_webview;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    /**
     * Activity context used by the Utility helpers and the API calls.
     */
    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_status);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_NOTIFICATIONS_ID);
        // Observers are added before any request is sent, so a reply cannot arrive before this
        // screen is listening.
        addObservers();

        tvToolbarTitle.setText("Notifications");
        imgCart.setVisibility(View.GONE);
        imgNavBack.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        askSignInLayout.setOnClickListener(this);
        // The web view is made transparent so the HTML description sits on the screen's own
        // background. It and the other info panels start hidden until a status reply picks one.
        ads_webview.setBackgroundColor(Color.TRANSPARENT);
        ads_webview.setVisibility(View.GONE);
        noNotificationsView.setVisibility(View.GONE);
        layout_notify_turnoff.setVisibility(View.GONE);

        // Guests never send a request. They see only the sign-in prompt, and the switch is hidden
        // and gets no listener.
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            layout_notify_notsignedin.setVisibility(View.GONE);
            askSignInLayout.setVisibility(View.GONE);
            notification_enable_layout.setVisibility(View.VISIBLE);
            sw_enable_ads.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The server flips the setting; its new state is read back afterwards.
                    Utility.showORHideDialog(true, "");
                    APICallSingleton.getInstance(activityContext).makeChangeAdsStatusRequest(activityContext);
                }
            });
            // The switch listener is in place before the first status call. The status reply sets
            // the switch without firing it.
            makeAdsStatusCall();
        } else {
            layout_notify_notsignedin.setVisibility(View.VISIBLE);
            askSignInLayout.setVisibility(View.VISIBLE);
            notification_enable_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the current setting with the loader shown. Offline, it only shows a toast and
     * leaves the panels as they are, which on first open means all hidden.
     */
    private void makeAdsStatusCall() {
        if (Utility.isNetworkConnected(activityContext)) {
            Utility.showORHideDialog(true, "");
            APICallSingleton.getInstance(activityContext).makeAdsStatusRequest(activityContext);
        } else {
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    /**
     * Ads on: the store's description of them, or the empty view when it has none. Ads off: the
     * turned-off notice.
     */
    private void showAdsStatus(AdsStatusResponse adsStatusResponse) {
        boolean isShowAds = adsStatusResponse.getIsShowAd();
        // Setting the switch from the server must not send another change.
        sw_enable_ads.setCheckedImmediatelyNoEvent(isShowAds);
        if (isShowAds) {
            layout_notify_turnoff.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(adsStatusResponse.getAdsInfoHtml())) {
                // The server's HTML fragment is wrapped in html and body tags and loaded as
                // text/html. A null or empty description falls to the empty view instead, since
                // TextUtils.isEmpty covers both.
                ads_webview.loadData("<html><body>" + adsStatusResponse.getAdsInfoHtml() + "</body></html>", "text/html", null);
                ads_webview.setVisibility(View.VISIBLE);
                noNotificationsView.setVisibility(View.GONE);
            } else {
                ads_webview.setVisibility(View.GONE);
                noNotificationsView.setVisibility(View.VISIBLE);
            }
        } else {
            layout_notify_turnoff.setVisibility(View.VISIBLE);
            ads_webview.setVisibility(View.GONE);
            noNotificationsView.setVisibility(View.GONE);
        }
    }

    /**
     * Each observable is a shared singleton, so these registrations outlive the activity unless
     * deleteObservers runs.
     */
    private void addObservers() {
        AdsStatusObserver.getSharedInstance().addObserver(this);
        ChangeAdsStatusObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Called from onDestroy to drop the registrations made in onCreate.
     */
    private void deleteObservers() {
        AdsStatusObserver.getSharedInstance().deleteObserver(this);
        ChangeAdsStatusObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // java.util.Observable notifies on the sender's thread, so all view work is posted to the
        // UI thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof AdsStatusObserver) {
                    Utility.showORHideDialog(false, "");
                    AdsStatusResponse adsStatusResponse = (AdsStatusResponse) data;
                    // A null status reply only hides the loader and leaves the panels unchanged.
                    if (adsStatusResponse != null) {
                        showAdsStatus(adsStatusResponse);
                    }
                }
                if (observable instanceof ChangeAdsStatusObserver) {
                    // A change reply carries nothing used here. The state is fetched again, which
                    // shows the loader once more.
                    makeAdsStatusCall();
                }
                // Any error posted to the shared ErrorObserver while this screen is registered
                // hides the loader. An alert appears only when the error carries data, with its
                // toString as the message.
                if (observable instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    if (data != null) {
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.ask_signin_layout:
                // Sends a guest to the intro screen to sign in.
                Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }
}
