/*
 * Decides where a launch goes: a returning user is logged in again and sent to home, store
 * selection or a notification or deep-link target, and anyone else goes to the intro screen. When
 * preferences mark the user as logged in, loadLogindata replays the saved email/password or
 * Facebook login through APICallSingleton. Results come back as java.util.Observer notifications
 * from seven shared observables, handled in update on the UI thread. A login with access leads to
 * a GCP key request, and that notification leads to navigateAutologin, which may in turn fetch the
 * store home and finish navigating when that response arrives. With the splash video enabled,
 * navigation waits for both the video end and the login result, coordinated through loginResponse
 * and videoCompleted.
 */
package com.galnevel.diamonds.SplashScreen;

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
import com.galnevel.diamonds.APIManager.APICallSingleton;
import com.galnevel.diamonds.Home.HomeActivity;
import com.galnevel.diamonds.IntroScreen.IntroScreenActivity;
import com.galnevel.diamonds.Login.LoginActivity;
import com.galnevel.diamonds.Models.LoginModel;
import com.galnevel.diamonds.Observers.ErrorObserver;
import com.galnevel.diamonds.Observers.FacebookObserver;
import com.galnevel.diamonds.Observers.GcpkeyObserver;
import com.galnevel.diamonds.Observers.LoginObserver;
import com.galnevel.diamonds.Observers.Specs.SpecsErrorObserver;
import com.galnevel.diamonds.Observers.Specs.SpecsLoginObserver;
import com.galnevel.diamonds.Observers.StoreGetHomeObserver;
import com.galnevel.diamonds.Pojo.Request.Specs.SpecsLoginRequest;
import com.galnevel.diamonds.Pojo.Response.Login.LoginResponse;
import com.galnevel.diamonds.Pojo.Response.Specs.SpecsGenericResponse;
import com.galnevel.diamonds.Pojo.Response.Specs.SpecsLoginResponse;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.diamonds.SpecsApiManager.SpecsAPICallSingleton;
import com.galnevel.diamonds.StoreSelection.StoreSelectionActivity;
import com.galnevel.diamonds.Utility.AppConstants;
import com.galnevel.diamonds.Utility.GetApi;
import com.galnevel.diamonds.Utility.SharedPrefencesSingleton;
import com.galnevel.diamonds.Utility.Utility;
import com.galnevel.diamonds.realmDb.RealmUitlity;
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

public class SplashActivity extends AppCompatActivity implements Observer {
    /**
     * Context used for preferences, API calls and navigation; it is assigned this activity in
     * onCreate and again in loadLogindata.
     */
    private Context activityContext;
    /**
     * Created in loadLogindata and passed to the Facebook login setup, then fed results in
     * onActivityResult.
     */
    CallbackManager callbackManager;
    /**
     * Public IP copied into every LoginModel. It stays empty until GetIPAddressTask finishes, so a
     * login sent earlier carries an empty value, and it becomes null if the lookup fails with a
     * non-IO exception.
     */
    String IPAddress = "";
    /**
     * Mode code of the latest login attempt ("F", "E" or "LT"), saved with the response in
     * navigateAutologin.
     */
    String loginType = "";
    @BindView(R.id.parent)
    RelativeLayout mContentView;
    /**
     * Store home cached in Realm, read in navigateAutologin to decide whether a fresh fetch is
     * needed.
     */
    StoreGetHomeResponse realmStoreGetHomeResponse;
    /**
     * Null until LoginObserver delivers a result; the video completion handler uses it to tell
     * whether it can navigate yet.
     */
    LoginResponse loginResponse;
    /**
     * Delay in milliseconds before a logged-out user without the splash video is sent to the intro
     * screen.
     */
    private static int SPLASH_TIME_OUT = 3000;

    @BindView(R.id.splash_video)
    VideoView splash_video;

    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.img_lodaing_icon)
    ImageView imgLoadingIcon;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    @BindView(R.id.version_tv)
    TextView version_tv;

    private FirebaseAnalytics mFirebaseAnalytics;

    int stopPosition;
    String videoPath;
    /**
     * Set asynchronously by the dynamic link listener, so it only affects routing if the link
     * resolves before navigateAutologin or the store-home handler reads it.
     */
    private boolean fromDeepLink;
    /**
     * Set when the video ends while a logged-in user's login is still pending; the GcpkeyObserver
     * branch of update then navigates instead of waiting.
     */
    private boolean videoCompleted;


    @BindView(R.id.tv_loading_text)
    TextView tvLoadingText;
    /**
     * Drawable shown in imgLoadingIcon: the loading icon while online, the close icon as a retry
     * button when offline.
     */
    int icon = R.drawable.loading_icon;

    /**
     * Prepares the window, resets shared static flags and stored preferences, picks the API base
     * URL, starts the dynamic link and push token lookups, then branches on the stored login state
     * and on AppConstants.ISSPlashVideo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_loading);
        activityContext = this;
        ButterKnife.bind(this);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Log.e("dev","keyhash" + Utility.getFbKeyHash(activityContext));

        Utility.setIsAdViewed(false);

        // Static flags outlive this activity, so they are reset on every launch so that later
        // screens start from a clean state.
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
        Window window = this.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Clears the translucent status flag, then LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the
        // content draw behind the status bar.
        attr.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attr);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;

        GetApi.BASE_URL.contains("https://appbackend");
        AppConstants.ISBLUECONICENABLED = false;

        // Resets these stored values on every launch, so earlier values do not carry over into
        // this session.
        SharedPrefencesSingleton.getInstance(activityContext).saveIsDisablePickUpSLots(false);
        SharedPrefencesSingleton.getInstance(activityContext).saveIsDisableCacnleOrder(false);

        SharedPrefencesSingleton.getInstance(SplashActivity.this).saveABCLoyalityNo("");
        SharedPrefencesSingleton.getInstance(SplashActivity.this).saveABCCustId("");



        // Chooses the environment from the base URL. Matching one of the two listed hosts hides
        // the version label; any other base URL shows it. In both branches, AppConstants.ISUSA
        // picks between a US and a Canada host for APIClient.apiUrl.
        if (GetApi.BASE_URL.contains("https://appbackend") || GetApi.BASE_URL.contains("https://canada.appbackend")) {

            version_tv.setVisibility(View.GONE);

            if (AppConstants.ISUSA) {
                APIClient.apiUrl = "https://appbackend.example/BCAAPI/api/";
            } else {
                APIClient.apiUrl = "https://canada.appbackend.example/BCAAPI/api/";

            }


        } else {

            version_tv.setText(AppConstants.versionName);
            version_tv.setVisibility(View.VISIBLE);

            if (AppConstants.ISUSA) {
                APIClient.apiUrl = "https://stagingtest.appbackend.example/BCAAPI/api/";
            } else {
                APIClient.apiUrl = "https://castaging.appbackend.example/BCAAPI/api/";

            }

        }

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, which matches
        // the full-screen layout flags set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }
        // Resolves a dynamic link from the launch intent asynchronously; tying the listeners to
        // this activity stops them running after it stops.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // The link data may be null if no link is found
                        if (pendingDynamicLinkData != null) {
                            try {
                                Log.e("dev", "pendingDynamicLinkData:" + new Gson().toJson(pendingDynamicLinkData));
                                // Serializes the link data with Gson and reads
                                // dynamicLinkData.dynamicLink from that JSON. If those fields are
                                // absent, getJSONObject throws, the catch below logs it, and
                                // fromDeepLink stays false.
                                String linkStr = new Gson().toJson(pendingDynamicLinkData);
                                JSONObject json = new JSONObject(linkStr);
                                String nestedND = json.getJSONObject("dynamicLinkData").getString("dynamicLink");
                                Log.e("dev", "deep:" + nestedND);
                                // Any link whose text contains "cart" anywhere counts as a cart
                                // deep link.
                                if (nestedND.contains("cart")) {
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

        // Stores the device time zone's display name in a global for other screens.
        AppConstants.USER_TIMEZONE = TimeZone.getDefault().getDisplayName();
        TimeZone tz = Calendar.getInstance().getTimeZone();
        TimeZone.getDefault().getID();
        TimeZone tzCurrent = TimeZone.getDefault();
        String mTzStr_short = TimeZone.getTimeZone(tzCurrent.getID()).getDisplayName(false, TimeZone.SHORT);
        String mTzStr_long = TimeZone.getTimeZone(tzCurrent.getID()).getDisplayName(false, TimeZone.LONG);


        Log.e("dev", "URI:" + getIntent().getData());
        // The push token arrives asynchronously and is saved only when the task succeeds; a failed
        // task leaves the stored token unchanged.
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
        // Logged-in path: the login is replayed before leaving, with or without the video.
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            imgLoadingIcon.setVisibility(View.VISIBLE);
            // The video plays while the login runs in parallel, so either may finish first.
            if (AppConstants.ISSPlashVideo) {
                ll_loading.setVisibility(View.GONE);
                loadSplashVideo();
                loadLogindata();
                splash_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.e("dev", "video preapared:");
                    }
                });
                // Three cases when the video ends. Facebook login active and no response yet: wait
                // 2000 ms, then navigate, and navigateAutologin sends a still-null response to the
                // intro screen. User no longer logged in, or the response already arrived:
                // navigate now. Otherwise: set videoCompleted, and the GcpkeyObserver branch of
                // update navigates later.
                splash_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer m) {
                        splash_video.stopPlayback();
                        Log.e("dev", "http video completed");
                        if (Utility.isFBLoginActive() && loginResponse == null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    navigateAutologin();
                                }
                            }, 2000);
                        } else {
                            if (!SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn() || loginResponse != null) {
                                navigateAutologin();
                            } else {
                                videoCompleted = true;
                            }
                        }

                    }
                });
            } else {
                imgLoadingIcon.setVisibility(View.VISIBLE);
                loadLogindata();
            }

        } else {
            // Logged-out path: the intro screen follows either the end of the video or
            // SPLASH_TIME_OUT, and no login is attempted.
            if (AppConstants.ISSPlashVideo) {
                loadSplashVideo();
                ll_loading.setVisibility(View.GONE);
                splash_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer m) {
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
     * Routes a logged-in user once the login response is known. A null response, or one without
     * access, goes to the intro screen.
     */
    private void navigateAutologin() {
        if (loginResponse != null && loginResponse.getIsAccess()) {
            // Registers the user id with ForterSDK as the merchant account id, prefixed with "" so
            // the id becomes a String.
            ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, "" + loginResponse.getUserId());


            // Saves the response together with loginType so later launches can replay the same
            // kind of login.
            SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
            // A stored store id of 0 means no store has been chosen yet. Observers are removed
            // before store selection opens, so later notifications do not drive this activity.
            if (SharedPrefencesSingleton.getInstance(activityContext).getStoreId() == 0) {
                deleteObservers();
                Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, new Bundle());
            } else {
                // Reuses the cached store home only if its store id matches the login's store id;
                // otherwise it fetches again and the StoreGetHomeObserver branch of update
                // continues the routing.
                realmStoreGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
                if (realmStoreGetHomeResponse != null) {
                    int storeidFromRealm = realmStoreGetHomeResponse.getStoreId();
                    int storeidFromLogin = loginResponse.getStoreId();
                    // Strips ads from the cached home before it is reused or replaced.
                    RealmUitlity.removeAdsFromHomeInLogin();
                    if (realmStoreGetHomeResponse == null || storeidFromRealm != storeidFromLogin) {
                        Log.e("dev", "else 2 ");
                        makeCallStoreGetHome();
                    } else {
                        // The notification payload arrives as launch extras; a non-empty
                        // targetContent means the app was opened from a notification.
                        Bundle dataBundle = getIntent().getExtras();
                        AppConstants.themeColor = realmStoreGetHomeResponse.getMainColor();
                        APICallSingleton.setStoreGetHomeResponse(realmStoreGetHomeResponse);
                        if (dataBundle != null && !TextUtils.isEmpty(dataBundle.getString("targetContent"))) {
                            if (dataBundle.getString("promotionType").equalsIgnoreCase("weblink")) {
                                Log.e("dev", "web:" + dataBundle.getString("targetContent"));
                                String iurl = dataBundle.getString("targetContent");
                                APICallSingleton.getInstance(SplashActivity.this);
                                APICallSingleton.makeNotificationTrackRequest(SplashActivity.this, dataBundle.getInt("NotificationId", 0));

                                String uRl = iurl;
                                if (!iurl.startsWith("http")) {
                                    uRl = "https://" + iurl;
                                }
                                Handler handler = new Handler();
                                // Unregisters before refetching, so the fresh store-home response
                                // does not run this activity's update routing a second time.
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                makeCallStoreGetHome();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uRl));
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("call_store_home", true);
                                Log.e("dev", "Before Home Respinse handler");
                                Utility.gotoActivity(activityContext, HomeActivity.class, true, bundle);
                                startActivity(intent);
                                Utility.setIsAdViewed(true);
                            } else {
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                makeCallStoreGetHome();

                                // ListId is optional; a missing key or a read failure both leave
                                // 0.
                                int listId = 0;
                                try {
                                    listId = dataBundle.getInt("ListId");
                                } catch (Exception e) {
                                    listId = 0;
                                }
                                Intent intent = Utility.notifyIntent(SplashActivity.this, dataBundle.getString("promotionType"), dataBundle.getString("targetContent"), listId, AppConstants.A_NOTIFICATION, true);
                                startActivity(intent);
                            }
                            // Finishes the splash for either notification route so back navigation
                            // does not return to it.
                            finish();
                        } else {
                            Uri dataIntent = getIntent().getData();
                            // Routing without a notification: a cart dynamic link opens the cart,
                            // a "pid" query parameter on the intent data opens that product, and
                            // anything else goes to Home.
                            if(fromDeepLink){
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                makeCallStoreGetHome();
                                Intent intent = Utility.notifyIntent(SplashActivity.this, "cart", "", 0, "Email", true);
                                startActivity(intent);
                                finish();
                            }else if (dataIntent != null && dataIntent.getQueryParameter("pid") != null
                            ) {
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                makeCallStoreGetHome();
                                Intent intent = Utility.notifyIntent(SplashActivity.this, "productdetail", dataIntent.getQueryParameter("pid"), 0, "notifyIntent", true);
                                startActivity(intent);
                                finish();
                            } else {
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
                                // Home receives call_store_home = true here without a fetch from
                                // this activity; the cached response is already set on
                                // APICallSingleton.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("call_store_home", true);
                                Log.e("dev"," http Before Home Respinse");
                                Utility.gotoActivity(activityContext, HomeActivity.class, true, bundle);
                            }
                        }
                    }
                } else {
                    // No cached home: fetches it, and the StoreGetHomeObserver branch of update
                    // finishes the routing.
                    Log.e("dev", "else 2 ");
                    makeCallStoreGetHome();
                }


            }
        } else {
            Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
        }
    }

    /**
     * Plays the raw splash video through an android.resource URI built from the package name and
     * the resource id. setZOrderOnTop draws the video surface above the window content.
     */
    private void loadSplashVideo() {
        videoPath = "android.resource://" + getPackageName() + "/" + R.raw.store_splash_video;
        splash_video.setVideoURI(Uri.parse(videoPath));
        splash_video.setZOrderOnTop(true);
        splash_video.start();
        Log.e("dev", "video start:");
        splash_video.setVisibility(View.VISIBLE);
    }

    /**
     * Observers are registered before any request is sent, so no response is missed. The IP lookup
     * runs in the background without blocking, so the first login can go out before it completes.
     * The loading icon doubles as a retry button that repeats makeCallToLogin.
     */
    private void loadLogindata() {
        addObservers();
        activityContext = this;
        callbackManager = CallbackManager.Factory.create();
        new GetIPAddressTask().execute();
        Utility.loginServiceStop(activityContext);
        APICallSingleton.getInstance(activityContext).setFacebookLoginRequest(activityContext, callbackManager);
        imgLoadingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCallToLogin();
            }
        });
        makeCallToLogin();
    }

    /**
     * Builds a login request with the stored key and the given credentials; its response comes
     * back through SpecsLoginObserver or SpecsErrorObserver.
     */
    private void makeSpecsLogin(String emailId, String password) {
        SpecsLoginRequest request = new SpecsLoginRequest();
        request.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());
        request.setEmail(emailId);
        request.setPassword(password);
        SpecsAPICallSingleton.getInstance(this);
        SpecsAPICallSingleton.makeSpecsLoginRequest(this, request);
    }

    /**
     * Without a network connection, it turns the icon into an enabled retry button with an error
     * message. With a connection, it disables the icon and starts either a Facebook login or an
     * email login ("E") from stored credentials. Missing credentials, or a user no longer logged
     * in, go to the intro screen.
     */
    private void makeCallToLogin() {
        boolean isnetwork = Utility.isNetworkConnected(this);
        String errorMsg = "";
        if (isnetwork) {
            imgLoadingIcon.setEnabled(false);
            icon = R.drawable.loading_icon;
            if (SharedPrefencesSingleton.getInstance(this).getUserLoggedIn()) {
                String emailId;
                String pwd;
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                    Log.e("dev", "http facebook start");
                    // Starts the Facebook login UI; its result returns through onActivityResult,
                    // and the FacebookObserver branch of update then sends the customer login.
                    LoginManager.getInstance().
                            logInWithReadPermissions(this,
                                    Arrays.asList("public_profile", "email")); // You group of permissions here
                } else {
                    emailId = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    pwd = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
                    if (!TextUtils.isEmpty(emailId) && !TextUtils.isEmpty(pwd)) {
                        makeLoginCall("E", emailId, pwd);
                    } else {
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }
                }
            } else {
                Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());

            }

        } else {
            imgLoadingIcon.setEnabled(true);
            icon = R.drawable.pdlg_icon_close;
            errorMsg = "No internet, please click retry icon after enabling WIFI/Mobile data";
        }
        // Runs on both paths: online, the loading icon shows with an empty message; offline, the
        // close icon shows with the retry message.
        Glide.with(this)
                .load(icon)
                .into(imgLoadingIcon);
        tvLoadingText.setText(errorMsg);

    }

    /**
     * Registers with all seven shared observables; each one is matched by a removal in
     * deleteObservers.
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
     * Removes this activity from every observable; the shared instances would otherwise keep
     * referencing it and calling update after it is gone.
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
     * Replaces the stored intent so later getIntent() reads of extras and data see the newest
     * launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Notifications may arrive on any thread, so handling runs on the UI thread. The checks are
     * separate ifs, one per observable type, and the data object is cast to the type that
     * observable sends.
     */
    @Override
    public void update(final Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof FacebookObserver) {
                    // Facebook result: attaches the current IP, saves the email, and sends the
                    // customer login, which comes back through LoginObserver.
                    LoginModel loginModel = (LoginModel) data;
                    if (loginModel != null) {
                        loginModel.setIPAddress(IPAddress);
                        SharedPrefencesSingleton.getInstance(activityContext).saveEmailId(loginModel.getEmailId());
                        APICallSingleton.getInstance(activityContext);
                        APICallSingleton.makeCutomerLoginRequest(activityContext, loginModel);
                    }
                }
                if (observable instanceof GcpkeyObserver) {
                    // With the video playing and not yet finished, navigation is left to the video
                    // completion handler, which now sees a non-null loginResponse.
                    if (!AppConstants.ISSPlashVideo || videoCompleted) {
                        navigateAutologin();
                    }

                }
                if (observable instanceof LoginObserver) {
                    // Login result: access leads to a GCP key request, whose notification triggers
                    // navigation. A null response or one without access removes all observers and
                    // goes to the intro screen.
                    loginResponse = (LoginResponse) data;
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

                // Store-home response, from makeCallStoreGetHome; a null response is ignored and
                // leaves the splash on screen.
                if (observable instanceof StoreGetHomeObserver) {
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    Log.e("dev", "Home response");
                    if (storeGetHomeResponse != null) {
                        Bundle dataBundle = getIntent().getExtras();
                        try {
                            Log.e("dev", "Home navigation after  response");
                            Bundle dataBundle1 = getIntent().getExtras();

                            if (dataBundle1 != null && !TextUtils.isEmpty(dataBundle1.getString("targetContent"))) {

                                AppConstants.themeColor = storeGetHomeResponse.getMainColor();
                                APICallSingleton.getInstance(SplashActivity.this);
                                APICallSingleton.makeNotificationTrackRequest(SplashActivity.this, dataBundle1.getInt("NotificationId", 0));
                                Intent intent;
                                // Weblink notification: opens targetContent as given in a browser
                                // and marks the ad as viewed; other types go through notifyIntent
                                // with ListId, defaulting to 0.
                                if (dataBundle1.getString("promotionType").equalsIgnoreCase("weblink")) {
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataBundle1.getString("targetContent")));
                                    startActivity(intent);
                                    Utility.setIsAdViewed(true);
                                } else {
                                    int listId = 0;
                                    try {
                                        listId = dataBundle1.getInt("ListId");
                                    } catch (Exception e) {
                                        listId = 0;
                                    }
                                   intent = Utility.notifyIntent(SplashActivity.this, dataBundle1.getString("promotionType"), dataBundle1.getString("targetContent"), listId, AppConstants.A_NOTIFICATION, true);
                                    startActivity(intent);
                                }
                                finish();
                            } else {
                                Uri dataIntent = getIntent().getData();
                                // Cart deep link: unregisters, starts another store-home fetch,
                                // and opens the cart through notifyIntent.
                                if (fromDeepLink) {
                                    StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                    makeCallStoreGetHome();
                                    Intent intent = Utility.notifyIntent(SplashActivity.this, "cart", "", 0, "notifyIntent", true);
                                    startActivity(intent);
                                    finish();
                                } else if (dataIntent != null && dataIntent.getQueryParameter("pid") != null
                                ) {
                                    // A "pid" query parameter opens that product's detail page,
                                    // with "QRCode" passed as the source.
                                    Intent intent = Utility.notifyIntent(SplashActivity.this, "productdetail", dataIntent.getQueryParameter("pid"), 0, "QRCode", true);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Log.e("dev", "After Home Respinse");
                                    Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }

                if (observable instanceof SpecsLoginObserver) {

                    // Already on the UI thread here, so this inner Runnable runs at once.
                    SplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            JsonElement jsonObject = (JsonElement) data;
                            SpecsLoginResponse specsLoginResponse;
                            try {
                                // Parses the raw JSON into SpecsLoginResponse; a positive
                                // KeyClubNumber continues with an "LT" customer login, and
                                // anything else goes to LoginActivity.
                                specsLoginResponse = new Gson().fromJson(jsonObject.getAsJsonObject(), SpecsLoginResponse.class);
                                Log.e("dev", "json1:" + specsLoginResponse.getSuccess());
                                if (specsLoginResponse.getData().getData() != null && specsLoginResponse.getData().getData().getKeyClubNumber() > 0) {

                                    makeLoginCall("LT", specsLoginResponse);
                                } else {
                                    Utility.showORHideDialog(false, "");
                                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());

                                }


                            } catch (JsonParseException e) {
                                // On a parse failure, falls back to LoginActivity.
                                SpecsGenericResponse resp = new Gson().fromJson(jsonObject.getAsJsonObject(), SpecsGenericResponse.class);
                                Utility.gotoActivity(SplashActivity.this, LoginActivity.class, true, new Bundle());
                            }
                        }
                    });

                }

                // Both error observables hide any progress dialog and send the user to
                // LoginActivity.
                if (observable instanceof SpecsErrorObserver) {
                    Utility.showToast(getString(R.string.oops_weng_wrong), SplashActivity.this);
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());

                }

                if (observable instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());

                }


            }
        });
    }

    /**
     * Builds a LoginModel from the given credentials and current IP and sends the customer login;
     * the response comes back through LoginObserver.
     */
    private void makeLoginCall(final String loginMode, String emailId, String password) {
        loginType = loginMode;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(emailId);
        if (loginMode != "LT")
            loginModel.setPassword(password);
        loginModel.setLoginType(loginMode);
        loginModel.setIPAddress(IPAddress);
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }

    /**
     * Requires specsResponse.getData().getData() to be non-null, which the caller checks. It uses
     * the stored email and password, saves the KeyClubNumber as the source id, attaches the
     * trimmed specs data, and shows a progress dialog before sending.
     */
    private void makeLoginCall(String loginMode, SpecsLoginResponse specsResponse) {
        loginType = loginMode;
        LoginModel loginModel = new LoginModel();
        String emailId = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
        String pws = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
        SharedPrefencesSingleton.getInstance(SplashActivity.this).saveSourceId(specsResponse.getData().getData().getKeyClubNumber());
        loginModel.setEmailId(emailId);
        loginModel.setPassword(pws);
        loginModel.setLoginType(loginMode);
        loginModel.setIPAddress(IPAddress);
        loginModel.setSpecdata(Utility.onlyNeededSPecsResponse(specsResponse));
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this);
        APICallSingleton.makeCutomerLoginRequest(this, loginModel);
    }

    /**
     * A result code of 0 (RESULT_CANCELED) logs out and goes to the intro screen. The result is
     * passed to callbackManager in every case so the Facebook SDK can process it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            APICallSingleton.getInstance(activityContext).makeLogout(activityContext);
            Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
        }
        Log.e("dev", "http facebook end");
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Unregisters from all observables so responses arriving after destruction do not reach this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }


    /**
     * Immersive sticky flags hide the status and navigation bars until the user swipes.
     */
    private void setFullScreen() {
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Asks for the selected store's home data; the response arrives through StoreGetHomeObserver.
     */
    private void makeCallStoreGetHome() {
        APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
    }

    /**
     * Fetches the device's public IP off the UI thread and stores it in IPAddress when done.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {

        private Exception exception;

        protected String doInBackground(String... strings) {
            try {
                String ipaddress = "";
                try {
                    // An IOException leaves an empty string; any other exception is kept in
                    // exception and yields null.
                    ipaddress = Ipify.getPublicIp(true);
                    Log.d(getClass().getSimpleName(), ipaddress);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return ipaddress;
            } catch (Exception e) {
                this.exception = e;

                return null;
            }
            finally {

            }
        }

        /**
         * Runs on the UI thread, so assigning IPAddress here is visible to later login calls.
         */
        protected void onPostExecute(String result) {
            IPAddress = result;
            Log.d(getClass().getSimpleName(), result);
        }
    }
}
