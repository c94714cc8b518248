/*
 * Runs the launch screen: it resets per-session flags and stored values, points the shared API
 * client at a production or staging base URL, records whether a dynamic link targets the cart, and
 * saves the push token. A logged-out user goes to the intro screen after the video or a fixed
 * delay, while a stored user is logged back in. That login is event driven: loadLogindata
 * registers this activity on shared observables, makeCallToLogin starts an email or Facebook
 * login, and update() reacts to each response on the UI thread. A successful login requests keys,
 * which lead to navigateAutologin; it reuses a cached store home response or requests a fresh one,
 * and the home response then routes to home, a notification target, the cart or a product page.
 * Because loginResponse, navigateOnGcpKey and fromDeepLink are shared by the video listener, the
 * observer callbacks and the dynamic-link listener, the order in which those events arrive decides
 * who navigates.
 */
package com.galnevel.frontier.SplashScreen;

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
import com.galnevel.frontier.APIManager.APICallSingleton;
import com.galnevel.frontier.Home.HomeActivity;
import com.galnevel.frontier.IntroScreen.IntroScreenActivity;
import com.galnevel.frontier.Login.LoginActivity;
import com.galnevel.frontier.Models.LoginModel;
import com.galnevel.frontier.Observers.ErrorObserver;
import com.galnevel.frontier.Observers.FacebookObserver;
import com.galnevel.frontier.Observers.GcpkeyObserver;
import com.galnevel.frontier.Observers.LoginObserver;
import com.galnevel.frontier.Observers.Specs.SpecsErrorObserver;
import com.galnevel.frontier.Observers.Specs.SpecsLoginObserver;
import com.galnevel.frontier.Observers.StoreGetHomeObserver;
import com.galnevel.frontier.Pojo.Request.Specs.SpecsLoginRequest;
import com.galnevel.frontier.Pojo.Response.Login.LoginResponse;
import com.galnevel.frontier.Pojo.Response.Specs.SpecsGenericResponse;
import com.galnevel.frontier.Pojo.Response.Specs.SpecsLoginResponse;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.frontier.SpecsApiManager.SpecsAPICallSingleton;
import com.galnevel.frontier.StoreSelection.StoreSelectionActivity;
import com.galnevel.frontier.Utility.AppConstants;
import com.galnevel.frontier.Utility.GetApi;
import com.galnevel.frontier.Utility.SharedPrefencesSingleton;
import com.galnevel.frontier.Utility.Utility;
import com.galnevel.frontier.realmDb.RealmUitlity;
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
 * Implements java.util.Observer so the singleton observables can call update(); each callback is
 * reposted to the UI thread before it touches views or starts activities.
 */
public class SplashActivity extends AppCompatActivity implements Observer {

    /**
     * Public IP written by GetIPAddressTask.onPostExecute; login requests copy whatever value it
     * holds at the moment they are built, so a login sent before the task finishes carries the
     * initial value.
     */
    String IPAddress = "";
    /**
     * Login type code set by makeCallToLogin ("F") or makeLoginCall ("E", "LT"), and stored with
     * the response in navigateAutologin.
     */
    String loginType = "";
    /**
     * Created in loadLogindata and fed Facebook results in onActivityResult, so loadLogindata must
     * run before any Facebook result returns.
     */
    CallbackManager callbackManager;
    /**
     * Latest response delivered by LoginObserver, null until the login call answers; the video
     * completion listener checks it to decide between navigating now and waiting for the key
     * callback.
     */
    LoginResponse loginResponse;
    @BindView(R.id.parent)
    RelativeLayout mContentView;
    private Context activityContext;
    /**
     * Delay in milliseconds before a logged-out user without the video is sent to the intro
     * screen; 3000 gives a three-second splash.
     */
    private static int SPLASH_TIME_OUT = 3000;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.splash_video)
    VideoView splash_video;
    @BindView(R.id.img_lodaing_icon)
    ImageView imgLoadingIcon;
    @BindView(R.id.version_tv)
    TextView version_tv;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.tv_loading_text)
    TextView tvLoadingText;
    /**
     * Set only by the dynamic-link success listener, which runs asynchronously, so it affects
     * routing only if it fires before navigateAutologin or the home response handler reads it.
     */
    private boolean fromDeepLink;
    private FirebaseAnalytics mFirebaseAnalytics;
    int stopPosition;
    /**
     * Resource URI of the bundled splash video, built in loadSplashVideo.
     */
    String videoPath;
    /**
     * Becomes true when the video finished before a login response existed; it tells the
     * GcpkeyObserver branch of update() that it may navigate instead of leaving that to the video
     * listener.
     */
    private boolean navigateOnGcpKey;

    /**
     * Setup order matters: the layout must be set and ButterKnife bound before any bound view is
     * used, and the base URL is chosen before any request can be made by loadLogindata further
     * down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_loading);
        activityContext = this;
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Log.e("jdoe", "keyhash" + Utility.getFbKeyHash(activityContext));


        Utility.setIsAdViewed(false);

        // Cleared on every launch so the home screen treats its next home request as the first one
        // of this session.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;  //Resetting First call flag to false

        final Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();

        // Removes the translucent status flag, then the decor view is laid out full screen so the
        // content draws beneath the status bar.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attrs);
        // Lays the view out underneath the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;

        // BlueConic stays off in every environment.
        if (GetApi.BASE_URL.contains("https://shopwire")) {
            AppConstants.ISBLUECONICENABLED = false;
        } else {
            AppConstants.ISBLUECONICENABLED = false;
        }


        // These stored values are reset on each launch, so nothing from a previous session's
        // responses carries over until the server sends it again.
        SharedPrefencesSingleton.getInstance(activityContext).saveIsDisablePickUpSLots(false);
        SharedPrefencesSingleton.getInstance(activityContext).saveIsDisableCacnleOrder(false);


        SharedPrefencesSingleton.getInstance(SplashActivity.this).saveABCLoyalityNo("");
        SharedPrefencesSingleton.getInstance(SplashActivity.this).saveABCCustId("");


        // A base URL on the production host hides the version label and selects the production API
        // root for the region given by AppConstants.ISUSA; any other base URL shows the version
        // name and selects a staging root.
        if (GetApi.BASE_URL.contains("https://shopwire") || GetApi.BASE_URL.contains("https://canada.shopwire")) {
            version_tv.setVisibility(View.GONE);

            if (AppConstants.ISUSA) {
                APIClient.apiUrl = "https://shopwire.example/BCAAPI/api/";
            } else
                APIClient.apiUrl = "https://canada.shopwire.example/BCAAPI/api/";

        } else {
            version_tv.setText(AppConstants.versionName);
            version_tv.setVisibility(View.VISIBLE);

            if (AppConstants.ISUSA) {
                APIClient.apiUrl = "https://stagingtest.shopwire.example/BCAAPI/api/";
            } else
                APIClient.apiUrl = "https://castaging.shopwire.example/BCAAPI/api/";

        }


        // Always true on the API levels this code runs on here; the flag lets the window extend
        // past the screen insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }


        // Resolves a pending dynamic link from the launch intent; the listeners are tied to this
        // activity, so they are dropped if it stops before the result arrives.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        if (pendingDynamicLinkData != null) {
                            try {
                                // Gson serialises the link object to JSON so its internal
                                // dynamicLinkData.dynamicLink string can be read back with
                                // org.json; a missing key throws JSONException and leaves
                                // fromDeepLink false.
                                Log.e("jdoe", "pendingDynamicLinkData:" + new Gson().toJson(pendingDynamicLinkData));
                                String content = new Gson().toJson(pendingDynamicLinkData);

                                JSONObject jsonObject = new JSONObject(content);
                                JSONObject jsonObject1=jsonObject.getJSONObject("dynamicLinkData");
                                String deep = jsonObject1.getString("dynamicLink");
                                Log.e("jdoe", "deep:" + deep);

                                // A plain substring test, so any link text that contains "cart"
                                // anywhere marks the launch as a cart deep link.
                                if (deep.contains("cart")) {
                                    fromDeepLink = true;
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("TAG", "getDynamicLink:onFailure", e);
                    }
                });

        // Stores the display name of the device's default time zone for other screens to read.
        AppConstants.USER_TIMEZONE=TimeZone.getDefault().getDisplayName();

        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        String tzid = TimeZone.getDefault().getID();
        TimeZone timeZone = TimeZone.getDefault();

        // Read abbreviated form of TimeZone
        String abbreviatedForm = TimeZone.getTimeZone(timeZone.getID())
                .getDisplayName(false, TimeZone.SHORT);

        // Read long form of TimeZone
        String longForm = TimeZone.getTimeZone(timeZone.getID())
                .getDisplayName(false, TimeZone.LONG);



        Log.e("jdoe", "URI:" + getIntent().getData());
        // Fetches the messaging token asynchronously; on failure the stored token is left as it
        // was, and on success it is saved without blocking the splash flow.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(task.getResult());
                    }
                });


        // The stored logged-in flag picks the branch: a stored user is auto-logged in, and anyone
        // else goes to the intro screen.
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {

            imgLoadingIcon.setVisibility(View.VISIBLE);

            // With the video enabled, login starts at the same time as playback, so either the
            // video's end or the login response may come first.
            if (AppConstants.ISSPlashVideo) {
                ll_loading.setVisibility(View.GONE);
                loadSplashVideo();
                loadLogindata();
                splash_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.e("jdoe", "video preapared:");
                    }
                });

                // On video end with no login response yet, navigation is handed to the key
                // callback by setting navigateOnGcpKey; if the response is already here,
                // navigateAutologin runs at once.
                splash_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        splash_video.stopPlayback();
                        Log.e("jdoe", "http video completed");
                        // Facebook login gets two more seconds before the handoff; for example, if
                        // the response lands 1.5 s after the video ends, the delayed check finds
                        // it and navigates directly.
                        if (Utility.isFBLoginActive() && loginResponse == null) {

                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    if (loginResponse == null) {
                                        navigateOnGcpKey = true;
                                    } else {
                                        navigateAutologin();
                                    }

                                }
                            }, 2000);

                        } else if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn() && loginResponse == null)
                            navigateOnGcpKey = true;
                        else {
                            navigateAutologin();
                        }
                    }
                });
            } else {
                imgLoadingIcon.setVisibility(View.VISIBLE);

                loadLogindata();
            }


        } else {

            // Logged-out path: the intro screen opens when the video completes or, without the
            // video, after SPLASH_TIME_OUT; no login observers are registered here.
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

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());

                    }
                }, SPLASH_TIME_OUT);
            }


        }
    }

    /**
     * Final routing after login; it needs loginResponse, and reads the launch intent's extras and
     * data, the stored store id and the cached home response.
     */
    private void navigateAutologin() {

        // A missing response or one whose access flag is false sends the user to the intro screen.
        if (loginResponse!=null&&loginResponse.getIsAccess()) {
            // Links the Forter session to the logged-in user id before the login is saved locally.
            ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, "" + loginResponse.getUserId());
            SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
            // A stored store id of 0 means no store is selected, so observers are removed first
            // and store selection opens; later notifications then cannot navigate a second time.
            if (SharedPrefencesSingleton.getInstance(activityContext).getStoreId() == 0) {
                deleteObservers();
                Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
            } else {
                // Cached home response from Realm; it is reused only when it belongs to the same
                // store as the one in the login response.
                realmStoreGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();

                if (realmStoreGetHomeResponse != null) {
                    int sharedStoreID = realmStoreGetHomeResponse.getStoreId();
                    int newStoreID = loginResponse.getStoreId();
                    RealmUitlity.removeAdsFromHomeInLogin();
                    // Example: cached store 12 and login store 12 reuse the cache; login store 15
                    // falls to the else branch below, which requests a fresh home response whose
                    // observer callback performs navigation.
                    if (realmStoreGetHomeResponse != null && sharedStoreID == newStoreID) {
                        Bundle bundle = getIntent().getExtras();
                        AppConstants.themeColor = realmStoreGetHomeResponse.getMainColor();

                        APICallSingleton.setStoreGetHomeResponse(realmStoreGetHomeResponse);

                        // Notification launch: a non-empty targetContent extra means the intent
                        // came from a notification, and promotionType decides between a web link
                        // and an in-app target.
                        if (bundle!=null && !TextUtils.isEmpty(bundle.getString("targetContent"))) {
                            if (bundle.getString("promotionType").equalsIgnoreCase("weblink")) {

                                Log.e("jdoe", "web:" + bundle.getString("targetContent"));
                                String url = bundle.getString("targetContent");

                                // Reports the notification id to the server, with 0 when the extra
                                // is absent.
                                APICallSingleton.getInstance(this).makeNotificationTrackRequest(this, bundle.getInt("NotificationId", 0));

                                if (!url.startsWith("http")) {
                                    url = "https://" + url;
                                }


                                Handler handler = new Handler();
                                // Removing this activity before the refresh request keeps the home
                                // response from reaching update() and starting a second
                                // navigation.
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                makeCallStoreGetHome();
                                Bundle callbackBundle = new Bundle();
                                callbackBundle.putBoolean("call_store_home", true);
                                Log.e("jdoe", "Before Home Respinse handler");
                                // Home opens first with call_store_home set, then the browser
                                // opens on top of it, so returning from the browser lands on home.
                                Utility.gotoActivity(activityContext, HomeActivity.class, true, callbackBundle);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                                Utility.setIsAdViewed(true);
                            } else {
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                makeCallStoreGetHome();
                                // The list id falls back to 0 when the ListId extra is missing or
                                // unreadable.
                                int listID = 0;
                                try {
                                    listID = bundle.getInt("ListId");
                                } catch (Exception e) {
                                    listID = 0;
                                }
                                Intent intent = Utility.notifyIntent(this, bundle.getString("promotionType"), bundle.getString("targetContent"), listID, AppConstants.A_NOTIFICATION, true);
                                startActivity(intent);
                            }


                            // Both notification branches end here, closing the splash screen after
                            // the target activity has been started.
                            finish();
                        } else {
                            Uri data = getIntent().getData();


                            // The cart deep link has priority over a pid query parameter in the
                            // launch URI.
                            if (fromDeepLink) {
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                makeCallStoreGetHome();
                                Intent intent = Utility.notifyIntent(this, "cart", "", 0, "Email", true);
                                startActivity(intent);
                                finish();
                            } else {
                                // A launch URI with a pid query parameter opens that product's
                                // detail page.
                                if (data != null && data.getQueryParameter("pid") != null) {

                                    StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                    makeCallStoreGetHome();
                                    Intent intent = Utility.notifyIntent(this, "productdetail", data.getQueryParameter("pid"), 0, "notifyIntent", true);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Plain launch: home opens with call_store_home set and takes
                                    // over loading the home data, so this activity stops listening
                                    // for it.
                                    StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                    Bundle callbackBundle = new Bundle();
                                    callbackBundle.putBoolean("call_store_home", true);
                                    Log.e("jdoe", " http Before Home Respinse");
                                    Utility.gotoActivity(activityContext, HomeActivity.class, true, callbackBundle);
                                }
                            }


                        }
                    } else {
                        Log.e("jdoe", "else 2 ");

                        makeCallStoreGetHome();
                    }

                } else {

                    // No cached home response: a fresh one is requested and routing continues in
                    // the StoreGetHomeObserver branch of update().
                    Log.e("jdoe", "else 2 ");

                    makeCallStoreGetHome();
                }


            }
        } else {
            Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());
        }
    }

    StoreGetHomeResponse realmStoreGetHomeResponse;

    /**
     * Plays the video bundled as a raw resource; placing its surface on top of the window keeps it
     * visible over the loading layout.
     */
    private void loadSplashVideo() {

        videoPath = "android.resource://" + getPackageName() + "/" + R.raw.splash_video;

        splash_video.setVideoURI(Uri.parse(videoPath));
        splash_video.setZOrderOnTop(true);
        splash_video.start();
        Log.e("jdoe", "video start:");
        splash_video.setVisibility(View.VISIBLE);


    }


    /**
     * Observers must be registered before any request is sent, or a fast response could be missed
     * and the screen would never leave.
     */
    private void loadLogindata() {
        addObservers();

        activityContext = this;
        callbackManager = CallbackManager.Factory.create();
        // The IP lookup runs in the background and the login call below does not wait for it.
        new GetIPAddressTask().execute();
        Utility.loginServiceStop(activityContext);
        // Registers the Facebook callback with callbackManager before makeCallToLogin can start a
        // Facebook login.
        APICallSingleton.getInstance(activityContext).setFacebookLoginRequest(activityContext, callbackManager);
        // Tapping the icon retries the login; the icon is only enabled after an offline attempt.
        imgLoadingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCallToLogin();
            }
        });
        makeCallToLogin();
    }

    /**
     * Builds a login request with the stored Specs API key; its JSON result comes back through
     * SpecsLoginObserver, and failures through SpecsErrorObserver.
     */
    private void makeSpecsLogin(String emailId, String password) {
        SpecsLoginRequest loginRequest = new SpecsLoginRequest();
        loginRequest.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());
        loginRequest.setEmail(emailId);
        loginRequest.setPassword(password);

        SpecsAPICallSingleton.getInstance(this).makeSpecsLoginRequest(this, loginRequest);

    }

    /**
     * Drawable shown in the loading icon: the spinner while a request is under way, the close icon
     * when offline.
     */
    int icon = R.drawable.loading_icon;

    /**
     * Starts one login attempt: offline shows the retry state; online, a stored Facebook session
     * starts a Facebook login, and otherwise stored email and password start an email login.
     */
    private void makeCallToLogin() {


        String errorText = "";
        if (Utility.isNetworkConnected(this)) {
            // Disabled so a tap cannot start a second login while one is in flight.
            imgLoadingIcon.setEnabled(false);
            icon = R.drawable.loading_icon;
            if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {


                // Facebook results come back through onActivityResult into callbackManager and
                // then as a LoginModel from FacebookObserver.
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                    Log.e("jdoe", "http facebook start");
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                } else {


                    String emailId = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();

                    // Both stored email and password are needed; if either is empty the user goes
                    // to the intro screen to log in by hand.
                    if (!TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(password)) {


                        makeLoginCall("E", emailId, password);

                    } else {
                        Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());

                    }


                }
            } else {
                Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());
            }


        } else {
            // Offline: the close icon and message are shown and the icon becomes tappable, so a
            // tap repeats this whole method.
            imgLoadingIcon.setEnabled(true);
            icon = R.drawable.pdlg_icon_close;
            errorText = "No internet, please click retry icon after enabling WIFI/Mobile data";
        }
        // Runs in every branch, so the icon and text always match the outcome of this attempt;
        // online, the error text is set empty.
        Glide.with(this).load(icon).into(imgLoadingIcon);
        tvLoadingText.setText(errorText);


    }

    /**
     * Subscribes to every observable whose events drive this screen; deleteObservers removes the
     * same set.
     */
    private void addObservers() {


        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FacebookObserver.getSharedInstance().addObserver(this);
        SpecsLoginObserver.getSharedInstance().addObserver(this);
        SpecsErrorObserver.getSharedInstance().addObserver(this);
        GcpkeyObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Unsubscribes from all singletons so later notifications cannot navigate again or reach a
     * finished activity.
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

    /**
     * Replacing the intent keeps later getIntent() reads of extras and data in step with the
     * newest launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Each block below checks its own observable type, and an observable posts a single event, so
     * a callback runs only one of them.
     */
    @Override
    public void update(Observable o, Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Facebook delivers a LoginModel; the current IP is added and the email saved
                // before the app's own login request is sent.
                if (o instanceof FacebookObserver) {
                    LoginModel loginModel = (LoginModel) arg;
                    if (loginModel != null) {
                        loginModel.setIPAddress(IPAddress);
                        SharedPrefencesSingleton.getInstance(activityContext).saveEmailId(loginModel.getEmailId());
                        APICallSingleton.getInstance(activityContext).makeCutomerLoginRequest(activityContext, loginModel);
                    }

                }

                if (o instanceof GcpkeyObserver) {

                    // While the video plays and has not asked for a handoff, the key callback does
                    // nothing and the video completion listener navigates later.
                    if (AppConstants.ISSPlashVideo && !navigateOnGcpKey) {

                    } else {
                        navigateAutologin();
                    }
                }

                // The response is stored first so the video listener can see it; access granted
                // requests keys, while a null response or denied access unsubscribes and opens the
                // intro screen.
                if (o instanceof LoginObserver) {
                    loginResponse = (LoginResponse) arg;
                    if (loginResponse != null) {
                        if (loginResponse.getIsAccess()) {

                            APICallSingleton.getInstance(SplashActivity.this).getGCPKeysRequest(SplashActivity.this);

                        } else {
                            deleteObservers();
                            Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                        }
                    } else {
                        deleteObservers();
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }
                }
                // The home response arrives here after makeCallStoreGetHome; routing mirrors
                // navigateAutologin, with notification extras checked first, then the cart deep
                // link, then a pid parameter.
                if (o instanceof StoreGetHomeObserver) {
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) arg;
                    Log.e("jdoe", "Home response");
                    if (storeGetHomeResponse != null) {
                        Bundle bundle = getIntent().getExtras();

                        try {
                            Log.e("jdoe", "Home navigation after  response");
                            Bundle extras = getIntent().getExtras();
                            if (extras != null && !TextUtils.isEmpty(extras.getString("targetContent"))) {
                                // The theme colour is set only on the notification path; the other
                                // branches leave it unchanged.
                                AppConstants.themeColor = storeGetHomeResponse.getMainColor();
                                APICallSingleton.getInstance(SplashActivity.this).makeNotificationTrackRequest(SplashActivity.this, extras.getInt("NotificationId", 0));
                                if (extras.getString("promotionType").equalsIgnoreCase("weblink")) {
                                    String url = extras.getString("targetContent");
                                    if (!url.startsWith("http")) {
                                        url = "https://" + url;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                    Utility.setIsAdViewed(true);
                                } else {
                                    int listID = 0;
                                    try {
                                        listID = extras.getInt("ListId");
                                    } catch (Exception e) {
                                        listID = 0;
                                    }
                                    Intent intent = Utility.notifyIntent(SplashActivity.this, extras.getString("promotionType"), extras.getString("targetContent"), listID, AppConstants.A_NOTIFICATION, true);
                                    startActivity(intent);
                                }
                                // Runs after either notification branch, so the splash screen
                                // closes once the target is started.
                                finish();
                            } else {

                                Uri data = getIntent().getData();

                                if (fromDeepLink) {
                                    // Unsubscribes before requesting home again, so that response
                                    // does not re-enter this method.
                                    StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                    makeCallStoreGetHome();
                                    Intent intent = Utility.notifyIntent(SplashActivity.this, "cart", "", 0, "notifyIntent",true);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    if (data != null && data.getQueryParameter("pid") != null) {

                                        Intent intent = Utility.notifyIntent(SplashActivity.this, "productdetail", data.getQueryParameter("pid"), 0, "QRCode", true);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Log.e("jdoe", "After Home Respinse");
                                        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                                    }
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }
                // The payload is raw JSON parsed into SpecsLoginResponse; a key club number above
                // 0 continues with an "LT" login, and 0 or missing data opens the login screen.
                if (o instanceof SpecsLoginObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            JsonElement element = (JsonElement) arg;
                            SpecsLoginResponse loginResponse;
                            try {
                                loginResponse = new Gson().fromJson(element.getAsJsonObject(), SpecsLoginResponse.class);
                                Log.e("jdoe", "json1:" + loginResponse.getSuccess());
                                if (loginResponse.getData().getData() != null && loginResponse.getData().getData().getKeyClubNumber() > 0) {
                                    makeLoginCall("LT", loginResponse);

                                } else {
                                    Utility.showORHideDialog(false, "");
                                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                                }
                            } catch (JsonParseException e) {
                                // Unparseable JSON is read as a generic response and the user is
                                // sent to the login screen.
                                SpecsGenericResponse errorResponse = new Gson().fromJson(element.getAsJsonObject(), SpecsGenericResponse.class);
                                Utility.gotoActivity(SplashActivity.this, LoginActivity.class, true, new Bundle());
                            }
                        }
                    });

                }
                // A Specs request failure shows an error toast, hides the dialog and opens the
                // login screen.
                if (o instanceof SpecsErrorObserver) {
                    Utility.showToast(getString(R.string.oops_weng_wrong), SplashActivity.this);
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                }
                // A general API error hides any progress dialog and sends the user to the manual
                // login screen.
                if (o instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                }
            }
        });
    }


    /**
     * Builds the login request from stored credentials and records source as loginType; the
     * response arrives through LoginObserver.
     */
    private void makeLoginCall(String source, String emailId, String password) {
        loginType = source;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(emailId);
        if (source != "LT")

            loginModel.setPassword(password);

        loginModel.setLoginType(source);


        loginModel.setIPAddress(IPAddress);


        APICallSingleton.getInstance(this).makeCutomerLoginRequest(this, loginModel);
    }

    /**
     * Saves the key club number from the Specs response, then logs in with stored credentials plus
     * the trimmed Specs data, showing the progress dialog until update() hides it.
     */
    private void makeLoginCall(String source, SpecsLoginResponse loginResponse) {
        loginType = source;
        LoginModel loginModel = new LoginModel();
        String emailId = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
        String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();

        SharedPrefencesSingleton.getInstance(this).saveSourceId(loginResponse.getData().getData().getKeyClubNumber());

        loginModel.setEmailId(emailId);
        loginModel.setPassword(password);
        loginModel.setLoginType(source);
        loginModel.setIPAddress(IPAddress);
        loginModel.setSpecdata(Utility.onlyNeededSPecsResponse(loginResponse));
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this).makeCutomerLoginRequest(this, loginModel);
    }

    /**
     * A cancelled result logs out and opens the intro screen; the result is still passed to
     * callbackManager so Facebook's own callback runs either way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
            Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());
        }
        Log.e("jdoe", "http facebook end");
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops the singleton observables from keeping and notifying this
        // activity once it is gone.
        deleteObservers();
    }

    /**
     * Immersive flags: content sits under the system bars without resizing, and the navigation and
     * status bars stay hidden until swiped in.
     */
    private void setFullScreen() {
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                // Hide the nav bar and status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The response is delivered asynchronously through StoreGetHomeObserver, so update() sees it
     * only while this activity is still subscribed.
     */
    private void makeCallStoreGetHome() {
        APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
    }


    /**
     * Fetches the public IP off the main thread; onPostExecute runs on the UI thread and stores
     * the result in IPAddress.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {
        private Exception exception;

        protected String doInBackground(String... urls) {
            try {
                String ipAddress = "";
                try {
                    // An IOException is logged and returns an empty string; any other exception
                    // returns null, which onPostExecute still stores.
                    ipAddress = Ipify.getPublicIp(true);
                    Log.d(this.getClass().getSimpleName(), ipAddress);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return ipAddress;
            } catch (Exception e) {
                exception = e;
                return null;
            }
        }

        protected void onPostExecute(String ipAddress) {
            IPAddress = ipAddress;
            Log.d(this.getClass().getSimpleName(), String.valueOf(ipAddress));
        }
    }


}
