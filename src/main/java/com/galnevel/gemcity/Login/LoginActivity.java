/*
 * Drives every way into the app from one form. Button taps validate the fields and send a request,
 * and each answer comes back later through update(), which picks a branch by the kind of shared
 * Observable that notified. loginType ties a request to its answer: it is set when a login is sent
 * and cleared on refusal or error, and while it is empty the login and store-home branches ignore
 * notifications. A granted login is stored by onLoginGranted, which either leaves for store
 * selection or asks for the store home, whose answer opens HomeActivity. Observers are removed
 * before leaving for either screen and again in onDestroy.
 */
package com.galnevel.gemcity.Login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Models.LoginModel;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.FacebookObserver;
import com.galnevel.gemcity.Observers.ForgotPasswordObserver;
import com.galnevel.gemcity.Observers.LoginObserver;
import com.galnevel.gemcity.Observers.StoreGetHomeObserver;
import com.galnevel.gemcity.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.shoreview.R;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import org.ipify.Ipify;

/**
 * Sign in with email and password, sign up, ask for a forgotten password, sign in with Facebook, or
 * browse as a guest. The mode comes from IntroScreenActivity in the "login_mode" extra; without it
 * the screen opens for sign in.
 * <p>
 * A granted login is saved in SharedPrefencesSingleton under its login type ("E", "S", "F" or "B"),
 * with the email and password that SplashActivity uses for the next automatic login. A user without
 * a store goes to StoreSelectionActivity; otherwise the store home is loaded and HomeActivity opens.
 */
public class LoginActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.layout_signup_names)
    LinearLayout layoutSignupNames;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.tv_switch_mode)
    TextView tvSwitchMode;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.btn_facebook)
    Button btnFacebook;

    Context activityContext;
    /**
     * Receives the Facebook login result; it is handed to APICallSingleton in onCreate and fed by
     * onActivityResult.
     */
    CallbackManager callbackManager;
    /**
     * Empty until GetIPAddressTask finishes, and it stays empty if the lookup fails; every login
     * request copies whatever value it holds at that moment.
     */
    String IPAddress = "";
    /**
     * The AppConstants login type of the request in flight, or empty when none is pending;
     * update() checks it before acting on login and store-home answers.
     */
    String loginType = "";
    /**
     * Mirrors the form's current layout and decides which validation and login type the main
     * button uses.
     */
    boolean isSignup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(activityContext);
        Utility.customDialogConfig(activityContext);
        // Subscribe before any request is sent, so that a fast response is not missed.
        addObservers();

        // The lookup runs off the main thread, so a guest login sent at the end of onCreate can go
        // out before it finishes and then carries an empty IP.
        new GetIPAddressTask().execute();
        callbackManager = CallbackManager.Factory.create();
        // The same callbackManager handed over here, before any Facebook tap, later receives the
        // result in onActivityResult.
        APICallSingleton.getInstance(activityContext).setFacebookLoginRequest(activityContext, callbackManager);

        // The shared toolbar's cart icon has no use here; the back arrow leads to onBackPressed.
        imgCart.setVisibility(View.GONE);
        imgNavBack.setVisibility(View.VISIBLE);
        imgNavBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        tvSwitchMode.setOnClickListener(this);
        tvBrowse.setOnClickListener(this);
        btnFacebook.setOnClickListener(this);

        String mode = getIntent().getStringExtra(IntroScreenActivity.LOGIN_MODE);
        // Only "signup" opens the sign-up form. "signin", "browse", a missing extra (null) or any
        // other value give sign in, and calling equalsIgnoreCase on the constant keeps null from
        // throwing.
        setMode(IntroScreenActivity.MODE_SIGNUP.equalsIgnoreCase(mode));
        // "Browse as guest" on the intro screen starts the guest login at once.
        if (IntroScreenActivity.MODE_BROWSE.equalsIgnoreCase(mode)) {
            makeCallToLogin(AppConstants.Browse);
        }
    }

    /**
     * Shows the sign-up fields (names and password confirmation) or hides them for sign in.
     */
    private void setMode(boolean signup) {
        // Only visibility and labels change; typed text stays, so an email entered in one mode
        // carries over to the other.
        isSignup = signup;
        if (signup) {
            tvToolbarTitle.setText("Sign Up");
            btnLogin.setText("Sign Up");
            layoutSignupNames.setVisibility(View.VISIBLE);
            edtConfirmPassword.setVisibility(View.VISIBLE);
            tvForgotPassword.setVisibility(View.GONE);
            tvSwitchMode.setText("Already have an account? Sign In");
        } else {
            tvToolbarTitle.setText("Sign In");
            btnLogin.setText("Sign In");
            layoutSignupNames.setVisibility(View.GONE);
            edtConfirmPassword.setVisibility(View.GONE);
            tvForgotPassword.setVisibility(View.VISIBLE);
            tvSwitchMode.setText("New here? Sign Up");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                onBackPressed();
                break;
            case R.id.btn_login:
                Utility.HideKeyboard(LoginActivity.this);
                // Each validator stops at the first bad field, focusing it and setting its error,
                // and returns false so no request is sent.
                if (isSignup) {
                    if (validateSignup()) {
                        makeCallToLogin(AppConstants.Signup);
                    }
                } else {
                    if (validateSignin()) {
                        makeCallToLogin(AppConstants.EmailLogin);
                    }
                }
                break;
            case R.id.tv_forgot_password:
                Utility.HideKeyboard(LoginActivity.this);
                // Only the email field is checked. loginType is not set, since the forgot-password
                // answer is handled whether or not a login is pending.
                if (validateEmail()) {
                    if (Utility.isNetworkConnected(activityContext)) {
                        Utility.showORHideDialog(true, "");
                        APICallSingleton.getInstance(activityContext).makeForgotPasswordRequest(activityContext, edtEmail.getText().toString().trim());
                    } else {
                        Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
                    }
                }
                break;
            case R.id.tv_switch_mode:
                setMode(!isSignup);
                break;
            case R.id.tv_browse:
                makeCallToLogin(AppConstants.Browse);
                break;
            case R.id.btn_facebook:
                if (Utility.isNetworkConnected(activityContext)) {
                    // Set before the Facebook screen opens; the FacebookObserver branch sets it
                    // again before sending the customer login.
                    loginType = AppConstants.FacebookLogin;
                    // The Facebook result comes back through onActivityResult and
                    // FacebookObserver, which then sends the customer login request.
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                } else {
                    Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
                }
                break;
        }
    }

    private boolean validateEmail() {
        String email = edtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            edtEmail.requestFocus();
            edtEmail.setError("Please enter email");
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            edtEmail.requestFocus();
            edtEmail.setError("Please enter a valid email");
            return false;
        }
        return true;
    }

    private boolean validateSignin() {
        if (!validateEmail()) {
            return false;
        }
        // The password is not trimmed, so a password of spaces counts as entered and is sent as
        // typed.
        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            edtPassword.requestFocus();
            edtPassword.setError("Please enter password");
            return false;
        }
        return true;
    }

    /**
     * Fields are checked top to bottom: first name, last name, email, password, then confirmation.
     * The first failure is the only one marked.
     */
    private boolean validateSignup() {
        if (TextUtils.isEmpty(edtFirstName.getText().toString().trim())) {
            edtFirstName.requestFocus();
            edtFirstName.setError("Please enter first name");
            return false;
        }
        if (TextUtils.isEmpty(edtLastName.getText().toString().trim())) {
            edtLastName.requestFocus();
            edtLastName.setError("Please enter last name");
            return false;
        }
        if (!validateSignin()) {
            return false;
        }
        // Compared exactly, with no trimming, so "abc" and "abc " do not match.
        if (!edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString())) {
            edtConfirmPassword.requestFocus();
            edtConfirmPassword.setError("Passwords do not match");
            return false;
        }
        return true;
    }

    /**
     * Sends the customer login for the given type: "E" email sign in, "S" sign up, "B" guest.
     */
    private void makeCallToLogin(String loginType) {
        // The network check comes before loginType is set, so an offline tap leaves no login
        // pending.
        if (!Utility.isNetworkConnected(activityContext)) {
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
            return;
        }
        this.loginType = loginType;
        LoginModel loginModel = new LoginModel();
        String loadingText = AppConstants.LOADING_LOGIN_TEXT;
        // A guest sends an empty email and password, and sign up adds both names to the same
        // request. Only the loading text tells the three apart on screen.
        if (loginType.equalsIgnoreCase(AppConstants.Browse)) {
            loginModel.setEmailId("");
            loginModel.setPassword("");
            loadingText = AppConstants.LOADING_BROWSE_TEXT;
        } else {
            loginModel.setEmailId(edtEmail.getText().toString().trim());
            loginModel.setPassword(edtPassword.getText().toString());
            if (loginType.equalsIgnoreCase(AppConstants.Signup)) {
                loginModel.setFirstName(edtFirstName.getText().toString().trim());
                loginModel.setLastName(edtLastName.getText().toString().trim());
                loadingText = AppConstants.LOADING_SIGNUP_TEXT;
            }
        }
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(IPAddress);
        // The dialog stays up until update() hides it on the login answer; for a granted login
        // with a store, it stays up until the store-home answer.
        Utility.showORHideDialog(true, loadingText);
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }

    /**
     * The five shared observables outlive this activity, so every addObserver here needs its
     * deleteObserver below.
     */
    private void addObservers() {
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        ForgotPasswordObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * java.util.Observable ignores deleting an observer that is not registered, so calling this
     * before leaving and again in onDestroy is harmless.
     */
    private void deleteObservers() {
        LoginObserver.getSharedInstance().deleteObserver(this);
        FacebookObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        ForgotPasswordObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Observers can notify from a network thread; every branch touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof FacebookObserver) {
                    // This branch turns the Facebook profile data into a customer login; a null
                    // model sends nothing and leaves the dialog as it was.
                    LoginModel loginModel = (LoginModel) data;
                    if (loginModel != null) {
                        loginType = AppConstants.FacebookLogin;
                        loginModel.setIPAddress(IPAddress);
                        SharedPrefencesSingleton.getInstance(activityContext).saveEmailId(loginModel.getEmailId());
                        Utility.showORHideDialog(true, AppConstants.LOADING_LOGIN_TEXT);
                        APICallSingleton.getInstance(activityContext);
                        APICallSingleton.makeCutomerLoginRequest(activityContext, loginModel);
                    }
                }

                if (observable instanceof LoginObserver) {
                    // Responses that come while this screen sent nothing are left alone.
                    if (TextUtils.isEmpty(loginType)) {
                        return;
                    }
                    // These flags are reset on every login answer, granted or not, before the
                    // response is read.
                    AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
                    AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
                    LoginResponse loginResponse = (LoginResponse) data;
                    if (loginResponse == null) {
                        Utility.showORHideDialog(false, "");
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", "" + getString(R.string.smthngwentwrong), false);
                    } else if (loginResponse.getIsAccess() != null && loginResponse.getIsAccess()) {
                        onLoginGranted(loginResponse);
                    } else {
                        Utility.showORHideDialog(false, "");
                        if (loginType.equalsIgnoreCase(AppConstants.FacebookLogin)) {
                            Utility.logoutFromFacebook();
                        }
                        // Clearing loginType ends the pending login, so a later store-home answer
                        // is ignored.
                        loginType = "";
                        // The server's own message says why the login was refused.
                        Utility.showStatusAlert(activityContext, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getErrorMessage(), false);
                    }
                }

                if (observable instanceof StoreGetHomeObserver) {
                    if (TextUtils.isEmpty(loginType)) {
                        return;
                    }
                    Utility.showORHideDialog(false, "");
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    // errorDetail is null when the response or its status is missing.
                    // TextUtils.isEmpty treats null as empty, so a response with no status counts
                    // as success.
                    String errorDetail = storeGetHomeResponse != null && storeGetHomeResponse.getResponseStatus() != null
                            ? storeGetHomeResponse.getResponseStatus().getErrorDetail() : null;
                    if (storeGetHomeResponse != null && TextUtils.isEmpty(errorDetail)) {
                        // Observers go before HomeActivity starts, so answers meant for the next
                        // screen are not handled here.
                        deleteObservers();
                        Utility.setIsAdViewed(false);
                        AppConstants.viewedPromotions = new ArrayList<>();
                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                    } else if (storeGetHomeResponse != null) {
                        Utility.showStatusAlert(activityContext, "E", storeGetHomeResponse.getResponseStatus().getErrorMessage(), errorDetail, false);
                    }
                }

                if (observable instanceof ForgotPasswordObserver) {
                    // Not gated by loginType: any forgot-password answer hides the dialog and
                    // shows the error message when present, otherwise the success message.
                    Utility.showORHideDialog(false, "");
                    ForgotPasswordResponse forgotPasswordResponse = (ForgotPasswordResponse) data;
                    if (forgotPasswordResponse == null) {
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", "" + getString(R.string.smthngwentwrong), false);
                    } else if (!TextUtils.isEmpty(forgotPasswordResponse.getErrorMessage())) {
                        Utility.showStatusAlert(activityContext, "E", "Forgot Password", forgotPasswordResponse.getErrorMessage(), false);
                    } else {
                        Utility.showStatusAlert(activityContext, "S", "Forgot Password", forgotPasswordResponse.getSuccessMessage(), true);
                    }
                }

                if (observable instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    // Any error clears the pending login; with null data only the dialog is
                    // hidden.
                    loginType = "";
                    if (data != null) {
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                    }
                }
            }
        });
    }

    /**
     * Saves the granted login and moves on: store selection when the user has no store yet,
     * otherwise the store home request, whose answer opens HomeActivity.
     */
    private void onLoginGranted(LoginResponse loginResponse) {
        SharedPrefencesSingleton prefs = SharedPrefencesSingleton.getInstance(activityContext);
        // Only email sign-in and sign-up store the typed password. A guest clears both, and
        // Facebook keeps the email saved in the Facebook branch and leaves the password as it was.
        if (loginType.equalsIgnoreCase(AppConstants.EmailLogin) || loginType.equalsIgnoreCase(AppConstants.Signup)) {
            // SplashActivity signs in again with these on the next start.
            prefs.saveEmailId(edtEmail.getText().toString().trim());
            prefs.savePassword(edtPassword.getText().toString());
        } else if (loginType.equalsIgnoreCase(AppConstants.Browse)) {
            prefs.saveEmailId("");
            prefs.savePassword("");
        }
        prefs.saveIPAddress(IPAddress);
        prefs.saveUserLogin(loginResponse, loginType);
        if (loginType.equalsIgnoreCase(AppConstants.Browse)) {
            // A guest has no user id, so saveUserLogin keeps only the login type; the guest's
            // session is kept on its own, as the other screens do for "B".
            prefs.saveSessionId(loginResponse.getSessionId());
        }
        if (!loginType.equalsIgnoreCase(AppConstants.Browse)) {
            // Guests are skipped; every other type passes the user id to ForterSDK as a string.
            ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, loginResponse.getUserId() + "");
        }

        // A store id of 0 or less means no store, and the dialog is hidden here. A positive id
        // keeps it up for the store-home request.
        if (loginResponse.getStoreId() > 0) {
            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
        } else {
            Utility.showORHideDialog(false, "");
            deleteObservers();
            Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the Facebook flow can finish; the manager acts only on the
        // requests it started.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back, and the toolbar arrow that calls this, always returns to
        // the intro screen instead of just closing.
        Utility.gotoActivity(activityContext, IntroScreenActivity.class, true, new Bundle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even when deleteObservers was already called on leaving; the repeat does nothing.
        deleteObservers();
    }

    //Get the public IP address of the device
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String ip = "";
            try {
                // Runs on a background thread; an IOException leaves ip as "", which then becomes
                // IPAddress.
                ip = Ipify.getPublicIp(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return ip;
        }

        @Override
        protected void onPostExecute(String ip) {
            // onPostExecute runs on the main thread, so the field is written on the same thread
            // where the click handlers and update() read it.
            IPAddress = ip;
            Log.d(getClass().getSimpleName(), "" + ip);
        }
    }
}
