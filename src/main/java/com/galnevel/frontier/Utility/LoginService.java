/*
 * Runs as a started service that logs the user back in when a session expires, then sends them to
 * the right screen. onStartCommand subscribes it to three shared observables. A "ReLogin" notice
 * from the session-expiry one triggers makeCallToLogin, which builds a LoginModel from saved
 * preferences and sends it through APICallSingleton. The login response comes back to update
 * through the login observable. It saves the session and then requests store home data, opens
 * store selection, or logs out to the intro screen when access is denied. loginType marks a login
 * this service started, and loginCalled stops a second expiry notice from sending another login
 * while one is pending.
 */
package com.galnevel.frontier.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.IntroScreen.IntroScreenActivity;
import com.galnevel.frontier.Models.LoginModel;
import com.galnevel.frontier.Observers.LoginObserver;
import com.galnevel.frontier.Observers.SessionExpiryObserver;
import com.galnevel.frontier.Observers.StoreGetHomeObserver;
import com.galnevel.frontier.Pojo.Response.Login.LoginResponse;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.frontier.StoreSelection.StoreSelectionActivity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class LoginService extends Service implements Observer {

    /**
     * Login kind of the login this service has in flight, taken from preferences; "F", "E" and "B"
     * are the values this class tests. Empty means none is in flight, and update then ignores
     * login and store-home results.
     */
    String loginType = "";
    /**
     * Gate against overlapping logins. It starts open, update closes it just before calling
     * makeCallToLogin, and it reopens when any login response arrives or when there is no network.
     * Example: two "ReLogin" notices in a row send only one login.
     */
    private boolean loginCalled = true;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.d("Service", "Started");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service", "Started");
        LoginObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        SessionExpiryObserver.getSharedInstance().addObserver(this);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d("Service", "Stopped");
        Utility.loginServiceStop(this);
        // Unsubscribes from all three observables so no notice reaches a destroyed service.
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        SessionExpiryObserver.getSharedInstance().deleteObserver(this);
    }


    /**
     * Re-login entry point, reached from update on a session-expiry notice. It needs a network
     * connection; without one it only reopens the loginCalled gate and shows a toast, so a later
     * expiry notice can try again.
     */
    public void makeCallToLogin() {
        LoginObserver.getSharedInstance().addObserver(this);
        // Setting SERVICE true here is what lets later "ReLogin" notices in update go straight to
        // a login instead of only arming the flag.
        AppConstants.SERVICE = true;
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
        if (Utility.isNetworkConnected(LoginService.this)) {
            boolean isLoggedin = SharedPrefencesSingleton.getInstance(this).getUserLoggedIn();
            // Picks a login kind from saved state: an active Facebook session gives "F", a saved
            // email plus password gives "E", and anything else, including a logged-out user, gives
            // "B".
            if (isLoggedin) {
                boolean isFBSessionActive = Utility.isFBLoginActive();
                if (isFBSessionActive) {
                    loginType = "F";
                } else {
                    String emailid = SharedPrefencesSingleton.getInstance(this).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(this).getPassword();
                    if (!TextUtils.isEmpty(emailid) && !TextUtils.isEmpty(password)) {
                        loginType = "E";
                    } else {
                        loginType = "B";
                    }
                }
            } else {
                loginType = "B";
            }

            // The request is sent with the login type saved in preferences, and makeLoginCall
            // stores that same value in loginType, replacing the one chosen above.
            String type = SharedPrefencesSingleton.getInstance(this).getLoginType();
            makeLoginCall(type);

        } else {
            // No login is sent, so the gate is reopened for the next expiry notice.
            loginCalled = true;
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    /**
     * Builds the request from the saved email, password and IP address, shows the progress dialog
     * and hands it to APICallSingleton; the answer is handled in update through LoginObserver.
     */
    private void makeLoginCall(String type) {
        loginType = type;
        Utility.showToast("Refreshing", LoginService.this);
        LoginModel model = new LoginModel();
        String emailID = SharedPrefencesSingleton.getInstance(this).getEmailId();
        String password = SharedPrefencesSingleton.getInstance(this).getPassword();
        model.setEmailId(emailID);
        model.setPassword(password);
        model.setLoginType(type);
        String ipAddress = SharedPrefencesSingleton.getInstance(this).getIpAddress();
        model.setIPAddress(ipAddress);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(LoginService.this);
        APICallSingleton.makeCutomerLoginRequest(this, model);
    }

    /**
     * Single callback for all three observables; each branch checks which observable fired, so
     * notices from any other observable fall through untouched.
     */
    @Override
    public void update(Observable observable, Object o) {

        if (observable instanceof SessionExpiryObserver) {
            if (loginCalled) {
                // Any other notification value leaves the gate open; it closes only when a login
                // call is made.
                if (o.toString().equalsIgnoreCase("ReLogin")) {
                    // If SERVICE is off, the first notice only turns it on and sends no login.
                    // Example: with SERVICE false, notice 1 sets it true and notice 2 closes the
                    // gate and logs in.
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
            // Any login response reopens the gate, whoever started that login; the object is cast
            // to LoginResponse, so this observable must only carry that type.
            loginCalled = true;
            LoginResponse response = (LoginResponse) o;
            // An empty loginType means this service did not start the login, so a response meant
            // for another screen is ignored here; the error alert is only for its own login.
            if (response != null && !loginType.equalsIgnoreCase("")) {
                if (response.getMessageTitle() != null) {

                    // A response titled "Sign up" (any case) gets no handling here, and neither
                    // does one with no title.
                    if (!response.getMessageTitle().equalsIgnoreCase("Sign up")) {
                        // On access granted the login is saved under its kind. Any kind other than
                        // "B" shows the status alert, while a "B" login instead stores its session
                        // id without a message.
                        if (response.getIsAccess()) {
                            SharedPrefencesSingleton.getInstance(this).saveUserLogin(response, loginType);
                            if (!loginType.equalsIgnoreCase("B")) {
                                try {
                                    Utility.showStatusAlert(LoginService.this, response.getMessageType(), response.getMessageTitle(), response.getSuccessMessage(), response.getIsAccess());
                                } catch (Exception e) {
                                }
                            } else {
                                SharedPrefencesSingleton.getInstance(this).saveSessionId(response.getSessionId());
                            }
                            // A positive store id means a store is already chosen, so home data is
                            // requested next and loginType stays set for the StoreGetHomeObserver
                            // branch. Otherwise store selection opens and loginType is cleared,
                            // ending this login.
                            if (response.getStoreId() > 0) {
                                Utility.showORHideDialog(true, "");
                                APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
                            } else {
                                Intent storeSelectionIntent = new Intent(this, StoreSelectionActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                                // Service context, which has no task of its own.
                                storeSelectionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(storeSelectionIntent);
                                loginType = "";
                            }
                        } else {
                            // Access denied: a Facebook login also signs out of Facebook, then the
                            // server logout is sent and the intro screen opens.
                            if (loginType.equalsIgnoreCase("F")) {
                                Utility.logoutFromFacebook();
                            }
                            APICallSingleton.getInstance(this).makeLogout(this);
                            Intent i = new Intent(this, IntroScreenActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            loginType = "";

                        }
                    }
                }
            } else if (!loginType.equalsIgnoreCase("")) {
                Utility.showStatusAlert(LoginService.this, "E", "Unknown Error", "Something went wrong please try again later!!", false);
            }
        }

        if (observable instanceof StoreGetHomeObserver) {
            // Finishes a login started here: it hides the dialog and clears loginType, then opens
            // the home screen only for a non-null response; a null one leaves the user where they
            // are.
            if (!loginType.equalsIgnoreCase("")) {
                StoreGetHomeResponse successResponse = (StoreGetHomeResponse) o;
                Utility.showORHideDialog(false, "");
                loginType = "";
                if (successResponse != null) {
                    Intent home = new Intent(this, HomeActivity.class);
                    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(home);
                }
            }
        }

    }
}
