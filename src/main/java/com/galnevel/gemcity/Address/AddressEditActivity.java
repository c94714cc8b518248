/*
 * Shows an address form that either creates a new address or edits an existing one, and sends the
 * result to the server through APICallSingleton. onCreate picks the mode by whether the passed
 * address has a non-zero id, and saveAddress repeats the same test to choose the update or insert
 * URL. Replies come back asynchronously through the shared AddressObserver and ErrorObserver, and
 * update() handles them on the UI thread; the isDeleting flag tells it whether a reply belongs to
 * a delete or a save. The activity must unregister from both observers before it goes away, which
 * closeActivity and onDestroy both do.
 */
package com.galnevel.gemcity.Address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.AddressObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.gemcity.Pojo.Response.Profile.AddressResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.ListAddress;
import com.galnevel.gemcity.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.util.Observable;
import java.util.Observer;

/**
 * Adds a new address, or edits the one passed as "address" (from the address list, or from
 * checkout with "from_cart"). Save sends the address to the insert or update URL; from checkout
 * the saved address id goes back to the cart as "address_id". An address being edited outside
 * checkout can also be deleted here. The three URLs are shared with the other address callers.
 */
public class AddressEditActivity extends AppCompatActivity implements View.OnClickListener, Observer, DialogueDeleteAddress.DeleteListner {

    /**
     * Relative endpoint paths. Saves and deletes all build their request through
     * getAddressRequest, so the URL alone tells the server which action to take.
     */
    public static final String ADDRESS_INSERT_URL = "Customer/CustomerAddressInsert";
    public static final String ADDRESS_UPDATE_URL = "Customer/CustomerAddressUpdate";
    public static final String ADDRESS_DELETE_URL = "Customer/CustomerAddressDelete";

    Context activityContext;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.edt_address_name)
    EditText edtAddressName;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_address1)
    EditText edtAddress1;
    @BindView(R.id.edt_address2)
    EditText edtAddress2;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_state)
    EditText edtState;
    @BindView(R.id.edt_zip)
    EditText edtZip;
    @BindView(R.id.edt_phone_no)
    EditText edtPhoneNo;
    @BindView(R.id.chk_default_address)
    CheckBox chkDefaultAddress;
    @BindView(R.id.btn_save_address)
    Button btnSaveAddress;
    @BindView(R.id.btn_delete_address)
    Button btnDeleteAddress;

    /**
     * The address being edited, or null when adding; its id is copied into every request, the
     * delete included.
     */
    ListAddress address;
    /**
     * True only when started from checkout; it hides the delete button and makes a successful save
     * return the address id to the caller.
     */
    boolean fromCart;
    /**
     * Set just before each request so the shared reply handler can tell a delete reply from a save
     * reply.
     */
    boolean isDeleting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        activityContext = this;
        // Registers before any request can be sent, so no reply is missed.
        addObservers();
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setBtnBackroundColorToTheme(btnSaveAddress);
        imgNavBack.setOnClickListener(this);
        btnSaveAddress.setOnClickListener(this);
        btnDeleteAddress.setOnClickListener(this);

        // from_cart defaults to false, so callers outside checkout need not pass it.
        fromCart = getIntent().getBooleanExtra("from_cart", false);
        if (getIntent().hasExtra("address")) {
            address = (ListAddress) getIntent().getSerializableExtra("address");
        }
        // A null or zero id counts as a new address, so a blank ListAddress opens the form in add
        // mode.
        if (address != null && address.getAddressId() != null && address.getAddressId() != 0) {
            tvToolbarTitle.setText("Edit Address");
            setAddressData(address);
            // From checkout an address can be saved but not deleted.
            btnDeleteAddress.setVisibility(fromCart ? View.GONE : View.VISIBLE);
        } else {
            tvToolbarTitle.setText("Add Address");
            btnDeleteAddress.setVisibility(View.GONE);
            // A first address from the profile starts with the user's name and phone.
            if (getIntent().hasExtra("ProfileJson")) {
                // Gson returns null for a null or empty string, which the check below covers.
                ProfileGetDetailResponse profile = new Gson().fromJson(getIntent().getStringExtra("ProfileJson"), ProfileGetDetailResponse.class);
                if (profile != null) {
                    edtFirstName.setText(profile.getFirstName());
                    edtLastName.setText(profile.getLastName());
                    edtPhoneNo.setText(profile.getContactNo());
                }
            }
        }
        // The title view is shown only after its text has been chosen.
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }

    private void addObservers() {
        AddressObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Removing an observer that is not registered has no effect in java.util.Observable, so when
     * onDestroy calls this after closeActivity the second call does nothing.
     */
    private void deleteObservers() {
        AddressObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Copies every saved field into the form, so saving without changes sends the same values
     * back.
     */
    private void setAddressData(ListAddress listAddress) {
        edtAddressName.setText(listAddress.getAddressName());
        edtFirstName.setText(listAddress.getFirstName());
        edtLastName.setText(listAddress.getLastName());
        edtAddress1.setText(listAddress.getAddress1());
        edtAddress2.setText(listAddress.getAddress2());
        edtCity.setText(listAddress.getCity());
        edtState.setText(listAddress.getState());
        edtZip.setText(listAddress.getZip());
        edtPhoneNo.setText(listAddress.getContactNo());
        chkDefaultAddress.setChecked(listAddress.getDefault());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.btn_save_address:
                // Nothing is sent when validation fails; the failing field shows its error and
                // takes focus.
                if (validateAddress()) {
                    saveAddress();
                }
                break;
            case R.id.btn_delete_address:
                showDeleteDialogue();
                break;
        }
    }

    /**
     * Street, city, state and zip are required; a phone number, when given, needs 10 digits.
     */
    private boolean validateAddress() {
        // Checks run in form order and stop at the first failure, so only one error shows at a
        // time.
        if (TextUtils.isEmpty(edtAddress1.getText().toString().trim())) {
            edtAddress1.setError("Please enter address");
            edtAddress1.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtCity.getText().toString().trim())) {
            edtCity.setError("Please enter city");
            edtCity.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtState.getText().toString().trim())) {
            edtState.setError("Please enter state");
            edtState.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtZip.getText().toString().trim())) {
            edtZip.setError("Please enter zip code");
            edtZip.requestFocus();
            return false;
        }
        // The length is counted after Utility.removeNumberFormation, in the same form that
        // saveAddress sends; an empty result passes because the phone is optional.
        String phone = Utility.removeNumberFormation(edtPhoneNo.getText().toString().trim());
        if (!TextUtils.isEmpty(phone) && phone.length() != 10) {
            edtPhoneNo.setError("Please enter a 10 digit phone number");
            edtPhoneNo.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Builds the fields every address call shares: app id, session, store and user from the shared
     * preferences, the platform's ANDROID_ID and a device type, plus the address id when one is
     * being edited.
     */
    private AddressRequest getAddressRequest() {
        AddressRequest request = new AddressRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");
        if (address != null) {
            // The URL chosen in saveAddress, not this id, decides between insert and update.
            request.setAddressId(address.getAddressId());
        }
        return request;
    }

    private void saveAddress() {
        Utility.HideKeyboard(this);
        // Same test as in onCreate, so the title shown and the URL used always agree.
        boolean isUpdate = address != null && address.getAddressId() != null && address.getAddressId() != 0;
        AddressRequest request = getAddressRequest();
        request.setAddressName(edtAddressName.getText().toString().trim());
        request.setFirstName(edtFirstName.getText().toString().trim());
        request.setLastName(edtLastName.getText().toString().trim());
        request.setAddress1(edtAddress1.getText().toString().trim());
        request.setAddress2(edtAddress2.getText().toString().trim());
        request.setCity(edtCity.getText().toString().trim());
        request.setState(edtState.getText().toString().trim());
        request.setZip(edtZip.getText().toString().trim());
        // The phone is sent in the same unformatted form that validateAddress counted.
        request.setContactNo(Utility.removeNumberFormation(edtPhoneNo.getText().toString().trim()));
        request.setDefault(chkDefaultAddress.isChecked());
        request.setIsProfileUpdate(false);
        // The country comes from the saved store home response; any exception while reading it, a
        // null response included, falls back to the fixed value below.
        try {
            request.setCountry(RealmUitlity.getSavedStoreHomeResponse().getCountry());
        } catch (Exception e) {
            request.setCountry("UnitedStates");
        }
        // Cleared so the reply is handled as a save, even if an earlier delete request left it
        // true.
        isDeleting = false;
        // The progress dialog stays up until update() hides it, which happens on any notification
        // from either observer.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext,
                isUpdate ? ADDRESS_UPDATE_URL : ADDRESS_INSERT_URL, request);
    }

    private void showDeleteDialogue() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag("fragment_edit_name");
        if (frag != null) {
            manager.beginTransaction().remove(frag).commit();
        }
        // The dialog reads its text and icon from these keys; no position is passed, so onDelete
        // receives 0, which this screen does not use.
        Bundle bundle = new Bundle();
        bundle.putString(DialogueDeleteAddress.DELETE_CONTENT, "Do you want to delete this address?");
        bundle.putInt(DialogueDeleteAddress.IMAGE_DRAWABLE, R.drawable.location_icon);
        DialogueDeleteAddress dialogueDeleteAddress = new DialogueDeleteAddress();
        dialogueDeleteAddress.setArguments(bundle);
        dialogueDeleteAddress.show(manager, "fragment_edit_ratng");
    }

    @Override
    public void onDelete(boolean isOkclicked, int position) {
        // The dialog shown here only ever passes true, but the flag is still checked.
        if (!isOkclicked) {
            return;
        }
        isDeleting = true;
        Utility.showORHideDialog(true, "");
        // A delete sends only the shared fields and the address id.
        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, ADDRESS_DELETE_URL, getAddressRequest());
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Notifications may arrive off the main thread, so all UI work is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress dialog is hidden before the kind of notification is examined.
                Utility.showORHideDialog(false, "");
                // A null payload from AddressObserver is ignored and the screen stays open.
                if (observable instanceof AddressObserver && data != null) {
                    AddressResponse addressResponse = (AddressResponse) data;
                    // A non-empty error message means the server rejected the call, so the form
                    // stays open for another try.
                    if (!TextUtils.isEmpty(addressResponse.getErrorMessage())) {
                        Utility.showStatusAlert(activityContext, "E", "Address", addressResponse.getErrorMessage(), false);
                        return;
                    }
                    // Only a save started from checkout returns a result: the cart gets the saved
                    // id, or 0 when the reply carries none.
                    if (fromCart && !isDeleting) {
                        Intent intent = new Intent();
                        intent.putExtra("address_id", addressResponse.getAddressId() == null ? 0 : addressResponse.getAddressId().intValue());
                        setResult(RESULT_OK, intent);
                    }
                    // Without setResult (outside checkout, or after a delete) the caller gets the
                    // default cancelled result.
                    closeActivity();
                }
                // On a failure the form stays open so the user can retry.
                if (observable instanceof ErrorObserver) {
                    Utility.showToast(getString(R.string.smthngwentwrong), activityContext);
                }
            }
        });
    }

    private void closeActivity() {
        // Unregistering before finish stops later replies from reaching a closing activity.
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back also unregisters first; no result is set, so checkout sees a cancelled result.
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers exits that skip closeActivity, such as the system destroying the activity.
        deleteObservers();
    }
}
