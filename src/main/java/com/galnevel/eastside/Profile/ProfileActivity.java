/*
 * Shows the signed-in user's profile header and a menu of profile actions, or a sign-in prompt
 * when logged out, and drives the logout and profile-removal flows. Data arrives asynchronously:
 * requests are fired through APICallSingleton, and results come back through shared
 * java.util.Observable singletons into update, which stores them and redraws on the UI thread.
 * Removal chains callbacks: the menu opens DialogueDeleteprofile, onProfileDelete may ask for a
 * password, a removal request follows, RemoveUserObserver shows an info dialog, and its success
 * callback logs out. LogoutObserver then sends the user to the intro screen. Observers are
 * detached before leaving the screen and reattached in onResume.
 */
package com.galnevel.eastside.Profile;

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
import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Address.AddressActivity;
import com.galnevel.eastside.Address.AddressEditActivity;
import com.galnevel.eastside.IntroScreen.IntroScreenActivity;
import com.galnevel.eastside.Loyality.KeyClubActivity;
import com.galnevel.eastside.Loyality.LoyalityCardActivity;
import com.galnevel.eastside.Loyality.LoyaltyCardAbc;
import com.galnevel.eastside.Observers.AddressListObserver;
import com.galnevel.eastside.Observers.ErrorObserver;
import com.galnevel.eastside.Observers.LogoutObserver;
import com.galnevel.eastside.Observers.ProfileGetDetailObserver;
import com.galnevel.eastside.Observers.RemoveUserObserver;
import com.galnevel.eastside.Payment.PaymentMethodActivity;
import com.galnevel.eastside.Pojo.Request.Specs.SpecsRemoveUserRequest;
import com.galnevel.eastside.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.eastside.Pojo.Response.Profile.ListProfileMenu;
import com.galnevel.eastside.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.eastside.Pojo.Response.Specs.SpecsRemoveUserResponse;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.eastside.Rewards.RewardsActivity;
import com.galnevel.eastside.ShoppingCart.ShoppingCartActivity;
import com.galnevel.eastside.SpecsApiManager.SpecsAPIInterface;
import com.galnevel.eastside.SpecsApiManager.SpecsRemoveUserAPIClient;
import com.galnevel.eastside.Utility.AppConstants;
import com.galnevel.eastside.Utility.SharedPrefencesSingleton;
import com.galnevel.eastside.Utility.Utility;
import com.galnevel.eastside.realmDb.RealmUitlity;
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
 * DialogueDeleteprofile reaches this activity by casting getActivity() to its listener, so that
 * dialog relies on this interface list.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ProfileAdapter.ListAdapterListener, Observer, DialogueDeleteprofile.ProfileDeleteListner, ProfileDeleteInfoDialogue.ProfileDeleteSuceessListner, RemoveProfilePwdEnterDialogue.ProfileDeletePwdMatchedListner {
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_email)
    TextView tvProfileEmail;
    @BindView(R.id.img_profile_edit)
    ImageView imgProfileEdit;
    @BindView(R.id.img_profile_logout)
    ImageView imgProfileLogout;
    @BindView(R.id.phone_no_layout)
    RelativeLayout phoneNoLayout;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;
    @BindView(R.id.img_pic_loading_icon)
    ImageView imgPicLoadingIcon;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.profile_layout)
    RelativeLayout profileLayout;

    LinearLayoutManager layoutManager;

    ProfileAdapter profileAdapter;
    /**
     * Both responses stay null until their observer delivers data; gotoAction serializes the
     * profile, and the address menu entry branches on the address list.
     */
    ProfileGetDetailResponse profileGetDetailResponse;
    AddressListResponse addressListResponse;
    Context activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Registering here and again in onResume does no harm, because java.util.Observable
        // ignores an observer it already holds.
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
        // The default avatar is tinted white; setProfileData clears this filter when a profile
        // image URL arrives.
        imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        cartBtn.setOnClickListener(this);
        // This call must come after ButterKnife.bind, because it touches bound views to choose
        // between the sign-in prompt and the profile panel.
        setProfileLayout();

        imgNavBack.setOnClickListener(this);
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        // The cart badge comes from the cached store-home response and is hidden for a count of 0.
        // Any exception while reading it triggers a fresh store-home request instead.
        try {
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

        } catch (Exception e) {
            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);

        }
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PROFILE_ID);
    }

    /**
     * This shows the loading dialog; update hides it after any observer notification, not only the
     * profile one.
     */
    private void getProfileData() {
        Utility.showORHideDialog(true, "" + getString(R.string.loadingprofile));

        APICallSingleton.getInstance(activityContext).makeProfileGetDetailRequest(activityContext);
    }

    /**
     * Each subscription must be undone by deleteObservers, since the shared observables keep a
     * reference to this activity until then.
     */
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

    private void setProfileLayout() {
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            askSignInLayout.setVisibility(View.GONE);
            profileLayout.setVisibility(View.VISIBLE);
            imgProfileLogout.setOnClickListener(this);
            imgProfile.setOnClickListener(this);
            imgProfileEdit.setOnClickListener(this);
        } else {
            // Logged-out users lose the cart button and badge regardless of InStoreOnly.
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            askSignInLayout.setOnClickListener(this);
            askSignInLayout.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.tv_cart_count:
            case R.id.img_cart:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.img_profile_edit:
                gotoAction(ProfileEditActivity.class);
                break;
            case R.id.ask_signin_layout:
                gotoLoginScreen();
                break;
            case R.id.img_profile_logout:
                // When offline, logout is skipped silently and no message is shown.
                if (!Utility.isNetworkAvailable(activityContext)) {
                    return;
                }
                ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, "");
                logout();
                break;
        }
    }


    /**
     * Sends the stored email, password and API key to the remote removal service.
     */
    private void SpecsRemoveProfileRequest() {
        SpecsRemoveUserRequest specsRemoveUserRequest;
        specsRemoveUserRequest = new SpecsRemoveUserRequest();
        specsRemoveUserRequest.setEmail(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        specsRemoveUserRequest.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        specsRemoveUserRequest.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());

        SpecsAPIInterface specsAPIInterface = SpecsRemoveUserAPIClient.getClient().create(SpecsAPIInterface.class);
        Call<SpecsRemoveUserResponse> call = specsAPIInterface.specsRemoveUserRequest(specsRemoveUserRequest);
        call.enqueue(new Callback<SpecsRemoveUserResponse>() {
            @Override
            public void onResponse(Call<SpecsRemoveUserResponse> call, Response<SpecsRemoveUserResponse> response) {


                // This runs for any HTTP response, successful or not, and chains the app's own
                // user-removal request, whose result arrives through RemoveUserObserver.
                APICallSingleton.getInstance(activityContext).makeUserRemovalRequest(activityContext);


            }
            @Override
            public void onFailure(Call<SpecsRemoveUserResponse> call, Throwable t) {
                // A network failure only cancels the call; no removal request or message follows.
                call.cancel();
            }
        });
    }

    private void logout() {
        APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
    }

    /**
     * Observers are detached so notifications do not redraw a hidden screen; onResume reattaches
     * them on return.
     */
    private void gotoAction(Class className) {
        deleteObservers();
        Bundle b = new Bundle();

        // If no profile detail has arrived yet, Gson serializes the null field as the string null.
        b.putString("ProfileJson", new Gson().toJson(profileGetDetailResponse));
        Utility.gotoActivity(activityContext, className, false, b);

    }

    /**
     * Observers are detached before finishing so the shared observables drop this activity.
     */
    private void closeActivity() {
        deleteObservers();
        this.finish();
    }

    /**
     * The profile and address list are refetched each time the screen becomes visible, but only
     * when logged in; results come back later through update.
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
        Bundle b = new Bundle();
        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, b);
    }

    /**
     * Lowercases the title and maps it to a destination; unknown titles do nothing. For example,
     * "Address" becomes "address".
     */
    @Override
    public void onClickAtArrowIconButton(String activityTitle) {
        Class classObj = null;

        switch (activityTitle.toLowerCase()) {
            case "loyaltycard":
                classObj = LoyalityCardActivity.class;
                break;
            case "paymentmethods":
                classObj = PaymentMethodActivity.class;
                break;
            case "reward":
                classObj = RewardsActivity.class;
                break;
            case "key club":
                classObj = KeyClubActivity.class;
                break;
            case "abc access rewards":
                classObj = LoyaltyCardAbc.class;
                break;
            // With at least one saved address this opens AddressActivity; a null response, a null
            // list or an empty list opens AddressEditActivity instead.
            case "address":
                if (addressListResponse != null && addressListResponse.getListAddress() != null && addressListResponse.getListAddress().size() > 0) {
                    classObj = AddressActivity.class;
                } else {
                    classObj = AddressEditActivity.class;
                }
                break;
            // classObj stays null here, so only the confirmation dialog opens and no activity is
            // started.
            case "remove profile":
                showDeleteDialogue();
                break;

        }
        if (classObj != null) {
            gotoAction(classObj);
        }
    }

    /**
     * Removes any fragment tagged fragment_edit_name, then shows the delete confirmation with the
     * profile icon.
     */
    private void showDeleteDialogue() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment prev = fragmentManager.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commit();
        }

        Bundle bundle = new Bundle();
        // No LIST_POSITION is put in the bundle, so onProfileDelete receives position 0.
        bundle.putString(DialogueDeleteprofile.DELETE_CONTENT, getString(R.string.do_you_want_to_delete_profile));
        bundle.putInt(DialogueDeleteprofile.IMAGE_DRAWABLE, R.drawable.menu_profile);
        DialogueDeleteprofile dialogueDeleteprofile = new DialogueDeleteprofile();
        dialogueDeleteprofile.setArguments(bundle);
        dialogueDeleteprofile.show(fragmentManager, "fragment_edit_ratng");

    }

    /**
     * Back goes through closeActivity so observers are detached before finishing.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }
    /**
     * Notifications may come from any thread, so all handling runs on the UI thread. Each branch
     * checks its source, and null data is not applied. The loading dialog is hidden after every
     * notification, and any exception is swallowed after hiding it.
     */
    @Override
    public void update(final Observable observer, final Object data) {
        runOnUiThread(new Runnable() {
            public void run() {
                try {

                    // Removal succeeded: a non-cancelable info dialog is shown, and its success
                    // callback, onProfileDeleteSuccess, starts logout.
                    if (observer instanceof RemoveUserObserver) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Bundle bundle = new Bundle();

                        bundle.putString("message_info", "We respect your privacy and we have removed your profile from our system.");
                        ProfileDeleteInfoDialogue profileDeleteInfoDialogue = new ProfileDeleteInfoDialogue();
                        profileDeleteInfoDialogue.setArguments(bundle);
                        profileDeleteInfoDialogue.setCancelable(false);
                        profileDeleteInfoDialogue.show(fragmentManager, "fragment_edit_ratng");

                    }
                    // The stored response is reused by gotoAction when opening the edit screen.
                    if (observer instanceof ProfileGetDetailObserver) {
                        if (data != null) {
                            profileGetDetailResponse = (ProfileGetDetailResponse) data;
                            setProfileData(profileGetDetailResponse);
                        }
                    }
                    // A non-null logout result sends the user to the intro screen.
                    if (observer instanceof LogoutObserver) {
                        if (data != null) {
                            Bundle b = new Bundle();
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, b);
                        }
                    }
                    if (data instanceof ErrorObserver) {
                        Utility.showToast("HII", activityContext);
                    }
                    // This is stored only for the address menu choice; nothing is redrawn here.
                    if (observer instanceof AddressListObserver) {
                        if (data != null) {
                            addressListResponse = (AddressListResponse) data;
                        }
                    }
                    Utility.showORHideDialog(false, "");
                } catch (Exception e) {
                    Utility.showORHideDialog(false, "");
                }
            }
        });
    }

    /**
     * Copies the name, contact number and image into the cached home data, then fills the header,
     * tints the avatar, sorts the menu and rebuilds the list.
     */
    private void setProfileData(ProfileGetDetailResponse profileGetDetailResponse) {
        String name = profileGetDetailResponse.getFirstName(), lName = profileGetDetailResponse.getLastName(),
                email = profileGetDetailResponse.getEmailId(), dob = profileGetDetailResponse.getDOB();
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setFirstName(profileGetDetailResponse.getFirstName());
        customerInfo.setLastName(profileGetDetailResponse.getLastName());
        customerInfo.setContactNo(profileGetDetailResponse.getContactNo());
        customerInfo.setProfileImage(profileGetDetailResponse.getProfileImage());
        RealmUitlity.updateProfileInfoInHome(customerInfo);
        // The name shows only when the first name is non-empty; the last name is appended after a
        // space, so Ann and Lee give "Ann Lee".
        if (!TextUtils.isEmpty(name)) {
            tvProfileName.setText(name + " " + lName);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvProfileName.getText().toString());
        }
        tvProfileEmail.setText(email);
        // While a remote image loads, the loading icon is visible. Both listener callbacks hide it
        // and return false, so Glide still applies the result or error itself.
        if (!TextUtils.isEmpty(profileGetDetailResponse.getProfileImage())) {
            imgPicLoadingIcon.setVisibility(View.VISIBLE);
            imgProfile.setColorFilter(null);
            Glide.with(activityContext)
                    .load(profileGetDetailResponse.getProfileImage())
                    .listener(new RequestListener<Drawable>() {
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
                    })
                    .into(imgProfile);
            // URLs containing "user" get the same white tint as the default avatar.
            if (profileGetDetailResponse.getProfileImage().contains("user")) {
                imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }

        } else {
            imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        if (!TextUtils.isEmpty(profileGetDetailResponse.getContactNo())) {
            parentLayout.setVisibility(View.VISIBLE);
            tvPhoneNo.setText(profileGetDetailResponse.getContactNo());
        } else {
            // not to hide layout, always showing layout
            parentLayout.setVisibility(View.VISIBLE);
        }

        // Sorts the response's own list in place by ascending sort number, so 3, 1, 2 becomes 1,
        // 2, 3. The stored response and the JSON passed by gotoAction therefore carry the sorted
        // order.
        Collections.sort(profileGetDetailResponse.getListProfileMenu(), new Comparator<ListProfileMenu>() {
            @Override
            public int compare(ListProfileMenu o1, ListProfileMenu o2) {
                return o1.getSortNumber() - o2.getSortNumber();
            }
        });


        // A Remove Profile entry is appended only when no title matches it ignoring case. Because
        // it is added after sorting, it always lands last.
        boolean isMenuAvailable = false;
        for (int i = 0; i < profileGetDetailResponse.getListProfileMenu().size(); i++) {
            if (profileGetDetailResponse.getListProfileMenu().get(i).getProfileMenuItemTitle().equalsIgnoreCase("Remove Profile")) {
                isMenuAvailable = true;
            }
        }
        if (!isMenuAvailable) {
            // manually adding menu to allow user to remove the profile
            ListProfileMenu removeProfileMenu = new ListProfileMenu();
            removeProfileMenu.setProfileMenuItemTitle("Remove Profile");
            removeProfileMenu.setProfileMenuItemId(9090);
            removeProfileMenu.setProfileMenuItemIcon("");
            removeProfileMenu.setProfileMenuItemTarget("Remove Profile");
            removeProfileMenu.setProfileMenuItemTargetType("");
            Log.e("jordan", "adding remove profile");
            profileGetDetailResponse.getListProfileMenu().add(removeProfileMenu);
        }
        // A new adapter and layout manager are built on every profile update instead of refreshing
        // the existing ones.
        profileAdapter = new ProfileAdapter(activityContext, profileGetDetailResponse.getListProfileMenu(), this);
        layoutManager = new LinearLayoutManager(activityContext);
        profileRecyclerView.setLayoutManager(layoutManager);
        profileRecyclerView.setAdapter(profileAdapter);

    }

    /**
     * Detaching again after closeActivity does no harm, since deleteObserver ignores an observer
     * that is not registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * Only a true answer proceeds; listPosition is not used.
     */
    @Override
    public void onProfileDelete(boolean isDelete, int listPosition) {
        if (isDelete) {
            // Any login type other than "F" (case ignored) must re-enter a password in a
            // non-cancelable dialog, which calls marchedPwdDeleteProfile. Type "F" sends the
            // removal request at once with the loading dialog shown.
            if (!SharedPrefencesSingleton.getInstance(activityContext).getLoginType().equalsIgnoreCase("F")) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                RemoveProfilePwdEnterDialogue removeProfilePwdEnterDialogue = new RemoveProfilePwdEnterDialogue();
                removeProfilePwdEnterDialogue.setArguments(bundle);
                removeProfilePwdEnterDialogue.setCancelable(false);
                removeProfilePwdEnterDialogue.show(fragmentManager, "fragment_edit_ratng");

            } else {
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
            }
        }
    }


    /**
     * The removal info dialog calls this; logout then reaches the intro screen through
     * LogoutObserver. isDelete is not checked.
     */
    @Override
    public void onProfileDeleteSuccess(boolean isDelete) {
        logout();
    }

    /**
     * Called after the entered password matched, this sends the same removal request as the "F"
     * branch. isSuccess is not checked.
     */
    @Override
    public void marchedPwdDeleteProfile(boolean isSuccess) {

        Log.e("jordan", "remove profile");
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this).makeUserRemovalRequest(this);


    }


}
