/*
 * Shows a store's name, address, phone, HTML description, and store and delivery hours. onCreate
 * binds views, hides the main layout, shows a progress dialog, registers this activity with the
 * shared StoreInfoObserver and ErrorObserver, and then requests store info through
 * APICallSingleton. Results come back through update(), which runs on the UI thread. On success it
 * fills the views via bindData and shows the layout; on any notification it closes the dialog. The
 * observers are removed in onDestroy so the shared observables stop calling this activity.
 */
package com.galnevel.gemcity.StoreInfo;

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

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.StoreInfoObserver;
import com.galnevel.gemcity.Pojo.Response.StoreInfo.GetStoredetails;
import com.galnevel.gemcity.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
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

    /**
     * Set to this activity in onCreate, before any helper below uses it.
     */
    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Must run before any @BindView field is touched; rootLayout is used on the next line.
        ButterKnife.bind(this);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        activityContext = this;

        // Add observers
        addObservers();
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);

        //init custom dialog
        Utility.customDialogConfig(activityContext);
        // Stays hidden until a StoreInfoObserver notification arrives. After an error notification
        // only the dialog closes, so the layout remains hidden.
        mainLayout.setVisibility(View.GONE);
        //Store Hours Recycler View
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activityContext);
        storeHoursRecylerView.setLayoutManager(mLayoutManager);

        // Delivery Hours Recyler view
        RecyclerView.LayoutManager mLayoutDeliveryHoursManager = new LinearLayoutManager(activityContext);

        // The delivery section and its divider follow the delivery flag of the store home response
        // saved in Realm. The store hours section is always shown.
        boolean deliveryFlag = RealmUitlity.getSavedStoreHomeResponse().isDelivery();
        if (deliveryFlag) {
            deliveryHoursLayout.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        }else {
            deliveryHoursLayout.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        // The layout manager is set whatever the flag is, so bindData can attach the delivery
        // adapter in either case.
        deliveryHoursRecylerView.setLayoutManager(mLayoutDeliveryHoursManager);

        tvTextViewTitle.setText(R.string.store_info);
        imgNavBack.setOnClickListener(this);
        // The toolbar's cart icon is not offered on this screen.
        imgCart.setVisibility(View.GONE);


        Utility.setFont(this, tvStoreHoursText, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvDeliveryHoursText, null, "montserrat_semibold.ttf");

        // Any exception from theme coloring is swallowed, so the fonts stay applied and the API
        // call below still runs.
        try {
            Utility.setTextViewTextColorToTheme(tvStoreHoursText);
            Utility.setTextViewTextColorToTheme(tvDeliveryHoursText);
        } catch (Exception ex) {
        }

        // Called after addObservers, so a response cannot arrive before this activity is
        // listening.
        makeStoreInfoApiCall();
    }

    //Add Observers
    private void addObservers() {
        // Both sources feed the same update(); it tells them apart with instanceof.
        StoreInfoObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    //Delete Observers
    private void deleteObservers() {
        StoreInfoObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the singleton observables would keep a reference to the destroyed activity
        // and keep calling update on it.
        deleteObservers();
    }

    private void makeStoreInfoApiCall() {
        // The dialog stays up until update() runs for either a result or an error.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeStoreInfoRequest(activityContext);
    }

    //bind the response data to the layout
    private void bindData(GetStoredetails details) {
        // API 19 and above get a hardware layer for the description WebView; older versions fall
        // back to a software layer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webViewStoreDesc.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // For older versions, use software rendering
            webViewStoreDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        txtStoreName.setText(details.getStoreName());
        // Line one joins address1 and a non-empty address2 with ", ", so "A1" and "B2" give "A1,
        // B2".
        String address1 = details.getAddress1();

        if (!TextUtils.isEmpty(details.getAddress2())) {
            address1 = address1 + ", " + details.getAddress2();
        }

        // Line two adds city, state and zip, each only if non-empty, with ", " before state and
        // zip. Values "C", "S", "Z" give "C, S, Z"; with an empty city, "S" and "Z" give ", S, Z".
        String address2 = "";
        if (!TextUtils.isEmpty(details.getCity())) {
            address2 = address2 + details.getCity();
        }

        if (!TextUtils.isEmpty(details.getState())) {
            address2 = address2 + ", " + details.getState();
        }

        if (!TextUtils.isEmpty(details.getZip())) {
            address2 = address2 + ", " + details.getZip();
        }

        txtStoreAddress.setText(address1);
        txtStoreAddress2.setText(address2);
        tctContactNo.setText("Tel: " + details.getContactNo());

        // Set for the window before the WebView content loads.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The description is wrapped in html and center tags, then styled by
        // Utility.getStyledFont. The asset base URL lets relative references in the HTML resolve
        // to the app's assets folder.
        String storeDesc = "<html><center>" + details.getStoreDescription() + "</html>";
        webViewStoreDesc.loadDataWithBaseURL("file:///android_asset/", Utility.getStyledFont(storeDesc),
                "text/html; charset=UTF-8", null, "about:blank");

        // Store and delivery hours use separate adapter instances over their own lists from the
        // same details object.
        StoreTimingsAdapter storeTimingsAdapter = new StoreTimingsAdapter(details.getListStoreTime(), this);
        storeHoursRecylerView.setAdapter(storeTimingsAdapter);

        StoreTimingsAdapter storeTimingsDeliveryAdapter = new StoreTimingsAdapter(details.getListStoreTimeDelivery(), this);
        deliveryHoursRecylerView.setAdapter(storeTimingsDeliveryAdapter);

    }

    @Override
    public void update(Observable o, final Object arg) {
        // The observable may notify from a background thread, so all view changes are posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a StoreInfoObserver notification carries a StoreInfoResponse. ErrorObserver
                // notifications skip this block and only close the dialog.
                if (o instanceof StoreInfoObserver) {
                    StoreInfoResponse storeInfoResponse = (StoreInfoResponse) arg;
                    bindData(storeInfoResponse.getGetStoredetails());
                    mainLayout.setVisibility(View.VISIBLE);
                }
                Utility.showORHideDialog(false, "");
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener; it closes the screen.
        if (v.getId() == R.id.img_nav_back) {
            finish();
        }
    }

}
