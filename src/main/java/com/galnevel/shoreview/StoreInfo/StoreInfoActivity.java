/*
 * Shows one store's name, address, phone number, HTML description, and its store hours and
 * delivery hours lists. onCreate binds and styles the views and hides the main content. It
 * registers the activity with two shared observables, then shows a dialog and sends a store-info
 * request. The result comes back later through update(), which runs on the UI thread. A store-info
 * response is passed to bindData and reveals the content, and any notification hides the dialog.
 * The observers are removed in onDestroy, so registration and removal must stay paired.
 */
package com.galnevel.shoreview.StoreInfo;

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

import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.StoreInfoObserver;
import com.galnevel.shoreview.Pojo.Response.StoreInfo.GetStoredetails;
import com.galnevel.shoreview.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;

import java.util.Observable;
import java.util.Observer;

public class StoreInfoActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    /**
     * Root under which the semi-bold app font is applied in onCreate.
     */
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.webView_store_desc)
    WebView webViewStoreDesc;
    @BindView(R.id.txt_contactNo)
    TextView tctContactNo;
    @BindView(R.id.txt_address2)
    TextView txtStoreAddress2;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.txt_address_name)
    TextView txtStoreAddress;
    @BindView(R.id.img_cart)
    ImageView imgCart;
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
    /**
     * Shown and hidden together with the delivery hours section.
     */
    @BindView(R.id.view_divider)
    View viewDivider;
    /**
     * Set to this activity in onCreate and passed to the utility and API calls as their Context.
     */
    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Binding has to follow setContentView because views are found in the window's decor view;
        // every @BindView field is null until this line.
        ButterKnife.bind(StoreInfoActivity.this);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        activityContext = StoreInfoActivity.this;
        // Registration happens before the request at the end of onCreate, so the activity is
        // already listening when the response notification is sent.
        addObservers();
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // Stays hidden until update() binds a store-info response; after an error notification it
        // stays hidden.
        mainLayout.setVisibility(View.GONE);
        RecyclerView.LayoutManager storeHoursLayoutManager = new LinearLayoutManager(activityContext);
        storeHoursRecylerView.setLayoutManager(storeHoursLayoutManager);
        RecyclerView.LayoutManager deliveryHoursLayoutManager = new LinearLayoutManager(activityContext);
        // Reads the saved home response; the delivery hours section and its divider appear only
        // when isDelivery() is true. The delivery recycler still gets a layout manager and, later,
        // an adapter in both cases.
        if (RealmUitlity.getSavedStoreHomeResponse().isDelivery()){
            deliveryHoursLayout.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);

        }else {
            deliveryHoursLayout.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);

        }
        deliveryHoursRecylerView.setLayoutManager(deliveryHoursLayoutManager);
        tvTextViewTitle.setText(R.string.store_info);
        imgNavBack.setOnClickListener(StoreInfoActivity.this);
        imgCart.setVisibility(View.GONE);
        Utility.setFont(this, tvStoreHoursText, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvDeliveryHoursText, null, "montserrat_semibold.ttf");
        // If setting either theme colour throws, the exception is ignored and the text keeps its
        // current colour.
        try {
            Utility.setTextViewTextColorToTheme(tvStoreHoursText);
            Utility.setTextViewTextColorToTheme(tvDeliveryHoursText);
        } catch (Exception e) {
        }
        // Last step of onCreate; by this point the views, observers and layout managers are all
        // ready for update() to use.
        makeStoreInfoApiCall();
    }

    /**
     * Both observables are shared singletons, so each registration here must be undone in
     * deleteObservers.
     */
    private void addObservers() {
        StoreInfoObserver.getSharedInstance().addObserver(StoreInfoActivity.this);
        ErrorObserver.getSharedInstance().addObserver(StoreInfoActivity.this);
    }

    private void deleteObservers() {
        StoreInfoObserver.getSharedInstance().deleteObserver(StoreInfoActivity.this);
        ErrorObserver.getSharedInstance().deleteObserver(StoreInfoActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the shared observables would keep a reference to the destroyed activity
        // and keep notifying it.
        deleteObservers();
    }

    /**
     * Returns nothing; the outcome arrives through update(), which is also the only place the
     * dialog shown here is hidden again.
     */
    private void makeStoreInfoApiCall() {
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeStoreInfoRequest(activityContext);
    }

    /**
     * Fills every content view from one store-details object and builds fresh adapters for both
     * hours lists.
     */
    private void bindData(GetStoredetails getStoredetails) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webViewStoreDesc.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webViewStoreDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        txtStoreName.setText(getStoredetails.getStoreName());
        String address = "";
        // Example: address1 "12 Main St" with address2 "Suite 4" gives "12 Main St, Suite 4". An
        // empty address2 leaves just address1.
        address = getStoredetails.getAddress1();
        if (!TextUtils.isEmpty(getStoredetails.getAddress2()))
            address = address + ", " + getStoredetails.getAddress2();
        // Example: city "Springfield", state "IL" and zip "62701" give "Springfield, IL, 62701".
        // Any empty part is skipped, but the ", " before state or zip is still added even when
        // city is empty.
        String location = "";
        if (!TextUtils.isEmpty(getStoredetails.getCity()))
            location = location + getStoredetails.getCity();
        if (!TextUtils.isEmpty(getStoredetails.getState()))
            location = location + ", " + getStoredetails.getState();
        if (!TextUtils.isEmpty(getStoredetails.getZip()))
            location = location + ", " + getStoredetails.getZip();
        txtStoreAddress.setText(address);
        txtStoreAddress2.setText(location);
        tctContactNo.setText("Tel: " + getStoredetails.getContactNo());
        // Turns on window hardware acceleration, to match the hardware layer type set on the
        // WebView above.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The description is wrapped in html/center tags before being styled. The asset base URL
        // makes relative paths in that HTML resolve against the app's assets folder.
        String data = Utility.getStyledFont("<html><center>" + getStoredetails.getStoreDescription() + "</html>");
        webViewStoreDesc.loadDataWithBaseURL("file:///android_asset/", data, "text/html; charset=UTF-8", null, "about:blank");

        // A new adapter is made on every bind, replacing any adapter each list already had.
        StoreTimingsAdapter storeTimingsAdapter = new StoreTimingsAdapter(getStoredetails.getListStoreTime(), StoreInfoActivity.this);
        storeHoursRecylerView.setAdapter(storeTimingsAdapter);

        StoreTimingsAdapter storeTimingsAdapter1 = new StoreTimingsAdapter(getStoredetails.getListStoreTimeDelivery(), StoreInfoActivity.this);
        deliveryHoursRecylerView.setAdapter(storeTimingsAdapter1);
    }

    @Override
    public void update(Observable observable, Object o) {
        // runOnUiThread lets a notification sent from any thread touch the views; on the UI thread
        // it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof StoreInfoObserver) {
                    // The cast assumes StoreInfoObserver always sends a StoreInfoResponse; any
                    // other type throws ClassCastException here.
                    StoreInfoResponse storeInfoResponse = (StoreInfoResponse) o;
                    bindData(storeInfoResponse.getGetStoredetails());
                    mainLayout.setVisibility(View.VISIBLE);
                }
                // An error notification changes nothing except the dialog being hidden below.
                if (observable instanceof ErrorObserver) {

                }
                // Runs for every notification from either observable, closing the dialog opened by
                // makeStoreInfoApiCall.
                Utility.showORHideDialog(false, "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; finish() closes the screen, and onDestroy then removes
        // the observers.
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
        }

    }
}
