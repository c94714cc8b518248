/*
 * Profile screen. When signed in it shows the user's name, email, phone, photo and a sorted menu
 * list; otherwise it shows a sign-in prompt. Data arrives asynchronously: onResume registers with
 * five shared observables and requests the profile details and address list, and update() applies
 * the results on the UI thread. Menu taps either open another activity, passing the cached profile
 * as JSON, or start the removal chain. That chain runs: confirm dialog, then optionally a password
 * dialog, then the removal request, then an info dialog, then logout, then the intro screen.
 * Observers are removed before leaving for another screen and in onDestroy.
 */
package com.galnevel.diamonds.Profile;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Address.AddressActivity;
import com.galnevel.diamonds.Address.AddressEditActivity;
import com.galnevel.diamonds.IntroScreen.IntroScreenActivity;
import com.galnevel.diamonds.Loyality.KeyClubActivity;
import com.galnevel.diamonds.Loyality.LoyalityCardActivity;
import com.galnevel.diamonds.Loyality.LoyaltyCardAbc;
import com.galnevel.diamonds.Observers.AddressListObserver;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.LogoutObserver;
import com.galnevel.diamonds.Observers.ProfileGetDetailObserver;
import com.galnevel.diamonds.Observers.RemoveUserObserver;
import com.galnevel.diamonds.Payment.PaymentMethodActivity;
import com.galnevel.diamonds.Pojo.Request.Specs.SpecsRemoveUserRequest;
import com.galnevel.diamonds.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.diamonds.Pojo.Response.Profile.ListProfileMenu;
import com.galnevel.diamonds.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.diamonds.Pojo.Response.Specs.SpecsRemoveUserResponse;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.diamonds.Rewards.RewardsActivity;
import com.galnevel.diamonds.ShoppingCart.ShoppingCartActivity;
import com.galnevel.diamonds.SpecsApiManager.SpecsAPIInterface;
import com.galnevel.diamonds.SpecsApiManager.SpecsRemoveUserAPIClient;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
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
 * Besides handling clicks, the activity receives menu taps from ProfileAdapter, results from the
 * observables, and callbacks from the three dialogs of the removal chain.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ProfileAdapter.ListAdapterListener, Observer, DialogueDeleteprofile.ProfileDeleteListner, ProfileDeleteInfoDialogue.ProfileDeleteSuceessListner, RemoveProfilePwdEnterDialogue.ProfileDeletePwdMatchedListner {
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_profile_edit)
    ImageView imgProfileEdit;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_email)
    TextView tvProfileEmail;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.img_pic_loading_icon)
    ImageView imgPicLoadingIcon;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;
    @BindView(R.id.img_profile_logout)
    ImageView imgProfileLogout;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.profile_layout)
    RelativeLayout profileLayout;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.phone_no_layout)
    RelativeLayout phoneNoLayout;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Null until the first ProfileGetDetailObserver notification. gotoAction serializes whatever
     * it holds, and Gson turns null into "null".
     */
    ProfileGetDetailResponse profileGetDetailResponse;
    ProfileAdapter profileAdapter;
    /**
     * Decides whether the "address" menu option opens the address list or the address editor.
     */
    AddressListResponse addressListResponse;
    LinearLayoutManager layoutManager;
    Context activityContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Registering here and again in onResume is harmless, because java.util.Observable ignores
        // an observer that is already added.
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
        // The default picture gets a white tint. setProfileData clears or keeps the tint once a
        // real image URL is known.
        imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);

        cartBtn.setOnClickListener(this);
        // Runs after the cart listener is set. In the signed-out case it hides the cart button and
        // count again.
        setProfileLayout();
        imgNavBack.setOnClickListener(this);

        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);

        // The cart badge comes from the saved store-home data. For example, a count of 3 shows "3"
        // and a count of 0 hides the badge. Any exception, such as no saved data, instead triggers
        // a fresh store-home request.
        try {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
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
     * Shows the loading dialog. update() hides it after any observer notification.
     */
    private void getProfileData() {
        Utility.showORHideDialog(true, "" + getString(R.string.loadingprofile));
        APICallSingleton.getInstance(activityContext).makeProfileGetDetailRequest(activityContext);
    }

    /**
     * The same five observables are registered here and removed in deleteObservers. Keep the two
     * lists in step, or a screen that has already left could still receive updates.
     */
    private void addObservers() {
        ProfileGetDetailObserver.getSharedInstance().addObserver(this);
        AddressListObserver.getSharedInstance().addObserver(this);
        LogoutObserver.getSharedInstance().addObserver(this);
        RemoveUserObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Called before every navigation away and on destroy, so responses that arrive while another
     * screen is in front do not touch this one. onResume registers again on return.
     */
    private void deleteObservers() {
        ProfileGetDetailObserver.getSharedInstance().deleteObserver(this);
        AddressListObserver.getSharedInstance().deleteObserver(this);
        LogoutObserver.getSharedInstance().deleteObserver(this);
        RemoveUserObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }


    private void setProfileLayout() {
        // The logout, photo and edit listeners are attached only for a signed-in user. The
        // signed-out layout only reacts to a tap on the sign-in prompt.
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
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.ask_signin_layout:
                gotoLoginScreen();
                break;
            case R.id.img_profile_logout:
                // Logout is silently ignored without a network connection. Otherwise the Forter
                // account id is reset to an empty string before the logout request is sent.
                if (!Utility.isNetworkAvailable(activityContext))
                    return;
                ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, "");
                logout();
                break;
            case R.id.img_profile_edit:
                gotoAction(ProfileEditActivity.class);
                break;
        }
    }

    private void SpecsRemoveProfileRequest() {
        SpecsRemoveUserRequest specsRemoveUserRequest = new SpecsRemoveUserRequest();
        specsRemoveUserRequest.setEmail(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        specsRemoveUserRequest.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        specsRemoveUserRequest.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());
        SpecsAPIInterface userDetailInterface = SpecsRemoveUserAPIClient.getClient().create(SpecsAPIInterface.class);
        Call<SpecsRemoveUserResponse> call = userDetailInterface.specsRemoveUserRequest(specsRemoveUserRequest);
        call.enqueue(new Callback<SpecsRemoveUserResponse>() {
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
     * The logout result comes back through LogoutObserver, and update() then opens the intro
     * screen.
     */
    private void logout() {
        APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
    }

    /**
     * Every menu destination and the edit screen receive the current profile response as Gson JSON
     * under the "ProfileJson" key.
     */
    private void gotoAction(Class<?> className) {

        deleteObservers();
        Bundle bundle = new Bundle();
        bundle.putString("ProfileJson", new Gson().toJson(profileGetDetailResponse));
        Utility.gotoActivity(activityContext, className, false, bundle);
    }

    private void closeActivity() {
        deleteObservers();
        finish();
    }

    /**
     * Runs on first start and on every return to this screen. It registers again and reloads the
     * profile and addresses for a signed-in user, so changes made in the destination screens are
     * picked up.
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
     * The option is lowercased first, so "Address" and "ADDRESS" both match. Unknown options leave
     * className null and do nothing.
     */
    @Override
    public void onClickAtArrowIconButton(String option) {
        Class<?> className = null;
        switch (option.toLowerCase()) {
            case "address":
                // The address list opens only when at least one address has been loaded. If the
                // list is empty or has not arrived yet, the editor opens instead.
                if ((addressListResponse != null) && (addressListResponse.getListAddress() != null) && (addressListResponse.getListAddress().size() > 0)) {
                    className = AddressActivity.class;
                } else
                    className = AddressEditActivity.class;
                break;
            case "paymentmethods":
                className = PaymentMethodActivity.class;
                break;
            case "reward":
                className = RewardsActivity.class;
                break;
            case "key club":
                className = KeyClubActivity.class;
                break;
            case "loyaltycard":
                className = LoyalityCardActivity.class;
                break;
            case "abc access rewards":
                className = LoyaltyCardAbc.class;
                break;
            case "remove profile":
                // Leaves className null, so gotoAction does not run and the observers stay
                // registered. The removal result comes back through RemoveUserObserver.
                showDeleteDialogue();
                break;
        }

        if (className != null) {
            gotoAction(className);
        }
    }


    /**
     * Builds the confirmation dialog with a message and an icon but no LIST_POSITION. Its "yes"
     * callback, onProfileDelete, therefore receives position 0.
     */
    private void showDeleteDialogue() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(prev).commit();
        }

        Bundle bundle = new Bundle();
        bundle.putString(DialogueDeleteprofile.DELETE_CONTENT, getString(R.string.do_you_want_to_delete_profile));
        bundle.putInt(DialogueDeleteprofile.IMAGE_DRAWABLE, R.drawable.menu_profile);

        DialogueDeleteprofile nameDialogueBox = new DialogueDeleteprofile();
        nameDialogueBox.setArguments(bundle);
        nameDialogueBox.show(fm, "fragment_edit_ratng");
    }

    /**
     * Goes through closeActivity so the observers are removed before finishing.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    public void update(final Observable observer, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // After a removal response, a dialog that cannot be cancelled informs the
                    // user. Its success callback, onProfileDeleteSuccess, then logs out.
                    if (observer instanceof RemoveUserObserver) {
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("message_info", "We respect your privacy and we have removed your profile from our system.");
                        ProfileDeleteInfoDialogue nameDialogueBox = new ProfileDeleteInfoDialogue();
                        nameDialogueBox.setArguments(bundle);
                        nameDialogueBox.setCancelable(false);
                        nameDialogueBox.show(fm, "fragment_edit_ratng");

                    }
                    if (observer instanceof ProfileGetDetailObserver && data != null) {
                        // The response is cached before rendering, because gotoAction later sends
                        // this cached object to the next screen.
                        profileGetDetailResponse = (ProfileGetDetailResponse) data;
                        setProfileData(profileGetDetailResponse);
                    }
                    if (observer instanceof LogoutObserver && data != null) {
                        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                    }
                    if ((data instanceof ErrorObserver)) {
                        Utility.showToast("HII", activityContext);
                    }
                    if (observer instanceof AddressListObserver) {
                        if ((data != null)) {
                            // Only a non-null list replaces the stored one. A null notification
                            // keeps the previous addresses.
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
     * Also writes the name, contact number and image back into the saved store-home data, so other
     * screens that read it see the updated profile.
     */
    private void setProfileData(ProfileGetDetailResponse profileResponse) {
        String fName = profileResponse.getFirstName();
        String lName = profileResponse.getLastName();
        String email = profileResponse.getEmailId();
        profileResponse.getDOB();

        CustomerInfo cInfo = new CustomerInfo();
        cInfo.setFirstName(profileResponse.getFirstName());
        cInfo.setLastName(profileResponse.getLastName());
        cInfo.setContactNo(profileResponse.getContactNo());
        cInfo.setProfileImage(profileResponse.getProfileImage());

        RealmUitlity.updateProfileInfoInHome(cInfo);


        // With an empty first name, the name view keeps its previous text and no name is sent to
        // Blueconic.
        if (!TextUtils.isEmpty(fName)) {
            tvProfileName.setText(fName + " " + lName);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvProfileName.getText().toString());
        }

        tvProfileEmail.setText(email);


        if (!TextUtils.isEmpty(profileResponse.getProfileImage())) {
            // The loading icon stays visible until Glide reports either success or failure.
            // Returning false lets Glide go on with its normal handling of the target.
            imgPicLoadingIcon.setVisibility(View.VISIBLE);
            imgProfile.setColorFilter(null);
            Glide.with(activityContext).load(profileResponse.getProfileImage()).listener(new RequestListener<Drawable>() {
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
            // The tint is cleared for a downloaded photo, then set back for any image URL that
            // contains "user".
            if (profileResponse.getProfileImage().contains("user"))
                imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else {
            imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        if (!TextUtils.isEmpty(profileResponse.getContactNo())) {
            parentLayout.setVisibility(View.VISIBLE);
            tvPhoneNo.setText(profileResponse.getContactNo());
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }

        // Sorts the response's own list in place, in ascending sort number. For example, items
        // numbered 3 and 1 end up as 1, 3. Collections.sort is stable, so equal numbers keep their
        // server order.
        Collections.sort(profileResponse.getListProfileMenu(), new Comparator<ListProfileMenu>() {
            @Override
            public int compare(ListProfileMenu menu1, ListProfileMenu menu2) {
                return menu1.getSortNumber() - menu2.getSortNumber();
            }
        });

        boolean isExists = false;

        for (int i = 0; i < profileResponse.getListProfileMenu().size(); i++) {
            // The title is compared without regard to case, so "remove profile" from the server
            // also counts as present.
            if (profileResponse.getListProfileMenu().get(i).getProfileMenuItemTitle().equalsIgnoreCase("Remove Profile"))
                isExists = true;
        }

        // Make sure the menu always offers a "Remove Profile" entry
        if (!isExists) {
            ListProfileMenu menuListProfileMenu = new ListProfileMenu();
            menuListProfileMenu.setProfileMenuItemTitle("Remove Profile");
            menuListProfileMenu.setProfileMenuItemId(9090);
            menuListProfileMenu.setProfileMenuItemIcon("");
            menuListProfileMenu.setProfileMenuItemTarget("Remove Profile");
            menuListProfileMenu.setProfileMenuItemTargetType("");

            Log.e("ProfileDebug", "adding remove profile");
            // The entry is added after sorting, so it always comes last whatever the sort numbers
            // are. It also becomes part of the cached response that gotoAction serializes.
            profileResponse.getListProfileMenu().add(menuListProfileMenu);
        }

        // A new adapter and layout manager are created on each profile response, which replaces
        // the list shown before.
        profileAdapter = new ProfileAdapter(activityContext, profileResponse.getListProfileMenu(), this);
        layoutManager = new LinearLayoutManager(activityContext);
        profileRecyclerView.setLayoutManager(layoutManager);
        profileRecyclerView.setAdapter(profileAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observers in case the activity is destroyed without going through
        // closeActivity or gotoAction.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void onProfileDelete(boolean isDeleted, int position) {
        // Acts only on a confirmed deletion. A login type other than "F" must first pass the
        // password dialog, whose callback sends the removal. Type "F" sends the removal request
        // directly.
        if (isDeleted) {
            if (!SharedPrefencesSingleton.getInstance(this).getLoginType().equalsIgnoreCase("F")) {
                FragmentManager fm = getSupportFragmentManager();
                Bundle bundle = new Bundle();

                RemoveProfilePwdEnterDialogue nameDialogueBox = new RemoveProfilePwdEnterDialogue();
                nameDialogueBox.setArguments(bundle);
                nameDialogueBox.setCancelable(false);
                nameDialogueBox.show(fm, "fragment_edit_ratng");
            } else {
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
            }

        }
    }

    @Override
    public void onProfileDeleteSuccess(boolean isSuccess) {
        // The logout result then reaches update() through LogoutObserver, which opens the intro
        // screen.
        logout();
    }

    @Override
    public void marchedPwdDeleteProfile(boolean isMarch) {
        Log.e("ProfileDebug", "remove profile");
        // Shows the loading dialog and sends the removal. The result comes back through
        // RemoveUserObserver in update().
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
    }
}
