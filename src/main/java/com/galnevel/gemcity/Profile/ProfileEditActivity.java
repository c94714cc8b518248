/*
 * Works through shared Observer singletons: each request goes out through APICallSingleton, and
 * its reply arrives in update, which this screen receives only while registered. Registration
 * happens first in onCreate and is undone on close and again on destroy. Three replies are
 * handled: profile details fill the form, an upload reply replaces the picture and its URL, and an
 * update reply either returns to the cart or shows a dialog whose OK closes the screen. Validation
 * runs only on save, and a picture pick goes through the system chooser into onActivityResult.
 */
package com.galnevel.gemcity.Profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Observers.CustomerProfileUpdateObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.ProfileGetDetailObserver;
import com.galnevel.gemcity.Observers.UploadPicObserver;
import com.galnevel.gemcity.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.gemcity.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.SuccessDialogue;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Observable;
import java.util.Observer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits the signed-in user's name, phone, birth date and picture. It starts from the profile
 * passed as "ProfileJson" by ProfileActivity, or fetches it when opened from checkout
 * ("from_cart_checkout"). Save sends the customer profile update; from checkout the reply goes
 * back to the cart as "update_profile_response", otherwise a success dialog closes the screen. A
 * chosen picture is uploaded at once and its URL is sent with the next save.
 */
public class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener, Observer, SuccessDialogue.SuccessOkListner {

    /**
     * Request code that ties the chooser result in onActivityResult to the picture pick.
     */
    public static final int PICK_IMAGE_REQUEST_CODE = 101;

    Context activityContext;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.img_profile_change)
    ImageView imgProfileChange;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_phone_no)
    EditText edtPhoneNo;
    @BindView(R.id.edt_dob)
    EditText edtDob;
    @BindView(R.id.btn_save_profile)
    Button btnSaveProfile;

    /**
     * Read once from the intent; decides where a successful save goes.
     */
    boolean fromCartCheckout;
    /**
     * URL sent as the profile image on save; it stays empty until a non-empty URL is shown, so a
     * profile with no picture sends an empty string.
     */
    String profileImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);
        activityContext = this;
        // Registering before any request below ensures the detail reply is not missed.
        addObservers();
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setBtnBackroundColorToTheme(btnSaveProfile);
        tvToolbarTitle.setText("Edit Profile");
        tvToolbarTitle.setVisibility(View.VISIBLE);

        imgNavBack.setOnClickListener(this);
        imgProfile.setOnClickListener(this);
        imgProfileChange.setOnClickListener(this);
        btnSaveProfile.setOnClickListener(this);
        // The email is the sign-in name and is shown only.
        edtEmail.setEnabled(false);

        // An absent extra means false.
        fromCartCheckout = getIntent().getBooleanExtra("from_cart_checkout", false);
        ProfileGetDetailResponse profileGetDetailResponse = null;
        // Without the extra, the profile is fetched instead, with the loading dialog shown until
        // update hides it.
        if (getIntent().hasExtra("ProfileJson")) {
            profileGetDetailResponse = new Gson().fromJson(getIntent().getStringExtra("ProfileJson"), ProfileGetDetailResponse.class);
        }
        if (profileGetDetailResponse != null) {
            setProfileData(profileGetDetailResponse);
        } else {
            Utility.showORHideDialog(true, "" + getString(R.string.loadingprofile));
            APICallSingleton.getInstance(activityContext).makeProfileGetDetailRequest(activityContext);
        }
    }

    private void addObservers() {
        ProfileGetDetailObserver.getSharedInstance().addObserver(this);
        CustomerProfileUpdateObserver.getSharedInstance().addObserver(this);
        UploadPicObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        ProfileGetDetailObserver.getSharedInstance().deleteObserver(this);
        CustomerProfileUpdateObserver.getSharedInstance().deleteObserver(this);
        UploadPicObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Fills the form from server values; the email field is filled even though it is disabled.
     */
    private void setProfileData(ProfileGetDetailResponse profileGetDetailResponse) {
        edtFirstName.setText(profileGetDetailResponse.getFirstName());
        edtLastName.setText(profileGetDetailResponse.getLastName());
        edtEmail.setText(profileGetDetailResponse.getEmailId());
        edtPhoneNo.setText(profileGetDetailResponse.getContactNo());
        edtDob.setText(profileGetDetailResponse.getDOB());
        setProfileImage(profileGetDetailResponse.getProfileImage());
    }

    private void setProfileImage(String imageUrl) {
        // Only a non-empty URL replaces profileImage; an empty one shows the placeholder but keeps
        // the previous URL for the next save.
        if (!TextUtils.isEmpty(imageUrl)) {
            profileImage = imageUrl;
            // Clears any colour filter so the loaded photo shows in its own colours.
            imgProfile.setColorFilter(null);
            Glide.with(activityContext).load(imageUrl).placeholder(R.drawable.profile_placeholder).into(imgProfile);
        } else {
            imgProfile.setImageResource(R.drawable.profile_placeholder);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_profile:
            // Both image views open the same picker.
            case R.id.img_profile_change: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST_CODE);
                break;
            }
            case R.id.btn_save_profile:
                // Nothing is sent while a field fails; the first failing field gets the error and
                // the focus.
                if (validateProfile()) {
                    updateProfile();
                }
                break;
        }
    }

    /**
     * First and last name are required; a phone number, when given, needs 10 digits.
     */
    private boolean validateProfile() {
        if (TextUtils.isEmpty(edtFirstName.getText().toString().trim())) {
            edtFirstName.setError("Please enter first name");
            edtFirstName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtLastName.getText().toString().trim())) {
            edtLastName.setError("Please enter last name");
            edtLastName.requestFocus();
            return false;
        }
        // The length is counted after removeNumberFormation, so an empty result passes and any
        // length other than 10 fails, for example 9 or 11 characters.
        String phone = Utility.removeNumberFormation(edtPhoneNo.getText().toString().trim());
        if (!TextUtils.isEmpty(phone) && phone.length() != 10) {
            edtPhoneNo.setError("Please enter a 10 digit phone number");
            edtPhoneNo.requestFocus();
            return false;
        }
        return true;
    }

    private void updateProfile() {
        // The keyboard is hidden before the progress dialog covers the form.
        Utility.HideKeyboard(this);
        CustomerProfileUpdateRequest request = new CustomerProfileUpdateRequest();
        request.setAppId(AppConstants.APP_ID);
        // Session, store and user ids come from stored preferences, not the form.
        request.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        // The device id is the platform's ANDROID_ID value.
        request.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setDeviceType("A");
        request.setFirstName(edtFirstName.getText().toString().trim());
        request.setLastName(edtLastName.getText().toString().trim());
        request.setEmailId(edtEmail.getText().toString().trim());
        // The phone goes out in the same stripped form that validateProfile checked.
        request.setContactNo(Utility.removeNumberFormation(edtPhoneNo.getText().toString().trim()));
        request.setDOB(edtDob.getText().toString().trim());
        // Carries the last loaded or uploaded picture URL; the image bytes already went separately
        // through uploadPicture.
        request.setProfileImage(profileImage);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeCustomerProfileUpdateRequest(activityContext, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing result or a result without a URI uploads nothing.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadPicture(data.getData());
        }
    }

    /**
     * Sends the picture as the one part "file". The file name starts with the user id, which
     * tells the server whose picture it is.
     */
    private void uploadPicture(Uri imageUri) {
        try {
            // Copies the whole picture into memory in 8 KB reads; read returns -1 at the end of
            // the stream.
            InputStream inputStream = getContentResolver().openInputStream(imageUri);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            String mimeType = getContentResolver().getType(imageUri);
            // Any type containing png gets .png and all others .jpg; with user id 42, image/png
            // gives 42_profile.png and image/webp gives 42_profile.jpg.
            String extension = mimeType != null && mimeType.contains("png") ? ".png" : ".jpg";
            // With no type reported, the body is labelled image/jpeg.
            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType != null ? mimeType : "image/jpeg"), outputStream.toByteArray());
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                    SharedPrefencesSingleton.getInstance(activityContext).getUserId() + "_profile" + extension, requestBody);
            Utility.showORHideDialog(true, "");
            APICallSingleton.getInstance(activityContext).makeUploadProfilePicRequest(activityContext, part);
        } catch (Exception e) {
            Utility.showToast(getString(R.string.smthngwentwrong), activityContext);
        }
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // notifyObservers calls update on the notifying thread, which need not be the main thread,
        // so all view work is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every notification, errors included, ends the progress dialog.
                Utility.showORHideDialog(false, "");
                // Each branch checks its own observable and a non-null payload, and its cast
                // relies on that observable carrying that reply type.
                if (observable instanceof ProfileGetDetailObserver && data != null) {
                    setProfileData((ProfileGetDetailResponse) data);
                }
                if (observable instanceof UploadPicObserver && data != null) {
                    UploadPicResponse uploadPicResponse = (UploadPicResponse) data;
                    // A non-empty error message shows an alert and keeps the old picture and URL.
                    if (!TextUtils.isEmpty(uploadPicResponse.getErrorMessage())) {
                        Utility.showStatusAlert(activityContext, "E", "Profile", uploadPicResponse.getErrorMessage(), false);
                    } else {
                        setProfileImage(uploadPicResponse.getProfileImage());
                    }
                }
                if (observable instanceof CustomerProfileUpdateObserver && data != null) {
                    CustomerProfileUpdateResponse customerProfileUpdateResponse = (CustomerProfileUpdateResponse) data;
                    if (!TextUtils.isEmpty(customerProfileUpdateResponse.getErrorMessage())) {
                        Utility.showStatusAlert(activityContext, "E", "Profile", customerProfileUpdateResponse.getErrorMessage(), false);
                    } else if (fromCartCheckout) {
                        Intent intent = new Intent();
                        intent.putExtra("update_profile_response", customerProfileUpdateResponse);
                        setResult(RESULT_OK, intent);
                        closeActivity();
                    } else {
                        // Falls back to a fixed message when the server sends none.
                        showSuccessDialogue(TextUtils.isEmpty(customerProfileUpdateResponse.getSuccessMessage())
                                ? "Your profile has been updated." : customerProfileUpdateResponse.getSuccessMessage());
                    }
                }
                // No payload check here; any error notification shows the generic toast.
                if (observable instanceof ErrorObserver) {
                    Utility.showToast(getString(R.string.smthngwentwrong), activityContext);
                }
            }
        });
    }

    private void showSuccessDialogue(String message) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", message);
        SuccessDialogue successDialogue = new SuccessDialogue();
        successDialogue.setArguments(bundle);
        // Not cancelable, so only its OK, through onOkClicked, closes the screen.
        successDialogue.setCancelable(false);
        successDialogue.show(fm, "fragment_edit_ratng");
    }

    @Override
    public void onOkClicked(boolean ok) {
        // Any OK from the success dialog closes the screen.
        closeActivity();
    }

    /**
     * Observers are dropped before finish so no later reply reaches a finishing screen.
     */
    private void closeActivity() {
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the toolbar arrow; no result is set, so the caller gets
        // RESULT_CANCELED.
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the removal for destroys that skip closeActivity; removing an observer that is
        // already gone does nothing.
        deleteObservers();
    }
}
