/*
 * Holds the store home payload that Gson builds from a JSON response, and keeps it in Realm as a
 * single record. Each @SerializedName key is copied into the field under it. Gson uses the
 * no-argument constructor, so parsed objects also get the fixed primary key "storerealm", and
 * saving a new response overwrites the stored record by that key. The accessors mostly pass values
 * through. Some list getters return an empty list in place of null, and two Boolean fields have
 * two getter pairs that treat null differently.
 */
package com.galnevel.diamonds.Pojo.Response.StoreGetHome;

import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StoreGetHomeResponse extends RealmObject {


    /**
     * Realm primary key with no JSON mapping. It gets its value from the constructor or
     * setRealmStore, never from the response. Two instances with the same key are the same Realm
     * row.
     */
    @PrimaryKey
    private String realmStore;
    /**
     * The capitalised field name has no effect on parsing, because Gson reads the "CountryId" key
     * from the annotation, not from the field name.
     */
    @SerializedName("CountryId")
    @Expose
    private Integer CountryId;
    /**
     * Primitive boolean, so a response without this key leaves it false rather than null. The same
     * holds for every primitive boolean flag below.
     */
    @SerializedName("IsRecipeAvailable")
    @Expose
    private boolean IsRecipeAvailable;
    @SerializedName("AddOnItemsTitle")
    @Expose
    private String addOnItemsTitle;
    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    /**
     * Left null when the response has no "AdsList" key, and getAdsList returns that null as is,
     * unlike the guarded list getters.
     */
    @SerializedName("AdsList")
    @Expose
    private RealmList<InAppAdsList> adsList;
    @SerializedName("AppId")
    @Expose
    private Integer appId;
    @SerializedName("AppMenu")
    @Expose
    private AppMenu appMenu;
    @SerializedName("AuthNetOrderSubInstruction")
    @Expose
    private String authNetOrderSubInstruction;
    @SerializedName("AuthNetTotalEnableDisplay")
    @Expose
    private String authNetTotalEnableDisplay;
    @SerializedName("BackGroundThemeColor")
    @Expose
    private String backGroundThemeColor;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Country")
    @Expose
    private String country;
    @SerializedName("CustomerInfo")
    @Expose
    private CustomerInfo customerInfo;
    @SerializedName("FooterImageColor")
    @Expose
    private String footerImageColor;
    @SerializedName("HomeTitle")
    @Expose
    private String homeTitle;
    @SerializedName("IconColor")
    @Expose
    private String iconColor;
    /**
     * Primitive flag read by isAuthNetOrderSubEnable, which drops the field's own "is" prefix, and
     * the same naming applies to the other primitive flags.
     */
    @SerializedName("IsAuthNetOrderSubEnable")
    @Expose
    private boolean isAuthNetOrderSubEnable;
    @SerializedName("IsCheckOutGiftEnable")
    @Expose
    private boolean isCheckOutGiftEnable;
    /**
     * Boxed Boolean, unlike the primitive flags, so a missing key leaves it null.
     * getClubPriceAvailable and getIsClubPriceAvailable both return it unchanged, so unboxing the
     * result can throw NullPointerException.
     */
    @SerializedName("IsClubPriceAvailable")
    @Expose
    private Boolean isClubPriceAvailable;
    @SerializedName("IsCouponAvailable")
    @Expose
    private Boolean isCouponAvailable;
    @SerializedName("IsCurbSidePickUp")
    @Expose
    private boolean isCurbSidePickUp;
    @SerializedName("IsDealAvailable")
    @Expose
    private Boolean isDealAvailable;
    @SerializedName("IsDelivery")
    @Expose
    private boolean isDelivery;
    @SerializedName("IsEnableBCAnalytics")
    @Expose
    private boolean isEnableBCAnalytics;
    @SerializedName("IsPickSlotsEnable")
    @Expose
    private boolean isPickSlotsEnable;
    @SerializedName("IsPickUp")
    @Expose
    private boolean isPickUp;
    @SerializedName("IsRewardAvailable")
    @Expose
    private Boolean isRewardAvailable;
    @SerializedName("IsShipping")
    @Expose
    private boolean isShipping;
    @SerializedName("IsSomeOneElsePickup")
    @Expose
    private boolean isSomeOneElsePickup;
    @SerializedName("LableColor")
    @Expose
    private String lableColor;
    /**
     * Boxed Double that stays null if the key is absent. Together with longitude it must be
     * checked before unboxing into a primitive coordinate.
     */
    @SerializedName("Latitude")
    @Expose
    private Double latitude;
    @SerializedName("LinksColor")
    @Expose
    private String linksColor;
    /**
     * Section list. getListSection returns an empty list when this is null but does not store that
     * list here.
     */
    @SerializedName("ListSection")
    @Expose
    private RealmList<ListSection> listSection;
    @SerializedName("ListState")
    @Expose
    private RealmList<StatesList> listState;
    @SerializedName("Location")
    @Expose
    private String location;
    @SerializedName("Longitude")
    @Expose
    private Double longitude;
    @SerializedName("MainColor")
    @Expose
    private String mainColor;
    @SerializedName("OpacityNumber")
    @Expose
    private String opacityNumber;
    @SerializedName("Phone")
    @Expose
    private String phone;
    /**
     * Filled from the "HomeList" JSON key, not a "Products" key, so a change to the response key
     * must be made in the annotation.
     */
    @SerializedName("HomeList")
    @Expose
    private RealmList<Product> products;
    @SerializedName("PromotionList")
    @Expose
    private RealmList<PromotionList> promotionList;
    /**
     * Status block nested in the same response. It is null when the key is missing, and no getter
     * substitutes a default.
     */
    @SerializedName("ResponseStatus")
    @Expose
    private ResponseStatus responseStatus;
    @SerializedName("SpecialInstructionsLabel")
    @Expose
    private String specialInstructionsLabel;
    @SerializedName("StaffPicksTitle")
    @Expose
    private String staffPicksTitle;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("StoreEmail")
    @Expose
    private String storeEmail;
    @SerializedName("StoreFilters")
    @Expose
    private RealmList<StoreFilter> storeFilters;
    @SerializedName("StoreId")
    @Expose
    private Integer storeId;
    @SerializedName("StoreImage")
    @Expose
    private String storeImage;
    @SerializedName("StoreName")
    @Expose
    private String storeName;
    /**
     * Read from the "SortProductsBy" key, and getStoreSortProducts returns it without a null
     * guard.
     */
    @SerializedName("SortProductsBy")
    @Expose
    private RealmList<StoreSortProducts> storeSortProducts;

    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("Zip")
    @Expose
    private String zip;
    /**
     * Primitive int, so it is 0 when the response omits "ZipLength".
     */
    @SerializedName("ZipLength")
    @Expose
    private int zipLength;

    /**
     * Gson calls this constructor before filling fields from JSON, so the nulls set here are
     * replaced by any list present in the response. Lists missing from the response stay null
     * until a guarded getter runs.
     */
    public StoreGetHomeResponse() {
        this.storeFilters = null;
        this.storeSortProducts = null;
        this.products = null;
        this.promotionList = null;
        // Fixed key shared by every instance built here. Storing a later response with the same
        // key replaces the earlier record instead of adding a second one.
        this.realmStore = "storerealm";
    }


    public boolean isAuthNetOrderSubEnable() {
        return isAuthNetOrderSubEnable;
    }

    public void setAuthNetOrderSubEnable(boolean authNetOrderSubEnable) {
        isAuthNetOrderSubEnable = authNetOrderSubEnable;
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


    /**
     * Returns the capitalised IsRecipeAvailable field. The setter assigns it without "this."
     * because the parameter name differs.
     */
    public boolean isRecipeAvailable() {
        return IsRecipeAvailable;
    }

    public void setRecipeAvailable(boolean recipeAvailable) {
        IsRecipeAvailable = recipeAvailable;
    }

    public boolean isPickSlotsEnable() {
        return isPickSlotsEnable;
    }

    public void setPickSlotsEnable(boolean pickSlotsEnable) {
        isPickSlotsEnable = pickSlotsEnable;
    }

    public boolean isCheckOutGiftEnable() {
        return isCheckOutGiftEnable;
    }

    public void setCheckOutGiftEnable(boolean checkOutGiftEnable) {
        isCheckOutGiftEnable = checkOutGiftEnable;
    }

    public boolean isEnableBCAnalytics() {
        return isEnableBCAnalytics;
    }

    public void setEnableBCAnalytics(boolean enableBCAnalytics) {
        isEnableBCAnalytics = enableBCAnalytics;
    }

    public String getSpecialInstructionsLabel() {
        return specialInstructionsLabel;
    }

    public void setSpecialInstructionsLabel(String specialInstructionsLabel) {
        this.specialInstructionsLabel = specialInstructionsLabel;
    }

    /**
     * Reads the same field as getIsDealAvailable, so both getters and both setters act on one
     * value, and it may return null.
     */
    public Boolean getDealAvailable() {
        return isDealAvailable;
    }

    public void setDealAvailable(Boolean dealAvailable) {
        isDealAvailable = dealAvailable;
    }

    /**
     * Same field as getIsCouponAvailable, with no null handling in either getter.
     */
    public Boolean getCouponAvailable() {
        return isCouponAvailable;
    }

    public void setCouponAvailable(Boolean couponAvailable) {
        isCouponAvailable = couponAvailable;
    }

    /**
     * Returns the raw field, so it may be null. getIsRewardAvailable reads the same field but maps
     * null to false, so callers should pick one of them knowing which result they need.
     */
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
     * When listSection is null it returns a fresh empty list that is not assigned to the field.
     * Items added to that list are not kept on this object, and each call returns a different
     * empty list.
     */
    public RealmList<ListSection> getListSection() {
        return listSection!=null ?listSection : new RealmList<ListSection>();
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

    public RealmList<InAppAdsList> getAdsList() {
        return adsList;
    }

    public void setAdsList(RealmList<InAppAdsList> adsList) {
        this.adsList = adsList;
    }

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


    public int getZipLength() {
        return zipLength;
    }

    public void setZipLength(int zipLength) {
        this.zipLength = zipLength;
    }

    /**
     * Same pattern as getListSection: a null field yields a new, unstored empty list on every
     * call.
     */
    public RealmList<StatesList> getListState() {
        return listState!=null ? listState : new RealmList<StatesList>();
    }

    public void setListState(RealmList<StatesList> listState) {
        this.listState = listState;
    }

    /**
     * May return null when the response has no "AppMenu" object.
     */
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
     * Creates an empty list and stores it in the field when it is null. Later calls then return
     * that same list, and additions through it stay on this object.
     */
    public RealmList<StoreFilter> getStoreFilters() {
        if (storeFilters == null)
            storeFilters = new RealmList<>();
        return storeFilters;
    }

    public void setStoreFilters(RealmList<StoreFilter> storeFilters) {
        this.storeFilters = storeFilters;
    }

    public String getHomeTitle() {
        return homeTitle;
    }

    public void setHomeTitle(String homeTitle) {
        this.homeTitle = homeTitle;
    }

    /**
     * Lazily creates and keeps an empty product list in the same way as getStoreFilters. A
     * response without "HomeList" then shows zero products instead of null.
     */
    public RealmList<Product> getProducts() {
        if (products == null)
            products = new RealmList<>();
        return products;
    }

    public void setProducts(RealmList<Product> products) {
        this.products = products;
    }

    /**
     * Creates and keeps an empty list on first access when the response had no "PromotionList", so
     * callers can iterate without a null check.
     */
    public RealmList<PromotionList> getPromotionList() {
        if (promotionList == null)
            promotionList = new RealmList<>();
        return promotionList;
    }

    public void setPromotionList(RealmList<PromotionList> promotionList) {
        this.promotionList = promotionList;
    }

    /**
     * Boxed Integer that stays null if "StoreId" was absent. Comparing two of these with ==
     * compares references, not values.
     */
    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getFooterImageColor() {
        return footerImageColor;
    }

    public void setFooterImageColor(String footerImageColor) {
        this.footerImageColor = footerImageColor;
    }

    public String getBackGroundThemeColor() {
        return backGroundThemeColor;
    }

    public void setBackGroundThemeColor(String backGroundThemeColor) {
        this.backGroundThemeColor = backGroundThemeColor;
    }

    public String getLinksColor() {
        return linksColor;
    }

    public void setLinksColor(String linksColor) {
        this.linksColor = linksColor;
    }

    public String getLableColor() {
        return lableColor;
    }

    public void setLableColor(String lableColor) {
        this.lableColor = lableColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    /**
     * The opacity arrives as a String, not a number, and any numeric conversion is left to the
     * caller.
     */
    public String getOpacityNumber() {
        return opacityNumber;
    }

    public void setOpacityNumber(String opacityNumber) {
        this.opacityNumber = opacityNumber;
    }

    /**
     * Same value as getDealAvailable, returned raw and possibly null.
     */
    public Boolean getIsDealAvailable() {
        return isDealAvailable;
    }

    public void setIsDealAvailable(Boolean isDealAvailable) {
        this.isDealAvailable = isDealAvailable;
    }

    /**
     * Same value as getCouponAvailable, returned raw and possibly null.
     */
    public Boolean getIsCouponAvailable() {
        return isCouponAvailable;
    }

    public void setIsCouponAvailable(Boolean isCouponAvailable) {
        this.isCouponAvailable = isCouponAvailable;
    }

    /**
     * Maps a missing value to false. For example, a response without "IsRewardAvailable" gives
     * null in the field, and this returns false, while getRewardAvailable would return null.
     */
    public Boolean getIsRewardAvailable() {
        return isRewardAvailable != null ? isRewardAvailable : false;
    }

    public void setIsRewardAvailable(Boolean isRewardAvailable) {
        this.isRewardAvailable = isRewardAvailable;
    }

    /**
     * Same value as getClubPriceAvailable, returned raw without a null default.
     */
    public Boolean getIsClubPriceAvailable() {
        return isClubPriceAvailable;
    }

    public void setIsClubPriceAvailable(Boolean isClubPriceAvailable) {
        this.isClubPriceAvailable = isClubPriceAvailable;
    }

    /**
     * Nested customer object from "CustomerInfo", null when the key is absent.
     */
    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     * Returns an empty string for a missing second address line, so it can be joined into an
     * address without printing "null". For example, address1 "12 Main" joined with this gives "12
     * Main" plus an empty suffix. The other address parts, such as address1, city and state, are
     * returned raw.
     */
    public String getAddress2() {
        return address2 != null ? address2 : "";
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Reads the capitalised CountryId field. The setter assigns it without "this." because the
     * parameter is lower-case.
     */
    public Integer getCountryId() {
        return CountryId;
    }

    public void setCountryId(Integer countryId) {
        CountryId = countryId;
    }

    public String getStoreEmail() {
        return storeEmail;
    }

    public void setStoreEmail(String storeEmail) {
        this.storeEmail = storeEmail;
    }

    /**
     * Zip is kept as a String, so leading zeros are preserved. Its expected length is held
     * separately in zipLength.
     */
    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public boolean isShipping() {
        return isShipping;
    }

    public void setShipping(boolean shipping) {
        isShipping = shipping;
    }

    /**
     * Unlike the guarded list getters, this returns the field as is, so it is null when
     * "SortProductsBy" was missing or setStoreSortProducts was given null.
     */
    public RealmList<StoreSortProducts> getStoreSortProducts() {
        return storeSortProducts;
    }

    public void setStoreSortProducts(RealmList<StoreSortProducts> storeSortProducts) {
        this.storeSortProducts = storeSortProducts;
    }

}
