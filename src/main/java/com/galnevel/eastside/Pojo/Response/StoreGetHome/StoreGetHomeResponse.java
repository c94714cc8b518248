/*
 * Holds the store home-screen payload. Gson fills each annotated field from the JSON key named in
 * its @SerializedName, and because the class extends RealmObject the result can be stored by Realm
 * and read back. The fields mix several kinds of data: store titles and colour strings, feature
 * switches held as primitive or boxed booleans, store contact and location data, and nested lists
 * of sections, ads, states, filters, products, promotions and sort options. The no-argument
 * constructor gives every instance the same primary key. Getters differ on a missing value: some
 * return the field as is, even when null; some return an empty list or string without keeping it;
 * some create a list and store it in the field.
 */
package com.galnevel.eastside.Pojo.Response.StoreGetHome;

import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StoreGetHomeResponse extends RealmObject {

    /**
     * Primitive boolean switches read false when their key is absent from the JSON, so a missing
     * flag and an explicit false look the same to callers.
     */
    @SerializedName("IsAuthNetOrderSubEnable")
    @Expose
    private boolean isAuthNetOrderSubEnable;
    /**
     * Plain String fields stay null when the key is missing; their getters pass that null through
     * unchanged.
     */
    @SerializedName("AuthNetOrderSubInstruction")
    @Expose
    private String authNetOrderSubInstruction;

    @SerializedName("AuthNetTotalEnableDisplay")
    @Expose
    private String authNetTotalEnableDisplay;

    /***
     * HomeTitle
     */
    @SerializedName("HomeTitle")
    @Expose
    private String homeTitle;

    @SerializedName("StaffPicksTitle")
    @Expose
    private String staffPicksTitle;


    @SerializedName("IsCurbSidePickUp")
    @Expose
    private boolean isCurbSidePickUp;
    /***
     * AddOnItemsTitle
     */
    @SerializedName("AddOnItemsTitle")
    @Expose
    private String addOnItemsTitle;

    @SerializedName("IsSomeOneElsePickup")
    @Expose
    private boolean isSomeOneElsePickup;

    /**
     * The field name starts with a capital letter, unlike its neighbours; isRecipeAvailable and
     * setRecipeAvailable are the accessors that reach it.
     */
    @SerializedName("IsRecipeAvailable")
    @Expose
    private boolean IsRecipeAvailable;

    @SerializedName("IsPickSlotsEnable")
    @Expose
    private boolean isPickSlotsEnable;

    @SerializedName("IsCheckOutGiftEnable")
    @Expose
    private boolean isCheckOutGiftEnable;

    @SerializedName("IsEnableBCAnalytics")
    @Expose
    private boolean isEnableBCAnalytics;

    public boolean isEnableBCAnalytics() {
        return isEnableBCAnalytics;
    }

    public void setEnableBCAnalytics(boolean enableBCAnalytics) {
        isEnableBCAnalytics = enableBCAnalytics;
    }

    public boolean isCheckOutGiftEnable() {
        return isCheckOutGiftEnable;
    }

    public void setCheckOutGiftEnable(boolean checkOutGiftEnable) {
        isCheckOutGiftEnable = checkOutGiftEnable;
    }

    public boolean isPickSlotsEnable() {
        return isPickSlotsEnable;
    }

    public void setPickSlotsEnable(boolean pickSlotsEnable) {
        isPickSlotsEnable = pickSlotsEnable;
    }

    public boolean isAuthNetOrderSubEnable() {
        return isAuthNetOrderSubEnable;
    }

    public void setAuthNetOrderSubEnable(boolean isAuthNetOrderSubEnable) {
        this.isAuthNetOrderSubEnable = isAuthNetOrderSubEnable;
    }

    public String getAuthNetOrderSubInstruction() {
        return authNetOrderSubInstruction;
    }

    public void setAuthNetOrderSubInstruction(String authNetOrderSubInstruction) {
        this.authNetOrderSubInstruction = authNetOrderSubInstruction;
    }

    public String getAuthNetTotalEnableDisplay() {
        return authNetTotalEnableDisplay;
    }

    public void setAuthNetTotalEnableDisplay(String authNetTotalEnableDisplay) {
        this.authNetTotalEnableDisplay = authNetTotalEnableDisplay;
    }

    public String getHomeTitle() {
        return homeTitle;
    }

    public void setHomeTitle(String homeTitle) {
        this.homeTitle = homeTitle;
    }

    public String getStaffPicksTitle() {
        return staffPicksTitle;
    }

    public void setStaffPicksTitle(String staffPicksTitle) {
        this.staffPicksTitle = staffPicksTitle;
    }

    public String getAddOnItemsTitle() {
        return addOnItemsTitle;
    }

    public void setAddOnItemsTitle(String addOnItemsTitle) {
        this.addOnItemsTitle = addOnItemsTitle;
    }

    public boolean isCurbSidePickUp() {
        return isCurbSidePickUp;
    }

    public void setCurbSidePickUp(boolean curbSidePickUp) {
        isCurbSidePickUp = curbSidePickUp;
    }

    public boolean isSomeOneElsePickup() {
        return isSomeOneElsePickup;
    }

    public void setSomeOneElsePickup(boolean someOneElsePickup) {
        isSomeOneElsePickup = someOneElsePickup;
    }

    public boolean isRecipeAvailable() {
        return IsRecipeAvailable;
    }

    public void setRecipeAvailable(boolean recipeAvailable) {
        IsRecipeAvailable = recipeAvailable;
    }



    @PrimaryKey
    private String realmStore;

    /**
     * Nested object parsed from the "CustomerInfo" JSON object; it is null when the response omits
     * that key.
     */
    @SerializedName("CustomerInfo")
    @Expose
    private CustomerInfo customerInfo;

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }



    @SerializedName("SpecialInstructionsLabel")
    @Expose
    private String specialInstructionsLabel;

    public String getSpecialInstructionsLabel() {
        return specialInstructionsLabel;
    }

    public void setSpecialInstructionsLabel(String specialInstructionsLabel) {
        this.specialInstructionsLabel = specialInstructionsLabel;
    }

    /**
     * These four flags are boxed Booleans, so each can be true, false or null. Null means the key
     * was absent or sent as JSON null. Each flag has two getter/setter pairs that read and write
     * the same field.
     */
    @SerializedName("IsDealAvailable")
    @Expose
    private Boolean isDealAvailable;
    @SerializedName("IsCouponAvailable")
    @Expose
    private Boolean isCouponAvailable;
    @SerializedName("IsRewardAvailable")
    @Expose
    private Boolean isRewardAvailable;
    @SerializedName("IsClubPriceAvailable")
    @Expose
    private Boolean isClubPriceAvailable;

    /**
     * Returns the raw boxed value, which may be null. Assigning the result straight to a primitive
     * boolean would throw NullPointerException in that case. getIsDealAvailable reads the same
     * field.
     */
    public Boolean getDealAvailable() {
        return isDealAvailable;
    }

    public void setDealAvailable(Boolean dealAvailable) {
        isDealAvailable = dealAvailable;
    }

    public Boolean getCouponAvailable() {
        return isCouponAvailable;
    }

    public void setCouponAvailable(Boolean couponAvailable) {
        isCouponAvailable = couponAvailable;
    }

    public Boolean getRewardAvailable() {
        return isRewardAvailable;
    }

    public void setRewardAvailable(Boolean rewardAvailable) {
        isRewardAvailable = rewardAvailable;
    }

    public Boolean getClubPriceAvailable() {
        return isClubPriceAvailable;
    }

    public void setClubPriceAvailable(Boolean clubPriceAvailable) {
        isClubPriceAvailable = clubPriceAvailable;
    }

    /**
     * Sections parsed from the "ListSection" array; the field itself stays null when the array is
     * missing.
     */
    @SerializedName("ListSection")
    @Expose
    private RealmList<ListSection> listSection;

    /**
     * A null field yields a new empty RealmList that is not stored back. Each call then returns a
     * different list, so items a caller adds to it are not kept on this object.
     */
    public RealmList<ListSection> getListSection() {
        return listSection != null ? listSection : new RealmList<>();
    }

    public void setListSection(RealmList<ListSection> listSection) {
        this.listSection = listSection;
    }

    public String getRealmStore() {
        return realmStore;
    }

    public void setRealmStore(String realmStore) {
        this.realmStore = realmStore;
    }

    /**
     * Gson uses this no-argument constructor when it creates an instance, so these assignments run
     * before the JSON fields are filled. The four list fields start as null, which is the
     * condition the lazy getters for filters, products and promotions test.
     */
    public StoreGetHomeResponse() {
        this.storeFilters = null;
        this.storeSortProducts = null;
        this.products = null;
        this.promotionList = null;
        // Every instance gets this same constant key, so Realm can hold only one row of this type
        // under it. Writing a second instance targets that same row instead of adding another.
        this.realmStore = "storerealm";

    }

    /**
     * Ads parsed from "AdsList". Unlike the section and state lists, this one has no empty-list
     * fallback.
     */
    @SerializedName("AdsList")
    @Expose
    private RealmList<InAppAdsList> adsList;

    /**
     * May return null when the response had no "AdsList"; callers must check before iterating.
     */
    public RealmList<InAppAdsList> getAdsList() {
        return adsList;
    }

    public void setAdsList(RealmList<InAppAdsList> adsList) {
        this.adsList = adsList;
    }

    /**
     * The annotations still apply to isDelivery despite the blank line, because annotations bind
     * to the next declaration.
     */
    @SerializedName("IsDelivery")
    @Expose

    private boolean isDelivery;
    @SerializedName("IsPickUp")
    @Expose
    private boolean isPickUp;

    public boolean isDelivery() {
        return isDelivery;
    }

    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
    }

    public boolean isPickUp() {
        return isPickUp;
    }

    public void setPickUp(boolean pickUp) {
        isPickUp = pickUp;
    }

    /**
     * Parsed as a primitive int, so a missing "ZipLength" key leaves it at 0.
     */
    @SerializedName("ZipLength")
    @Expose
    private int zipLength;

    public int getZipLength() {
        return zipLength;
    }

    public void setZipLength(int zipLength) {
        this.zipLength = zipLength;
    }

    @SerializedName("ListState")
    @Expose
    private RealmList<StatesList> listState;

    /**
     * Same pattern as getListSection: a null field gives a fresh empty list that is not saved, so
     * additions made to it are not kept.
     */
    public RealmList<StatesList> getListState() {
        return listState != null ? listState : new RealmList<>();
    }

    public void setListState(RealmList<StatesList> listState) {
        this.listState = listState;
    }

    @SerializedName("AppMenu")
    @Expose
    private AppMenu appMenu;
    /**
     * Status block parsed from "ResponseStatus"; getResponseStatus returns it as is, possibly
     * null.
     */
    @SerializedName("ResponseStatus")
    @Expose
    private ResponseStatus responseStatus;

    public AppMenu getAppMenu() {
        return appMenu;
    }

    public void setAppMenu(AppMenu appMenu) {
        this.appMenu = appMenu;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * Filter entries parsed from "StoreFilters". The constructor starts this field at null, and
     * getStoreFilters replaces that null on first read.
     */
    @SerializedName("StoreFilters")
    @Expose
    private RealmList<StoreFilter> storeFilters;

    /**
     * @return The storeFilters
     */
    public RealmList<StoreFilter> getStoreFilters() {
        // A missing list is created once and kept in the field. Later calls then return the same
        // list, and items added to it stay on this object.
        if (storeFilters == null) {
            storeFilters = new RealmList<>();
        }
        return storeFilters;
    }

    /**
     * @param storeFilters The StoreFilters
     */
    public void setStoreFilters(RealmList<StoreFilter> storeFilters) {
        this.storeFilters = storeFilters;
    }

    /**
     * Filled from the "HomeList" JSON key, not from a key named after the field, so renaming the
     * field does not change the mapping.
     */
    @SerializedName("HomeList")
    @Expose
    private RealmList<Product> products;
    @SerializedName("PromotionList")
    @Expose
    private RealmList<PromotionList> promotionList;
    @SerializedName("StoreId")
    @Expose
    private Integer storeId;
    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("AppId")
    @Expose
    private Integer appId;
    /**
     * The colour fields are kept as the raw strings sent by the server. Nothing in this class
     * parses or checks their format.
     */
    @SerializedName("MainColor")
    @Expose
    private String mainColor;
    @SerializedName("FooterImageColor")
    @Expose
    private String footerImageColor;
    @SerializedName("BackGroundThemeColor")
    @Expose
    private String backGroundThemeColor;
    @SerializedName("LinksColor")
    @Expose
    private String linksColor;
    @SerializedName("LableColor")
    @Expose
    private String lableColor;
    @SerializedName("IconColor")
    @Expose
    private String iconColor;
    /**
     * Opacity is held as a String, not a number, so any numeric use needs a parse by the caller.
     */
    @SerializedName("OpacityNumber")
    @Expose
    private String opacityNumber;

    /**
     * @return The products
     */
    public RealmList<Product> getProducts() {
        // Same lazy creation as getStoreFilters. The first read of a null field stores an empty
        // list, so later calls and added items share it.
        if (products == null) {
            products = new RealmList<>();
        }
        return products;
    }

    /**
     * @param products The products
     */
    public void setProducts(RealmList<Product> products) {
        this.products = products;
    }

    /**
     * @return The promotionList
     */
    public RealmList<PromotionList> getPromotionList() {
        // Lazily replaces a null promotion list with an empty one and stores it, so callers can
        // iterate without a null check.
        if (promotionList == null) {
            promotionList = new RealmList<>();
        }
        return promotionList;
    }

    /**
     * @param promotionList The PromotionList
     */
    public void setPromotionList(RealmList<PromotionList> promotionList) {
        this.promotionList = promotionList;
    }

    /**
     * @return The storeId
     */
    public Integer getStoreId() {
        return storeId;
    }

    /**
     * @param storeId The StoreId
     */
    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @return The appId
     */
    public Integer getAppId() {
        return appId;
    }

    /**
     * @param appId The AppId
     */
    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    /**
     * @return The mainColor
     */
    public String getMainColor() {
        return mainColor;
    }

    /**
     * @param mainColor The MainColor
     */
    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    /**
     * @return The footerImageColor
     */
    public String getFooterImageColor() {
        return footerImageColor;
    }

    /**
     * @param footerImageColor The FooterImageColor
     */
    public void setFooterImageColor(String footerImageColor) {
        this.footerImageColor = footerImageColor;
    }

    /**
     * @return The backGroundThemeColor
     */
    public String getBackGroundThemeColor() {
        return backGroundThemeColor;
    }

    /**
     * @param backGroundThemeColor The BackGroundThemeColor
     */
    public void setBackGroundThemeColor(String backGroundThemeColor) {
        this.backGroundThemeColor = backGroundThemeColor;
    }

    /**
     * @return The linksColor
     */
    public String getLinksColor() {
        return linksColor;
    }

    /**
     * @param linksColor The LinksColor
     */
    public void setLinksColor(String linksColor) {
        this.linksColor = linksColor;
    }

    /**
     * @return The lableColor
     */
    public String getLableColor() {
        return lableColor;
    }

    /**
     * @param lableColor The LableColor
     */
    public void setLableColor(String lableColor) {
        this.lableColor = lableColor;
    }

    /**
     * @return The iconColor
     */
    public String getIconColor() {
        return iconColor;
    }

    /**
     * @param iconColor The IconColor
     */
    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    /**
     * @return The opacityNumber
     */
    public String getOpacityNumber() {
        return opacityNumber;
    }

    /**
     * @param opacityNumber The OpacityNumber
     */
    public void setOpacityNumber(String opacityNumber) {
        this.opacityNumber = opacityNumber;
    }

    /**
     * @return IsDealAvailable
     */
    public Boolean getIsDealAvailable() {
        return isDealAvailable;
    }

    /**
     * @param IsDealAvailable
     * The IsDealAvailable
     */
    public void setIsDealAvailable(Boolean IsDealAvailable) {
        this.isDealAvailable = IsDealAvailable;
    }

    /**
     * @return IsCouponAvailable
     */
    public Boolean getIsCouponAvailable() {
        return isCouponAvailable;
    }

    /**
     * @param IsCouponAvailable
     * The IsCouponAvailable
     */
    public void setIsCouponAvailable(Boolean IsCouponAvailable) {
        this.isCouponAvailable = IsCouponAvailable;
    }

    /**
     * @return The IsRewardAvailable
     */
    public Boolean getIsRewardAvailable() {
        // This getter turns null into false, unlike getRewardAvailable, which reads the same field
        // and returns it raw. If "IsRewardAvailable" is absent, this getter yields false while
        // getRewardAvailable yields null.
        return isRewardAvailable != null ? isRewardAvailable : false;
    }

    /**
     * @param IsRewardAvailable The IsRewardAvailable
     */
    public void setIsRewardAvailable(Boolean IsRewardAvailable) {
        this.isRewardAvailable = IsRewardAvailable;
    }

    /**
     * @return IsClubPriceAvailable
     */
    public Boolean getIsClubPriceAvailable() {
        return isClubPriceAvailable;
    }

    /**
     * @param IsClubPriceAvailable
     * The IsClubPriceAvailable
     */
    public void setIsClubPriceAvailable(Boolean IsClubPriceAvailable) {
        this.isClubPriceAvailable = IsClubPriceAvailable;
    }

    @SerializedName("StoreName")
    @Expose
    private String storeName;
    @SerializedName("Location")
    @Expose
    private String location;
    /**
     * Latitude and longitude are boxed Doubles, so they stay null when the response has no
     * coordinates. Unboxing them without a check would throw.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("StoreImage")
    @Expose
    private String storeImage;
    @SerializedName("Country")
    @Expose
    private String country;
    /**
     * The field name is capitalized like the JSON key; getCountryId and setCountryId are its
     * accessors.
     */
    @SerializedName("CountryId")
    @Expose
    private Integer CountryId;
    @SerializedName("StoreEmail")
    @Expose
    private String storeEmail;

    /**
     * @return The storeName
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * @param storeName The StoreName
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * @return The location
     */
    public String getLocation() {
        return location;
    }

    /**
     * @param location The Location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * @return The latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * @param latitude The Latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * @return The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * @param longitude The Longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * @return The address1
     */
    public String getAddress1() {
        return address1;
    }

    /**
     * @param address1 The Address1
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     * @return The address2
     */
    public String getAddress2() {
        // A null second address line becomes an empty string, so joining address parts never
        // inserts the text "null". For example, address2 == null gives "". The stored field itself
        // remains null.
        return address2 != null ? address2 : "";
    }

    /**
     * @param address2 The Address2
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * @return The city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city The City
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }

    /**
     * @param state The State
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @return The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone The Phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @return The storeImage
     */
    public String getStoreImage() {
        return storeImage;
    }

    /**
     * @param storeImage The StoreImage
     */
    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    /**
     * @return The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @param country The Country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return The CountryId
     */
    public Integer getCountryId() {
        return CountryId;
    }

    /**
     * @param CountryId
     * The CountryId
     */
    public void setCountryId(Integer CountryId) {
        this.CountryId = CountryId;
    }

    /**
     * @return The storeEmail
     */
    public String getStoreEmail() {
        return storeEmail;
    }

    /**
     * @param storeEmail The StoreEmail
     */
    public void setStoreEmail(String storeEmail) {
        this.storeEmail = storeEmail;
    }


    /**
     * The postcode is kept as a String, separate from the integer zipLength parsed from
     * "ZipLength".
     */
    @SerializedName("Zip")
    @Expose
    private String zip;

    /**
     * @return The zip
     */
    public String getZip() {
        return zip;
    }

    /**
     * @param zip The Zip
     */
    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Primitive flag, so an absent "IsShipping" reads as false, like the delivery and pickup
     * switches.
     */
    @SerializedName("IsShipping")
    @Expose
    private boolean isShipping;

    public boolean isShipping() {
        return isShipping;
    }

    public void setShipping(boolean shipping) {
        isShipping = shipping;
    }

    /**
     * Parsed from the "SortProductsBy" JSON key. The constructor sets it to null, but unlike
     * filters and products there is no lazy creation for it.
     */
    @SerializedName("SortProductsBy")
    @Expose
    private RealmList<StoreSortProducts> storeSortProducts;

    /**
     * Returns the field unchanged, so this may be null when the response has no "SortProductsBy"
     * array. Callers must guard before iterating.
     */
    public RealmList<StoreSortProducts> getStoreSortProducts() {
        return storeSortProducts;
    }

    /**
     * Replaces the whole list reference. A null argument puts the getter back to returning null.
     */
    public void setStoreSortProducts(RealmList<StoreSortProducts> storeSortProducts) {
        this.storeSortProducts = storeSortProducts;
    }


}
