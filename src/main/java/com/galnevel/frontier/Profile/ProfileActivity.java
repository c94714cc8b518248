/*
 * Runs the profile screen: a header with name, email, phone and picture, a sorted menu list that
 * opens other screens, a cart badge, logout and profile removal. Data arrives asynchronously.
 * onResume registers this activity with five shared observers and asks APICallSingleton for the
 * profile details and the address list, and update() applies each result on the UI thread.
 * Observers are removed before every navigation, on close and on destroy, and added again on
 * resume. Removal runs as a chain: the confirm dialog calls onProfileDelete, which sends the
 * removal request either directly or after a password dialog. The removal result then shows an
 * info dialog whose callback logs out, and the logout result opens the intro screen.
 */
package com.galnevel.frontier.Profile;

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

import androidx.annotation.Nullable;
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
import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Address.AddressActivity;
import com.galnevel.frontier.Address.AddressEditActivity;
import com.galnevel.frontier.IntroScreen.IntroScreenActivity;
import com.galnevel.frontier.Loyality.KeyClubActivity;
import com.galnevel.frontier.Loyality.LoyalityCardActivity;
import com.galnevel.frontier.Loyality.LoyaltyCardAbc;
import com.galnevel.frontier.Observers.AddressListObserver;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.LogoutObserver;
import com.galnevel.frontier.Observers.ProfileGetDetailObserver;
import com.galnevel.frontier.Observers.RemoveUserObserver;
import com.galnevel.frontier.Payment.PaymentMethodActivity;
import com.galnevel.frontier.Pojo.Request.Specs.SpecsRemoveUserRequest;
import com.galnevel.frontier.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.frontier.Pojo.Response.Profile.ListProfileMenu;
import com.galnevel.frontier.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.frontier.Pojo.Response.Specs.SpecsRemoveUserResponse;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.frontier.Rewards.RewardsActivity;
import com.galnevel.frontier.ShoppingCart.ShoppingCartActivity;
import com.galnevel.frontier.SpecsApiManager.SpecsAPIInterface;
import com.galnevel.frontier.SpecsApiManager.SpecsRemoveUserAPIClient;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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
 * Each listener interface is the entry point for a callback: ListAdapterListener serves menu taps,
 * Observer serves API results, and the three dialog interfaces serve the removal steps.
 * DialogueDeleteprofile casts its host activity to ProfileDeleteListner, so that interface must
 * stay here.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ProfileAdapter.ListAdapterListener, Observer, DialogueDeleteprofile.ProfileDeleteListner, ProfileDeleteInfoDialogue.ProfileDeleteSuceessListner, RemoveProfilePwdEnterDialogue.ProfileDeletePwdMatchedListner{
   /**
    * Set to this in onCreate and passed to every Utility, Glide and singleton call.
    */
   Context activityContext;
    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;
    @BindView(R.id.img_profile_edit)
    ImageView imgProfileEdit;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_profile_logout)
    ImageView imgProfileLogout;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_email)
    TextView tvProfileEmail;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.img_pic_loading_icon)
    ImageView imgPicLoadingIcon;
    /**
     * layoutManager and profileAdapter are replaced each time a profile result arrives in
     * setProfileData.
     */
    LinearLayoutManager layoutManager;
    ProfileAdapter profileAdapter;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;


    /**
     * Holds the latest profile result from update(). It is null until the first result arrives,
     * and gotoAction serializes whatever it holds at that moment.
     */
    ProfileGetDetailResponse profileGetDetailResponse;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.profile_layout)
    RelativeLayout profileLayout;
    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    @BindView(R.id.phone_no_layout)
    RelativeLayout phoneNoLayout;

    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    public ProfileActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Registration happens before the views are bound. Callbacks reach update() through
        // runOnUiThread, and update() touches views, so a result that arrives while onCreate is
        // still running is handled only after onCreate returns.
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

        // The loading spinner shown over the picture; setProfileData hides it once the profile
        // image load succeeds or fails.
        Glide.with(activityContext).load(R.drawable.loading_icon).into(imgPicLoadingIcon);
        // Tints the placeholder picture white; setProfileData clears the tint when a real image
        // URL arrives.
        imgProfile.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        cartBtn.setOnClickListener(this);

        setProfileLayout();
        imgNavBack.setOnClickListener(this);

        // In-store-only builds never show the cart button or the badge, whatever the login state.
        if (AppConstants.InStoreOnly) {
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }

        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        // The cart count comes from the home response saved in Realm. For example, a count of 3
        // shows "3" (unless in-store only), and 0 hides the badge. If any step in this chain
        // throws, for example because nothing is saved yet, the home response is requested from
        // the server instead.
        try {
            CustomerInfo  customerInfo= RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();
            if(customerInfo.getCartItemCount()!= 0){
                tvCartCount.setText(customerInfo.getCartItemCount() + "");
                if (AppConstants.InStoreOnly){
                    tvCartCount.setVisibility(View.GONE);
                }else {
                    tvCartCount.setVisibility(View.VISIBLE);
                }

            }else {
                tvCartCount.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);

        }

        Utility.setBlueconicPageViewValue(this, AppConstants.BL_PROFILE_ID);

    }

    /**
     * The loading dialog opened here is closed in update(), which hides it after every observer
     * notification.
     */
    private void getProfileData() {
        Utility.showORHideDialog(true, activityContext.getString(R.string.loadingprofile) + "");
        APICallSingleton.getInstance(activityContext).makeProfileGetDetailRequest(activityContext);

    }

    /**
     * java.util.Observable skips observers it already holds, so calling this from both onCreate
     * and onResume registers the activity only once per observer.
     */
    private void addObservers() {
        ProfileGetDetailObserver.getSharedInstance().addObserver(this);
        AddressListObserver.getSharedInstance().addObserver(this);
        LogoutObserver.getSharedInstance().addObserver(this);
        RemoveUserObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

    }

    /**
     * Called before leaving the screen, so results that arrive while another screen is in front
     * are not applied here; onResume registers again.
     */
    private void deleteObservers() {

        ProfileGetDetailObserver.getSharedInstance().deleteObserver(this);
        AddressListObserver.getSharedInstance().deleteObserver(this);
        LogoutObserver.getSharedInstance().deleteObserver(this);
        RemoveUserObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * The login flag in shared preferences decides which layout is shown. The logout, picture and
     * edit listeners are attached only for a logged-in user; a logged-out user sees only the
     * sign-in prompt, and the cart is hidden.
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

    /**
     * Dispatches by view id. Ids without a case fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ask_signin_layout: {
                gotoLoginScreen();
                break;
            }
            case R.id.img_profile_logout: {
                // Without a network connection the logout tap is ignored, with no message to the
                // user.
                if (!Utility.isNetworkAvailable(activityContext)) {
                    return;
                }
                ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, "");
                logout();
                break;

            }
            case R.id.img_profile_edit: {
                gotoAction(ProfileEditActivity.class);
                break;
            }

            case R.id.img_nav_back: {
                closeActivity();
                break;
            }

            // The cart icon and the count badge both open the shopping cart.
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, false, new Bundle());
                break;

            default:
                break;
        }
    }

    /**
     * Builds a removal request from the email, password and key stored in shared preferences.
     * Retrofit calls onResponse for any HTTP reply, including error statuses, so every reply goes
     * on to the app's own user-removal request. A network failure only cancels the call.
     */
    private void SpecsRemoveProfileRequest() {
        SpecsRemoveUserRequest removeUserRequest = new SpecsRemoveUserRequest();
        removeUserRequest.setEmail(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        removeUserRequest.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        removeUserRequest.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());
        SpecsAPIInterface apiInterface = SpecsRemoveUserAPIClient.getClient().create(SpecsAPIInterface.class);
        Call<SpecsRemoveUserResponse> call = apiInterface.specsRemoveUserRequest(removeUserRequest);
        call.enqueue(new Callback<SpecsRemoveUserResponse>() {
            @Override
            public void onResponse(Call<SpecsRemoveUserResponse> call, final Response<SpecsRemoveUserResponse> response) {

                APICallSingleton.getInstance(activityContext).makeUserRemovalRequest(activityContext);
            }

            @Override
            public void onFailure(Call<SpecsRemoveUserResponse> call, Throwable t) {
                call.cancel();
            }
        });
    }


    private void logout() {
        APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
    }

    /**
     * Stops observing before leaving, and hands the current profile to the target screen as JSON
     * under "ProfileJson". Gson writes a null profile as the text "null".
     */
    private void gotoAction(Class actionName) {
        deleteObservers();
        Bundle bundle = new Bundle();
        bundle.putString("ProfileJson", new Gson().toJson(profileGetDetailResponse));
        Utility.gotoActivity(activityContext, actionName, false, bundle);
    }

    /**
     * Both the back arrow and the system back button end the screen here.
     */
    private void closeActivity() {
        deleteObservers();
        finish();
    }

    /**
     * Runs after onCreate and on every return from another screen. It registers the observers
     * again and, only for a logged-in user, reloads the profile and the address list, so edits
     * made elsewhere appear.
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
     * type is lowercased before matching, so "Key Club" and "KEY CLUB" both select
     * KeyClubActivity. Any type not listed leaves actionName null, and nothing happens.
     */
    @Override
    public void onClickAtArrowIconButton(String type) {
        Class actionName = null;
        switch (type.toLowerCase()) {
            case "address":
                // With at least one stored address the address list opens; otherwise the edit
                // screen opens directly. If the address list has not loaded yet (null), the edit
                // screen opens.
                if (addressListResponse != null && addressListResponse.getListAddress() != null && addressListResponse.getListAddress().size() > 0) {
                    actionName = AddressActivity.class;
                } else {
                    actionName = AddressEditActivity.class;
                }
                break;
            case "paymentmethods":
                actionName = PaymentMethodActivity.class;
                break;
            case "reward":
                actionName = RewardsActivity.class;
                break;

            case "loyaltycard":
                actionName = LoyalityCardActivity.class;
                break;
            case "key club":
                actionName = KeyClubActivity.class;
                break;
            case "abc access rewards":
                actionName = LoyaltyCardAbc.class;
                break;
            case "remove profile":
                // This case has no break and continues into default, which keeps actionName null,
                // so only the dialog appears and no screen is opened.
                showDeleteDialogue();

            default:
                actionName = null;
                break;
        }

        if (actionName != null) {
            gotoAction(actionName);
        }
    }

    /**
     * Passes the message text and image but no list position, so the dialog reports position 0 to
     * onProfileDelete.
     */
    private void showDeleteDialogue() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment  = fragmentManager.findFragmentByTag("fragment_edit_name");
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
        Bundle arguments = new Bundle();
        arguments.putString(DialogueDeleteprofile.DELETE_CONTENT,getString(R.string.do_you_want_to_delete_profile));
        arguments.putInt(DialogueDeleteprofile.IMAGE_DRAWABLE,R.drawable.menu_profile);
        DialogueDeleteprofile dialogFragment = new DialogueDeleteprofile ();
        dialogFragment.setArguments(arguments);
        dialogFragment.show(fragmentManager, "fragment_edit_ratng");

    }



    /**
     * super.onBackPressed is not called; closeActivity removes the observers and then finishes.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Null until the first address result. Only non-null results replace it, so a null
     * notification keeps the previous list.
     */
    AddressListResponse addressListResponse;


    /**
     * The work is posted through runOnUiThread so that view changes happen on the main thread,
     * whatever thread notified. The checks are independent ifs, not else-ifs. Every path ends by
     * hiding the loading dialog, including when a cast or view update throws.
     */
    @Override
    public void update(Observable observable, final Object o) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {


                    // A removal result opens an info dialog that cannot be cancelled. Its success
                    // callback, onProfileDeleteSuccess, starts the logout.
                    if (observable instanceof RemoveUserObserver) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Bundle arguments = new Bundle();
                        arguments.putString("message_info", "We respect your privacy and we have removed your profile from our system.");
                        ProfileDeleteInfoDialogue dialogFragment = new ProfileDeleteInfoDialogue();
                        dialogFragment.setArguments(arguments);
                        dialogFragment.setCancelable(false);
                        dialogFragment.show(fragmentManager, "fragment_edit_ratng");

                    }
                    // A null profile result is ignored, but the loading dialog is still hidden
                    // below.
                    if (observable instanceof ProfileGetDetailObserver && o != null) {
                        profileGetDetailResponse = (ProfileGetDetailResponse) o;
                        setProfileData(profileGetDetailResponse);

                    }


                    // Only a non-null logout result moves to the intro screen.
                    if (observable instanceof LogoutObserver) {
                        if (o != null) {
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
                        }
                    }

                    if (o instanceof ErrorObserver) {
                        Utility.showToast("HII", activityContext);
                    }
                    if (observable instanceof AddressListObserver) {
                        if (o != null) {
                            addressListResponse = (AddressListResponse) o;
                        }
                    }
                    Utility.showORHideDialog(false, "");
                } catch (Exception ex) {
                    Utility.showORHideDialog(false, "");

                }

            }
        });
    }

    /**
     * Fills the header from the response and saves the name, contact number and image into the
     * stored home response through RealmUitlity. It then sorts the server's menu list in place,
     * appends a removal entry if the list has none, and installs a new adapter.
     */
    private void setProfileData(ProfileGetDetailResponse profileGetDetailResponse) {
        String firstName = profileGetDetailResponse.getFirstName();
        String lastname = profileGetDetailResponse.getLastName();
        String profileEmail = profileGetDetailResponse.getEmailId();
        profileGetDetailResponse.getDOB();


        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setFirstName(profileGetDetailResponse.getFirstName());
        customerInfo.setLastName(profileGetDetailResponse.getLastName());
        customerInfo.setContactNo(profileGetDetailResponse.getContactNo());
        customerInfo.setProfileImage(profileGetDetailResponse.getProfileImage());


        RealmUitlity.updateProfileInfoInHome(customerInfo);


        // The name is shown only when a first name is present; for example "Ann" and "Lee" give
        // "Ann Lee". That displayed text is also recorded under AppConstants.BL_NAME_ID.
        if (!TextUtils.isEmpty(firstName)) {
            tvProfileName.setText(firstName + " " + lastname);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvProfileName.getText().toString());
        }
        tvProfileEmail.setText(profileEmail);

        // For a non-empty image URL the spinner is shown and the white tint is removed before
        // Glide loads the image. The listener hides the spinner on both success and failure.
        // Returning false lets Glide finish its usual handling of the request.
        if (!TextUtils.isEmpty(profileGetDetailResponse.getProfileImage())) {
            imgPicLoadingIcon.setVisibility(View.VISIBLE);
            imgProfile.setColorFilter(null);
            Glide.with(activityContext).load(profileGetDetailResponse.getProfileImage()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    imgPicLoadingIcon.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    imgPicLoadingIcon.setVisibility(View.GONE);
                    return false;
                }
            }).into(imgProfile);

            // A URL containing "user" gets the white tint back, as the placeholder picture does.
            if (profileGetDetailResponse.getProfileImage().contains("user")) {
                imgProfile.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            imgProfile.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        // The phone text is updated only when a number is present; with no number the earlier text
        // stays.
        if (!TextUtils.isEmpty(profileGetDetailResponse.getContactNo())) {
            parentLayout.setVisibility(View.VISIBLE);

            tvPhoneNo.setText(profileGetDetailResponse.getContactNo());
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }

        // Sorts ascending by sort number; for example entries numbered 3, 1, 2 end up in the order
        // 1, 2, 3. The list inside the response object is modified, so gotoAction later serializes
        // the sorted order.
        Collections.sort(profileGetDetailResponse.getListProfileMenu(), new Comparator<ListProfileMenu>() {
            @Override
            public int compare(ListProfileMenu listProfileMenu, ListProfileMenu listProfileMenu2) {
                return listProfileMenu.getSortNumber() - listProfileMenu2.getSortNumber();
            }
        });
        // Add a "Remove Profile" entry when the server menu does not include one
        boolean isRemoveProfileFound = false;
        // The title comparison ignores case, so "remove profile" from the server also counts as
        // found.
        for (int index = 0; index < profileGetDetailResponse.getListProfileMenu().size(); index++) {
            if (profileGetDetailResponse.getListProfileMenu().get(index).getProfileMenuItemTitle().equalsIgnoreCase("Remove Profile")){
                isRemoveProfileFound = true;
            }
        }
        // The entry is added after sorting, so it always comes last. Its title and target are both
        // "Remove Profile", which lowercased equals the "remove profile" case in
        // onClickAtArrowIconButton.
        if (!isRemoveProfileFound){
            ListProfileMenu listProfileMenuItem = new ListProfileMenu();
            listProfileMenuItem.setProfileMenuItemTitle("Remove Profile");
            listProfileMenuItem.setProfileMenuItemId(9090);
            listProfileMenuItem.setProfileMenuItemIcon("");
            listProfileMenuItem.setProfileMenuItemTarget("Remove Profile");
            listProfileMenuItem.setProfileMenuItemTargetType("");
            Log.e("tester","adding remove profile");
            profileGetDetailResponse.getListProfileMenu().add(listProfileMenuItem);
        }
        // A new adapter is built on every profile result, with this activity as its tap listener.
        profileAdapter = new ProfileAdapter(activityContext, profileGetDetailResponse.getListProfileMenu(), this);
        layoutManager = new LinearLayoutManager(activityContext);
        profileRecyclerView.setLayoutManager(layoutManager);
        profileRecyclerView.setAdapter(profileAdapter);
    }



    /**
     * The shared observers keep references to this activity until it is removed, so deregistering
     * here lets a destroyed activity stop receiving results.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        Utility.destroyPlugins();
    }

    /**
     * position is not used. A false isConfirmed does nothing. When the stored login type equals
     * "F" (ignoring case), the removal request is sent at once under a loading dialog. Any other
     * login type first opens a password dialog with empty arguments, and its callback
     * marchedPwdDeleteProfile sends the same request.
     */
    @Override
    public void onProfileDelete(boolean isConfirmed, int position) {
        if (isConfirmed) {
            if (SharedPrefencesSingleton.getInstance(activityContext).getLoginType().equalsIgnoreCase("F")) {
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
            }else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                RemoveProfilePwdEnterDialogue dialogFragment = new RemoveProfilePwdEnterDialogue();
                Bundle arguments = new Bundle();
                dialogFragment.setArguments(arguments);
                dialogFragment.setCancelable(false);
                dialogFragment.show(fragmentManager, "fragment_edit_ratng");
            }
        }
    }

    /**
     * The flag is ignored. The logout result then reaches update() through LogoutObserver and
     * opens the intro screen.
     */
    @Override
    public void onProfileDeleteSuccess(boolean isConfirmed) {
      logout();
    }

    /**
     * isMatched is not checked; every call sends the removal request, whose result arrives in
     * update() through RemoveUserObserver.
     */
    @Override
    public void marchedPwdDeleteProfile(boolean isMatched) {
        Log.e("tester","remove profile");
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
    }
}
