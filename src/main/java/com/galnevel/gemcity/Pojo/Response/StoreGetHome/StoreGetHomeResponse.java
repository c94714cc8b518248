/*
 * Holds the store home payload that Gson reads from JSON and that Realm keeps on the device. It
 * covers theme colours, store contact and address details, feature flags, menus, product and
 * promotion lists, and sort options. Each field takes its JSON key from @SerializedName, so a key
 * that is missing or renamed on the server leaves the field at its default rather than failing.
 * The constructor fixes the primary key, so every instance shares one key and stored copies
 * replace one another. A few getters turn null into an empty list, an empty string or false, while
 * the rest return the stored value as it is, null included.
 */
package com.galnevel.gemcity.Pojo.Response.StoreGetHome;

import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject lets Realm persist instances directly. Every nested field type, such as
 * CustomerInfo, AppMenu, ResponseStatus and the list element types, must itself be a Realm model
 * class for the schema to accept this class.
 */
public class StoreGetHomeResponse extends RealmObject {
    /**
     * The boxed Integer ids stay null when their key is absent from the JSON, so callers that
     * unbox them into int need a null check first.
     */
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
    /**
     * These four flags are boxed Booleans, so an absent key leaves them null, unlike the primitive
     * booleans further down, which fall back to false. Each one is read through two getter/setter
     * pairs, for example getDealAvailable and getIsDealAvailable, which share the same field.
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
     * The coordinates are boxed Doubles and stay null when the server omits them, so map or
     * distance code must check them before unboxing.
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
    @SerializedName("Phone")
    private String phone;
    @Expose
    @SerializedName("StoreImage")
    private String storeImage;
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("CountryId")
    private Integer CountryId;
    @Expose
    @SerializedName("StoreEmail")
    private String storeEmail;
    @Expose
    @SerializedName("Zip")
    private String zip;
    /**
     * As primitive booleans, these flags read false when the key is missing, so a missing key
     * cannot be told apart from an explicit false.
     */
    @Expose
    @SerializedName("IsShipping")
    private boolean isShipping;
    @Expose
    @SerializedName("IsDelivery")
    private boolean isDelivery;
    @Expose
    @SerializedName("IsPickUp")
    private boolean isPickUp;
    /**
     * This defaults to 0 when the key is absent, so any check that compares a zip's length against
     * it sees 0 in that case.
     */
    @Expose
    @SerializedName("ZipLength")
    private int zipLength;
    /**
     * This can be null after parsing; getListState guards reads but does not store the empty list
     * it hands back.
     */
    @Expose
    @SerializedName("ListState")
    private RealmList<StatesList> listState;
    @Expose
    @SerializedName("AppMenu")
    private AppMenu appMenu;
    @Expose
    @SerializedName("ResponseStatus")
    private ResponseStatus responseStatus;
    @Expose
    @SerializedName("StoreFilters")
    private RealmList<StoreFilter> storeFilters;
    @Expose
    @SerializedName("HomeTitle")
    private String homeTitle;
    /**
     * The Java name differs from the JSON key "HomeList", so look for that key, not "products",
     * when matching server output.
     */
    @Expose
    @SerializedName("HomeList")
    private RealmList<Product> products;
    @Expose
    @SerializedName("PromotionList")
    private RealmList<PromotionList> promotionList;
    /**
     * No getter guards this list, so getAdsList can return null when the key was absent.
     */
    @Expose
    @SerializedName("AdsList")
    private RealmList<InAppAdsList> adsList;
    @Expose
    @SerializedName("IsRecipeAvailable")
    private boolean IsRecipeAvailable;

    @Expose
    @SerializedName("ListSection")
    private RealmList<ListSection> listSection;

    @Expose
    @SerializedName("AuthNetTotalEnableDisplay")
    private String authNetTotalEnableDisplay;
    @Expose
    @SerializedName("AuthNetOrderSubInstruction")
    private String authNetOrderSubInstruction;
    @Expose
    @SerializedName("IsAuthNetOrderSubEnable")
    private boolean isAuthNetOrderSubEnable;

    @Expose
    @SerializedName("StaffPicksTitle")
    private String staffPicksTitle;
    @Expose
    @SerializedName("AddOnItemsTitle")
    private String addOnItemsTitle;

    @Expose
    @SerializedName("IsCurbSidePickUp")
    private boolean isCurbSidePickUp;
    @Expose
    @SerializedName("IsSomeOneElsePickup")
    private boolean isSomeOneElsePickup;
    @Expose
    @SerializedName("IsPickSlotsEnable")
    private boolean isPickSlotsEnable;
    @Expose
    @SerializedName("IsCheckOutGiftEnable")
    private boolean isCheckOutGiftEnable;
    @Expose
    @SerializedName("IsEnableBCAnalytics")
    private boolean isEnableBCAnalytics;
    @Expose
    @SerializedName("SpecialInstructionsLabel")
    private String specialInstructionsLabel;
    /**
     * The constructor sets this to null and getStoreSortProducts returns it unguarded, so it stays
     * null unless the JSON supplies "SortProductsBy" or a setter runs.
     */
    @Expose
    @SerializedName("SortProductsBy")
    private RealmList<StoreSortProducts> storeSortProducts;

    public StoreGetHomeResponse() {
        this.storeFilters = null;
        this.storeSortProducts = null;
        this.products = null;
        this.promotionList = null;
        // Every instance gets this same primary key, so Realm holds at most one row of this class.
        // Storing a newer response with copyToRealmOrUpdate replaces the earlier row, and a lookup
        // by this key always finds the latest home data. Changing the string means rows saved
        // under the old key are no longer found by the new one.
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
     * This reads the capitalised field IsRecipeAvailable, which is primitive, so a response
     * without the key yields false.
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
     * This returns the raw Boolean and may return null. getIsDealAvailable returns the same value.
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

    /**
     * This returns null when the key was absent, whereas getIsRewardAvailable turns that null into
     * false.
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
     * Realm takes its primary key from the annotation, not from where the field is declared. Its
     * value comes from the constructor or setRealmStore.
     */
    @PrimaryKey
    private String realmStore;

    /**
     * When the field is null, this returns a new empty list without assigning it. For example,
     * getListSection().add(x) on a null field adds x to a throwaway list, and the field stays
     * null. Use setListSection to keep a list; getStoreFilters behaves differently.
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
     * This may return null, because nothing here initialises adsList.
     */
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
     * As with getListSection, the empty list returned for a null field is not stored, so items
     * added to it are lost.
     */
    public RealmList<StatesList> getListState() {
        return listState != null ? listState : new RealmList<>();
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
     * This creates the list on first access and stores it, so items added through the returned
     * list stay on the object. After the first call the field is never null, and a later save
     * writes an empty list rather than null.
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
     * This uses the same lazy pattern as getStoreFilters: a null field becomes a new stored list,
     * so callers can iterate or add without a null check.
     */
    public RealmList<Product> getProducts() {
        if (products == null)
            products = new RealmList<Product>();
        return products;
    }

    public void setProducts(RealmList<Product> products) {
        this.products = products;
    }

    /**
     * This uses the same lazy pattern: the list is created once and kept, so repeated calls return
     * the same instance.
     */
    public RealmList<PromotionList> getPromotionList() {
        if (promotionList == null)
            promotionList = new RealmList<>();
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

    /**
     * Colours are kept exactly as the server sends them. No format is checked here, so code that
     * parses them must handle null or malformed values.
     */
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
     * The opacity is held as a String, not a number. Callers convert it themselves and must handle
     * null when the key is absent.
     */
    public String getOpacityNumber() {
        return opacityNumber;
    }

    public void setOpacityNumber(String opacityNumber) {
        this.opacityNumber = opacityNumber;
    }

    public Boolean getIsDealAvailable() {
        return isDealAvailable;
    }

    public void setIsDealAvailable(Boolean isDealAvailable) {
        this.isDealAvailable = isDealAvailable;
    }

    public Boolean getIsCouponAvailable() {
        return isCouponAvailable;
    }

    public void setIsCouponAvailable(Boolean couponAvailable) {
        isCouponAvailable = couponAvailable;
    }

    /**
     * Null becomes false here. A response without IsRewardAvailable therefore gives false from
     * this getter and null from getRewardAvailable, so choose the getter by whether a missing
     * value must be told apart from false.
     */
    public Boolean getIsRewardAvailable() {
        return (isRewardAvailable == null) ? false : isRewardAvailable;
    }

    /**
     * This writes the same field as setRewardAvailable, so either setter changes what both getters
     * return.
     */
    public void setIsRewardAvailable(Boolean rewardAvailable) {
        isRewardAvailable = rewardAvailable;
    }

    public Boolean getIsClubPriceAvailable() {
        return isClubPriceAvailable;
    }

    public void setIsClubPriceAvailable(Boolean clubPriceAvailable) {
        isClubPriceAvailable = clubPriceAvailable;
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
     * Null becomes an empty string so that joined address lines read cleanly. For example, with
     * address1 "12 Main St" and no Address2, address1 + " " + getAddress2() gives "12 Main St "
     * rather than "12 Main St null".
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
     * This returns the capitalised CountryId field, which is boxed and may be null.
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
     * This can return null, because the constructor clears the field. Check for null before
     * iterating.
     */
    public RealmList<StoreSortProducts> getStoreSortProducts() {
        return storeSortProducts;
    }

    public void setStoreSortProducts(RealmList<StoreSortProducts> storeSortProducts) {
        this.storeSortProducts = storeSortProducts;
    }
}
