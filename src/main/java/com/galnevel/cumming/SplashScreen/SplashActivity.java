/*
 * Runs the launch screen and decides where the app goes next. A user who is not logged in sees the
 * splash video, or waits a fixed delay, and then lands on the intro screen. For a logged-in user,
 * it replays the saved email/password or Facebook login through APICallSingleton and receives
 * results in update() from shared Observable singletons. It then requests GCP keys and, through
 * navigateAutologin, opens store selection, home, a notification target, a cart deep link or a
 * product page. The fields loginResponse, videoCompleted, fromDeepLink and IPAddress are written
 * by asynchronous callbacks that can arrive in any order, so each route checks them at the moment
 * it runs.
 */
package com.galnevel.cumming.SplashScreen;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.cumming.APIManager.APICallSingleton;
import com.galnevel.cumming.Home.HomeActivity;
import com.galnevel.cumming.IntroScreen.IntroScreenActivity;
import com.galnevel.cumming.Login.LoginActivity;
import com.galnevel.cumming.Models.LoginModel;
import com.galnevel.cumming.Observers.ErrorObserver;
import com.galnevel.cumming.Observers.FacebookObserver;
import com.galnevel.cumming.Observers.GcpkeyObserver;
import com.galnevel.cumming.Observers.LoginObserver;
import com.galnevel.cumming.Observers.Specs.SpecsErrorObserver;
import com.galnevel.cumming.Observers.Specs.SpecsLoginObserver;
import com.galnevel.cumming.Observers.StoreGetHomeObserver;
import com.galnevel.cumming.Pojo.Request.Specs.SpecsLoginRequest;
import com.galnevel.cumming.Pojo.Response.Login.LoginResponse;
import com.galnevel.cumming.Pojo.Response.Specs.SpecsGenericResponse;
import com.galnevel.cumming.Pojo.Response.Specs.SpecsLoginResponse;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.cumming.SpecsApiManager.SpecsAPICallSingleton;
import com.galnevel.cumming.StoreSelection.StoreSelectionActivity;
import com.galnevel.cumming.Utility.AppConstants;
import com.galnevel.cumming.Utility.GetApi;
import com.galnevel.cumming.Utility.SharedPrefencesSingleton;
import com.galnevel.cumming.Utility.Utility;
import com.galnevel.cumming.realmDb.RealmUitlity;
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
 * Launching screen which will gives some information about the app
 */

public class SplashActivity extends AppCompatActivity implements Observer {

    /**
     * Delay in milliseconds for the logged-out path without video: 3000 ms, so the intro screen
     * opens 3 seconds after onCreate.
     */
    private static int SPLASH_TIME_OUT = 3000;
    @BindView(R.id.parent)
    RelativeLayout mContentView;
    
    /**
     * Built by loadSplashVideo as an android.resource URI pointing at the raw video inside this
     * package.
     */
    String videoPath;
    int stopPosition;
    /**
     * Set only when the video ends while the user is logged in but no login response has arrived
     * yet; the GcpkeyObserver branch of update() reads it so navigation waits for both the video
     * and the key response.
     */
    boolean videoCompleted;
    @BindView(R.id.splash_video)
    VideoView splash_video;
    /**
     * Home response cached in Realm, loaded in navigateAutologin and reused only when its store id
     * matches the store id of the login response.
     */
    StoreGetHomeResponse realmStoreGetHomeResponse;
    /**
     * Starts empty and is filled by GetIPAddressTask; login requests built before that task
     * finishes carry the empty string, and a non-IO failure in the task sets it to null.
     */
    String IPAddress = "";
    @BindView(R.id.img_lodaing_icon)
    ImageView imgLoadingIcon;
    @BindView(R.id.tv_loading_text)
    TextView tvLoadingText;
    @BindView(R.id.version_tv)
    TextView version_tv;
    /**
     * Login kind passed with the saved login: "F" for Facebook, "E" for stored email/password,
     * "LT" for the specs-based login.
     */
    String loginType = "";
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;
    
    /**
     * Set true by the dynamic link callback when the link text contains "cart"; navigateAutologin
     * and the home-response handler check it before any other deep-link route.
     */
    private boolean fromDeepLink;
    /**
     * Drawable shown by Glide at the end of makeCallToLogin: the loading icon when online, the
     * close icon when offline.
     */
    int icon = R.drawable.loading_icon;
    private Context activityContext;
    CallbackManager callbackManager;
    /**
     * Null until LoginObserver delivers a response; it is reset to null when that delivery carries
     * no data, which sends navigateAutologin to the intro screen.
     */
    LoginResponse loginResponse;
    private FirebaseAnalytics mFirebaseAnalytics;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the @BindView
        // fields up in it; until then those fields are null.
        setContentView(R.layout.activity_settings_loading);
        activityContext = this; // to handle context
        ButterKnife.bind(SplashActivity.this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Log.e("appdebug","keyhash"+Utility.getFbKeyHash(activityContext));
        // Resets static flags shared with other screens, so every launch starts from their default
        // state.
        Utility.setIsAdViewed(false);
        AppConstants.FIRST_HOME_SCREEN_API_CALLED = false;
        Window w = getWindow();
        WindowManager.LayoutParams attributes = w.getAttributes();
        // Clears the translucent status flag, then lets the layout extend behind the status bar
        // while keeping stable insets.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        w.setAttributes(attributes);
        w.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        AppConstants.FETCHED_CURBSIDE_READY_ORDERS = false;
        GetApi.BASE_URL.contains("https://shopapi");
        AppConstants.ISBLUECONICENABLED = false;
    
        // Stored pickup, cancel and loyalty values are cleared on every launch, so no value from a
        // previous session survives.
        SharedPrefencesSingleton.getInstance(activityContext).saveIsDisablePickUpSLots(false);
        SharedPrefencesSingleton.getInstance(activityContext).saveIsDisableCacnleOrder(false);
        SharedPrefencesSingleton.getInstance(this).saveABCLoyalityNo("");
        SharedPrefencesSingleton.getInstance(this).saveABCCustId("");
    
    
        // A base URL matching either host prefix hides the version label; any other base URL shows
        // AppConstants.versionName. In both cases APIClient.apiUrl is chosen by
        // AppConstants.ISUSA, so that flag must already be set when this runs.
        if (GetApi.BASE_URL.contains("https://shopapi") || GetApi.BASE_URL.contains("https://canada.shopapi"))
        {
        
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
    
    
        // On KitKat and later the window may extend beyond the screen bounds, which works with the
        // full-screen layout flags set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    
        // The dynamic link lookup is asynchronous and only sets fromDeepLink. If it completes
        // after navigation has already happened, it changes nothing.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                    
                        if (pendingDynamicLinkData != null) {
                        
                            // Get deep link from result
                            try {
                                Log.e("appdebug", "pendingDynamicLinkData:" + new Gson().toJson(pendingDynamicLinkData));
                                // The link data is serialized with Gson and read back as JSON to
                                // reach dynamicLinkData.dynamicLink. If a key is missing,
                                // JSONException is caught and fromDeepLink stays false.
                                String json = new Gson().toJson(pendingDynamicLinkData);
                                JSONObject jsonObject = new JSONObject(json);
                                JSONObject jsonObject1 = jsonObject.getJSONObject("dynamicLinkData");
                                String deep = jsonObject1.getString("dynamicLink");
                                Log.e("appdebug", "deep:" + deep);
                                // Any link containing "cart" anywhere in its text counts as a cart
                                // deep link.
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
                    public void onFailure(@NonNull Exception e) {
                        Log.w("TAG", "getDynamicLink:onFailure", e);
                    }
                });
    
        // Stores the long display name of the device's default time zone for use elsewhere.
        AppConstants.USER_TIMEZONE = TimeZone.getDefault().getDisplayName();
        Calendar calendar = Calendar.getInstance();
        calendar.getTimeZone();

        TimeZone.getDefault().getID();
        TimeZone tz22 = TimeZone.getDefault();
        TimeZone.getTimeZone(tz22.getID()).getDisplayName(false, TimeZone.SHORT);
        TimeZone.getTimeZone(tz22.getID()).getDisplayName(false, TimeZone.LONG);
    
        Log.e("appdebug","URI:"+getIntent().getData());
        // The FCM token arrives asynchronously and is saved as the device token; on failure the
        // callback returns and the stored token is left as it was.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
        
                        // Get new FCM registration token
                        String token = task.getResult();
                        SharedPrefencesSingleton.getInstance(getApplicationContext()).saveDeviceToken(token);
        
                    }
                });
        
    
        // Logged-in users go through automatic login; everyone else ends up on the intro screen.
        if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
            imgLoadingIcon.setVisibility(View.VISIBLE);
            // With video enabled, the loading row is hidden and the video and the login requests
            // run in parallel; the completion listener below reconciles the two.
            if (AppConstants.ISSPlashVideo) {
                ll_loading.setVisibility(View.GONE);
                loadSplashVideo();
                loadLogindata();
                splash_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        Log.e("appdebug", "video preapared:");
                    }
                });
            
                splash_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        splash_video.stopPlayback();
                        Log.e("appdebug", "http video completed");
                        // For a Facebook login whose response has not arrived, navigation waits
                        // 2000 ms; if loginResponse is still null by then, navigateAutologin sends
                        // the user to the intro screen.
                        if (Utility.isFBLoginActive() && loginResponse == null) {
                        
                            new Handler().postDelayed(new Runnable() {
                            
                                @Override
                                public void run() {
                                    navigateAutologin();
                                }
                            }, 2000);
                        } else {
                            // Navigates at once if the login response is already here; otherwise
                            // it marks the video as done so the GCP key response triggers
                            // navigation. Example: the video ends at 5 s and the key response
                            // arrives at 7 s, so videoCompleted becomes true at 5 s and navigation
                            // happens at 7 s.
                            if (!SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn() || loginResponse != null) {
                                navigateAutologin();
                            } else {
                                videoCompleted = true;
                            }
                        }
                    }
                });
            
            } else {
                // Without video, the login runs behind the loading icon, and the GcpkeyObserver
                // branch navigates as soon as keys arrive, because ISSPlashVideo is false.
                imgLoadingIcon.setVisibility(View.VISIBLE);
                loadLogindata();
            }
        
        
        } else {
            if (AppConstants.ISSPlashVideo) {
                // Logged out with video: the intro screen opens only when playback completes.
                loadSplashVideo();
                ll_loading.setVisibility(View.GONE);
                splash_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        splash_video.stopPlayback();
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    }
                });
            
            } else {
                imgLoadingIcon.setVisibility(View.GONE);
                // Logged out without video: the intro screen opens after SPLASH_TIME_OUT.
                new Handler().postDelayed(new Runnable() {
                
                    @Override
                    public void run() {
                    
                        Bundle bundle = new Bundle();
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, bundle);
                    
                    }
                }, SPLASH_TIME_OUT);
            
            }
        }
    
    
    
    }
    
    /**
     * Routes the user after a successful login. Without a login response granting access, it opens
     * the intro screen. Otherwise it saves the login with loginType and tags the ForterSDK
     * account. A store id of 0 leads to store selection. When the cached home response belongs to
     * the same store as the login, the cache is reused and the route is picked from notification
     * extras, then the cart flag, then a pid query, else home. If there is no cache or the stores
     * differ, a fresh home request is made, and update() navigates when it answers.
     */
    private void navigateAutologin() {
        
        if (loginResponse != null && loginResponse.getIsAccess()) {
        
            // Appending "" turns the numeric user id into the string the SDK call takes.
            ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, loginResponse.getUserId() + "");
        
        
            SharedPrefencesSingleton.getInstance(activityContext).saveUserLogin(loginResponse, loginType);
            if (SharedPrefencesSingleton.getInstance(activityContext).getStoreId() == 0) {
                // Observers are dropped before leaving, so late API responses cannot trigger a
                // second navigation from this activity.
                deleteObservers();
                Bundle bundle = new Bundle();
                Utility.gotoActivity(activityContext, StoreSelectionActivity.class, true, bundle);
            
            } else {
            
                realmStoreGetHomeResponse = RealmUitlity.getSavedStoreHomeResponse();
                if (null != realmStoreGetHomeResponse) {
                
                
                    int realmStoreId = realmStoreGetHomeResponse.getStoreId();
                    int preStoreId = loginResponse.getStoreId();
                    // Ads are removed from the cached home data before the store comparison, so
                    // this happens whether or not the cache is reused.
                    RealmUitlity.removeAdsFromHomeInLogin();
                    // Example: cached store 12 and login store 12 reuse the cache; a login store
                    // of 15 falls through to a fresh home request.
                    if (realmStoreGetHomeResponse != null && realmStoreId == preStoreId) {
                    
                        Bundle extras = getIntent().getExtras();
                    
                        AppConstants.themeColor = realmStoreGetHomeResponse.getMainColor();
                        APICallSingleton.setStoreGetHomeResponse(realmStoreGetHomeResponse);
                        // A launch from a notification carries targetContent, promotionType,
                        // NotificationId and optionally ListId in its extras.
                        if (extras != null && !TextUtils.isEmpty(extras.getString("targetContent"))) {
                            if (extras.getString("promotionType").equalsIgnoreCase("weblink")) {
                                Log.e("appdebug","web:"+extras.getString("targetContent"));
                            
                                String url = extras.getString("targetContent");
                                APICallSingleton.getInstance(SplashActivity.this);
                                APICallSingleton.makeNotificationTrackRequest(SplashActivity.this, extras.getInt("NotificationId", 0));
                                if (!url.startsWith("http")) {
                                    url = "https://" + url;
                                }
                                new Handler();
                            
                                // Removing this activity as observer before the fresh home request
                                // keeps that response from navigating again. HomeActivity opens
                                // with call_store_home, and the web link then opens on top of it.
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                makeCallStoreGetHome();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("call_store_home", true);
                                Log.e("appdebug", "Before Home Respinse handler");
                                Utility.gotoActivity(activityContext, HomeActivity.class, true, bundle);
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                Utility.setIsAdViewed(true);
                            } else {
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                makeCallStoreGetHome();
                                // ListId defaults to 0 when reading it throws.
                                int listId = 0;
                                try {
                                    listId = extras.getInt("ListId");
                                } catch (Exception e) {
                                    listId = 0;
                                }
                            
                                // Every non-weblink promotion type is turned into its target
                                // intent by Utility.notifyIntent, tagged as a notification source.
                                Intent intent = Utility.notifyIntent(this, extras.getString("promotionType"), extras.getString("targetContent"), listId, AppConstants.A_NOTIFICATION, true);
                                startActivity(intent);
                            }
                            // Runs after both the weblink and the other-promotion branches,
                            // removing the splash screen from the back stack.
                            finish();
                        } else {
                        
                            Uri data = getIntent().getData();
                            // A cart deep link opens the cart after a fresh home request has been
                            // started.
                            if (fromDeepLink) {
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                makeCallStoreGetHome();
                                Intent intent = Utility.notifyIntent(this, "cart", "", 0, "Email", true);
                                startActivity(intent);
                                finish();
                            } else if (data != null && data.getQueryParameter("pid") != null) {
                            
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                makeCallStoreGetHome();
                                int listId = 0;
                            
                            
                                Intent intent = Utility.notifyIntent(this, "productdetail", data.getQueryParameter("pid"), listId, "notifyIntent", true);
                                startActivity(intent);
                                finish();
                            } else {
                                // A plain launch relies on the cached home response already handed
                                // to APICallSingleton, and asks HomeActivity to refresh it through
                                // call_store_home.
                                StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("call_store_home", true);
                                Log.e("appdebug", " http Before Home Respinse");
                                Utility.gotoActivity(activityContext, HomeActivity.class, true, bundle);
                            }
                        }
                    
                    } else {
                    
                        Log.e("appdebug", "else 2 ");
                        // The observers are still registered here, so the StoreGetHomeObserver
                        // branch of update() performs the navigation when the fresh response
                        // arrives.
                        makeCallStoreGetHome();
                    
                    }
                } else {
                    Log.e("appdebug", "else 2 ");
                    makeCallStoreGetHome();
                }
            }
        } else {
            Bundle bundle = new Bundle();
            Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, bundle);
        }
    }
    
    private void loadSplashVideo() {
        // The raw video id is turned into an android.resource URI of this package. Z-order on top
        // puts the video surface above the window, so it covers the layout while it plays.
        int videoRawId = R.raw.size_10mb1;
        videoPath = "android.resource://" + getPackageName() + "/" + videoRawId;
        Uri uri = Uri.parse(videoPath);
        splash_video.setVideoURI(uri);
        splash_video.setZOrderOnTop(true);
        splash_video.start();
        Log.e("appdebug", "video start:");
        splash_video.setVisibility(View.VISIBLE);
    }
    
    private void loadLogindata() {
    
        // Observers are registered before any request starts, so no response from the calls below
        // can be missed.
        addObservers();
        activityContext = this; // to handle context
        // This callback manager is handed to the Facebook login request and later fed by
        // onActivityResult.
        callbackManager = CallbackManager.Factory.create();
        GetIPAddressTask ipAddressTask = new GetIPAddressTask();
        ipAddressTask.execute();
        Utility.loginServiceStop(activityContext);
        APICallSingleton.getInstance(activityContext).setFacebookLoginRequest(activityContext, callbackManager);
    
        // The loading icon doubles as a retry button; makeCallToLogin enables it only when there
        // is no network.
        imgLoadingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            
                makeCallToLogin();
            
            }
        });
        makeCallToLogin();
    
    }
    
    /**
     * Builds a specs login request from the stored specs key and the given credentials; the answer
     * comes back through SpecsLoginObserver or SpecsErrorObserver in update().
     */
    private void makeSpecsLogin(String userName, String password) {
        SpecsLoginRequest specslogin = new SpecsLoginRequest();
        specslogin.setApiKey(SharedPrefencesSingleton.getInstance(activityContext).getSpecsKey());
        specslogin.setEmail(userName);
        specslogin.setPassword(password);
        SpecsAPICallSingleton.getInstance(SplashActivity.this);
        SpecsAPICallSingleton.makeSpecsLoginRequest(SplashActivity.this, specslogin);
    }
    
    /**
     * Offline, it shows the close icon and a retry message and enables the icon. Online, it
     * disables the icon so repeat taps do nothing, then starts either a Facebook login or an "E"
     * login with the stored credentials. Missing credentials or a logged-out user lead to the
     * intro screen. The empty header clears the loading text whenever the device is online.
     */
    private void makeCallToLogin() {
        String header = "";
        if (Utility.isNetworkConnected(SplashActivity.this)) {
            imgLoadingIcon.setEnabled(false);
            icon = R.drawable.loading_icon;
            
            if (SharedPrefencesSingleton.getInstance(SplashActivity.this).getUserLoggedIn()) {
                
                if (Utility.isFBLoginActive()) {
                    loginType = "F";
                    Log.e("appdebug","http facebook start");
                    // The Facebook result returns through onActivityResult into callbackManager,
                    // and the resulting login data arrives as a FacebookObserver update.
                    LoginManager.getInstance().logInWithReadPermissions(SplashActivity.this, Arrays.asList("public_profile", "email"));
                } else {
                    String userName = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
                    String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                    
                    } else {
                        makeLoginCall("E", userName, password);
                    
                    }
                
                }
            } else {
                Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
            
            }
        } else {
        
        
            icon = R.drawable.pdlg_icon_close;
            header = "No internet, please click retry icon after enabling WIFI/Mobile data";
            imgLoadingIcon.setEnabled(true);
        }
        
        // Loaded after both branches, so the icon always shows the state that was just chosen.
        Glide.with(SplashActivity.this).load(icon).into(imgLoadingIcon);
        
        tvLoadingText.setText(header);
    }
    
    /**
     * Registers this activity with the seven shared observables that update() handles.
     * java.util.Observable ignores an observer that is already registered, so repeated calls add
     * no duplicates.
     */
    private void addObservers() {
        StoreGetHomeObserver.getSharedInstance().addObserver(SplashActivity.this);
        LoginObserver.getSharedInstance().addObserver(SplashActivity.this);
        FacebookObserver.getSharedInstance().addObserver(SplashActivity.this);
        SpecsLoginObserver.getSharedInstance().addObserver(SplashActivity.this);
        SpecsErrorObserver.getSharedInstance().addObserver(SplashActivity.this);
        GcpkeyObserver.getSharedInstance().addObserver(SplashActivity.this);
        ErrorObserver.getSharedInstance().addObserver(SplashActivity.this);
    }
    
    
    /**
     * Must run before leaving and in onDestroy; otherwise the shared singletons keep a reference
     * to this activity and keep delivering callbacks to a finished screen.
     */
    private void deleteObservers() {
        StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
        LoginObserver.getSharedInstance().deleteObserver(SplashActivity.this);
        FacebookObserver.getSharedInstance().deleteObserver(SplashActivity.this);
        SpecsLoginObserver.getSharedInstance().deleteObserver(SplashActivity.this);
        SpecsErrorObserver.getSharedInstance().deleteObserver(SplashActivity.this);
        GcpkeyObserver.getSharedInstance().deleteObserver(SplashActivity.this);
        ErrorObserver.getSharedInstance().deleteObserver(SplashActivity.this);
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() reads of extras and data see the
        // newest launch when this activity is reused.
        setIntent(intent);
    
    }
    
    @Override
    public void update(final Observable observer, final Object data) {
        // Observables may notify from any thread, so all handling is posted to the UI thread. Each
        // branch is an independent type check on the notifying observable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
    
                if (observer instanceof FacebookObserver) {
                    // Facebook hands over a LoginModel; the IP address is attached and the email
                    // saved before the customer login request, whose result comes back as a
                    // LoginObserver update.
                    LoginModel loginModel = (LoginModel) data;
                    if (loginModel != null) {
                        loginModel.setIPAddress(IPAddress);
                        SharedPrefencesSingleton.getInstance(activityContext).saveEmailId(loginModel.getEmailId());
                        APICallSingleton.getInstance(SplashActivity.this);
                        APICallSingleton.makeCutomerLoginRequest(SplashActivity.this, loginModel);
                    }
    
                }
                if (observer instanceof GcpkeyObserver) {
                    // The GCP key response is what triggers navigation. With video enabled it
                    // navigates only after playback has finished; otherwise the video completion
                    // listener navigates later.
                    if(!AppConstants.ISSPlashVideo || videoCompleted) {
                        navigateAutologin();
                    }
                }
                // A login that grants access moves on to the GCP key request; a denied, empty or
                // missing response drops the observers and opens the intro screen.
                if (observer instanceof LoginObserver) {
                    if (data != null) {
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
                    
                    } else {
                        loginResponse = null;
                        deleteObservers();
                        Utility.gotoActivity(SplashActivity.this, IntroScreenActivity.class, true, new Bundle());
                        
                        
                    }
                }
    
                // Handles a fresh home response with the same route order as the cached path in
                // navigateAutologin. Here the web link opens exactly as given, and any exception
                // during navigation is caught and printed.
                if (observer instanceof StoreGetHomeObserver) {
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    Log.e("appdebug","Home response");
                    if (storeGetHomeResponse != null) {
                        Bundle extras1 = getIntent().getExtras();
                        try {
                            Log.e("appdebug","Home navigation after  response");
                            Bundle extras = getIntent().getExtras();
                            if (extras != null && !TextUtils.isEmpty(extras.getString("targetContent"))) {
                    
                    
                                // The theme color comes from the fresh response before a
                                // notification target is opened.
                                AppConstants.themeColor = storeGetHomeResponse.getMainColor();
                                APICallSingleton.getInstance(SplashActivity.this);
                                APICallSingleton.makeNotificationTrackRequest(SplashActivity.this, extras.getInt("NotificationId", 0));
                                if (extras.getString("promotionType").equalsIgnoreCase("weblink")) {
                    
                    
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("targetContent")));
                                    startActivity(i);
                                    Utility.setIsAdViewed(true);
                                } else {
                                    int listId = 0;
                                    try {
                                        listId = extras.getInt("ListId");
                                    } catch (Exception e) {
                                        listId = 0;
                                    }
                    
                                    Intent intent = Utility.notifyIntent(SplashActivity.this, extras.getString("promotionType"), extras.getString("targetContent"), listId, AppConstants.A_NOTIFICATION, true);
                                    startActivity(intent);
                                }
                                finish();
                    
                            } else {
                                Uri data = getIntent().getData();
                                // The cart route starts one more home request after removing this
                                // observer, so that response does not navigate a second time.
                                if (fromDeepLink) {
                    
                                    StoreGetHomeObserver.getSharedInstance().deleteObserver(SplashActivity.this);
                                    makeCallStoreGetHome();
                                    int listId = 0;
                    
                    
                                    Intent intent = Utility.notifyIntent(SplashActivity.this, "cart", "", listId, "notifyIntent", true);
                                    startActivity(intent);
                                    finish();
                    
                                } else if (data != null && data.getQueryParameter("pid") != null) {
                    
                                    int listId = 0;
                    
                    
                                    // Product links coming from the launch URI are tagged with the
                                    // "QRCode" source.
                                    Intent intent = Utility.notifyIntent(SplashActivity.this, "productdetail", data.getQueryParameter("pid"), listId, "QRCode", true);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Log.e("appdebug", "After Home Respinse");
                                    Utility.gotoActivity(SplashActivity.this.activityContext, HomeActivity.class, true, new Bundle());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
    
                // Specs data arrives as a JsonElement and is parsed into SpecsLoginResponse. A
                // positive key club number continues with an "LT" customer login; anything else,
                // including a parse failure, opens LoginActivity.
                if (observer instanceof SpecsLoginObserver) {
                    SplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JsonElement jsonElement = (JsonElement) data;
                            try {
                                SpecsLoginResponse specsLoginResponse = new Gson().fromJson(jsonElement.getAsJsonObject(), SpecsLoginResponse.class);
                                Log.e("appdebug", "json1:" + specsLoginResponse.getSuccess());
                                if (specsLoginResponse.getData().getData() != null && specsLoginResponse.getData().getData().getKeyClubNumber() > 0) {
                                    makeLoginCall("LT", specsLoginResponse);
                        
                                } else {
                                    Utility.showORHideDialog(false, "");
                                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                        
                                }
                            } catch (JsonParseException e) {
                                SpecsGenericResponse specsGenericResponse = new Gson().fromJson(jsonElement.getAsJsonObject(), SpecsGenericResponse.class);
                    
                                Utility.gotoActivity(SplashActivity.this, LoginActivity.class, true, new Bundle());
                    
                            }
                        }
                    });
                }
    
                // A specs error shows a toast, hides the progress dialog and opens the login
                // screen.
                if (observer instanceof SpecsErrorObserver) {
                    Utility.showToast(getString(R.string.oops_weng_wrong), SplashActivity.this);
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
        
                }
    
                // A general API error hides the progress dialog and sends the user to the login
                // screen, without a message.
                if (observer instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    Utility.gotoActivity(activityContext, LoginActivity.class, true, new Bundle());
                }
            }
        });
    }
    
    /**
     * Builds the customer login request and records loginType in the field, so navigateAutologin
     * later saves the login with the same type; the response arrives as a LoginObserver update.
     */
    private void makeLoginCall(String loginType, String emailId, String password) {
        this.loginType = loginType;
        LoginModel loginModel = new LoginModel();
        loginModel.setEmailId(emailId);
        if (loginType != "LT") {
            loginModel.setPassword(password);
        }
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(IPAddress);
        APICallSingleton.getInstance(SplashActivity.this);
        APICallSingleton.makeCutomerLoginRequest(SplashActivity.this, loginModel);
    }
    
    /**
     * Combines the stored email and password with a trimmed specs response, and saves the key club
     * number as the source id before sending. The progress dialog shown here is hidden by the
     * error handlers or by the screens that follow.
     */
    private void makeLoginCall(String loginType, SpecsLoginResponse specsLoginResponse) {
        this.loginType = loginType;
        LoginModel loginModel = new LoginModel();
        String userName = SharedPrefencesSingleton.getInstance(activityContext).getEmailId();
        String password = SharedPrefencesSingleton.getInstance(activityContext).getPassword();
        SharedPrefencesSingleton.getInstance(SplashActivity.this).saveSourceId(specsLoginResponse.getData().getData().getKeyClubNumber());
        loginModel.setEmailId(userName);
        loginModel.setPassword(password);
        loginModel.setLoginType(loginType);
        loginModel.setIPAddress(IPAddress);
        loginModel.setSpecdata(Utility.onlyNeededSPecsResponse(specsLoginResponse));
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(SplashActivity.this);
        APICallSingleton.makeCutomerLoginRequest(SplashActivity.this, loginModel);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED; in that case the user is logged out and
        // sent to the intro screen.
        if (resultCode == 0) {
            APICallSingleton.getInstance(activityContext).makeLogout(SplashActivity.this);
            Utility.gotoActivity(this, IntroScreenActivity.class, true, new Bundle());
        }
        Log.e("appdebug","http facebook end");
        // The result is always forwarded, so the Facebook SDK can finish its own login flow.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from all shared observables so they stop holding this activity after it is
        // destroyed.
        deleteObservers();
    }
    
    
    private void setFullScreen() {
    
    
        // Requests sticky immersive mode, hiding both the status and navigation bars until the
        // user swipes.
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    
    /**
     * Requests the current store's home data; the response comes back as a StoreGetHomeObserver
     * update in update().
     */
    private void makeCallStoreGetHome() {
        APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
    }
    
    /**
     * Looks up the public IP address off the UI thread. An IOException yields an empty string,
     * while any other exception is stored and null is returned. onPostExecute runs on the UI
     * thread and writes the result into IPAddress.
     */
    class GetIPAddressTask extends AsyncTask<String, Void, String> {
        private Exception exception;
    
        protected String doInBackground(String... urls) {
        
            try {
                String ip = "";
                try {
                    ip = Ipify.getPublicIp(true);
                    Log.d(getClass().getSimpleName(), ip);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return ip;
            } catch (Exception e) {
                this.exception = e;
                return null;
            }
        }
    
        protected void onPostExecute(String ip) {
            IPAddress = ip;
            Log.d(getClass().getSimpleName(), ip);
        }
    }
    
}
