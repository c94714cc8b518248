/*
 * Declares the app's server endpoints as a Retrofit service: Retrofit generates an implementation
 * of this interface, and each method turns its argument into an HTTP request and returns a Call
 * that sends nothing until execute or enqueue is called on it. Every method except one is a POST
 * whose parameter is serialized into the request body by the converter the Retrofit instance was
 * built with, and the reply is deserialized into the declared response type. The path strings are
 * resolved against that instance's base URL. The two @Url methods at the top instead take their
 * address per call. Many endpoints share LoginRequest as a general body, so the fields a caller
 * fills in, not the parameter type, decide what those requests carry.
 */
package com.galnevel.gemcity.APIManager.RetrofitConfig;

import com.galnevel.gemcity.AdsPromotions.PromtionAdrackResponse;
import com.galnevel.gemcity.Pojo.Ads.AdsStatusResponse;
import com.galnevel.gemcity.Pojo.Request.AbcDeals.AbcDealsRequest;
import com.galnevel.gemcity.Pojo.Request.Ads.AddsRequest;
import com.galnevel.gemcity.Pojo.Request.Ads.PromotionAdTrackRequest;
import com.galnevel.gemcity.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.gemcity.Pojo.Request.Cart.AddressSugessionRequest;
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
import com.galnevel.gemcity.Pojo.Request.Orders.DeliverySolutionRequest;
import com.galnevel.gemcity.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.gemcity.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.gemcity.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.gemcity.Pojo.Request.PartyPlanner.PartyPannerReq;
import com.galnevel.gemcity.Pojo.Request.PartyPlanner.PartyPlannerTypesRequest;
import com.galnevel.gemcity.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.gemcity.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.gemcity.Pojo.Request.Payment.PaymentGatewatGetCardListRequest;
import com.galnevel.gemcity.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.gemcity.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.gemcity.Pojo.Request.Product.ProductReviewAbuseRequest;
import com.galnevel.gemcity.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.gemcity.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.gemcity.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.gemcity.Pojo.Request.Receipe.ReceipeFiltersReques;
import com.galnevel.gemcity.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.gemcity.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.gemcity.Pojo.Request.RemoveUser.RemoveUserRequest;
import com.galnevel.gemcity.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.gemcity.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.gemcity.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.gemcity.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.gemcity.Pojo.Request.Specs.TrackSpecsRequest;
import com.galnevel.gemcity.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.gemcity.Pojo.Response.Ads.AdsResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.CartResponse;
import com.galnevel.gemcity.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.gemcity.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.gemcity.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.gemcity.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.gemcity.Pojo.Response.Event.EventResponse;
import com.galnevel.gemcity.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.gemcity.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.gemcity.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.gemcity.Pojo.Response.Invite.InviteResponse;
import com.galnevel.gemcity.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;
import com.galnevel.gemcity.Pojo.Response.Login.LogoutResponse;
import com.galnevel.gemcity.Pojo.Response.Loyality.AbcLoyalityDetailsResponse;
import com.galnevel.gemcity.Pojo.Response.Loyality.AbcLoyalityFindResponse;
import com.galnevel.gemcity.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.gemcity.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.gemcity.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.gemcity.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.gemcity.Pojo.Response.Orders.DSP.DeliverySolutionResponse;
import com.galnevel.gemcity.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.gemcity.Pojo.Response.Orders.OrderReorderResponse;
import com.galnevel.gemcity.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.gemcity.Pojo.Response.PartyPlanner.PartyPlannerResponse;
import com.galnevel.gemcity.Pojo.Response.PartyPlanner.PartyPlannerTypesList;
import com.galnevel.gemcity.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCardDeleteResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentInsertResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.gemcity.Pojo.Response.Payments.PaymentSetupCardResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductCartFavourStatusResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.gemcity.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.AddressResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.gemcity.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeFilter.ReciepeFiltersResponse;
import com.galnevel.gemcity.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.gemcity.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.gemcity.Pojo.Response.RemoveUserResponse.RemoveUserResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.gemcity.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.gemcity.Pojo.Response.Specs.SpecApiKeyResponse;
import com.galnevel.gemcity.Pojo.Response.Specs.TrackSpecsResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.gemcity.Pojo.Response.StoreList.StoreListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Each method needs exactly one HTTP-method annotation and a Call return type for Retrofit to
 * build its handler. A returned Call can be executed only once, so a retry needs clone() or a
 * fresh call to the method.
 */
public interface APIInterface {


    @POST
    Call<LoginResponse> customerLogInORSignup(@Url String url, @Body LoginRequest loginRequest);

    /**
     * This uses the same dynamic-address pattern as the login call. The endpoint is picked per
     * call through url, while the body is always an AddressRequest and the reply is always parsed
     * as AddressResponse.
     */
    @POST
    Call<AddressResponse> addressUpdateDeleteInsert(@Url String url, @Body AddressRequest addressRequest);


    /**
     * Logout sends the shared LoginRequest class as its body, and only the reply is parsed into a
     * logout-specific type.
     */
    @POST("Login/LogOutCustomer")
    Call<LogoutResponse> getUserLogoutPassword(@Body LoginRequest loginRequest);

    @POST("Login/ForgotPassword")
    Call<ForgotPasswordResponse> getUserForgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    @POST("Customer/CustomerProfileUpdate")
    Call<CustomerProfileUpdateResponse> customerProfileUpdate(@Body CustomerProfileUpdateRequest customerProfileUpdateRequest);

    /**
     * From here on, LoginRequest is posted to many unrelated endpoints, including profile,
     * addresses, stores, products and reviews. Each request therefore differs only in path and in
     * which fields the caller set on the object.
     */
    @POST("Customer/ProfileGetDetail")
    Call<ProfileGetDetailResponse> getProfileDetail(@Body LoginRequest loginRequest);
    @POST("Customer/CustomerAddressGetList")
    Call<AddressListResponse> getUserAdderessList(@Body LoginRequest loginRequest);

    @POST("Store/StoreGetList")
    Call<StoreListResponse> getStoresList(@Body LoginRequest loginRequest);

    @POST("Store/StoreGetDetail")
    Call<StoreInfoResponse> getStoreInfo(@Body LoginRequest loginRequest);

    @POST("Store/StoreGetHome")
    Call<StoreGetHomeResponse> getStoreHome(@Body LoginRequest loginRequest);

    @POST("Product/ProductGetList")
    Call<ProductGetListResponse> getProductList(@Body LoginRequest loginRequest);

    @POST("Product/ProductGetDetail")
    Call<ProductResponseModel> getProductDetails(@Body LoginRequest loginRequest);

    @POST("Review/ReviewGetList")
    Call<ProductReviewsResposeModel> getProductReviews(@Body LoginRequest loginRequest);

    /**
     * Inserting a review and updating a review send the same body type and parse the same
     * ProductRatingResponse. Only the path differs, so one result handler can serve both.
     */
    @POST("Review/ReviewRatingInsert")
    Call<ProductRatingResponse> productInsertReview(@Body LoginRequest loginRequest);

    @POST("Review/ReviewRatingUpdate")
    Call<ProductRatingResponse> productUpdateReview(@Body LoginRequest loginRequest);

    @POST("Product/FavoriteProductUpdate")
    Call<FavoriteProductUpdateResponse> favoriteProductUpdate(@Body LoginRequest loginRequest);

    /**
     * Unlike the neighbouring product calls, this one has its own request class,
     * ProductCartFavourStatusRequest, instead of LoginRequest.
     */
    @POST("Product/ProductGetCartStatus")
    Call<ProductCartFavourStatusResponse> getProductCartFavourStatus(@Body ProductCartFavourStatusRequest cartFavourStatusRequest);

    @POST("Product/ProductAbuseReport")
    Call<ProductReportAbuseResponse> reportAbuse(@Body ProductReviewAbuseRequest productReviewAbuseRequest);

    /**
     * The add, get-detail and remove cart calls all send CartDetailRequest and all parse
     * CartResponse. Whichever of the three runs, the caller receives a cart in the same shape.
     */
    @POST("Cart/CartAddItem")
    Call<CartResponse> addItemCart(@Body CartDetailRequest cartDetailRequest);

    /**
     * This update posts a CartResponse as the body. A cart object received from the other cart
     * calls can be changed and sent back whole, without being converted to a request type first.
     */
    @POST("Cart/CartUpdate")
    Call<CartResponse> updateCart(@Body CartResponse cartResponse);

    @POST("Cart/CartGetDetail")
    Call<CartResponse> getCartDetails(@Body CartDetailRequest cartDetailRequest);

    @POST("Cart/CartRemoveItem")
    Call<CartResponse> removeItemCart(@Body CartDetailRequest cartDetailRequest);

    /**
     * The reply is deserialized into ImhereRequest, the same class used for the body, so request
     * and response share one field layout.
     */
    @POST("Order/CustomerIamHereRequest")
    Call<ImhereRequest> requestImhere(@Body ImhereRequest imhereRequest);

    /**
     * The market ads are fetched with an AddsRequest body. Their view counts are reported
     * separately through setPromotionAdCount below.
     */
    @POST("Store/GetMarketAds")
    Call<AdsResponse> getAds(@Body AddsRequest addsRequest);

    @POST("Cart/UpdateAppReview")
    Call<AppReviewRequest> makeAppReview(@Body AppReviewRequest appReviewRequest);

    @POST("Customer/GetSuggestedAddress")
    Call<SuggestesAddressResponse> suggestedAddressList(@Body AddressSugessionRequest addressSugessionRequest);

    /**
     * Listing recipes and fetching one recipe's detail send the same ReceipeRequest class but
     * parse different response types.
     */
    @POST("Recipe/RecipeGetList")
    Call<ReceipeResponse> makeGetReceipeList(@Body ReceipeRequest receipeRequest);
    /**
     * Predictive recipe search reuses the product-search request and response pair that
     * makeProductSearch also uses. Results from both searches can be handled by the same code.
     */
    @POST("Recipe/SearchRecipe")
    Call<ProductSearchResponse> makeRecipePredictiveSearch(@Body ProductSearchRequest productSearchRequest);
    @POST("Recipe/RecipeGetDetail")
    Call<ReceipeDetailResponse> makeGetReceipeDetails(@Body ReceipeRequest receipeRequest);


    /**
     * Liking a recipe has its own request class, ReceipeLikeRequest, although the parameter is
     * named as if it were a ReceipeRequest.
     */
    @POST("Recipe/RecipeLikeUpdate")
    Call<RecipesLikeResponse> makeReceipeLikeRequest(@Body ReceipeLikeRequest receipeRequest);

    @POST("Recipe/RecipeFilters")
    Call<ReciepeFiltersResponse> receipeFileters(@Body ReceipeFiltersReques filtersRequest);


    @Multipart
    @POST("Customer/UploadImage")
    Call<UploadPicResponse> uploadPicToServer(@Part MultipartBody.Part file);

    /**
     * The reward calls mostly reuse LoginRequest. Feeds and redemption are the exceptions and take
     * dedicated request classes.
     */
    @POST("Reward/RewardChallengeGetList")
    Call<RewardsChallengesResponse> getRewardsChallenges(@Body LoginRequest loginRequest);

    @POST("Reward/RewardFeedGetList")
    Call<RewardsFeedsResponse> getRewardsFeeds(@Body RewardsFeedsRequest rewardsFeedsRequest);
    @POST("Reward/RewardChallengeDashBoard")
    Call<RewardsDashboardResponse> getRewardDashboard(@Body LoginRequest loginRequest);
    @POST("Reward/RewardUserGetDetail")
    Call<UserRewardsResponse> getUserRewards(@Body LoginRequest loginRequest);
    @POST("Reward/RewardProductGetList")
    Call<UserRewardsProductsResponse> getUserRewardProductsList(@Body LoginRequest loginRequest);
    /**
     * Redeeming a reward takes InsertRewardRedemeptionRequest and returns
     * InsertRewardRedemptionResponse; the two names are spelled differently and must be used
     * exactly as written.
     */
    @POST("Reward/RewardRedemptionInsert")
    Call<InsertRewardRedemptionResponse> insertRewardsRedemption(@Body InsertRewardRedemeptionRequest insertRewardRedemeptionRequest);

    /**
     * The order-status path is parsed into the delivery-solution response model, not into an order
     * type.
     */
    @POST("Order/OrderGetStatus")
    Call<DeliverySolutionResponse> getDeliverySolutionDetails(@Body DeliverySolutionRequest deliverySolutionRequest);

    @POST("Order/OrderGetList")
    Call<OrdersResponse> getOrderList(@Body OrdersRequest ordersRequest);

    /**
     * Cancelling posts OrdersCancleRequest and parses OrderCancleResponse. These class names are
     * spelled this way and must be imported exactly as written.
     */
    @POST("Order/OrderCancel")
    Call<OrderCancleResponse> makeOrderCancle(@Body OrdersCancleRequest ordersCancleRequest);
    @POST("Order/CurbsideOrderList")
    Call<CurbsideReadyOrdersResponse> getCurdsideReadyOrders(@Body CurbsideReadyRequest curbsideReadyRequest);

    /**
     * Reordering posts to the Cart path, not the Order path, and returns OrderReorderResponse.
     */
    @POST("Cart/ReOrderCart")
    Call<OrderReorderResponse> makeOrderReorder(@Body OrdersReorderRequest ordersReorderRequest);

    /**
     * Checkout with payment goes through the BCGateway paths and returns a response that combines
     * the order insert with the payment result.
     */
    @POST("BCGateway/BCGateWay_CheckOutCart")
    Call<OrderInsertWIthPaymentResponse> checkoutWithPayment(@Body PaymentCheckOutRequest paymentCheckOutRequest);
    /**
     * Listing cards and generating an account setup send the same PaymentGatewatGetCardListRequest
     * class to different paths. They parse different responses: a card list and a setup result.
     */
    @POST("BCGateway/BCGateway_GetCardsList")
    Call<PaymentCartGetListResponse> paymentGatewayCardsList(@Body PaymentGatewatGetCardListRequest paymentCartInsertRequest);

    @POST("BCGateway/BCGateway_GenerateAccountSetup")
    Call<PaymentSetupCardResponse> paymentCartAddSetUp(@Body PaymentGatewatGetCardListRequest paymentCartInsertRequest);

    /**
     * Deleting a card has its own request and response classes, separate from the listing and
     * setup pair above.
     */
    @POST("BCGateway/BCGateWay_PaymentAccountDelete")
    Call<PaymentCardDeleteResponse> paymentCardDelete(@Body PaymentCardDeleteRequest paymentCardDeleteRequest);

    /**
     * This is the only GET and the only method with no parameter, so it sends no body. Its path
     * starts with a lowercase "login", and Retrofit sends the path exactly as written.
     */
    @GET("login/GetMerchantToken")
    Call<SpecApiKeyResponse> getSpecsKey();

    /**
     * The loyalty history uses AbcLoyalityDetailRequest. The card detail and update calls further
     * down use LoyalityRequest instead.
     */
    @POST("Customer/LoyalityCardGetHistory")
    Call<AbcLoyalityDetailsResponse> abcLoyalityDetails(@Body AbcLoyalityDetailRequest abcLoyalityDetailRequest);

    /**
     * Saves a request/response record through a TrackSpecsRequest body and parses a
     * TrackSpecsResponse reply.
     */
    @POST("Customer/CustomerRequestResponseSave")
    Call<TrackSpecsResponse> trackSpecsRequestResponse(@Body TrackSpecsRequest trackSpecsRequest);

    /**
     * Removing a user posts to a Store path with a dedicated request and response pair.
     */
    @POST("Store/RemoveUser")
    Call<RemoveUserResponse> removeUser(@Body RemoveUserRequest removeUserRequest);

    /**
     * The drinks list and the drink calculator form a pair. The list returns
     * PartyPlannerTypesList, and the calculator takes PartyPannerReq and returns
     * PartyPlannerResponse.
     */
    @POST("Store/DrinksGetList")
    Call<PartyPlannerTypesList> getStoreDrinks(@Body PartyPlannerTypesRequest storesListRequest);
    @POST("Store/DrinkCalculator")
    Call<PartyPlannerResponse> makePartyPlannerRequest(@Body PartyPannerReq partyPlannerReq);
    /**
     * The product search posts to a path under "values" but shares its body and response classes
     * with the recipe predictive search.
     */
    @POST("values/SerchTextValue")
    Call<ProductSearchResponse> makeProductSearch(@Body ProductSearchRequest productSearchRequest);
    /**
     * Reports promotion ad views. The reply type lives in the AdsPromotions package rather than
     * under Pojo.
     */
    @POST("Store/StoreMarketPromotionViewStates")
    Call<PromtionAdrackResponse> setPromotionAdCount(@Body PromotionAdTrackRequest promotionAdTrackRequest);
    /**
     * Searching for and creating a loyalty customer both parse AbcLoyalityFindResponse, so a newly
     * created record comes back in the same shape as a found one.
     */
    @POST("Customer/SearchABCCustomer")
    Call<AbcLoyalityFindResponse> searchAbcLoyality(@Body AbcLoyalityFindRequest abcLoyalityFindRequest);
    @POST("Customer/CreateNewABCCustomer")
    Call<AbcLoyalityFindResponse> createAbcLoyality(@Body AbcLoyalityCreateRequest abcLoyalityCreateRequest);
    @POST("Reward/RewardLeaderBoardGetList")
    Call<RewardsLeaderBoardResponse> getRewardsLeaderBoard(@Body LoginRequest loginRequest);
    /**
     * The deals list has its own request class. Events, coupons and the store-credit call that
     * follow are mixed in with LoginRequest-based calls.
     */
    @POST("Store/GetDealsList")
    Call<ABcTypeDealsResponse> getAbcDeals(@Body AbcDealsRequest abcDealsRequest);
    @POST("Event/EventGetDetail")
    Call<EventResponse> getEventDetails(@Body EventRequest eventRequest);
    @POST("Coupon/CouponGetList")
    Call<CouponResponse> getCoupons(@Body LoginRequest loginRequest);

    /**
     * The reply is parsed back into LoginRequest, the same class posted as the body. The path's
     * first segment is a lowercase "cart", unlike the "Cart" paths above.
     */
    @POST("cart/CartStoreCreditAccess")
    Call<LoginRequest> getStoreCreditUtilize(@Body LoginRequest loginRequest);

    /**
     * The payment-method list and payment insert go to Customer paths. They are separate from the
     * BCGateway card calls.
     */
    @POST("Customer/CustomerPaymentMethodGetList")
    Call<PaymentItemListResponse> getPaymentMehtodsList(@Body LoginRequest loginRequest);

    @POST("Customer/CustomerPaymentInsert")
    Call<PaymentInsertResponse> makePaymentInsert(@Body PaymentInsertRequest paymentInsertRequest);


    /**
     * The four notification calls all send LoginRequest. Changing the notification status and
     * changing the ad status both parse NotificationChangeStatusResponse. Reading the ad status
     * parses AdsStatusResponse.
     */
    @POST("Notification/NotificationGetList")
    Call<NotificationsListResponse> getNotificationsList(@Body LoginRequest loginRequest);
    @POST("Notification/NotificationChangeStatus")
    Call<NotificationChangeStatusResponse> getNotificationsStatus(@Body LoginRequest loginRequest);
    @POST("Notification/ShowAdChangeStatus")
    Call<NotificationChangeStatusResponse> changeAddStatus(@Body LoginRequest loginRequest);
    @POST("Notification/GetAdStatus")
    Call<AdsStatusResponse> getAdsStatus(@Body LoginRequest loginRequest);
    /**
     * Store rating posts to a Reward feedback path and parses a reply type from the
     * rewards-challenges package.
     */
    @POST("Reward/UserFeedBackInsert")
    Call<InsertRateStoreResponse> rateStore(@Body RateStoreRequest rateStoreRequest);
    /**
     * Updating and reading the loyalty card send the same LoyalityRequest and parse the same
     * LoyalityResponse. Only the path selects the operation.
     */
    @POST("Customer/LoyalityCardUpdate")
    Call<LoyalityResponse> updateLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);
    @POST("Customer/LoyalityCardGetDetail")
    Call<LoyalityResponse> getLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);
    /**
     * Top picks uses its own request and response classes, separate from product search.
     */
    @POST("TopPicks/TopPicksList")
    Call<TopPicksListResponse> makeTopPicksList(@Body TopPicksRequest topPicksRequest);
    /**
     * This method and getReferralInfo below post to the same Customer/GetReferralInfo path. They
     * differ in body class and in the class the reply is parsed into, so the choice of method
     * decides how that endpoint's answer is read.
     */
    @POST("Customer/GetReferralInfo")
    Call<InviteResponse> getInviteDetails(@Body InviteRequest inviteRequest);
    /**
     * The user invite insert posts to a Reward path even though the referral info calls on either
     * side of it use Customer paths.
     */
    @POST("Reward/UserInviteInsert")
    Call<UserInviteResponse> getUserInviteDetail(@Body UserInviteRequest userInviteRequest);
    @POST("Customer/GetReferralInfo")
    Call<GetReferralResponse> getReferralInfo(@Body LoginRequest loginRequest);
    /**
     * Entering a referral code posts to Customer/ReferralUpdate and parses a reply type from the
     * rewards-challenges package.
     */
    @POST("Customer/ReferralUpdate")
    Call<EnterReferralCodeResponse> insertReferralCode(@Body EnterReferralCodeRequest enterReferralCodeRequest);
    /**
     * GCP token retrieval sends the shared LoginRequest and parses GCPResponse. This differs from
     * the merchant-token call, which is a body-less GET.
     */
    @POST("Login/GetGCPToken")
    Call<GCPResponse> getGcpKeys(@Body LoginRequest loginRequest);
    /**
     * Push-notification tracking parses its reply into NotificationTrackRequest, the same class it
     * sends.
     */
    @POST("Notification/PushNotificationPromotionStates")
    Call<NotificationTrackRequest> trackPushNOtification(@Body NotificationTrackRequest notificationTrackRequest);


}
