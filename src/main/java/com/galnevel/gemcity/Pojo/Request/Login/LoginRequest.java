/*
 * Collects into one Gson-serialized body every field that several calls may send: the
 * AppId/SessionId/StoreId/UserId envelope, device details, paging, sign-in details, catalogue
 * filters, and deal and review fields. A caller sets only what its call needs. Under Gson's
 * default settings, Integer and String fields left unset stay null and are dropped from the JSON.
 * The boolean fields are primitives, so they always go out, as false when never set. Only
 * getSectionId reads a value back; everything else is built, serialized and discarded.
 */
package com.galnevel.gemcity.Pojo.Request.Login;

import com.galnevel.gemcity.Pojo.Response.Specs.SpecsLoginResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The general request body: the session envelope plus whatever a call needs. Sign-in, product
 * lists, product detail, favourites, store credit and most other calls send one.
 */
public class LoginRequest {
    @Expose
    @SerializedName("AppId")
    private Integer appId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("StoreId")
    private Integer storeId;
    @Expose
    @SerializedName("UserId")
    private Integer userId;
    /**
     * This is the product the call refers to; being an Integer, it is left out of the body when
     * unset instead of being sent as 0.
     */
    @Expose
    @SerializedName("PID")
    private Integer pID;
    /**
     * IsFavorite and the Favorite key further down are separate fields, so setting one does not
     * set the other, and both go out in every body, false by default.
     */
    @Expose
    @SerializedName("IsFavorite")
    private boolean isFavorite;
    @Expose
    @SerializedName("CartId")
    private Integer cartId;
    /**
     * This is a primitive boolean, so a body built for any other call still carries
     * StoreCreditUtilize: false.
     */
    @Expose
    @SerializedName("StoreCreditUtilize")
    private boolean storeCreditUtilize;
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;
    @Expose
    @SerializedName("DeviceToken")
    private String deviceToken;
    @Expose
    @SerializedName("DeviceType")
    private String deviceType;
    /**
     * PageNumber and PageSize work together for paged lists, and either one left null is simply
     * omitted from the body under Gson's default settings.
     */
    @Expose
    @SerializedName("PageNumber")
    private Integer pageNumber;
    @Expose
    @SerializedName("PageSize")
    private Integer pageSize;
    @Expose
    @SerializedName("ProductType")
    private Integer productType;
    @Expose
    @SerializedName("ListId")
    private Integer listId;
    @Expose
    @SerializedName("SectionTypeId")
    private Integer sectionTypeId;
    @Expose
    @SerializedName("SectionId")
    private Integer sectionId;
    @Expose
    @SerializedName("EmailId")
    private String emailId;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("LoginType")
    private String loginType;
    @Expose
    @SerializedName("IPAddress")
    private String iPAddress;
    /**
     * This is a nested object: Gson writes the whole SpecsLoginResponse instance under Specdata,
     * so the fields of that class decide what appears inside it.
     */
    @Expose
    @SerializedName("Specdata")
    private SpecsLoginResponse specdata;
    @Expose
    @SerializedName("KeyWord")
    private String keyWord;
    /**
     * The catalogue filter ids from CategoryId through FeatureProductId are Strings rather than
     * numbers, so they go out as JSON strings, for example "12" rather than 12.
     */
    @Expose
    @SerializedName("CategoryId")
    private String categoryId;
    @Expose
    @SerializedName("TypeId")
    private String typeId;
    @Expose
    @SerializedName("VaritalId")
    private String varitalId;
    @Expose
    @SerializedName("RegionId")
    private String regionId;
    @Expose
    @SerializedName("CountryId")
    private String countryId;
    @Expose
    @SerializedName("SizeId")
    private String sizeId;
    @Expose
    @SerializedName("PriceId")
    private String priceId;
    @Expose
    @SerializedName("FeatureProductId")
    private String featureProductId;
    /**
     * SortById and ReviewFilter are Integers, unlike the filter ids above, so they are sent as
     * JSON numbers.
     */
    @Expose
    @SerializedName("SortById")
    private Integer sortById;
    @Expose
    @SerializedName("ReviewFilter")
    private Integer reviewFilter;
    /**
     * IsStock, IsClub and TopShelfParty are primitives sent as false unless set, so the body never
     * distinguishes a deliberate false from a field the caller never touched.
     */
    @Expose
    @SerializedName("IsStock")
    private boolean isStock;
    @Expose
    @SerializedName("IsClub")
    private boolean isClub;
    @Expose
    @SerializedName("Favorite")
    private boolean favorite;
    @Expose
    @SerializedName("DealGroupId")
    private Integer dealGroupId;
    /**
     * DealGroupId is an Integer but DealDiscountGroupId is a String, so one goes out as a number
     * and the other as a string.
     */
    @Expose
    @SerializedName("DealDiscountGroupId")
    private String dealDiscountGroupId;
    @Expose
    @SerializedName("TopShelfParty")
    private boolean topShelfParty;
    /**
     * ReviewID, ReviewRating and ReviewDescription use the same JSON keys and types as the
     * matching fields of ProductRateRequestModel.
     */
    @Expose
    @SerializedName("ReviewID")
    private String reviewID;
    @Expose
    @SerializedName("ReviewRating")
    private Integer reviewRating;
    @Expose
    @SerializedName("ReviewDescription")
    private String reviewDescription;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setPID(Integer pID) {
        this.pID = pID;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setCartId(Integer cartId) {
        this.cartId = cartId;
    }

    public void setStoreCreditUtilize(boolean storeCreditUtilize) {
        this.storeCreditUtilize = storeCreditUtilize;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setListId(Integer listId) {
        this.listId = listId;
    }

    public void setSectionTypeId(Integer sectionTypeId) {
        this.sectionTypeId = sectionTypeId;
    }

    /**
     * This is the only getter in the class; it returns the stored Integer, which is null when
     * setSectionId was never called.
     */
    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    /**
     * The reference to the passed object is kept, so any change made to that object before
     * serialization shows up in the body.
     */
    public void setSpecdata(SpecsLoginResponse specdata) {
        this.specdata = specdata;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setVaritalId(String varitalId) {
        this.varitalId = varitalId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setFeatureProductId(String featureProductId) {
        this.featureProductId = featureProductId;
    }

    public void setSortById(Integer sortById) {
        this.sortById = sortById;
    }

    public void setReviewFilter(Integer reviewFilter) {
        this.reviewFilter = reviewFilter;
    }

    public void setIsStock(boolean isStock) {
        this.isStock = isStock;
    }

    public void setIsClub(boolean isClub) {
        this.isClub = isClub;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setDealGroupId(Integer dealGroupId) {
        this.dealGroupId = dealGroupId;
    }

    public void setDealDiscountGroupId(String dealDiscountGroupId) {
        this.dealDiscountGroupId = dealDiscountGroupId;
    }

    public void setTopShelfParty(boolean topShelfParty) {
        this.topShelfParty = topShelfParty;
    }

    public void setReviewID(String reviewID) {
        this.reviewID = reviewID;
    }

    public void setReviewRating(Integer reviewRating) {
        this.reviewRating = reviewRating;
    }

    public void setReviewDescription(String reviewDescription) {
        this.reviewDescription = reviewDescription;
    }
}
