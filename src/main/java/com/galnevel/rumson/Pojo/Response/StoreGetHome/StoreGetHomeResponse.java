/*
 * Maps one JSON store-settings response onto fields through Gson's @SerializedName keys, and
 * persists the same object as a Realm row keyed by a fixed string. It holds feature flags, display
 * titles, theme colour strings, address and contact data, nested menu, status and customer
 * objects, and several RealmLists of sections, states, filters, products, promotions, ads and sort
 * options. Almost all accessors return or assign a field directly. A few getters substitute
 * defaults when a value is null: an empty list, an empty string or false. This lets callers read
 * those members without null checks.
 */
package com.galnevel.rumson.Pojo.Response.StoreGetHome;

import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StoreGetHomeResponse extends RealmObject {

    /**
     * Primitive boolean flags like this one read as false when the JSON omits the key, so a
     * missing key and an explicit false look the same to callers.
     */
    @SerializedName("IsAuthNetOrderSubEnable")
    @Expose
    private boolean isAuthNetOrderSubEnable;

    @SerializedName("AuthNetOrderSubInstruction")
    @Expose
    private String authNetOrderSubInstruction;

    @SerializedName("AuthNetTotalEnableDisplay")
    @Expose
    private String authNetTotalEnableDisplay;

    @SerializedName("StaffPicksTitle")
    @Expose
    private String staffPicksTitle;

    @SerializedName("AddOnItemsTitle")
    @Expose
    private String addOnItemsTitle;

    @SerializedName("IsCurbSidePickUp")
    @Expose
    private boolean isCurbSidePickUp;

    @SerializedName("IsSomeOneElsePickup")
    @Expose
    private boolean isSomeOneElsePickup;

    /**
     * The capitalised field name is read and written only through isRecipeAvailable and
     * setRecipeAvailable; Gson matches it by the serialized key, not by the field name.
     */
    @SerializedName("IsRecipeAvailable")
    @Expose
    private boolean IsRecipeAvailable;

    @SerializedName("IsPickSlotsEnable")
    @Expose
    private boolean isPickSlotsEnable;

    @SerializedName("IsEnableBCAnalytics")
    @Expose
    private boolean isEnableBCAnalytics;

    @SerializedName("IsCheckOutGiftEnable")
    @Expose
    private boolean isCheckOutGiftEnable;

    @SerializedName("SpecialInstructionsLabel")
    @Expose
    private String specialInstructionsLabel;

    /**
     * Unlike the primitive flags, this Boolean and the three after it stay null when the JSON
     * omits the key, so callers can tell "not sent" from false. Each has two getter and setter
     * pairs over the same field, and only getIsRewardAvailable turns null into false.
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
     * May be null after parsing if the key is absent; getListSection hides that from callers
     * without filling the field.
     */
    @SerializedName("ListSection")
    @Expose
    private RealmList<ListSection> listSection;

    @PrimaryKey
    private String realmStore = "storerealm";

    @SerializedName("AdsList")
    @Expose
    private RealmList<InAppAdsList> adsList;

    @SerializedName("IsDelivery")
    @Expose
    private boolean isDelivery;

    @SerializedName("IsPickUp")
    @Expose
    private boolean isPickUp;

    /**
     * An int, so a missing key yields 0 rather than null; code that uses it as a length limit
     * receives 0 in that case.
     */
    @SerializedName("ZipLength")
    @Expose
    private int zipLength;

    @SerializedName("ListState")
    @Expose
    private RealmList<StatesList> listState;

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
     * Boxed Integer, so unboxing it into an int throws NullPointerException when the key was
     * absent; the same holds for storeId, userId and appId.
     */
    @SerializedName("CountryId")
    @Expose
    private Integer CountryId;

    @SerializedName("StoreEmail")
    @Expose
    private String storeEmail;

    @SerializedName("Zip")
    @Expose
    private String zip;

    @SerializedName("AppMenu")
    @Expose
    private AppMenu appMenu;

    @SerializedName("ResponseStatus")
    @Expose
    private ResponseStatus responseStatus;

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    @SerializedName("AppId")
    @Expose
    private Integer appId;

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
     * Kept as the raw string from the response; any conversion to a number is left to callers,
     * which must handle null or non-numeric text.
     */
    @SerializedName("OpacityNumber")
    @Expose
    private String opacityNumber;

    @SerializedName("CustomerInfo")
    @Expose
    private CustomerInfo customerInfo;

    @SerializedName("StoreName")
    @Expose
    private String storeName;

    @SerializedName("Location")
    @Expose
    private String location;

    /**
     * Latitude and longitude are boxed Doubles that may be null; auto-unboxing either for map or
     * distance math throws when the coordinates were not sent.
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

    @SerializedName("StoreFilters")
    @Expose
    private RealmList<StoreFilter> storeFilters;

    @SerializedName("HomeTitle")
    @Expose
    private String homeTitle;

    /**
     * The JSON key "HomeList" fills the field named products, so searching the payload for
     * "products" will not find it.
     */
    @SerializedName("HomeList")
    @Expose
    private RealmList<Product> products;

    @SerializedName("PromotionList")
    @Expose
    private RealmList<PromotionList> promotionList;

    @SerializedName("IsShipping")
    @Expose
    private boolean isShipping;

    /**
     * Realm and Gson both need this public no-arg constructor. Starting these four lists as null
     * is what the lazy getters below test for. listSection, listState and adsList are not set here
     * and stay at the Java default of null.
     */
    public StoreGetHomeResponse() {
        this.storeFilters = null;
        this.storeSortProducts = null;
        this.products = null;
        this.promotionList = null;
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
     * getDealAvailable and getIsDealAvailable both read isDealAvailable and return null when
     * absent. The same duplication exists for coupon and club price, so either name may appear at
     * call sites.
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
     * Returns a new empty RealmList when the field is null but does not store it. Items added to
     * that returned list are therefore lost, and a later call returns yet another empty list. On a
     * managed Realm object the list field is never null, so this branch only matters for unmanaged
     * instances such as a freshly parsed response.
     */
    public RealmList<ListSection> getListSection() {
        return listSection != null ? listSection : new RealmList<ListSection>();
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
     * No null substitute here: this can return null on an unmanaged instance parsed without
     * "AdsList", so callers must check before iterating.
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
     * Same behaviour as getListSection: a temporary empty list is returned when the field is null,
     * and the field itself stays null.
     */
    public RealmList<StatesList> getListState() {
        return listState != null ? listState : new RealmList<StatesList>();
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
     * Unlike getListSection, this assigns the new empty list to the field before returning it, so
     * later calls return the same instance and additions made by callers persist on the object. On
     * a managed object the field is already non-null, so the assignment branch does not run there.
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
     * Same lazy pattern as getStoreFilters: the first call on an instance with no "HomeList"
     * stores an empty list, and later calls return it.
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
     * Same lazy pattern: a missing "PromotionList" becomes an empty list that is kept on the
     * object after the first call.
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
     * Reads the same field as getDealAvailable, with identical null-passing behaviour.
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
     * The only getter of the four optional flags that defaults: a null field returns false, a
     * stored true returns true. getRewardAvailable, reading the same field, still returns null.
     * Switching call sites between the two changes how a missing key behaves.
     */
    public Boolean getIsRewardAvailable() {
        return isRewardAvailable != null ? isRewardAvailable : false;
    }

    public void setIsRewardAvailable(Boolean isRewardAvailable) {
        this.isRewardAvailable = isRewardAvailable;
    }

    /**
     * Returns null when "IsClubPriceAvailable" was absent; unboxing it directly into a boolean
     * condition throws NullPointerException.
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
     * Turns null into "", so a second address line can be appended or length-checked without a
     * null test. setAddress2 can still store null, and getAddress1 has no such default.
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
     * The capitalised field CountryId is reached only through this getter and setCountryId; it is
     * null when the response omits the key.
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
     * Returned as the raw string; zipLength is a separate value, and nothing here checks that the
     * two agree.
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
     * Declared after the accessors, but Gson and Realm treat it like any other field: the JSON key
     * "SortProductsBy" fills it, and the constructor starts it as null.
     */
    @SerializedName("SortProductsBy")
    @Expose
    private RealmList<StoreSortProducts> storeSortProducts;

    /**
     * No lazy default, unlike getStoreFilters or getProducts: an unmanaged instance parsed without
     * "SortProductsBy" returns null here.
     */
    public RealmList<StoreSortProducts> getStoreSortProducts() {
        return storeSortProducts;
    }

    public void setStoreSortProducts(RealmList<StoreSortProducts> storeSortProducts) {
        this.storeSortProducts = storeSortProducts;
    }


}
