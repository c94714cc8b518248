/*
 * Moves between three mutually exclusive layouts (search, create and card), and showLayout keeps
 * exactly one visible. Every server call goes out through APICallSingleton, and its reply returns
 * to update through one of four shared observers. The observer type, not any flag, tells update
 * which reply arrived. Search or create success flows through onAccountFound, which saves the
 * account and opens AbcLoyalityInfoDialogue. The dialogue's onOkClicked then fetches the card
 * details that fill the card layout. The saved card number in preferences decides whether onCreate
 * starts with the card or the search.
 */
package com.galnevel.gemcity.Loyality;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.AbcLoyalityCreateObserver;
import com.galnevel.gemcity.Observers.AbcLoyalityDetailsObserver;
import com.galnevel.gemcity.Observers.AbcLoyalityFindObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Pojo.Request.Loyality.AbcLoyalityCreateRequest;
import com.galnevel.gemcity.Pojo.Request.Loyality.AbcLoyalityDetailRequest;
import com.galnevel.gemcity.Pojo.Request.Loyality.AbcLoyalityFindRequest;
import com.galnevel.gemcity.Pojo.Response.Loyality.AbcLoyalityDetailsResponse;
import com.galnevel.gemcity.Pojo.Response.Loyality.AbcLoyalityFindResponse;
import com.galnevel.gemcity.Utility.AbcLoyalityInfoDialogue;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.Keys;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

/**
 * ABC Access Rewards. Without a saved card number the user looks the account up by email or phone;
 * when none is found a form creates one with a new card number. A found or created account is
 * saved (card number and customer id), confirmed in AbcLoyalityInfoDialogue, and then its card is
 * shown: number, barcode, level and the rewards details.
 */
public class LoyaltyCardAbc extends AppCompatActivity implements View.OnClickListener, Observer, AbcLoyalityInfoDialogue.SuccessOkListner {

    /**
     * The activity itself, passed to the preference, dialog and API helpers.
     */
    Context activityContext;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.edt_search_email)
    EditText edtSearchEmail;
    @BindView(R.id.edt_search_phone)
    EditText edtSearchPhone;
    @BindView(R.id.btn_search_card)
    Button btnSearchCard;
    @BindView(R.id.create_layout)
    LinearLayout createLayout;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_phone_no)
    EditText edtPhoneNo;
    @BindView(R.id.edt_address1)
    EditText edtAddress1;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_state)
    EditText edtState;
    @BindView(R.id.edt_zip)
    EditText edtZip;
    @BindView(R.id.btn_create_card)
    Button btnCreateCard;
    @BindView(R.id.card_layout)
    LinearLayout cardLayout;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.img_card_barcode)
    ImageView imgCardBarcode;
    @BindView(R.id.img_card_level)
    ImageView imgCardLevel;
    @BindView(R.id.tv_card_level)
    TextView tvCardLevel;
    @BindView(R.id.tv_rewards_detail)
    TextView tvRewardsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_card_abc);
        ButterKnife.bind(this);
        activityContext = this;
        addObservers();
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setBtnBackroundColorToTheme(btnSearchCard);
        Utility.setBtnBackroundColorToTheme(btnCreateCard);
        tvToolbarTitle.setText("ABC Access Rewards");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        btnSearchCard.setOnClickListener(this);
        btnCreateCard.setOnClickListener(this);

        // A saved card number skips the search and fetches details at once, and the card layout
        // shows while the fetch runs.
        if (!TextUtils.isEmpty(SharedPrefencesSingleton.getInstance(activityContext).getABCLoyalityNo())) {
            showLayout(cardLayout);
            getCardDetails();
        } else {
            showLayout(searchLayout);
            // The search email starts as the account email saved in preferences.
            edtSearchEmail.setText(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        }
    }

    private void addObservers() {
        AbcLoyalityFindObserver.getSharedInstance().addObserver(this);
        AbcLoyalityCreateObserver.getSharedInstance().addObserver(this);
        AbcLoyalityDetailsObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        AbcLoyalityFindObserver.getSharedInstance().deleteObserver(this);
        AbcLoyalityCreateObserver.getSharedInstance().deleteObserver(this);
        AbcLoyalityDetailsObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Shows one of the search, create and card layouts.
     */
    private void showLayout(LinearLayout layout) {
        searchLayout.setVisibility(layout == searchLayout ? View.VISIBLE : View.GONE);
        createLayout.setVisibility(layout == createLayout ? View.VISIBLE : View.GONE);
        cardLayout.setVisibility(layout == cardLayout ? View.VISIBLE : View.GONE);
    }

    private String getAndroidDeviceId() {
        // Read fresh for each request from Settings.Secure.ANDROID_ID.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.btn_search_card:
                searchCard();
                break;
            case R.id.btn_create_card:
                createCard();
                break;
        }
    }

    private void searchCard() {
        String email = edtSearchEmail.getText().toString().trim();
        // The phone is passed through Utility.removeNumberFormation before both the empty check
        // and the request.
        String phone = Utility.removeNumberFormation(edtSearchPhone.getText().toString().trim());
        // Either field is enough, and both may be sent. Only when both are empty is the email
        // field marked and nothing sent.
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
            edtSearchEmail.setError("Please enter email or phone number");
            return;
        }
        Utility.HideKeyboard(this);
        AbcLoyalityFindRequest request = new AbcLoyalityFindRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setDeviceId(getAndroidDeviceId());
        request.setDeviceType("A");
        request.setEmailId(email);
        request.setPhoneNo(phone);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeSearchAbcLoyality(activityContext, request);
    }

    /**
     * Requires first name, last name and email, checked in that order; the first empty one gets
     * the error and stops the request. Phone, address, city, state and zip may be left empty.
     */
    private void createCard() {
        if (TextUtils.isEmpty(edtFirstName.getText().toString().trim())) {
            edtFirstName.setError("Please enter first name");
            return;
        }
        if (TextUtils.isEmpty(edtLastName.getText().toString().trim())) {
            edtLastName.setError("Please enter last name");
            return;
        }
        if (TextUtils.isEmpty(edtEmail.getText().toString().trim())) {
            edtEmail.setError("Please enter email");
            return;
        }
        Utility.HideKeyboard(this);
        AbcLoyalityCreateRequest request = new AbcLoyalityCreateRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setDeviceId(getAndroidDeviceId());
        request.setDeviceType("A");
        // Asks the server to create a new card number for the account, instead of taking one from
        // the form.
        request.setGenerateLoyaltyCardNumber(true);
        request.setFirstName(edtFirstName.getText().toString().trim());
        request.setLastName(edtLastName.getText().toString().trim());
        request.setEmailId(edtEmail.getText().toString().trim());
        request.setPhoneNo(Utility.removeNumberFormation(edtPhoneNo.getText().toString().trim()));
        request.setAddress1(edtAddress1.getText().toString().trim());
        request.setCity(edtCity.getText().toString().trim());
        request.setState(edtState.getText().toString().trim());
        request.setZip(edtZip.getText().toString().trim());
        // The country comes from the stored home response. If reading it throws, for example when
        // no home response is stored, the fixed "UnitedStates" value is sent.
        try {
            request.setCountry(APICallSingleton.getStoreGetHomeResponse().getCountry());
        } catch (Exception e) {
            request.setCountry("UnitedStates");
        }
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeCreateAbcLoyality(activityContext, request);
    }

    /**
     * Uses the card number saved in preferences, so it is called only after onCreate found one or
     * onAccountFound saved one.
     */
    private void getCardDetails() {
        AbcLoyalityDetailRequest request = new AbcLoyalityDetailRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setDeviceId(getAndroidDeviceId());
        request.setDeviceType("A");
        request.setLoyaltyCardNumber(SharedPrefencesSingleton.getInstance(activityContext).getABCLoyalityNo());
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeAbcLoyalityDetails(activityContext, request);
    }

    /**
     * A found or created account: its card number and customer id are saved and the server's
     * message is confirmed before the card is fetched.
     */
    private void onAccountFound(AbcLoyalityFindResponse response) {
        // Saved before the dialogue opens, so the number is already stored when onOkClicked calls
        // getCardDetails, and onCreate shows the card on the next visit.
        SharedPrefencesSingleton.getInstance(activityContext).saveABCLoyalityNo(response.getLoyaltyCardNumber());
        SharedPrefencesSingleton.getInstance(activityContext).saveABCCustId(response.getCustomerId());
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString(Keys.SUCCESS_INFO, response.getSuccessMessage());
        AbcLoyalityInfoDialogue dialogue = new AbcLoyalityInfoDialogue();
        dialogue.setArguments(bundle);
        // The tag string is the name under which the fragment manager holds this dialogue.
        dialogue.show(fm, "fragment_edit_ratng");
    }

    @Override
    public void onOkClicked(boolean value) {
        getCardDetails();
    }

    private void setCardDetails(AbcLoyalityDetailsResponse response) {
        // Switched to the card layout first, so the card is shown even when the detail request
        // came from a search or create.
        showLayout(cardLayout);
        tvCardNumber.setText(response.getLoyaltyCardNumber());
        Glide.with(activityContext).load(response.getLoyaltyCardBarcodeImage()).into(imgCardBarcode);
        Glide.with(activityContext).load(response.getLoyaltyCardLevelImage()).into(imgCardLevel);
        // A reply without a loyalty account or program level throws here, and update's catch turns
        // that into the generic toast.
        tvCardLevel.setText(response.getLoyaltyAccount().getLoyaltyProgramLevel().getText());
        // The rewards details arrive as HTML and are rendered as styled text.
        tvRewardsDetail.setText(Html.fromHtml(response.getABCRewardsDetailHtml()));
    }

    @Override
    public void update(final Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress dialog opened before each request is closed for every notification,
                // whichever observer sent it.
                Utility.showORHideDialog(false, "");
                try {
                    if (observable instanceof AbcLoyalityFindObserver && data != null) {
                        AbcLoyalityFindResponse response = (AbcLoyalityFindResponse) data;
                        // Both an error message and a reply without a card number count as "not
                        // found", and either one opens the create form.
                        if (!TextUtils.isEmpty(response.getErrorMessage()) || TextUtils.isEmpty(response.getLoyaltyCardNumber())) {
                            // No account yet: the create form starts with what was searched.
                            Utility.showStatusAlert(activityContext, "E", "ABC Access Rewards", response.getErrorMessage(), false);
                            // The search entries are copied as typed, so the phone keeps its
                            // formatting in the form.
                            edtEmail.setText(edtSearchEmail.getText().toString());
                            edtPhoneNo.setText(edtSearchPhone.getText().toString());
                            showLayout(createLayout);
                        } else {
                            onAccountFound(response);
                        }
                    }
                    if (observable instanceof AbcLoyalityCreateObserver && data != null) {
                        // The create reply is read as the same AbcLoyalityFindResponse as the
                        // search reply, so both follow one path into onAccountFound.
                        AbcLoyalityFindResponse response = (AbcLoyalityFindResponse) data;
                        if (!TextUtils.isEmpty(response.getErrorMessage())) {
                            Utility.showStatusAlert(activityContext, "E", "ABC Access Rewards", response.getErrorMessage(), false);
                        } else {
                            onAccountFound(response);
                        }
                    }
                    if (observable instanceof AbcLoyalityDetailsObserver && data != null) {
                        AbcLoyalityDetailsResponse response = (AbcLoyalityDetailsResponse) data;
                        if (!TextUtils.isEmpty(response.getErrorMessage())) {
                            Utility.showStatusAlert(activityContext, "E", "ABC Access Rewards", response.getErrorMessage(), false);
                            // After a details error the search layout is shown again, while the
                            // saved card number stays in preferences.
                            showLayout(searchLayout);
                        } else {
                            setCardDetails(response);
                        }
                    }
                } catch (Exception e) {
                    // A reply without one of the fields read above (the Kotlin responses have no
                    // defaults).
                    Utility.showToast(getString(R.string.smthngwentwrong), activityContext);
                }
                // Outside the try, so a server or network failure always gets its toast; it does
                // not change the visible layout.
                if (observable instanceof ErrorObserver) {
                    Utility.showToast(getString(R.string.smthngwentwrong), activityContext);
                }
            }
        });
    }

    private void closeActivity() {
        // Observers are removed before finish, so a reply that comes later is not delivered to
        // this activity.
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also runs after closeActivity, where the observers are already gone; with
        // java.util.Observable, removing an absent observer does nothing.
        deleteObservers();
    }
}
