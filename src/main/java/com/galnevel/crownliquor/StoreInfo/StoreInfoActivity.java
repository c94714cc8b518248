/*
 * Shows a store's name, address, phone number, HTML description and its store and delivery hours.
 * onCreate binds the views, registers this activity with two shared observables, styles the screen
 * and requests the store info. The content stays hidden and a dialog stays up until update is
 * called. update moves to the UI thread, fills the views through bindData only for store info
 * results, and then hides the dialog for either observable. onDestroy removes both registrations,
 * so the shared observables stop holding this activity once it is destroyed.
 */
package com.galnevel.crownliquor.StoreInfo;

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

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.StoreInfoObserver;
import com.galnevel.crownliquor.Pojo.Response.StoreInfo.GetStoredetails;
import com.galnevel.crownliquor.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class StoreInfoActivity extends AppCompatActivity implements Observer, View.OnClickListener {
  /**
   * The activity itself, kept as a Context for the utility and API calls.
   */
  Context activityContext;
  @BindView(R.id.root_layout)
  RelativeLayout rootLayout;
  @BindView(R.id.layout_toolbar)
  RelativeLayout toolbarLayout;
  @BindView(R.id.img_nav_back)
  ImageView imgNavBack;
  @BindView(R.id.tv_toolbar_title)
  TextView tvTextViewTitle;
  @BindView(R.id.webView_store_desc)
  WebView webViewStoreDesc;
  @BindView(R.id.store_hours_recyler_view)
  RecyclerView storeHoursRecylerView;
  @BindView(R.id.delivery_hours_recyler_view)
  RecyclerView deliveryHoursRecylerView;
  @BindView(R.id.img_cart)
  ImageView imgCart;
  @BindView(R.id.tv_store_hours_text)
  TextView tvStoreHoursText;
  @BindView(R.id.tv_delivery_hours_text)
  TextView tvDeliveryHoursText;
  @BindView(R.id.delivery_hours_layout)
  LinearLayout deliveryHoursLayout;
  @BindView(R.id.store_hours_layout)
  LinearLayout storeHoursLayout;
  @BindView(R.id.main_layout)
  LinearLayout mainLayout;
  @BindView(R.id.txt_store_name)
  TextView txtStoreName;
  @BindView(R.id.txt_address_name)
  TextView txtStoreAddress;
  @BindView(R.id.txt_address2)
  TextView txtStoreAddress2;
  @BindView(R.id.txt_contactNo)
  TextView tctContactNo;
  @BindView(R.id.view_divider)
  View viewDivider;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_info);
    // Must run before any bound field is used, because the font, status bar and toolbar calls
    // below read those fields.
    ButterKnife.bind(this);
    Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
    activityContext = this;
    // Registration happens before the request at the end of onCreate, so this activity is already
    // listening when a reply arrives.
    addObservers();
    Utility.setStatusbar(activityContext);
    Utility.setToolbarColor(toolbarLayout);
    Utility.customDialogConfig(activityContext);

    mainLayout.setVisibility(View.GONE); // Hide until data binds
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityContext);
    storeHoursRecylerView.setLayoutManager(linearLayoutManager);


    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activityContext);
    // The delivery hours block and its divider show only when the saved store home response
    // reports delivery. bindData still fills the delivery list either way.
    if (RealmUitlity.getSavedStoreHomeResponse().isDelivery()) {
      deliveryHoursLayout.setVisibility(View.VISIBLE);
      viewDivider.setVisibility(View.VISIBLE);
    } else {
      deliveryHoursLayout.setVisibility(View.GONE);
      viewDivider.setVisibility(View.GONE);
    }
    deliveryHoursRecylerView.setLayoutManager(linearLayoutManager1);

    tvTextViewTitle.setText(R.string.store_info);
    imgNavBack.setOnClickListener(this);
    imgCart.setVisibility(View.GONE);

    Utility.setFont(this, tvStoreHoursText, null, "montserrat_semibold.ttf");
    Utility.setFont(this, tvDeliveryHoursText, null, "montserrat_semibold.ttf");
    // Any exception from colouring the two headings is ignored, so onCreate still goes on to
    // request the data.
    try {
      Utility.setTextViewTextColorToTheme(tvStoreHoursText);
      Utility.setTextViewTextColorToTheme(tvDeliveryHoursText);
    } catch (Exception e) {

    }




    makeStoreInfoApiCall();
  }

  /**
   * add observers to the observer
   */
  private void addObservers() {
    StoreInfoObserver.getSharedInstance().addObserver(this);
    ErrorObserver.getSharedInstance().addObserver(this);
  }

  /**
   * remove observers from the observer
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
    // Shows the progress dialog, which update hides when either observable reports back.
    Utility.showORHideDialog(true, "");
    // Nothing is returned here; update expects the outcome through one of the two observers
    // registered in addObservers.
    APICallSingleton.getInstance(activityContext).makeStoreInfoRequest(activityContext);
  }

  /**
   * This bind the store info details
   */
  private void bindData( GetStoredetails getStoredetails ) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // enable hardware acceleration
      webViewStoreDesc.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    } else {
      // older android version, disable hardware acceleration
      webViewStoreDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    txtStoreName.setText(getStoredetails.getStoreName());
    // The address is built as two lines. address1 is the street plus an optional second part.
    // address2 joins city, state and zip with commas, and only the city adds no separator before
    // it. For example, city C, state S and zip Z give "C, S, Z", while an empty city gives ", S,
    // Z".
    String address1, address2 = "";
    address1 = getStoredetails.getAddress1();

    if (!TextUtils.isEmpty(getStoredetails.getAddress2())) {
      address1 = address1 + ", " + getStoredetails.getAddress2();
    }
    if (!TextUtils.isEmpty(getStoredetails.getCity())) {
      address2 = address2 + getStoredetails.getCity();
    }
    if (!TextUtils.isEmpty(getStoredetails.getState())) {
      address2 = address2 + ", " + getStoredetails.getState();
    }
    if (!TextUtils.isEmpty(getStoredetails.getZip())) {
      address2 = address2 + ", " + getStoredetails.getZip();
    }

    txtStoreAddress.setText(address1);
    txtStoreAddress2.setText(address2);
    tctContactNo.setText("Tel: " + getStoredetails.getContactNo());
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    // The description is wrapped in html and center tags and styled by Utility.getStyledFont. The
    // asset base URL makes relative references in that markup resolve under the app's assets
    // folder, and about:blank is passed as the history URL.
    webViewStoreDesc.loadDataWithBaseURL("file:///android_asset/", Utility.getStyledFont("<html><center>" + getStoredetails.getStoreDescription() + "</html>"), "text/html; charset=UTF-8", null, "about:blank");
    // Each list gets its own adapter instance over the matching timing list from the response.
    StoreTimingsAdapter storeTimingsAdapter = new StoreTimingsAdapter(getStoredetails.getListStoreTime(), this);
    storeHoursRecylerView.setAdapter(storeTimingsAdapter);

    StoreTimingsAdapter deliveryTimingsAdapter = new StoreTimingsAdapter(getStoredetails.getListStoreTimeDelivery(), this);
    deliveryHoursRecylerView.setAdapter(deliveryTimingsAdapter);

  }


  @Override
  public void update( final Observable observable, final Object data) {
    // All view changes are posted to the UI thread, since update runs on whatever thread notifies
    // the observable.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (observable instanceof StoreInfoObserver) {
          // The cast relies on StoreInfoObserver passing a StoreInfoResponse. The main layout
          // becomes visible only after bindData returns.
          StoreInfoResponse storeInfoResponse = (StoreInfoResponse) data;
          bindData(storeInfoResponse.getGetStoredetails());
          mainLayout.setVisibility(View.VISIBLE);
        }
        if (observable instanceof ErrorObserver) {

        }
        // Runs for every notification, error or success, so any reply closes the dialog.
        Utility.showORHideDialog(false, "");
      }
    });
  }

  @Override
  public void onClick( View view ) {
    // Only the back arrow is registered with this listener, and tapping it closes the screen.
    if (view.getId() == R.id.img_nav_back) {
      finish();
    }
  }
}
