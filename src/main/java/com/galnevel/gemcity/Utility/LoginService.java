/*
 * Keeps a login session alive in the background. The service registers with three shared
 * observables: the session-expiry notice, the login response and the store-home response. A
 * "ReLogin" expiry notice re-sends the customer login using the credentials saved in preferences.
 * A successful login response then either fetches the store-home data, which opens HomeActivity,
 * or opens the store picker. A refused login logs out and opens the intro screen. The handlers
 * share two fields: loginCalled, which gates new relogins, and loginType, whose empty value means
 * no relogin is in progress. The observers must be registered in onStartCommand before any notice
 * can be handled.
 */
package com.galnevel.gemcity.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Models.LoginModel;
import com.galnevel.gemcity.Observers.LoginObserver;
import com.galnevel.gemcity.Observers.SessionExpiryObserver;
import com.galnevel.gemcity.Observers.StoreGetHomeObserver;
import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class LoginService extends Service implements Observer {

    /**
     * Gate so that only the first expiry notice starts a relogin; it is set to false when a login
     * request is sent and back to true once a login response comes in.
     */
    private boolean loginCalled = true;
    /**
     * Login type of the relogin in progress. An empty string means none, and the login and
     * store-home handlers in update act only while it is non-empty.
     */
    String loginType="";
    public LoginService() {
    }

    /**
     * Returning null means clients cannot bind, so the service runs only when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.d("Service","Started");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service","Started");
        // Registration happens here, not in onCreate, so each start registers again.
        // Observable.addObserver skips an observer already in its list, so repeated starts add no
        // duplicates.
        LoginObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        SessionExpiryObserver.getSharedInstance().addObserver(this);



        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, which registers the observers anew.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d("Service","Stopped");
        Utility.loginServiceStop(this);
        // Unregistering keeps the shared observables from calling into a destroyed service.
        LoginObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        SessionExpiryObserver.getSharedInstance().deleteObserver(this);

    }

    public void makeCallToLogin(){

        LoginObserver.getSharedInstance().addObserver(this);
        // With SERVICE true, a later ReLogin notice calls this method directly instead of only
        // setting the flag.
        AppConstants.SERVICE  = true;

        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
        if (Utility.isNetworkConnected(this)) {
            if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                } else {
                    String emailId = SharedPrefencesSingleton.getInstance(this).getEmailId();
                    String password =  SharedPrefencesSingleton.getInstance(this).getPassword();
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
        }
        else{
            // With no network nothing is sent, and loginCalled stays true, so a later expiry
            // notice tries again.
            Utility.showToast("" + getString(R.string.no_interet_connection),getApplicationContext());
        }
    }

    private void makeLoginCall(String loginType12) {
        loginType = loginType12;
        // Clearing the gate before the request makes update ignore expiry notices that arrive
        // while this login is pending.
        loginCalled = false;

        Utility.showToast("Refreshing",this);
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId( SharedPrefencesSingleton.getInstance(this).getEmailId());
        loginModel.setPassword( SharedPrefencesSingleton.getInstance(this).getPassword());
        loginModel.setLoginType(loginType12);
        loginModel.setIPAddress( SharedPrefencesSingleton.getInstance(this).getIpAddress());
        // The progress dialog shown here is hidden in this class only when the store-home response
        // is handled.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this,loginModel);
    }

    @Override
    public void update(Observable observable, Object o) {


        if (observable instanceof SessionExpiryObserver) {

            if (loginCalled) {
                if (o.toString().equalsIgnoreCase("ReLogin")) {

                    // If SERVICE was false, the first ReLogin only sets it, and the next one
                    // sends the login.
                    if (AppConstants.SERVICE) {
                        makeCallToLogin();
                    } else {
                        AppConstants.SERVICE = true;
                    }
                }
            }
        }

        if (observable instanceof LoginObserver) {
            // Any login response reopens the gate, even one for a request this service did not
            // send.
            loginCalled = true;
            LoginResponse loginRespnose = (LoginResponse) o;
            // Responses to logins that this service did not start, when the type is empty, are
            // ignored here.
            if(loginRespnose != null && !loginType.equalsIgnoreCase("")) {
                // A null title, or the title "Sign up", skips all handling and leaves loginType as
                // it was.
                if(loginRespnose.getMessageTitle()!=null && !loginRespnose.getMessageTitle().equalsIgnoreCase("Sign up") ) {
                    if (loginRespnose.getIsAccess()) {
                        SharedPrefencesSingleton.getInstance(this).saveUserLogin(loginRespnose, loginType);
                        // For every type but "B" the user sees the server's message in a status
                        // alert. For "B" only the session id is stored, with no alert.
                        if (!loginType.equalsIgnoreCase("B")) {
                            try {
                                Utility.showStatusAlert(this, loginRespnose.getMessageType(), loginRespnose.getMessageTitle(),
                                        loginRespnose.getSuccessMessage(),
                                        loginRespnose.getIsAccess());
                            } catch (Exception ex) {

                            }
                        } else {
                            SharedPrefencesSingleton.getInstance(this).saveSessionId(loginRespnose.getSessionId());
                        }


                        // A positive store id means a store is already chosen, so the store-home
                        // data is fetched. loginType stays set so that this response is handled
                        // further down. With no store, the store picker opens and clearing
                        // loginType ends the flow.
                        if (loginRespnose.getStoreId() > 0) {
                            Utility.showORHideDialog(true, "");
                            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
                        } else {
                            Intent storyIntent = new Intent(this, StoreSelectionActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Service
                            // context.
                            storyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(storyIntent);
                            loginType = "";

                        }
                    } else {

                        // When access is refused, an "F" login is also signed out through Utility.
                        // The server logout is then sent and the intro screen opens, ending the
                        // flow.
                        if (loginType.equalsIgnoreCase("F")) {
                            Utility.logoutFromFacebook();
                        }

                        APICallSingleton.getInstance(this).makeLogout(this);
                        Intent logiScreen = new Intent(this, IntroScreenActivity.class);
                        logiScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(logiScreen);
                        loginType = "";
                    }

                }
            }
            else if (!loginType.equalsIgnoreCase("")) {
                // A null response during a relogin shows a generic error. loginType is not cleared
                // here, so a later response is still handled.
                Utility.showStatusAlert(this, "E", "Unknown Error",
                        "Something went wrong please try again later!!", false);
            }

        }

        // Handled only while a relogin is in progress. Clearing loginType first means only the
        // first home response navigates.
        if (observable instanceof StoreGetHomeObserver && !loginType.equalsIgnoreCase("")) {
            StoreGetHomeResponse storeGetHomeRespnose = (StoreGetHomeResponse) o;
            loginType = "";
            Utility.showORHideDialog(false, "");

            // A null response hides the dialog and stays on the current screen.
            if (storeGetHomeRespnose != null) {
                Intent homeIntent = new Intent(this, HomeActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
            }

        }
        }
}
