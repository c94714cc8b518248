/*
 * Runs in the background and logs the user in again when a session-expiry notice arrives, then
 * sends the app on to the next screen. onStartCommand subscribes this service to three shared
 * observables and onDestroy unsubscribes it; update() acts according to which observable fired. A
 * "ReLogin" notice leads through makeCallToLogin to makeLoginCall, which builds a LoginModel from
 * shared preferences and sends the customer login request. The login response then opens store
 * selection, opens the intro screen after a logout, or requests store home data, and that reply
 * opens HomeActivity. The loginType field carries state across these asynchronous callbacks and is
 * reset to "" when a flow ends.
 */
package com.galnevel.cumming.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.IntroScreen.IntroScreenActivity;
import com.galnevel.cumming.Models.LoginModel;
import com.galnevel.cumming.Observers.LoginObserver;
import com.galnevel.cumming.Observers.SessionExpiryObserver;
import com.galnevel.cumming.Observers.StoreGetHomeObserver;
import com.galnevel.cumming.Pojo.Response.Login.LoginResponse;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.cumming.StoreSelection.StoreSelectionActivity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class LoginService extends Service implements Observer {

    /**
     * Starts true so the first session-expiry notice can start a login; makeLoginCall sets it
     * false and any LoginObserver update sets it back to true.
     */
    private boolean loginCalled = true;
    /**
     * Login type of the flow in progress; update() treats "" as no login pending from this
     * service, so it ignores login and store-home replies while the field is empty.
     */
    String loginType = "";

    @Override
    public void onCreate() {
        Log.d("Service", "Started");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service", "Started");

        // This runs on every start command; java.util.Observable does not add an observer it
        // already holds, so repeated starts do not cause duplicate updates.
        LoginObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        SessionExpiryObserver.getSharedInstance().addObserver(this);
        // START_STICKY asks the system to recreate the service after it is killed, and this method
        // then registers the observers again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d("Service", "Stopped");
        Utility.loginServiceStop(this);
        // Removing the service from the shared observables stops them from holding and calling a
        // destroyed service.
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        SessionExpiryObserver.getSharedInstance().deleteObserver(this);

    }


    /**
     * Starts a re-login: it marks the service flow active and resets the first-home-screen flag
     * before checking the network; with no network it only shows a toast and sends no request.
     */
    public void makeCallToLogin() {
        LoginObserver.getSharedInstance().addObserver(this);
        AppConstants.SERVICE = true;
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
        if (Utility.isNetworkConnected(this)) {
            if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {

                    loginType = "F";
                } else {
                    String email = SharedPrefencesSingleton.getInstance(this).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(this).getPassword();
                    if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {

                        loginType = "E";
                    } else {
                        loginType = "B";
                    }
                }
            } else {

                loginType = "B";
            }
            // makeLoginCall sets loginType to the type stored in shared preferences, and update()
            // later reads that value.
            makeLoginCall(SharedPrefencesSingleton.getInstance(this).getLoginType());

        } else {
            Utility.showToast(this.getString(R.string.no_interet_connection) + "", getApplicationContext());
        }
    }

    private void makeLoginCall(String loginType) {
        // Set to false so further ReLogin notices are ignored until the login response arrives.
        loginCalled = false;
        this.loginType = loginType;
        Utility.showToast("Refreshing", this);
        String emailId = SharedPrefencesSingleton.getInstance(this).getEmailId();
        String password = SharedPrefencesSingleton.getInstance(this).getPassword();
        String ipAddress = SharedPrefencesSingleton.getInstance(this).getIpAddress();
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(emailId);
        loginModel.setPassword(password);
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(ipAddress);
        // Show Progress Dialog
        Utility.showORHideDialog(true, "");

        // Call CutomerLogin api service in API Manager
        APICallSingleton.getInstance(this).makeCutomerLoginRequest(this, loginModel);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only when started.
        return null;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Once a session-expiry notice starts a login, loginCalled stays false until the next
        // LoginObserver update, so repeated expiry notices cannot start overlapping logins.
        if (o instanceof SessionExpiryObserver && loginCalled) {
            if (arg.toString().equalsIgnoreCase("ReLogin")) {
                // If the service flag is off, the first ReLogin only turns it on, and a later
                // notice starts the login.
                if (AppConstants.SERVICE) {
                    makeCallToLogin();
                } else {
                    AppConstants.SERVICE = true;
                }
            }
        }
        if (o instanceof LoginObserver) {
            loginCalled = true;
            LoginResponse loginResponse = (LoginResponse) arg;
            // An empty loginType means no login was started from this service, so the response is
            // ignored here.
            if (loginResponse != null && !loginType.equalsIgnoreCase("")) {
                // A response with no title, or titled "Sign up", gets no handling here.
                if (loginResponse.getMessageTitle() != null && !loginResponse.getMessageTitle().equalsIgnoreCase("Sign up")) {
                    if (loginResponse.getIsAccess()) {
                        // Save User Login
                        SharedPrefencesSingleton.getInstance(this).saveUserLogin(loginResponse, loginType);

                        // Logins not of type "B" show the server's status message, and any
                        // exception thrown by the alert is swallowed; "B" logins store the session
                        // id instead.
                        if (!loginType.equalsIgnoreCase("B")) {
                            try {
                                Utility.showStatusAlert(this, loginResponse.getMessageType(),
                                        loginResponse.getMessageTitle(),
                                        loginResponse.getSuccessMessage(), loginResponse.getIsAccess());
                            } catch (Exception e) {
                            }
                        } else {
                            // Save Session Id in SharedPrefernce
                            SharedPrefencesSingleton.getInstance(this).saveSessionId(loginResponse.getSessionId());
                        }

                        // A positive store id means a store is already chosen, so home data is
                        // requested; loginType stays set so the StoreGetHomeObserver branch below
                        // handles the reply. Otherwise the flow ends at store selection.
                        if (loginResponse.getStoreId() > 0) {
                            // Show Progress Dialog
                            Utility.showORHideDialog(true, "");
                            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
                        } else {
                            // Open Store selection page
                            Intent storeSelectionIntent = new Intent(this, StoreSelectionActivity.class);
                            // A service is not an activity context, so NEW_TASK is needed to start
                            // an activity from it.
                            storeSelectionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(storeSelectionIntent);
                            loginType = "";
                        }
                    } else {

                        // Access was denied, so a Facebook login is also signed out, the server
                        // logout is sent and the user returns to the intro screen.
                        if (loginType.equalsIgnoreCase("F")) {

                            Utility.logoutFromFacebook();
                        }
                        APICallSingleton.getInstance(this).makeLogout(this);
                        Intent introIntent = new Intent(this, IntroScreenActivity.class);
                        introIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(introIntent);
                        loginType = "";
                    }
                }
            } else if (!loginType.equalsIgnoreCase("")) {

                // A null response while a login is pending shows a generic error alert.
                Utility.showStatusAlert(this, "E", "Unknown Error", "Something went wrong please try again later!!", false);
            }

        }

        // Acts only while a login from this service is pending, so store-home replies started
        // elsewhere do not open HomeActivity from here.
        if (o instanceof StoreGetHomeObserver && !loginType.equalsIgnoreCase("")) {

            StoreGetHomeResponse item = (StoreGetHomeResponse) arg;
            // loginType is reset before navigating, so this login flow ends even when the reply is
            // null.
            loginType = "";
            // Hide Progress Dialog
            Utility.showORHideDialog(false, "");
            if (item != null) {
                Intent homeIntent = new Intent(this, HomeActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
            }
        }
    }
}
