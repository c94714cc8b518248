/*
 * Drives the profile screen: it shows either the signed-in profile with its menu list or a sign-in
 * prompt, and turns menu taps into navigation. Requests go through APICallSingleton, and results
 * come back on five shared Observable singletons; the activity registers with all of them in
 * onCreate and onResume, unregisters before leaving, and update() moves every result onto the UI
 * thread. Profile details fill the header, refresh the stored home info and rebuild the menu
 * adapter. Removing a profile chains dialogs: DialogueDeleteprofile confirms,
 * RemoveProfilePwdEnterDialogue asks for the password unless the login type is "F", the removal
 * request runs, RemoveUserObserver then opens ProfileDeleteInfoDialogue, and
 * onProfileDeleteSuccess logs out.
 */
package com.galnevel.shoreview.Profile;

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
import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Address.AddressActivity;
import com.galnevel.shoreview.Address.AddressEditActivity;
import com.galnevel.shoreview.IntroScreen.IntroScreenActivity;
import com.galnevel.shoreview.Loyality.KeyClubActivity;
import com.galnevel.shoreview.Loyality.LoyalityCardActivity;
import com.galnevel.shoreview.Loyality.LoyaltyCardAbc;
import com.galnevel.shoreview.Observers.AddressListObserver;
import com.galnevel.shoreview.Observers.ErrorObserver;
import com.galnevel.shoreview.Observers.LogoutObserver;
import com.galnevel.shoreview.Observers.ProfileGetDetailObserver;
import com.galnevel.shoreview.Observers.RemoveUserObserver;
import com.galnevel.shoreview.Payment.PaymentMethodActivity;
import com.galnevel.shoreview.Pojo.Request.Specs.SpecsRemoveUserRequest;
import com.galnevel.shoreview.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.shoreview.Pojo.Response.Profile.ListProfileMenu;
import com.galnevel.shoreview.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.shoreview.Pojo.Response.Specs.SpecsRemoveUserResponse;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.Rewards.RewardsActivity;
import com.galnevel.shoreview.ShoppingCart.ShoppingCartActivity;
import com.galnevel.shoreview.SpecsApiManager.SpecsAPIInterface;
import com.galnevel.shoreview.SpecsApiManager.SpecsRemoveUserAPIClient;
import com.galnevel.shoreview.Utility.AppConstants;
import com.galnevel.shoreview.Utility.SharedPrefencesSingleton;
import com.galnevel.shoreview.Utility.Utility;
import com.galnevel.shoreview.realmDb.RealmUitlity;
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
 * Each implemented interface is a callback path into this instance: view clicks, menu arrow taps
 * from the adapter, observer results, and the three dialogs of the delete flow.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ProfileAdapter.ListAdapterListener, Observer, DialogueDeleteprofile.ProfileDeleteListner, ProfileDeleteInfoDialogue.ProfileDeleteSuceessListner, RemoveProfilePwdEnterDialogue.ProfileDeletePwdMatchedListner {

    @BindView(R.id.img_cart)
    ImageView cartBtn;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_profile_logout)
    ImageView imgProfileLogout;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.img_pic_loading_icon)
    ImageView imgPicLoadingIcon;
    @BindView(R.id.img_profile_edit)
    ImageView imgProfileEdit;
    @BindView(R.id.profile_layout)
    RelativeLayout profileLayout;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSignInLayout;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_email)
    TextView tvProfileEmail;
    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;
    ProfileAdapter profileAdapter;
    LinearLayoutManager layoutManager;
    Context activityContext;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;


    @BindView(R.id.phone_no_layout)
    RelativeLayout phoneNoLayout;


    /**
     * Last profile result received; gotoAction serializes it to JSON for the next screen, so
     * before the first result arrives Gson writes the text null.
     */
    ProfileGetDetailResponse profileGetDetailResponse;
    /**
     * Last address result received; it decides whether the address menu entry opens the list or
     * the edit screen.
     */
    AddressListResponse addressListResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Registration happens before any request is sent here or in onResume, so the results of
        // those requests have a listener to reach.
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

        // Animated placeholder shown under the avatar; setProfileData hides it once the real
        // picture loads or fails.
        Glide.with(activityContext).load(R.drawable.loading_icon).into(imgPicLoadingIcon);

        // White tint for the default avatar; setProfileData clears it only when a profile image
        // URL is present and does not contain "user".
        imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);



        cartBtn.setOnClickListener(this);
        // Chooses between the signed-in layout and the sign-in prompt, and wires the logout,
        // avatar and edit buttons only for a signed-in user.
        setProfileLayout();


        imgNavBack.setOnClickListener(this);

        if(AppConstants.InStoreOnly){
            cartBtn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
        }


        Utility.setAppFontWithType(parentLayout,AppConstants.AppFont_Semi_Bold);


        try {


            // Reads the cached store-home data; any exception here, for example when no cached
            // response exists, triggers a fresh store-home request instead of showing a count.
            CustomerInfo customerInfo = RealmUitlity.getSavedStoreHomeResponse().getCustomerInfo();

            // A count of 0 hides the badge; a count of 3 shows "3" unless the app is in-store
            // only.
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText(""+customerInfo.getCartItemCount());

                if(AppConstants.InStoreOnly){
                    tvCartCount.setVisibility(View.GONE);
                }else{
                    tvCartCount.setVisibility(View.VISIBLE);
                }

            }else {
                tvCartCount.setVisibility(View.GONE);

            }


        }catch (Exception e){
            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
        }

        Utility.setBlueconicPageViewValue(this,AppConstants.BL_PROFILE_ID);
    }

    private void getProfileData() {
        // The loading dialog opened here is hidden by update() after the next notification from
        // any of the observers.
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

    /**
     * Unregisters from the same five singletons that addObservers uses; it runs before navigating
     * away or finishing so results are no longer delivered to this screen.
     */
    private void deleteObservers() {
        ProfileGetDetailObserver.getSharedInstance().deleteObserver(this);
        AddressListObserver.getSharedInstance().deleteObserver(this);
        LogoutObserver.getSharedInstance().deleteObserver(this);
        RemoveUserObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);

    }

    private void setProfileLayout() {
        // Reads the logged-in flag only once, at creation; onResume checks it again just to decide
        // whether to fetch data.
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


            case R.id.img_profile_logout: {

                if (!Utility.isNetworkAvailable(activityContext)) { //Checks for internet availability
                    return;
                }
                ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, ""); //updating Forter about user logout
                // The logout result comes back through LogoutObserver, whose handler in update()
                // opens the intro screen.
                logout();

            }
            break;


            case R.id.img_profile_edit: {
                // Opens the edit screen with the current profile passed along as JSON.
                gotoAction(ProfileEditActivity.class);

            }
            break;

            // Reachable only while signed out, since this layout gets its listener only in that
            // branch of setProfileLayout.
            case R.id.ask_signin_layout:
                gotoLoginScreen();
                break;

            case R.id.img_cart: {
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, false,new Bundle());
            }
            break;

            case R.id.tv_cart_count: {
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, false,new Bundle());
            }
            break;

            case R.id.img_nav_back: {
                // Same exit as the back button: observers are removed before the activity
                // finishes.
                closeActivity();

            }
            break;



        }
    }




    /**
     * Builds a remove-user request from the stored email, password and key and sends it
     * asynchronously; any HTTP response, successful or not, leads to the app's own removal
     * request, while a transport failure only cancels the call.
     */
    private void SpecsRemoveProfileRequest() {
        SpecsRemoveUserRequest specsRemoveUserRequest = new SpecsRemoveUserRequest();
        specsRemoveUserRequest.setEmail(SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
        specsRemoveUserRequest.setPassword(SharedPrefencesSingleton.getInstance(activityContext).getPassword());
        specsRemoveUserRequest.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());


        SpecsRemoveUserAPIClient.getClient().create(SpecsAPIInterface.class).specsRemoveUserRequest(specsRemoveUserRequest).enqueue(new Callback<SpecsRemoveUserResponse>() {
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




    private void logout() {
        APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
    }

    private void gotoAction(Class MyClass) {
        // Unregisters first because another activity takes over the screen; onResume registers
        // again on return.
        deleteObservers();
        Bundle bundle = new Bundle();
        // The destination reads the profile from the ProfileJson extra.
        bundle.putString("ProfileJson", new Gson().toJson(profileGetDetailResponse));
        Utility.gotoActivity(activityContext, MyClass, false, bundle);
    }

    private void closeActivity() {
        deleteObservers();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers every time the screen comes back, matching the deleteObservers calls made
        // before leaving.
        addObservers();

        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            // Profile and address requests both run on each resume, so returning from an edit
            // screen refreshes the header and the address choice.
            getProfileData();

            APICallSingleton.getInstance(activityContext).makeAddressListRequest(activityContext);
        }
    }

    private void gotoLoginScreen() {
        deleteObservers();
        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
    }




    /**
     * Maps a menu title to its screen by exact match after lower-casing; for example "Key Club"
     * becomes "key club" and opens KeyClubActivity, while an unknown title leaves MyClass null and
     * nothing opens.
     */
    @Override
    public void onClickAtArrowIconButton(String title) {
        Class MyClass = null;
        title = title.toLowerCase();
        switch (title) {
            case "loyaltycard": {
                MyClass = LoyalityCardActivity.class;

            }
            break;
            case "reward": {

                MyClass = RewardsActivity.class;

            }
            break;
            case "address": {

                // The address list opens only when the last fetched list holds at least one entry;
                // before the address result arrives, or when the list is empty, the edit screen
                // opens instead.
                if (addressListResponse != null && addressListResponse.getListAddress() != null && addressListResponse.getListAddress().size() > 0) {
                    MyClass = AddressActivity.class;

                } else {
                    MyClass = AddressEditActivity.class;
                }
            }
            break;
            case "paymentmethods": {

                MyClass = PaymentMethodActivity.class;

            }
            break;
            case "key club": {

                MyClass = KeyClubActivity.class;
            }
            break;
            case "abc access rewards": {

                MyClass = LoyaltyCardAbc.class;
            }
            break;
            // Remove profile opens a dialog rather than a screen, so MyClass stays null and
            // gotoAction is skipped.
            case "remove profile": {

                showDeleteDialogue();
            }
            break;
        }

        if (MyClass != null) {


            gotoAction(MyClass);
        }
    }

    private void showDeleteDialogue() {
        FragmentManager fm = getSupportFragmentManager();
        // Removes a fragment found under this tag, if one exists, before the new dialog is added.
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        Bundle bundle = new Bundle();
        bundle.putString(DialogueDeleteprofile.DELETE_CONTENT, getString(R.string.do_you_want_to_delete_profile));
        // No LIST_POSITION is passed, so the confirmation reports position 0.
        bundle.putInt(DialogueDeleteprofile.IMAGE_DRAWABLE, R.drawable.menu_profile);

        DialogueDeleteprofile editBottomSheetFragment = new DialogueDeleteprofile();
        editBottomSheetFragment.setArguments(bundle);
        editBottomSheetFragment.show(fm, "fragment_edit_ratng");
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeActivity so observers are removed before the activity finishes.
        closeActivity();
    }

    @Override
    public void update(final Observable observable, final Object o) {

        // All handling is posted with runOnUiThread, so view changes happen on the main thread
        // whichever thread sends the notification.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any removal notification, whatever o holds, opens the non-cancelable info
                    // dialog whose success callback logs the user out.
                    if(observable instanceof RemoveUserObserver){
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("message_info","We respect your privacy and we have removed your profile from our system.");

                        ProfileDeleteInfoDialogue editBottomSheetFragment = new ProfileDeleteInfoDialogue();
                        editBottomSheetFragment.setArguments(bundle);
                        editBottomSheetFragment.setCancelable(false);
                        editBottomSheetFragment.show(fm, "fragment_edit_ratng");
                    }
                    if (observable instanceof ProfileGetDetailObserver) {

                        // A null result is ignored and the previously shown profile stays on
                        // screen.
                        if (o != null) {
                            profileGetDetailResponse = (ProfileGetDetailResponse) o;
                            setProfileData(profileGetDetailResponse);
                        }
                    }
                    if (observable instanceof LogoutObserver) {

                        if (o != null) {
                            // Any non-null logout result opens the intro screen.
                            Utility.gotoActivity(activityContext, IntroScreenActivity.class, true,new Bundle());
                        }
                    }

                    if (o instanceof ErrorObserver) {
                        Utility.showToast("HII",activityContext);
                    }

                    if (observable instanceof AddressListObserver) {

                        if (o != null) {
                            // Only stored here; the address entry in onClickAtArrowIconButton
                            // reads it on the next tap.
                            addressListResponse = (AddressListResponse) o;
                        }
                    }

                    // Every notification hides the loading dialog, and the catch does the same, so
                    // an exception in any branch still hides it.
                    Utility.showORHideDialog(false, "");
                }catch (Exception ex){
                    Utility.showORHideDialog(false, "");
                }
            }
        });
    }

    /**
     * Fills the header from the response, copies name, contact and image into the stored home
     * data, then sorts and extends the menu and rebuilds the adapter.
     */
    private void setProfileData(ProfileGetDetailResponse profileGetDetailResponse) {


        String firstName = profileGetDetailResponse.getFirstName();
        String lastName = profileGetDetailResponse.getLastName();
        String emailId = profileGetDetailResponse.getEmailId();
        String dob = profileGetDetailResponse.getDOB();


        //Update Response to Realm
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setFirstName(profileGetDetailResponse.getFirstName());
        customerInfo.setLastName(profileGetDetailResponse.getLastName());
        customerInfo.setContactNo(profileGetDetailResponse.getContactNo());
        customerInfo.setProfileImage(profileGetDetailResponse.getProfileImage());
        // A fresh CustomerInfo with only these four fields set is handed to RealmUitlity to update
        // the saved home response.
        RealmUitlity.updateProfileInfoInHome(customerInfo);


        // An empty first name leaves the name view unchanged, whatever the last name holds.
        if (!TextUtils.isEmpty(firstName)) {
            String name = firstName + " " + lastName;
            tvProfileName.setText(name);
            Utility.setBlueconicPropertyValue(this, AppConstants.BL_NAME_ID, tvProfileName.getText().toString());
        }

        tvProfileEmail.setText(emailId);

        if (!TextUtils.isEmpty(profileGetDetailResponse.getProfileImage())) {
            // The placeholder shows while the picture downloads; both listener methods hide it and
            // return false, so Glide still applies the image or its error handling to the view.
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

            // URLs containing "user" get the white tint back after it was cleared above.
            if (profileGetDetailResponse.getProfileImage().contains("user")) {
                imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }
        } else {

            imgProfile.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        //Load Phone Number
        if (!TextUtils.isEmpty(profileGetDetailResponse.getContactNo())) {
            parentLayout.setVisibility(View.VISIBLE);
            // An empty contact number leaves the phone view with whatever text it already had.
            tvPhoneNo.setText(profileGetDetailResponse.getContactNo());
        }else{
            parentLayout.setVisibility(View.VISIBLE);
        }

        // Sorts the menu in place by ascending sort number, so a Remove Profile item appended
        // below always ends up last.
        Collections.sort(profileGetDetailResponse.getListProfileMenu(), new Comparator<ListProfileMenu>() {
            @Override
            public int compare(ListProfileMenu listProfileMenu, ListProfileMenu t1) {
                return listProfileMenu.getSortNumber()-t1.getSortNumber();
            }
        });


        boolean isRemoveProfileAvailable = false;

        for(int i=0;i<profileGetDetailResponse.getListProfileMenu().size();i++){
            // The title check ignores case, so a server entry titled "remove profile" counts and
            // no second entry is added.
            if(profileGetDetailResponse.getListProfileMenu().get(i).getProfileMenuItemTitle().equalsIgnoreCase("Remove Profile")){
                isRemoveProfileAvailable = true;
            }
        }


        // Appends a local Remove Profile entry when the server list has none; it changes the
        // response's own list, which is also what gotoAction serializes.
        if(!isRemoveProfileAvailable){
            ListProfileMenu listProfileMenu = new ListProfileMenu();
            listProfileMenu.setProfileMenuItemTitle("Remove Profile");
            listProfileMenu.setProfileMenuItemId(9090);
            listProfileMenu.setProfileMenuItemIcon("");
            listProfileMenu.setProfileMenuItemTarget("Remove Profile");
            listProfileMenu.setProfileMenuItemTargetType("");
            Log.e("ProfileActivity","adding remove profile");
            profileGetDetailResponse.getListProfileMenu().add(listProfileMenu);
        }





        // A new adapter and layout manager are created for every profile result, replacing the
        // previous ones.
        profileAdapter = new ProfileAdapter(activityContext, profileGetDetailResponse.getListProfileMenu(), this);
        layoutManager = new LinearLayoutManager(activityContext);
        profileRecyclerView.setLayoutManager(layoutManager);
        profileRecyclerView.setAdapter(profileAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here also covers destruction that did not go through closeActivity.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void onProfileDelete(boolean confirmed, int position) {

        if (confirmed) {
            // "F" login type needs no password confirmation
            if(SharedPrefencesSingleton.getInstance(activityContext).getLoginType().equalsIgnoreCase("F")) {
                Utility.showORHideDialog(true, "");
                // The removal result arrives through RemoveUserObserver, which opens the info
                // dialog.
                APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
            }else{
                // Other login types must enter the password again; that dialog reports a match
                // through marchedPwdDeleteProfile.
                FragmentManager fm = getSupportFragmentManager();
                Bundle bundle = new Bundle();
                RemoveProfilePwdEnterDialogue editBottomSheetFragment = new RemoveProfilePwdEnterDialogue();
                editBottomSheetFragment.setArguments(bundle);
                editBottomSheetFragment.setCancelable(false);
                editBottomSheetFragment.show(fm, "fragment_edit_ratng");
            }
        }
    }

    @Override
    public void onProfileDeleteSuccess(boolean confirmed) {
        logout();
    }

    @Override
    public void marchedPwdDeleteProfile(boolean confirmed) {

        Log.e("ProfileActivity","remove profile");
        // Same removal request as the "F" path, sent once the password dialog has reported a
        // match.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this).makeUserRemovalRequest(this);
    }
}
