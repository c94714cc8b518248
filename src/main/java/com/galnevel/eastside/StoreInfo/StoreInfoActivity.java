/*
 * Shows the store's name, address, phone number, HTML description, store hours and delivery hours.
 * onCreate binds the views, registers this activity with two shared observers, hides the main
 * content and starts a store info request through the API singleton while a dialog is shown. The
 * result arrives in update on the notifying thread, which hops to the UI thread to fill the views,
 * reveal the content and hide the dialog. The observers are removed in onDestroy, so the activity
 * stays registered for its whole life. The delivery section shows only when the locally saved home
 * response says delivery is offered.
 */
package com.galnevel.eastside.StoreInfo;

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

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.StoreInfoObserver;
import com.galnevel.eastside.Pojo.Response.StoreInfo.GetStoredetails;
import com.galnevel.eastside.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class StoreInfoActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    /**
     * The activity itself, kept for the utility calls that take a Context.
     */
    Context activityContext;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Binding must follow setContentView and come before any bound field is used; the font
        // call on the next line walks rootLayout, which is null until this runs.
        ButterKnife.bind(this);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        activityContext = this;
        // Registration happens before the request at the end of onCreate, so a fast response is
        // not missed.
        addObservers();
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // The content stays hidden until update gets a store info response; an error notification
        // alone leaves it hidden.
        mainLayout.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        storeHoursRecylerView.setLayoutManager(layoutManager);
        LinearLayoutManager deliveryLayoutManager = new LinearLayoutManager(activityContext);
        // The divider is toggled together with the delivery section, so it only appears when there
        // is a second section to separate.
        if (RealmUitlity.getSavedStoreHomeResponse().isDelivery()) {
            deliveryHoursLayout.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            deliveryHoursLayout.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        deliveryHoursRecylerView.setLayoutManager(deliveryLayoutManager);
        tvTextViewTitle.setText(R.string.store_info);
        imgNavBack.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);
        Utility.setFont(StoreInfoActivity.this, tvStoreHoursText, null, "montserrat_semibold.ttf");
        Utility.setFont(StoreInfoActivity.this, tvDeliveryHoursText, null, "montserrat_semibold.ttf");
        // Any exception from the theme colour calls is swallowed, so onCreate still reaches the
        // request below.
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

    /**
     * Without this, the shared observers would keep a reference to this activity and keep
     * notifying it after it is destroyed.
     */
    private void deleteObservers() {
        StoreInfoObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }

    private void makeStoreInfoApiCall() {
        // The dialog shown here is hidden in update, whichever observer fires.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeStoreInfoRequest(activityContext);
    }

    /**
     * Builds two address lines. The first is address1, with ", address2" added when address2 is
     * non-empty. The second joins city, state and zip, putting ", " before state and zip whenever
     * they are present. Example: city "Springfield", empty state and zip "12345" gives
     * "Springfield, 12345"; empty city with state "IL" gives ", IL".
     */
    private void bindData(GetStoredetails getStoredetails) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webViewStoreDesc.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            webViewStoreDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        txtStoreName.setText(getStoredetails.getStoreName());
        String address = getStoredetails.getAddress1();
        if (!TextUtils.isEmpty(getStoredetails.getAddress2())) {
            address = address + ", " + getStoredetails.getAddress2();
        }
        String address2 = "";
        if (!TextUtils.isEmpty(getStoredetails.getCity())) {
            address2 = address2 + getStoredetails.getCity();
        }
        if (!TextUtils.isEmpty(getStoredetails.getState())) {
            address2 = address2 + ", " + getStoredetails.getState();
        }
        if (!TextUtils.isEmpty(getStoredetails.getZip())) {
            address2 = address2 + ", " + getStoredetails.getZip();
        }
        txtStoreAddress.setText(address);
        txtStoreAddress2.setText(address2);
        tctContactNo.setText("Tel: " + getStoredetails.getContactNo());
        // The window is set to hardware accelerated before the HTML is loaded into the WebView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        String styledfont = "<html><center>" + getStoredetails.getStoreDescription() + "</html>";
        // The base URL points at the app's assets, so relative references in the styled HTML
        // resolve there; "about:blank" is the history URL.
        webViewStoreDesc.loadDataWithBaseURL("file:///android_asset/", (Utility.getStyledFont(styledfont)), "text/html; charset=UTF-8", null, "about:blank");
        // Each list gets its own adapter; the delivery adapter is attached even when its section
        // is hidden.
        StoreTimingsAdapter timingsAdapter = new StoreTimingsAdapter(getStoredetails.getListStoreTime(), StoreInfoActivity.this);
        storeHoursRecylerView.setAdapter(timingsAdapter);
        StoreTimingsAdapter timingsAdapterDelivery = new StoreTimingsAdapter(getStoredetails.getListStoreTimeDelivery(), StoreInfoActivity.this);
        deliveryHoursRecylerView.setAdapter(timingsAdapterDelivery);
    }


    @Override
    public void update(Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof StoreInfoObserver) {
                    StoreInfoResponse response = (StoreInfoResponse) arg;
                    bindData(response.getGetStoredetails());
                    mainLayout.setVisibility(View.VISIBLE);
                }
                Utility.showORHideDialog(false, "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener; other ids are ignored.
        if (v.getId() == R.id.img_nav_back) {
            finish();
        }
    }

}
