/*
 * Declares the Retrofit service contract for the app's backend, where each method maps one HTTP
 * endpoint to a typed Call. Retrofit builds the implementation at runtime: the body object is
 * serialized by the configured converter, and the reply body is parsed into the declared result
 * type. Nothing goes over the network until a caller runs execute or enqueue on the returned Call,
 * and a Call instance can run only once, so a retry needs clone. Every endpoint is a POST except
 * the merchant-token GET. Two methods take their path from the caller; the rest use fixed paths
 * relative to the base URL.
 */
package com.galnevel.diamonds.APIManager.RetrofitConfig;

import com.galnevel.diamonds.AdsPromotions.PromtionAdrackResponse;
import com.galnevel.diamonds.Pojo.Ads.AdsStatusResponse;
import com.galnevel.diamonds.Pojo.Request.AbcDeals.AbcDealsRequest;
import com.galnevel.diamonds.Pojo.Request.Ads.AddsRequest;
import com.galnevel.diamonds.Pojo.Request.Ads.PromotionAdTrackRequest;
import com.galnevel.diamonds.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.diamonds.Pojo.Request.Cart.AddressSugessionRequest;
import com.galnevel.diamonds.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.diamonds.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.diamonds.Pojo.Request.Event.EventRequest;
import com.galnevel.diamonds.Pojo.Request.ForgotPassword.ForgotPasswordRequest;
import com.galnevel.diamonds.Pojo.Request.Imhere.CurbsideReadyRequest;
import com.galnevel.diamonds.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.diamonds.Pojo.Request.Invite.InviteRequest;
import com.galnevel.diamonds.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.diamonds.Pojo.Request.Login.LoginRequest;
import com.galnevel.diamonds.Pojo.Request.Loyality.AbcLoyalityCreateRequest;
import com.galnevel.diamonds.Pojo.Request.Loyality.AbcLoyalityDetailRequest;
import com.galnevel.diamonds.Pojo.Request.Loyality.AbcLoyalityFindRequest;
import com.galnevel.diamonds.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.diamonds.Pojo.Request.Notification.NotificationTrackRequest;
import com.galnevel.diamonds.Pojo.Request.Orders.DeliverySolutionRequest;
import com.galnevel.diamonds.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.diamonds.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.diamonds.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.diamonds.Pojo.Request.PartyPlanner.PartyPannerReq;
import com.galnevel.diamonds.Pojo.Request.PartyPlanner.PartyPlannerTypesRequest;
import com.galnevel.diamonds.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.diamonds.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.diamonds.Pojo.Request.Payment.PaymentGatewatGetCardListRequest;
import com.galnevel.diamonds.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.diamonds.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.diamonds.Pojo.Request.Product.ProductReviewAbuseRequest;
import com.galnevel.diamonds.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.diamonds.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.diamonds.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.diamonds.Pojo.Request.Receipe.ReceipeFiltersReques;
import com.galnevel.diamonds.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.diamonds.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.diamonds.Pojo.Request.RemoveUser.RemoveUserRequest;
import com.galnevel.diamonds.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.diamonds.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.diamonds.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.diamonds.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.diamonds.Pojo.Request.Specs.TrackSpecsRequest;
import com.galnevel.diamonds.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.diamonds.Pojo.Response.Ads.AdsResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.CartResponse;
import com.galnevel.diamonds.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.diamonds.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.diamonds.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.diamonds.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.diamonds.Pojo.Response.Event.EventResponse;
import com.galnevel.diamonds.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.diamonds.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.diamonds.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.diamonds.Pojo.Response.Invite.InviteResponse;
import com.galnevel.diamonds.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.diamonds.Pojo.Response.Login.LoginResponse;
import com.galnevel.diamonds.Pojo.Response.Login.LogoutResponse;
import com.galnevel.diamonds.Pojo.Response.Loyality.AbcLoyalityDetailsResponse;
import com.galnevel.diamonds.Pojo.Response.Loyality.AbcLoyalityFindResponse;
import com.galnevel.diamonds.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.diamonds.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.diamonds.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.diamonds.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.diamonds.Pojo.Response.Orders.DSP.DeliverySolutionResponse;
import com.galnevel.diamonds.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.diamonds.Pojo.Response.Orders.OrderReorderResponse;
import com.galnevel.diamonds.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.diamonds.Pojo.Response.PartyPlanner.PartyPlannerResponse;
import com.galnevel.diamonds.Pojo.Response.PartyPlanner.PartyPlannerTypesList;
import com.galnevel.diamonds.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.diamonds.Pojo.Response.Payments.PaymentCardDeleteResponse;
import com.galnevel.diamonds.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.diamonds.Pojo.Response.Payments.PaymentInsertResponse;
import com.galnevel.diamonds.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.diamonds.Pojo.Response.Payments.PaymentSetupCardResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductCartFavourStatusResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.diamonds.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.diamonds.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.diamonds.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.diamonds.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.diamonds.Pojo.Response.Profile.AddressResponse;
import com.galnevel.diamonds.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.diamonds.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.diamonds.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.diamonds.Pojo.Response.Receipe.ReceipeFilter.ReciepeFiltersResponse;
import com.galnevel.diamonds.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.diamonds.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.diamonds.Pojo.Response.RemoveUserResponse.RemoveUserResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.diamonds.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.diamonds.Pojo.Response.Specs.SpecApiKeyResponse;
import com.galnevel.diamonds.Pojo.Response.Specs.TrackSpecsResponse;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.diamonds.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.diamonds.Pojo.Response.StoreList.StoreListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Callers obtain an instance from Retrofit's create, never by implementing it. A method declared
 * here without an HTTP annotation, or with a mismatched parameter annotation, makes Retrofit throw
 * when that method's request is built. LoginRequest is reused as the body for many endpoints that
 * have nothing to do with login, so adding a field to it changes the JSON sent to all of them.
 */
public interface APIInterface {
    //get merchant
    @GET("login/GetMerchantToken")
    Call<SpecApiKeyResponse> getSpecsKey();

    /**
     * Reads the ad status with a plain LoginRequest body. The matching write is changeAddStatus
     * below, which also sits under the Notification path and takes the same body type.
     */
    @POST("Notification/GetAdStatus")
    Call<AdsStatusResponse> getAdsStatus(@Body LoginRequest request);

    /**
     * Looks up an existing loyalty customer. It shares the AbcLoyalityFindResponse result type
     * with createAbcLoyality, so one handler can process the reply from either a search or a
     * create.
     */
    @POST("Customer/SearchABCCustomer")
    Call<AbcLoyalityFindResponse> searchAbcLoyality(@Body AbcLoyalityFindRequest abcLoyalityFindRequest);

    /**
     * Fetches the loyalty card's history, a different endpoint from LoyalityCardGetDetail further
     * down, which returns the card itself as a LoyalityResponse.
     */
    @POST("Customer/LoyalityCardGetHistory")
    Call<AbcLoyalityDetailsResponse> abcLoyalityDetails(@Body AbcLoyalityDetailRequest abcLoyalityDetailRequest);

    /**
     * Creates a loyalty customer, but the reply is parsed as AbcLoyalityFindResponse, the same
     * type the search returns. The parameter name says find while its type is the create request.
     */
    @POST("Customer/CreateNewABCCustomer")
    Call<AbcLoyalityFindResponse> createAbcLoyality(@Body AbcLoyalityCreateRequest abcLoyalityFindRequest);


    /**
     * Returns a PartyPlannerTypesList from the Store drinks endpoint. The separate DrinkCalculator
     * call, makePartyPlannerRequest, computes amounts from a PartyPannerReq and is not fed by this
     * method's types.
     */
    @POST("Store/DrinksGetList")
    Call<PartyPlannerTypesList> getStoreDrinks(@Body PartyPlannerTypesRequest request);

    /**
     * Deals come back as ABcTypeDealsResponse; the request type AbcDealsRequest carries whatever
     * filter the server expects for the list.
     */
    @POST("Store/GetDealsList")
    Call<ABcTypeDealsResponse> getAbcDeals(@Body AbcDealsRequest request);

    /**
     * Writes the ad status change. It reuses NotificationChangeStatusResponse, the same result
     * type as getNotificationsStatus, so both replies can be read the same way even though the
     * endpoints differ.
     */
    @POST("Notification/ShowAdChangeStatus")
    Call<NotificationChangeStatusResponse> changeAddStatus(@Body LoginRequest request);

    /**
     * Fetches market ads for display. Views of a shown promotion are reported separately through
     * setPromotionAdCount, so fetching ads here does not count as a view.
     */
    @POST("Store/GetMarketAds")
    Call<AdsResponse> getAds(@Body AddsRequest request);

    /**
     * The path is the generic order-status endpoint, yet the reply is parsed as
     * DeliverySolutionResponse. Any change to that response class must match what OrderGetStatus
     * returns.
     */
    @POST("Order/OrderGetStatus")
    Call<DeliverySolutionResponse> getDeliverySolutionDetails(@Body DeliverySolutionRequest request);

    //track specs request response
    @POST("Customer/CustomerRequestResponseSave")
    Call<TrackSpecsResponse> trackSpecsRequestResponse(@Body TrackSpecsRequest request);

    @POST()
    Call<LoginResponse> customerLogInORSignup(@Url String url, @Body LoginRequest trackSpecsRequest);

    //Store List
    @POST("Store/StoreGetList")
    Call<StoreListResponse> getStoresList(@Body LoginRequest loginRequest);

    //Order Cancel
    @POST("Order/OrderCancel")
    Call<OrderCancleResponse> makeOrderCancle(@Body OrdersCancleRequest ordersCancleRequest);

    //Store credit access
    @POST("cart/CartStoreCreditAccess")
    Call<LoginRequest> getStoreCreditUtilize(@Body LoginRequest loginRequest);

    //party planner amount api call
    @POST("Store/DrinkCalculator")
    Call<PartyPlannerResponse> makePartyPlannerRequest(@Body PartyPannerReq partyPannerReq);

    //recipe predictive search
    @POST("Recipe/SearchRecipe")
    Call<ProductSearchResponse> makeRecipePredictiveSearch(@Body ProductSearchRequest productSearchRequest);

    /**
     * Posts to the same Customer/GetReferralInfo path as getReferralInfo, but sends an
     * InviteRequest and reads an InviteResponse. The server sees the same endpoint either way;
     * only the body sent and the type the reply is mapped into differ.
     */
    @POST("Customer/GetReferralInfo")
    Call<InviteResponse> getInviteDetails(@Body InviteRequest inviteRequest);

    /**
     * Despite the get prefix, this posts to an insert endpoint under Reward. It records an invite
     * and returns UserInviteResponse, so calling it twice may record two invites.
     */
    @POST("Reward/UserInviteInsert")
    Call<UserInviteResponse> getUserInviteDetail(@Body UserInviteRequest userInviteRequest);

    //ABC Loyality Card Details
    @POST("Customer/LoyalityCardGetDetail")
    Call<LoyalityResponse> getLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);

    //ABC Loyality Card Update
    @POST("Customer/LoyalityCardUpdate")
    Call<LoyalityResponse> updateLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);

    //Store Info
    @POST("Store/StoreGetDetail")
    Call<StoreInfoResponse> getStoreInfo(@Body LoginRequest loginRequest);

    /**
     * Like the login method, the path is supplied at call time. One signature covers address
     * insert, update and delete: the caller chooses the endpoint string, and all three share
     * AddressRequest as body and AddressResponse as result.
     */
    @POST()
    Call<AddressResponse> addressUpdateDeleteInsert(@Url String url, @Body AddressRequest addressRequest);

    //Store Get Home
    @POST("Store/StoreGetHome")
    Call<StoreGetHomeResponse> getStoreHome(@Body LoginRequest loginRequest);

    /**
     * Reads the user's reward details with a LoginRequest body. The product list, challenges,
     * dashboard and leaderboard each have their own Reward endpoint below.
     */
    @POST("Reward/RewardUserGetDetail")
    Call<UserRewardsResponse> getUserRewards(@Body LoginRequest loginRequest);

    /**
     * Inserting and updating a review both send a LoginRequest and both parse a
     * ProductRatingResponse. The caller decides between the two paths; the types alone do not show
     * whether a review already exists.
     */
    @POST("Review/ReviewRatingInsert")
    Call<ProductRatingResponse> productInsertReview(@Body LoginRequest loginRequest);

    /**
     * Update counterpart of productInsertReview. It uses the same body and result types, so only
     * the path tells the server this is an edit rather than a new review.
     */
    @POST("Review/ReviewRatingUpdate")
    Call<ProductRatingResponse> productUpdateReview(@Body LoginRequest loginRequest);

    /**
     * Sends a RemoveUserRequest to a Store endpoint and returns RemoveUserResponse. The reply body
     * is how a caller learns whether the account removal succeeded.
     */
    @POST("Store/RemoveUser")
    Call<RemoveUserResponse> removeUser(@Body RemoveUserRequest removeUserRequest);

    /**
     * Toggles or sets a recipe like through RecipeLikeUpdate. The new state must be carried in
     * ReceipeLikeRequest, because the endpoint takes no other input.
     */
    @POST("Recipe/RecipeLikeUpdate")
    Call<RecipesLikeResponse> makeReceipeLikeRequest(@Body ReceipeLikeRequest likeRequest);

    /**
     * Coupons for the user or store described by the LoginRequest body, parsed into
     * CouponResponse.
     */
    @POST("Coupon/CouponGetList")
    Call<CouponResponse> getCoupons(@Body LoginRequest loginRequest);

    /**
     * Lists saved payment methods from a Customer endpoint. This is distinct from
     * paymentGatewayCardsList, which asks the BCGateway endpoints for cards and returns
     * PaymentCartGetListResponse instead.
     */
    @POST("Customer/CustomerPaymentMethodGetList")
    Call<PaymentItemListResponse> getPaymentMehtodsList(@Body LoginRequest loginRequest);

    /**
     * Top picks use their own TopPicksRequest rather than the shared LoginRequest. The reply is
     * TopPicksListResponse, separate from the general product list type.
     */
    @POST("TopPicks/TopPicksList")
    Call<TopPicksListResponse> makeTopPicksList(@Body TopPicksRequest request);

    //Product List
    @POST("Product/ProductGetList")
    Call<ProductGetListResponse> getProductList(@Body LoginRequest loginRequest);

    //Cart Detail
    @POST("Cart/CartGetDetail")
    Call<CartResponse> getCartDetails(@Body CartDetailRequest loginRequest);
    //update cart
    @POST("Cart/CartUpdate")
    Call<CartResponse> updateCart(@Body CartResponse loginRequest);


    /**
     * Removing an item returns the whole cart as CartResponse, the same type as getCartDetails and
     * addItemCart. The reply can therefore replace the cart shown on screen without a further
     * fetch. updateCart above sends a CartResponse itself as the body.
     */
    @POST("Cart/CartRemoveItem")
    Call<CartResponse> removeItemCart(@Body CartDetailRequest loginRequest);

    /**
     * Adds an item using the same CartDetailRequest body as removal. Which item and quantity are
     * affected depends only on that request's contents, and the updated cart comes back as
     * CartResponse.
     */
    @POST("Cart/CartAddItem")
    Call<CartResponse> addItemCart(@Body CartDetailRequest loginRequest);

    //Order List
    @POST("Order/OrderGetList")
    Call<OrdersResponse> getOrderList(@Body OrdersRequest ordersRequest);

    //Curbside Ready Orders
    @POST("Order/CurbsideOrderList")
    Call<CurbsideReadyOrdersResponse> getCurdsideReadyOrders(@Body CurbsideReadyRequest request);

    //I'm Here Request
    @POST("Order/CustomerIamHereRequest")
    Call<ImhereRequest> requestImhere(@Body ImhereRequest imhereRequest);

    //user Address List
    @POST("Customer/CustomerAddressGetList")
    Call<AddressListResponse> getUserAdderessList(@Body LoginRequest loginRequest);

    //Product Detail
    @POST("Product/ProductGetDetail")
    Call<ProductResponseModel> getProductDetails(@Body LoginRequest loginRequest);

    //Product Search
    @POST("values/SerchTextValue")
    Call<ProductSearchResponse> makeProductSearch(@Body ProductSearchRequest productSearchRequest);

    //Receipe List
    @POST("Recipe/RecipeGetList")
    Call<ReceipeResponse> makeGetReceipeList(@Body ReceipeRequest loginRequest);

    //Reward Products List
    @POST("Reward/RewardProductGetList")
    Call<UserRewardsProductsResponse> getUserRewardProductsList(@Body LoginRequest loginRequest);

    //Receipe Detail
    @POST("Recipe/RecipeGetDetail")
    Call<ReceipeDetailResponse> makeGetReceipeDetails(@Body ReceipeRequest loginRequest);

    //Report Abuse
    @POST("Product/ProductAbuseReport")
    Call<ProductReportAbuseResponse> reportAbuse(@Body ProductReviewAbuseRequest productReviewAbuseRequest);

    //Product Favourite Status Get
    @POST("Product/ProductGetCartStatus")
    Call<ProductCartFavourStatusResponse> getProductCartFavourStatus(@Body ProductCartFavourStatusRequest loginRequest);

    //Referral Code Update
    @POST("Customer/ReferralUpdate")
    Call<EnterReferralCodeResponse> insertReferralCode(@Body EnterReferralCodeRequest loginRequest);

    //Suggested Address List
    @POST("Customer/GetSuggestedAddress")
    Call<SuggestesAddressResponse> suggestedAddressList(@Body AddressSugessionRequest loginRequest);

    //Products Favourites
    @POST("Product/FavoriteProductUpdate")
    Call<FavoriteProductUpdateResponse> favoriteProductUpdate(@Body LoginRequest loginRequest);

    //Profile Update
    @POST("Customer/CustomerProfileUpdate")
    Call<CustomerProfileUpdateResponse> customerProfileUpdate(@Body CustomerProfileUpdateRequest profileUpdateRequest);

    //Referral Info
    @POST("Customer/GetReferralInfo")
    Call<GetReferralResponse> getReferralInfo(@Body LoginRequest profileUpdateRequest);

    //Receipe Filters Get List
    @POST("Recipe/RecipeFilters")
    Call<ReciepeFiltersResponse> receipeFileters(@Body ReceipeFiltersReques loginRequest);

    //Profile Get Detail
    @POST("Customer/ProfileGetDetail")
    Call<ProfileGetDetailResponse> getProfileDetail(@Body LoginRequest loginRequest);

    //Rate Store
    @POST("Reward/UserFeedBackInsert")
    Call<InsertRateStoreResponse> rateStore(@Body RateStoreRequest loginRequest);

    //Cart Checkout PAyment
    @POST("BCGateway/BCGateWay_CheckOutCart")
    Call<OrderInsertWIthPaymentResponse> checkoutWithPayment(@Body PaymentCheckOutRequest loginRequest);

    //App Review
    @POST("Cart/UpdateAppReview")
    Call<AppReviewRequest> makeAppReview(@Body AppReviewRequest likeRequest);

    //Reward Redemption
    @POST("Reward/RewardRedemptionInsert")
    Call<InsertRewardRedemptionResponse> insertRewardsRedemption(@Body InsertRewardRedemeptionRequest insertRewardRedemeptionRequest);

    //Order Reorder
    @POST("Cart/ReOrderCart")
    Call<OrderReorderResponse> makeOrderReorder(@Body OrdersReorderRequest ordersRequest);

    //Payment Cards List
    @POST("BCGateway/BCGateway_GetCardsList")
    Call<PaymentCartGetListResponse> paymentGatewayCardsList(@Body PaymentGatewatGetCardListRequest loginRequest);

    //Payment Card Delete
    @POST("BCGateway/BCGateWay_PaymentAccountDelete")
    Call<PaymentCardDeleteResponse> paymentCardDelete(@Body PaymentCardDeleteRequest loginRequest);

    //Payment Card Setup
    @POST("BCGateway/BCGateway_GenerateAccountSetup")
    Call<PaymentSetupCardResponse> paymentCartAddSetUp(@Body PaymentGatewatGetCardListRequest loginRequest);

    //Payment Insert
    @POST("Customer/CustomerPaymentInsert")
    Call<PaymentInsertResponse> makePaymentInsert(@Body PaymentInsertRequest loginRequest);

    //Products Reviews
    @POST("Review/ReviewGetList")
    Call<ProductReviewsResposeModel> getProductReviews(@Body LoginRequest loginRequest);

    //Notification status change
    @POST("Notification/NotificationChangeStatus")
    Call<NotificationChangeStatusResponse> getNotificationsStatus(@Body LoginRequest loginRequest);

    //Logout
    @POST("Login/LogOutCustomer")
    Call<LogoutResponse> getUserLogoutPassword(@Body LoginRequest loginRequest);

    //Rewards Challenges List
    @POST("Reward/RewardChallengeGetList")
    Call<RewardsChallengesResponse> getRewardsChallenges(@Body LoginRequest loginRequest);

    //Event Detail
    @POST("Event/EventGetDetail")
    Call<EventResponse> getEventDetails(@Body EventRequest loginRequest);

    //Rewards Feeds List
    @POST("Reward/RewardFeedGetList")
    Call<RewardsFeedsResponse> getRewardsFeeds(@Body RewardsFeedsRequest productReviewsRequest);

    //Notifications List
    @POST("Notification/NotificationGetList")
    Call<NotificationsListResponse> getNotificationsList(@Body LoginRequest loginRequest);

    //Rewards Dashboard
    @POST("Reward/RewardChallengeDashBoard")
    Call<RewardsDashboardResponse> getRewardDashboard(@Body LoginRequest loginRequest);

    //Rewards Leader Board
    @POST("Reward/RewardLeaderBoardGetList")
    Call<RewardsLeaderBoardResponse> getRewardsLeaderBoard(@Body LoginRequest loginRequest);

    //Push Notification Tracking
    @POST("Notification/PushNotificationPromotionStates")
    Call<NotificationTrackRequest> trackPushNOtification(@Body NotificationTrackRequest loginRequest);

    //Promotion Ad View Tracking
    @POST("Store/StoreMarketPromotionViewStates")
    Call<PromtionAdrackResponse> setPromotionAdCount(@Body PromotionAdTrackRequest loginRequest);

    /**
     * Requests a token from the Login area and parses it into GCPResponse, with a LoginRequest
     * identifying the caller.
     */
    @POST("Login/GetGCPToken")
    Call<GCPResponse> getGcpKeys(@Body LoginRequest loginRequest);

    /**
     * Starts the password reset flow with a ForgotPasswordRequest. The outcome is read from
     * ForgotPasswordResponse, not from the HTTP status alone.
     */
    @POST("Login/ForgotPassword")
    Call<ForgotPasswordResponse> getUserForgotPassword(@Body ForgotPasswordRequest loginRequest);

    @Multipart
    @POST("Customer/UploadImage")
    Call<UploadPicResponse> uploadPicToServer(@Part MultipartBody.Part file);
}
