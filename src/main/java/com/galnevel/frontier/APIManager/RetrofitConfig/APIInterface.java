/*
 * Declares the Retrofit service for the app's backend, with one method per HTTP endpoint. Retrofit
 * builds the implementation: each call serializes the @Body object with the converter set on the
 * Retrofit instance and decodes the reply into the Call's type parameter. Paths without a leading
 * slash, such as "Store/StoreGetDetail", resolve against the base URL given to Retrofit.Builder,
 * so moving the base URL moves every endpoint together. The two empty @POST() methods take an @Url
 * argument, so the caller supplies the whole endpoint. Most methods POST a body, and LoginRequest
 * serves as the body for many unrelated endpoints. getSpecsKey is the one GET and sends no body.
 */
package com.galnevel.frontier.APIManager.RetrofitConfig;

import com.galnevel.frontier.AdsPromotions.PromtionAdrackResponse;
import com.galnevel.frontier.Pojo.Ads.AdsStatusResponse;
import com.galnevel.frontier.Pojo.Request.AbcDeals.AbcDealsRequest;
import com.galnevel.frontier.Pojo.Request.Ads.AddsRequest;
import com.galnevel.frontier.Pojo.Request.Ads.PromotionAdTrackRequest;
import com.galnevel.frontier.Pojo.Request.AppReview.AppReviewRequest;
import com.galnevel.frontier.Pojo.Request.Cart.AddressSugessionRequest;
import com.galnevel.frontier.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.frontier.Pojo.Request.Customer.CustomerProfileUpdateRequest;
import com.galnevel.frontier.Pojo.Request.Event.EventRequest;
import com.galnevel.frontier.Pojo.Request.ForgotPassword.ForgotPasswordRequest;
import com.galnevel.frontier.Pojo.Request.Imhere.CurbsideReadyRequest;
import com.galnevel.frontier.Pojo.Request.Imhere.ImhereRequest;
import com.galnevel.frontier.Pojo.Request.Invite.InviteRequest;
import com.galnevel.frontier.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.frontier.Pojo.Request.Login.LoginRequest;
import com.galnevel.frontier.Pojo.Request.Loyality.AbcLoyalityCreateRequest;
import com.galnevel.frontier.Pojo.Request.Loyality.AbcLoyalityDetailRequest;
import com.galnevel.frontier.Pojo.Request.Loyality.AbcLoyalityFindRequest;
import com.galnevel.frontier.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.frontier.Pojo.Request.Notification.NotificationTrackRequest;
import com.galnevel.frontier.Pojo.Request.Orders.DeliverySolutionRequest;
import com.galnevel.frontier.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.frontier.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.frontier.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.frontier.Pojo.Request.PartyPlanner.PartyPannerReq;
import com.galnevel.frontier.Pojo.Request.PartyPlanner.PartyPlannerTypesRequest;
import com.galnevel.frontier.Pojo.Request.Payment.PaymentCardDeleteRequest;
import com.galnevel.frontier.Pojo.Request.Payment.PaymentCheckOutRequest;
import com.galnevel.frontier.Pojo.Request.Payment.PaymentGatewatGetCardListRequest;
import com.galnevel.frontier.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.frontier.Pojo.Request.Product.ProductCartFavourStatusRequest;
import com.galnevel.frontier.Pojo.Request.Product.ProductReviewAbuseRequest;
import com.galnevel.frontier.Pojo.Request.ProductSearch.ProductSearchRequest;
import com.galnevel.frontier.Pojo.Request.ProductSearch.TopPicksRequest;
import com.galnevel.frontier.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.frontier.Pojo.Request.Receipe.ReceipeFiltersReques;
import com.galnevel.frontier.Pojo.Request.Receipe.ReceipeLikeRequest;
import com.galnevel.frontier.Pojo.Request.Receipe.ReceipeRequest;
import com.galnevel.frontier.Pojo.Request.RemoveUser.RemoveUserRequest;
import com.galnevel.frontier.Pojo.Request.Rewards.EnterReferralCodeRequest;
import com.galnevel.frontier.Pojo.Request.Rewards.InsertRewardRedemeptionRequest;
import com.galnevel.frontier.Pojo.Request.Rewards.RateStoreRequest;
import com.galnevel.frontier.Pojo.Request.Rewards.RewardsFeedsRequest;
import com.galnevel.frontier.Pojo.Request.Specs.TrackSpecsRequest;
import com.galnevel.frontier.Pojo.Response.AbcDeals.ABcTypeDealsResponse;
import com.galnevel.frontier.Pojo.Response.Ads.AdsResponse;
import com.galnevel.frontier.Pojo.Response.Cart.CartResponse;
import com.galnevel.frontier.Pojo.Response.Cart.SuggestesAddressResponse;
import com.galnevel.frontier.Pojo.Response.Coupons.CouponResponse;
import com.galnevel.frontier.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.frontier.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.frontier.Pojo.Response.Event.EventResponse;
import com.galnevel.frontier.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.frontier.Pojo.Response.ForgotPassword.ForgotPasswordResponse;
import com.galnevel.frontier.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.frontier.Pojo.Response.Invite.InviteResponse;
import com.galnevel.frontier.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.frontier.Pojo.Response.Login.LoginResponse;
import com.galnevel.frontier.Pojo.Response.Login.LogoutResponse;
import com.galnevel.frontier.Pojo.Response.Loyality.AbcLoyalityDetailsResponse;
import com.galnevel.frontier.Pojo.Response.Loyality.AbcLoyalityFindResponse;
import com.galnevel.frontier.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.frontier.Pojo.Response.NotificationChangeResponse.NotificationChangeStatusResponse;
import com.galnevel.frontier.Pojo.Response.Notifications.NotificationsListResponse;
import com.galnevel.frontier.Pojo.Response.Orders.CurbsideReadyOrdersResponse;
import com.galnevel.frontier.Pojo.Response.Orders.DSP.DeliverySolutionResponse;
import com.galnevel.frontier.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.frontier.Pojo.Response.Orders.OrderReorderResponse;
import com.galnevel.frontier.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.frontier.Pojo.Response.PartyPlanner.PartyPlannerResponse;
import com.galnevel.frontier.Pojo.Response.PartyPlanner.PartyPlannerTypesList;
import com.galnevel.frontier.Pojo.Response.Payments.OrderInsertWIthPaymentResponse;
import com.galnevel.frontier.Pojo.Response.Payments.PaymentCardDeleteResponse;
import com.galnevel.frontier.Pojo.Response.Payments.PaymentCartGetListResponse;
import com.galnevel.frontier.Pojo.Response.Payments.PaymentInsertResponse;
import com.galnevel.frontier.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.frontier.Pojo.Response.Payments.PaymentSetupCardResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductCartFavourStatusResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductReportAbuseResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.frontier.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.frontier.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.frontier.Pojo.Response.ProductSearch.TopPicksListResponse;
import com.galnevel.frontier.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.frontier.Pojo.Response.Profile.AddressResponse;
import com.galnevel.frontier.Pojo.Response.Profile.ProfileGetDetailResponse;
import com.galnevel.frontier.Pojo.Response.Profile.UploadPicResponse;
import com.galnevel.frontier.Pojo.Response.Receipe.ReceipeDetailResponse;
import com.galnevel.frontier.Pojo.Response.Receipe.ReceipeFilter.ReciepeFiltersResponse;
import com.galnevel.frontier.Pojo.Response.Receipe.ReceipeResponse;
import com.galnevel.frontier.Pojo.Response.Receipe.RecipesLikeResponse;
import com.galnevel.frontier.Pojo.Response.RemoveUserResponse.RemoveUserResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardProducts.InsertRewardRedemptionResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardProducts.UserRewardsProductsResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardsChallenges.EnterReferralCodeResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardsChallenges.GetReferralResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardsChallenges.InsertRateStoreResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardsChallenges.RewardsChallengesResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardsDashboardResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardsFeeds.RewardsFeedsResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.RewardsLeaderBoard.RewardsLeaderBoardResponse;
import com.galnevel.frontier.Pojo.Response.Rewards.UserRewardsResponse;
import com.galnevel.frontier.Pojo.Response.Specs.SpecApiKeyResponse;
import com.galnevel.frontier.Pojo.Response.Specs.TrackSpecsResponse;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.frontier.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.frontier.Pojo.Response.StoreList.StoreListResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface APIInterface {
    // Login or signup, endpoint given by the caller
    @POST()
    Call<LoginResponse> customerLogInORSignup(@Url String url, @Body LoginRequest body);


    //StoreInfo
    @POST("Store/StoreGetDetail")
    Call<StoreInfoResponse> getStoreInfo(@Body LoginRequest body);

    //List stores
    @POST("Store/StoreGetList")
    Call<StoreListResponse> getStoresList(@Body LoginRequest body);

    // Profile Image Upload
    @Multipart
    @POST("Customer/UploadImage")
    Call<UploadPicResponse> uploadPicToServer(@Part MultipartBody.Part image);

    //Store Home Page
    @POST("Store/StoreGetHome")
    Call<StoreGetHomeResponse>getStoreHome(@Body LoginRequest body);

    //Store product list
    @POST("Product/ProductGetList")
    Call<ProductGetListResponse>getProductList(@Body LoginRequest body);

    // User address update/delete/insert, endpoint given by the caller
    @POST()
    Call<AddressResponse> addressUpdateDeleteInsert(@Url String url, @Body AddressRequest addressRequest);

    // User address list
    @POST("Customer/CustomerAddressGetList")
    Call<AddressListResponse>getUserAdderessList(@Body LoginRequest body);

    // User Profile detail
    @POST("Customer/ProfileGetDetail")
    Call<ProfileGetDetailResponse>getProfileDetail(@Body LoginRequest body);

    // payment method list for user cards
    @POST("Customer/CustomerPaymentMethodGetList")
    Call<PaymentItemListResponse> getPaymentMehtodsList(@Body LoginRequest body);

    // Forgot password
    @POST("Login/ForgotPassword")
    Call<ForgotPasswordResponse> getUserForgotPassword(@Body ForgotPasswordRequest body);

    //Product Detail
    @POST("Product/ProductGetDetail")
    Call<ProductResponseModel> getProductDetails(@Body LoginRequest body);

    //Cart Detail
    @POST("Cart/CartGetDetail")
    Call<CartResponse> getCartDetails(@Body CartDetailRequest cartDetailRequest);

    //Add Item Cart
    @POST("Cart/CartAddItem")
    Call<CartResponse> addItemCart(@Body CartDetailRequest cartDetailRequest);
    //Remove Item Cart
    @POST("Cart/CartRemoveItem")
    Call<CartResponse> removeItemCart(@Body CartDetailRequest cartDetailRequest);

    //Update App Review
    @POST("Cart/UpdateAppReview")
    Call<AppReviewRequest>makeAppReview(@Body AppReviewRequest cartDetailRequest);

    //Create AbcLoyality
    @POST("Customer/CreateNewABCCustomer")
    Call<AbcLoyalityFindResponse> createAbcLoyality(@Body AbcLoyalityCreateRequest body);

    // Get Reviews and Rating Information
    @POST("Review/ReviewGetList")
    Call<ProductReviewsResposeModel> getProductReviews(@Body LoginRequest loginRequest);

    // ad status change
    @POST("Notification/ShowAdChangeStatus")
    Call<NotificationChangeStatusResponse> changeAddStatus(@Body LoginRequest loginRequest);

    // get ad status
    @POST("Notification/GetAdStatus")
    Call<AdsStatusResponse> getAdsStatus(@Body LoginRequest loginRequest);

    // get market ads
    @POST("Store/GetMarketAds")
    Call<AdsResponse> getAds(@Body AddsRequest addsRequest);

    // Get Deals list
    @POST("Store/GetDealsList")
    Call<ABcTypeDealsResponse> getAbcDeals(@Body AbcDealsRequest loginRequest);

    // Favorite product update
    @POST("Product/FavoriteProductUpdate")
    Call<FavoriteProductUpdateResponse> favoriteProductUpdate(@Body LoginRequest loginRequest);

    // get Event Detail
    @POST("Event/EventGetDetail")
    Call<EventResponse> getEventDetails(@Body EventRequest eventRequest);

    // Recipe Details
    @POST("Recipe/RecipeGetDetail")
    Call<ReceipeDetailResponse> makeGetReceipeDetails(@Body ReceipeRequest eventRequest);

    // Recipe List
    @POST("Recipe/RecipeGetList")
    Call<ReceipeResponse> makeGetReceipeList(@Body ReceipeRequest eventRequest);

    // Insert user invite
    @POST("Reward/UserInviteInsert")
    Call<UserInviteResponse> getUserInviteDetail(@Body UserInviteRequest eventRequest);

    // get Invite details
    @POST("Customer/GetReferralInfo")
    Call<InviteResponse> getInviteDetails(@Body InviteRequest eventRequest);

    // get Loyality card history
    @POST("Customer/LoyalityCardGetHistory")
    Call<AbcLoyalityDetailsResponse> abcLoyalityDetails(@Body AbcLoyalityDetailRequest eventRequest);


    /**
     * Posts an AbcLoyalityFindRequest to Customer/SearchABCCustomer. The reply is decoded into
     * AbcLoyalityFindResponse, the same type that createAbcLoyality returns, so code handling the
     * result can treat a search and a create through one model.
     */
    @POST("Customer/SearchABCCustomer")
    Call<AbcLoyalityFindResponse> searchAbcLoyality(@Body AbcLoyalityFindRequest eventRequest);

// get Loyality card details
    @POST("Customer/LoyalityCardGetDetail")
    Call<LoyalityResponse> getLoyalityCardDetail(@Body LoyalityRequest eventRequest);

    // update Loyality card details
    @POST("Customer/LoyalityCardUpdate")
    Call<LoyalityResponse> updateLoyalityCardDetail(@Body LoyalityRequest eventRequest);

    // update customer profile
    @POST("Customer/CustomerProfileUpdate")
    Call<CustomerProfileUpdateResponse> customerProfileUpdate(@Body CustomerProfileUpdateRequest customerProfileUpdateRequest);



//getNotificationsList
    @POST("Notification/NotificationGetList")
    Call<NotificationsListResponse> getNotificationsList(@Body LoginRequest customerProfileUpdateRequest);

    //getNotifications Status
    @POST("Notification/NotificationChangeStatus")
    Call<NotificationChangeStatusResponse> getNotificationsStatus(@Body LoginRequest customerProfileUpdateRequest);


    //get GCP token
    @POST("Login/GetGCPToken")
    Call<GCPResponse> getGcpKeys(@Body LoginRequest customerProfileUpdateRequest);

    //filters for recipe
    @POST("Recipe/RecipeFilters")
    Call<ReciepeFiltersResponse> receipeFileters(@Body ReceipeFiltersReques receipeFiltersReques);

    //liking and disliking recipe
    @POST("Recipe/RecipeLikeUpdate")
    Call<RecipesLikeResponse> makeReceipeLikeRequest(@Body ReceipeLikeRequest receipeLikeRequest);

    //customerLogOut
    @POST("Login/LogOutCustomer")
    Call<LogoutResponse> getUserLogoutPassword(@Body LoginRequest loginRequest);

    //Cart update
    @POST("Cart/CartUpdate")
    Call<CartResponse> updateCart(@Body CartResponse cartResponse);

    //Cart Reorder
    @POST("Cart/ReOrderCart")
    Call<OrderReorderResponse> makeOrderReorder(@Body OrdersReorderRequest ordersReorderRequest);

    // Customer Orders list
    @POST("Order/OrderGetList")
    Call<OrdersResponse> getOrderList(@Body OrdersRequest ordersRequest);

    // Cancel order
    @POST("Order/OrderCancel")
    Call<OrderCancleResponse> makeOrderCancle(@Body OrdersCancleRequest ordersCancleRequest);

    // Product Favourites and Cart Status
    @POST("Product/ProductGetCartStatus")
    Call<ProductCartFavourStatusResponse> getProductCartFavourStatus(@Body ProductCartFavourStatusRequest productCartFavourStatusRequest);

    // Drink calculator
    @POST("Store/DrinkCalculator")
    Call<PartyPlannerResponse> makePartyPlannerRequest(@Body PartyPannerReq partyPannerReq);


    //getStoreDrinks
    @POST("Store/DrinksGetList")
    Call<PartyPlannerTypesList> getStoreDrinks(@Body PartyPlannerTypesRequest partyPlannerTypesRequest);

    //productSearch
    @POST("values/SerchTextValue")
    Call<ProductSearchResponse> makeProductSearch(@Body  ProductSearchRequest productSearchRequest);

    //track Specs request and response
    @POST("Customer/CustomerRequestResponseSave")
    Call<TrackSpecsResponse> trackSpecsRequestResponse(@Body  TrackSpecsRequest productSearchRequest);

//Notification track api
    @POST("Notification/PushNotificationPromotionStates")
    Call<NotificationTrackRequest> trackPushNOtification(@Body  NotificationTrackRequest requestRequest);

    //Ads track api
    @POST("Store/StoreMarketPromotionViewStates")
    Call<PromtionAdrackResponse> setPromotionAdCount(@Body  PromotionAdTrackRequest requestRequest);





    //Checkout cart with payment
    @POST("BCGateway/BCGateWay_CheckOutCart")
    Call<OrderInsertWIthPaymentResponse> checkoutWithPayment(@Body PaymentCheckOutRequest productSearchRequest);



    //get Recipe Predictive text search
    @POST("Recipe/SearchRecipe")
    Call<ProductSearchResponse> makeRecipePredictiveSearch(@Body  ProductSearchRequest productSearchRequest);

    //Top picks list
    @POST("TopPicks/TopPicksList")
    Call<TopPicksListResponse> makeTopPicksList(@Body  TopPicksRequest topPicksRequest);

    //make Payment insert
    @POST("Customer/CustomerPaymentInsert")
    Call<PaymentInsertResponse> makePaymentInsert(@Body  PaymentInsertRequest requestRequest);

    //getRewardsFeeds
    @POST("Reward/RewardFeedGetList")
    Call<RewardsFeedsResponse> getRewardsFeeds(@Body  RewardsFeedsRequest requestRequest);


    //getRewards Leaderboard
    @POST("Reward/RewardLeaderBoardGetList")
    Call<RewardsLeaderBoardResponse> getRewardsLeaderBoard(@Body  LoginRequest requestRequest);

    //Insert rate store
    @POST("Reward/UserFeedBackInsert")
    Call<InsertRateStoreResponse> rateStore(@Body  RateStoreRequest requestRequest);

    //Get Reward Dashboard
    @POST("Reward/RewardChallengeDashBoard")
    Call<RewardsDashboardResponse> getRewardDashboard(@Body  LoginRequest requestRequest);

    //Get GetUserRewards
    @POST("Reward/RewardUserGetDetail")
    Call<UserRewardsResponse> getUserRewards(@Body  LoginRequest requestRequest);

    //Get Rewards Product
    @POST("Reward/RewardProductGetList")
    Call<UserRewardsProductsResponse> getUserRewardProductsList(@Body  LoginRequest requestRequest);


    //Insert reward product Redemption
    @POST("Reward/RewardRedemptionInsert")
    Call<InsertRewardRedemptionResponse> insertRewardsRedemption(@Body  InsertRewardRedemeptionRequest requestRequest);


    //get rewards Challenges
    @POST("Reward/RewardChallengeGetList")
    Call<RewardsChallengesResponse> getRewardsChallenges(@Body  LoginRequest requestRequest);


    //getSpecs Key
    @GET("login/GetMerchantToken")
    Call<SpecApiKeyResponse> getSpecsKey();

    //Payment gateway addCard setup
    @POST("BCGateway/BCGateway_GenerateAccountSetup")
    Call<PaymentSetupCardResponse> paymentCartAddSetUp(@Body  PaymentGatewatGetCardListRequest requestRequest);

    //Payment card delete
    @POST("BCGateway/BCGateWay_PaymentAccountDelete")
    Call<PaymentCardDeleteResponse> paymentCardDelete(@Body  PaymentCardDeleteRequest requestRequest);

    //get Cards List
    @POST("BCGateway/BCGateway_GetCardsList")
    Call<PaymentCartGetListResponse> paymentGatewayCardsList(@Body  PaymentGatewatGetCardListRequest requestRequest);

    //get user referral code
    @POST("Customer/GetReferralInfo")
    Call<GetReferralResponse> getReferralInfo(@Body  LoginRequest requestRequest);

    //Check Suggested Address
    @POST("Customer/GetSuggestedAddress")
    Call<SuggestesAddressResponse> suggestedAddressList(@Body AddressSugessionRequest addressSugessionRequest);

    //Enter referral code
    @POST("Customer/ReferralUpdate")
    Call<EnterReferralCodeResponse> insertReferralCode(@Body EnterReferralCodeRequest referralCodeRequest);

    //Get Store Credit Utilize
    @POST("cart/CartStoreCreditAccess")
    Call<LoginRequest> getStoreCreditUtilize(@Body LoginRequest loginRequest);


    //get curbside orders
    @POST("Order/CurbsideOrderList")
    Call<CurbsideReadyOrdersResponse> getCurdsideReadyOrders(@Body CurbsideReadyRequest curbsideOrderListModel);

    //customer "I am here" request
    @POST("Order/CustomerIamHereRequest")
    Call<ImhereRequest> requestImhere(@Body ImhereRequest imhereRequest);

    // get Delivery solution details
    @POST("Order/OrderGetStatus")
    Call<DeliverySolutionResponse> getDeliverySolutionDetails(@Body DeliverySolutionRequest deliverySolutionRequest);

    //Api for removing user account
    @POST("Store/RemoveUser")
    Call<RemoveUserResponse> removeUser(@Body RemoveUserRequest removeUserRequest);

    // get Coupons list
    @POST("Coupon/CouponGetList")
    Call<CouponResponse> getCoupons(@Body LoginRequest eventRequest);


    // ReportAbuse
    @POST("Product/ProductAbuseReport")
    Call<ProductReportAbuseResponse> reportAbuse(@Body ProductReviewAbuseRequest productReviewAbuseRequest);

    // Make Product Reviews
    @POST("Review/ReviewRatingInsert")
    Call<ProductRatingResponse> productInsertReview(@Body LoginRequest loginRequest);

    // Product Update Reviews
    @POST("Review/ReviewRatingUpdate")
    Call<ProductRatingResponse> productUpdateReview(@Body LoginRequest loginRequest);


}
