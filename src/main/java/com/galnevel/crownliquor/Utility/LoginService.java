/*
 * Runs as a started Android service that listens on three shared observables and re-logs the user
 * in when a session expires. A "ReLogin" message from SessionExpiryObserver calls makeCallToLogin,
 * which sends a customer login request built from values kept in SharedPrefencesSingleton. On a
 * successful login response the user is saved and either store home data is requested or store
 * selection opens. On a failed one the user is logged out and sent to the intro screen. The store
 * home response then opens HomeActivity, and loginType stays non-empty only while this service's
 * login flow is running.
 */
package com.galnevel.crownliquor.Utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.galnevel.crownliquor.APIManager.APICallSingleton;
import com.galnevel.crownliquor.Home.HomeActivity;
import com.galnevel.crownliquor.IntroScreen.IntroScreenActivity;
import com.galnevel.crownliquor.Models.LoginModel;
import com.galnevel.crownliquor.Observers.LoginObserver;
import com.galnevel.crownliquor.Observers.SessionExpiryObserver;
import com.galnevel.crownliquor.Observers.StoreGetHomeObserver;
import com.galnevel.crownliquor.Pojo.Response.Login.LoginResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.crownliquor.StoreSelection.StoreSelectionActivity;
import com.galnevel.shoreview.R;

import java.util.Observable;
import java.util.Observer;

public class LoginService extends Service implements Observer {

    /**
     * False from the moment a login request is sent until any LoginObserver update arrives; while
     * false, further "ReLogin" messages are ignored so a second login is not started on top of a
     * pending one.
     */
    private boolean loginCalled = true;
    /**
     * Type code of the login this service started; empty means none is running, and update then
     * ignores login and store home responses.
     */
    String loginType = "";

    @Override
    public void onCreate() {
        Log.d( "Service" , "Started" );
    }

    @Override
    public int  onStartCommand( Intent intent, int flags, int startId) {
        Log.d( "Service" , "Started");
        // java.util.Observable.addObserver skips an observer already registered, so repeated start
        // commands do not cause duplicate updates.
        LoginObserver.getSharedInstance().addObserver( this );
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        SessionExpiryObserver.getSharedInstance().addObserver( this );
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d( "Service" , "Stopped" );
        Utility.loginServiceStop(this);
        // The observables are shared singletons and would otherwise keep delivering updates to a
        // destroyed service.
        LoginObserver.getSharedInstance().deleteObserver( this );
        StoreGetHomeObserver.getSharedInstance().deleteObserver( this );
        SessionExpiryObserver.getSharedInstance().deleteObserver( this );
    }

    public void makeCallToLogin ()
    {
        LoginObserver.getSharedInstance().addObserver( this );
        AppConstants.SERVICE = true;
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
        // With no network only a toast is shown and loginCalled is left unchanged, so a later
        // "ReLogin" can try again.
        boolean isNetworkConnected = Utility.isNetworkConnected( this );
        if ( isNetworkConnected ) {

            if ( SharedPrefencesSingleton.getInstance( this).getUserLoggedIn() ) { // Check for user logged IN
                // The type is "F" when Utility.isFBLoginActive() is true, "E" when both saved
                // email and password are non-empty, and "B" otherwise, including when no user is
                // logged in.
                if ( Utility.isFBLoginActive() ) {
                    loginType = "F";
                }
                else {
                    String strUserName = SharedPrefencesSingleton.getInstance( this).getEmailId();
                    String strPassword = SharedPrefencesSingleton.getInstance( this).getPassword();
                    if ( !TextUtils.isEmpty( strUserName ) && !TextUtils.isEmpty( strPassword ) ) {
                        loginType = "E";
                    }
                    else {
                        loginType = "B";
                    }
                }
            }
            else { // User not Logged In
                loginType = "B";
            }

            // The request uses the login type saved in preferences, and makeLoginCall overwrites
            // the loginType field with it.
            String loginTypeTemp =  SharedPrefencesSingleton.getInstance(this).getLoginType();
            makeLoginCall( loginTypeTemp );
        }
        else { // Network not connected
            Utility.showToast("" + getString( R.string.no_interet_connection ), getApplicationContext() );
        }
    }

    private void makeLoginCall( String loginType ) {
        loginCalled = false;
        this.loginType = loginType;
        Utility.showToast("Refreshing", this);
        LoginModel objLoginModel = new LoginModel();
        objLoginModel.setEmailId( SharedPrefencesSingleton.getInstance( this).getEmailId() );
        objLoginModel.setPassword( SharedPrefencesSingleton.getInstance( this).getPassword() );
        objLoginModel.setLoginType( loginType );
        objLoginModel.setIPAddress( SharedPrefencesSingleton.getInstance( this ).getIpAddress());
        Utility.showORHideDialog( true, "" );
        APICallSingleton.getInstance( this );
        APICallSingleton.makeCutomerLoginRequest( this, objLoginModel );
    }

    @Override
    public void update(Observable observable, Object o) {

        if ( observable instanceof SessionExpiryObserver ) {
            if ( loginCalled ) {
                if ( o.toString().equalsIgnoreCase( "ReLogin" ) ) {
                    // When AppConstants.SERVICE is false, this "ReLogin" only sets it to true, so
                    // the next one logs in.
                    if (AppConstants.SERVICE) {
                        makeCallToLogin();
                    } else {
                        AppConstants.SERVICE = true;
                    }
                }
            }
        }

        if ( observable instanceof LoginObserver )
        {
            loginCalled = true;
            LoginResponse objLoginObserver = (LoginResponse) o;
            // An empty loginType means this service has not started a login, so responses coming
            // from other screens are ignored here.
            if(objLoginObserver != null && !loginType.equalsIgnoreCase("")) {
                // A null message title also skips the whole block and leaves loginType set.
                if ( objLoginObserver.getMessageTitle() != null && !objLoginObserver.getMessageTitle().equalsIgnoreCase( "Sign up" ) )
                {//Sign up responses are skipped here
                    if(objLoginObserver.getIsAccess()) {//Login Success
                        SharedPrefencesSingleton.getInstance( this ).saveUserLogin( objLoginObserver, loginType );
                        // Types other than "B" show the server's status message, with any
                        // exception from the alert swallowed; for "B" the response's session id is
                        // stored instead.
                        if (!loginType.equalsIgnoreCase("B")) {
                            try {
                                Utility.showStatusAlert( this , objLoginObserver.getMessageType(), objLoginObserver.getMessageTitle(), objLoginObserver.getSuccessMessage(), objLoginObserver.getIsAccess());
                            } catch (Exception e) {}
                        } else {
                            SharedPrefencesSingleton.getInstance(this).saveSessionId(objLoginObserver.getSessionId());
                        }
                        // A store id above zero loads home data and keeps loginType set for the
                        // StoreGetHome branch below; zero or less opens store selection and ends
                        // the flow.
                        if ((objLoginObserver.getStoreId()) > 0) {
                            Utility.showORHideDialog(true, "");
                            APICallSingleton.getInstance(this).makeStoreGetHomeRequest(this);
                        } else {
                            Intent intent = new Intent(this, StoreSelectionActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                            // Service context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            this.loginType = "";
                        }
                    }
                    else {//Login Fails
                        if(loginType.equalsIgnoreCase( "F" )) //For Facebook LoginManager
                            Utility.logoutFromFacebook();

                        APICallSingleton.getInstance( this ).makeLogout( this );
                        Intent intent = new Intent(this,IntroScreenActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                        startActivity(intent);
                        this.loginType = "";
                    }
                }

            } else if (!loginType.equalsIgnoreCase("")) {
                //Error occurred
                Utility.showStatusAlert( this , "E", "Unknown Error", "Something went wrong please try again later!!", false );
            }


        }
        // Store home responses requested by other screens arrive while loginType is empty and are
        // ignored.
        if(observable instanceof StoreGetHomeObserver && !loginType.equalsIgnoreCase("")){
            StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse)o;
            // Cleared first so a repeated store home response cannot open HomeActivity again; a
            // null response hides the dialog but opens nothing.
            loginType = "";
            Utility.showORHideDialog(false,"");
            if(storeGetHomeResponse != null) {
                Intent intent = new Intent(this,HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
