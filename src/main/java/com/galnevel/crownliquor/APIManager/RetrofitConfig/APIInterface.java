/*
 * Declares the client side of the app's server API as a Retrofit service interface: each method
 * pairs one server path and HTTP verb with a request object and the type the response body is
 * parsed into. A Retrofit instance turns the interface into a working implementation, and that
 * instance supplies the base URL, the body converters and any shared headers. The interface itself
 * holds no state. Calling a method only builds a Call, and nothing goes over the network until the
 * caller runs execute or enqueue on it. Most endpoints are POSTs with one body object, and
 * LoginRequest serves as the body for many unrelated endpoints across products, store, rewards and
 * notifications. There are three exceptions: one multipart upload, one parameterless GET, and two
 * POSTs whose full address is passed in at call time.
 */
package com.galnevel.crownliquor.APIManager.RetrofitConfig;

import com.galnevel.crownliquor.AdsPromotions.PromtionAdrackResponse;
import com.galnevel.crownliquor.Pojo.Ads.AdsStatusResponse;
import com.galnevel.crownliquor.Pojo.Request.AbcDeals.AbcDealsRequest;
import com.galnevel.crownliquor.Pojo.Request.Ads.AddsRequest;
import com.galnevel.crownliquor.Pojo.Request.Ads.PromotionAdTrackRequest;
import com.galnevel.crownliquor.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.crownliquor.Pojo.Request.Cart.AddressSugessionRequest;
import com.galnevel.crownliquor.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.crownliquor.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.crownliquor.Pojo.Request.Event.EventRequest;
import com.galnevel.crownliquor.Pojo.Request.ForgotPassword.ForgotPasswordRequest;
import com.galnevel.crownliquor.Pojo.Request.Imhere.CurbsideReadyRequest;
import com.galnevel.crownliquor.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.crownliquor.Pojo.Request.Invite.InviteRequest;
import com.galnevel.crownliquor.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.crownliquor.Pojo.Request.Login.LoginRequest;
import com.galnevel.crownliquor.Pojo.Request.Loyality.AbcLoyalityCreateRequest;
import com.galnevel.crownliquor.Pojo.Request.Loyality.AbcLoyalityDetailRequest;
import com.galnevel.crownliquor.Pojo.Request.Loyality.AbcLoyalityFindRequest;
import com.galnevel.crownliquor.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.crownliquor.Pojo.Request.Notification.NotificationTrackRequest;
import com.galnevel.crownliquor.Pojo.Request.Orders.DeliverySolutionRequest;
import com.galnevel.crownliquor.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.crownliquor.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.crownliquor.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.crownliquor.Pojo.Request.PartyPlanner.PartyPannerReq;
import com.galnevel.crownliquor.Pojo.Request.PartyPlanner.PartyPlannerTypesRequest;
import com.galnevel.crownliquor.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.crownliquor.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.crownliquor.Pojo.Request.Payment.PaymentGatewatGetCardListRequest;
import com.galnevel.crownliquor.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.crownliquor.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.crownliquor.Pojo.Request.Product.ProductReviewAbuseRequest;
import com.galnevel.crownliquor.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.crownliquor.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.crownliquor.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.crownliquor.Pojo.Request.Receipe.ReceipeFiltersReques;
import com.galnevel.crownliquor.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.crownliquor.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.crownliquor.Pojo.Request.RemoveUser.RemoveUserRequest;
import com.galnevel.crownliquor.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.crownliquor.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.crownliquor.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.crownliquor.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.crownliquor.Pojo.Request.Specs.TrackSpecsRequest;
import com.galnevel.crownliquor.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.crownliquor.Pojo.Response.Ads.AdsResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.CartResponse;
import com.galnevel.crownliquor.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.crownliquor.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.crownliquor.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.crownliquor.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.crownliquor.Pojo.Response.Event.EventResponse;
import com.galnevel.crownliquor.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.crownliquor.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.crownliquor.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.crownliquor.Pojo.Response.Invite.InviteResponse;
import com.galnevel.crownliquor.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.crownliquor.Pojo.Response.Login.LoginResponse;
import com.galnevel.crownliquor.Pojo.Response.Login.LogoutResponse;
import com.galnevel.crownliquor.Pojo.Response.Loyality.AbcLoyalityDetailsResponse;
import com.galnevel.crownliquor.Pojo.Response.Loyality.AbcLoyalityFindResponse;
import com.galnevel.crownliquor.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.crownliquor.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.crownliquor.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.crownliquor.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.crownliquor.Pojo.Response.Orders.DSP.DeliverySolutionResponse;
import com.galnevel.crownliquor.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.crownliquor.Pojo.Response.Orders.OrderReorderResponse;
import com.galnevel.crownliquor.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.crownliquor.Pojo.Response.PartyPlanner.PartyPlannerResponse;
import com.galnevel.crownliquor.Pojo.Response.PartyPlanner.PartyPlannerTypesList;
import com.galnevel.crownliquor.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.crownliquor.Pojo.Response.Payments.PaymentCardDeleteResponse;
import com.galnevel.crownliquor.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.crownliquor.Pojo.Response.Payments.PaymentInsertResponse;
import com.galnevel.crownliquor.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.crownliquor.Pojo.Response.Payments.PaymentSetupCardResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductCartFavourStatusResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.crownliquor.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.crownliquor.Pojo.Response.Profile.AddressResponse;
import com.galnevel.crownliquor.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.crownliquor.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.crownliquor.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.crownliquor.Pojo.Response.Receipe.ReceipeFilter.ReciepeFiltersResponse;
import com.galnevel.crownliquor.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.crownliquor.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.crownliquor.Pojo.Response.RemoveUserResponse.RemoveUserResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.crownliquor.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.crownliquor.Pojo.Response.Specs.SpecApiKeyResponse;
import com.galnevel.crownliquor.Pojo.Response.Specs.TrackSpecsResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreList.StoreListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface APIInterface {


    //customer Login or sign up
    @POST()
    Call<LoginResponse> customerLogInORSignup(@Url String url, @Body LoginRequest loginRequest);


    //product get home product list
    @POST("Product/ProductGetList")
    Call<ProductGetListResponse> getProductList(@Body LoginRequest loginRequest);


    //customer get product details
    @POST("Product/ProductGetDetail")
    Call<ProductResponseModel> getProductDetails(@Body LoginRequest loginRequest);

    //product user add favorite
    @POST("Product/FavoriteProductUpdate")
    Call<FavoriteProductUpdateResponse> favoriteProductUpdate(@Body LoginRequest loginRequest);


    //Review User rating Insert
    @POST("Review/ReviewRatingInsert")
    Call<ProductRatingResponse> productInsertReview(@Body LoginRequest loginRequest);


    //Review User rating Update
    @POST("Review/ReviewRatingUpdate")
    Call<ProductRatingResponse> productUpdateReview(@Body LoginRequest loginRequest);


    //Product reviews list
    @POST("Review/ReviewGetList")
    Call<ProductReviewsResposeModel> getProductReviews(@Body LoginRequest loginRequest);

    /*
    GET GCP Token
     */
    @POST("Login/GetGCPToken")
    Call<GCPResponse> getGcpKeys(@Body LoginRequest loginRequest);

    /*
    forgot password
     */
    @POST("Login/ForgotPassword")
    Call<ForgotPasswordResponse> getUserForgotPassword(@Body ForgotPasswordRequest loginRequest);


    /*
    multi part upload  update profile image on server
     */
    @Multipart
    @POST("Customer/UploadImage")
    Call<UploadPicResponse> uploadPicToServer(@Part MultipartBody.Part multipartImg);


    /*
    update Customer Profile List
     */
    @POST("Customer/CustomerProfileUpdate")
    Call<CustomerProfileUpdateResponse> customerProfileUpdate(@Body CustomerProfileUpdateRequest loginRequest);




    //get User Profile detail
    @POST("Customer/ProfileGetDetail")
    Call<ProfileGetDetailResponse> getProfileDetail(@Body LoginRequest loginRequest);




    //get Address List
    @POST("Customer/CustomerAddressGetList")
    Call<AddressListResponse> getUserAdderessList(@Body LoginRequest loginRequest);


    /**
     * Unlike the other endpoints, this is a GET with no parameters, so Retrofit sends no request
     * body and builds the URL from the path alone resolved against the base URL. Any per-user
     * context must therefore reach the server through whatever the Retrofit client adds to every
     * request. The body of the reply is converted into SpecApiKeyResponse. Callers get a new Call
     * each time, so fetching the key again means calling the method again or cloning a Call that
     * has already run.
     */
    @GET("login/GetMerchantToken")
    Call<SpecApiKeyResponse> getSpecsKey();


    //update Address
    @POST
    Call<AddressResponse> addressUpdateDeleteInsert(@Url String url, @Body AddressRequest loginRequest);


    //get store list

    @POST("Store/StoreGetList")
    Call<StoreListResponse> getStoresList(@Body LoginRequest request);


    // get store info
    @POST("Store/StoreGetDetail")
    Call<StoreInfoResponse> getStoreInfo(@Body LoginRequest request);


    //get coupon list

    @POST("Coupon/CouponGetList")
    Call<CouponResponse> getCoupons(@Body LoginRequest request);

    //get cart list

    @POST("Cart/CartGetDetail")
    Call<CartResponse> getCartDetails(@Body CartDetailRequest request);

    // cart update
    @POST("Cart/CartUpdate")
    Call<CartResponse> updateCart(@Body CartResponse request);


    // cart remove item
    @POST("Cart/CartRemoveItem")
    Call<CartResponse> removeItemCart(@Body CartDetailRequest request);


    // cart Add item
    @POST("Cart/CartAddItem")
    Call<CartResponse> addItemCart(@Body CartDetailRequest request);

    //customer payment method list
    @POST("Customer/CustomerPaymentMethodGetList")
    Call<PaymentItemListResponse> getPaymentMehtodsList(@Body LoginRequest request);

    //api for check out Payment

    @POST("BCGateway/BCGateWay_CheckOutCart")
    Call<OrderInsertWIthPaymentResponse> checkoutWithPayment(@Body PaymentCheckOutRequest request);


    //api for orders

    @POST("Order/OrderGetList")
    Call<OrdersResponse> getOrderList(@Body OrdersRequest request);

    //get delivery solution api

    @POST("Order/OrderGetStatus")
    Call<DeliverySolutionResponse> getDeliverySolutionDetails(@Body DeliverySolutionRequest request);

    //get customer payment methods for payment

    @POST("BCGateway/BCGateway_GetCardsList")
    Call<PaymentCartGetListResponse> paymentGatewayCardsList(@Body PaymentGatewatGetCardListRequest request);

    //Add Payment Set up Card(Get Account Code
    @POST("BCGateway/BCGateway_GenerateAccountSetup")
    Call<PaymentSetupCardResponse> paymentCartAddSetUp(@Body PaymentGatewatGetCardListRequest request);

    //payment card Delete
    @POST("BCGateway/BCGateWay_PaymentAccountDelete")
    Call<PaymentCardDeleteResponse> paymentCardDelete(@Body PaymentCardDeleteRequest request);

    //payment gatway customer card insert

    @POST("Customer/CustomerPaymentInsert")
    Call<PaymentInsertResponse> makePaymentInsert(@Body PaymentInsertRequest request);

    //cancel order

    @POST("Order/OrderCancel")
    Call<OrderCancleResponse> makeOrderCancle(@Body OrdersCancleRequest request);


    // update app review
    @POST("Cart/UpdateAppReview")
    Call<AppReviewRequest> makeAppReview(@Body AppReviewRequest request);

    // get my recipes list
    @POST("Recipe/RecipeGetList")
    Call<ReceipeResponse> makeGetReceipeList(@Body ReceipeRequest request);

    // get recipe details

    @POST("Recipe/RecipeGetDetail")
    Call<ReceipeDetailResponse> makeGetReceipeDetails(@Body ReceipeRequest request);



    ///get abc types list

    @POST("Store/DrinksGetList")
    Call<PartyPlannerTypesList> getStoreDrinks(@Body PartyPlannerTypesRequest request);

    //track specs request and response
    @POST("Customer/CustomerRequestResponseSave")
    Call<TrackSpecsResponse> trackSpecsRequestResponse(@Body TrackSpecsRequest request);


    // Delete User For Spevs Reward Section

    @POST("Store/RemoveUser")
    Call<RemoveUserResponse> removeUser(@Body RemoveUserRequest request);

    //party planner
    @POST("Store/DrinkCalculator")
    Call<PartyPlannerResponse> makePartyPlannerRequest(@Body PartyPannerReq request);


    //product search

    @POST("values/SerchTextValue")
    Call<ProductSearchResponse> makeProductSearch(@Body ProductSearchRequest request);


    //imhere
    @POST("Order/CustomerIamHereRequest")
    Call<ImhereRequest> requestImhere(@Body ImhereRequest request);


    //curbside ready orders
    @POST("Order/CurbsideOrderList")
    Call<CurbsideReadyOrdersResponse> getCurdsideReadyOrders(@Body CurbsideReadyRequest request);


    //get storeDetils

    @POST("Store/StoreGetHome")
    Call<StoreGetHomeResponse> getStoreHome(@Body LoginRequest request);


    //get event details
    @POST("Event/EventGetDetail")
    Call<EventResponse> getEventDetails(@Body EventRequest request);


    //api for abuse reporting
    @POST("Product/ProductAbuseReport")
    Call<ProductReportAbuseResponse> reportAbuse(@Body ProductReviewAbuseRequest request);

    //get get notifications

    @POST("Notification/NotificationGetList")
    Call<NotificationsListResponse> getNotificationsList(@Body LoginRequest request);


    //api for notification status
    @POST("Notification/NotificationChangeStatus")
    Call<NotificationChangeStatusResponse> getNotificationsStatus(@Body LoginRequest request);

//get top Picks
    @POST("TopPicks/TopPicksList")
    Call<TopPicksListResponse> makeTopPicksList(@Body TopPicksRequest request);



    //reorder

    @POST("Cart/ReOrderCart")
    Call<OrderReorderResponse> makeOrderReorder(@Body OrdersReorderRequest request);


// create Abc Loyality
    @POST("Customer/CreateNewABCCustomer")
    Call<AbcLoyalityFindResponse> createAbcLoyality(@Body AbcLoyalityCreateRequest request);


    /**
     * Searching and creating share AbcLoyalityFindResponse as their reply type. A caller can
     * therefore parse the result of either call with the same handling, and a change to that class
     * affects both endpoints at once. Only the request class and the server path differ: searching
     * sends an AbcLoyalityFindRequest to Customer/SearchABCCustomer, while creating sends an
     * AbcLoyalityCreateRequest to Customer/CreateNewABCCustomer. Adding a field to the find
     * request changes only what the search call serializes.
     */
    @POST("Customer/SearchABCCustomer")
    Call<AbcLoyalityFindResponse>  searchAbcLoyality(@Body AbcLoyalityFindRequest request);


    //UpdateLoyality Detials
    @POST("Customer/LoyalityCardUpdate")
    Call<LoyalityResponse> updateLoyalityCardDetail(@Body LoyalityRequest request);


    /**
     * Fetching the card detail uses the same LoyalityRequest body and LoyalityResponse reply as
     * the update just above. Only the server path tells the two operations apart, so a caller that
     * builds one LoyalityRequest can send it to either endpoint. Any field added to
     * LoyalityRequest is sent by both calls. Likewise, a field added to LoyalityResponse is filled
     * in from both replies when the server includes it.
     */
    @POST("Customer/LoyalityCardGetDetail")
    Call<LoyalityResponse> getLoyalityCardDetail(@Body LoyalityRequest request);


    //api for abc deals
    @POST("Store/GetDealsList")
    Call<ABcTypeDealsResponse> getAbcDeals(@Body AbcDealsRequest request);

// abc loyality get history
    @POST("Customer/LoyalityCardGetHistory")
    Call<AbcLoyalityDetailsResponse> abcLoyalityDetails(@Body  AbcLoyalityDetailRequest request);


    //Rewards Dashboard
    @POST("Reward/RewardChallengeDashBoard")
    Call<RewardsDashboardResponse> getRewardDashboard(@Body LoginRequest loginRequest);


    //insert referral code
    @POST("Customer/ReferralUpdate")
    Call<EnterReferralCodeResponse> insertReferralCode(@Body EnterReferralCodeRequest loginRequest);

    ///Rewards leaderboard list
    @POST("Reward/RewardLeaderBoardGetList")
    Call<RewardsLeaderBoardResponse> getRewardsLeaderBoard(@Body LoginRequest loginRequest);


    //Rewards products list
    @POST("Reward/RewardProductGetList")
    Call<UserRewardsProductsResponse> getUserRewardProductsList(@Body LoginRequest loginRequest);


    //get Rewards
    @POST("Reward/RewardUserGetDetail")
    Call<UserRewardsResponse> getUserRewards(@Body LoginRequest loginRequest);


    //Rewards rate store
    @POST("Reward/UserFeedBackInsert")
    Call<InsertRateStoreResponse> rateStore(@Body RateStoreRequest loginRequest);

    //Rewards invite user
    @POST("Reward/UserInviteInsert")
    Call<UserInviteResponse> getUserInviteDetail(@Body UserInviteRequest loginRequest);


    /**
     * The same path, Customer/GetReferralInfo, is declared a second time just below with a
     * different body and reply type. This method posts a LoginRequest and parses the reply as
     * GetReferralResponse, while getInviteDetails posts an InviteRequest and parses the reply as
     * InviteResponse. Retrofit treats the two as separate methods. The class of the argument
     * decides what is serialized, and the declared return type decides which class the server's
     * reply is mapped onto. Changing the path here leaves getInviteDetails pointing at the old
     * one.
     */
    @POST("Customer/GetReferralInfo")
    Call<GetReferralResponse> getReferralInfo(@Body LoginRequest loginRequest);

    //get invite details
    @POST("Customer/GetReferralInfo")
    Call<InviteResponse> getInviteDetails(@Body InviteRequest request);


    //Rewards insert redeemption
    @POST("Reward/RewardRedemptionInsert")
    Call<InsertRewardRedemptionResponse> insertRewardsRedemption(@Body InsertRewardRedemeptionRequest loginRequest);

    //Rewards challenges list
    @POST("Reward/RewardChallengeGetList")
    Call<RewardsChallengesResponse> getRewardsChallenges(@Body LoginRequest loginRequest);


    //Get ADs status
    @POST("Notification/GetAdStatus")
    Call<AdsStatusResponse> getAdsStatus(@Body LoginRequest loginRequest);

    //get Rewards Feeds

    @POST("Reward/RewardFeedGetList")
    Call<RewardsFeedsResponse> getRewardsFeeds(@Body RewardsFeedsRequest loginRequest);


    //get recipe filters
    @POST("Recipe/RecipeFilters")
    Call<ReciepeFiltersResponse> receipeFileters(@Body ReceipeFiltersReques receipeFiltersReques);

    //api for recipe predective search
    @POST("Recipe/SearchRecipe")
    Call<ProductSearchResponse> makeRecipePredictiveSearch(@Body ProductSearchRequest request);

    ///suggested address
    @POST("Customer/GetSuggestedAddress")
    Call<SuggestesAddressResponse> suggestedAddressList(@Body AddressSugessionRequest request);

    //user log out profile api
    @POST("Login/LogOutCustomer")
    Call<LogoutResponse> getUserLogoutPassword(@Body LoginRequest request);


//cart apply user store credits
@POST("cart/CartStoreCreditAccess")
Call<LoginRequest> getStoreCreditUtilize(@Body LoginRequest request);


    //recipe like update
    @POST("Recipe/RecipeLikeUpdate")
    Call<RecipesLikeResponse> makeReceipeLikeRequest(@Body ReceipeLikeRequest request);



    //get notofications tracking

    @POST("Notification/PushNotificationPromotionStates")
    Call<NotificationTrackRequest> trackPushNOtification(@Body NotificationTrackRequest request);

    /**
     * Posts a LoginRequest and parses the reply as NotificationChangeStatusResponse, the same
     * reply type used by getNotificationsStatus on Notification/NotificationChangeStatus. Code
     * that handles one reply can handle the other, and a change to that response class touches
     * both. It is a separate path from getAdsStatus, which posts the same LoginRequest type to
     * Notification/GetAdStatus but reads an AdsStatusResponse. Reading the status and changing it
     * are therefore two distinct calls, each built and run on its own.
     */
    @POST("Notification/ShowAdChangeStatus")
    Call<NotificationChangeStatusResponse> changeAddStatus(@Body  LoginRequest request);

    /**
     * Fetches ad content for the store with an AddsRequest body and parses the reply as
     * AdsResponse. It is separate from getAdsStatus, which reads an AdsStatusResponse from
     * Notification/GetAdStatus using a LoginRequest, and from setPromotionAdCount, which posts a
     * PromotionAdTrackRequest to Store/StoreMarketPromotionViewStates. Loading ads, checking their
     * status and reporting a promotion view each need their own Call. Because each Call is
     * single-use, a screen that refreshes its ads must build a new one every time.
     */
    @POST("Store/GetMarketAds")
    Call<AdsResponse> getAds(@Body AddsRequest request);


    //Product get favourites carts status
    @POST("Product/ProductGetCartStatus")
    Call<ProductCartFavourStatusResponse> getProductCartFavourStatus(@Body ProductCartFavourStatusRequest request);



    //track promotion Ads Clicks

    @POST("Store/StoreMarketPromotionViewStates")
    Call<PromtionAdrackResponse> setPromotionAdCount(@Body PromotionAdTrackRequest request);
}
