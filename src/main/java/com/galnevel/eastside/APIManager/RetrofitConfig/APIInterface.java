/*
 * Describes the backend HTTP API as a Retrofit service. Once Retrofit creates an implementation,
 * each method returns a Call that sends one request and parses the reply into the named response
 * type. Relative paths resolve against the base URL of the Retrofit instance that made the
 * implementation, and each @Body object is written by that instance's converter. The interface
 * holds no state. A returned Call sends nothing until execute or enqueue runs, and it can run only
 * once, so a retry needs clone() or a fresh method call. Many endpoints share LoginRequest as
 * their request body.
 */
package com.galnevel.eastside.APIManager.RetrofitConfig;

import com.galnevel.eastside.AdsPromotions.PromtionAdrackResponse;
import com.galnevel.eastside.Pojo.Ads.AdsStatusResponse;
import com.galnevel.eastside.Pojo.Request.AbcDeals.AbcDealsRequest;
import com.galnevel.eastside.Pojo.Request.Ads.AddsRequest;
import com.galnevel.eastside.Pojo.Request.Ads.PromotionAdTrackRequest;
import com.galnevel.eastside.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.eastside.Pojo.Request.Cart.AddressSugessionRequest;
import com.galnevel.eastside.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.eastside.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.eastside.Pojo.Request.Event.EventRequest;
import com.galnevel.eastside.Pojo.Request.ForgotPassword.ForgotPasswordRequest;
import com.galnevel.eastside.Pojo.Request.Imhere.CurbsideReadyRequest;
import com.galnevel.eastside.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.eastside.Pojo.Request.Invite.InviteRequest;
import com.galnevel.eastside.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.eastside.Pojo.Request.Login.LoginRequest;
import com.galnevel.eastside.Pojo.Request.Loyality.AbcLoyalityCreateRequest;
import com.galnevel.eastside.Pojo.Request.Loyality.AbcLoyalityDetailRequest;
import com.galnevel.eastside.Pojo.Request.Loyality.AbcLoyalityFindRequest;
import com.galnevel.eastside.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.eastside.Pojo.Request.Notification.NotificationTrackRequest;
import com.galnevel.eastside.Pojo.Request.Orders.DeliverySolutionRequest;
import com.galnevel.eastside.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.eastside.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.eastside.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.eastside.Pojo.Request.PartyPlanner.PartyPannerReq;
import com.galnevel.eastside.Pojo.Request.PartyPlanner.PartyPlannerTypesRequest;
import com.galnevel.eastside.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.eastside.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.eastside.Pojo.Request.Payment.PaymentGatewatGetCardListRequest;
import com.galnevel.eastside.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.eastside.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.eastside.Pojo.Request.Product.ProductReviewAbuseRequest;
import com.galnevel.eastside.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.eastside.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.eastside.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.eastside.Pojo.Request.Receipe.ReceipeFiltersReques;
import com.galnevel.eastside.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.eastside.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.eastside.Pojo.Request.RemoveUser.RemoveUserRequest;
import com.galnevel.eastside.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.eastside.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.eastside.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.eastside.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.eastside.Pojo.Request.Specs.TrackSpecsRequest;
import com.galnevel.eastside.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.eastside.Pojo.Response.Ads.AdsResponse;
import com.galnevel.eastside.Pojo.Response.Cart.CartResponse;
import com.galnevel.eastside.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.eastside.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.eastside.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.eastside.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.eastside.Pojo.Response.Event.EventResponse;
import com.galnevel.eastside.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.eastside.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.eastside.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.eastside.Pojo.Response.Invite.InviteResponse;
import com.galnevel.eastside.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.eastside.Pojo.Response.Login.LoginResponse;
import com.galnevel.eastside.Pojo.Response.Login.LogoutResponse;
import com.galnevel.eastside.Pojo.Response.Loyality.AbcLoyalityDetailsResponse;
import com.galnevel.eastside.Pojo.Response.Loyality.AbcLoyalityFindResponse;
import com.galnevel.eastside.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.eastside.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.eastside.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.eastside.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.eastside.Pojo.Response.Orders.DSP.DeliverySolutionResponse;
import com.galnevel.eastside.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.eastside.Pojo.Response.Orders.OrderReorderResponse;
import com.galnevel.eastside.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.eastside.Pojo.Response.PartyPlanner.PartyPlannerResponse;
import com.galnevel.eastside.Pojo.Response.PartyPlanner.PartyPlannerTypesList;
import com.galnevel.eastside.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.eastside.Pojo.Response.Payments.PaymentCardDeleteResponse;
import com.galnevel.eastside.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.eastside.Pojo.Response.Payments.PaymentInsertResponse;
import com.galnevel.eastside.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.eastside.Pojo.Response.Payments.PaymentSetupCardResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductCartFavourStatusResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.eastside.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.eastside.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.eastside.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.eastside.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.eastside.Pojo.Response.Profile.AddressResponse;
import com.galnevel.eastside.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.eastside.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.eastside.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.eastside.Pojo.Response.Receipe.ReceipeFilter.ReciepeFiltersResponse;
import com.galnevel.eastside.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.eastside.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.eastside.Pojo.Response.RemoveUserResponse.RemoveUserResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.eastside.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.eastside.Pojo.Response.Specs.SpecApiKeyResponse;
import com.galnevel.eastside.Pojo.Response.Specs.TrackSpecsResponse;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.eastside.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.eastside.Pojo.Response.StoreList.StoreListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit reads each method's annotations on their own, so the order of methods has no effect.
 * Adding an endpoint means adding one annotated method whose response type the converter can
 * build. Parameter names never reach the request. Two methods may target the same path with
 * different models, as the two Customer/GetReferralInfo methods do.
 */
public interface APIInterface {

    //Customer APIS

    @POST
    Call<LoginResponse> customerLogInORSignup(@Url String url, @Body LoginRequest loginRequest);

    @POST
    Call<AddressResponse> addressUpdateDeleteInsert(@Url String url, @Body AddressRequest loginRequest);

    /**
     * With a base URL ending in '/', this goes to that base plus Customer/CustomerProfileUpdate. A
     * leading '/' on the path would resolve from the host root instead.
     */
    @POST("Customer/CustomerProfileUpdate")
    Call<CustomerProfileUpdateResponse> customerProfileUpdate(@Body CustomerProfileUpdateRequest customerProfileUpdateRequest);

    /**
     * The profile lookup reuses LoginRequest as its body, so the same request model serves both
     * login and data queries.
     */
    @POST("Customer/ProfileGetDetail")
    Call<ProfileGetDetailResponse> getProfileDetail(@Body LoginRequest loginRequest);

    @POST("Customer/CustomerAddressGetList")
    Call<AddressListResponse> getUserAdderessList(@Body LoginRequest loginRequest);

    /**
     * Unlike most calls here, this has a dedicated request type, ForgotPasswordRequest.
     */
    @POST("Login/ForgotPassword")
    Call<ForgotPasswordResponse> getUserForgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    /**
     * Logout sends the same LoginRequest type as login but parses the reply into LogoutResponse.
     */
    @POST("Login/LogOutCustomer")
    Call<LogoutResponse> getUserLogoutPassword(@Body LoginRequest loginRequest);
    /**
     * The stored payment methods come back as a PaymentItemListResponse.
     */
    @POST("Customer/CustomerPaymentMethodGetList")
    Call<PaymentItemListResponse> getPaymentMehtodsList(@Body LoginRequest loginRequest);
    /**
     * This customer payment insert uses its own request and response models, separate from those
     * of the BCGateway card endpoints further down.
     */
    @POST("Customer/CustomerPaymentInsert")
    Call<PaymentInsertResponse> makePaymentInsert(@Body PaymentInsertRequest paymentInsertRequest);

    //Multipart picture upload request
    @Multipart
    @POST("Customer/UploadImage")
    Call<UploadPicResponse> uploadPicToServer(@Part MultipartBody.Part profile_pic);

    /**
     * This sits under the Store path yet takes a RemoveUserRequest and parses a
     * RemoveUserResponse.
     */
    @POST("Store/RemoveUser")
    Call<RemoveUserResponse> removeUser(@Body RemoveUserRequest removeUserRequest);

    /**
     * This is the only GET in the interface and has no parameters. Anything the server needs must
     * come from the base URL or from headers the client adds. The lowercase "login" segment is
     * sent exactly as written.
     */
    @GET("login/GetMerchantToken")
    Call<SpecApiKeyResponse> getSpecsKey();

    /**
     * Product search and the recipe predictive search share ProductSearchRequest and
     * ProductSearchResponse, so a change to either model affects both endpoints.
     */
    @POST("values/SerchTextValue")
    Call<ProductSearchResponse> makeProductSearch(@Body ProductSearchRequest productSearchRequest);

    /**
     * The reply is parsed into LoginRequest, the same type as the body. Only fields that
     * LoginRequest declares can be read from what the server returns.
     */
    @POST("cart/CartStoreCreditAccess")
    Call<LoginRequest> getStoreCreditUtilize(@Body LoginRequest loginRequest);

    /**
     * The challenge list takes LoginRequest, as do the leaderboard, dashboard, reward product and
     * user reward calls.
     */
    @POST("Reward/RewardChallengeGetList")
    Call<RewardsChallengesResponse> getRewardsChallenges(@Body LoginRequest loginRequest);
    /**
     * The response model PromtionAdrackResponse comes from the AdsPromotions package rather than
     * Pojo.Response like most replies.
     */
    @POST("Store/StoreMarketPromotionViewStates")
    Call<PromtionAdrackResponse> setPromotionAdCount(@Body PromotionAdTrackRequest promotionAdTrackRequest);

    /**
     * The leaderboard differs from the challenge call above only in path and response type.
     */
    @POST("Reward/RewardLeaderBoardGetList")
    Call<RewardsLeaderBoardResponse> getRewardsLeaderBoard(@Body LoginRequest loginRequest);

    /**
     * Order history takes a dedicated OrdersRequest rather than LoginRequest.
     */
    @POST("Order/OrderGetList")
    Call<OrdersResponse> getOrderList(@Body OrdersRequest ordersRequest);

    /**
     * Event details use their own request and response pair.
     */
    @POST("Event/EventGetDetail")
    Call<EventResponse> getEventDetails(@Body EventRequest eventRequest);

    /**
     * This and the ad status change below both parse into NotificationChangeStatusResponse, so the
     * two replies share one model.
     */
    @POST("Notification/NotificationChangeStatus")
    Call<NotificationChangeStatusResponse> getNotificationsStatus(@Body LoginRequest loginRequest);

    /**
     * The ad flag is changed under the Notification path. Its current value is read through
     * GetAdStatus below.
     */
    @POST("Notification/ShowAdChangeStatus")
    Call<NotificationChangeStatusResponse> changeAddStatus(@Body LoginRequest loginRequest);

    /**
     * The reply is an AdsStatusResponse from the Pojo.Ads package.
     */
    @POST("Notification/GetAdStatus")
    Call<AdsStatusResponse> getAdsStatus(@Body LoginRequest loginRequest);
    /**
     * The product list, detail and review calls all send LoginRequest and differ only in path and
     * response model.
     */
    @POST("Product/ProductGetList")
    Call<ProductGetListResponse> getProductList(@Body LoginRequest loginRequest);

    /**
     * The detail reply is parsed into ProductResponseModel.
     */
    @POST("Product/ProductGetDetail")
    Call<ProductResponseModel> getProductDetails(@Body LoginRequest loginRequest);

    /**
     * Reviews are read from the Review path, not the Product path.
     */
    @POST("Review/ReviewGetList")
    Call<ProductReviewsResposeModel> getProductReviews(@Body LoginRequest loginRequest);
    /**
     * Top picks take their own TopPicksRequest and return a TopPicksListResponse.
     */
    @POST("TopPicks/TopPicksList")
    Call<TopPicksListResponse> makeTopPicksList(@Body TopPicksRequest topPicksRequest);

    /**
     * Curbside-ready orders use CurbsideReadyRequest and a separate response from the main order
     * list.
     */
    @POST("Order/CurbsideOrderList")
    Call<CurbsideReadyOrdersResponse> getCurdsideReadyOrders(@Body CurbsideReadyRequest curbsideReadyRequest);

    /**
     * Cancellation posts to the Order path with an OrdersCancleRequest.
     */
    @POST("Order/OrderCancel")
    Call<OrderCancleResponse> makeOrderCancle(@Body OrdersCancleRequest ordersCancleRequest);
    /**
     * Reorder posts to the Cart path, not Order, but parses an OrderReorderResponse.
     */
    @POST("Cart/ReOrderCart")
    Call<OrderReorderResponse> makeOrderReorder(@Body OrdersReorderRequest ordersReorderRequest);
    /**
     * The reply is parsed into ImhereRequest, the same type that is sent.
     */
    @POST("Order/CustomerIamHereRequest")
    Call<ImhereRequest> requestImhere(@Body ImhereRequest imhereRequest);

    /**
     * Store list, detail and home all send LoginRequest.
     */
    @POST("Store/StoreGetList")
    Call<StoreListResponse> getStoresList(@Body LoginRequest loginRequest);
    /**
     * The store detail reply is a StoreInfoResponse.
     */
    @POST("Store/StoreGetDetail")
    Call<StoreInfoResponse> getStoreInfo(@Body LoginRequest loginRequest);
    /**
     * The store home reply is a StoreGetHomeResponse.
     */
    @POST("Store/StoreGetHome")
    Call<StoreGetHomeResponse> getStoreHome(@Body LoginRequest loginRequest);
    /**
     * Drink types come back as a PartyPlannerTypesList. The calculator below takes a separate
     * PartyPannerReq.
     */
    @POST("Store/DrinksGetList")
    Call<PartyPlannerTypesList> getStoreDrinks(@Body PartyPlannerTypesRequest partyPlannerTypesRequest);
    /**
     * The DrinkCalculator result is parsed into PartyPlannerResponse.
     */
    @POST("Store/DrinkCalculator")
    Call<PartyPlannerResponse> makePartyPlannerRequest(@Body PartyPannerReq partyPannerReq);

    /**
     * This and the next three cart calls all parse into CartResponse, so each cart change replies
     * in the same shape as a detail fetch.
     */
    @POST("Cart/CartGetDetail")
    Call<CartResponse> getCartDetails(@Body CartDetailRequest cartDetailRequest);

    /**
     * Adding and removing items send the same CartDetailRequest type and differ only in path.
     */
    @POST("Cart/CartAddItem")
    Call<CartResponse> addItemCart(@Body CartDetailRequest cartDetailRequest);

    /**
     * Removal returns the full CartResponse, like the add call.
     */
    @POST("Cart/CartRemoveItem")
    Call<CartResponse> removeItemCart(@Body CartDetailRequest cartDetailRequest);

    /**
     * The body here is a CartResponse, the type the other cart calls return, not a request class.
     * It is serialized from whatever fields that model holds.
     */
    @POST("Cart/CartUpdate")
    Call<CartResponse> updateCart(@Body CartResponse cartResponse);

    /**
     * The favourite toggle sends LoginRequest and reads a FavoriteProductUpdateResponse.
     */
    @POST("Product/FavoriteProductUpdate")
    Call<FavoriteProductUpdateResponse> favoriteProductUpdate(@Body LoginRequest loginRequest);

    /**
     * Cart and favourite status for a product use their own request model.
     */
    @POST("Product/ProductGetCartStatus")
    Call<ProductCartFavourStatusResponse> getProductCartFavourStatus(@Body ProductCartFavourStatusRequest productCartFavourStatusRequest);

    /**
     * Insert and the update below both send LoginRequest and return ProductRatingResponse. Only
     * the path chosen decides between creating and changing a review.
     */
    @POST("Review/ReviewRatingInsert")
    Call<ProductRatingResponse> productInsertReview(@Body LoginRequest loginRequest);

    /**
     * The update path is Review/ReviewRatingUpdate. The body and reply types match the insert
     * call.
     */
    @POST("Review/ReviewRatingUpdate")
    Call<ProductRatingResponse> productUpdateReview(@Body LoginRequest loginRequest);

    /**
     * An abuse report takes a ProductReviewAbuseRequest.
     */
    @POST("Product/ProductAbuseReport")
    Call<ProductReportAbuseResponse> reportAbuse(@Body ProductReviewAbuseRequest productReviewAbuseRequest);

    /**
     * Account setup and the card list below take the same PaymentGatewatGetCardListRequest type.
     */
    @POST("BCGateway/BCGateway_GenerateAccountSetup")
    Call<PaymentSetupCardResponse> paymentCartAddSetUp(@Body PaymentGatewatGetCardListRequest paymentGatewatGetCardListRequest);

    /**
     * The parameter name gcpRequest has no effect on the request and does not link this call to
     * the GCP token call.
     */
    @POST("BCGateway/BCGateway_GetCardsList")
    Call<PaymentCartGetListResponse> paymentGatewayCardsList(@Body PaymentGatewatGetCardListRequest gcpRequest);

    /**
     * The path segment is spelled BCGateWay here and BCGateway above. Each is sent exactly as
     * written.
     */
    @POST("BCGateway/BCGateWay_PaymentAccountDelete")
    Call<PaymentCardDeleteResponse> paymentCardDelete(@Body PaymentCardDeleteRequest paymentCardDeleteRequest);

    /**
     * Checkout through the gateway parses into OrderInsertWIthPaymentResponse.
     */
    @POST("BCGateway/BCGateWay_CheckOutCart")
    Call<OrderInsertWIthPaymentResponse> checkoutWithPayment(@Body PaymentCheckOutRequest paymentCheckOutRequest);

    /**
     * This shares its path with getReferralInfo below. This variant sends InviteRequest and reads
     * InviteResponse, so the two differ only in the models used against one endpoint.
     */
    @POST("Customer/GetReferralInfo")
    Call<InviteResponse> getInviteDetails(@Body InviteRequest inviteRequest);
    /**
     * Loyalty card get and update both use LoyalityRequest and LoyalityResponse.
     */
    @POST("Customer/LoyalityCardGetDetail")
    Call<LoyalityResponse> getLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);
    /**
     * Address suggestions use AddressSugessionRequest and return a SuggestesAddressResponse.
     */
    @POST("Customer/GetSuggestedAddress")
    Call<SuggestesAddressResponse> suggestedAddressList(@Body AddressSugessionRequest addressSugessionRequest);

    /**
     * The recipe list and the detail call below send the same ReceipeRequest type.
     */
    @POST("Recipe/RecipeGetList")
    Call<ReceipeResponse> makeGetReceipeList(@Body ReceipeRequest receipeRequest);

    /**
     * The detail reply is a ReceipeDetailResponse, not the list model.
     */
    @POST("Recipe/RecipeGetDetail")
    Call<ReceipeDetailResponse> makeGetReceipeDetails(@Body ReceipeRequest receipeRequest);

    /**
     * Like updates send a ReceipeLikeRequest.
     */
    @POST("Recipe/RecipeLikeUpdate")
    Call<RecipesLikeResponse> makeReceipeLikeRequest(@Body ReceipeLikeRequest receipeLikeRequest);

    //recipe predictive search
    @POST("Recipe/SearchRecipe")
    Call<ProductSearchResponse> makeRecipePredictiveSearch(@Body ProductSearchRequest productSearchRequest);

    /**
     * The rewards feed takes a dedicated RewardsFeedsRequest.
     */
    @POST("Reward/RewardFeedGetList")
    Call<RewardsFeedsResponse> getRewardsFeeds(@Body RewardsFeedsRequest rewardsFeedsRequest);

    /**
     * Filter options come back as ReciepeFiltersResponse from the ReceipeFilter package.
     */
    @POST("Recipe/RecipeFilters")
    Call<ReciepeFiltersResponse> receipeFileters(@Body ReceipeFiltersReques receipeFiltersReques);

    //notifications
    @POST("Notification/PushNotificationPromotionStates")
    Call<NotificationTrackRequest> trackPushNOtification(@Body NotificationTrackRequest notificationTrackRequest);

    /**
     * The notification list sends LoginRequest.
     */
    @POST("Notification/NotificationGetList")
    Call<NotificationsListResponse> getNotificationsList(@Body LoginRequest loginRequest);

    //Specs request response
    @POST("Customer/CustomerRequestResponseSave")
    Call<TrackSpecsResponse> trackSpecsRequestResponse(@Body TrackSpecsRequest trackSpecsRequest);

    /**
     * The parameter is named abcTypeDealsRequest, but the body type is AbcDealsRequest.
     */
    @POST("Store/GetDealsList")
    Call<ABcTypeDealsResponse> getAbcDeals(@Body AbcDealsRequest abcTypeDealsRequest);

    //ADS
    @POST("Store/GetMarketAds")
    Call<AdsResponse> getAds(@Body AddsRequest addsRequest);

    /**
     * Coupons are fetched with LoginRequest.
     */
    @POST("Coupon/CouponGetList")
    Call<CouponResponse> getCoupons(@Body LoginRequest loginRequest);

    /**
     * This uses the same request and response models as the loyalty card detail call above.
     */
    @POST("Customer/LoyalityCardUpdate")
    Call<LoyalityResponse> updateLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);
    /**
     * This posts to Reward/UserInviteInsert despite the get prefix in the method name.
     */
    @POST("Reward/UserInviteInsert")
    Call<UserInviteResponse> getUserInviteDetail(@Body UserInviteRequest userInviteRequest);
    /**
     * The order status reply is parsed into DeliverySolutionResponse from the Orders.DSP package.
     */
    @POST("Order/OrderGetStatus")
    Call<DeliverySolutionResponse> getDeliverySolutionDetails(@Body DeliverySolutionRequest deliverySolutionRequest);
    //invite
    @POST("Customer/GetReferralInfo")
    Call<GetReferralResponse> getReferralInfo(@Body LoginRequest loginRequest);

    /**
     * The rewards dashboard sends LoginRequest.
     */
    @POST("Reward/RewardChallengeDashBoard")
    Call<RewardsDashboardResponse> getRewardDashboard(@Body LoginRequest loginRequest);

    /**
     * Entering a referral code posts to Customer/ReferralUpdate.
     */
    @POST("Customer/ReferralUpdate")
    Call<EnterReferralCodeResponse> insertReferralCode(@Body EnterReferralCodeRequest enterReferralCodeRequest);

    /**
     * Reward products are listed with LoginRequest.
     */
    @POST("Reward/RewardProductGetList")
    Call<UserRewardsProductsResponse> getUserRewardProductsList(@Body LoginRequest loginRequest);

    /**
     * User reward details are read with LoginRequest.
     */
    @POST("Reward/RewardUserGetDetail")
    Call<UserRewardsResponse> getUserRewards(@Body LoginRequest loginRequest);

    /**
     * A redemption insert uses its own request and response pair.
     */
    @POST("Reward/RewardRedemptionInsert")
    Call<InsertRewardRedemptionResponse> insertRewardsRedemption(@Body InsertRewardRedemeptionRequest insertRewardRedemeptionRequest);

    /**
     * The reply is parsed into AppReviewRequest, the same type that is sent.
     */
    @POST("Cart/UpdateAppReview")
    Call<AppReviewRequest> makeAppReview(@Body AppReviewRequest appReviewRequest);

    /**
     * Unlike the merchant token GET, the GCP token is fetched by POST with a LoginRequest body.
     */
    @POST("Login/GetGCPToken")
    Call<GCPResponse> getGcpKeys(@Body LoginRequest loginRequest);

    /**
     * Create and search both parse into AbcLoyalityFindResponse, so a create reply is read with
     * the same fields as a search result.
     */
    @POST("Customer/CreateNewABCCustomer")
    Call<AbcLoyalityFindResponse> createAbcLoyality(@Body AbcLoyalityCreateRequest abcLoyalityCreateRequest);

    /**
     * Search sends an AbcLoyalityFindRequest.
     */
    @POST("Customer/SearchABCCustomer")
    Call<AbcLoyalityFindResponse> searchAbcLoyality(@Body AbcLoyalityFindRequest abcLoyalityFindRequest);

    /**
     * Card history returns AbcLoyalityDetailsResponse.
     */
    @POST("Customer/LoyalityCardGetHistory")
    Call<AbcLoyalityDetailsResponse> abcLoyalityDetails(@Body AbcLoyalityDetailRequest abcLoyalityDetailRequest);

    //rating store
    @POST("Reward/UserFeedBackInsert")
    Call<InsertRateStoreResponse> rateStore(@Body RateStoreRequest rateStoreRequest);

}
