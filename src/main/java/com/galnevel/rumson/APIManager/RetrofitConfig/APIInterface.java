/*
 * Declares the Retrofit service for the backend. Retrofit generates an implementation from these
 * annotations, and each method returns a Call that sends nothing until the caller executes or
 * enqueues it. Most methods POST a request object as the body; the Retrofit converter serializes
 * that object and parses the reply into the Call's type parameter. Fixed paths are relative, so
 * they resolve against the base URL of the Retrofit instance that created the service.
 * LoginRequest is the body type for many unrelated endpoints, so its fields have to cover login,
 * store, notification, product, review and reward lookups alike.
 */
package com.galnevel.rumson.APIManager.RetrofitConfig;

import com.galnevel.rumson.AdsPromotions.PromtionAdrackResponse;
import com.galnevel.rumson.Pojo.Ads.AdsStatusResponse;
import com.galnevel.rumson.Pojo.Request.AbcDeals.AbcDealsRequest;
import com.galnevel.rumson.Pojo.Request.Ads.AddsRequest;
import com.galnevel.rumson.Pojo.Request.Ads.PromotionAdTrackRequest;
import com.galnevel.rumson.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.rumson.Pojo.Request.Cart.AddressSugessionRequest;
import com.galnevel.rumson.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.rumson.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.rumson.Pojo.Request.Event.EventRequest;
import com.galnevel.rumson.Pojo.Request.ForgotPassword.ForgotPasswordRequest;
import com.galnevel.rumson.Pojo.Request.Imhere.CurbsideReadyRequest;
import com.galnevel.rumson.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.rumson.Pojo.Request.Invite.InviteRequest;
import com.galnevel.rumson.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.rumson.Pojo.Request.Login.LoginRequest;
import com.galnevel.rumson.Pojo.Request.Loyality.AbcLoyalityCreateRequest;
import com.galnevel.rumson.Pojo.Request.Loyality.AbcLoyalityDetailRequest;
import com.galnevel.rumson.Pojo.Request.Loyality.AbcLoyalityFindRequest;
import com.galnevel.rumson.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.rumson.Pojo.Request.Notification.NotificationTrackRequest;
import com.galnevel.rumson.Pojo.Request.Orders.DeliverySolutionRequest;
import com.galnevel.rumson.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.rumson.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.rumson.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.rumson.Pojo.Request.PartyPlanner.PartyPannerReq;
import com.galnevel.rumson.Pojo.Request.PartyPlanner.PartyPlannerTypesRequest;
import com.galnevel.rumson.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.rumson.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.rumson.Pojo.Request.Payment.PaymentGatewatGetCardListRequest;
import com.galnevel.rumson.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.rumson.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.rumson.Pojo.Request.Product.ProductReviewAbuseRequest;
import com.galnevel.rumson.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.rumson.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.rumson.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.rumson.Pojo.Request.Receipe.ReceipeFiltersReques;
import com.galnevel.rumson.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.rumson.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.rumson.Pojo.Request.RemoveUser.RemoveUserRequest;
import com.galnevel.rumson.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.rumson.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.rumson.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.rumson.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.rumson.Pojo.Request.Specs.TrackSpecsRequest;
import com.galnevel.rumson.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.rumson.Pojo.Response.Ads.AdsResponse;
import com.galnevel.rumson.Pojo.Response.Cart.CartResponse;
import com.galnevel.rumson.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.rumson.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.rumson.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.rumson.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.rumson.Pojo.Response.Event.EventResponse;
import com.galnevel.rumson.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.rumson.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.rumson.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.rumson.Pojo.Response.Invite.InviteResponse;
import com.galnevel.rumson.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.rumson.Pojo.Response.Login.LoginResponse;
import com.galnevel.rumson.Pojo.Response.Login.LogoutResponse;
import com.galnevel.rumson.Pojo.Response.Loyality.AbcLoyalityDetailsResponse;
import com.galnevel.rumson.Pojo.Response.Loyality.AbcLoyalityFindResponse;
import com.galnevel.rumson.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.rumson.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.rumson.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.rumson.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.rumson.Pojo.Response.Orders.DSP.DeliverySolutionResponse;
import com.galnevel.rumson.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.rumson.Pojo.Response.Orders.OrderReorderResponse;
import com.galnevel.rumson.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.rumson.Pojo.Response.PartyPlanner.PartyPlannerResponse;
import com.galnevel.rumson.Pojo.Response.PartyPlanner.PartyPlannerTypesList;
import com.galnevel.rumson.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.rumson.Pojo.Response.Payments.PaymentCardDeleteResponse;
import com.galnevel.rumson.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.rumson.Pojo.Response.Payments.PaymentInsertResponse;
import com.galnevel.rumson.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.rumson.Pojo.Response.Payments.PaymentSetupCardResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductCartFavourStatusResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.rumson.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.rumson.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.rumson.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.rumson.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.rumson.Pojo.Response.Profile.AddressResponse;
import com.galnevel.rumson.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.rumson.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.rumson.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.rumson.Pojo.Response.Receipe.ReceipeFilter.ReciepeFiltersResponse;
import com.galnevel.rumson.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.rumson.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.rumson.Pojo.Response.RemoveUserResponse.RemoveUserResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.rumson.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.rumson.Pojo.Response.Specs.SpecApiKeyResponse;
import com.galnevel.rumson.Pojo.Response.Specs.TrackSpecsResponse;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.rumson.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.rumson.Pojo.Response.StoreList.StoreListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface APIInterface {

    @Multipart
    @POST("Customer/UploadImage")
    Call<UploadPicResponse> uploadPicToServer(@Part MultipartBody.Part profile);

    /**
     * Has no fixed path. The caller passes the endpoint in url, so this one method can post to
     * several address routes chosen at call time. A relative value resolves against the base URL,
     * and an absolute value replaces it.
     */
    @POST
    Call<AddressResponse> addressUpdateDeleteInsert(@Url String url, @Body AddressRequest requestParams);

    /**
     * Follows the same dynamic-URL pattern as addressUpdateDeleteInsert. Login and signup
     * therefore share one request shape and one response shape, and they differ only in the url
     * the caller passes.
     */
    @POST
    Call<LoginResponse> customerLogInORSignup(@Url String url, @Body LoginRequest requestParams);

    /**
     * This is the only GET in the service, and it takes no arguments. The request carries no body
     * and no query values from this method.
     */
    @GET("login/GetMerchantToken")
    Call<SpecApiKeyResponse> getSpecsKey();

    @POST("Login/ForgotPassword")
    Call<ForgotPasswordResponse> getUserForgotPassword(@Body ForgotPasswordRequest requestParams);

    /**
     * Reuses LoginRequest as the logout body. The reply is parsed into LogoutResponse rather than
     * LoginResponse.
     */
    @POST("Login/LogOutCustomer")
    Call<LogoutResponse> getUserLogoutPassword(@Body LoginRequest requestParams);

    @POST("Notification/NotificationGetList")
    Call<NotificationsListResponse> getNotificationsList(@Body LoginRequest requestParams);

    @POST("Store/StoreGetHome")
    Call<StoreGetHomeResponse> getStoreHome(@Body LoginRequest requestParams);

    /**
     * Posts the same body type as notification status changes and parses the same reply type. Only
     * the path differs between the two calls.
     */
    @POST("Notification/ShowAdChangeStatus")
    Call<NotificationChangeStatusResponse> changeAddStatus(@Body LoginRequest requestParams);

    /**
     * Reads the ad status that changeAddStatus sets. Both calls post a LoginRequest, but this one
     * parses an AdsStatusResponse.
     */
    @POST("Notification/GetAdStatus")
    Call<AdsStatusResponse> getAdsStatus(@Body LoginRequest requestParams);

    @POST("Customer/CustomerPaymentMethodGetList")
    Call<PaymentItemListResponse> getPaymentMehtodsList(@Body LoginRequest requestParams);

    @POST("Order/OrderGetList")
    Call<OrdersResponse> getOrderList(@Body OrdersRequest requestParams);

    /**
     * Shares its body and reply types with changeAddStatus. The caller picks which status is
     * changed by which of the two methods it calls.
     */
    @POST("Notification/NotificationChangeStatus")
    Call<NotificationChangeStatusResponse> getNotificationsStatus(@Body LoginRequest requestParams);

    /**
     * Get, add and remove all take a CartDetailRequest and all answer with the full CartResponse.
     * The caller can therefore refresh its cart view from the reply of any of the three calls.
     */
    @POST("Cart/CartGetDetail")
    Call<CartResponse> getCartDetails(@Body CartDetailRequest requestParams);

    @POST("Cart/CartAddItem")
    Call<CartResponse> addItemCart(@Body CartDetailRequest requestParams);

    @POST("Cart/CartRemoveItem")
    Call<CartResponse> removeItemCart(@Body CartDetailRequest requestParams);

    /**
     * Unlike the other cart calls, the body here is a CartResponse itself. The caller sends back a
     * cart object in the same shape it received, and the reply is parsed into that type again.
     */
    @POST("Cart/CartUpdate")
    Call<CartResponse> updateCart(@Body CartResponse cartDetailRequest);

    /**
     * The reply is parsed into LoginRequest, the same type as the body. Only the fields that
     * LoginRequest declares can be read from the response.
     */
    @POST("cart/CartStoreCreditAccess")
    Call<LoginRequest> getStoreCreditUtilize(@Body LoginRequest requestParams);

    @POST("Store/StoreGetDetail")
    Call<StoreInfoResponse> getStoreInfo(@Body LoginRequest requestParams);

    @POST("Store/StoreGetList")
    Call<StoreListResponse> getStoresList(@Body LoginRequest requestParams);

    @POST("Customer/CustomerAddressGetList")
    Call<AddressListResponse> getUserAdderessList(@Body LoginRequest requestParams);

    /**
     * The request and the reply share AppReviewRequest as their type.
     */
    @POST("Cart/UpdateAppReview")
    Call<AppReviewRequest> makeAppReview(@Body AppReviewRequest requestParams);

    @POST("Store/GetDealsList")
    Call<ABcTypeDealsResponse> getAbcDeals(@Body AbcDealsRequest abcDealsRequest);

    @POST("Store/GetMarketAds")
    Call<AdsResponse> getAds(@Body AddsRequest addsRequest);

    @POST("BCGateway/BCGateway_GetCardsList")
    Call<PaymentCartGetListResponse> paymentGatewayCardsList(@Body PaymentGatewatGetCardListRequest paymentCardAddSetUpRequest);

    /**
     * Takes the same request type as paymentGatewayCardsList. One request object can drive both
     * the card list call and this account setup call, which answers with a
     * PaymentSetupCardResponse.
     */
    @POST("BCGateway/BCGateway_GenerateAccountSetup")
    Call<PaymentSetupCardResponse> paymentCartAddSetUp(@Body PaymentGatewatGetCardListRequest paymentCardAddSetUpRequest);

    @POST("Customer/CustomerPaymentInsert")
    Call<PaymentInsertResponse> makePaymentInsert(@Body PaymentInsertRequest paymentInsertRequest);

    @POST("Customer/CustomerProfileUpdate")
    Call<CustomerProfileUpdateResponse> customerProfileUpdate(@Body CustomerProfileUpdateRequest customerProfileUpdateRequest);

    /**
     * Posts a LoginRequest to update a product's favorite state and parses the reply into
     * FavoriteProductUpdateResponse.
     */
    @POST("Product/FavoriteProductUpdate")
    Call<FavoriteProductUpdateResponse> favoriteProductUpdate(@Body LoginRequest favoriteProductUpdateRequest);

    @POST("Customer/ProfileGetDetail")
    Call<ProfileGetDetailResponse> getProfileDetail(@Body LoginRequest profileGetDetailRequest);

    @POST("Order/OrderCancel")
    Call<OrderCancleResponse> makeOrderCancle(@Body OrdersCancleRequest ordersCancleRequest);

    @POST("Cart/ReOrderCart")
    Call<OrderReorderResponse> makeOrderReorder(@Body OrdersReorderRequest ordersReorderRequest);

    /**
     * Posts to the order status path and parses the reply into DeliverySolutionResponse, not into
     * an order or cancel type.
     */
    @POST("Order/OrderGetStatus")
    Call<DeliverySolutionResponse> getDeliverySolutionDetails(@Body DeliverySolutionRequest ordersCancleRequest);

    @POST("Coupon/CouponGetList")
    Call<CouponResponse> getCoupons(@Body LoginRequest requestParams);

    @POST("Review/ReviewRatingInsert")
    Call<ProductRatingResponse> productInsertReview(@Body LoginRequest productRatingRequest);

    /**
     * Shares its body type and reply type with productInsertReview. Switching between inserting
     * and updating a review changes only the route.
     */
    @POST("Review/ReviewRatingUpdate")
    Call<ProductRatingResponse> productUpdateReview(@Body LoginRequest productRatingRequest);

    @POST("Review/ReviewGetList")
    Call<ProductReviewsResposeModel> getProductReviews(@Body LoginRequest requestParams);

    @POST("Product/ProductGetDetail")
    Call<ProductResponseModel> getProductDetails(@Body LoginRequest requestParams);

    /**
     * Uses its own request type, unlike getProductDetails, and answers with the product's cart and
     * favorite state as a ProductCartFavourStatusResponse.
     */
    @POST("Product/ProductGetCartStatus")
    Call<ProductCartFavourStatusResponse> getProductCartFavourStatus(@Body ProductCartFavourStatusRequest cartFavourStatusRequest);

    @POST("Product/ProductAbuseReport")
    Call<ProductReportAbuseResponse> reportAbuse(@Body ProductReviewAbuseRequest reviewAbuseRequest);

    @POST("Product/ProductGetList")
    Call<ProductGetListResponse> getProductList(@Body LoginRequest productListRequest);

    /**
     * Posts the same LoginRequest body type as getProductList but parses the reply into
     * UserRewardsProductsResponse.
     */
    @POST("Reward/RewardProductGetList")
    Call<UserRewardsProductsResponse> getUserRewardProductsList(@Body LoginRequest productListRequest);

    @POST("Order/CurbsideOrderList")
    Call<CurbsideReadyOrdersResponse> getCurdsideReadyOrders(@Body CurbsideReadyRequest productListRequest);

    @POST("Customer/GetSuggestedAddress")
    Call<SuggestesAddressResponse> suggestedAddressList(@Body AddressSugessionRequest suggestesAddressRequest);

    @POST("Store/RemoveUser")
    Call<RemoveUserResponse> removeUser(@Body RemoveUserRequest removeUserRequest);

    @POST("Customer/GetReferralInfo")
    Call<GetReferralResponse> getReferralInfo(@Body LoginRequest removeUserRequest);

    /**
     * Posts to the same path as getReferralInfo, but with an InviteRequest body, and parses the
     * reply into InviteResponse instead of GetReferralResponse. Both calls reach one endpoint with
     * different request and reply shapes.
     */
    @POST("Customer/GetReferralInfo")
    Call<InviteResponse> getInviteDetails(@Body InviteRequest inviteRequest);

    /**
     * The request and the reply share ImhereRequest as their type.
     */
    @POST("Order/CustomerIamHereRequest")
    Call<ImhereRequest> requestImhere(@Body ImhereRequest removeUserRequest);

    @POST("BCGateway/BCGateWay_PaymentAccountDelete")
    Call<PaymentCardDeleteResponse> paymentCardDelete(@Body PaymentCardDeleteRequest paymentCardDeleteRequest);

    @POST("Customer/LoyalityCardGetDetail")
    Call<LoyalityResponse> getLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);

    /**
     * Shares its body type and reply type with getLoyalityCardDetail. Reading and updating the
     * card differ only in path.
     */
    @POST("Customer/LoyalityCardUpdate")
    Call<LoyalityResponse> updateLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);

    @POST("Reward/RewardChallengeDashBoard")
    Call<RewardsDashboardResponse> getRewardDashboard(@Body LoginRequest loginRequest);

    /**
     * Posts a PaymentCheckOutRequest to the gateway's cart checkout path and parses the reply into
     * OrderInsertWIthPaymentResponse.
     */
    @POST("BCGateway/BCGateWay_CheckOutCart")
    Call<OrderInsertWIthPaymentResponse> checkoutWithPayment(@Body PaymentCheckOutRequest paymentCheckOutRequest);

    @POST("Reward/UserFeedBackInsert")
    Call<InsertRateStoreResponse> rateStore(@Body RateStoreRequest rateStoreRequest);

    @POST("Reward/RewardUserGetDetail")
    Call<UserRewardsResponse> getUserRewards(@Body LoginRequest loginRequest);

    @POST("Reward/RewardFeedGetList")
    Call<RewardsFeedsResponse> getRewardsFeeds(@Body RewardsFeedsRequest rewardsFeedsRequest);

    /**
     * Challenges and the leaderboard both post a LoginRequest, and each parses the reply into its
     * own response type.
     */
    @POST("Reward/RewardChallengeGetList")
    Call<RewardsChallengesResponse> getRewardsChallenges(@Body LoginRequest rewardsChallengesRequest);

    @POST("Reward/RewardLeaderBoardGetList")
    Call<RewardsLeaderBoardResponse> getRewardsLeaderBoard(@Body LoginRequest rewardsChallengesRequest);

    @POST("Reward/RewardRedemptionInsert")
    Call<InsertRewardRedemptionResponse> insertRewardsRedemption(@Body InsertRewardRedemeptionRequest rewardRedemeptionRequest);

    @POST("Reward/UserInviteInsert")
    Call<UserInviteResponse> getUserInviteDetail(@Body UserInviteRequest userInviteRequest);

    /**
     * Posts an EnterReferralCodeRequest to the customer referral update path. The reply type sits
     * with the reward challenge types, not with the customer types.
     */
    @POST("Customer/ReferralUpdate")
    Call<EnterReferralCodeResponse> insertReferralCode(@Body EnterReferralCodeRequest enterReferralCodeRequest);

    @POST("Recipe/RecipeGetList")
    Call<ReceipeResponse> makeGetReceipeList(@Body ReceipeRequest receipeRequest);

    /**
     * The list call and the detail call both send a ReceipeRequest; only the path and the reply
     * type differ. The same request object type can therefore be used to open a recipe picked from
     * the list.
     */
    @POST("Recipe/RecipeGetDetail")
    Call<ReceipeDetailResponse> makeGetReceipeDetails(@Body ReceipeRequest receipeRequest);

    @POST("Recipe/RecipeLikeUpdate")
    Call<RecipesLikeResponse> makeReceipeLikeRequest(@Body ReceipeLikeRequest receipeRequest);

    @POST("Recipe/RecipeFilters")
    Call<ReciepeFiltersResponse> receipeFileters(@Body ReceipeFiltersReques receipeRequest);

    @POST("Recipe/SearchRecipe")
    Call<ProductSearchResponse> makeRecipePredictiveSearch(@Body ProductSearchRequest prorductSearchRequest);

    /**
     * Recipe search and product search share ProductSearchRequest and ProductSearchResponse and
     * differ only in path. A single result handler can serve both.
     */
    @POST("values/SerchTextValue")
    Call<ProductSearchResponse> makeProductSearch(@Body ProductSearchRequest prorductSearchRequest);

    @POST("TopPicks/TopPicksList")
    Call<TopPicksListResponse> makeTopPicksList(@Body TopPicksRequest topPicksRequest);

    @POST("Customer/CreateNewABCCustomer")
    Call<AbcLoyalityFindResponse> createAbcLoyality(@Body AbcLoyalityCreateRequest abcLoyalityCreateRequest);

    /**
     * Creating and searching both reply with AbcLoyalityFindResponse. Code that handles a search
     * result can also handle a newly created record.
     */
    @POST("Customer/SearchABCCustomer")
    Call<AbcLoyalityFindResponse> searchAbcLoyality(@Body AbcLoyalityFindRequest abcLoyalityFindRequest);

    @POST("Customer/LoyalityCardGetHistory")
    Call<AbcLoyalityDetailsResponse> abcLoyalityDetails(@Body AbcLoyalityDetailRequest abcLoyalityDetailRequest);

    @POST("Store/DrinksGetList")
    Call<PartyPlannerTypesList> getStoreDrinks(@Body PartyPlannerTypesRequest partyPlannerTypesRequest);

    /**
     * The drinks list answers with PartyPlannerTypesList, while this calculator call posts a
     * PartyPannerReq and parses the reply into PartyPlannerResponse.
     */
    @POST("Store/DrinkCalculator")
    Call<PartyPlannerResponse> makePartyPlannerRequest(@Body PartyPannerReq partyPannerReq);

    /**
     * Reports promotion ad view states. The reply type PromtionAdrackResponse comes from the
     * AdsPromotions package rather than from the Pojo response packages.
     */
    @POST("Store/StoreMarketPromotionViewStates")
    Call<PromtionAdrackResponse> setPromotionAdCount(@Body PromotionAdTrackRequest promotionAdTrackRequest);

    /**
     * The request and the reply share NotificationTrackRequest as their type.
     */
    @POST("Notification/PushNotificationPromotionStates")
    Call<NotificationTrackRequest> trackPushNOtification(@Body NotificationTrackRequest notificationTrackRequest);

    /**
     * Posts a TrackSpecsRequest to the customer request-and-response save path and parses the
     * reply into TrackSpecsResponse.
     */
    @POST("Customer/CustomerRequestResponseSave")
    Call<TrackSpecsResponse> trackSpecsRequestResponse(@Body TrackSpecsRequest trackSpecsRequest);

    /**
     * Like getSpecsKey, this fetches a key, but it is a POST with a LoginRequest body rather than
     * a GET with no body.
     */
    @POST("Login/GetGCPToken")
    Call<GCPResponse> getGcpKeys(@Body LoginRequest loginRequest);

    /**
     * The event detail call is the only one that uses EventRequest and EventResponse.
     */
    @POST("Event/EventGetDetail")
    Call<EventResponse> getEventDetails(@Body EventRequest eventRequest);
}
