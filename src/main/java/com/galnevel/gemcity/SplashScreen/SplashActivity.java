/*
 * Decides where the app goes at launch. A returning user is logged back in with stored email
 * credentials or Facebook, and then sent to store selection, the home screen, a push notification
 * target or a deep link; anyone else ends on the intro or login screen. onCreate resets shared
 * flags, picks the API host, records any Firebase dynamic link and the push token, and then plays
 * a splash video, shows a spinner or waits on a timer. Network results arrive later through shared
 * Observable singletons into update(), which chains the login, the GCP key fetch and the store
 * home fetch. The loginResponse and videoCompleted fields decide whether the video completion
 * listener or an observer callback does the final navigation.
 */
package com.galnevel.gemcity.SplashScreen;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.gemcity.APIManager.APICallSingleton;
import com.galnevel.gemcity.Home.HomeActivity;
import com.galnevel.gemcity.IntroScreen.IntroScreenActivity;
import com.galnevel.gemcity.Login.LoginActivity;
import com.galnevel.gemcity.Models.LoginModel;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.FacebookObserver;
import com.galnevel.gemcity.Observers.GcpkeyObserver;
import com.galnevel.gemcity.Observers.LoginObserver;
import com.galnevel.gemcity.Observers.Specs.SpecsErrorObserver;
import com.galnevel.gemcity.Observers.Specs.SpecsLoginObserver;
import com.galnevel.gemcity.Observers.StoreGetHomeObserver;
import com.galnevel.gemcity.Pojo.Request.Specs.SpecsLoginRequest;
import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.Pojo.Response.Specs.SpecsGenericResponse;
import com.galnevel.gemcity.Pojo.Response.Specs.SpecsLoginResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.SpecsApiManager.SpecsAPICallSingleton;
import com.galnevel.gemcity.StoreSelection.StoreSelectionActivity;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.GetApi;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.Utility.Utility;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.galnevel.impressions.APIManager.RetrofitConfig.APIClient;
import com.galnevel.shoreview.R;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

import org.ipify.Ipify;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Observer so that one update method receives the callbacks of all seven observables
 * registered in addObservers and tells them apart with instanceof checks.
 */
public class SplashActivity extends AppCompatActivity implements Observer {

    /**
     * Created in loadLogindata and handed to the Facebook login request setup; onActivityResult
     * forwards every result to it, so it has to exist before a Facebook login activity returns.
     */
    CallbackManager callbackManager;

    /**
     * Delay in milliseconds before a user who is not logged in is sent to the intro screen when no
     * splash video is configured.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private Context activityContext;

    /**
     * Stays empty until GetIPAddressTask finishes, so a login request built before then carries
     * the empty string; after the task it holds the fetched IP, the empty string after an
     * IOException, or null after any other exception.
     */
    String IPAddress = "";

    /**
     * Null until LoginObserver delivers a response; the video completion listener and
     * navigateAutologin both read it to decide whether navigation can happen yet.
     */
    LoginResponse loginResponse;

    /**
     * Set to "F" for Facebook, "E" for email or "LT" for the Specs based login, and later saved
     * together with the login response in navigateAutologin.
     */
    String loginType = "";
    /**
     * Home response cached in Realm; reused only when its store id matches the store id in the
     * login response.
     */
    StoreGetHomeResponse realmStoreGetHomeResponse;
    /**
     * Set asynchronously by the dynamic link listener, so it only affects navigation if that
     * result arrives before navigateAutologin or the home response handler reads it.
     */
    private boolean fromDeepLink = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    @BindView(R.id.splash_video)
    VideoView splash_video;
    @BindView(R.id.img_lodaing_icon)
    ImageView imgLoadingIcon;
    @BindView(R.id.tv_loading_text)
    TextView tvLoadingText;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.version_tv)
    TextView version_tv;
    String videoPath;
    int stopPosition;
    /**
     * Set when the video ends before a login response is ready; the GcpkeyObserver branch of
     * update then performs the navigation the completion listener skipped.
     */
    boolean videoCompleted;
    @BindView(R.id.parent)
    RelativeLayout mContentView;
    /**
     * Drawable shown in the loading image; makeCallToLogin swaps it to a close icon when there is
     * no network, and that image also acts as the retry button.
     */
    int icon = R.drawable.loading_icon;

    /**
     * Steps run in a fixed order: the views are bound before any flag or text is applied to them,
     * and the shared state is reset before any login request can read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_loading);
        activityContext = this;
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Log.e("devtag", "keyhash" + Utility.getFbKeyHash(activityContext));
        // Resets the ad and first home call flags for this launch so that a new session starts
        // from a clean state.
        Utility.setIsAdViewed(false);
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
        final Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // Clears the translucent status bar flag, then asks the decor view to lay content out
        // behind the status bar while keeping the layout stable.
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
        final View contentView = window.getDecorView();
        contentView
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Per-session settings are cleared, and the loyalty number and customer id are blanked so
        // that the coming login fills them in again.
        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
        AppConstants.ISBLUECONICENABLED = false;
        SharedPrefencesSingleton.getInstance(activityContext).saveIsDisablePickUpSLots(false);
        SharedPrefencesSingleton.getInstance(activityContext).saveIsDisableCacnleOrder(false);
        SharedPrefencesSingleton.getInstance(this).saveABCLoyalityNo("");
        SharedPrefencesSingleton.getInstance(this).saveABCCustId("");

        // Chooses the API host from the build's base URL and the region. A base URL with a
        // production prefix hides the version label and selects the USA or Canadian production
        // host. Any other base URL shows the version name and selects the matching staging host.
        // For example, a Canadian production base URL with ISUSA false gives the Canadian
        // production host. The second contains check is needed because the Canadian prefix does
        // not contain the first one.
        if (GetApi.BASE_URL.contains("https://shopapi") || GetApi.BASE_URL.contains("https://canada.shopapi")) {
            version_tv.setVisibility(View.GONE);
            if (AppConstants.ISUSA) {
                APIClient.apiUrl = "https://shopapi.example/BCAAPI/api/";

            } else {
                APIClient.apiUrl = "https://canada.shopapi.example/BCAAPI/api/";
            }
        } else {
            version_tv.setText(AppConstants.versionName);
            version_tv.setVisibility(View.VISIBLE);
            if (AppConstants.ISUSA) {
                APIClient.apiUrl = "https://stagingtest.shopapi.example/BCAAPI/api/";
            } else {
                APIClient.apiUrl = "https://castaging.shopapi.example/BCAAPI/api/";
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the window extend past the screen decorations so that the splash content can
            // fill the whole display.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }


        // The dynamic link lookup is asynchronous, and listeners added with an Activity argument
        // are removed when the activity stops; a result arriving after navigation has no effect.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        if (pendingDynamicLinkData != null) {
                            try {
                                Log.e("devtag", "pendingDynamicLinkData:" + new Gson().toJson(pendingDynamicLinkData));

                                // The link data is serialized with Gson and read back through the
                                // nested keys dynamicLinkData and dynamicLink. If either key is
                                // missing, getJSONObject or getString throws JSONException, which
                                // is caught here, and fromDeepLink stays false.
                                String json = new Gson().toJson(pendingDynamicLinkData);
                                JSONObject jsonObject = new JSONObject(json);

                                JSONObject jsonObject1 = jsonObject.getJSONObject("dynamicLinkData");
                                String deepLink_url = jsonObject1.getString("dynamicLink");
                                Log.e("devtag", "deep:" + deepLink_url);

                                // This is a substring test, so any link containing "cart"
                                // anywhere, in its path or in its query, marks the launch as a
                                // cart deep link.
                                if (deepLink_url.contains("cart")) {
                                    fromDeepLink = true;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.w("TAG", "getDynamicLink:onFailure", e);
            }
        });
        // Stores the long display name of the device's default time zone in the user's default
        // locale for use elsewhere.
        AppConstants.USER_TIMEZONE = TimeZone.getDefault().getDisplayName();

        TimeZone tz = Calendar.getInstance().getTimeZone();
        String tzID = TimeZone.getDefault().getID();

        TimeZone tz1 = TimeZone.getDefault();
        TimeZone.getTimeZone(tz1.getID()).getDisplayName(false, TimeZone.SHORT);
        TimeZone.getTimeZone(tz1.getID()).getDisplayName(false, TimeZone.LONG);


        Log.e("devtag", "URI:" + this.getIntent().getData());
        // The push token is fetched asynchronously and saved only on success; on failure the token
        // saved earlier is left in place.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful()) {
                    SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(task.getResult());
                }
            }
        });



        /*check the user logged in and first time opened the app.etc.,*/
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {

            // Logged-in user: the auto-login runs while the video or spinner is shown, and
            // navigation waits for the login result.
            imgLoadingIcon.setVisibility(View.VISIBLE);
            // With the splash video, the loading row is hidden, and loadLogindata starts the login
            // in parallel so it can finish while the video plays.
            if (AppConstants.ISSPlashVideo) {
                ll_loading.setVisibility(View.GONE);
                loadSplashVideo();
                loadLogindata();
                splash_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.e("devtag", "video preapared:");

                    }
                });
                splash_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Outside the Facebook case, the listener navigates at once when the user
                        // is no longer marked logged in or a response already exists;
                        // navigateAutologin sends a null response to the intro screen. Otherwise
                        // it only sets videoCompleted and leaves navigation to update.
                        splash_video.stopPlayback();
                        Log.e("devtag", "http video completed");
                        // The Facebook login may still be in flight when the video ends. In that
                        // case wait 2000 ms and then navigate. If loginResponse is still null by
                        // then, GcpkeyObserver navigates once the login has gone through.
                        if (Utility.isFBLoginActive() && loginResponse == null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The response is checked again after the delay because the
                                    // login may have finished during those 2000 ms.
                                    if (loginResponse == null)
                                        videoCompleted = true;
                                    else
                                        navigateAutologin();
                                }
                            }, 2000);
                        } else if (!SharedPrefencesSingleton
                                .getInstance(activityContext).getUserLoggedIn() || loginResponse != null)
                            navigateAutologin();
                        else
                            videoCompleted = true;
                    }
                });
            } else {
                // Without a video the spinner stays visible, and navigation is left entirely to
                // the GcpkeyObserver branch once the login and key requests finish.
                imgLoadingIcon.setVisibility(View.VISIBLE);
                loadLogindata();
            }
        } else {
            // A user who is not logged in goes to the intro screen after the video ends, or after
            // SPLASH_TIME_OUT without a video. This path registers no observers.
            if (AppConstants.ISSPlashVideo) {
                loadSplashVideo();
                ll_loading.setVisibility(View.GONE);
                splash_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        splash_video.stopPlayback();
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }
                });
            } else {
                imgLoadingIcon.setVisibility(View.GONE);
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }
                };
                handler.postDelayed(r, SPLASH_TIME_OUT);
            }
        }
    }


  /*get the latest login response and navigate to respected screen*/

    private void navigateAutologin() {
        // Only a response with access moves on; a null response or one without access sends the
        // user to the intro screen. On success the user id is set as the ForterSDK merchant
        // account id, and the login is saved with the current loginType.
        if (loginResponse != null && loginResponse.getIsAccess()) {
            ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, loginResponse.getUserId() + "");
            SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
            // A saved store id of 0 means no store has been chosen. The observers are removed
            // before store selection opens so that a late callback cannot navigate a second time.
            if (SharedPrefencesSingleton.getInstance(activityContext).getStoreId() == 0) {
                deleteObservers();
                Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
            } else {

                // When no cached home response exists, or its store id differs from the login's
                // store id, a fresh home request is made. The StoreGetHomeObserver branch of
                // update then navigates, because the observer is still registered on those paths.
                realmStoreGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

                if (realmStoreGetHomeResponse != null) {
                    int storeId = realmStoreGetHomeResponse.getStoreId();
                    int storeId2 = loginResponse.getStoreId();

                    // Runs whenever a cached response exists, before the store ids are compared.
                    RealmUitlity.removeAdsFromHomeInLogin();

                    // A matching cache sets the theme color and publishes the cached response
                    // through APICallSingleton, so navigation can go ahead without waiting for the
                    // network.
                    if (realmStoreGetHomeResponse != null && storeId == storeId2) {
                        Bundle bundle = getIntent().getExtras();
                        AppConstants.themeColor = realmStoreGetHomeResponse.getMainColor();
                        APICallSingleton.setStoreGetHomeResponse(realmStoreGetHomeResponse);

                        // A non-empty targetContent extra means the launch came from a push
                        // notification; promotionType then picks between opening a web link and
                        // opening an in-app target.
                        if (bundle != null && !TextUtils.isEmpty(bundle.getString("targetContent"))) {
                            if (bundle.getString("promotionType").equalsIgnoreCase("weblink")) {
                                Log.e("devtag", "web:" + bundle.getString("targetContent"));
                                String url = bundle.getString("targetContent");
                                APICallSingleton.getInstance(this);
                                APICallSingleton.makeNotificationTrackRequest(this, bundle.getInt("NotificationId", 0));
                                if (!url.startsWith("http")) {
                                    url = "https://" + url;
                                }

                                Handler handler = new Handler();
                                // This activity is removed from StoreGetHomeObserver before the
                                // refresh request so that the fresh response does not trigger a
                                // second navigation. The home screen opens with call_store_home
                                // set, and the browser is started on top of it.
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                makeCallStoreGetHome();
                                Bundle bundle1 = new Bundle();
                                bundle1.putBoolean("call_store_home", true);
                                Log.e("devtag", "Before Home Respinse handler");
                                Utility.gotoActivity(activityContext, HomeActivity.class, true, bundle1);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                                Utility.setIsAdViewed(true);

                            } else {
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                makeCallStoreGetHome();
                                // ListId defaults to 0; if reading it throws, the exception is
                                // swallowed and 0 is kept.
                                int listId = 0;
                                try {
                                    listId = bundle.getInt("ListId");
                                } catch (Exception e) {

                                }
                                Intent in = Utility.notifyIntent(this, bundle.getString("promotionType"),
                                        bundle.getString("targetContent"),
                                        listId, AppConstants.A_NOTIFICATION, true);
                                startActivity(in);
                            }
                            // Finishes the splash after either kind of notification so that back
                            // navigation does not return to it.
                            finish();
                        } else {

                            // Without notification extras, a cart dynamic link opens the cart.
                            // Otherwise an app link with a pid query parameter opens that
                            // product's detail; for example, a URI ending in ?pid=42 opens product
                            // "42". Anything else goes to the home screen.
                            Uri appLinkData = getIntent().getData();
                            if (fromDeepLink) {
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                makeCallStoreGetHome();
                                Intent intent = Utility.notifyIntent(this,
                                        "cart", "", 0, "Email", true);
                                startActivity(intent);
                                finish();
                            } else {
                                if (appLinkData != null && appLinkData.getQueryParameter("pid") != null) {
                                    StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                    makeCallStoreGetHome();
                                    Intent intent = Utility.notifyIntent(this,
                                            "productdetail", appLinkData.getQueryParameter("pid"), 0, "notifyIntent", true);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // On this path no home request is made here; the observer is
                                    // removed, and the call_store_home flag is passed to
                                    // HomeActivity in the bundle.
                                    StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putBoolean("call_store_home", true);
                                    Log.e("devtag", " http Before Home Respinse");
                                    Utility.gotoActivity(activityContext, HomeActivity.class, true, bundle1);

                                }
                            }
                        }
                    } else {
                        // The cached store differs from the login's store, so fresh home data is
                        // requested; update navigates when it arrives.
                        Log.e("devtag", "else 2 ");
                        makeCallStoreGetHome();
                    }

                } else {
                    // There is no cached home response, so it is fetched; update's
                    // StoreGetHomeObserver branch handles navigation.
                    Log.e("devtag", "else 2 ");
                    makeCallStoreGetHome();
                }


            }
        } else {
            Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());
        }

    }

    /*load the video and set the video path and start the video*/
    private void loadSplashVideo() {

        // Builds an android.resource URI from the package name and the raw resource id so that the
        // VideoView plays the bundled clip.
        videoPath = "android.resource://" + getPackageName() + "/" + R.raw.store_splash_video;
        Uri uri = Uri.parse(videoPath);
        splash_video.setVideoURI(uri);
        // Places the video surface above the window so that it draws over the activity's other
        // views.
        splash_video.setZOrderOnTop(true);
        splash_video.start();
        Log.e("devtag", "video start:");
        splash_video.setVisibility(View.VISIBLE);
    }

    /*set login related data and background worker which provide the users ip address*/
    private void loadLogindata() {
        // Observers are registered before any request is sent so that no response is missed, and
        // addObservers is safe to run again because Observable ignores an observer it already
        // holds. The IP task runs at the same time, so the first login request may still carry an
        // empty IP. The Facebook login request is set up with callbackManager before
        // makeCallToLogin can start a Facebook login.
        addObservers();
        activityContext = this;
        callbackManager = CallbackManager.Factory.create();
        SplashActivity.GetIPAddressTask task = new GetIPAddressTask();
        task.execute();
        Utility.loginServiceStop(activityContext);
        APICallSingleton.getInstance(activityContext).setFacebookLoginRequest(activityContext, callbackManager);
        // Tapping the loading image retries the login; makeCallToLogin enables it only when the
        // device is offline.
        imgLoadingIcon.setOnClickListener((View v) ->
        {
            makeCallToLogin();
        });
        makeCallToLogin();
    }

    /**
     * Builds a Specs login request from the stored Specs API key and the given credentials; the
     * answer comes back through SpecsLoginObserver or SpecsErrorObserver to update.
     */
    private void makeSpecsLogin(String userName, String password) {
        SpecsLoginRequest specsLoginRequest = new SpecsLoginRequest();
        specsLoginRequest.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());
        specsLoginRequest.setEmail(userName);
        specsLoginRequest.setPassword(password);
        SpecsAPICallSingleton.getInstance(this);
        SpecsAPICallSingleton.makeSpecsLoginRequest(this, specsLoginRequest);
    }


    /*log in with the saved credentials or navigate to intro screen*/
    private void makeCallToLogin() {
        // Offline, the image becomes an enabled close icon with a retry message. Online, it is
        // disabled and the message is cleared, and the login route is chosen: Facebook when that
        // login is active, otherwise the stored email and password. If either stored value is
        // empty, or the user is not marked logged in, the user goes to the intro screen.
        String msg = "";
        if (Utility.isNetworkConnected(this)) {
            imgLoadingIcon.setEnabled(false);
            icon = R.drawable.loading_icon;

            if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                if (Utility.isFBLoginActive()) {
                    loginType = "F";

                    Log.e("devtag", "http facebook start");
                    LoginManager.getInstance().logInWithReadPermissions(this,
                            Arrays.asList("public_profile", "email"));

                } else {
                    String userName = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                        makeLoginCall("E", userName, password);
                    } else {
                        Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());
                    }
                }
            } else {
                Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());
            }
        } else {
            imgLoadingIcon.setEnabled(true);
            icon = R.drawable.pdlg_icon_close;
            msg = "No internet, please click retry icon after enabling WIFI/Mobile data";
        }
        // Runs on every path, including after a navigation call, so the icon and the message
        // always match the last network check.
        Glide.with(this).load(icon).into(imgLoadingIcon);
        tvLoadingText.setText(msg);

    }

    /*add this activity to the observers*/
    private void addObservers() {
        // The seven shared observables deliver the Facebook, login, GCP key, home, Specs and error
        // results to update.
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        SpecsLoginObserver.getSharedInstance().addObserver(this);
        SpecsErrorObserver.getSharedInstance().addObserver(this);
        GcpkeyObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Unregisters from all seven so that callbacks arriving after navigation cannot start a second
     * screen; onDestroy calls it as well.
     */
    private void deleteObservers() {

        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        FacebookObserver.getSharedInstance().deleteObserver(this);
        SpecsLoginObserver.getSharedInstance().deleteObserver(this);
        SpecsErrorObserver.getSharedInstance().deleteObserver(this);
        GcpkeyObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that the later getIntent() reads of notification extras
        // and deep link data see the newest launch.
        setIntent(intent);
    }


    /*get Notified from the observables and perform operations*/

    @Override
    public void update(final Observable observer, final Object data) {

        // Observable notifications may arrive off the main thread, so all handling, including view
        // changes and activity starts, runs on the UI thread. Several instanceof checks run in
        // turn for one notification.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observer instanceof FacebookObserver) {

                    // The Facebook flow supplies a LoginModel. The current IP is attached and the
                    // email is saved before the customer login request is sent, whose result
                    // returns through LoginObserver.
                    LoginModel loginModel = (LoginModel) data;

                    if (loginModel != null) {
                        loginModel.setIPAddress(IPAddress);
                        SharedPrefencesSingleton.getInstance(activityContext).saveEmailId(loginModel.getEmailId());
                        APICallSingleton.getInstance(activityContext);
                        APICallSingleton.makeCutomerLoginRequest(activityContext, loginModel);
                    }
                }
                // The non-video path navigates here. With the video on, the completion listener
                // does the navigation, unless the video ended before the login response.
                if (observer instanceof GcpkeyObserver) {
                    // For example, with the video on and still playing, nothing happens here, and
                    // the completion listener navigates later using the stored loginResponse.
                    if (!AppConstants.ISSPlashVideo || videoCompleted) {
                        navigateAutologin();
                    }
                }
                /*store the login response in the loginResponse variable; when the splash video
                 * is shown, the user is moved to the next activity after the video completes
                 * */
                if (observer instanceof LoginObserver) {

                    // Keep the response in a field instead of navigating here. With the splash
                    // video on, navigateAutologin runs from the video completion listener, unless
                    // the video ended first. Otherwise navigateAutologin runs when GcpkeyObserver
                    // fires after the GCP keys request below. A null response or one without access goes straight to the
                    // intro screen.
                    loginResponse = (LoginResponse) data;
                    if (loginResponse != null) {

                        if (loginResponse.getIsAccess()) {
                            APICallSingleton.getInstance(SplashActivity.this).getGCPKeysRequest(SplashActivity.this);
                        } else {
                            // Observers are removed before leaving so that no later callback can
                            // navigate again.
                            deleteObservers();
                            Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                        }

                    } else {
                        deleteObservers();
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }

                }

                if (observer instanceof StoreGetHomeObserver) {
                    // A null home response is ignored, which leaves the splash screen in place.
                    // Any exception thrown while navigating is caught and only printed.
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    Log.e("devtag", "Home response");

                    if (storeGetHomeResponse != null) {
                        Bundle bundle = getIntent().getExtras();
                        try {
                            Log.e("devtag", "Home navigation after  response");
                            Bundle bundle1 = getIntent().getExtras();
                            if (bundle1 != null && !TextUtils.isEmpty(bundle1.getString("targetContent"))) {
                                AppConstants.themeColor = storeGetHomeResponse.getMainColor();

                                APICallSingleton.getInstance(SplashActivity.this);
                                APICallSingleton.makeNotificationTrackRequest(SplashActivity.this, bundle1.getInt("NotificationId", 0));

                                if (bundle1.getString("promotionType").equalsIgnoreCase("weblink")) {
                                    String url = bundle1.getString("targetContent");
                                    if (!url.startsWith("http")) {
                                        url = "https://" + url;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    SplashActivity.this.startActivity(intent);
                                    Utility.setIsAdViewed(true);
                                } else {
                                    int listId = 0;
                                    try {
                                        listId = bundle1.getInt("ListId");
                                    } catch (Exception e) {

                                    }
                                    Intent intent = Utility.notifyIntent(SplashActivity.this, bundle1.getString("promotionType"), bundle1.getString("targetContent"), listId, AppConstants.A_NOTIFICATION, true);
                                    SplashActivity.this.startActivity(intent);
                                }
                                finish();
                            } else {

                                Uri appLinkData = getIntent().getData();
                                if (fromDeepLink) {
                                    StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                    makeCallStoreGetHome();
                                    Intent intent = Utility.notifyIntent(SplashActivity.this,
                                            "cart", "", 0, "notifyIntent", true);
                                    startActivity(intent);
                                    finish();
                                } else if (appLinkData != null && appLinkData.getQueryParameter("pid") != null) {
                                    Intent intent = Utility.notifyIntent(SplashActivity.this,
                                            "productdetail", appLinkData.getQueryParameter("pid"), 0, "QRCode", true);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Log.e("devtag", "After Home Respinse");
                                    // With no notification or deep link, this is the normal
                                    // landing on the home screen after fresh home data.
                                    Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (observer instanceof SpecsLoginObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The payload is raw JSON parsed into SpecsLoginResponse. A key club
                            // number above 0 continues with an "LT" login; a missing inner data
                            // object or a number of 0 or less sends the user to the login screen.
                            JsonElement jsonElement = (JsonElement) data;
                            try {
                                SpecsLoginResponse specsLoginResponse = new Gson().fromJson(jsonElement.getAsJsonObject(), SpecsLoginResponse.class);
                                Log.e("devtag", "json1:" + specsLoginResponse.getSuccess());
                                if (specsLoginResponse.getData().getData() != null && specsLoginResponse.getData().getData().getKeyClubNumber() > 0) {
                                    makeLoginCall("LT", specsLoginResponse);
                                } else {
                                    Utility.showORHideDialog(false, "");
                                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                                }
                            } catch (JsonParseException e) {

                                // When parsing fails the JSON is read as a generic response, but
                                // the user is still sent to the login screen.
                                SpecsGenericResponse specsGenericResponse = new Gson().fromJson(jsonElement.getAsJsonObject(), SpecsGenericResponse.class);
                                Utility.gotoActivity(SplashActivity.this, LoginActivity.class, true, new Bundle());

                            }


                        }
                    });
                }

                if (observer instanceof SpecsErrorObserver) {
                    // A Specs error shows a toast, closes the progress dialog and opens the login
                    // screen.
                    Utility.showToast(getString(R.string.oops_weng_wrong), SplashActivity.this);
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                }

                if (observer instanceof ErrorObserver) {
                    // A general error closes the dialog and opens the login screen without a
                    // toast.
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                }
            }
        });

    }

    private void makeLoginCall(String loginType, String emailId, String password) {
        // Stores the type in the field so that navigateAutologin saves the login with it later.
        this.loginType = loginType;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(emailId);
        // For the "LT" type the model is sent without a password.
        if (loginType != "LT") {
            loginModel.setPassword(password);
        }
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(IPAddress);
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }

    /**
     * The key club number is saved as the source id, and the stored email and password are sent
     * together with a trimmed copy of the Specs data. A progress dialog stays visible until an
     * error handler hides it or the user navigates away.
     */
    private void makeLoginCall(String loginType, SpecsLoginResponse specsLoginResponse) {
        this.loginType = loginType;
        LoginModel loginModel = new LoginModel();
        String userName = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
        String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
        SharedPrefencesSingleton.getInstance(this).saveSourceId(specsLoginResponse.getData().getData().getKeyClubNumber());
        loginModel.setEmailId(userName);
        loginModel.setPassword(password);
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(IPAddress);
        SpecsLoginResponse finalSpecsResponse = Utility.onlyNeededSPecsResponse(specsLoginResponse);
        loginModel.setSpecdata(finalSpecsResponse);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }


@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled result logs the user out and opens the intro screen; the result is still passed
    // to callbackManager so that the Facebook SDK can finish its own callbacks.
    if (resultCode == RESULT_CANCELED) {
        APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
        Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());
    }
    Log.e("devtag", "http facebook end");
    callbackManager.onActivityResult(requestCode, resultCode, data);

}

@Override
protected void onResume() {
    super.onResume();

}
@Override
protected void onDestroy() {
    super.onDestroy();
    // Unregisters here as well, so that the shared observables do not keep a reference to a
    // destroyed activity.
    deleteObservers();
}

  /*hide the status bar and navigation bar*/

private void setFullScreen() {
    // Immersive sticky mode hides the status and navigation bars; they show again for a moment on
    // a swipe and then hide.
    mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
}


private void makeCallStoreGetHome() {
    // The response reaches update only while this activity is still registered with
    // StoreGetHomeObserver.
    APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
}

/**
 * Fetches the public IP off the main thread; onPostExecute runs on the UI thread and writes the
 * result to IPAddress, which login requests read.
 */
class GetIPAddressTask extends AsyncTask<String, Void, String> {
    private Exception exception;

    @Override
    protected String doInBackground(String... params) {
        // An IOException is caught inside and leaves the empty string; any other exception is
        // stored and makes the task return null.
        String ip = "";
        try {
            try {
                ip = Ipify.getPublicIp(true);
                Log.d(getClass().getSimpleName(), ip);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            this.exception = e;

            return null;
        }
        return ip;
    }

    @Override
    protected void onPostExecute(String ip) {
        // Requests sent before this point used the earlier value, so only later login requests
        // carry the fetched IP.
        IPAddress = ip;


        Log.d(getClass().getSimpleName(), String.valueOf(ip));
    }
}


}
