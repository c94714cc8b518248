/*
 * Maps each server operation the app uses onto a Retrofit-declared HTTP call, so a Retrofit
 * instance can generate an implementation whose methods build requests against its base URL. Every
 * method but one is a POST whose body is a request object serialized by whatever converter that
 * instance is built with, and whose reply is parsed into the declared return type. Calling a
 * method sends nothing by itself: it returns a Call that the caller executes or enqueues once,
 * cloning it to send again. Many operations share the general LoginRequest body, so the fields a
 * caller fills in on it decide what each endpoint receives. Exactly two methods take their target
 * from a @Url argument, one uploads a multipart part, and one is a bodiless GET.
 */
package com.galnevel.shoreview.APIManager.RetrofitConfig;

import com.galnevel.shoreview.AdsPromotions.PromtionAdrackResponse;
import com.galnevel.shoreview.Pojo.Ads.AdsStatusResponse;
import com.galnevel.shoreview.Pojo.Request.AbcDeals.AbcDealsRequest;
import com.galnevel.shoreview.Pojo.Request.Ads.AddsRequest;
import com.galnevel.shoreview.Pojo.Request.Ads.PromotionAdTrackRequest;
import com.galnevel.shoreview.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.shoreview.Pojo.Request.Cart.AddressSugessionRequest;
import com.galnevel.shoreview.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.shoreview.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.shoreview.Pojo.Request.Event.EventRequest;
import com.galnevel.shoreview.Pojo.Request.ForgotPassword.ForgotPasswordRequest;
import com.galnevel.shoreview.Pojo.Request.Imhere.CurbsideReadyRequest;
import com.galnevel.shoreview.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.shoreview.Pojo.Request.Invite.InviteRequest;
import com.galnevel.shoreview.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.shoreview.Pojo.Request.Login.LoginRequest;
import com.galnevel.shoreview.Pojo.Request.Loyality.AbcLoyalityCreateRequest;
import com.galnevel.shoreview.Pojo.Request.Loyality.AbcLoyalityDetailRequest;
import com.galnevel.shoreview.Pojo.Request.Loyality.AbcLoyalityFindRequest;
import com.galnevel.shoreview.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.shoreview.Pojo.Request.Notification.NotificationTrackRequest;
import com.galnevel.shoreview.Pojo.Request.Orders.DeliverySolutionRequest;
import com.galnevel.shoreview.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.shoreview.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.shoreview.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.shoreview.Pojo.Request.PartyPlanner.PartyPannerReq;
import com.galnevel.shoreview.Pojo.Request.PartyPlanner.PartyPlannerTypesRequest;
import com.galnevel.shoreview.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.shoreview.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.shoreview.Pojo.Request.Payment.PaymentGatewatGetCardListRequest;
import com.galnevel.shoreview.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.shoreview.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.shoreview.Pojo.Request.Product.ProductReviewAbuseRequest;
import com.galnevel.shoreview.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.shoreview.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.shoreview.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.shoreview.Pojo.Request.Receipe.ReceipeFiltersReques;
import com.galnevel.shoreview.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.shoreview.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.shoreview.Pojo.Request.RemoveUser.RemoveUserRequest;
import com.galnevel.shoreview.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.shoreview.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.shoreview.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.shoreview.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.shoreview.Pojo.Request.Specs.TrackSpecsRequest;
import com.galnevel.shoreview.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.shoreview.Pojo.Response.Ads.AdsResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.CartResponse;
import com.galnevel.shoreview.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.shoreview.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.shoreview.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.shoreview.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.shoreview.Pojo.Response.Event.EventResponse;
import com.galnevel.shoreview.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.shoreview.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.shoreview.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.shoreview.Pojo.Response.Invite.InviteResponse;
import com.galnevel.shoreview.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.shoreview.Pojo.Response.Login.LoginResponse;
import com.galnevel.shoreview.Pojo.Response.Login.LogoutResponse;
import com.galnevel.shoreview.Pojo.Response.Loyality.AbcLoyalityDetailsResponse;
import com.galnevel.shoreview.Pojo.Response.Loyality.AbcLoyalityFindResponse;
import com.galnevel.shoreview.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.shoreview.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.shoreview.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.shoreview.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.shoreview.Pojo.Response.Orders.DSP.DeliverySolutionResponse;
import com.galnevel.shoreview.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.shoreview.Pojo.Response.Orders.OrderReorderResponse;
import com.galnevel.shoreview.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.shoreview.Pojo.Response.PartyPlanner.PartyPlannerResponse;
import com.galnevel.shoreview.Pojo.Response.PartyPlanner.PartyPlannerTypesList;
import com.galnevel.shoreview.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.shoreview.Pojo.Response.Payments.PaymentCardDeleteResponse;
import com.galnevel.shoreview.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.shoreview.Pojo.Response.Payments.PaymentInsertResponse;
import com.galnevel.shoreview.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.shoreview.Pojo.Response.Payments.PaymentSetupCardResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductCartFavourStatusResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.shoreview.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.shoreview.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.shoreview.Pojo.Response.Profile.AddressResponse;
import com.galnevel.shoreview.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.shoreview.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.shoreview.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.shoreview.Pojo.Response.Receipe.ReceipeFilter.ReciepeFiltersResponse;
import com.galnevel.shoreview.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.shoreview.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.shoreview.Pojo.Response.RemoveUserResponse.RemoveUserResponse;
import com.galnevel.shoreview.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.shoreview.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.shoreview.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.shoreview.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.shoreview.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.shoreview.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.shoreview.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.shoreview.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.shoreview.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.shoreview.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.shoreview.Pojo.Response.Specs.SpecApiKeyResponse;
import com.galnevel.shoreview.Pojo.Response.Specs.TrackSpecsResponse;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.shoreview.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.shoreview.Pojo.Response.StoreList.StoreListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit.create turns this interface into a proxy that builds a request from each method's
 * annotations. Paths given in the annotations are relative, so they are resolved against the
 * instance's base URL. A path with no leading slash is appended after the base URL's own path,
 * which only works as intended when that base URL ends with a slash.
 */
public interface APIInterface {

    @POST
    Call<LoginResponse> customerLogInORSignup(@Url String url, @Body LoginRequest request);

    @POST("Customer/CustomerProfileUpdate")
    Call<CustomerProfileUpdateResponse> customerProfileUpdate(@Body CustomerProfileUpdateRequest request);

    /**
     * Profile, store home, product list, product detail and reviews all post the same LoginRequest
     * type. The caller must set whichever fields the chosen endpoint expects before sending,
     * because the type alone does not tell them apart.
     */
    @POST("Customer/ProfileGetDetail")
    Call<ProfileGetDetailResponse> getProfileDetail(@Body LoginRequest request);

    @POST("Store/StoreGetHome")
    Call<StoreGetHomeResponse> getStoreHome(@Body LoginRequest loginRequest);

    @POST("Product/ProductGetList")
    Call<ProductGetListResponse> getProductList(@Body LoginRequest loginRequest);

    @POST("Product/ProductGetDetail")
    Call<ProductResponseModel> getProductDetails(@Body LoginRequest loginRequest);

    @POST("Review/ReviewGetList")
    Call<ProductReviewsResposeModel> getProductReviews(@Body LoginRequest request);

    @POST("Store/StoreGetList")
    Call<StoreListResponse> getStoresList(@Body LoginRequest loginRequest);

    /**
     * Get, add and remove all reply with CartResponse. One handler can therefore decode the reply
     * of any of the three cart calls.
     */
    @POST("Cart/CartGetDetail")
    Call<CartResponse> getCartDetails(@Body CartDetailRequest request);

    /**
     * Like customerLogInORSignup, the target comes entirely from url. One AddressRequest body type
     * is therefore shared by every address endpoint the caller points it at.
     */
    @POST
    Call<AddressResponse> addressUpdateDeleteInsert(@Url String url, @Body AddressRequest request);

    @POST("Cart/CartAddItem")
    Call<CartResponse> addItemCart(@Body CartDetailRequest request);

    @POST("Cart/CartRemoveItem")
    Call<CartResponse> removeItemCart(@Body CartDetailRequest request);

    /**
     * The body is a CartResponse rather than a request class. A cart object decoded from an
     * earlier reply can be edited and posted back as is.
     */
    @POST("Cart/CartUpdate")
    Call<CartResponse> updateCart(@Body CartResponse request);

    @POST("Customer/CustomerPaymentMethodGetList")
    Call<PaymentItemListResponse> getPaymentMehtodsList(@Body LoginRequest request);

    /**
     * On a non-2xx status Retrofit leaves Response.body() null and puts the payload in
     * errorBody(). Callers must check isSuccessful() before reading the PaymentInsertResponse.
     */
    @POST("Customer/CustomerPaymentInsert")
    Call<PaymentInsertResponse> makePaymentInsert(@Body PaymentInsertRequest request);

    /**
     * This is the only multipart call. The part carries its own form-field name, file name and
     * content headers, and is usually built with MultipartBody.Part.createFormData(name, fileName,
     * requestBody). Retrofit adds no field name of its own for a part passed this way.
     */
    @Multipart
    @POST("Customer/UploadImage")
    Call<UploadPicResponse> uploadPicToServer(@Part MultipartBody.Part image);

    @POST("Customer/CustomerAddressGetList")
    Call<AddressListResponse> getUserAdderessList(@Body LoginRequest request);

    @POST("Product/FavoriteProductUpdate")
    Call<FavoriteProductUpdateResponse> favoriteProductUpdate(@Body LoginRequest request);

    /**
     * The path starts with a lower-case "cart", and Retrofit sends it exactly as written. The
     * reply is decoded into LoginRequest, so only the fields that class maps are filled from the
     * answer.
     */
    @POST("cart/CartStoreCreditAccess")
    Call<LoginRequest> getStoreCreditUtilize(@Body LoginRequest loginRequest);

    @POST("Reward/UserFeedBackInsert")
    Call<InsertRateStoreResponse> rateStore(@Body RateStoreRequest rateStoreRequest);

    @POST("Reward/RewardProductGetList")
    Call<UserRewardsProductsResponse> getUserRewardProductsList(@Body LoginRequest request);

    @POST("Reward/RewardChallengeDashBoard")
    Call<RewardsDashboardResponse> getRewardDashboard(@Body LoginRequest request);

    @POST("Reward/RewardChallengeGetList")
    Call<RewardsChallengesResponse> getRewardsChallenges(@Body LoginRequest request);

    @POST("Reward/RewardLeaderBoardGetList")
    Call<RewardsLeaderBoardResponse> getRewardsLeaderBoard(@Body LoginRequest request);

    @POST("Reward/RewardFeedGetList")
    Call<RewardsFeedsResponse> getRewardsFeeds(@Body RewardsFeedsRequest request);

    @POST("Reward/RewardUserGetDetail")
    Call<UserRewardsResponse> getUserRewards(@Body LoginRequest request);

    @POST("Reward/RewardRedemptionInsert")
    Call<InsertRewardRedemptionResponse> insertRewardsRedemption(@Body InsertRewardRedemeptionRequest request);

    @POST("Reward/UserInviteInsert")
    Call<UserInviteResponse> getUserInviteDetail(@Body UserInviteRequest request);

    /**
     * The order list posts an OrdersRequest. The curbside list at the end of this interface uses
     * its own request class instead.
     */
    @POST("Order/OrderGetList")
    Call<OrdersResponse> getOrderList(@Body OrdersRequest orderRequest);

    /**
     * The reply is decoded back into ImhereRequest, the same class as the body. Only fields
     * declared on that class are read from the server's answer.
     */
    @POST("Order/CustomerIamHereRequest")
    Call<ImhereRequest> requestImhere(@Body ImhereRequest imhereRequest);

    @POST("Login/ForgotPassword")
    Call<ForgotPasswordResponse> getUserForgotPassword(@Body ForgotPasswordRequest request);

    @POST("Login/LogOutCustomer")
    Call<LogoutResponse> getUserLogoutPassword(@Body LoginRequest request);

    /**
     * Get and update share both LoyalityRequest and LoyalityResponse. The caller tells the two
     * operations apart only by which method it invokes.
     */
    @POST("Customer/LoyalityCardGetDetail")
    Call<LoyalityResponse> getLoyalityCardDetail(@Body LoyalityRequest request);

    @POST("Customer/LoyalityCardUpdate")
    Call<LoyalityResponse> updateLoyalityCardDetail(@Body LoyalityRequest request);

    /**
     * Order status comes back as DeliverySolutionResponse rather than OrdersResponse. Code that
     * decodes the order list cannot be reused to read it.
     */
    @POST("Order/OrderGetStatus")
    Call<DeliverySolutionResponse> getDeliverySolutionDetails(@Body DeliverySolutionRequest request);

    @POST("Coupon/CouponGetList")
    Call<CouponResponse> getCoupons(@Body LoginRequest request);

    @POST("Store/GetMarketAds")
    Call<AdsResponse> getAds(@Body AddsRequest addsRequest);

    @POST("Order/OrderCancel")
    Call<OrderCancleResponse> makeOrderCancle(@Body OrdersCancleRequest request);

    @POST("Cart/ReOrderCart")
    Call<OrderReorderResponse> makeOrderReorder(@Body OrdersReorderRequest request);

    /**
     * Recipe list and detail share ReceipeRequest as the body. One request object can feed both
     * calls, although each Call itself is single-use.
     */
    @POST("Recipe/RecipeGetList")
    Call<ReceipeResponse> makeGetReceipeList(@Body ReceipeRequest request);

    @POST("Recipe/RecipeGetDetail")
    Call<ReceipeDetailResponse> makeGetReceipeDetails(@Body ReceipeRequest request);

    @POST("Recipe/RecipeFilters")
    Call<ReciepeFiltersResponse> receipeFileters(@Body ReceipeFiltersReques request);

    @POST("Recipe/RecipeLikeUpdate")
    Call<RecipesLikeResponse> makeReceipeLikeRequest(@Body ReceipeLikeRequest request);

    @POST("Event/EventGetDetail")
    Call<EventResponse> getEventDetails(@Body EventRequest request);

    @POST("Store/StoreGetDetail")
    Call<StoreInfoResponse> getStoreInfo(@Body LoginRequest request);

    @POST("Product/ProductGetCartStatus")
    Call<ProductCartFavourStatusResponse> getProductCartFavourStatus(@Body ProductCartFavourStatusRequest request);

    /**
     * As with requestImhere, the reply is parsed into the request class AppReviewRequest, not a
     * separate response type.
     */
    @POST("Cart/UpdateAppReview")
    Call<AppReviewRequest> makeAppReview(@Body AppReviewRequest request);

    @POST("Product/ProductAbuseReport")
    Call<ProductReportAbuseResponse> reportAbuse(@Body ProductReviewAbuseRequest request);

    @POST("Notification/NotificationGetList")
    Call<NotificationsListResponse> getNotificationsList(@Body LoginRequest request);

    /**
     * The notification status change and ShowAdChangeStatus further down both decode into
     * NotificationChangeStatusResponse. One reply handler can serve both calls.
     */
    @POST("Notification/NotificationChangeStatus")
    Call<NotificationChangeStatusResponse> getNotificationsStatus(@Body LoginRequest request);

    /**
     * Insert and update post the same LoginRequest and both answer with ProductRatingResponse. The
     * method called is the only difference between them.
     */
    @POST("Review/ReviewRatingInsert")
    Call<ProductRatingResponse> productInsertReview(@Body LoginRequest request);

    @POST("Review/ReviewRatingUpdate")
    Call<ProductRatingResponse> productUpdateReview(@Body LoginRequest request);

    @POST("Store/DrinkCalculator")
    Call<PartyPlannerResponse> makePartyPlannerRequest(@Body PartyPannerReq loginRequest);

    @POST("Store/DrinksGetList")
    Call<PartyPlannerTypesList> getStoreDrinks(@Body PartyPlannerTypesRequest partyPlannerTypesRequest);

    /**
     * This path is also declared by getReferralInfo. The same endpoint's reply is decoded here
     * into InviteResponse, posted with an InviteRequest, and there into GetReferralResponse,
     * posted with a LoginRequest. Each result has only the fields its class maps.
     */
    @POST("Customer/GetReferralInfo")
    Call<InviteResponse> getInviteDetails(@Body InviteRequest inviteRequest);

    @POST("Login/GetGCPToken")
    Call<GCPResponse> getGcpKeys(@Body LoginRequest loginRequest);

    /**
     * This is the only GET. It has no body and no parameters, so the request carries just the
     * lower-case "login" path and any headers the underlying OkHttp client adds.
     */
    @GET("login/GetMerchantToken")
    Call<SpecApiKeyResponse> getSpecsKey();

    @POST("Customer/CustomerRequestResponseSave")
    Call<TrackSpecsResponse> trackSpecsRequestResponse(@Body TrackSpecsRequest request);

    @POST("Notification/ShowAdChangeStatus")
    Call<NotificationChangeStatusResponse> changeAddStatus(@Body LoginRequest loginRequest);

    @POST("Store/RemoveUser")
    Call<RemoveUserResponse> removeUser(@Body RemoveUserRequest removeUserRequest);

    @POST("Notification/GetAdStatus")
    Call<AdsStatusResponse> getAdsStatus(@Body LoginRequest loginRequest);

    @POST("Store/GetDealsList")
    Call<ABcTypeDealsResponse> getAbcDeals(@Body AbcDealsRequest request);

    /**
     * Listing cards and starting a card setup share PaymentGatewatGetCardListRequest. The same
     * filled object can be sent to either gateway path.
     */
    @POST("BCGateway/BCGateway_GetCardsList")
    Call<PaymentCartGetListResponse> paymentGatewayCardsList(@Body PaymentGatewatGetCardListRequest loginRequest);

    @POST("BCGateway/BCGateway_GenerateAccountSetup")
    Call<PaymentSetupCardResponse> paymentCartAddSetUp(@Body PaymentGatewatGetCardListRequest loginRequest);

    @POST("BCGateway/BCGateWay_PaymentAccountDelete")
    Call<PaymentCardDeleteResponse> paymentCardDelete(@Body PaymentCardDeleteRequest request);

    /**
     * Checkout goes through the gateway path and answers with OrderInsertWIthPaymentResponse.
     * Callers should check isSuccessful() before reading it, just as for makePaymentInsert.
     */
    @POST("BCGateway/BCGateWay_CheckOutCart")
    Call<OrderInsertWIthPaymentResponse> checkoutWithPayment(@Body PaymentCheckOutRequest loginRequest);

    @POST("Customer/GetSuggestedAddress")
    Call<SuggestesAddressResponse> suggestedAddressList(@Body AddressSugessionRequest loginRequest);

    @POST("TopPicks/TopPicksList")
    Call<TopPicksListResponse> makeTopPicksList(@Body TopPicksRequest loginRequest);

    /**
     * Product search and recipe search, the next method, both post ProductSearchRequest and decode
     * into ProductSearchResponse. Result handling can be shared between them.
     */
    @POST("values/SerchTextValue")
    Call<ProductSearchResponse> makeProductSearch(@Body ProductSearchRequest loginRequest);

    @POST("Recipe/SearchRecipe")
    Call<ProductSearchResponse> makeRecipePredictiveSearch(@Body ProductSearchRequest loginRequest);

    @POST("Customer/LoyalityCardGetHistory")
    Call<AbcLoyalityDetailsResponse> abcLoyalityDetails(@Body AbcLoyalityDetailRequest loginRequest);

    /**
     * Searching for and creating an ABC customer both answer with AbcLoyalityFindResponse. Code
     * that reads a search hit can also read the record returned after creation.
     */
    @POST("Customer/SearchABCCustomer")
    Call<AbcLoyalityFindResponse> searchAbcLoyality(@Body AbcLoyalityFindRequest loginRequest);

    /**
     * The reply is parsed into NotificationTrackRequest, the body's own class, as with the other
     * calls here that echo their request type.
     */
    @POST("Notification/PushNotificationPromotionStates")
    Call<NotificationTrackRequest> trackPushNOtification(@Body NotificationTrackRequest request);

    @POST("Customer/CreateNewABCCustomer")
    Call<AbcLoyalityFindResponse> createAbcLoyality(@Body AbcLoyalityCreateRequest loginRequest);

    @POST("Customer/ReferralUpdate")
    Call<EnterReferralCodeResponse> insertReferralCode(@Body EnterReferralCodeRequest loginRequest);

    /**
     * This posts to the same path as getInviteDetails, but with a LoginRequest body and a
     * GetReferralResponse result.
     */
    @POST("Customer/GetReferralInfo")
    Call<GetReferralResponse> getReferralInfo(@Body LoginRequest loginRequest);

    /**
     * The response class PromtionAdrackResponse comes from the AdsPromotions package rather than
     * Pojo.Response, where every other response type here lives.
     */
    @POST("Store/StoreMarketPromotionViewStates")
    Call<PromtionAdrackResponse> setPromotionAdCount(@Body PromotionAdTrackRequest loginRequest);

    /**
     * The curbside list takes CurbsideReadyRequest instead of the OrdersRequest that getOrderList
     * posts. The two order lists are built from different request classes.
     */
    @POST("Order/CurbsideOrderList")
    Call<CurbsideReadyOrdersResponse> getCurdsideReadyOrders(@Body CurbsideReadyRequest loginRequest);
}
