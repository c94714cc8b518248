/*
 * Keeps the user signed in from the background: when a session-expiry notice arrives, it logs in
 * again with stored credentials and then sends the user to the matching screen. onStartCommand
 * subscribes the service to three shared observables (login result, store home result, session
 * expiry), onDestroy removes it, and update() dispatches on which one fired. A "ReLogin" expiry
 * notice leads to makeCallToLogin and makeLoginCall, which post the request. The login result then
 * fetches the store home, opens store selection, or logs out to the intro screen. The loginType
 * and loginCalled fields carry the state between these asynchronous steps.
 */
package com.galnevel.shoreview.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galnevel.shoreview.APIManager.APICallSingleton;
import com.galnevel.shoreview.Home.HomeActivity;
import com.galnevel.shoreview.IntroScreen.IntroScreenActivity;
import com.galnevel.shoreview.Models.LoginModel;
import com.galnevel.shoreview.Observers.LoginObserver;
import com.galnevel.shoreview.Observers.SessionExpiryObserver;
import com.galnevel.shoreview.Observers.StoreGetHomeObserver;
import com.galnevel.shoreview.Pojo.Response.Login.LoginResponse;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.shoreview.R;
import com.galnevel.shoreview.StoreSelection.StoreSelectionActivity;

import java.util.Observable;
import java.util.Observer;

public class LoginService extends Service implements Observer {
    /**
     * Starts true so the first expiry notice can start a login. It is set false when a re-login
     * starts and true again when any login result arrives or the device is offline, so further
     * expiry notices in the meantime are ignored.
     */
    private boolean loginCalled = true;

    /**
     * Non-empty while a flow started by this service is running; update() clears it when the flow
     * reaches a screen.
     */
    String loginType = "";

    @Override
    public void onCreate() {
        Log.d("Service", "Started");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service", "Started");
        // Runs on every start command, but java.util.Observable does not add an observer that is
        // already registered, so repeated starts do not cause repeated notifications.
        LoginObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        SessionExpiryObserver.getSharedInstance().addObserver(this);

        // Asks the system to recreate the service after it is killed, which runs onStartCommand
        // and re-registers the observers.
        return START_STICKY;


    }


    @Override
    public void onDestroy() {
        Log.d("Service", "Stopped");
        Utility.loginServiceStop(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        SessionExpiryObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding is not supported.
        return null;
    }

    public void makeCallToLogin() {

        // Re-adding is harmless because Observable ignores duplicates, and it ensures the login
        // result reaches this service.
        LoginObserver.getSharedInstance().addObserver(this);
        // With SERVICE true, a later "ReLogin" notice in update() starts another login instead of
        // only resetting this flag.
        AppConstants.SERVICE = true;
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;


        if (Utility.isNetworkConnected(this)) {
            if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {
                    loginType = "F";

                } else {
                    String customerEmail = SharedPrefencesSingleton.getInstance(this).getEmailId();
                    String customerPassword = SharedPrefencesSingleton.getInstance(this).getPassword();
                    if ((!TextUtils.isEmpty(customerEmail)) && (!TextUtils.isEmpty(customerPassword))) {
                        loginType = "E";
                    } else {
                        loginType = "B";
                    }
                }
            } else {
                loginType = "B";
            }


            // The request uses the login type saved in preferences, which makeLoginCall copies
            // into loginType.
            makeLoginCall(SharedPrefencesSingleton.getInstance(this).getLoginType());
        } else {
            // Offline, no request is made, so loginCalled is re-armed for the next expiry notice.
            loginCalled = true;
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }

    }

    /**
     * Builds a LoginModel from the stored email, password and IP address plus the given type,
     * shows a progress dialog and posts the request. update() handles the LoginResponse that
     * LoginObserver delivers.
     */
    private void makeLoginCall(String loginType) {
        // Setting a non-empty type marks a pending flow, so update() acts on the response instead
        // of ignoring it.
        this.loginType = loginType;
        Utility.showToast("Refreshing",this);

        LoginModel loginRequest = new LoginModel();
        loginRequest.setEmailId(SharedPrefencesSingleton.getInstance(this).getEmailId());
        loginRequest.setPassword(SharedPrefencesSingleton.getInstance(this).getPassword());
        loginRequest.setLoginType(loginType);
        loginRequest.setIPAddress(SharedPrefencesSingleton.getInstance(this).getIpAddress());
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginRequest);
    }


    /**
     * One service observes three sources, so each branch checks the observable's type before
     * casting data to that source's response class.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof SessionExpiryObserver) {
            if (loginCalled) {

                String message = data.toString();
                if (message.equalsIgnoreCase("ReLogin")) {
                    // When SERVICE is false, this notice only sets it back to true. For example,
                    // with SERVICE false the first "ReLogin" is used up re-arming the flag and the
                    // second one starts the login.
                    if (AppConstants.SERVICE) {
                        loginCalled = false;
                        makeCallToLogin();

                    } else {
                        AppConstants.SERVICE = true;
                    }
                }
            }
        }


        if (observable instanceof LoginObserver) {
            loginCalled = true;
            LoginResponse loginResponse = (LoginResponse) data;

            // An empty loginType means no login started by this service is pending, so the
            // response is left to the screen that asked for it.
            if (loginResponse != null && !loginType.equalsIgnoreCase("")) {
                // A missing title or a "Sign up" title takes no action and leaves loginType set.
                if (loginResponse.getMessageTitle() == null || loginResponse.getMessageTitle().equalsIgnoreCase("Sign up")) {

                } else {

                    if (loginResponse.getIsAccess()) {


                        // Stores the response together with the login type that produced it.
                        SharedPrefencesSingleton.getInstance(LoginService.this).saveUserLogin(loginResponse, loginType);
                        // For type "B" the session id is saved and no alert is shown. For other
                        // types any exception from showing the alert is ignored, so the flow still
                        // continues to the store step.
                        if (!loginType.equalsIgnoreCase("B")) {
                            try {
                                Utility.showStatusAlert(this, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getSuccessMessage(), loginResponse.getIsAccess());
                            } catch (Exception e) {

                            }
                        } else {
                            SharedPrefencesSingleton.getInstance(LoginService.this).saveSessionId(loginResponse.getSessionId());
                        }
                        // With a store id, loginType stays set so the StoreGetHomeObserver branch
                        // below handles the reply. Without one, the flow ends here at store
                        // selection.
                        if (loginResponse.getStoreId() > 0) {

                            Utility.showORHideDialog(true, "");
                            APICallSingleton.getInstance(LoginService.this).makeStoreGetHomeRequest(this);
                        } else {
                            loginType = "";
                            Intent intent = new Intent(LoginService.this, StoreSelectionActivity.class);
                            // A Service is not an Activity context, so starting an activity from
                            // it requires FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        }

                    } else {
                        // Access was refused: a Facebook session is closed first, then the server
                        // logout runs and the intro screen opens.
                        if (loginType.equalsIgnoreCase("F")) {
                            Utility.logoutFromFacebook();
                        }
                        APICallSingleton.getInstance(this).makeLogout(this);
                        loginType = "";
                        Intent intent = new Intent(LoginService.this, IntroScreenActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);


                    }
                }


            } else if (!loginType.equalsIgnoreCase("")) {
                // A null response during a pending flow shows a generic error and leaves loginType
                // set.
                Utility.showStatusAlert(this, "E", "Unknown Error", "Something went wrong please try again later!!",
                        false);
            }
        }

        // Home results are handled only during a pending flow. Clearing loginType first means
        // later home results requested by other screens are ignored here.
        if (observable instanceof StoreGetHomeObserver && !loginType.equalsIgnoreCase("")) {
            StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
            loginType = "";

            Utility.showORHideDialog(false, "");

            // A null home response only hides the progress dialog and leaves the user on the
            // current screen.
            if (storeGetHomeResponse != null) {
                Intent intent = new Intent(LoginService.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }


    }
}
