/*
 * Shows a store's name, address, phone number, HTML description and two tables of hours. onCreate
 * binds the views, registers the activity with two shared observables, hides the main layout and
 * starts the store-info request behind a progress dialog. When an observable notifies, update
 * moves to the UI thread; for a store-info result it fills the views through bindData and reveals
 * the layout, and in every case it hides the dialog. onDestroy unregisters, since the shared
 * observables would otherwise keep notifying the finished activity.
 */
package com.galnevel.rumson.StoreInfo;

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

import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.StoreInfoObserver;
import com.galnevel.rumson.Pojo.Response.StoreInfo.GetStoredetails;
import com.galnevel.rumson.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class StoreInfoActivity extends AppCompatActivity implements Observer , View.OnClickListener {

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTextViewTitle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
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
    @BindView(R.id.tv_delivery_hours_text)
    TextView tvDeliveryHoursText;
    @BindView(R.id.tv_store_hours_text)
    TextView tvStoreHoursText;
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
        // Binding must follow setContentView, because the view fields are looked up in the
        // inflated layout, and it must come before any later use of those fields.
        ButterKnife.bind(this);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        activityContext = this;
        // Registering before makeStoreInfoApiCall ensures that a result arriving quickly is not
        // missed.
        addObservers();
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        // The content stays hidden until update has data to bind, so empty fields are never shown.
        mainLayout.setVisibility(View.GONE);
        LinearLayoutManager storeHourslayoutManager = new LinearLayoutManager(activityContext);
        storeHoursRecylerView.setLayoutManager(storeHourslayoutManager);

        LinearLayoutManager delviveyHourslayoutManager = new LinearLayoutManager(activityContext);

        // The delivery section and its divider appear only when the saved store home response
        // reports delivery; the delivery list is still given an adapter in bindData either way.
        if(RealmUitlity.getSavedStoreHomeResponse().isDelivery()) {
            deliveryHoursLayout.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            deliveryHoursLayout.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        deliveryHoursRecylerView.setLayoutManager(delviveyHourslayoutManager);
        tvTextViewTitle.setText(R.string.store_info);
        imgNavBack.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);
        Utility.setFont(this, tvStoreHoursText, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvDeliveryHoursText, null, "montserrat_semibold.ttf");

        // A failure while theming the two heading colours is ignored, so the screen still loads.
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
     * The dialog opened here is closed in update, on either a result or an error notification.
     */
    private void makeStoreInfoApiCall() {
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeStoreInfoRequest(activityContext);
    }

    /**
     * Builds two address lines from the response. For example, address1 "12 Main St" with address2
     * "Suite 4" gives "12 Main St, Suite 4", and city "Springfield", state "IL" and zip "62701"
     * give "Springfield, IL, 62701". Each empty part is skipped together with its own leading
     * separator.
     */
    private void bindData(GetStoredetails getStoredetails) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // enable hardware acceleration
            webViewStoreDesc.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            webViewStoreDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        txtStoreName.setText(getStoredetails.getStoreName());
        String address1 = getStoredetails.getAddress1();
        if(!TextUtils.isEmpty(getStoredetails.getAddress2())) {
            address1 = address1 + ", " + getStoredetails.getAddress2();
        }

        String address2 = "";
        if(!TextUtils.isEmpty(getStoredetails.getCity())) {
            address2 = address2 + getStoredetails.getCity();
        }
        if(!TextUtils.isEmpty(getStoredetails.getState())) {
            address2 = address2 + ", " + getStoredetails.getState();
        }
        if(!TextUtils.isEmpty(getStoredetails.getZip())) {
            address2 = address2 + ", " + getStoredetails.getZip();
        }
        txtStoreAddress.setText(address1);
        txtStoreAddress2.setText(address2);
        tctContactNo.setText("Tel: " + getStoredetails.getContactNo());

        // Sets the window's hardware-acceleration flag before the description is loaded into the
        // WebView.
        StoreInfoActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // The asset base URL lets relative references in the styled HTML resolve to files bundled
        // in the app's assets. The description is wrapped in html and center tags before styling.
        webViewStoreDesc.loadDataWithBaseURL("file:///android_asset/",
                Utility.getStyledFont("<html><center>" + getStoredetails.getStoreDescription() + "</html>"),
                "text/html; charset=UTF-8", null, "about:blank");

        // Both lists share StoreTimingsAdapter, and each gets its own list from the response.
        StoreTimingsAdapter storeTimingsAdapter = new StoreTimingsAdapter(getStoredetails.getListStoreTime(), this);
        storeHoursRecylerView.setAdapter(storeTimingsAdapter);

        StoreTimingsAdapter deliveryTimingsAdapter = new StoreTimingsAdapter(getStoredetails.getListStoreTimeDelivery(), this);
        deliveryHoursRecylerView.setAdapter(deliveryTimingsAdapter);
    }

    /**
     * Posts all handling to the UI thread because views may only be changed there.
     */
    @Override
    public void update(Observable o, Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            if(o instanceof StoreInfoObserver) {
                // The store-info observable is expected to carry a StoreInfoResponse; any other
                // argument type would fail this cast.
                StoreInfoResponse storeInfoResponse = (StoreInfoResponse) arg;
                bindData(storeInfoResponse.getGetStoredetails());
                mainLayout.setVisibility(View.VISIBLE);
            }

            if(o instanceof ErrorObserver) {

            }
            // Runs for every notification, so the dialog closes whether the request succeeded or
            // failed.
            Utility.showORHideDialog(false, "");
            }
        });
    }

    /**
     * Only the back arrow is handled, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.img_nav_back:
                finish();
                break;
        }
    }
}
