/*
 * Shows the signed-in user's profile: name, email, phone, photo and a menu list built from a
 * profile-detail response. When no user is logged in it shows a sign-in prompt instead. The
 * activity subscribes to shared observers for profile details, address list, logout, user removal
 * and errors. Requests go out through APICallSingleton on resume, and their results return to
 * update, which runs on the UI thread and fills the screen. Menu taps route by lower-cased title.
 * "remove profile" starts a chain: confirm dialog, then password dialog unless the login type is
 * "F", then a removal request whose result shows an info dialog that ends in logout.
 */
package com.galnevel.gemcity.Profile;

import android.content.Context;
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
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Address.AddressActivity;
import com.galnevel.gemcity.Address.AddressEditActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Loyality.KeyClubActivity;
import com.galnevel.gemcity.Loyality.LoyalityCardActivity;
import com.galnevel.gemcity.Loyality.LoyaltyCardAbc;
import com.galnevel.gemcity.Observers.AddressListObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.LogoutObserver;
import com.galnevel.gemcity.Observers.ProfileGetDetailObserver;
import com.galnevel.gemcity.Observers.RemoveUserObserver;
import com.galnevel.gemcity.Payment.PaymentMethodActivity;
import com.galnevel.gemcity.Pojo.Request.Specs.SpecsRemoveUserRequest;
import com.galnevel.gemcity.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.ListProfileMenu;
import com.galnevel.gemcity.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.gemcity.Pojo.Response.Specs.SpecsRemoveUserResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.gemcity.Rewards.RewardsActivity;
import com.galnevel.gemcity.ShoppingCart.ShoppingCartActivity;
import com.galnevel.gemcity.SpecsApiManager.SpecsAPIInterface;
import com.galnevel.gemcity.SpecsApiManager.SpecsRemoveUserAPIClient;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.shoreview.R;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the dialog listener interfaces because the dialogs find their callback by casting the
 * hosting activity. DialogueDeleteprofile, for example, casts getActivity() to
 * ProfileDeleteListner.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ProfileAdapter.ListAdapterListener, Observer, DialogueDeleteprofile.ProfileDeleteListner, ProfileDeleteInfoDialogue.ProfileDeleteSuceessListner, RemoveProfilePwdEnterDialogue.ProfileDeletePwdMatchedListner {

    Context activityContext;

    @BindView(R.id.img_profile)
    ImageView imgProfile;

    @BindView(R.id.img_profile_logout)
    ImageView imgProfileLogout;

    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_email)
    TextView tvProfileEmail;
    @BindView(R.id.img_profile_edit)
    ImageView imgProfileEdit;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.img_pic_loading_icon)
    ImageView imgPicLoadingIcon;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.profile_layout)
    RelativeLayout profileLayout;

    ProfileAdapter profileAdapter;
    /**
     * Latest profile response, stored by update. gotoAction forwards it as JSON, and it stays null
     * until the first response arrives.
     */
    ProfileGetDetailResponse profileGetDetailResponse;

    LinearLayoutManager layoutManager;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.phone_no_layout)
    RelativeLayout phoneNoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Registers with the shared observers before the views are bound.
        // java.util.Observable.addObserver skips an observer that is already registered, so the
        // repeat call in onResume does not cause duplicate notifications.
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
        // Tints the placeholder profile image white. setProfileData clears this tint when a real
        // photo URL is present.
        imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        cartBtn.setOnClickListener(this);
        // Chooses between the profile layout and the sign-in prompt based on the saved logged-in
        // flag. For a signed-out user it also hides the cart icon and count.
        setProfileLayout();
        imgNavBack.setOnClickListener(this);
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);

        // Cart badge worked example: a saved cart item count of 3 shows "3", visible unless
        // InStoreOnly is set. A count of 0 hides the badge.
        try
        {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                if (AppConstants.InStoreOnly) {
                    tvCartCount.setVisibility(View.GONE);
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        }catch (Exception e)
        {
            // If reading the saved store-home response or its customer info throws, the badge is
            // left untouched and a fresh store-home request is made instead.
            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
        }
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PROFILE_ID);
    }

    /**
     * Shows a loading dialog and requests profile details. The dialog is hidden at the end of
     * update, so whichever observer notification arrives first hides it.
     */
    private void getProfileData() {
        Utility.showORHideDialog(true, "" + getString(R.string.loadingprofile));
        APICallSingleton.getInstance(activityContext).makeProfileGetDetailRequest(activityContext);
    }

    /**
     * Method to add observers
     */
    private void addObservers() {
        ProfileGetDetailObserver.getSharedInstance().addObserver(this);
        AddressListObserver.getSharedInstance().addObserver(this);
        LogoutObserver.getSharedInstance().addObserver(this);
        RemoveUserObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Method to remove observers
     */
    private void deleteObservers() {
        ProfileGetDetailObserver.getSharedInstance().deleteObserver(this);
        AddressListObserver.getSharedInstance().deleteObserver(this);
        LogoutObserver.getSharedInstance().deleteObserver(this);
        RemoveUserObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * The logout, photo and edit listeners are attached only for a logged-in user. Those views sit
     * inside profileLayout, which is hidden otherwise.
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
            case R.id.img_profile_logout: {
                // Logout is attempted only with a network connection. Without one the tap does
                // nothing and shows no message.
                if (Utility.isNetworkAvailable(activityContext)) {
                    // The ForterSDK merchant account UID is reset before the logout request is
                    // sent.
                    ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, "");
                    logout();
                }
                break;
            }
            case R.id.img_nav_back: {
                closeActivity();
                break;
            }
            // The cart icon and the count badge both open the shopping cart.
            case R.id.img_cart:
            case R.id.tv_cart_count: {
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, false, new Bundle());
                break;
            }
            case R.id.ask_signin_layout: {
                gotoLoginScreen();
                break;
            }
            case R.id.img_profile_edit: {
                gotoAction(ProfileEditActivity.class);
                break;
            }
        }
    }


    /**
     * Builds a removal request from the saved email, password and key, and posts it
     * asynchronously. Any HTTP response, including an error status, leads to the app's own
     * user-removal request. A network failure only cancels the call.
     */
    private void SpecsRemoveProfileRequest() {
        SpecsRemoveUserRequest request = new SpecsRemoveUserRequest();
        request.setEmail(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        request.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        request.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());

        SpecsAPIInterface apiInterface = SpecsRemoveUserAPIClient.getClient().create(SpecsAPIInterface.class);
        Call<SpecsRemoveUserResponse> responseCall = apiInterface.specsRemoveUserRequest(request);
        responseCall.enqueue(new retrofit2.Callback<SpecsRemoveUserResponse>() {
            @Override
            public void onResponse(Call<SpecsRemoveUserResponse> call, Response<SpecsRemoveUserResponse> response) {
                APICallSingleton.getInstance(activityContext).makeUserRemovalRequest(activityContext);
            }

            @Override
            public void onFailure(Call<SpecsRemoveUserResponse> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Only sends the request. Completion arrives as a LogoutObserver notification with non-null
     * data, and update then opens the intro screen.
     */
    private void logout() {
        APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
    }

    /**
     * Observers are removed first so this backgrounded activity ignores broadcasts meant for the
     * next screen. onResume registers them again. The current profile is passed along as JSON
     * under "ProfileJson".
     */
    private void gotoAction(Class targetClass) {
        deleteObservers();
        Bundle bundle = new Bundle();
        bundle.putString("ProfileJson", new Gson().toJson(profileGetDetailResponse));
        Utility.gotoActivity(activityContext, targetClass, false, bundle);
    }

    /**
     * Shared by the back arrow and the system back button, so observers are always detached before
     * finish.
     */
    private void closeActivity() {
        deleteObservers();
        finish();
    }

    /**
     * Re-registers the observers removed when leaving for another screen. It then refreshes the
     * profile and address list on every resume, but only for a logged-in user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addObservers();
        if (!SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn())
            return;

        getProfileData();
        APICallSingleton.getInstance(activityContext).makeAddressListRequest(activityContext);
    }

    private void gotoLoginScreen() {
        deleteObservers();
        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
    }


    /**
     * Set only by AddressListObserver notifications. While it is null or empty, the Address menu
     * item opens the edit screen instead of the list.
     */
    AddressListResponse addressListResponse;

    @Override
    public void onClickAtArrowIconButton(String itemTitle) {

        Class targetClass = null;
        // Matching is on the lower-cased menu title, so "Remove Profile" from setProfileData
        // matches "remove profile". An unmatched title leaves targetClass null and nothing
        // happens.
        switch (itemTitle.toLowerCase()) {
            case "address": {
                // Example: an address list with one or more entries opens AddressActivity. A null
                // response, a null list or an empty list opens AddressEditActivity.
                if (addressListResponse != null && addressListResponse.getListAddress() != null && addressListResponse.getListAddress().size() > 0)
                    targetClass = AddressActivity.class;
                else
                    targetClass = AddressEditActivity.class;
                break;
            }
            case "paymentmethods": {
                targetClass = PaymentMethodActivity.class;
                break;
            }
            case "reward": {
                targetClass = RewardsActivity.class;
                break;
            }
            case "abc access rewards": {
                targetClass = LoyaltyCardAbc.class;
                break;
            }
            case "key club": {
                targetClass = KeyClubActivity.class;
                break;
            }
            case "loyaltycard":
                targetClass = LoyalityCardActivity.class;
                break;
            case "remove profile": {
                // Shows the confirmation dialog without navigating, because targetClass stays
                // null.
                showDeleteDialogue();
                break;
            }

        }

        if (targetClass != null)
            gotoAction(targetClass);
    }

    /**
     * Removes any fragment already tagged "fragment_edit_name", then shows the confirmation dialog
     * with the delete message and the profile drawable. No LIST_POSITION is passed, so
     * onProfileDelete receives position 0.
     */
    private void showDeleteDialogue() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag("fragment_edit_name");
        if (frag != null) {
            manager.beginTransaction().remove(frag).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString(DialogueDeleteprofile.DELETE_CONTENT, getString(R.string.do_you_want_to_delete_profile));
        bundle.putInt(DialogueDeleteprofile.IMAGE_DRAWABLE, R.drawable.menu_profile);
        DialogueDeleteprofile ddf = new DialogueDeleteprofile();
        ddf.setArguments(bundle);
        ddf.show(manager, "fragment_edit_ratng");
    }


    /**
     * Replaces the default back behaviour so that observers are detached before the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    public void update(final Observable observer, final Object data) {
        // Observers may notify from any thread. All UI work is therefore posted to the main
        // thread, and each check below runs independently for the same notification.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    // Any removal notification, whatever its data, shows a non-cancelable info
                    // dialog. Its success callback, onProfileDeleteSuccess, then logs the user
                    // out.
                    if (observer instanceof RemoveUserObserver) {

                        FragmentManager manager = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("message_info", "We respect your privacy and we have removed your profile from our system.");
                        ProfileDeleteInfoDialogue ddf = new ProfileDeleteInfoDialogue();
                        ddf.setArguments(bundle);
                        ddf.setCancelable(false);
                        ddf.show(manager, "fragment_edit_ratng");

                    }
                    if (observer instanceof ProfileGetDetailObserver && data != null) {
                        ProfileGetDetailResponse profileGetDetailResponse = (ProfileGetDetailResponse) data;
                        // Stored so that gotoAction can pass the same response to the next screen.
                        ProfileActivity.this.profileGetDetailResponse = profileGetDetailResponse;

                        setProfileData(profileGetDetailResponse);
                    }

                    // Logout finished, so the user is sent to the intro screen.
                    if (observer instanceof LogoutObserver && data != null) {

                        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                    }

                    if (data instanceof ErrorObserver) {
                        Utility.showToast("HII", activityContext);
                    }

                    if (observer instanceof AddressListObserver && data != null) {
                        addressListResponse = (AddressListResponse) data;
                    }

                    // Hides the loading dialog after every notification. The catch block does the
                    // same, so a failed cast or UI update does not leave the dialog showing.
                    Utility.showORHideDialog(false, "");
                }catch (Exception e)
                {
                    Utility.showORHideDialog(false, "");
                }
            }
        });
    }


    /**
     * Copies the response into the views and rebuilds the menu list. It must run on the UI thread,
     * which update ensures.
     */
    private void setProfileData(ProfileGetDetailResponse profileGetDetailResponse) {


        String firstname = profileGetDetailResponse.getFirstName();
        String lastname = profileGetDetailResponse.getLastName();
        String emailId = profileGetDetailResponse.getEmailId();
        String dob = profileGetDetailResponse.getDOB();

        // Pushes the name, contact number and image into the saved store-home data, so screens
        // reading that saved response see the updated profile.
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setFirstName(profileGetDetailResponse.getFirstName());
        customerInfo.setLastName(profileGetDetailResponse.getLastName());
        customerInfo.setContactNo(profileGetDetailResponse.getContactNo());
        customerInfo.setProfileImage(profileGetDetailResponse.getProfileImage());
        RealmUitlity.updateProfileInfoInHome(customerInfo);
        // The name line and its Blueconic property are updated only when a first name exists.
        // Otherwise the previous text stays.
        if (!TextUtils.isEmpty(firstname)) {
            tvProfileName.setText(firstname + " " + lastname);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvProfileName.getText().toString() );
        }

        tvProfileEmail.setText(emailId);

        if (!TextUtils.isEmpty(profileGetDetailResponse.getProfileImage())) {
            // The loading icon stays visible until Glide reports either success or failure.
            // Returning false from both callbacks lets Glide go on to set the image or its error
            // handling as usual.
            imgPicLoadingIcon.setVisibility(View.VISIBLE);
            imgProfile.setColorFilter(null);
            Glide.with(activityContext).load(profileGetDetailResponse.getProfileImage()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    imgPicLoadingIcon.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    imgPicLoadingIcon.setVisibility(View.GONE);
                    return false;
                }
            }).into(imgProfile);
            // An image URL containing "user" gets the white tint applied again.
            if (profileGetDetailResponse.getProfileImage().contains("user")) {
                imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }


        // tvPhoneNo is updated only for a non-empty contact number. The layout is made visible in
        // both branches.
        if (!TextUtils.isEmpty(profileGetDetailResponse.getContactNo())) {
            parentLayout.setVisibility(View.VISIBLE);
            tvPhoneNo.setText(profileGetDetailResponse.getContactNo());
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }



        // Sorts the menu ascending by sort number. For example, o1=5 and o2=2 gives 3, which is
        // positive, so the item numbered 2 comes first.
        Collections.sort(profileGetDetailResponse.getListProfileMenu(), new Comparator<ListProfileMenu>() {
            @Override
            public int compare(ListProfileMenu o1, ListProfileMenu o2) {
                return o1.getSortNumber() - o2.getSortNumber();
            }
        });

        // Adds a "Remove Profile" item when no title matches it, ignoring case. Because it is
        // appended after sorting, an added item always ends up last. The server list itself is
        // modified.
        boolean isRemoveProileExist = false;
        for (int i=0; i<profileGetDetailResponse.getListProfileMenu().size(); i++){
            if (profileGetDetailResponse.getListProfileMenu().get(i).getProfileMenuItemTitle().equalsIgnoreCase("Remove Profile")) {
                isRemoveProileExist = true;
            }
        }
        if (!isRemoveProileExist) {
            ListProfileMenu removeObject = new ListProfileMenu();
            removeObject.setProfileMenuItemTitle("Remove Profile");
            removeObject.setProfileMenuItemId(9090);
            removeObject.setProfileMenuItemIcon("");
            removeObject.setProfileMenuItemTarget("Remove Profile");
            removeObject.setProfileMenuItemTargetType("");
            Log.e("ProfileLog", "adding remove profile");
            profileGetDetailResponse.getListProfileMenu().add(removeObject);
        }
        // A fresh adapter is created for every profile response. Row taps come back through
        // onClickAtArrowIconButton on this activity.
        profileAdapter = new ProfileAdapter(activityContext, profileGetDetailResponse.getListProfileMenu(), this);
        layoutManager = new LinearLayoutManager(activityContext);
        profileRecyclerView.setLayoutManager(layoutManager);
        profileRecyclerView.setAdapter(profileAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the shared observer singletons, so they no longer hold a reference to the
        // destroyed activity.
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * Called by the confirmation dialog. For a login type other than "F", a non-cancelable
     * password dialog is shown and the removal continues in marchedPwdDeleteProfile. For "F", the
     * removal request is sent at once. Either way, the result arrives through RemoveUserObserver.
     */
    @Override
    public void onProfileDelete(boolean isDeleted, int position) {
        if (isDeleted) {
            if (!SharedPrefencesSingleton.getInstance(activityContext).getLoginType().equalsIgnoreCase("F")) {
                FragmentManager manager = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                RemoveProfilePwdEnterDialogue ddf = new RemoveProfilePwdEnterDialogue();
                ddf.setArguments(bundle);
                ddf.setCancelable(false);
                ddf.show(manager, "fragment_edit_ratng");
            } else {
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
            }
        }
    }

    /**
     * The isLogout flag is ignored. Any success callback logs the user out.
     */
    @Override
    public void onProfileDeleteSuccess(boolean isLogout) {

        logout();
    }

    /**
     * Reached from the password dialog. The boolean is not checked, and a loading dialog is shown
     * while the removal request runs.
     */
    @Override
    public void marchedPwdDeleteProfile(boolean isPasswordMarched) {
        Log.e("ProfileLog", "remove profile");
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
    }
}
