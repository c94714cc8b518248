/*
 * Profile screen that shows the signed-in user's header data, cart badge and a sorted menu, or a
 * sign-in prompt for guests. The activity listens to five shared observers; requests started in
 * onResume report back through update(), which switches to the UI thread, stores each response and
 * fills the views. Menu taps reach onClickAtArrowIconButton and either open another screen with
 * the profile as JSON or start profile removal: confirm dialog, then a password dialog for login
 * types other than "F", then the removal request, an info dialog and finally logout. Observers are
 * removed before leaving for another screen and registered again in onResume.
 */
package com.galnevel.rumson.Profile;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Address.AddressActivity;
import com.galnevel.rumson.Address.AddressEditActivity;
import com.galnevel.rumson.IntroScreen.IntroScreenActivity;
import com.galnevel.rumson.Loyality.KeyClubActivity;
import com.galnevel.rumson.Loyality.LoyalityCardActivity;
import com.galnevel.rumson.Loyality.LoyaltyCardAbc;
import com.galnevel.rumson.Observers.AddressListObserver;
import com.galnevel.rumson.Observers.ErrorObserver;
import com.galnevel.rumson.Observers.LogoutObserver;
import com.galnevel.rumson.Observers.ProfileGetDetailObserver;
import com.galnevel.rumson.Observers.RemoveUserObserver;
import com.galnevel.rumson.Payment.PaymentMethodActivity;
import com.galnevel.rumson.Pojo.Request.Specs.SpecsRemoveUserRequest;
import com.galnevel.rumson.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.rumson.Pojo.Response.Profile.ListProfileMenu;
import com.galnevel.rumson.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.rumson.Pojo.Response.Specs.SpecsRemoveUserResponse;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.rumson.Rewards.RewardsActivity;
import com.galnevel.rumson.ShoppingCart.ShoppingCartActivity;
import com.galnevel.rumson.SpecsApiManager.SpecsAPIInterface;
import com.galnevel.rumson.SpecsApiManager.SpecsRemoveUserAPIClient;
import com.galnevel.rumson.Utility.AppConstants;
import com.galnevel.rumson.Utility.SharedPrefencesSingleton;
import com.galnevel.rumson.Utility.Utility;
import com.galnevel.rumson.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DialogueDeleteprofile reaches this class by casting getActivity() to ProfileDeleteListner; the
 * other two dialog interfaces carry the later removal steps back here.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ProfileAdapter.ListAdapterListener, Observer, DialogueDeleteprofile.ProfileDeleteListner, ProfileDeleteInfoDialogue.ProfileDeleteSuceessListner, RemoveProfilePwdEnterDialogue.ProfileDeletePwdMatchedListner {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.img_profile_edit)
    ImageView imgProfileEdit;
    @BindView(R.id.img_profile_logout)
    ImageView imgProfileLogout;
    @BindView(R.id.tv_profile_email)
    TextView tvProfileEmail;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.phone_no_layout)
    RelativeLayout phoneNoLayout;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.profile_layout)
    RelativeLayout profileLayout;
    @BindView(R.id.img_pic_loading_icon)
    ImageView imgPicLoadingIcon;

    Context activityContext;
    /**
     * Latest profile detail from ProfileGetDetailObserver; it stays null until the first response
     * and is what gotoAction serializes for the next screen.
     */
    ProfileGetDetailResponse profileGetDetailResponse;
    ProfileAdapter profileAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Last address list received; null or empty sends the "address" menu item to the edit screen
     * instead of the list.
     */
    AddressListResponse addressListResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        addObservers();
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        tvToolbarTitle.setText("Profile");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        Glide.with(activityContext).load(R.drawable.loading_icon).into(imgPicLoadingIcon);
        // White tint for the placeholder icon; setProfileData clears it when a real image URL is
        // loaded.
        imgProfile.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        cartBtn.setOnClickListener(this);
        // Must run after ButterKnife.bind, since it touches the bound layouts; for guests it also
        // hides the cart views.
        setProfileLayout();
        imgNavBack.setOnClickListener(this);
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        try {

            // A null saved home response or customer info throws here, and the catch then requests
            // a fresh store home response instead of showing a badge.
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            // A count of 0 hides the badge; a count of 3 shows "3", unless the app is in-store
            // only.
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText(customerInfo.getCartItemCount() + "");
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                }else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
        }
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PROFILE_ID);
    }

    /**
     * The loading dialog shown here is hidden in update() after the profile, or any other observer
     * notification, arrives.
     */
    private void getProfileData() {
        Utility.showORHideDialog(true, "" + getString(R.string.loadingprofile));
        APICallSingleton.getInstance(activityContext).makeProfileGetDetailRequest(activityContext);
    }

    private void addObservers() {
        ProfileGetDetailObserver.getSharedInstance().addObserver(this);
        AddressListObserver.getSharedInstance().addObserver(this);
        LogoutObserver.getSharedInstance().addObserver(this);
        RemoveUserObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        ProfileGetDetailObserver.getSharedInstance().deleteObserver(this);
        AddressListObserver.getSharedInstance().deleteObserver(this);
        LogoutObserver.getSharedInstance().deleteObserver(this);
        RemoveUserObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Chooses between the profile header and the sign-in prompt from the stored logged-in flag;
     * only the visible layout gets click listeners.
     */
    private void setProfileLayout() {
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            askSignInLayout.setVisibility(View.GONE);
            profileLayout.setVisibility(View.VISIBLE);
            imgProfileLogout.setOnClickListener(this);
            imgProfile.setOnClickListener(this);
            imgProfileEdit.setOnClickListener(this);
        } else {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            askSignInLayout.setOnClickListener(this);
            askSignInLayout.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.img_profile_logout:
                // Offline taps on logout are ignored without any message.
                if (!Utility.isNetworkAvailable(activityContext)) {
                    return;
                }
                // Overwrites the merchant account UID held by ForterSDK before the logout request
                // starts.
                ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID,"");
                // The result comes back through LogoutObserver, which moves to the intro screen in
                // update().
                logout();

                break;

            case R.id.img_profile_edit:
                gotoAction(ProfileEditActivity.class);
                break;

            case R.id.ask_signin_layout:
                gotoLoginScreen();
                break;
            default:

        }
    }

    /**
     * Sends the stored email, password and key to the Specs remove-user endpoint, then asks
     * APICallSingleton to remove the user from the app as well.
     */
    private void SpecsRemoveProfileRequest() {
        SpecsRemoveUserRequest specsRemoveUserRequest = new SpecsRemoveUserRequest();
        specsRemoveUserRequest.setEmail(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        specsRemoveUserRequest.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        specsRemoveUserRequest.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());
        SpecsAPIInterface apiService = SpecsRemoveUserAPIClient.getClient().create(SpecsAPIInterface.class);

        Call<SpecsRemoveUserResponse> call = apiService.specsRemoveUserRequest(specsRemoveUserRequest);
        call.enqueue(new Callback<SpecsRemoveUserResponse>() {
            @Override
            public void onResponse(Call<SpecsRemoveUserResponse> call, Response<SpecsRemoveUserResponse> response) {
                // Retrofit calls onResponse for any HTTP status, so the app-side removal request
                // starts even when the Specs call returned an error code.
                APICallSingleton.getInstance(activityContext).makeUserRemovalRequest(activityContext);


            }

            @Override
            public void onFailure(Call<SpecsRemoveUserResponse> call, Throwable t) {
                // On a network failure the call is cancelled and no app-side removal request is
                // made.
                call.cancel();
            }
        });
    }

    private void logout() {
        APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
    }

    /**
     * Observers are removed first so this screen ignores broadcasts while the next one is open;
     * onResume registers them again. The next screen gets the profile as Gson JSON under
     * "ProfileJson".
     */
    private void gotoAction(Class classTowhich) {
        deleteObservers();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String strProfileCallBack = gson.toJson(profileGetDetailResponse);
        bundle.putString("ProfileJson", strProfileCallBack);
        Utility.gotoActivity(activityContext, classTowhich, false, bundle);
    }

    /**
     * Removes the observers before finishing, so the shared observers stop calling into a closed
     * screen.
     */
    private void closeActivity() {
        deleteObservers();
        finish();
    }

    /**
     * Profile and address data are reloaded every time the screen comes back, and only for
     * signed-in users; guests trigger no requests.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addObservers();
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            getProfileData();
            APICallSingleton.getInstance(activityContext).makeAddressListRequest(activityContext);
        }
    }

    private void gotoLoginScreen() {
        deleteObservers();
        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());

    }

    /**
     * Titles are matched in lower case, so a menu title "Key Club" becomes "key club" and opens
     * KeyClubActivity; an unknown title leaves classTowhich null and nothing opens.
     */
    @Override
    public void onClickAtArrowIconButton(String title) {
        Class classTowhich = null;
        switch (title.toLowerCase()) {
            case "reward":
                classTowhich = RewardsActivity.class;
                break;
            case "loyaltycard":
                classTowhich = LoyalityCardActivity.class;
                break;
            case "abc access rewards":
                classTowhich = LoyaltyCardAbc.class;

                break;
            case "key club":
                classTowhich = KeyClubActivity.class;

                break;
            case "address":
                // With at least one saved address the list screen opens; with none, or before the
                // address response arrives, the edit screen opens.
                if (addressListResponse != null && addressListResponse.getListAddress() != null && addressListResponse.getListAddress().size() > 0) {
                    classTowhich = AddressActivity.class;

                } else {
                    classTowhich = AddressEditActivity.class;
                }
                break;
            case "paymentmethods":
                classTowhich = PaymentMethodActivity.class;
                break;
            case "remove profile":
                // This case has no break and runs into default; classTowhich stays null, so no
                // navigation happens and the observers stay registered for the removal chain.
                showDeleteDialogue();
            default:
        }
        if (classTowhich != null) {
            gotoAction(classTowhich);
        }

    }

    /**
     * The arguments give the dialog its message and profile icon but no LIST_POSITION, so it
     * reports position 0, which onProfileDelete does not use.
     */
    private void showDeleteDialogue() {
        FragmentManager fm = getSupportFragmentManager();
        // Removes any fragment still shown under the tag "fragment_edit_name" before adding the
        // confirm dialog.
        Fragment fragmentscan = fm.findFragmentByTag("fragment_edit_name");
        if (fragmentscan != null) {
            fm.beginTransaction().remove(fragmentscan).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString(DialogueDeleteprofile.DELETE_CONTENT, getString(R.string.do_you_want_to_delete_profile));
        bundle.putInt(DialogueDeleteprofile.IMAGE_DRAWABLE, R.drawable.menu_profile);
        DialogueDeleteprofile dialogueDeleteprofile = new DialogueDeleteprofile();
        dialogueDeleteprofile.setArguments(bundle);
        dialogueDeleteprofile.show(fm, "fragment_edit_ratng");

    }

    /**
     * Back goes through closeActivity so the observers are removed before finish().
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Each notification is handled on the UI thread, so views are updated there whichever thread
     * notified. The checks are separate ifs, so a notification is tested against every observer
     * type in turn.
     */
    @Override
    public void update(final Observable observer, final Object data) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                try {
                    // A finished removal shows a non-cancelable info dialog; its success callback,
                    // onProfileDeleteSuccess, then logs the user out.
                    if (observer instanceof RemoveUserObserver) {
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        String strMsg = "We respect your privacy and we have removed your profile from our system.";
                        bundle.putString("message_info", strMsg);
                        ProfileDeleteInfoDialogue profileDeleteInfoDialogue = new ProfileDeleteInfoDialogue();
                        profileDeleteInfoDialogue.setArguments(bundle);
                        profileDeleteInfoDialogue.setCancelable(false);

                        profileDeleteInfoDialogue.show(fm, "fragment_edit_ratng");
                    }
                    // The response is stored before the views are filled, so a later gotoAction
                    // passes this data on.
                    if (observer instanceof ProfileGetDetailObserver) {
                        if (data != null) {
                            profileGetDetailResponse = (ProfileGetDetailResponse) data;
                            setProfileData(profileGetDetailResponse);
                        }
                    }
                    // Any non-null logout result clears back to the intro screen.
                    if (observer instanceof LogoutObserver) {
                        if (data != null) {
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());

                        }

                    }
                    if (data instanceof ErrorObserver) {
                        Utility.showToast("HII", activityContext);
                    }
                    if (observer instanceof AddressListObserver) {
                        if (data != null) {
                            // Only stored here; it is read later when the "address" menu item is
                            // tapped.
                            addressListResponse = (AddressListResponse) data;
                        }
                    }

                    // Hides the loading dialog after every notification, and the catch does the
                    // same, so a failed cast or view update does not leave the dialog on screen.
                    Utility.showORHideDialog(false, "");
                } catch (Exception e) {
                    Utility.showORHideDialog(false, "");
                }
            }
        });
    }

    /**
     * Fills the header and the menu list from one profile response and copies the basic fields
     * into the locally stored home data.
     */
    private void setProfileData(ProfileGetDetailResponse profileGetDetailResponse) {
        String fristName = profileGetDetailResponse.getFirstName();
        String lastName = profileGetDetailResponse.getLastName();
        String emailId = profileGetDetailResponse.getEmailId();
        String contactNo = profileGetDetailResponse.getContactNo();
        profileGetDetailResponse.getDOB();
        String profileImage = profileGetDetailResponse.getProfileImage();
        // Only first name, last name, contact number and image are copied into the stored home
        // customer info; the email is not.
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setFirstName(profileGetDetailResponse.getFirstName());
        customerInfo.setLastName(profileGetDetailResponse.getLastName());
        customerInfo.setContactNo(profileGetDetailResponse.getContactNo());
        customerInfo.setProfileImage(profileGetDetailResponse.getProfileImage());
        RealmUitlity.updateProfileInfoInHome(customerInfo);
        // The name is shown only when a first name is present; "Ann" and "Lee" give "Ann Lee",
        // which is also sent as the page's name property.
        if (!TextUtils.isEmpty(fristName)) {
            tvProfileName.setText(fristName + " " + lastName);
            Utility.setBlueconicPropertyValue(ProfileActivity.this, AppConstants.BL_NAME_ID, tvProfileName.getText().toString());
        }
        tvProfileEmail.setText(emailId);

        // With an image URL, the loading icon is shown and the tint is cleared before Glide loads
        // the picture.
        if (!TextUtils.isEmpty(profileImage)) {
            imgPicLoadingIcon.setVisibility(View.VISIBLE);
            imgProfile.setColorFilter(null);
            Glide.with(activityContext).load(profileImage).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Both listener paths hide the loading icon and return false, so Glide
                            // still puts the loaded image or its failure result into imgProfile.
                            imgPicLoadingIcon.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable>
                                target, DataSource dataSource, boolean isFirstResource) {
                            imgPicLoadingIcon.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(imgProfile);
            // A URL containing "user" is tinted white again after the load starts.
            if (profileImage.contains("user")) {
                imgProfile.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            imgProfile.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        // The layout is made visible either way; the phone text is set only when a contact number
        // is present.
        if (!TextUtils.isEmpty(contactNo)) {
            parentLayout.setVisibility(View.VISIBLE);
            tvPhoneNo.setText(contactNo);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }
        // Sorts the response's own list in place by ascending sort number, so numbers 3, 1, 2 come
        // out as 1, 2, 3; gotoAction later serializes this same list.
        Collections.sort(profileGetDetailResponse.getListProfileMenu(), new Comparator<ListProfileMenu>() {
            @Override
            public int compare(ListProfileMenu obj1, ListProfileMenu obj2) {
                return obj1.getSortNumber() - obj2.getSortNumber();
            }


        });
        // Adds a "Remove Profile" item only when no title matches it ignoring case, and after the
        // sort, so the added item always comes last.
        boolean removeProfile = false;
        for (int i = 0; i < profileGetDetailResponse.getListProfileMenu().size(); i++) {
            if (profileGetDetailResponse.getListProfileMenu().get(i).getProfileMenuItemTitle().equalsIgnoreCase("Remove Profile")) {
                removeProfile = true;
            }
        }
        if (!removeProfile) {
            ListProfileMenu listProfileMenu = new ListProfileMenu();
            listProfileMenu.setProfileMenuItemTitle("Remove Profile");
            listProfileMenu.setProfileMenuItemId(9090);
            listProfileMenu.setProfileMenuItemIcon("");
            listProfileMenu.setProfileMenuItemTarget("Remove Profile");
            listProfileMenu.setProfileMenuItemTargetType("");
            Log.e("ProfileTag", "adding remove profile");
            profileGetDetailResponse.getListProfileMenu().add(listProfileMenu);
        }

        // A new adapter and layout manager are created for each profile response instead of
        // updating the old adapter.
        profileAdapter = new ProfileAdapter(activityContext, profileGetDetailResponse.getListProfileMenu(), this);
        layoutManager = new LinearLayoutManager(activityContext);
        profileRecyclerView.setLayoutManager(layoutManager);
        profileRecyclerView.setAdapter(profileAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observers are also removed here, covering an exit that skips closeActivity, gotoAction
        // and gotoLoginScreen.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void onProfileDelete(boolean issuccess, int position) {
        // The position argument is not used; only the success flag is checked.
        if (issuccess) {
            // Any login type other than "F" must re-enter the password in a non-cancelable dialog
            // first; for "F" the removal request starts at once behind the loading dialog.
            if (!SharedPrefencesSingleton.getInstance(activityContext).getLoginType().equalsIgnoreCase("F")) {
                FragmentManager fm = getSupportFragmentManager();
                RemoveProfilePwdEnterDialogue removeProfilePwdEnterDialogue = new RemoveProfilePwdEnterDialogue();
                Bundle bundle = new Bundle();
                removeProfilePwdEnterDialogue.setArguments(bundle);
                removeProfilePwdEnterDialogue.setCancelable(false);

                removeProfilePwdEnterDialogue.show(fm, "fragment_edit_ratng");
            } else {
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(this).makeUserRemovalRequest(this);

            }

        }
    }

    /**
     * Called by the info dialog after removal; the flag is not checked and logout always starts.
     */
    @Override
    public void onProfileDeleteSuccess(boolean issucess) {
        logout();
    }

    /**
     * Called once the password dialog reports a match; the removal request starts without checking
     * isMarched, and its result comes back through update().
     */
    @Override
    public void marchedPwdDeleteProfile(boolean isMarched) {
        Log.e("ProfileTag", "remove profile");
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
    }
}
