/*
 * Re-logs the user in when a session-expiry signal arrives, then sends them to the home screen,
 * store selection or intro screen. Starting the service registers it with three shared
 * observables, and onDestroy removes it again; update dispatches on which observable fired. A
 * "ReLogin" expiry signal leads to makeCallToLogin and makeLoginCall, which send a login request
 * built from shared preferences. Its reply comes back through LoginObserver; a positive store id
 * then triggers a store home request, whose reply through StoreGetHomeObserver opens HomeActivity.
 * A non-empty loginType marks a login this service started and still has in flight.
 */
package com.galnevel.rumson.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galnevel.rumson.APIManager.APICallSingleton;
import com.galnevel.rumson.Home.HomeActivity;
import com.galnevel.rumson.IntroScreen.IntroScreenActivity;
import com.galnevel.rumson.Models.LoginModel;
import com.galnevel.rumson.Observers.LoginObserver;
import com.galnevel.rumson.Observers.SessionExpiryObserver;
import com.galnevel.rumson.Observers.StoreGetHomeObserver;
import com.galnevel.rumson.Pojo.Response.Login.LoginResponse;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.rumson.StoreSelection.StoreSelectionActivity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class LoginService extends Service implements Observer {

    /**
     * Gates session-expiry handling: cleared when a ReLogin starts a login and set again when a
     * login result arrives, so repeated expiry signals before a reply start only one login.
     */
    private boolean loginCalled = true;

    /**
     * Called when the service is being created.
     */
    @Override
    public void onCreate() {
        Log.d("Service", "Started");

    }

    /**
     * The service is starting, due to a call to startService()
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service", "Started");
        LoginObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        SessionExpiryObserver.getSharedInstance().addObserver(this);

        // START_STICKY asks the system to recreate the service if it is killed, and the observers
        // are registered again when onStartCommand runs.
        return START_STICKY;
    }

    /**
     * A client is binding to the service with bindService()
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    /**
     * Called when The service is no longer used and is being destroyed
     */
    @Override
    public void onDestroy() {
        Log.d("Service", "Stopped");
        Utility.loginServiceStop(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        SessionExpiryObserver.getSharedInstance().deleteObserver(this);
    }

    public void makeCallToLogin() {
        // The service registers for the login reply here too, so the reply reaches update even if
        // this method runs without an earlier onStartCommand.
        LoginObserver.getSharedInstance().addObserver(this);

        // With SERVICE true, the next ReLogin signal in update starts a login straight away
        // instead of only setting the flag.
        AppConstants.SERVICE=true;
        AppConstants.FIRST_HOME_SCREEN_API_CALLED=false;
        if(Utility.isNetworkConnected(this)) {

            if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                } else if (! TextUtils.isEmpty(SharedPrefencesSingleton.getInstance(this).getEmailId())
                        && !TextUtils.isEmpty(SharedPrefencesSingleton.getInstance(this).getPassword())) {
                    loginType = "E";
                } else {
                    loginType = "B";
                }
            } else {
                loginType = "B";
            }

            // The type sent is the one stored in preferences; makeLoginCall copies it into
            // loginType, which lets update accept the reply.
            makeLoginCall(SharedPrefencesSingleton.getInstance(this).getLoginType());
        }else{
            // Restoring the gate lets a later ReLogin signal try again once the network is back.
            loginCalled = true;
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    /**
     * Builds the request from the stored email, password and IP address and shows the progress
     * dialog first; the result arrives asynchronously through update.
     */
    private void makeLoginCall(String loginType) {
        this.loginType = loginType;
        Utility.showToast("Refreshing", this);
        LoginModel loginModel = new LoginModel();

        loginModel.setEmailId(SharedPrefencesSingleton.getInstance(this).getEmailId()); //Email id

        loginModel.setPassword(SharedPrefencesSingleton.getInstance(this).getPassword()); //Password

        loginModel.setLoginType(loginType);

        loginModel.setIPAddress(SharedPrefencesSingleton.getInstance(this).getIpAddress());

        Utility.showORHideDialog(true, "");

        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }


    /**
     * Holds "F", "E" or "B" while a login this service started is in flight, and is empty
     * otherwise.
     */
    String loginType = "";

    @Override
    public void update(Observable o, Object arg) {

        // While loginCalled is false, a login is already pending and further expiry signals are
        // dropped.
        if (o instanceof SessionExpiryObserver && loginCalled) {
            if (arg.toString().equalsIgnoreCase("ReLogin")) {
                // When SERVICE is false the first ReLogin only sets it and starts no login.
                if (AppConstants.SERVICE) {
                    loginCalled = false;
                    makeCallToLogin();
                } else
                    AppConstants.SERVICE = true;
            }

        }


        if (o instanceof LoginObserver) {
            loginCalled = true;
            LoginResponse loginResponse = (LoginResponse) arg;
            boolean homeRequested = false;

            // An empty loginType means this service never started a login, so results it did not
            // request are ignored.
            if (loginResponse != null && !loginType.equalsIgnoreCase("")) {
                // A null title or a "Sign up" title leads to no navigation, and loginType is still
                // cleared further down.
                if (loginResponse.getMessageTitle() != null && !loginResponse.getMessageTitle().equalsIgnoreCase("Sign up")) {
                    if (loginResponse.getIsAccess()) {

                        //Save last active login type
                        SharedPrefencesSingleton.getInstance(this).saveUserLogin(loginResponse, loginType);
                        // Only a "B" login stores a session id; other types show the server's
                        // status message instead, and any error from the alert is swallowed.
                        if (!loginType.equalsIgnoreCase("B")) {
                            try {
                                Utility.showStatusAlert(this, loginResponse.getMessageType(), loginResponse.getMessageTitle(), loginResponse.getSuccessMessage(), loginResponse.getIsAccess());
                            } catch (Exception e) {
                                //Do nothing
                            }
                        } else {
                            SharedPrefencesSingleton.getInstance(this).saveSessionId(loginResponse.getSessionId());
                        }
                        // Example: storeId 5 sets homeRequested, so loginType stays set and the
                        // later StoreGetHome reply opens Home; storeId 0 opens store selection and
                        // ends the flow.
                        if (loginResponse.getStoreId() > 0) {
                            homeRequested = true;
                            Utility.showORHideDialog(true, "");
                            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
                        } else {
                            Intent i = new Intent(this, StoreSelectionActivity.class);
                            // NEW_TASK is needed because the activity is started from a Service
                            // context, not from an activity.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }
                    } else {
                        // On denied access, the user is logged out of Facebook (for "F" logins)
                        // and from the server, then returned to the intro screen.
                        if (loginType.equalsIgnoreCase("F"))
                            Utility.logoutFromFacebook();
                        APICallSingleton.getInstance(this).makeLogout(this);
                        Intent i1 = new Intent(this, IntroScreenActivity.class);
                        i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i1);
                    }
                }

            } else if (!loginType.equalsIgnoreCase("")) {
                // A null reply shows a generic error, but only if this service requested the
                // login.
                Utility.showStatusAlert(this, "E", "Unknown Error", "Something went wrong please try again later!!", false);
            }
            // loginType survives only while a home request is pending.
            if (!homeRequested)
                loginType = "";
        }

        if (o instanceof StoreGetHomeObserver) {
            if (!loginType.equalsIgnoreCase("")) {
                StoreGetHomeResponse response = (StoreGetHomeResponse) arg;
                // Clearing loginType first means any later home reply is ignored; a null response
                // hides the dialog but opens nothing.
                loginType = "";
                Utility.showORHideDialog(false, "");
                if (response != null) {
                    Intent i = new Intent(this, HomeActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }
        }
    }

}
