/*
 * Shows a store's name, address, phone number, HTML description and two lists of hours. onCreate
 * binds the views, hides the main layout, registers the activity with the shared store-info and
 * error observables, and then starts the store-info request behind a progress dialog. When either
 * observable notifies, update moves to the UI thread. A store-info notification fills the views
 * and reveals the main layout, and any notification hides the dialog. onDestroy removes both
 * observers, so the shared observables stop calling this activity once it is gone.
 */
package com.galnevel.frontier.StoreInfo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.StoreInfoObserver;
import com.galnevel.frontier.Pojo.Response.StoreInfo.GetStoredetails;
import com.galnevel.frontier.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class StoreInfoActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.webView_store_desc)
    WebView webViewStoreDesc;
    @BindView(R.id.store_hours_recyler_view)
    RecyclerView storeHoursRecylerView;
    @BindView(R.id.delivery_hours_recyler_view)
    RecyclerView deliveryHoursRecylerView;
    @BindView(R.id.delivery_hours_layout)
    LinearLayout deliveryHoursLayout;
    @BindView(R.id.store_hours_layout)
    LinearLayout storeHoursLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTextViewTitle;
    @BindView(R.id.tv_delivery_hours_text)
    TextView tvDeliveryHoursText;
    @BindView(R.id.tv_store_hours_text)
    TextView tvStoreHoursText;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.txt_address_name)
    TextView txtStoreAddress;
    @BindView(R.id.txt_address2)
    TextView txtStoreAddress2;
    @BindView(R.id.txt_contactNo)
    TextView tctContactNo;


    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Binding has to follow setContentView so the views exist, and it has to come before the
        // font, toolbar and visibility calls below because they use the bound fields.
        ButterKnife.bind(this);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        activityContext = this;
        // Registration comes before makeStoreInfoApiCall at the end of onCreate, so a response
        // that arrives quickly still reaches update.
        addObservers();
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // Stays hidden until update has store details to show, so empty views are not visible
        // while the request is running.
        mainLayout.setVisibility(View.GONE);
        RecyclerView.LayoutManager storeAddressLayoutManager = new LinearLayoutManager(activityContext);
        storeHoursRecylerView.setLayoutManager(storeAddressLayoutManager);
        RecyclerView.LayoutManager deliveryAddressLayoutManager = new LinearLayoutManager(activityContext);
        // The delivery-hours block and its divider show only when the saved store-home response
        // reports delivery. The delivery list gets its layout manager in either case.
        if (RealmUitlity.getSavedStoreHomeResponse().isDelivery()) {
            deliveryHoursLayout.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);

        } else {
            deliveryHoursLayout.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        deliveryHoursRecylerView.setLayoutManager(deliveryAddressLayoutManager);
        tvTextViewTitle.setText(R.string.store_info);
        imgNavBack.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);
        Utility.setFont(this, tvStoreHoursText, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvDeliveryHoursText, null, "montserrat_semibold.ttf");
        // Any exception from theme colouring is swallowed, so the two headers keep their default
        // colour and onCreate continues.
        try {
            Utility.setTextViewTextColorToTheme(tvStoreHoursText);
            Utility.setTextViewTextColorToTheme(tvDeliveryHoursText);
        } catch (Exception e) {
        }
        makeStoreInfoApiCall();
    }


    private void addObservers() {
        StoreInfoObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        StoreInfoObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }


    /**
     * The dialog shown here is hidden in update, which hides it for both success and error
     * notifications.
     */
    private void makeStoreInfoApiCall() {
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeStoreInfoRequest(activityContext);
    }

    /**
     * Parts are joined with ", " only when present. For example, address1 "12 Main St", address2
     * "Unit 4", city "Springfield", an empty state and zip "55555" give "12 Main St, Unit 4" and
     * "Springfield, 55555".
     */
    private void bindData(GetStoredetails getStoredetails) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webViewStoreDesc.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webViewStoreDesc.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        txtStoreName.setText(getStoredetails.getStoreName());
        String  smallStoreAddress  = getStoredetails.getAddress1();
        if (!TextUtils.isEmpty(getStoredetails.getAddress2())) {
            smallStoreAddress = smallStoreAddress + ", " + getStoredetails.getAddress2();
        }
        String longStoreAddress = "";
        if (!TextUtils.isEmpty(getStoredetails.getCity())) {
            longStoreAddress = longStoreAddress + getStoredetails.getCity();
        }
        if (!TextUtils.isEmpty(getStoredetails.getState())) {
            longStoreAddress = longStoreAddress + ", " + getStoredetails.getState();
        }
        if (!TextUtils.isEmpty(getStoredetails.getZip())) {
            longStoreAddress = longStoreAddress + ", " + getStoredetails.getZip();
        }
        txtStoreAddress.setText(smallStoreAddress);
        txtStoreAddress2.setText(longStoreAddress);
        tctContactNo.setText("Tel: "+getStoredetails.getContactNo());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The description is wrapped in HTML and passed through Utility.getStyledFont. It is
        // loaded with the asset folder as the base URL, so relative references in the markup
        // resolve against the app's assets.
        webViewStoreDesc.loadDataWithBaseURL("file:///android_asset/",
                Utility.getStyledFont("<html><center>" + getStoredetails.getStoreDescription() + "</html>"), "text/html; charset=UTF-8", null, "about:blank");
        // Each list gets its own adapter, built over the response's store-time list or its
        // delivery-time list.
        StoreTimingsAdapter storeTimingsAdapter = new StoreTimingsAdapter(getStoredetails.getListStoreTime(), StoreInfoActivity.this);
        storeHoursRecylerView.setAdapter(storeTimingsAdapter);
        StoreTimingsAdapter storeDeliveryTimingsAdapter = new StoreTimingsAdapter(getStoredetails.getListStoreTimeDelivery(), StoreInfoActivity.this);
        deliveryHoursRecylerView.setAdapter(storeDeliveryTimingsAdapter);
    }


    @Override
    public void update(final Observable o, final Object arg) {
        // The handler touches views, so it runs on the UI thread whatever thread sent the
        // notification.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof StoreInfoObserver) {
                    // The argument is cast only when the store-info observable sent it, so it must
                    // be a StoreInfoResponse.
                    StoreInfoResponse storeInfoResponse = (StoreInfoResponse) arg;
                    bindData(storeInfoResponse.getGetStoredetails());
                    mainLayout.setVisibility(View.VISIBLE);

                }
                if (o instanceof ErrorObserver) {
                }
                // Runs for every notification, including errors, so the progress dialog is
                // dismissed after either outcome.
                Utility.showORHideDialog(false, "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow uses this activity as its click listener, and a tap on it closes the
        // screen.
        if (v.getId() == R.id.img_nav_back) {
            finish();
        }
    }
}
