/*
 * Runs the profile screen: for a signed-in user it shows name, email, phone and picture, a cart
 * badge, and a menu list from the server that opens other screens or starts removing the profile;
 * guests see a sign-in prompt instead. Network results come through five shared Observable
 * singletons. The activity registers with them in onCreate and onResume and unregisters before
 * opening another screen, on back, and in onDestroy, and update() moves every notification onto
 * the UI thread. Each onResume fetches profile details and the address list: the profile fills the
 * header and rebuilds the menu, and the address list only decides which address screen the menu
 * opens. Removing a profile runs confirm dialog, then a password dialog (except login type "F"),
 * then the removal request, then an info dialog, then logout.
 */
package com.galnevel.crownliquor.Profile;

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
import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Address.AddressActivity;
import com.galnevel.crownliquor.Address.AddressEditActivity;
import com.galnevel.crownliquor.IntroScreen.IntroScreenActivity;
import com.galnevel.crownliquor.Loyality.KeyClubActivity;
import com.galnevel.crownliquor.Loyality.LoyalityCardActivity;
import com.galnevel.crownliquor.Loyality.LoyaltyCardAbc;
import com.galnevel.crownliquor.Observers.AddressListObserver;
import com.galnevel.crownliquor.Observers.ErrorObserver;
import com.galnevel.crownliquor.Observers.LogoutObserver;
import com.galnevel.crownliquor.Observers.ProfileGetDetailObserver;
import com.galnevel.crownliquor.Observers.RemoveUserObserver;
import com.galnevel.crownliquor.Payment.PaymentMethodActivity;
import com.galnevel.crownliquor.Pojo.Request.Specs.SpecsRemoveUserRequest;
import com.galnevel.crownliquor.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.crownliquor.Pojo.Response.Profile.ListProfileMenu;
import com.galnevel.crownliquor.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.crownliquor.Pojo.Response.Specs.SpecsRemoveUserResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.crownliquor.Rewards.RewardsActivity;
import com.galnevel.crownliquor.ShoppingCart.ShoppingCartActivity;
import com.galnevel.crownliquor.SpecsApiManager.SpecsAPIInterface;
import com.galnevel.crownliquor.SpecsApiManager.SpecsRemoveUserAPIClient;
import com.galnevel.crownliquor.Utility.AppConstants;
import com.galnevel.crownliquor.Utility.SharedPrefencesSingleton;
import com.galnevel.crownliquor.Utility.Utility;
import com.galnevel.crownliquor.realmDb.RealmUitlity;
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
 * Implements the adapter listener and three dialog listeners, so the menu rows and the removal
 * dialogs call back into this activity rather than acting on their own.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener,
        ProfileAdapter.ListAdapterListener, Observer,
        DialogueDeleteprofile.ProfileDeleteListner, ProfileDeleteInfoDialogue.ProfileDeleteSuceessListner, RemoveProfilePwdEnterDialogue.ProfileDeletePwdMatchedListner {
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.img_pic_loading_icon)
    ImageView imgPicLoadingIcon;
    @BindView(R.id.img_profile_logout)
    ImageView imgProfileLogout;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.img_profile_edit)
    ImageView imgProfileEdit;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_email)
    TextView tvProfileEmail;
    @BindView(R.id.profile_layout)
    RelativeLayout profileLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.phone_no_layout)
    RelativeLayout phoneNoLayout;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    /**
     * Set to this in onCreate; every helper and request here receives it as its context.
     */
    Context activityContext;
    ProfileAdapter profileAdapter;
    /**
     * Latest profile from ProfileGetDetailObserver, null until the first response. gotoAction
     * serialises it for child screens, so a screen opened before it arrives gets the JSON text
     * "null".
     */
    ProfileGetDetailResponse profileGetDetailResponse;
    /**
     * Null until the address list arrives; only read by the "address" menu case.
     */
    AddressListResponse addressListResponse;
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Registered before the views are bound; notifications are posted through runOnUiThread
        // and so run only after onCreate returns.
        addObservers();
        // Must come after setContentView and before any bound field is used; the fields stay null
        // until here.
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
        // White tint for the placeholder icon; setProfileData clears it when a remote picture is
        // loaded.
        imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);

        cartBtn.setOnClickListener(this);
        // Decides between the profile header and the sign-in prompt; for guests it also hides the
        // cart icon and badge.
        setProfileLayout();

        imgNavBack.setOnClickListener(this);

        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);

        // Cart count comes from the home response cached in Realm. If the cache is missing or any
        // call in this chain throws, the catch asks for a fresh store-home request and nothing
        // here waits for its result.
        try {
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();

            // A count of 0 hides the badge; for example 3 shows "3", unless InStoreOnly hides it
            // anyway.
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

        Utility.setBlueconicPageViewValue(ProfileActivity.this, AppConstants.BL_PROFILE_ID);
    }

    private void getProfileData() {
        // Blocking loading dialog. update() hides it after whichever notification comes first,
        // which can be the address list.
        Utility.showORHideDialog(true, getString(R.string.loadingprofile) + "");
        APICallSingleton.getInstance(activityContext).makeProfileGetDetailRequest(activityContext);
    }

    /**
     * The same five singletons as deleteObservers; a singleton added here and not removed there
     * keeps calling update() after the screen is left.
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
        // Logout, picture and edit listeners are attached only when signed in; guests get only the
        // sign-in prompt listener.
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
        // Dispatches on view id; ids with no case are ignored.
        switch (v.getId()) {
            case R.id.img_profile_logout:
                // Offline, the logout tap does nothing and gives no message.
                if (!Utility.isNetworkAvailable(activityContext))
                    return;
                // Clears the Forter merchant account id before the logout request is sent.
                ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, "");
                logout();
                break;
            case R.id.img_profile_edit:
                gotoAction(ProfileEditActivity.class);
                break;
            case R.id.ask_signin_layout:
                gotoLoginScreen();
                break;
            case R.id.img_cart:
            // The badge and the cart icon open the same screen.
            case R.id.tv_cart_count:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.img_nav_back:
                closeActivity();
                break;
        }
    }

    /**
     * Sends the stored email, password and key to the remote removal service. Retrofit calls
     * onResponse for every HTTP reply, error codes included, so any reply goes on to the app's own
     * removal request. A network failure stops the flow there.
     */
    private void SpecsRemoveProfileRequest() {
        SpecsRemoveUserRequest request = new SpecsRemoveUserRequest();
        request.setEmail(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        request.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        request.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());
        SpecsAPIInterface specsAPIInterface = SpecsRemoveUserAPIClient.getClient().create(SpecsAPIInterface.class);
        Call<SpecsRemoveUserResponse> call = specsAPIInterface.specsRemoveUserRequest(request);
        call.enqueue(new Callback<SpecsRemoveUserResponse>() {
            @Override
            public void onResponse(Call<SpecsRemoveUserResponse> call, Response<SpecsRemoveUserResponse> response) {
                APICallSingleton.getInstance(activityContext).makeUserRemovalRequest(activityContext);
            }

            @Override
            public void onFailure(Call<SpecsRemoveUserResponse> call, Throwable throwable) {
                call.cancel();
            }
        });
    }


    private void logout() {
        APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
    }

    /**
     * Unregisters first so this hidden activity does not react to notifications; onResume
     * registers it again on return. The child screen gets the profile as JSON under "ProfileJson".
     */
    private void gotoAction(Class screenClass) {
        deleteObservers();
        Bundle bundle = new Bundle();
        bundle.putString("ProfileJson", new Gson().toJson(profileGetDetailResponse));
        Utility.gotoActivity(activityContext, screenClass, false, bundle);
    }

    /**
     * Unregisters before finishing so no late notification touches this finished activity.
     */
    private void closeActivity() {
        deleteObservers();
        this.finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Safe to repeat after onCreate: java.util.Observable.addObserver does not add an observer
        // that is already registered.
        addObservers();
        // Reloads on every return, so changes made on a child screen (edit, address) show up here.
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
     * The item text is lowercased before matching; for example "Key Club" becomes "key club" and
     * opens KeyClubActivity. Text with no matching case does nothing.
     */
    @Override
    public void onClickAtArrowIconButton(String item) {
        Class targetActivity = null;


        switch (item.toLowerCase()) {
            case "loyaltycard":
                targetActivity = LoyalityCardActivity.class;
                break;
            case "abc access rewards":
                targetActivity = LoyaltyCardAbc.class;
                break;
            case "paymentmethods":
                targetActivity = PaymentMethodActivity.class;
                break;
            case "reward":
                targetActivity = RewardsActivity.class;
                break;
            case "key club":
                targetActivity = KeyClubActivity.class;
                break;
            case "address":
                // Addresses are known and non-empty: open the list. Null means the response has
                // not arrived yet, and both null and empty open the edit screen to add one.
                if ((addressListResponse != null && addressListResponse.getListAddress() != null && addressListResponse.getListAddress().size() > 0)) {
                    targetActivity = AddressActivity.class;
                } else {
                    targetActivity = AddressEditActivity.class;
                }
                break;
            // targetActivity stays null here, so only the dialog opens and no screen is started.
            case "remove profile":
                showDeleteDialogue();
                break;
        }

        if (null != targetActivity) {
            gotoAction(targetActivity);
        }
    }

    private void showDeleteDialogue() {
        // Removes a fragment left under the "fragment_edit_name" tag before showing the
        // confirmation. Its answer comes back in onProfileDelete.
        FragmentManager ft = getSupportFragmentManager();
        Fragment prev = ft.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            ft.beginTransaction().remove(prev).commit();
        }

        Bundle args = new Bundle();
        args.putString("delete_content", getString(R.string.do_you_want_to_delete_profile));
        args.putInt("image_drawable", R.drawable.menu_profile);
        DialogueDeleteprofile editNameDialogFragment = new DialogueDeleteprofile();
        editNameDialogFragment.setArguments(args);
        editNameDialogFragment.show(ft, "fragment_edit_ratng");
    }

    /**
     * Does not call super; closeActivity unregisters and then finishes.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    public void update(final Observable observer, final Object data) {
        // Observable may notify from a background thread, so all view work is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Removal finished: a dialog that cannot be cancelled tells the user.
                    // Dismissing it calls onProfileDeleteSuccess, which logs out.
                    if (observer instanceof RemoveUserObserver) {
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle args = new Bundle();
                        args.putString("message_info", "We respect your privacy and we have removed your profile from our system.");
                        ProfileDeleteInfoDialogue editNameDialogFragment = new ProfileDeleteInfoDialogue();
                        editNameDialogFragment.setArguments(args);
                        editNameDialogFragment.setCancelable(false);
                        editNameDialogFragment.show(fm, "fragment_edit_ratng");
                    }


                    if (observer instanceof ProfileGetDetailObserver) {
                        // Null data is ignored, so the header keeps its previous values.
                        if (null != data) {
                            profileGetDetailResponse = (ProfileGetDetailResponse) data;
                            setProfileData(profileGetDetailResponse);
                        }
                    }

                    if (observer instanceof LogoutObserver) {
                        if (null != data) {
                            // A logout notification with data opens the intro screen. The true
                            // flag is the same one gotoLoginScreen passes.
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                        }
                    }

                    if (data instanceof ErrorObserver) {
                        Utility.showToast("HII", activityContext);
                    }

                    if (observer instanceof AddressListObserver) {
                        if (null != data) {
                            addressListResponse = (AddressListResponse) data;
                        }
                    }
                    // Runs after every notification, whatever its type. The catch hides the dialog
                    // too, so a failed cast or bad data does not leave the spinner showing.
                    Utility.showORHideDialog(false, "");
                } catch (Exception e) {
                    Utility.showORHideDialog(false, "");
                }
            }
        });
    }

    /**
     * Also copies name, contact number and image into the cached home CustomerInfo in Realm, so
     * screens that read that cache see the new profile.
     */
    private void setProfileData(ProfileGetDetailResponse profileGetDetailResponse) {
        String fName = profileGetDetailResponse.getFirstName();
        String lName = profileGetDetailResponse.getLastName();
        String email = profileGetDetailResponse.getEmailId();
        String dob = profileGetDetailResponse.getDOB();

        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setFirstName(profileGetDetailResponse.getFirstName());
        customerInfo.setLastName(profileGetDetailResponse.getLastName());
        customerInfo.setContactNo(profileGetDetailResponse.getContactNo());
        customerInfo.setProfileImage(profileGetDetailResponse.getProfileImage());
        RealmUitlity.updateProfileInfoInHome(customerInfo);


        // First and last name are joined with a space, for example "Ann" and "Lee" become "Ann
        // Lee". An empty first name leaves the previous text.
        if (!TextUtils.isEmpty(fName)) {
            tvProfileName.setText(fName + " " + lName);
            Utility.setBlueconicPropertyValue(ProfileActivity.this, AppConstants.BL_NAME_ID, tvProfileName.getText().toString());
        }
        tvProfileEmail.setText(email);
        // Shows the spinner and removes the tint. The listener hides the spinner on success and on
        // failure, and returning false lets Glide still set the image or apply its failure
        // handling.
        if (!TextUtils.isEmpty(profileGetDetailResponse.getProfileImage())) {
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
            // An image URL that contains "user" keeps the white tint, as does an empty URL in the
            // else branch.
            if (profileGetDetailResponse.getProfileImage().contains("user")) {
                imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        // Without a contact number, tvPhoneNo keeps whatever text it had.
        if (!TextUtils.isEmpty(profileGetDetailResponse.getContactNo())) {
            parentLayout.setVisibility(View.VISIBLE);
            tvPhoneNo.setText(profileGetDetailResponse.getContactNo());
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }

        // Sorts in place in ascending sort number; for 3 and 1, 3 - 1 = 2 is positive, so the item
        // numbered 1 comes first. This is the same list the adapter gets below.
        Collections.sort(profileGetDetailResponse.getListProfileMenu(), new Comparator<ListProfileMenu>() {
            public int compare(ListProfileMenu obj1, ListProfileMenu obj2) {
                return obj1.getSortNumber() - obj2.getSortNumber();
            }
        });

        // The menu always offers a "Remove Profile" entry, appended if the server did not send one
        boolean itemFound = false;
        // Case-insensitive title match, so "remove profile" from the server also counts and no
        // duplicate is added.
        for (int i = 0; i < profileGetDetailResponse.getListProfileMenu().size(); i++) {
            if (profileGetDetailResponse.getListProfileMenu().get(i).getProfileMenuItemTitle().equalsIgnoreCase("Remove Profile")) {
                itemFound = true;
            }
        }

        if (!itemFound) {
            ListProfileMenu listProfileMenu1 = new ListProfileMenu();
            listProfileMenu1.setProfileMenuItemTitle("Remove Profile");
            listProfileMenu1.setProfileMenuItemId(9090);
            listProfileMenu1.setProfileMenuItemIcon("");
            // Title and target both lowercase to "remove profile", the case in
            // onClickAtArrowIconButton that opens the delete dialog.
            listProfileMenu1.setProfileMenuItemTarget("Remove Profile");
            listProfileMenu1.setProfileMenuItemTargetType("");
            Log.e("jordan", "adding remove profile");
            profileGetDetailResponse.getListProfileMenu().add(listProfileMenu1);
        }

        // A new adapter and layout manager are made for every profile response, that is after each
        // onResume, replacing the previous ones.
        profileAdapter = new ProfileAdapter(activityContext, profileGetDetailResponse.getListProfileMenu(), this);
        layoutManager = new LinearLayoutManager(activityContext);
        profileRecyclerView.setLayoutManager(layoutManager);
        profileRecyclerView.setAdapter(profileAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observable.deleteObserver ignores an observer that is not registered, so repeating it
        // after closeActivity does no harm.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void onProfileDelete(boolean status, int position) {
        // A false status is ignored. Login type "F" skips the password dialog and sends the
        // removal request at once; any other type must first re-enter a password, handled in
        // marchedPwdDeleteProfile.
        if (status) {
            String loginType = SharedPrefencesSingleton.getInstance(activityContext).getLoginType();

            if (!loginType.equalsIgnoreCase("F")) {
                FragmentManager fm = getSupportFragmentManager();
                Bundle args = new Bundle();
                RemoveProfilePwdEnterDialogue editNameDialogFragment = new RemoveProfilePwdEnterDialogue();
                editNameDialogFragment.setArguments(args);
                editNameDialogFragment.setCancelable(false);
                editNameDialogFragment.show(fm, "fragment_edit_ratng");
            } else {
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(ProfileActivity.this).makeUserRemovalRequest(ProfileActivity.this);
            }
        }
    }

    @Override
    public void onProfileDeleteSuccess(boolean status) {
        // Runs after the removal info dialog is dismissed. The logout result comes through
        // LogoutObserver, which opens the intro screen.
        logout();
    }

    @Override
    public void marchedPwdDeleteProfile(boolean status) {
        Log.e("jordan", "remove profile");
        // The removal result arrives as a RemoveUserObserver notification in update(), which also
        // hides this dialog.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(ProfileActivity.this).makeUserRemovalRequest(ProfileActivity.this);
    }
}
