/*
 * Keeps the user's server session alive from a started service that logs in again on request and
 * then sends the app to the next screen. The service registers with three shared observables in
 * onStartCommand and leaves them in onDestroy, and update routes each notification by its source.
 * A "ReLogin" session-expiry message leads to makeCallToLogin. The login response is saved and
 * then requests the store home, opens store selection, or logs out to the intro screen, and the
 * store-home reply opens HomeActivity.
 */
package com.galnevel.eastside.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galnevel.eastside.APIManager.APICallSingleton;
import com.galnevel.eastside.Home.HomeActivity;
import com.galnevel.eastside.IntroScreen.IntroScreenActivity;
import com.galnevel.eastside.Models.LoginModel;
import com.galnevel.eastside.Observers.LoginObserver;
import com.galnevel.eastside.Observers.SessionExpiryObserver;
import com.galnevel.eastside.Observers.StoreGetHomeObserver;
import com.galnevel.eastside.Pojo.Response.Login.LoginResponse;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.eastside.StoreSelection.StoreSelectionActivity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class LoginService extends Service implements Observer {

    /**
     * True while no login sent by this service is waiting for its response. makeLoginCall clears
     * it, any login notification sets it again, and "ReLogin" is acted on only while it is true.
     */
    private boolean loginCalled = true;
    /**
     * Type of the login flow in progress; empty means none, and login and store-home results are
     * ignored while it is empty.
     */
    String loginType = "";


    public void onCreate() {
        Log.d("Service", "Started");
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service", "Started");
        LoginObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        SessionExpiryObserver.getSharedInstance().addObserver(this);
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    public void onDestroy() {
        Log.d("Service", "Stopped");
        Utility.loginServiceStop(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        SessionExpiryObserver.getSharedInstance().deleteObserver(this);

    }


    public void makeCallToLogin() {
        // Observable.addObserver skips an observer it already holds, so this repeat registration
        // adds no duplicate.
        LoginObserver.getSharedInstance().addObserver(this);
        AppConstants.SERVICE = true;
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
        // Offline, only a toast is shown and loginCalled stays true, so a later "ReLogin" tries
        // again.
        if (Utility.isNetworkConnected(this)) {
            // These branches set loginType, but makeLoginCall overwrites it with the type saved in
            // shared preferences, and that saved type is the one sent.
            if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                } else {
                    String emailId = SharedPrefencesSingleton.getInstance(this).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(this).getPassword();
                    if (!TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(password)) {
                        loginType = "E";
                    } else {
                        loginType = "B";
                    }
                }
            } else {
                loginType = "B";
            }
            makeLoginCall(SharedPrefencesSingleton.getInstance(this).getLoginType());
        } else {
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    private void makeLoginCall(String loginType1) {
        // Blocks further "ReLogin" handling until a login response arrives.
        loginCalled = false;
        this.loginType = loginType1;
        Utility.showToast("Refreshing", this);
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(this).getEmailId());
        loginModel.setPassword(SharedPrefencesSingleton.getInstance(this).getPassword());
        loginModel.setLoginType(loginType1);
        loginModel.setIPAddress(SharedPrefencesSingleton.getInstance(this).getIpAddress());
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }

    @Override
    public void update(Observable o, Object arg) {

        if (o instanceof SessionExpiryObserver && loginCalled) {
            if (arg.toString().equalsIgnoreCase("ReLogin")) {
                if (AppConstants.SERVICE) {
                    makeCallToLogin();
                } else {
                    // When SERVICE is false, the first "ReLogin" only sets the flag; loginCalled
                    // stays true, so the next "ReLogin" sends the login.
                    AppConstants.SERVICE = true;
                }

            }
        }


        if (o instanceof LoginObserver) {
            // Any login response re-enables "ReLogin", including ones this service did not send.
            loginCalled = true;
            LoginResponse loginResponse = (LoginResponse) arg;
            // An empty loginType means no login was sent from this service, so responses it did
            // not request are ignored here.
            if (loginResponse != null && !loginType.equalsIgnoreCase("")) {
                // A null or "Sign up" title skips everything below and leaves loginType set.
                if (loginResponse.getMessageTitle() != null && !loginResponse.getMessageTitle().equalsIgnoreCase("Sign up")) {
                    if (loginResponse.getIsAccess()) {
                        SharedPrefencesSingleton.getInstance(this).saveUserLogin(loginResponse, loginType);


                        // "B" logins store the returned session id; other types show the server's
                        // status message, and any exception from that alert is swallowed.
                        if (!loginType.equalsIgnoreCase("B")) {
                            try {
                                Utility.showStatusAlert(this, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getSuccessMessage(), loginResponse.getIsAccess());
                            } catch (Exception e) {
                            }
                        } else {
                            SharedPrefencesSingleton.getInstance(this).saveSessionId(loginResponse.getSessionId());
                        }

                        // A positive store id keeps loginType set so the store-home branch below
                        // acts on the reply; otherwise store selection opens and the flow ends.
                        if (loginResponse.getStoreId() > 0) {
                            Utility.showORHideDialog(true, "");
                            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
                        } else {
                            Intent intent = new Intent(this, StoreSelectionActivity.class);
                            // Starting an activity from a Service needs FLAG_ACTIVITY_NEW_TASK,
                            // since there is no calling task to join.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            loginType = "";
                        }

                    } else {
                        // Access refused: the server session is logged out and the intro screen
                        // opens, ending the flow.
                        if (loginType.equalsIgnoreCase("F")) {
                            Utility.logoutFromFacebook();
                        }
                        APICallSingleton.getInstance(this).makeLogout(this);
                        Intent intent = new Intent(this, IntroScreenActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        loginType = "";
                    }
                }
            } else if (!loginType.equalsIgnoreCase("")) {
                // A null response during a flow shows a generic error but keeps loginType.
                Utility.showStatusAlert(this, "E", "Unknown Error", "Something went wrong please try again later!!", false);
            }
        }

        if (o instanceof StoreGetHomeObserver && !loginType.equalsIgnoreCase("")) {
            StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) arg;
            // Clearing loginType first means only the first store-home reply of a flow is handled;
            // the dialog is hidden even when the reply is null.
            loginType = "";
            Utility.showORHideDialog(false, "");
            if (storeGetHomeResponse != null) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        }


    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null lets the service be started but not bound.
        return null;
    }


}
