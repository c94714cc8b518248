/*
 * Holds the store home payload: Gson fills it from the JSON keys named in each @SerializedName,
 * and the same object can be stored by Realm because it extends RealmObject. The constructor sets
 * the fixed primary key and clears the list fields before Gson runs. Gson leaves any field whose
 * key is missing with that value, or with its Java default. The rest of the class is accessors,
 * but they treat missing data differently. Some list getters return a new empty list, some create
 * and keep one, and some return the field as is. Most wrapper Boolean getters can return null;
 * only one replaces null with false.
 */
package com.galnevel.shoreview.Pojo.Response.StoreGetHome;

import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Gson builds instances through the public no-arg constructor when one exists, and Realm needs
 * such a constructor for a RealmObject. Keep it public and without parameters, or both the primary
 * key default and parsing will change.
 */
public class StoreGetHomeResponse extends RealmObject {

    @Expose
    @SerializedName("AddOnItemsTitle")
    private String addOnItemsTitle;

    @Expose
    @SerializedName("StaffPicksTitle")
    private String staffPicksTitle;

    /**
     * Primitive boolean flags like this one read false when the response omits the key, so absent
     * and disabled cannot be told apart.
     */
    @Expose
    @SerializedName("IsCurbSidePickUp")
    private boolean isCurbSidePickUp;

    @Expose
    @SerializedName("IsSomeOneElsePickup")
    private boolean isSomeOneElsePickup;

    /**
     * The field name starts with a capital letter, unlike its neighbours, but the JSON key and the
     * accessors isRecipeAvailable and setRecipeAvailable still bind to it as written.
     */
    @Expose
    @SerializedName("IsRecipeAvailable")
    private boolean IsRecipeAvailable;

    @Expose
    @SerializedName("IsPickSlotsEnable")
    private boolean isPickSlotsEnable;

    @Expose
    @SerializedName("IsCheckOutGiftEnable")
    private boolean isCheckOutGiftEnable;

    @Expose
    @SerializedName("IsAuthNetOrderSubEnable")
    private boolean isAuthNetOrderSubEnable;

    @Expose
    @SerializedName("AuthNetOrderSubInstruction")
    private String authNetOrderSubInstruction;

    @Expose
    @SerializedName("AuthNetTotalEnableDisplay")
    private String authNetTotalEnableDisplay;

    @Expose
    @SerializedName("IsEnableBCAnalytics")
    private boolean isEnableBCAnalytics;

    @Expose
    @SerializedName("SpecialInstructionsLabel")
    private String specialInstructionsLabel;

    /**
     * These four flags are wrapper Booleans, so each can be null when the key is absent or JSON
     * null. Only getIsRewardAvailable turns null into false, so unboxing the others straight into
     * a boolean can throw a NullPointerException.
     */
    @Expose
    @SerializedName("IsDealAvailable")
    private Boolean isDealAvailable;

    @Expose
    @SerializedName("IsCouponAvailable")
    private Boolean isCouponAvailable;

    @Expose
    @SerializedName("IsRewardAvailable")
    private Boolean isRewardAvailable;

    @Expose
    @SerializedName("IsClubPriceAvailable")
    private Boolean isClubPriceAvailable;

    /**
     * When this is null, getListSection hands out a new empty list each time without storing it.
     * Items added to that returned list are therefore lost.
     */
    @Expose
    @SerializedName("ListSection")
    private RealmList<ListSection> listSection = null;

    @PrimaryKey
    private String realmStore;

    /**
     * getAdsList returns this field unchanged, so callers get null whenever the response had no
     * AdsList.
     */
    @Expose
    @SerializedName("AdsList")
    private RealmList<InAppAdsList> adsList = null;

    @Expose
    @SerializedName("IsDelivery")
    private boolean isDelivery;

    @Expose
    @SerializedName("IsPickUp")
    private boolean isPickUp;

    /**
     * A missing ZipLength leaves this at 0.
     */
    @Expose
    @SerializedName("ZipLength")
    private int zipLength;

    @Expose
    @SerializedName("ListState")
    private RealmList<StatesList> listState = null;

    @Expose
    @SerializedName("AppMenu")
    private AppMenu appMenu;

    @Expose
    @SerializedName("ResponseStatus")
    private ResponseStatus responseStatus;

    @Expose
    @SerializedName("StoreFilters")
    private RealmList<StoreFilter> storeFilters = null;

    @Expose
    @SerializedName("HomeTitle")
    private String homeTitle;

    /**
     * The JSON key is HomeList even though the field and its accessors use the name products.
     */
    @Expose
    @SerializedName("HomeList")
    private RealmList<Product> products = null;

    @Expose
    @SerializedName("PromotionList")
    private RealmList<PromotionList> promotionList = null;

    @Expose
    @SerializedName("StoreId")
    private Integer storeId;

    @Expose
    @SerializedName("UserId")
    private Integer userId;

    @Expose
    @SerializedName("AppId")
    private Integer appId;

    @Expose
    @SerializedName("MainColor")
    private String mainColor;

    @Expose
    @SerializedName("FooterImageColor")
    private String footerImageColor;

    @Expose
    @SerializedName("BackGroundThemeColor")
    private String backGroundThemeColor;

    @Expose
    @SerializedName("LinksColor")
    private String linksColor;

    @Expose
    @SerializedName("LableColor")
    private String lableColor;

    @Expose
    @SerializedName("IconColor")
    private String iconColor;

    @Expose
    @SerializedName("OpacityNumber")
    private String opacityNumber;

    @Expose
    @SerializedName("IsShipping")
    private boolean isShipping;

    @Expose
    @SerializedName("CustomerInfo")
    private CustomerInfo customerInfo;

    @Expose
    @SerializedName("StoreName")
    private String storeName;

    @Expose
    @SerializedName("Location")
    private String location;

    /**
     * Latitude and longitude are wrapper Doubles and stay null when absent, so unboxing them for
     * map or distance math needs a null check first.
     */
    @Expose
    @SerializedName("Latitude")
    private Double latitude;

    @Expose
    @SerializedName("Longitude")
    private Double longitude;

    @Expose
    @SerializedName("Address1")
    private String address1;

    @Expose
    @SerializedName("Address2")
    private String address2;

    @Expose
    @SerializedName("City")
    private String city;

    @Expose
    @SerializedName("State")
    private String state;

    @Expose
    @SerializedName("Zip")
    private String zip;

    @Expose
    @SerializedName("Phone")
    private String phone;

    @Expose
    @SerializedName("StoreEmail")
    private String storeEmail;

    @Expose
    @SerializedName("StoreImage")
    private String storeImage;

    @Expose
    @SerializedName("Country")
    private String country;

    /**
     * Capitalised field read and written only through getCountryId and setCountryId.
     */
    @Expose
    @SerializedName("CountryId")
    private Integer CountryId;


    /**
     * Filled from the SortProductsBy key. getStoreSortProducts applies no null fallback.
     */
    @Expose
    @SerializedName("SortProductsBy")
    private RealmList<StoreSortProducts> storeSortProducts = null;

    /**
     * The list fields are already null from their initialisers, so these assignments change
     * nothing at runtime. They do leave storeFilters, storeSortProducts, products and
     * promotionList null until Gson or a setter supplies them.
     */
    public StoreGetHomeResponse() {
        this.storeFilters = null;
        this.storeSortProducts = null;
        this.products = null;
        this.promotionList = null;
        // Because Gson starts from this constructor, the value survives parsing. Every parsed
        // response therefore arrives with the same primary key, ready to overwrite the single
        // stored row rather than add a second one.
        realmStore = "storerealm";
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
     * This getter and getIsDealAvailable read the same field, as do the Coupon, Reward and
     * ClubPrice pairs below. Setting through either name of a pair changes what both getters see.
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
     * For a null field this returns a detached empty list instead of null, so iteration is safe,
     * but the field itself stays null.
     */
    public RealmList<ListSection> getListSection() {
        if (listSection != null) {
            return listSection;
        }
        // The new list is not assigned back to listSection, so a second call returns a different
        // empty list.
        return new RealmList<>();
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
     * Same null handling as getListSection: callers get an empty list for a missing ListState, and
     * the field remains null.
     */
    public RealmList<StatesList> getListState() {
        if (listState != null) {
            return listState;
        }
        return new RealmList<>();
    }

    public void setListState(RealmList<StatesList> listState) {
        this.listState = listState;
    }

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
     * Unlike getListSection, this stores the newly created list in the field. Filters added to the
     * returned list are then visible on the next call and to anything that later saves this
     * object.
     */
    public RealmList<StoreFilter> getStoreFilters() {
        if (storeFilters == null) {
            storeFilters = new RealmList<>();
        }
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
     * Creates and keeps an empty list on first access when HomeList was missing. For example, a
     * response without HomeList gives size 0 here, and a product added afterwards is returned by
     * every later call.
     */
    public RealmList<Product> getProducts() {
        if (this.products == null) {
            this.products = new RealmList<>();
        }
        return products;
    }

    public void setProducts(RealmList<Product> products) {
        this.products = products;
    }

    /**
     * Same lazy creation as getProducts. After the first call the field is never null unless
     * setPromotionList is passed null.
     */
    public RealmList<PromotionList> getPromotionList() {
        if (promotionList == null) {
            promotionList = new RealmList<PromotionList>();
        }
        return promotionList;
    }

    public void setPromotionList(RealmList<PromotionList> promotionList) {
        this.promotionList = promotionList;
    }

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

    public String getOpacityNumber() {
        return opacityNumber;
    }

    public void setOpacityNumber(String opacityNumber) {
        this.opacityNumber = opacityNumber;
    }

    /**
     * Second accessor for the same field as getDealAvailable. It has the same null behaviour and
     * no default.
     */
    public Boolean getIsDealAvailable() {
        return isDealAvailable;
    }

    public void setIsDealAvailable(Boolean isDealAvailable) {
        this.isDealAvailable = isDealAvailable;
    }

    public Boolean getIsCouponAvailable() {
        return isCouponAvailable;
    }

    public void setIsCouponAvailable(Boolean isCouponAvailable) {
        this.isCouponAvailable = isCouponAvailable;
    }

    /**
     * The only Boolean getter with a fallback. A missing IsRewardAvailable yields false, while
     * getRewardAvailable on the same object would return null.
     */
    public Boolean getIsRewardAvailable() {
        return isRewardAvailable != null ? isRewardAvailable : false;
    }

    public void setIsRewardAvailable(Boolean isRewardAvailable) {
        this.isRewardAvailable = isRewardAvailable;
    }

    /**
     * Returns null when IsClubPriceAvailable was absent, same as getClubPriceAvailable.
     */
    public Boolean getIsClubPriceAvailable() {
        return isClubPriceAvailable;
    }

    public void setIsClubPriceAvailable(Boolean isClubPriceAvailable) {
        this.isClubPriceAvailable = isClubPriceAvailable;
    }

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
     * Returns an empty string instead of null, so joining address lines needs no check for this
     * part. address1, city and the other address fields can still be null.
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
     * Uses the capitalised field, so any rename must keep the field and these accessors together.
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
     * Returns the field directly. When SortProductsBy is missing this is null, unlike
     * getStoreFilters, which creates a list.
     */
    public RealmList<StoreSortProducts> getStoreSortProducts() {
        return storeSortProducts;
    }

    /**
     * Passing null here restores the missing-list state that getStoreSortProducts will then return
     * to callers.
     */
    public void setStoreSortProducts(RealmList<StoreSortProducts> storeSortProducts) {
        this.storeSortProducts = storeSortProducts;
    }
}
