/*
 * Drives the address screen through three shared observables: onResume registers this activity and
 * asks APICallSingleton for the list, and the answers come back through update rather than as
 * return values. update hides the progress dialog, then refills the list from an
 * AddressListResponse, fetches again after a successful AddressResponse, or shows a toast for an
 * ErrorObserver signal. Deleting takes three hops: the adapter reports a row, a
 * DialogueDeleteAddress asks for confirmation, and onDelete sends the request. Observers are
 * removed on pause, so only the visible screen reacts to responses.
 */
package com.galnevel.gemcity.Address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.AddressListObserver;
import com.galnevel.gemcity.Observers.AddressObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.gemcity.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.AddressResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The user's saved addresses. Opened from checkout with the order's address ("order_address") it
 * is a picker: a row tap returns that address id as "order_address". Opened from the profile it
 * manages the list: add and edit open AddressEditActivity, delete asks first and then sends the
 * delete call. The list is fetched again on every resume.
 */
public class AddressActivity extends AppCompatActivity implements View.OnClickListener, Observer, AddressAdapter.AddressListListner, DialogueDeleteAddress.DeleteListner {

    Context activityContext;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.address_recyclerview)
    RecyclerView addressRecyclerView;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;

    /**
     * Both are set once in onCreate and passed to the adapter. selectedAddressId stays 0 when the
     * order address is null or has no id.
     */
    boolean isSelectMode;
    int selectedAddressId;
    /**
     * This same list instance is given to the adapter, so update must change it in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old rows.
     */
    List<ListAddress> addressList = new ArrayList<>();
    AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setBtnBackroundColorToTheme(btnAddAddress);
        imgNavBack.setOnClickListener(this);
        btnAddAddress.setOnClickListener(this);

        // Only the presence of the key is checked, so select mode is on even if the extra's value
        // is null.
        if (getIntent().hasExtra("order_address")) {
            isSelectMode = true;
            ListAddress orderAddress = (ListAddress) getIntent().getSerializableExtra("order_address");
            if (orderAddress != null && orderAddress.getAddressId() != null) {
                selectedAddressId = orderAddress.getAddressId();
            }
            tvToolbarTitle.setText("Select Address");
        } else {
            tvToolbarTitle.setText("Addresses");
        }
        tvToolbarTitle.setVisibility(View.VISIBLE);

        addressRecyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
        // The adapter is built once, so the mode and preselected id cannot change for the life of
        // this activity.
        addressAdapter = new AddressAdapter(activityContext, addressList, this, isSelectMode, selectedAddressId);
        addressRecyclerView.setAdapter(addressAdapter);
    }

    /**
     * java.util.Observable adds an observer only if it is not already registered, so calling this
     * on every resume does not cause duplicate callbacks.
     */
    private void addObservers() {
        AddressListObserver.getSharedInstance().addObserver(this);
        AddressObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        AddressListObserver.getSharedInstance().deleteObserver(this);
        AddressObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Observers are registered before the request is sent, so a fast response is not missed.
        addObservers();
        // Fetching on every resume means that after returning from AddressEditActivity the list
        // shows its changes without any result being passed back.
        getAddressList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        deleteObservers();
    }

    private void getAddressList() {
        // The dialog opened here is closed in update when any observed response arrives, including
        // an error.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeAddressListRequest(activityContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.btn_add_address:
                // The empty bundle has no "address" entry, which is what separates adding from
                // editing in onAddressEdit.
                Utility.gotoActivity(activityContext, AddressEditActivity.class, false, new Bundle());
                break;
        }
    }

    @Override
    public void onAddressSelect(int position) {
        Intent intent = new Intent();
        // intValue() is called on the row's id, so rows used in select mode must carry a non-null
        // address id.
        intent.putExtra("order_address", addressList.get(position).getAddressId().intValue());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAddressEdit(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", addressList.get(position));
        Utility.gotoActivity(activityContext, AddressEditActivity.class, false, bundle);
    }

    @Override
    public void onAddressDelete(int position) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag("fragment_edit_name");
        if (frag != null) {
            manager.beginTransaction().remove(frag).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString(DialogueDeleteAddress.DELETE_CONTENT, "Do you want to delete this address?");
        bundle.putInt(DialogueDeleteAddress.IMAGE_DRAWABLE, R.drawable.location_icon);
        // The row position goes into the dialog's arguments; onDelete receives a position back and
        // checks it again against the current list.
        bundle.putInt(DialogueDeleteAddress.LIST_POSITION, position);
        DialogueDeleteAddress dialogueDeleteAddress = new DialogueDeleteAddress();
        dialogueDeleteAddress.setArguments(bundle);
        dialogueDeleteAddress.show(manager, "fragment_edit_ratng");
    }

    @Override
    public void onDelete(boolean isOkclicked, int position) {
        // Cancel does nothing. The size check covers a list that shrank while the dialog was open,
        // for example after a resume refetch: with 3 rows fetched down to 2, a position of 2 is
        // dropped instead of throwing.
        if (!isOkclicked || position >= addressList.size()) {
            return;
        }
        AddressRequest request = new AddressRequest();
        request.setAddressId(addressList.get(position).getAddressId());
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");
        Utility.showORHideDialog(true, "");
        // The delete goes through the same call that adds and updates, chosen by the URL constant
        // from AddressEditActivity; its result comes back as an AddressResponse on
        // AddressObserver.
        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, AddressEditActivity.ADDRESS_DELETE_URL, request);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Notifications can arrive on any thread, so all view work is moved to the UI thread; the
        // captured arguments are final for that reason.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hidden first for every notification, so the progress dialog never stays open
                // after a response of any kind.
                Utility.showORHideDialog(false, "");
                if (observable instanceof AddressListObserver && data != null) {
                    AddressListResponse addressListResponse = (AddressListResponse) data;
                    addressList.clear();
                    // A response with a null address list is shown as an empty list, with the
                    // empty-state text visible.
                    if (addressListResponse.getListAddress() != null) {
                        addressList.addAll(addressListResponse.getListAddress());
                    }
                    addressAdapter.notifyDataSetChanged();
                    tvNoAddress.setVisibility(addressList.isEmpty() ? View.VISIBLE : View.GONE);
                }
                if (observable instanceof AddressObserver && data != null) {
                    AddressResponse addressResponse = (AddressResponse) data;
                    // An empty or null error message counts as success. After a delete, the row
                    // disappears only when the refetch started here returns a new list.
                    if (!TextUtils.isEmpty(addressResponse.getErrorMessage())) {
                        Utility.showStatusAlert(activityContext, "E", "Address", addressResponse.getErrorMessage(), false);
                    } else {
                        getAddressList();
                    }
                }
                if (observable instanceof ErrorObserver) {
                    // The error's data is ignored, and every failure shows the same generic
                    // message.
                    Utility.showToast(getString(R.string.smthngwentwrong), activityContext);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering again here does nothing if onPause already removed this activity, since
        // deleteObserver ignores observers that are not registered.
        deleteObservers();
    }
}
