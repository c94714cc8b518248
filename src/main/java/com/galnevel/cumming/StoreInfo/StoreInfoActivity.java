/*
 * Shows a store's details: name, address, phone, an HTML description, and lists of store and
 * delivery hours. onCreate binds the views, registers the activity with two shared observables,
 * hides the main content and asks the API singleton for store info while a dialog is shown. The
 * answer arrives through update, which moves to the UI thread, fills the views through bindData
 * and reveals the content. It hides the dialog after either a result or an error. onDestroy
 * removes both observer registrations again.
 */
package com.galnevel.cumming.StoreInfo;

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

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.StoreInfoObserver;
import com.galnevel.cumming.Pojo.Response.StoreInfo.GetStoredetails;
import com.galnevel.cumming.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class StoreInfoActivity extends AppCompatActivity implements Observer, View.OnClickListener  {
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.txt_address_name)
    TextView txtStoreAddress;
    @BindView(R.id.txt_address2)
    TextView txtStoreAddress2;
    @BindView(R.id.txt_contactNo)
    TextView tctContactNo;
    /**
     * Holds this activity, set in onCreate and passed to the utility and API helpers as their
     * context.
     */
    Context activityContext;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.store_hours_recyler_view)
    RecyclerView storeHoursRecylerView;
    @BindView(R.id.delivery_hours_recyler_view)
    RecyclerView deliveryHoursRecylerView;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.webView_store_desc)
    WebView webViewStoreDesc;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTextViewTitle;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.delivery_hours_layout)
    LinearLayout deliveryHoursLayout;
    @BindView(R.id.store_hours_layout)
    LinearLayout storeHoursLayout;
    @BindView(R.id.tv_delivery_hours_text)
    TextView tvDeliveryHoursText;
    @BindView(R.id.tv_store_hours_text)
    TextView tvStoreHoursText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view by id and fails if one is absent.
        setContentView(R.layout.activity_store_info);
        ButterKnife.bind(this);
        Utility.setAppFontWithType(rootLayout,AppConstants.AppFont_Semi_Bold);
        activityContext = this;
        // Registering before the request is sent means even a quick response still reaches update.
        addObservers();
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);

        // Content stays hidden until update has bound the store data, so the unfilled fields are
        // not shown while loading.
        mainLayout.setVisibility(View.GONE);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(activityContext);
        storeHoursRecylerView.setLayoutManager(horizontalLayoutManagaer);
        LinearLayoutManager horizontalLayoutManagaer1
                = new LinearLayoutManager(activityContext);
        // The delivery section and its divider appear only when the saved store home response says
        // the store delivers. The delivery list still gets a layout manager either way.
        if (RealmUitlity.getSavedStoreHomeResponse().isDelivery()){
            deliveryHoursLayout.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        }
        else{
            deliveryHoursLayout.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
        deliveryHoursRecylerView.setLayoutManager(horizontalLayoutManagaer1);
        tvTextViewTitle.setText(R.string.store_info);
        imgNavBack.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);
        /*Changing font type and theme color start*/

        Utility.setFont(this, tvStoreHoursText, null, "montserrat_semibold.ttf");
        Utility.setFont(this, tvDeliveryHoursText, null,  "montserrat_semibold.ttf");
        try{
            Utility.setTextViewTextColorToTheme(tvStoreHoursText);
            Utility.setTextViewTextColorToTheme(tvDeliveryHoursText);/*Changing Theme font color*/

        }
        catch(Exception e){}

        makeStoreInfoApiCall();


    }

    private void addObservers(){
        // Both observables are shared instances, so each keeps a reference to this activity until
        // deleteObservers runs.
        StoreInfoObserver.getSharedInstance().addObserver((Observer) this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers(){
        StoreInfoObserver.getSharedInstance().deleteObserver((Observer) this);
        ErrorObserver.getSharedInstance().deleteObserver(this);

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Without this, the shared observables would keep notifying the destroyed activity and
        // keep it reachable.
        deleteObservers();
    }

    private void makeStoreInfoApiCall(){
        // The loading dialog shown here is hidden in update, after either a store info result or
        // an error notification.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeStoreInfoRequest(activityContext);
    }




    private void bindData(GetStoredetails storeDetails) {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // chromium, enable hardware acceleration
                webViewStoreDesc.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                // older android version, disable hardware acceleration
                webViewStoreDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

        txtStoreName.setText(storeDetails.getStoreName());
        // The second address part is appended after a comma only when it is non-empty. For
        // example, "12 Main St" and "Suite 4" give "12 Main St, Suite 4".
        String address1 = storeDetails.getAddress1();
        if (!TextUtils.isEmpty(storeDetails.getAddress2()))
            address1 = address1+ ", "+storeDetails.getAddress2();

        // Builds the city, state and zip line from whichever parts are non-empty. Each part after
        // the city gets a ", " prefix, so "Springfield", "IL" and "62701" give "Springfield, IL,
        // 62701", while an empty city leaves the line starting with ", IL".
        String address2 = "";
        if (!TextUtils.isEmpty(storeDetails.getCity()))
            address2 = address2 +storeDetails.getCity();
        if (!TextUtils.isEmpty(storeDetails.getState()))
            address2 = address2 +", "+storeDetails.getState();
        if (!TextUtils.isEmpty(storeDetails.getZip()))
            address2 = address2 +", "+storeDetails.getZip();

        txtStoreAddress.setText(address1);
        txtStoreAddress2.setText(address2);
        tctContactNo.setText("Tel: "+storeDetails.getContactNo());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        String pager = storeDetails.getStoreDescription();
        pager = "<html><center>" + pager + "</html>";
        pager = Utility.getStyledFont(pager);
        // The asset base URL lets relative references in the description resolve against the app's
        // assets, and about:blank is recorded as the history URL.
        webViewStoreDesc.loadDataWithBaseURL("file:///android_asset/", pager, "text/html; charset=UTF-8", null, "about:blank");




        //Store Info List Process
        StoreTimingsAdapter storeTimingsAdapter=new StoreTimingsAdapter(storeDetails.getListStoreTime(),StoreInfoActivity.this);
        storeHoursRecylerView.setAdapter(storeTimingsAdapter);

        // Store and delivery hours use separate adapter instances, each over its own list and both
        // drawn with the same row layout.
        StoreTimingsAdapter deliveryTimingsAdapter=new StoreTimingsAdapter(storeDetails.getListStoreTimeDelivery(),StoreInfoActivity.this);
        deliveryHoursRecylerView.setAdapter(deliveryTimingsAdapter);

    }

    @Override
    public void update(Observable obs, final Object obj) {
        // Observable notifies on whatever thread triggered it, so every view change is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The payload is cast according to which observable sent it. A StoreInfoObserver
                // notification must carry a StoreInfoResponse, or the cast throws.
                if(obs instanceof StoreInfoObserver){
                    StoreInfoResponse storeInfoResponse = (StoreInfoResponse) obj;
                    bindData(storeInfoResponse.getGetStoredetails());
                    mainLayout.setVisibility(View.VISIBLE);
                }
                else if(obs instanceof ErrorObserver){

                }
                // Runs after both branches, so the dialog also closes on an error, though the
                // content then stays hidden.
                Utility.showORHideDialog(false, "");
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back arrow is handled, and it closes this screen.
        switch (view.getId()){
            case R.id.img_nav_back:
                finish();
                break;
            default:
                break;
        }
    }
}
