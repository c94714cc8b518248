/*
 * Profile screen: a logged-in user sees name, email, phone, photo and a sorted menu whose rows
 * open other screens, and anyone else sees a sign-in prompt. Data arrives asynchronously: the
 * activity registers with five shared Observable singletons, sends requests through
 * APICallSingleton, and update() applies each result on the UI thread. Profile removal runs as a
 * chain of dialog callbacks: confirmation, an optional password prompt, the removal request, an
 * info dialog, then logout. Observers are removed before navigating away or finishing and are
 * added again in onResume.
 */
package com.galnevel.cumming.Profile;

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
import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Address.AddressActivity;
import com.galnevel.cumming.Address.AddressEditActivity;
import com.galnevel.cumming.IntroScreen.IntroScreenActivity;
import com.galnevel.cumming.Loyality.KeyClubActivity;
import com.galnevel.cumming.Loyality.LoyalityCardActivity;
import com.galnevel.cumming.Loyality.LoyaltyCardAbc;
import com.galnevel.cumming.Observers.AddressListObserver;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.LogoutObserver;
import com.galnevel.cumming.Observers.ProfileGetDetailObserver;
import com.galnevel.cumming.Observers.RemoveUserObserver;
import com.galnevel.cumming.Payment.PaymentMethodActivity;
import com.galnevel.cumming.Pojo.Request.Specs.SpecsRemoveUserRequest;
import com.galnevel.cumming.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.cumming.Pojo.Response.Profile.ListProfileMenu;
import com.galnevel.cumming.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.cumming.Pojo.Response.Specs.SpecsRemoveUserResponse;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.cumming.Rewards.RewardsActivity;
import com.galnevel.cumming.ShoppingCart.ShoppingCartActivity;
import com.galnevel.cumming.SpecsApiManager.SpecsAPIInterface;
import com.galnevel.cumming.SpecsApiManager.SpecsRemoveUserAPIClient;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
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
 * @description All Profiles Related Data will be shown here
 */

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ProfileAdapter.ListAdapterListener, Observer, DialogueDeleteprofile.ProfileDeleteListner, ProfileDeleteInfoDialogue.ProfileDeleteSuceessListner, RemoveProfilePwdEnterDialogue.ProfileDeletePwdMatchedListner {

    // Common Stuff //
    Context activityContext;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.img_pic_loading_icon)
    ImageView imgPicLoadingIcon;
    @BindView(R.id.img_profile_logout)
    ImageView imgProfileLogout;
    @BindView(R.id.img_profile_edit)
    ImageView imgProfileEdit;
    @BindView(R.id.profile_layout)
    RelativeLayout profileLayout;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_email)
    TextView tvProfileEmail;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.phone_no_layout)
    RelativeLayout phoneNoLayout;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    // Creating Data //
    ProfileGetDetailResponse profileGetDetailResponse;

    // Recycler View Data //
    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;
    /**
     * Recreated on every profile response; see setProfileData.
     */
    ProfileAdapter profileAdapter;
    LinearLayoutManager layoutManager;

    // Address List Response  //
    AddressListResponse addressListResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Registration happens again in onResume, which also runs right after onCreate.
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
        // InStoreOnly hides the cart icon and badge whether or not the user is logged in.
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        Glide.with(activityContext).load(R.drawable.loading_icon).into(imgPicLoadingIcon);
        // The placeholder is tinted white; setProfileData clears this filter before loading a
        // remote photo.
        imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        cartBtn.setOnClickListener(this);
        // Chooses between the profile block and the sign-in prompt; the data requests themselves
        // start in onResume.
        setProfileLayout();
        imgNavBack.setOnClickListener(this);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        // The cart badge comes from the home response saved in Realm; if reading it throws, for
        // example when nothing is saved, a fresh home request is sent instead.
        try {
            CustomerInfo home = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            int cartItemCount = home.getCartItemCount();
            // A count of 0 hides the badge; any other count, e.g. 3, shows "3" unless InStoreOnly
            // is set.
            if (cartItemCount != 0) {
                tvCartCount.setText("" + cartItemCount);
                if (AppConstants.InStoreOnly)
                    tvCartCount.setVisibility(View.GONE);
                else
                    tvCartCount.setVisibility(View.VISIBLE);
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
        }
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PROFILE_ID);
    }

    /**
     * @description For Getting Profile Data
     */
    private void getProfileData() {
        // The loading dialog opened here is closed in update(), which hides it after every
        // observer notification.
        Utility.showORHideDialog(true, "" + getString(R.string.loadingprofile));
        APICallSingleton.getInstance(activityContext).makeProfileGetDetailRequest(activityContext);
    }

    /**
     * @description Adding observers
     */
    private void addObservers() {
        ProfileGetDetailObserver.getSharedInstance().addObserver(this);
        AddressListObserver.getSharedInstance().addObserver(this);
        LogoutObserver.getSharedInstance().addObserver(this);
        RemoveUserObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

    }

    /**
     * @description deleting Observers
     */
    private void deleteObservers() {
        // Must mirror addObservers; an observer left registered would keep calling update() on
        // this activity after it is gone.
        ProfileGetDetailObserver.getSharedInstance().deleteObserver(this);
        AddressListObserver.getSharedInstance().deleteObserver(this);
        LogoutObserver.getSharedInstance().deleteObserver(this);
        RemoveUserObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);


    }

    /**
     * @description Hiding & Showing Profile Layout & SignIn Layout
     */
    private void setProfileLayout() {
        SharedPrefencesSingleton sp = SharedPrefencesSingleton.getInstance(activityContext);
        // When logged out, the profile click handlers are never attached, and the cart is hidden
        // even outside InStoreOnly mode.
        if (sp.getUserLoggedIn()) {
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

    /**
     * @description For click events
     */
    @Override
    public void onClick(View v) {
        // Ids not listed here, such as img_profile, which setProfileLayout registers, fall through
        // without any action.
        switch (v.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Bundle cartBundle = new Bundle();
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, false, cartBundle);
                break;

            case R.id.ask_signin_layout:
                gotoLoginScreen();
                break;
            case R.id.img_profile_logout:
                // Logout is skipped silently when there is no network.
                if (!Utility.isNetworkAvailable(activityContext)) {
                    return;
                }
                ForterSDK forterSDK = ForterSDK.getInstance();
                // The SDK's merchant account id is overwritten before the logout request is sent.
                forterSDK.setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, "");
                logout();
                break;
            case R.id.img_profile_edit:
                gotoAction(ProfileEditActivity.class);
                break;

        }
    }

    /**
     * Sends the stored email, password and key to the remove-user service. Any response, including
     * an error status, leads to the app's own user removal request; on a network failure the call
     * is cancelled and nothing else happens.
     */
    private void SpecsRemoveProfileRequest() {
        SpecsRemoveUserRequest request = new SpecsRemoveUserRequest();
        SharedPrefencesSingleton sp = SharedPrefencesSingleton.getInstance(activityContext);
        request.setEmail(sp.getEmailId());
        request.setPassword(sp.getPassword());
        request.setApiKey(sp.getSpecsKey());
        SpecsRemoveUserAPIClient.getClient().create(SpecsAPIInterface.class).specsRemoveUserRequest(request).enqueue(new Callback<SpecsRemoveUserResponse>() {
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
     * @description Logout Action will return user to Intro Screen
     */
    private void logout() {
        // The result comes back through LogoutObserver, and update() answers it by opening
        // IntroScreenActivity.
        APICallSingleton.getInstance(activityContext).makeLogout(activityContext);

    }

    /**
     * @description Navigation
     */
    private void gotoAction(Class targetClass) {
        // Observers are dropped before leaving; onResume adds them back when this screen returns.
        deleteObservers();
        Bundle b = new Bundle();
        // The next screen receives the last loaded profile as JSON under "ProfileJson"; if none
        // has arrived yet, the field is null and Gson writes the text null.
        b.putString("ProfileJson", new Gson().toJson(profileGetDetailResponse));
        Utility.gotoActivity(activityContext, targetClass, false, b);
    }

    /**
     * @description Closing Screen
     */
    private void closeActivity() {
        // Observers are removed before finishing so that no later API result reaches this
        // activity.
        deleteObservers();
        finish();
    }


    /**
     * @description Lifecycle
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads both the profile and the address list, so edits made on screens
        // opened from here show up on return.
        addObservers();
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            getProfileData();
            APICallSingleton.getInstance(activityContext).makeAddressListRequest(activityContext);
        }
    }

    /**
     * @description direct user to Intro Screen
     */
    private void gotoLoginScreen() {
        deleteObservers();
        Bundle bundle = new Bundle();
        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, bundle);
    }


    /**
     * @param title When an action type required from user
     * @description based on action type,directing user to respected screen
     */
    @Override
    public void onClickAtArrowIconButton(String title) {
        // Titles are lowercased before matching, so "Key Club" and "KEY CLUB" both pick the key
        // club screen; an unknown title leaves nextClass null and nothing happens.
        Class nextClass = null;
        switch (title.toLowerCase()) {
            case "loyaltycard":
                nextClass = LoyalityCardActivity.class;
                break;
            case "key club":
                nextClass = KeyClubActivity.class;
                break;
            case "address":
                // The address list screen opens only when the last loaded list has at least one
                // entry. A null response, a null list or an empty list opens the editor instead,
                // which also covers a tap made before the address request has answered.
                if (addressListResponse != null && addressListResponse.getListAddress() != null && addressListResponse.getListAddress().size() > 0) {
                    nextClass = AddressActivity.class;
                } else {
                    nextClass = AddressEditActivity.class;
                }
                break;
            case "paymentmethods":
                nextClass = PaymentMethodActivity.class;
                break;
            case "reward":
                nextClass = RewardsActivity.class;
                break;
            case "abc access rewards":
                nextClass = LoyaltyCardAbc.class;
                break;
            case "remove profile":
                // No break is needed because this is the last case; nextClass stays null, so no
                // navigation follows the dialog.
                showDeleteDialogue();
        }
        if (nextClass != null)
            gotoAction(nextClass);

    }

    /**
     * @description Opening Dialogue to delete profile
     */
    private void showDeleteDialogue() {
        String message = getResources().getString(R.string.do_you_want_to_delete_profile);
        int drawableID = R.drawable.menu_profile;
        FragmentManager fm = getSupportFragmentManager();
        // Any fragment still registered under "fragment_edit_name" is removed before the new
        // dialog is shown.
        Fragment previousFrag = fm.findFragmentByTag("fragment_edit_name");
        if (previousFrag != null) {
            fm.beginTransaction().remove(previousFrag).commit();
        }

        Bundle bundle = new Bundle();
        // Message and icon fill the dialog's text and image; no LIST_POSITION is passed, so the
        // confirmation reports position 0 to onProfileDelete.
        bundle.putString(DialogueDeleteprofile.DELETE_CONTENT, message);
        bundle.putInt(DialogueDeleteprofile.IMAGE_DRAWABLE, drawableID);

        DialogueDeleteprofile deleteprofile = new DialogueDeleteprofile();
        deleteprofile.setArguments(bundle);
        deleteprofile.show(fm, "fragment_edit_ratng");
    }

    /**
     * @description Actions to do on Back Press
     */
    @Override
    public void onBackPressed() {
        // Back goes through closeActivity, so observers are removed just as with the toolbar
        // arrow.
        closeActivity();
    }

    /**
     * @description Updating data got from API Calls
     */
    @Override
    public void update(final Observable o, final Object arg) {
        // All handling is posted to the UI thread because it touches views and fragments.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A removal notification is acted on whatever arg holds; this activity's
                    // onProfileDeleteSuccess, the info dialog's listener method, then logs the
                    // user out.
                    if (o instanceof RemoveUserObserver) {
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("message_info", "We respect your privacy and we have removed your profile from our system.");

                        ProfileDeleteInfoDialogue deleteprofile = new ProfileDeleteInfoDialogue();
                        deleteprofile.setArguments(bundle);
                        deleteprofile.setCancelable(false);
                        deleteprofile.show(fm, "fragment_edit_ratng");
                    }
                    // The response is kept so that gotoAction can pass it on as JSON, and then the
                    // screen is redrawn.
                    if (o instanceof ProfileGetDetailObserver && arg != null) {
                        profileGetDetailResponse = (ProfileGetDetailResponse) arg;
                        setProfileData(profileGetDetailResponse);
                    }
                    if (o instanceof LogoutObserver && arg != null) {
                        Bundle bundle = new Bundle();
                        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, bundle);
                    }
                    if (arg instanceof ErrorObserver) {
                        Utility.showToast("HII", activityContext);
                    }
                    // A null arg keeps the previous address list instead of clearing it.
                    if (o instanceof AddressListObserver) {
                        if (arg != null) {
                            addressListResponse = (AddressListResponse) arg;
                        }
                    }

                    // The loading dialog is hidden after every notification, and also in the catch
                    // block, so a failed cast or a null field does not leave it on screen.
                    Utility.showORHideDialog(false, "");
                } catch (Exception ex) {
                    Utility.showORHideDialog(false, "");
                }
            }
        });
    }

    /**
     * @param profileGetDetailResponse Profile Data from API
     * @description Based on the data from API, Profile screen will be set up
     */
    private void setProfileData(ProfileGetDetailResponse profileGetDetailResponse) {

        String firstName = profileGetDetailResponse.getFirstName();
        String lastName = profileGetDetailResponse.getLastName();
        String emailId = profileGetDetailResponse.getEmailId();
        profileGetDetailResponse.getDOB();

        // Name, contact number and image are handed to updateProfileInfoInHome; email and date of
        // birth are not.
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setFirstName(profileGetDetailResponse.getFirstName());
        customerInfo.setLastName(profileGetDetailResponse.getLastName());
        customerInfo.setContactNo(profileGetDetailResponse.getContactNo());
        customerInfo.setProfileImage(profileGetDetailResponse.getProfileImage());
        RealmUitlity.updateProfileInfoInHome(customerInfo);

        // The name is set only when the first name is non-empty; otherwise the view keeps its
        // previous text.
        if (!TextUtils.isEmpty(firstName)) {
            tvProfileName.setText(firstName + " " + lastName);

            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvProfileName.getText().toString());
        }
        tvProfileEmail.setText(emailId);
        // For a remote photo the white tint is removed and the spinner shown. Both listener
        // methods hide the spinner and return false, so Glide still sets the loaded drawable or
        // its failure result on the view.
        if (!TextUtils.isEmpty(profileGetDetailResponse.getProfileImage())) {
            imgPicLoadingIcon.setVisibility(View.VISIBLE);
            imgProfile.setColorFilter(null);
            Glide.with(activityContext)
                    .load(profileGetDetailResponse.getProfileImage()).listener(new RequestListener<Drawable>() {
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

            // URLs containing "user" get the white tint back after loading starts, just as the
            // branch with no image URL does.
            if (profileGetDetailResponse.getProfileImage().contains("user"))
                imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else
                imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);

        // A phone number, when present, is written into tvPhoneNo; otherwise that view keeps its
        // previous text.
        if (!TextUtils.isEmpty(profileGetDetailResponse.getContactNo())) {
            parentLayout.setVisibility(View.VISIBLE);
            tvPhoneNo.setText(profileGetDetailResponse.getContactNo());
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }
        // Menu rows are sorted in place in ascending sort number, e.g. numbers 3, 1, 2 become 1,
        // 2, 3.
        Collections.sort(profileGetDetailResponse.getListProfileMenu(), new Comparator<ListProfileMenu>() {
            public int compare(ListProfileMenu listProfileMenu1, ListProfileMenu listProfileMenu2) {
                return listProfileMenu1.getSortNumber() - listProfileMenu2.getSortNumber();
            }
        });

        // The match ignores case, so a server row titled "remove profile" counts and no extra row
        // is added.
        boolean isContainDeletep = false;
        for (int i = 0; i < profileGetDetailResponse.getListProfileMenu().size(); i++) {
            if (profileGetDetailResponse.getListProfileMenu().get(i).getProfileMenuItemTitle().equalsIgnoreCase("Remove Profile")) {
                isContainDeletep = true;
            }
        }
        // Make sure the menu always offers a way to remove the profile
        if (!isContainDeletep) {
            // Appended after sorting, so the added row is always last; its title lowercases to
            // "remove profile", the case onClickAtArrowIconButton uses to open the delete dialog.
            ListProfileMenu listProfileMenu = new ListProfileMenu();
            listProfileMenu.setProfileMenuItemTitle("Remove Profile");
            listProfileMenu.setProfileMenuItemId(9090);
            listProfileMenu.setProfileMenuItemIcon("");
            listProfileMenu.setProfileMenuItemTarget("Remove Profile");
            listProfileMenu.setProfileMenuItemTargetType("");
            Log.e("ProfileLog", "adding remove profile");
            profileGetDetailResponse.getListProfileMenu().add(listProfileMenu);
        }
        // A new adapter and layout manager replace the previous ones on every profile response.
        profileAdapter = new ProfileAdapter(activityContext, profileGetDetailResponse.getListProfileMenu(), this);
        layoutManager = new LinearLayoutManager(activityContext);
        profileRecyclerView.setLayoutManager(layoutManager);
        profileRecyclerView.setAdapter(profileAdapter);
    }

    /**
     * @description Destroying screen
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observers are removed again here for the case where the activity ends without going
        // through closeActivity or gotoAction.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void onProfileDelete(boolean success, int position) {
        // The confirmation dialog always sends true, and position is not used here. A login type
        // of "F", in any case, skips the password prompt and sends the removal request at once;
        // any other type opens a non-cancelable password dialog, and marchedPwdDeleteProfile below
        // sends the same request.
        if (success) {
            if (!SharedPrefencesSingleton.getInstance(activityContext).getLoginType().equalsIgnoreCase("F")) {
                FragmentManager fm = getSupportFragmentManager();
                RemoveProfilePwdEnterDialogue deleteprofile = new RemoveProfilePwdEnterDialogue();
                Bundle bundle = new Bundle();
                deleteprofile.setArguments(bundle);
                deleteprofile.setCancelable(false);
                deleteprofile.show(fm, "fragment_edit_ratng");
            } else {
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
            }
        }
    }

    @Override
    public void onProfileDeleteSuccess(boolean success) {
        // Runs after the removal info dialog; the logout result then reaches update() through
        // LogoutObserver, which opens the intro screen.
        logout();
    }

    @Override
    public void marchedPwdDeleteProfile(boolean success) {
        // The success flag is not checked: reaching this callback always shows the loading dialog
        // and sends the removal request, which is answered through RemoveUserObserver.
        Log.e("ProfileLog", "remove profile");
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
    }


}
