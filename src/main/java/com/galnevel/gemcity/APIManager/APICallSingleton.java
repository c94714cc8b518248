/*
 * Sends each screen action to the backend as an asynchronous Retrofit call and reports the outcome
 * only through observer singletons, never through a return value. A make method stamps the ids
 * onto a request, enqueues the call and returns at once. Some methods build a fresh request or
 * start from getLoginRequest, and others fill the caller's own request object in place. The ids
 * are read from SharedPrefencesSingleton when the method runs, so a new session or store must be
 * saved before the call that should use it. The static methods need no instance, while the
 * instance methods are reached through getInstance. Two static holders, the last good store home
 * and the home product lists, are shared by every caller for the life of the process.
 */
package com.galnevel.gemcity.APIManager;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIClient;
import com.galnevel.gemcity.APIManager.RetrofitConfig.APIInterface;
import com.galnevel.gemcity.Models.LoginModel;
import com.galnevel.gemcity.Models.ProductSearchModel;
import com.galnevel.gemcity.Observers.AbcDealsListObserver;
import com.galnevel.gemcity.Observers.AbcLoyalityCreateObserver;
import com.galnevel.gemcity.Observers.AbcLoyalityDetailsObserver;
import com.galnevel.gemcity.Observers.AbcLoyalityFindObserver;
import com.galnevel.gemcity.Observers.AddOnProductsObserver;
import com.galnevel.gemcity.Observers.AddressListObserver;
import com.galnevel.gemcity.Observers.AddressObserver;
import com.galnevel.gemcity.Observers.AdsStatusObserver;
import com.galnevel.gemcity.Observers.AppReviewObserver;
import com.galnevel.gemcity.Observers.CartAddObserver;
import com.galnevel.gemcity.Observers.CartDetailObserver;
import com.galnevel.gemcity.Observers.CartPriceCheckObserver;
import com.galnevel.gemcity.Observers.CartRemoveObserver;
import com.galnevel.gemcity.Observers.CartUpdateObserver;
import com.galnevel.gemcity.Observers.CateogoryPopUpObserver;
import com.galnevel.gemcity.Observers.ChangeAdsStatusObserver;
import com.galnevel.gemcity.Observers.CurbsideReadyOrdersObserver;
import com.galnevel.gemcity.Observers.CustomerProfileUpdateObserver;
import com.galnevel.gemcity.Observers.DownloadImageObserver;
import com.galnevel.gemcity.Observers.ErrorObserver;
import com.galnevel.gemcity.Observers.EventDetailObserver;
import com.galnevel.gemcity.Observers.FacebookObserver;
import com.galnevel.gemcity.Observers.FavoriteProductUpdateObserver;
import com.galnevel.gemcity.Observers.FeatureProductObserver;
import com.galnevel.gemcity.Observers.ForgotPasswordObserver;
import com.galnevel.gemcity.Observers.GcpkeyObserver;
import com.galnevel.gemcity.Observers.HomeAddObserver;
import com.galnevel.gemcity.Observers.ImHereResponseInHomeObserver;
import com.galnevel.gemcity.Observers.ImHereResponseObserver;
import com.galnevel.gemcity.Observers.InsertOrderObserver;
import com.galnevel.gemcity.Observers.InviteFriendsObserver;
import com.galnevel.gemcity.Observers.InviteObserver;
import com.galnevel.gemcity.Observers.LoginObserver;
import com.galnevel.gemcity.Observers.LogoutObserver;
import com.galnevel.gemcity.Observers.LoyalityCardObserver;
import com.galnevel.gemcity.Observers.OrderCancleObserver;
import com.galnevel.gemcity.Observers.OrderReorderObserver;
import com.galnevel.gemcity.Observers.OrdersListObserver;
import com.galnevel.gemcity.Observers.PartyPannerTypesObserver;
import com.galnevel.gemcity.Observers.PartyPlannerObserver;
import com.galnevel.gemcity.Observers.PaymentCardDeleteObserver;
import com.galnevel.gemcity.Observers.PaymentErrorObserver;
import com.galnevel.gemcity.Observers.PaymentMethodsObserver;
import com.galnevel.gemcity.Observers.PaymentSetupCardObserver;
import com.galnevel.gemcity.Observers.ProductDetailObserver;
import com.galnevel.gemcity.Observers.ProductPredictiveSearchObserver;
import com.galnevel.gemcity.Observers.ProductSearchObserver;
import com.galnevel.gemcity.Observers.ProfileGetDetailObserver;
import com.galnevel.gemcity.Observers.RatingGivenObserver;
import com.galnevel.gemcity.Observers.ReceipeDetailObserver;
import com.galnevel.gemcity.Observers.ReceipeObserver;
import com.galnevel.gemcity.Observers.RecipeFiltersObserver;
import com.galnevel.gemcity.Observers.RecipeLikeObserver;
import com.galnevel.gemcity.Observers.RemoveUserObserver;
import com.galnevel.gemcity.Observers.ReportAbuseObserver;
import com.galnevel.gemcity.Observers.Rewards.RewardsChallengesObserver;
import com.galnevel.gemcity.Observers.Rewards.RewardsDashboardObserver;
import com.galnevel.gemcity.Observers.Rewards.UserRewardsObserver;
import com.galnevel.gemcity.Observers.StaffPicksObserver;
import com.galnevel.gemcity.Observers.StoreCreditObserver;
import com.galnevel.gemcity.Observers.StoreGetHomeObserver;
import com.galnevel.gemcity.Observers.StoreInfoObserver;
import com.galnevel.gemcity.Observers.StoreListObserver;
import com.galnevel.gemcity.Observers.TopPicksObserver;
import com.galnevel.gemcity.Observers.UploadPicObserver;
import com.galnevel.gemcity.Pojo.Request.AbcDeals.AbcDealsRequest;
import com.galnevel.gemcity.Pojo.Request.Ads.AddsRequest;
import com.galnevel.gemcity.Pojo.Request.Ads.PromotionAdTrackRequest;
import com.galnevel.gemcity.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.gemcity.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.gemcity.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.gemcity.Pojo.Request.Event.EventRequest;
import com.galnevel.gemcity.Pojo.Request.ForgotPassword.ForgotPasswordRequest;
import com.galnevel.gemcity.Pojo.Request.Imhere.CurbsideReadyRequest;
import com.galnevel.gemcity.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.gemcity.Pojo.Request.Invite.InviteRequest;
import com.galnevel.gemcity.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.gemcity.Pojo.Request.Login.LoginRequest;
import com.galnevel.gemcity.Pojo.Request.Loyality.AbcLoyalityCreateRequest;
import com.galnevel.gemcity.Pojo.Request.Loyality.AbcLoyalityDetailRequest;
import com.galnevel.gemcity.Pojo.Request.Loyality.AbcLoyalityFindRequest;
import com.galnevel.gemcity.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.gemcity.Pojo.Request.Notification.NotificationTrackRequest;
import com.galnevel.gemcity.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.gemcity.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.gemcity.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.gemcity.Pojo.Request.PartyPlanner.PartyPannerReq;
import com.galnevel.gemcity.Pojo.Request.PartyPlanner.PartyPlannerTypesRequest;
import com.galnevel.gemcity.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.gemcity.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.gemcity.Pojo.Request.Payment.PaymentGatewatGetCardListRequest;
import com.galnevel.gemcity.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.gemcity.Pojo.Request.Product.ProductReviewAbuseRequest;
import com.galnevel.gemcity.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.gemcity.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.gemcity.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.gemcity.Pojo.Request.Receipe.ReceipeFiltersReques;
import com.galnevel.gemcity.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.gemcity.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.gemcity.Pojo.Request.RemoveUser.RemoveUserRequest;
import com.galnevel.gemcity.Pojo.Response.Ads.AdsResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ResponseStatus;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Utility.AppConstants;
import com.galnevel.gemcity.Utility.GetApi;
import com.galnevel.gemcity.Utility.SharedPrefencesSingleton;
import com.galnevel.gemcity.realmDb.RealmUitlity;
import com.google.gson.Gson;

import org.json.JSONObject;

import io.realm.RealmList;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One method per backend call the screens make. Each builds its request (with AppId and the
 * session, store and user ids from SharedPrefencesSingleton), enqueues the APIInterface call and
 * hands the response body to the call's observer; a failed call, or one that comes back without a
 * body, goes to ErrorObserver (PaymentErrorObserver for the payment calls) with its message.
 * It also holds the store home response and the home screen's product lists in memory.
 */
public class APICallSingleton {

    /**
     * Created by the first getInstance call and then kept. The instance carries no fields of its
     * own, since every piece of state the calls use is static.
     */
    private static APICallSingleton ourInstance;

    /**
     * Written by makeStoreGetHomeRequest only for a reply with no error detail. A failed refresh
     * therefore leaves the previous good home in place instead of clearing it.
     */
    private static StoreGetHomeResponse storeGetHomeResponse;

    /**
     * Built by the first setSavedStaffTopList and then merged into field by field, so it gathers
     * lists that arrive in separate calls.
     */
    private static StaffTopList savedStaffTopList;

    /**
     * The method is synchronized, so the null check and the construction happen as one step. Two
     * threads asking at the same moment on first use still share one object.
     */
    public static synchronized APICallSingleton getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new APICallSingleton();
        }
        return ourInstance;
    }

    /**
     * Private, so getInstance is the only way to get the object the instance methods below need.
     */
    private APICallSingleton() {
    }

    //------in-memory holders-------//

    /**
     * The last store home response: the one made by makeStoreGetHomeRequest, or the one set by
     * setStoreGetHomeResponse. Null until either has happened.
     */
    public static StoreGetHomeResponse getStoreGetHomeResponse() {
        // Returns the held object itself, not a copy, so edits a caller makes to it are seen by
        // every later caller.
        return storeGetHomeResponse;
    }

    public static void setStoreGetHomeResponse(StoreGetHomeResponse response) {
        // Replaces the held reply outright, null included. After a null, getStoreGetHomeResponse
        // returns null until the next good store home reply.
        storeGetHomeResponse = response;
    }

    /**
     * The home screen's featured, staff-pick and top-pick lists, or null until the first
     * setSavedStaffTopList.
     */
    public static StaffTopList getSavedStaffTopList() {
        // Once created, the holder is never set back to null by this class.
        return savedStaffTopList;
    }

    /**
     * Keeps copies of the given lists. A null argument, and a null list or title inside topPicks,
     * leaves the value kept before.
     */
    public static void setSavedStaffTopList(RealmList<Product> featuredList, RealmList<Product> staffList,
                                            TopPicksListResponse topPicks) {
        // Only the first call builds the holder; every later call merges into the same object.
        if (savedStaffTopList == null) {
            savedStaffTopList = new StaffTopList();
        }
        // Worked example: a call with (featured, null, null) replaces only the featured list. The
        // staff list, the three top-pick lists and their titles stay as earlier calls left them.
        if (featuredList != null) {
            savedStaffTopList.featuredList = copyOf(featuredList);
        }
        if (staffList != null) {
            savedStaffTopList.staffList = copyOf(staffList);
        }
        // A top-picks reply is merged per category. One with a beer list but a null wine list
        // updates the beer list only and keeps the earlier wine list and title.
        if (topPicks != null) {
            if (topPicks.getTopLiquorListProduct() != null) {
                savedStaffTopList.topLiquorList = copyOf(topPicks.getTopLiquorListProduct());
            }
            if (topPicks.getTopWineListProduct() != null) {
                savedStaffTopList.topWineList = copyOf(topPicks.getTopWineListProduct());
            }
            if (topPicks.getTopBeerListProduct() != null) {
                savedStaffTopList.topBeerList = copyOf(topPicks.getTopBeerListProduct());
            }
            // Titles are kept by reference since strings cannot change. An empty title is not
            // null, so it does replace the one held.
            if (topPicks.getLiquorTitle() != null) {
                savedStaffTopList.liquorTitle = topPicks.getLiquorTitle();
            }
            if (topPicks.getWineTitle() != null) {
                savedStaffTopList.wineTitle = topPicks.getWineTitle();
            }
            if (topPicks.getBeerTitle() != null) {
                savedStaffTopList.beerTitle = topPicks.getBeerTitle();
            }
        }
    }

    /**
     * A new list, so a screen that clears the list it got earlier does not clear the one kept.
     */
    private static RealmList<Product> copyOf(RealmList<Product> list) {
        // A new standalone RealmList. addAll copies only the element references, so the Product
        // objects themselves are shared with the source list.
        RealmList<Product> copy = new RealmList<>();
        copy.addAll(list);
        return copy;
    }

    /**
     * The lists kept by setSavedStaffTopList. Lists start empty and titles null.
     */
    public static class StaffTopList {
        /**
         * Starts as empty lists, and setSavedStaffTopList never stores null into them, so a reader
         * can iterate any list without a null check.
         */
        private RealmList<Product> featuredList = new RealmList<>();
        private RealmList<Product> staffList = new RealmList<>();
        private RealmList<Product> topLiquorList = new RealmList<>();
        private RealmList<Product> topWineList = new RealmList<>();
        private RealmList<Product> topBeerList = new RealmList<>();
        /**
         * The titles have no default and stay null until a top-picks reply carries one.
         */
        private String liquorTitle;
        private String wineTitle;
        private String beerTitle;

        /**
         * The getters hand out the held lists themselves. A reader that sorts or clears one
         * changes what the next reader gets, until a later set copies a new list in.
         */
        public RealmList<Product> getFeaturedList() {
            return featuredList;
        }

        public RealmList<Product> getStaffList() {
            return staffList;
        }

        public RealmList<Product> getTopLiquorList() {
            return topLiquorList;
        }

        public RealmList<Product> getTopWineList() {
            return topWineList;
        }

        public RealmList<Product> getTopBeerList() {
            return topBeerList;
        }

        public String getLiquorTitle() {
            return liquorTitle;
        }

        public String getWineTitle() {
            return wineTitle;
        }

        public String getBeerTitle() {
            return beerTitle;
        }
    }

    //------sign-in and session-------//

    /**
     * Signs in with the model's email, password, type and IP address. Type "LT" (Key Club) goes to
     * GetApi.SPECS_LOGIN_METHOD with the Specs data, every other type to GetApi.LOGIN_METHOD.
     * Reply: LoginObserver (LoginResponse).
     */
    public static void makeCutomerLoginRequest(Context context, LoginModel loginModel) {
        // getLoginRequest fills the app, session, store, user and device fields first. The sign-in
        // fields are then set over that base, so one LoginRequest type carries both.
        LoginRequest request = getLoginRequest(context);
        request.setEmailId(loginModel.getEmailId());
        request.setPassword(loginModel.getPassword());
        request.setLoginType(loginModel.getLoginType());
        // First and last name are copied for every sign-in type, with whatever the model holds.
        request.setFirstName(loginModel.getFirstName());
        request.setLastName(loginModel.getLastName());
        request.setIPAddress(loginModel.getIPAddress());
        // Spec data is set for every login type, so for a non-LT type it also goes along to
        // LOGIN_METHOD.
        request.setSpecdata(loginModel.getSpecdata());
        // Calling equalsIgnoreCase on the constant makes a null login type give false, so it picks
        // LOGIN_METHOD without a NullPointerException. "lt" and "Lt" match as well as "LT".
        String method = "LT".equalsIgnoreCase(loginModel.getLoginType()) ? GetApi.SPECS_LOGIN_METHOD : GetApi.LOGIN_METHOD;
        // The full address is joined from BASE_URL and the chosen method at call time, so a
        // changed BASE_URL applies to the next sign-in.
        enqueue(api().customerLogInORSignup(GetApi.BASE_URL + method, request),
                body -> LoginObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Registers the Facebook sign-in result with callbackManager. A successful sign-in saves the
     * Facebook token, reads the account's email and hands a LoginModel of type "F" to
     * FacebookObserver; a failed one goes to ErrorObserver. A cancelled one raises nothing.
     */
    public void setFacebookLoginRequest(final Context context, CallbackManager callbackManager) {
        // Results reach these callbacks through callbackManager. The screen that starts the
        // sign-in has to pass its activity results to that same manager for the callbacks to run.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // The token is saved before the profile query, so it is kept even when the Graph
                // request that follows fails.
                SharedPrefencesSingleton.getInstance(context).saveFBToken(accessToken.getToken());
                // The callback runs only after executeAsync has sent the query. onSuccess itself
                // returns before any observer hears the result.
                GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object means the Graph query gave nothing. The message comes from
                        // the response's error, or is null when there is none, and ErrorObserver
                        // receives that null as is.
                        if (object == null) {
                            ErrorObserver.getSharedInstance().raiseNotification(
                                    response.getError() != null ? response.getError().getErrorMessage() : null);
                            return;
                        }
                        LoginModel loginModel = new LoginModel();
                        // optString gives an empty string when the account shares no email, so the
                        // model then carries "" and not null.
                        loginModel.setEmailId(object.optString("email"));
                        // Only email and login type are set on the model. The other LoginModel
                        // fields stay as a new model leaves them.
                        loginModel.setLoginType("F");
                        FacebookObserver.getSharedInstance().raiseNotification(loginModel);
                    }
                });
                Bundle parameters = new Bundle();
                // Without an explicit fields list the Graph "me" request returns only a default
                // set of fields, so email has to be asked for by name.
                parameters.putString("fields", "id,name,email");
                graphRequest.setParameters(parameters);
                graphRequest.executeAsync();
            }

            // A cancelled sign-in raises no observer. A screen waiting on FacebookObserver or
            // ErrorObserver gets no reply on this path.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // The SDK exception's message goes straight to ErrorObserver. The token is not
                // saved on this path.
                ErrorObserver.getSharedInstance().raiseNotification(error.getMessage());
            }
        });
    }

    /**
     * Reply: GcpkeyObserver (GCPResponse).
     */
    public void getGCPKeysRequest(Context context) {
        // Only getLoginRequest's base fields are sent, and the reply body goes to the observer
        // unchanged.
        enqueue(api().getGcpKeys(getLoginRequest(context)),
                body -> GcpkeyObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Signs out. A reply clears the saved user (SharedPrefencesSingleton.clearUserData) before it
     * goes to LogoutObserver (LogoutResponse).
     */
    public void makeLogout(final Context context) {
        // This uses the default error route. A failed or body-less sign-out reaches ErrorObserver
        // and leaves the saved user data untouched.
        enqueue(api().getUserLogoutPassword(getLoginRequest(context)), body -> {
            // Cleared before the notification, so observers that read SharedPrefencesSingleton
            // while handling the reply already see the signed-out state.
            SharedPrefencesSingleton.getInstance(context).clearUserData();
            LogoutObserver.getSharedInstance().raiseNotification(body);
        });
    }

    /**
     * Asks for a new password to be emailed to emailId. Reply: ForgotPasswordObserver
     * (ForgotPasswordResponse).
     */
    public void makeForgotPasswordRequest(Context context, String emailId) {
        // Built field by field, not from getLoginRequest, so no device type, token or ANDROID_ID
        // goes with this request.
        ForgotPasswordRequest request = new ForgotPasswordRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        request.setEmailId(emailId);
        enqueue(api().getUserForgotPassword(request),
                body -> ForgotPasswordObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Reply: RemoveUserObserver (RemoveUserResponse).
     */
    public void makeUserRemovalRequest(Context context) {
        // The ids read at this moment decide which account the request names. Unlike makeLogout,
        // no saved data is cleared here when the reply comes back.
        RemoveUserRequest request = new RemoveUserRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        enqueue(api().removeUser(request),
                body -> RemoveUserObserver.getSharedInstance().raiseNotification(body));
    }

    //------store-------//

    /**
     * Fetches the store home of the saved store. A reply without an error detail is saved to Realm
     * (RealmUitlity.saveStoreGetHomeResponse) and kept in memory (getStoreGetHomeResponse); every
     * reply goes to StoreGetHomeObserver (StoreGetHomeResponse).
     */
    public void makeStoreGetHomeRequest(Context context) {
        // body is never null here, because enqueue sends a null body to ErrorObserver before this
        // handler would run.
        enqueue(api().getStoreHome(getLoginRequest(context)), body -> {
            ResponseStatus responseStatus = body.getResponseStatus();
            // Saved when there is no status block, or when its error detail is null or empty,
            // since TextUtils.isEmpty covers both. Any non-empty error detail skips both saves,
            // yet the reply still reaches the observer below.
            if (responseStatus == null || TextUtils.isEmpty(responseStatus.getErrorDetail())) {
                // Realm is written first, then memory, and both hold the same body object.
                RealmUitlity.saveStoreGetHomeResponse(body);
                setStoreGetHomeResponse(body);
            }
            // Raised for error replies as well, so the observer has to check the response status
            // itself.
            StoreGetHomeObserver.getSharedInstance().raiseNotification(body);
        });
    }

    /**
     * Reply: StoreListObserver (StoreListResponse).
     */
    public void makeStoresListRequest(Context context) {
        // Sends only the base fields of getLoginRequest, and the reply body reaches the observer
        // unchanged.
        enqueue(api().getStoresList(getLoginRequest(context)),
                body -> StoreListObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Reply: StoreInfoObserver (StoreInfoResponse).
     */
    public void makeStoreInfoRequest(Context context) {
        // The store answered for is the one saved in SharedPrefencesSingleton when this runs, so a
        // store switch has to be saved before this call.
        enqueue(api().getStoreInfo(getLoginRequest(context)),
                body -> StoreInfoObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Asks for the pop-up ad of the home screen (category 0), of a category (type 0) or of a type.
     * The first ad of the reply goes to HomeAddObserver, CateogoryPopUpObserver or
     * DownloadImageObserver respectively (InAppAdsList); a reply without ads raises nothing.
     */
    public void makeAdsGetRequest(Context context, int popupType, int categoryId, int typeId) {
        // Built field by field, so unlike getLoginRequest-based calls no device fields are part of
        // this request.
        AddsRequest request = new AddsRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // popupType is only sent to the server. The routing below ignores it and looks at
        // categoryId and typeId.
        request.setPopupType(popupType);
        request.setCategoryId(categoryId);
        request.setTypeId(typeId);
        enqueue(api().getAds(request), (AdsResponse body) -> {
            // A null or empty list returns quietly, and not even ErrorObserver is told, so a
            // waiting screen just shows no ad.
            if (body.getAdsList() == null || body.getAdsList().isEmpty()) {
                return;
            }
            // Only the first ad is used; any further ads in the list are dropped.
            InAppAdsList ad = body.getAdsList().get(0);
            // categoryId is tested first, so it wins. (0, 7) goes to HomeAddObserver, (5, 0) to
            // CateogoryPopUpObserver and (5, 7) to DownloadImageObserver; the lambda reads the
            // method's arguments directly.
            if (categoryId == 0) {
                HomeAddObserver.getSharedInstance().raiseNotification(ad);
            } else if (typeId == 0) {
                CateogoryPopUpObserver.getSharedInstance().raiseNotification(ad);
            } else {
                DownloadImageObserver.getSharedInstance().raiseNotification(ad);
            }
        });
    }

    /**
     * Records a view ("V") or click ("C") of an ad ("A") or a home section ("S"). The reply is not
     * used; a failure goes to ErrorObserver.
     */
    public void promotionAdTrackRequest(Context context, int promotionId, String promotionType, String actionType) {
        PromotionAdTrackRequest request = new PromotionAdTrackRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // The id and both codes are passed through as given. No value is checked against the
        // listed codes here.
        request.setPromotionId(promotionId);
        request.setPromotionType(promotionType);
        request.setActionType(actionType);
        // The empty handler drops the reply body. Only enqueue's error route can surface anything,
        // as an ErrorObserver message.
        enqueue(api().setPromotionAdCount(request), body -> {
        });
    }

    /**
     * Whether the user is shown ads. Reply: AdsStatusObserver (AdsStatusResponse).
     */
    public void makeAdsStatusRequest(Context context) {
        // The base request alone identifies the user whose ad setting is asked for.
        enqueue(api().getAdsStatus(getLoginRequest(context)),
                body -> AdsStatusObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Switches the user's ad setting. Reply: ChangeAdsStatusObserver
     * (NotificationChangeStatusResponse).
     */
    public void makeChangeAdsStatusRequest(Context context) {
        // No new value is sent, only the base fields of getLoginRequest.
        enqueue(api().changeAddStatus(getLoginRequest(context)),
                body -> ChangeAdsStatusObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Reply: EventDetailObserver (EventResponse).
     */
    public void makeEventDetailRequest(Context context, int eventId) {
        // The event id is the only field beyond the four ids.
        EventRequest request = new EventRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        request.setEventId(eventId);
        enqueue(api().getEventDetails(request),
                body -> EventDetailObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Records that a push notification was opened. The reply is not used; a failure goes to
     * ErrorObserver.
     */
    public static void makeNotificationTrackRequest(Context context, int notificationId) {
        // Static, so a caller needs no instance from getInstance.
        NotificationTrackRequest request = new NotificationTrackRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        request.setNotificationId(notificationId);
        // As with ad tracking, success is silent and only a failure reaches ErrorObserver.
        enqueue(api().trackPushNOtification(request), body -> {
        });
    }

    //------products-------//

    /**
     * Lists products as the model asks. A copy of the model as sent is attached to the reply
     * (setProductSearchModel), so a screen can tell whether the reply still matches its current
     * page and category; the reply goes by product type to FeatureProductObserver (1) and
     * StaffPicksObserver (2) when asked whole, AddOnProductsObserver (4) or ProductSearchObserver
     * (any other) (ProductGetListResponse).
     */
    public static void makeGetSearchRequest(Context context, ProductSearchModel productSearchModel) {
        // Starts from getLoginRequest, so device fields go with every search. Each filter is then
        // copied one for one from the model.
        LoginRequest request = getLoginRequest(context);
        request.setProductType(productSearchModel.getProductType());
        request.setPageNumber(productSearchModel.getPageNumber());
        request.setPageSize(productSearchModel.getPageSize());
        request.setKeyWord(productSearchModel.getKeyWord());
        request.setCategoryId(productSearchModel.getCategoryId());
        request.setTypeId(productSearchModel.getTypeId());
        request.setVaritalId(productSearchModel.getVaritalId());
        request.setRegionId(productSearchModel.getRegionId());
        request.setCountryId(productSearchModel.getCountryId());
        request.setSizeId(productSearchModel.getSizeId());
        request.setPriceId(productSearchModel.getPriceId());
        request.setFeatureProductId(productSearchModel.getFeatureProductId());
        request.setSortById(productSearchModel.getSortById());
        request.setReviewFilter(productSearchModel.getReviewFilter());
        request.setIsStock(productSearchModel.getIsStock());
        request.setIsClub(productSearchModel.getIsClub());
        request.setFavorite(productSearchModel.isFavorite());
        request.setListId(productSearchModel.getListId());
        request.setDealGroupId(productSearchModel.getDealGroupId());
        request.setDealDiscountGroupId(productSearchModel.getDealDiscountGroupId());
        request.setTopShelfParty(productSearchModel.isTopShelfParty());
        // Screens that list plain search results (the wine club, its suggestions, the favourites)
        // set no type.
        final int productType = productSearchModel.getProductType() == null ? 0 : productSearchModel.getProductType();
        // The home's featured and staff rows ask for the whole list (page size 0); their "View more"
        // list pages it and listens on ProductSearchObserver.
        final boolean homeRow = Integer.valueOf(0).equals(productSearchModel.getPageSize());
        // A Gson round trip makes a deep copy now, before the call leaves. Later edits by the
        // screen to its own model, such as moving to the next page, do not change the copy
        // attached to this reply.
        final ProductSearchModel requestedModel = new Gson().fromJson(new Gson().toJson(productSearchModel), ProductSearchModel.class);
        // productType, homeRow and requestedModel are all fixed before enqueue, so the routing
        // depends only on the model as it was at call time.
        enqueue(api().getProductList(request), (ProductGetListResponse body) -> {
            body.setProductSearchModel(requestedModel);
            // Type 1 with page size 0 goes to FeatureProductObserver, while type 1 with page size
            // 20 falls through to ProductSearchObserver. Type 4 goes to AddOnProductsObserver at
            // any page size, and a null type, taken as 0, always ends in ProductSearchObserver.
            if (productType == 1 && homeRow) {
                FeatureProductObserver.getSharedInstance().raiseNotification(body);
            } else if (productType == 2 && homeRow) {
                StaffPicksObserver.getSharedInstance().raiseNotification(body);
            } else if (productType == 4) {
                AddOnProductsObserver.getSharedInstance().raiseNotification(body);
            } else {
                ProductSearchObserver.getSharedInstance().raiseNotification(body);
            }
        });
    }

    /**
     * Top picks per category. The request's category and page are attached to the reply as a
     * ProductSearchModel (setProductSearchModel), which goes to TopPicksObserver
     * (TopPicksListResponse).
     */
    public static void makeTopPicksList(Context context, TopPicksRequest topPicksRequest) {
        // The caller's request is filled in place, so its ids change on the caller's own object
        // too.
        topPicksRequest.setAppId(AppConstants.APP_ID);
        topPicksRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        topPicksRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        topPicksRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // Only category and page are copied; every other field of this model stays at its default.
        // Observers can compare only those two with what they asked for.
        final ProductSearchModel productSearchModel = new ProductSearchModel();
        productSearchModel.setCategoryId(topPicksRequest.getCategoryId());
        productSearchModel.setPageNumber(topPicksRequest.getPageNumber());
        enqueue(api().makeTopPicksList(topPicksRequest), (TopPicksListResponse body) -> {
            body.setProductSearchModel(productSearchModel);
            TopPicksObserver.getSharedInstance().raiseNotification(body);
        });
    }

    /**
     * Type-ahead suggestions for keyWord. Reply: ProductPredictiveSearchObserver
     * (ProductSearchResponse).
     */
    public void makeProductSearch(Context context, String keyWord) {
        ProductSearchRequest request = new ProductSearchRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // The keyword is sent as given. Each call is its own request, so replies reach the
        // observer in the order they arrive, not the order they were asked.
        request.setKeyWord(keyWord);
        enqueue(api().makeProductSearch(request),
                body -> ProductPredictiveSearchObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Reply: ProductDetailObserver (ProductResponseModel).
     */
    public void makeProductDetailRequest(Context context, int pid) {
        LoginRequest request = getLoginRequest(context);
        // The product id is the only field added to the base request.
        request.setPID(pid);
        enqueue(api().getProductDetails(request),
                body -> ProductDetailObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Sets or clears the product as a favourite. Reply: FavoriteProductUpdateObserver
     * (FavoriteProductUpdateResponse).
     */
    public void makeFavoriteUpdateRequest(Context context, int pid, boolean isFavorite) {
        LoginRequest request = getLoginRequest(context);
        // The product id and the wanted state both go with the base request.
        request.setPID(pid);
        request.setIsFavorite(isFavorite);
        enqueue(api().favoriteProductUpdate(request),
                body -> FavoriteProductUpdateObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * A first review of the product. Reply: RatingGivenObserver (ProductRatingResponse).
     */
    public void insertReviewByUser(Context context, ProductRateRequestModel productRateRequestModel) {
        // Insert and update share getReviewRequest and differ only in endpoint. Both replies go to
        // RatingGivenObserver, so that observer cannot tell them apart by source.
        enqueue(api().productInsertReview(getReviewRequest(context, productRateRequestModel)),
                body -> RatingGivenObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * A change to the user's review (ReviewID). Reply: RatingGivenObserver (ProductRatingResponse).
     */
    public void updateReviewByUser(Context context, ProductRateRequestModel productRateRequestModel) {
        enqueue(api().productUpdateReview(getReviewRequest(context, productRateRequestModel)),
                body -> RatingGivenObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Reports a review as abusive. Reply: ReportAbuseObserver (ProductReportAbuseResponse).
     */
    public void makeReportAbuseRequest(Context context, ProductReviewAbuseRequest productReviewAbuseRequest) {
        // The ids are stamped onto the caller's request object before it is sent.
        productReviewAbuseRequest.setAppId(AppConstants.APP_ID);
        productReviewAbuseRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        productReviewAbuseRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        productReviewAbuseRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        enqueue(api().reportAbuse(productReviewAbuseRequest),
                body -> ReportAbuseObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Copies PID, ReviewID, rating and text from the model onto a fresh base request. Every field
     * is sent as the model holds it, for an insert as well as an update.
     */
    private static LoginRequest getReviewRequest(Context context, ProductRateRequestModel productRateRequestModel) {
        LoginRequest request = getLoginRequest(context);
        request.setPID(productRateRequestModel.getPID());
        request.setReviewID(productRateRequestModel.getReviewID());
        request.setReviewRating(productRateRequestModel.getReviewRating());
        request.setReviewDescription(productRateRequestModel.getReviewDescription());
        return request;
    }

    //------cart and checkout-------//

    /**
     * Adds the product (pId, quantity) to the cart. The request's pId is set on the reply
     * (setpID), which goes to CartAddObserver (CartResponse). The UPC is not sent.
     */
    public void makeAddProductToCart(Context context, final CartDetailRequest cartDetailRequest, String upc) {
        // setSession stamps the four ids onto the caller's own request object.
        setSession(context, cartDetailRequest);
        enqueue(api().addItemCart(cartDetailRequest), (CartResponse body) -> {
            // pId is read from the captured request when the reply arrives, not when it was sent.
            // The caller must not reuse that request object for another product before the reply
            // comes back.
            body.setpID(cartDetailRequest.getpId());
            CartAddObserver.getSharedInstance().raiseNotification(body);
        });
    }

    /**
     * Removes the product (pId) from the cart. The request's pId is set on the reply (setpID),
     * which goes to CartRemoveObserver (CartResponse). The UPC is not sent.
     */
    public void makeRemoveProductToCart(Context context, final CartDetailRequest cartDetailRequest, String upc) {
        setSession(context, cartDetailRequest);
        enqueue(api().removeItemCart(cartDetailRequest), (CartResponse body) -> {
            // The same rule as for adding applies: the reply is tagged with the pId the request
            // holds when the reply arrives.
            body.setpID(cartDetailRequest.getpId());
            CartRemoveObserver.getSharedInstance().raiseNotification(body);
        });
    }

    /**
     * Fetches the cart, with isCheckOutCalculate ("Yes"/"No") sent as IsCheckOutCalculate. Reply:
     * CartPriceCheckObserver when isPriceCheck, else CartDetailObserver (CartResponse).
     */
    public void makeCardDetailRequest(Context context, CartDetailRequest cartDetailRequest, final boolean isPriceCheck,
                                      String isCheckOutCalculate) {
        setSession(context, cartDetailRequest);
        // Stored on the caller's request, so it stays set if the same object is sent again later.
        cartDetailRequest.setIsCheckOutCalculate(isCheckOutCalculate);
        enqueue(api().getCartDetails(cartDetailRequest), body -> {
            // isPriceCheck is captured at call time and only picks the observer. The request sent
            // is the same either way.
            if (isPriceCheck) {
                CartPriceCheckObserver.getSharedInstance().raiseNotification(body);
            } else {
                CartDetailObserver.getSharedInstance().raiseNotification(body);
            }
        });
    }

    /**
     * Posts the edited cart back. Reply: CartPriceCheckObserver when fromCheckOut (the last price
     * check before the order), else CartUpdateObserver (CartResponse).
     */
    public void makeUpdateCartRequest(Context context, CartResponse cartResponse, final boolean fromCheckOut) {
        // The cart goes as the caller holds it, with no session fields stamped here. The ids it
        // already carries are the ones sent.
        enqueue(api().updateCart(cartResponse), body -> {
            if (fromCheckOut) {
                CartPriceCheckObserver.getSharedInstance().raiseNotification(body);
            } else {
                CartUpdateObserver.getSharedInstance().raiseNotification(body);
            }
        });
    }

    /**
     * Turns the use of store credit on the cart on or off. Reply: StoreCreditObserver (the echoed
     * LoginRequest).
     */
    public void makeStoreCreditUtilizeRequest(Context context, boolean isStoreCreditUtilize, int cartId) {
        // cartId picks the cart and the boolean the wanted state. The reply is the request's echo
        // as the server returns it.
        LoginRequest request = getLoginRequest(context);
        request.setCartId(cartId);
        request.setStoreCreditUtilize(isStoreCreditUtilize);
        enqueue(api().getStoreCreditUtilize(request),
                body -> StoreCreditObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Places the order. Reply: InsertOrderObserver (OrderInsertWIthPaymentResponse); a failure goes
     * to PaymentErrorObserver.
     */
    public void makePaymentAndCheckout(Context context, PaymentCheckOutRequest paymentCheckOutRequest) {
        paymentCheckOutRequest.setAppId(AppConstants.APP_ID);
        paymentCheckOutRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        paymentCheckOutRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        paymentCheckOutRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // The three-argument enqueue sends both a failed reply and a network failure to
        // PaymentErrorObserver instead of ErrorObserver. Payment screens therefore hear every
        // outcome on their own channel.
        enqueue(api().checkoutWithPayment(paymentCheckOutRequest),
                body -> InsertOrderObserver.getSharedInstance().raiseNotification(body),
                message -> PaymentErrorObserver.getSharedInstance().raiseNotification(message));
    }

    /**
     * The saved payment cards. Reply: PaymentMethodsObserver (PaymentCartGetListResponse); a
     * failure goes to PaymentErrorObserver.
     */
    public void makePaymentCardsListRequest(Context context) {
        PaymentGatewatGetCardListRequest request = new PaymentGatewatGetCardListRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // The same payment error route as checkout applies, so a failed card list never reaches
        // ErrorObserver.
        enqueue(api().paymentGatewayCardsList(request),
                body -> PaymentMethodsObserver.getSharedInstance().raiseNotification(body),
                message -> PaymentErrorObserver.getSharedInstance().raiseNotification(message));
    }

    /**
     * The page on which a new card is set up. Reply: PaymentSetupCardObserver
     * (PaymentSetupCardResponse); a failure goes to PaymentErrorObserver.
     */
    public void makePaymentCardSetupRequest(Context context) {
        // The same request type as the card list, filled the same way; only the endpoint and
        // observer differ.
        PaymentGatewatGetCardListRequest request = new PaymentGatewatGetCardListRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        enqueue(api().paymentCartAddSetUp(request),
                body -> PaymentSetupCardObserver.getSharedInstance().raiseNotification(body),
                message -> PaymentErrorObserver.getSharedInstance().raiseNotification(message));
    }

    /**
     * Deletes a saved card, sent as the caller filled it. Reply: PaymentCardDeleteObserver
     * (PaymentCardDeleteResponse); a failure goes to PaymentErrorObserver.
     */
    public void makePaymentCardDeleteRequest(Context context, PaymentCardDeleteRequest paymentCardDeleteRequest) {
        // Nothing is stamped here, so the ids and the card sent are exactly those the caller set.
        enqueue(api().paymentCardDelete(paymentCardDeleteRequest),
                body -> PaymentCardDeleteObserver.getSharedInstance().raiseNotification(body),
                message -> PaymentErrorObserver.getSharedInstance().raiseNotification(message));
    }

    /**
     * Records whether the user went to rate the app. Reply: AppReviewObserver (the echoed
     * AppReviewRequest).
     */
    public void makeAppReview(Context context, AppReviewRequest appReviewRequest) {
        appReviewRequest.setAppId(AppConstants.APP_ID);
        appReviewRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        appReviewRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        appReviewRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // Stamps the ids in place on the caller's request, and the reply is the server's echo of
        // it.
        enqueue(api().makeAppReview(appReviewRequest),
                body -> AppReviewObserver.getSharedInstance().raiseNotification(body));
    }

    //------profile and addresses-------//

    /**
     * Reply: ProfileGetDetailObserver (ProfileGetDetailResponse).
     */
    public void makeProfileGetDetailRequest(Context context) {
        enqueue(api().getProfileDetail(getLoginRequest(context)),
                body -> ProfileGetDetailObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Saves the profile, sent as the caller filled it. Reply: CustomerProfileUpdateObserver
     * (CustomerProfileUpdateResponse).
     */
    public void makeCustomerProfileUpdateRequest(Context context, CustomerProfileUpdateRequest customerProfileUpdateRequest) {
        // Nothing is stamped on this request, so the ids it carries are the caller's.
        enqueue(api().customerProfileUpdate(customerProfileUpdateRequest),
                body -> CustomerProfileUpdateObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Uploads the profile picture part as the caller built it. Reply: UploadPicObserver
     * (UploadPicResponse).
     */
    public void makeUploadProfilePicRequest(Context context, MultipartBody.Part part) {
        // The part is sent alone; this class adds no app, session or user fields to it.
        enqueue(api().uploadPicToServer(part),
                body -> UploadPicObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Reply: AddressListObserver (AddressListResponse).
     */
    public void makeAddressListRequest(Context context) {
        enqueue(api().getUserAdderessList(getLoginRequest(context)),
                body -> AddressListObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Inserts, updates or deletes an address, as url says; the caller has filled the request's
     * session fields. Reply: AddressObserver (AddressResponse).
     */
    public void makeAddressUpdateDeleteInsertRequest(Context context, String url, AddressRequest addressRequest) {
        // url is passed straight through, so the caller alone decides which of insert, update or
        // delete runs.
        enqueue(api().addressUpdateDeleteInsert(url, addressRequest),
                body -> AddressObserver.getSharedInstance().raiseNotification(body));
    }

    //------orders-------//

    /**
     * Reply: OrdersListObserver (OrdersResponse).
     */
    public void makeOrdersListRequest(Context context, OrdersRequest ordersRequest) {
        // The ids are stamped in place on the caller's request, and any paging or filter fields it
        // holds go as set.
        ordersRequest.setAppId(AppConstants.APP_ID);
        ordersRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        ordersRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        ordersRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        enqueue(api().getOrderList(ordersRequest),
                body -> OrdersListObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Puts the items of an earlier order into the cart. Reply: OrderReorderObserver
     * (OrderReorderResponse).
     */
    public void makeOrdersReorderRequest(Context context, OrdersReorderRequest ordersReorderRequest) {
        ordersReorderRequest.setAppId(AppConstants.APP_ID);
        ordersReorderRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        ordersReorderRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        ordersReorderRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        enqueue(api().makeOrderReorder(ordersReorderRequest),
                body -> OrderReorderObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Reply: OrderCancleObserver (OrderCancleResponse).
     */
    public void makeOrderCancleRequest(Context context, OrdersCancleRequest ordersCancleRequest) {
        ordersCancleRequest.setAppId(AppConstants.APP_ID);
        ordersCancleRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        ordersCancleRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        ordersCancleRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // Filled in place like the other order calls, so the caller's object keeps the stamped
        // ids.
        enqueue(api().makeOrderCancle(ordersCancleRequest),
                body -> OrderCancleObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Tells the store the customer has arrived for a curbside order. Reply (the echoed
     * ImhereRequest): ImHereResponseInHomeObserver when fromHome, else ImHereResponseObserver.
     */
    public void makeImhereRequest(Context context, ImhereRequest imhereRequest, final boolean fromHome) {
        imhereRequest.setAppId(AppConstants.APP_ID);
        imhereRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        imhereRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        imhereRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // fromHome is captured at call time and only picks which of the two observers gets the
        // echo; never both.
        enqueue(api().requestImhere(imhereRequest), body -> {
            if (fromHome) {
                ImHereResponseInHomeObserver.getSharedInstance().raiseNotification(body);
            } else {
                ImHereResponseObserver.getSharedInstance().raiseNotification(body);
            }
        });
    }

    /**
     * Curbside orders ready for pickup. Reply: CurbsideReadyOrdersObserver
     * (CurbsideReadyOrdersResponse).
     */
    public void makeCurbsideReadyOrderRequest(Context context) {
        CurbsideReadyRequest request = new CurbsideReadyRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // A fresh request carrying only the four ids.
        enqueue(api().getCurdsideReadyOrders(request),
                body -> CurbsideReadyOrdersObserver.getSharedInstance().raiseNotification(body));
    }

    //------rewards and invites-------//

    /**
     * Reply: RewardsChallengesObserver (RewardsChallengesResponse).
     */
    public void makeRewardsChallengesRequest(Context context) {
        // The three rewards calls send only getLoginRequest's base fields and differ only in
        // endpoint and observer.
        enqueue(api().getRewardsChallenges(getLoginRequest(context)),
                body -> RewardsChallengesObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * The user's reward points. Reply: UserRewardsObserver (UserRewardsResponse).
     */
    public void makeUserRewardsRequest(Context context) {
        enqueue(api().getUserRewards(getLoginRequest(context)),
                body -> UserRewardsObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Reply: RewardsDashboardObserver (RewardsDashboardResponse).
     */
    public void makeRewardsDashboardRequest(Context context) {
        enqueue(api().getRewardDashboard(getLoginRequest(context)),
                body -> RewardsDashboardObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * The invite message and download link. Reply: InviteFriendsObserver (InviteResponse).
     */
    public void makeGetInviteDetail(Context context) {
        // A fresh request with only the four ids. The reply carries what is to be shared.
        InviteRequest request = new InviteRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        enqueue(api().getInviteDetails(request),
                body -> InviteFriendsObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Records an invite sent by SMS, email or another app. Reply: InviteObserver
     * (UserInviteResponse).
     */
    public void makeUserInvite(Context context, UserInviteRequest userInviteRequest) {
        userInviteRequest.setAppId(AppConstants.APP_ID);
        userInviteRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        userInviteRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        userInviteRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // Stamped in place, so the caller's request keeps the ids after the call.
        enqueue(api().getUserInviteDetail(userInviteRequest),
                body -> InviteObserver.getSharedInstance().raiseNotification(body));
    }

    //------loyalty cards-------//

    /**
     * The saved loyalty card, asked for as the caller filled the request. Reply:
     * LoyalityCardObserver (LoyalityResponse).
     */
    public void makeGetLoyalityCardDetail(Context context, LoyalityRequest loyalityRequest) {
        // Nothing is stamped here. Get and update both report to LoyalityCardObserver, so a screen
        // receives the same reply type after saving as after loading.
        enqueue(api().getLoyalityCardDetail(loyalityRequest),
                body -> LoyalityCardObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Saves the loyalty card number, sent as the caller filled it. Reply: LoyalityCardObserver
     * (LoyalityResponse).
     */
    public void makeUpdateLoyalityCardDetail(Context context, LoyalityRequest loyalityRequest) {
        enqueue(api().updateLoyalityCardDetail(loyalityRequest),
                body -> LoyalityCardObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Looks for an ABC loyalty account, sent as the caller filled it. Reply:
     * AbcLoyalityFindObserver (AbcLoyalityFindResponse).
     */
    public void makeSearchAbcLoyality(Context context, AbcLoyalityFindRequest abcLoyalityFindRequest) {
        // Find and create replies share one response type but travel on separate observers, so
        // each screen hears only its own.
        enqueue(api().searchAbcLoyality(abcLoyalityFindRequest),
                body -> AbcLoyalityFindObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Creates an ABC loyalty account, sent as the caller filled it. Reply:
     * AbcLoyalityCreateObserver (AbcLoyalityFindResponse).
     */
    public void makeCreateAbcLoyality(Context context, AbcLoyalityCreateRequest abcLoyalityCreateRequest) {
        enqueue(api().createAbcLoyality(abcLoyalityCreateRequest),
                body -> AbcLoyalityCreateObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * The ABC loyalty points history, asked for as the caller filled the request. Reply:
     * AbcLoyalityDetailsObserver (AbcLoyalityDetailsResponse).
     */
    public void makeAbcLoyalityDetails(Context context, AbcLoyalityDetailRequest abcLoyalityDetailRequest) {
        // Sent exactly as the caller filled it, ids included.
        enqueue(api().abcLoyalityDetails(abcLoyalityDetailRequest),
                body -> AbcLoyalityDetailsObserver.getSharedInstance().raiseNotification(body));
    }

    //------recipes, party planner, deals-------//

    /**
     * One page of recipes. Reply: ReceipeObserver (ReceipeResponse).
     */
    public void makeGetReceipeList(Context context, int pageNumber, ReceipeRequest receipeRequest) {
        receipeRequest.setAppId(AppConstants.APP_ID);
        receipeRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        receipeRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        receipeRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // The pageNumber argument overrides any page already set on the caller's request.
        receipeRequest.setPageNumber(pageNumber);
        enqueue(api().makeGetReceipeList(receipeRequest),
                body -> ReceipeObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Reply: ReceipeDetailObserver (ReceipeDetailResponse).
     */
    public void makeGetReceipeDetail(Context context, String recipeId) {
        // A fresh request with only the recipe id added, so no list filter goes with the detail
        // call.
        ReceipeRequest request = new ReceipeRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        request.setRecipeId(recipeId);
        enqueue(api().makeGetReceipeDetails(request),
                body -> ReceipeDetailObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * Reply: RecipeLikeObserver (RecipesLikeResponse).
     */
    public void makeRecipeLike(Context context, ReceipeLikeRequest receipeLikeRequest) {
        receipeLikeRequest.setAppId(AppConstants.APP_ID);
        receipeLikeRequest.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        receipeLikeRequest.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        receipeLikeRequest.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // The like request is stamped in place and the reply goes on unchanged.
        enqueue(api().makeReceipeLikeRequest(receipeLikeRequest),
                body -> RecipeLikeObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * The base liquors, brands, tags and sort orders to filter recipes by. Reply:
     * RecipeFiltersObserver (ReciepeFiltersResponse).
     */
    public void makeRecipeFiltersRequest(Context context) {
        ReceipeFiltersReques request = new ReceipeFiltersReques();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        // A fresh request with only the four ids; the filters come back in the reply.
        enqueue(api().receipeFileters(request),
                body -> RecipeFiltersObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * The store's drink types. Reply: PartyPannerTypesObserver (PartyPlannerTypesList).
     */
    public void getStorePartyPlannerTypes(Context context) {
        // Only the store id is set; no app, session or user id is sent for this call.
        PartyPlannerTypesRequest request = new PartyPlannerTypesRequest();
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        enqueue(api().getStoreDrinks(request),
                body -> PartyPannerTypesObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * The drinks needed for a party, sent as the caller filled it. Reply: PartyPlannerObserver
     * (PartyPlannerResponse).
     */
    public void makePartyPlannerRequest(Context context, PartyPannerReq partyPannerReq) {
        // Sent exactly as the caller filled it; no ids are added here.
        enqueue(api().makePartyPlannerRequest(partyPannerReq),
                body -> PartyPlannerObserver.getSharedInstance().raiseNotification(body));
    }

    /**
     * The ABC deal groups. Reply: AbcDealsListObserver (ABcTypeDealsResponse).
     */
    public static void makeGetAbcDealsList(Context context) {
        // Static like makeGetSearchRequest, so it runs without an instance.
        AbcDealsRequest request = new AbcDealsRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        enqueue(api().getAbcDeals(request),
                body -> AbcDealsListObserver.getSharedInstance().raiseNotification(body));
    }

    //------common-------//

    /**
     * The interface on the current APIClient, so a changed GetApi.BASE_URL takes effect.
     */
    private static APIInterface api() {
        // APIClient.getClient() is asked on every call, and Retrofit's create builds a new proxy
        // each time; nothing is cached in this class.
        return APIClient.getClient().create(APIInterface.class);
    }

    /**
     * A LoginRequest with the app id, the saved session, store, user and FCM token, the device's
     * ANDROID_ID and device type "A".
     */
    private static LoginRequest getLoginRequest(Context context) {
        // A new object on each call, so fields one call sets, such as PID or CartId, never carry
        // over into the next request.
        LoginRequest request = new LoginRequest();
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
        request.setDeviceType("A");
        // The device fields are read fresh on each call: the token from SharedPrefencesSingleton
        // and ANDROID_ID from the system settings.
        request.setDeviceToken(SharedPrefencesSingleton.getInstance(context).getDeviceToken());
        request.setDeviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return request;
    }

    /**
     * Writes the same four ids as getLoginRequest onto the caller's cart request, without the
     * device fields.
     */
    private static void setSession(Context context, CartDetailRequest request) {
        request.setAppId(AppConstants.APP_ID);
        request.setSessionId(SharedPrefencesSingleton.getInstance(context).getSessionId());
        request.setStoreId(SharedPrefencesSingleton.getInstance(context).getStoreId());
        request.setUserId(SharedPrefencesSingleton.getInstance(context).getUserId());
    }

    /**
     * A one-method interface, so lambdas can stand for both the body handlers and the String error
     * handlers.
     */
    private interface ResponseHandler<T> {
        void handle(T value);
    }

    /**
     * Default route: a failed or body-less reply goes to ErrorObserver with the message, which may
     * be empty or null.
     */
    private static <T> void enqueue(Call<T> call, ResponseHandler<T> onBody) {
        enqueue(call, onBody, message -> ErrorObserver.getSharedInstance().raiseNotification(message));
    }

    /**
     * A successful reply with a body goes to onBody; anything else goes to onError with the HTTP
     * message or the failure's message.
     */
    private static <T> void enqueue(Call<T> call, final ResponseHandler<T> onBody, final ResponseHandler<String> onError) {
        // enqueue returns at once and the handlers run later from Retrofit's callback, which is
        // why no method here returns a result.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A 2xx reply with a null body, such as 204, counts as an error here. A 200 with a
                // body goes to onBody, and a 404 goes to onError with its reason phrase.
                if (response.isSuccessful() && response.body() != null) {
                    onBody.handle(response.body());
                } else {
                    // response.message() is the HTTP reason phrase, which is empty over HTTP/2, so
                    // observers may receive an empty message.
                    onError.handle(response.message());
                }
            }

            // Network failures and body conversion errors land here. getMessage() may be null, and
            // onError receives it as is.
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                onError.handle(t.getMessage());
            }
        });
    }
}
