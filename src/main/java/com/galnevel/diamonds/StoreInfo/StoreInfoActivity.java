/*
 * Shows a store's name, address, phone, HTML description and weekly store and delivery hours.
 * onCreate builds the screen with its content hidden, registers with two shared observables and
 * requests the store info. update then receives the result on the UI thread, fills the views
 * through bindData and reveals the content. Any notification from either observable dismisses the
 * progress dialog, and the registrations are removed in onDestroy.
 */
package com.galnevel.diamonds.StoreInfo;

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

import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.StoreInfoObserver;
import com.galnevel.diamonds.Pojo.Response.StoreInfo.GetStoredetails;
import com.galnevel.diamonds.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class StoreInfoActivity extends AppCompatActivity implements Observer, View.OnClickListener {
    /**
     * Holds this activity itself, passed wherever the helpers and API singleton ask for a Context.
     */
    Context activityContext;
    @BindView(R.id.store_hours_recyler_view)
    RecyclerView storeHoursRecylerView;
    @BindView(R.id.webView_store_desc)
    WebView webViewStoreDesc;
    @BindView(R.id.delivery_hours_recyler_view)
    RecyclerView deliveryHoursRecylerView;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTextViewTitle;
    @BindView(R.id.tv_store_hours_text)
    TextView tvStoreHoursText;
    @BindView(R.id.store_hours_layout)
    LinearLayout storeHoursLayout;
    @BindView(R.id.delivery_hours_layout)
    LinearLayout deliveryHoursLayout;
    @BindView(R.id.tv_delivery_hours_text)
    TextView tvDeliveryHoursText;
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
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Must come right after setContentView, since binding searches the inflated tree and every
        // field below is null until it runs.
        ButterKnife.bind(this);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        activityContext = this;

        // Registration happens before the request is made at the end of onCreate, so a reply
        // cannot be sent out before this activity is listening.
        addObservers();
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);

        // The content stays hidden until a store info response arrives in update; an error leaves
        // it hidden.
        mainLayout.setVisibility(View.GONE);

        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two lists.
        RecyclerView.LayoutManager storeLayoutManager = new LinearLayoutManager(activityContext);
        storeHoursRecylerView.setLayoutManager(storeLayoutManager);
        RecyclerView.LayoutManager deliveryLayoutManager = new LinearLayoutManager(activityContext);

        // Depends on a store home response already saved in the local Realm store; the delivery
        // section and its divider are shown or hidden together from its delivery flag.
        if (RealmUitlity.getSavedStoreHomeResponse().isDelivery()) {
            deliveryHoursLayout.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        }
        else {
            deliveryHoursLayout.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        deliveryHoursRecylerView.setLayoutManager(deliveryLayoutManager);

        tvTextViewTitle.setText(R.string.store_info);
        imgNavBack.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);

        Utility.setFont(this, tvStoreHoursText, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvDeliveryHoursText, null, "montserrat_semibold.ttf");

        // Any exception from theming the two headings is swallowed, so the screen still loads with
        // their default color.
        try {
            Utility.setTextViewTextColorToTheme(tvStoreHoursText);
            Utility.setTextViewTextColorToTheme(tvDeliveryHoursText);
        }catch (Exception e){
        }
        makeStoreInfoApiCall();
    }

    /**
     * Both observables are shared singletons, so this activity receives every notification they
     * send until it is removed.
     */
    private void addObservers() {
        StoreInfoObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        StoreInfoObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Deregistering matters because the shared observables keep a reference to each observer and
     * would otherwise keep notifying, and holding, a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }

    private void makeStoreInfoApiCall() {
        // The dialog shown here is hidden in update, whichever of the two observables fires.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeStoreInfoRequest(activityContext);
    }

    /**
     * Fills every view from one store details object; its list getters must return non-null lists,
     * because the adapters read their size directly.
     */
    private void bindData(GetStoredetails storedetails) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // enable hardware acceleration
            webViewStoreDesc.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            webViewStoreDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        txtStoreName.setText(storedetails.getStoreName());

        // Joins the street parts, for example "12 Main St" and "Suite 4" become "12 Main St, Suite
        // 4"; an empty second part leaves the first alone.
        String strAddress = storedetails.getAddress1();

        if (!TextUtils.isEmpty(storedetails.getAddress2())) {
            strAddress = strAddress + ", " + storedetails.getAddress2();
        }
        // Builds the city line by appending each non-empty part after a comma. City "Austin",
        // empty state and zip "78701" give "Austin, 78701"; with an empty city and a state of "TX"
        // the line begins with ", TX".
        String strAddress2 = "";

        if (!TextUtils.isEmpty(storedetails.getCity())) {
            strAddress2 = strAddress2 + storedetails.getCity();
        }
        if (!TextUtils.isEmpty(storedetails.getState())) {
            strAddress2 = strAddress2 + ", " + storedetails.getState();
        }
        if (!TextUtils.isEmpty(storedetails.getZip())) {
            strAddress2 = strAddress2 + ", " + storedetails.getZip();
        }
        txtStoreAddress.setText(strAddress);
        txtStoreAddress2.setText(strAddress2);

        tctContactNo.setText("Tel: " + storedetails.getContactNo());

        // Turns on hardware acceleration for the whole window before the description is loaded
        // into the WebView.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Wraps the description so it is centered; it is inserted as raw HTML, so any markup it
        // contains is rendered.
        String styledText = "<html><center>" + storedetails.getStoreDescription() + "</html>";

        // The asset base URL lets relative references in the HTML, such as font files, resolve
        // against the app's assets, and about:blank is recorded as the history URL.
        webViewStoreDesc.loadDataWithBaseURL("file:///android_asset/", Utility.getStyledFont(styledText), "text/html; charset=UTF-8", null, "about:blank");

        // The same adapter class serves both lists; only the data differs, the store hours or the
        // delivery hours.
        StoreTimingsAdapter storeTimingsAdapter = new StoreTimingsAdapter(storedetails.getListStoreTime(), this);
        storeHoursRecylerView.setAdapter(storeTimingsAdapter);
        StoreTimingsAdapter deliveryTimingsAdapter = new StoreTimingsAdapter(storedetails.getListStoreTimeDelivery(), this);
        deliveryHoursRecylerView.setAdapter(deliveryTimingsAdapter);
    }

    @Override
    public void update(final Observable observable, final Object o) {
        // Views may only be changed on the main thread, so all handling is posted there;
        // runOnUiThread runs it at once if already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof StoreInfoObserver) {
                    // The cast assumes that StoreInfoObserver only ever delivers a
                    // StoreInfoResponse; any other payload throws ClassCastException.
                    StoreInfoResponse response = (StoreInfoResponse) o;
                    bindData(response.getGetStoredetails());
                    mainLayout.setVisibility(View.VISIBLE);
                }
                if (observable instanceof ErrorObserver) {
                }
                // Runs for both success and error, so the dialog never stays up after either
                // observable reports.
                Utility.showORHideDialog(false, "");
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is wired to this listener, and it closes the screen.
        switch (view.getId()) {
            case R.id.img_nav_back:
                this.finish();
                break;
        }
    }
}
