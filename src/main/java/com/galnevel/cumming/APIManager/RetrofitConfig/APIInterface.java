/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. A Retrofit instance turns it
 * into a proxy whose methods return Call objects that have not run yet. Each method maps to one
 * request, all POST except a single GET. Callers run a Call with execute() or enqueue(), and the
 * converter registered on that Retrofit instance serializes each @Body and parses the reply into
 * the Call's type argument. Relative paths have no leading slash, so Retrofit appends them to the
 * base URL's path, which it requires to end in a slash. Many methods share LoginRequest as a
 * general-purpose body.
 */
package com.galnevel.cumming.APIManager.RetrofitConfig;

import com.galnevel.cumming.AdsPromotions.PromtionAdrackResponse;
import com.galnevel.cumming.Pojo.Ads.AdsStatusResponse;
import com.galnevel.cumming.Pojo.Request.AbcDeals.AbcDealsRequest;
import com.galnevel.cumming.Pojo.Request.Ads.AddsRequest;
import com.galnevel.cumming.Pojo.Request.Ads.PromotionAdTrackRequest;
import com.galnevel.cumming.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.cumming.Pojo.Request.Cart.AddressSugessionRequest;
import com.galnevel.cumming.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.cumming.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.cumming.Pojo.Request.Event.EventRequest;
import com.galnevel.cumming.Pojo.Request.ForgotPassword.ForgotPasswordRequest;
import com.galnevel.cumming.Pojo.Request.Imhere.CurbsideReadyRequest;
import com.galnevel.cumming.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.cumming.Pojo.Request.Invite.InviteRequest;
import com.galnevel.cumming.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.cumming.Pojo.Request.Login.LoginRequest;
import com.galnevel.cumming.Pojo.Request.Loyality.AbcLoyalityCreateRequest;
import com.galnevel.cumming.Pojo.Request.Loyality.AbcLoyalityDetailRequest;
import com.galnevel.cumming.Pojo.Request.Loyality.AbcLoyalityFindRequest;
import com.galnevel.cumming.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.cumming.Pojo.Request.Notification.NotificationTrackRequest;
import com.galnevel.cumming.Pojo.Request.Orders.DeliverySolutionRequest;
import com.galnevel.cumming.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.cumming.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.cumming.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.cumming.Pojo.Request.PartyPlanner.PartyPannerReq;
import com.galnevel.cumming.Pojo.Request.PartyPlanner.PartyPlannerTypesRequest;
import com.galnevel.cumming.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.cumming.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.cumming.Pojo.Request.Payment.PaymentGatewatGetCardListRequest;
import com.galnevel.cumming.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.cumming.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.cumming.Pojo.Request.Product.ProductReviewAbuseRequest;
import com.galnevel.cumming.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.cumming.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.cumming.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.cumming.Pojo.Request.Receipe.ReceipeFiltersReques;
import com.galnevel.cumming.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.cumming.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.cumming.Pojo.Request.RemoveUser.RemoveUserRequest;
import com.galnevel.cumming.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.cumming.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.cumming.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.cumming.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.cumming.Pojo.Request.Specs.TrackSpecsRequest;
import com.galnevel.cumming.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.cumming.Pojo.Response.Ads.AdsResponse;
import com.galnevel.cumming.Pojo.Response.Cart.CartResponse;
import com.galnevel.cumming.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.cumming.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.cumming.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.cumming.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.cumming.Pojo.Response.Event.EventResponse;
import com.galnevel.cumming.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.cumming.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.cumming.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.cumming.Pojo.Response.Invite.InviteResponse;
import com.galnevel.cumming.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.cumming.Pojo.Response.Login.LoginResponse;
import com.galnevel.cumming.Pojo.Response.Login.LogoutResponse;
import com.galnevel.cumming.Pojo.Response.Loyality.AbcLoyalityDetailsResponse;
import com.galnevel.cumming.Pojo.Response.Loyality.AbcLoyalityFindResponse;
import com.galnevel.cumming.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.cumming.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.cumming.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.cumming.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.cumming.Pojo.Response.Orders.DSP.DeliverySolutionResponse;
import com.galnevel.cumming.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.cumming.Pojo.Response.Orders.OrderReorderResponse;
import com.galnevel.cumming.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.cumming.Pojo.Response.PartyPlanner.PartyPlannerResponse;
import com.galnevel.cumming.Pojo.Response.PartyPlanner.PartyPlannerTypesList;
import com.galnevel.cumming.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.cumming.Pojo.Response.Payments.PaymentCardDeleteResponse;
import com.galnevel.cumming.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.cumming.Pojo.Response.Payments.PaymentInsertResponse;
import com.galnevel.cumming.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.cumming.Pojo.Response.Payments.PaymentSetupCardResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductCartFavourStatusResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.cumming.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.cumming.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.cumming.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.cumming.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.cumming.Pojo.Response.Profile.AddressResponse;
import com.galnevel.cumming.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.cumming.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.cumming.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.cumming.Pojo.Response.Receipe.ReceipeFilter.ReciepeFiltersResponse;
import com.galnevel.cumming.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.cumming.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.cumming.Pojo.Response.RemoveUserResponse.RemoveUserResponse;
import com.galnevel.cumming.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.cumming.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.cumming.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.cumming.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.cumming.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.cumming.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.cumming.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.cumming.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.cumming.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.cumming.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.cumming.Pojo.Response.Specs.SpecApiKeyResponse;
import com.galnevel.cumming.Pojo.Response.Specs.TrackSpecsResponse;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.cumming.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.cumming.Pojo.Response.StoreList.StoreListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Each Call from these methods is single-use: executing or enqueueing the same instance a second
 * time throws IllegalStateException, so a retry must use call.clone() or call the method again.
 */
public interface APIInterface {

    @POST
    Call<LoginResponse> customerLogInORSignup(@Url String url,
                                              @Body LoginRequest loginReq);



    /**
     * The store list, store home and store detail calls all send a LoginRequest and differ only in
     * path and reply model, so the fields the caller fills decide what each endpoint receives.
     */
    @POST("Store/StoreGetList")
    Call<StoreListResponse> getStoresList(@Body LoginRequest loginRequest);

    @POST("Store/StoreGetHome")
    Call<StoreGetHomeResponse> getStoreHome(@Body LoginRequest loginRequest);

    @POST("Store/StoreGetDetail")
    Call<StoreInfoResponse> getStoreInfo(@Body LoginRequest loginRequest);

    @POST
    Call<AddressResponse> addressUpdateDeleteInsert(@Url String url,
                                                    @Body AddressRequest addressRequest);

    /**
     * Parses into NotificationChangeStatusResponse, the same model getNotificationsStatus uses, so
     * a change to that class affects the replies of both Notification endpoints.
     */
    @POST("Notification/ShowAdChangeStatus")
    Call<NotificationChangeStatusResponse> changeAddStatus(@Body LoginRequest loginRequest);

    @POST("Customer/CustomerAddressGetList")
    Call<AddressListResponse> getUserAdderessList(@Body LoginRequest loginRequest);

    /**
     * getCartDetails, addItemCart and removeItemCart all send CartDetailRequest and parse
     * CartResponse, so one request object can be filled differently for fetch, add and remove
     * while callers handle every reply with one model.
     */
    @POST("Cart/CartGetDetail")
    Call<CartResponse> getCartDetails(@Body CartDetailRequest cartDetailRequest);

    /**
     * Unlike the other cart calls, the body here is a CartResponse, the same model the other three
     * cart calls return. The converter serializes the whole object as the request.
     */
    @POST("Cart/CartUpdate")
    Call<CartResponse> updateCart(@Body CartResponse cartDetailRequest);

    @POST("Cart/CartAddItem")
    Call<CartResponse> addItemCart(@Body CartDetailRequest cartDetailRequest);

    @POST("Cart/CartRemoveItem")
    Call<CartResponse> removeItemCart(@Body CartDetailRequest cartDetailRequest);

    /**
     * Coupons are requested with a LoginRequest body, not a cart-specific request, despite the
     * parameter name.
     */
    @POST("Coupon/CouponGetList")
    Call<CouponResponse> getCoupons(@Body LoginRequest cartDetailRequest);

    @POST("Order/OrderGetList")
    Call<OrdersResponse> getOrderList(@Body OrdersRequest ordersRequest);

    @POST("Order/OrderCancel")
    Call<OrderCancleResponse> makeOrderCancle(@Body OrdersCancleRequest ordersRequest);

    @POST("Cart/ReOrderCart")
    Call<OrderReorderResponse> makeOrderReorder(@Body OrdersReorderRequest ordersRequest);

    @POST("Customer/CustomerPaymentInsert")
    Call<PaymentInsertResponse> makePaymentInsert(@Body PaymentInsertRequest paymentInsertRequest);

    @POST("Customer/CustomerPaymentMethodGetList")
    Call<PaymentItemListResponse> getPaymentMehtodsList(@Body LoginRequest loginRequest);

    /**
     * The checkout call sends PaymentCheckOutRequest and parses OrderInsertWIthPaymentResponse.
     * The three BCGateway calls below each have their own reply model.
     */
    @POST("BCGateway/BCGateWay_CheckOutCart")
    Call<OrderInsertWIthPaymentResponse> checkoutWithPayment(@Body PaymentCheckOutRequest paymentInsertRequest);

    @POST("BCGateway/BCGateWay_PaymentAccountDelete")
    Call<PaymentCardDeleteResponse> paymentCardDelete(@Body PaymentCardDeleteRequest paymentCardDelete);

    /**
     * paymentCartAddSetUp and paymentGatewayCardsList take the same
     * PaymentGatewatGetCardListRequest type, so one request object can be passed to either, and
     * only the path and reply model differ.
     */
    @POST("BCGateway/BCGateway_GenerateAccountSetup")
    Call<PaymentSetupCardResponse> paymentCartAddSetUp(@Body PaymentGatewatGetCardListRequest paymentGatewatGetCardListRequest);

    @POST("BCGateway/BCGateway_GetCardsList")
    Call<PaymentCartGetListResponse> paymentGatewayCardsList(@Body PaymentGatewatGetCardListRequest paymentGatewatGetCardListRequest);

    /**
     * The reply is parsed into LoginRequest, the same type as the body, so the caller reads the
     * result from LoginRequest fields.
     */
    @POST("cart/CartStoreCreditAccess")
    Call<LoginRequest> getStoreCreditUtilize(@Body LoginRequest loginRequest);

    /**
     * The only GET in the interface: it takes no parameters and sends no body, so the request is
     * built from the relative path alone.
     */
    @GET("login/GetMerchantToken")
    Call<SpecApiKeyResponse> getSpecsKey();

    @POST("Customer/ProfileGetDetail")
    Call<ProfileGetDetailResponse> getProfileDetail(@Body LoginRequest profileRequest);

    @POST("Customer/CustomerProfileUpdate")
    Call<CustomerProfileUpdateResponse> customerProfileUpdate(@Body CustomerProfileUpdateRequest profileRequest);

    @POST("Event/EventGetDetail")
    Call<EventResponse> getEventDetails(@Body EventRequest eventRequest);

    @POST("Product/ProductGetList")
    Call<ProductGetListResponse> getProductList(@Body LoginRequest productReq);

    /**
     * Product list and product detail both use LoginRequest, so the product identifiers travel in
     * LoginRequest fields rather than in a product-specific request.
     */
    @POST("Product/ProductGetDetail")
    Call<ProductResponseModel> getProductDetails(@Body LoginRequest singleDetailsReq);

    /**
     * Despite the Order/OrderGetStatus path, the reply is parsed into DeliverySolutionResponse
     * from the Orders.DSP package, and the body is a DeliverySolutionRequest.
     */
    @POST("Order/OrderGetStatus")
    Call<DeliverySolutionResponse> getDeliverySolutionDetails(@Body DeliverySolutionRequest deliverySolutionRequest);

    /**
     * Body and reply are both ImhereRequest, so the converter fills a fresh ImhereRequest from the
     * response.
     */
    @POST("Order/CustomerIamHereRequest")
    Call<ImhereRequest> requestImhere(@Body ImhereRequest imhereRequest);

    /**
     * The curbside ready-orders list uses its own CurbsideReadyRequest body, separate from the
     * ImhereRequest sent by requestImhere.
     */
    @POST("Order/CurbsideOrderList")
    Call<CurbsideReadyOrdersResponse> getCurdsideReadyOrders(@Body CurbsideReadyRequest imhereRequest);

    @POST("Product/ProductGetCartStatus")
    Call<ProductCartFavourStatusResponse> getProductCartFavourStatus(@Body ProductCartFavourStatusRequest productCartFavourStatusRequest);

    /**
     * favoriteProductUpdate, getProductReviews, productInsertReview and productUpdateReview all
     * send LoginRequest. The server endpoint is chosen only by the path, so adding a field to
     * LoginRequest changes the JSON sent by every method that uses it.
     */
    @POST("Product/FavoriteProductUpdate")
    Call<FavoriteProductUpdateResponse> favoriteProductUpdate(@Body LoginRequest favoriteProductUpdateRequest);

    @POST("Review/ReviewGetList")
    Call<ProductReviewsResposeModel> getProductReviews(@Body LoginRequest favoriteProductUpdateRequest);

    /**
     * Insert and update share ProductRatingResponse, so one reply model serves both the create and
     * edit paths of a review.
     */
    @POST("Review/ReviewRatingInsert")
    Call<ProductRatingResponse> productInsertReview(@Body LoginRequest productReviewRequest);

    @POST("Review/ReviewRatingUpdate")
    Call<ProductRatingResponse> productUpdateReview(@Body LoginRequest productUpdateRequest);

    /**
     * Unlike the review insert and update calls, abuse reports use the dedicated
     * ProductReviewAbuseRequest body.
     */
    @POST("Product/ProductAbuseReport")
    Call<ProductReportAbuseResponse> reportAbuse(@Body ProductReviewAbuseRequest productUpdateRequest);

    /**
     * The recipe list and recipe detail calls send the same ReceipeRequest type and differ only in
     * path and reply model.
     */
    @POST("Recipe/RecipeGetList")
    Call<ReceipeResponse> makeGetReceipeList(@Body ReceipeRequest receipeRequest);

    @POST("Recipe/RecipeGetDetail")
    Call<ReceipeDetailResponse> makeGetReceipeDetails(@Body ReceipeRequest receipeRequest);

    @POST("Recipe/RecipeFilters")
    Call<ReciepeFiltersResponse> receipeFileters(@Body ReceipeFiltersReques receipeRequest);

    @POST("Recipe/RecipeLikeUpdate")
    Call<RecipesLikeResponse> makeReceipeLikeRequest(@Body ReceipeLikeRequest receipeRequest);

    /**
     * makeProductSearch and makeRecipePredictiveSearch both send ProductSearchRequest and parse
     * ProductSearchResponse from the ElasticProductSearch package. A change to either model
     * affects both searches.
     */
    @POST("values/SerchTextValue")
    Call<ProductSearchResponse> makeProductSearch(@Body ProductSearchRequest receipeRequest);

    @POST("Store/GetMarketAds")
    Call<AdsResponse> getAds(@Body AddsRequest addsRequest);

    @POST("Store/GetDealsList")
    Call<ABcTypeDealsResponse> getAbcDeals(@Body AbcDealsRequest abcDealsRequest);

    /**
     * The path Customer/GetReferralInfo is also declared by getReferralInfo, which sends a
     * LoginRequest and parses GetReferralResponse. Both hit the same endpoint, and each reads the
     * reply into its own type.
     */
    @POST("Customer/GetReferralInfo")
    Call<InviteResponse> getInviteDetails(@Body InviteRequest inviteRequest);

    /**
     * The rewards dashboard, challenges and leaderboard calls send LoginRequest, while the feed
     * call needs its own RewardsFeedsRequest.
     */
    @POST("Reward/RewardChallengeDashBoard")
    Call<RewardsDashboardResponse> getRewardDashboard(@Body LoginRequest request);

    @POST("Reward/RewardChallengeGetList")
    Call<RewardsChallengesResponse> getRewardsChallenges(@Body LoginRequest request);

    @POST("Reward/RewardFeedGetList")
    Call<RewardsFeedsResponse> getRewardsFeeds(@Body RewardsFeedsRequest request);

    @POST("Reward/RewardLeaderBoardGetList")
    Call<RewardsLeaderBoardResponse> getRewardsLeaderBoard(@Body LoginRequest request);

    @POST("Login/ForgotPassword")
    Call<ForgotPasswordResponse> getUserForgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    @Multipart
    @POST("Customer/UploadImage")
    Call<UploadPicResponse> uploadPicToServer(@Part MultipartBody.Part file);

    @POST("Reward/UserFeedBackInsert")
    Call<InsertRateStoreResponse> rateStore(@Body RateStoreRequest rateStoreRequest);

    /**
     * Reading and updating the loyalty card send the same LoyalityRequest type and parse the same
     * LoyalityResponse, so one model covers both directions.
     */
    @POST("Customer/LoyalityCardGetDetail")
    Call<LoyalityResponse> getLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);
    @POST("Customer/LoyalityCardUpdate")
    Call<LoyalityResponse> updateLoyalityCardDetail(@Body LoyalityRequest loyalityRequest);
    @POST("Customer/SearchABCCustomer")
    Call<AbcLoyalityFindResponse> searchAbcLoyality(@Body AbcLoyalityFindRequest loyalityRequest);
    /**
     * Creating returns AbcLoyalityFindResponse, the type searchAbcLoyality also parses, so a
     * created record and a found record arrive in the same model.
     */
    @POST("Customer/CreateNewABCCustomer")
    Call<AbcLoyalityFindResponse> createAbcLoyality(@Body AbcLoyalityCreateRequest loyalityRequest);
    @POST("Customer/LoyalityCardGetHistory")
    Call<AbcLoyalityDetailsResponse> abcLoyalityDetails(@Body AbcLoyalityDetailRequest loyalityRequest);

    /**
     * The drink list and the drink calculator use separate request types: PartyPlannerTypesRequest
     * for the list and PartyPannerReq for the calculation.
     */
    @POST("Store/DrinksGetList")
    Call<PartyPlannerTypesList> getStoreDrinks(@Body PartyPlannerTypesRequest loyalityRequest);

    @POST("Store/DrinkCalculator")
    Call<PartyPlannerResponse> makePartyPlannerRequest(@Body PartyPannerReq familyReq);



    /**
     * Referral code entry uses its own EnterReferralCodeRequest. Reading referral info below
     * reuses LoginRequest.
     */
    @POST("Customer/ReferralUpdate")
    Call<EnterReferralCodeResponse> insertReferralCode(@Body EnterReferralCodeRequest request);
    @POST("Customer/GetReferralInfo")
    Call<GetReferralResponse> getReferralInfo(@Body LoginRequest request);


    @POST("Reward/UserInviteInsert")
    Call<UserInviteResponse> getUserInviteDetail(@Body UserInviteRequest userInviteRequest);

    /**
     * The user rewards detail and reward products list both send LoginRequest. Redeeming a reward
     * then needs the dedicated InsertRewardRedemeptionRequest.
     */
    @POST("Reward/RewardUserGetDetail")
    Call<UserRewardsResponse> getUserRewards(@Body LoginRequest loginRequest);

    @POST("Store/RemoveUser")
    Call<RemoveUserResponse> removeUser(@Body RemoveUserRequest removeUserRequest);

    @POST("Reward/RewardProductGetList")
    Call<UserRewardsProductsResponse> getUserRewardProductsList(@Body LoginRequest loginRequest);
    @POST("Reward/RewardRedemptionInsert")
    Call<InsertRewardRedemptionResponse> insertRewardsRedemption(@Body InsertRewardRedemeptionRequest insertRewardRedemeptionRequest);

    /**
     * The ad status read uses Notification/GetAdStatus with its own AdsStatusResponse, while
     * changeAddStatus writes through a different Notification path.
     */
    @POST("Notification/GetAdStatus")
    Call<AdsStatusResponse> getAdsStatus(@Body LoginRequest loginRequest);
    /**
     * The reply model PromtionAdrackResponse comes from the AdsPromotions package, not from
     * Pojo.Response like the others.
     */
    @POST("Store/StoreMarketPromotionViewStates")
    Call<PromtionAdrackResponse> setPromotionAdCount(@Body PromotionAdTrackRequest promotionAdTrackRequest);

    /**
     * Logout sends a LoginRequest body to Login/LogOutCustomer and parses a LogoutResponse.
     */
    @POST("Login/LogOutCustomer")
    Call<LogoutResponse> getUserLogoutPassword(@Body LoginRequest forgotPasswordRequest);


    /**
     * Body and reply are both AppReviewRequest, so the response is read back into the same model
     * type that was sent.
     */
    @POST("Cart/UpdateAppReview")
    Call<AppReviewRequest> makeAppReview(@Body AppReviewRequest forgotPasswordRequest);

    /**
     * Unlike getSpecsKey, which is a bare GET, this token request is a POST carrying a
     * LoginRequest body.
     */
    @POST("Login/GetGCPToken")
    Call<GCPResponse> getGcpKeys(@Body LoginRequest loginRequest);

    /**
     * Top picks have their own TopPicksRequest body and TopPicksListResponse reply, separate from
     * the product search models.
     */
    @POST("TopPicks/TopPicksList")
    Call<TopPicksListResponse> makeTopPicksList(@Body TopPicksRequest topPicksRequest);

    /**
     * getNotificationsStatus and getNotificationsList both send LoginRequest. Only the path
     * separates the status change from the list fetch.
     */
    @POST("Notification/NotificationChangeStatus")
    Call<NotificationChangeStatusResponse> getNotificationsStatus(@Body LoginRequest loginRequest);

    @POST("Notification/NotificationGetList")
    Call<NotificationsListResponse> getNotificationsList(@Body LoginRequest loginRequest);

    @POST("Recipe/SearchRecipe")
    Call<ProductSearchResponse> makeRecipePredictiveSearch(@Body ProductSearchRequest topPicksRequest);


    /*Spec's api*/


    @POST("Customer/CustomerRequestResponseSave")
    Call<TrackSpecsResponse> trackSpecsRequestResponse(@Body TrackSpecsRequest trackSpecsRequest);


    /**
     * The address suggestion call sends AddressSugessionRequest from the Cart request package and
     * parses SuggestesAddressResponse.
     */
    @POST("Customer/GetSuggestedAddress")
    Call<SuggestesAddressResponse> suggestedAddressList(@Body AddressSugessionRequest addressSugessionRequest);


    /**
     * Body and reply are both NotificationTrackRequest, so whatever the server returns is parsed
     * back into the tracking request model.
     */
    @POST("Notification/PushNotificationPromotionStates")
    Call<NotificationTrackRequest> trackPushNOtification(@Body NotificationTrackRequest request);
}
