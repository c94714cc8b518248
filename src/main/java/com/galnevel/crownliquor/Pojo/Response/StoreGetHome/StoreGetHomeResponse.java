/*
 * Holds the store home-screen payload as one object that Gson fills from JSON and that, as a
 * RealmObject, can also be stored in the local Realm database. It carries the store's identity,
 * theme colour strings, feature flags, address and coordinates, plus several RealmLists: filters,
 * sort options, home products, promotions, sections, ads and states. The constructor fixes the
 * primary-key field to a constant, so every instance carries the same key. The getters treat
 * missing values in different ways. Some list getters create and store an empty list, some return
 * an empty list without storing it, some return the raw field, and most scalar getters pass null
 * straight through.
 */
package com.galnevel.crownliquor.Pojo.Response.StoreGetHome;

import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StoreGetHomeResponse extends RealmObject {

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
    @SerializedName("OpacityNumber")
    @Expose
    private String opacityNumber;
    /**
     * This flag and the next three are boxed Booleans, so they stay null when the JSON omits them
     * or sends null. The primitive boolean flags further down fall back to false instead. Each of
     * these four has two getter/setter pairs that read and write the same field.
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
     * A nested object that stays null when the JSON has no CustomerInfo entry; getCustomerInfo
     * returns it unchanged.
     */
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
     * Latitude and longitude are boxed Doubles, so a missing coordinate reads back as null, and
     * unboxing it into a double throws a NullPointerException.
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
    @SerializedName("CountryId")
    @Expose
    private Integer CountryId;
    @SerializedName("StoreEmail")
    @Expose
    private String storeEmail;

    @SerializedName("Zip")
    @Expose
    private String zip;
    /**
     * IsShipping and the other primitive booleans cannot be null: a response that lacks the key
     * leaves them false.
     */
    @SerializedName("IsShipping")
    @Expose
    private boolean isShipping;
    /**
     * The SortProductsBy list is null until the JSON or a setter supplies it, and
     * getStoreSortProducts does not guard against that.
     */
    @SerializedName("SortProductsBy")
    @Expose
    private RealmList<StoreSortProducts> storeSortProducts;
    /**
     * The filter, home-product and promotion lists below are also null until filled, but their
     * getters replace null with a stored empty list.
     */
    @SerializedName("StoreFilters")
    @Expose
    private RealmList<StoreFilter> storeFilters;
    @SerializedName("HomeTitle")
    @Expose
    private String homeTitle;
    /**
     * The JSON key HomeList is bound to the field named products, so getProducts and setProducts
     * read and write the home list.
     */
    @SerializedName("HomeList")
    @Expose
    private RealmList<Product> products;
    @SerializedName("PromotionList")
    @Expose
    private RealmList<PromotionList> promotionList;
    @SerializedName("StaffPicksTitle")
    @Expose
    private String staffPicksTitle;
    @SerializedName("AddOnItemsTitle")
    @Expose
    private String addOnItemsTitle;
    // Constant key, so the stored home response is always a single record
    @PrimaryKey
    private String realmStore;
    /**
     * Like the other primitive flags, these pickup, recipe, slot, analytics, gift and order-sub
     * switches read false whenever the server omits them.
     */
    @SerializedName("IsCurbSidePickUp")
    @Expose
    private boolean isCurbSidePickUp;
    @SerializedName("IsSomeOneElsePickup")
    @Expose
    private boolean isSomeOneElsePickup;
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
    @SerializedName("IsAuthNetOrderSubEnable")
    @Expose
    private boolean isAuthNetOrderSubEnable;
    /**
     * Free-text strings passed through unchanged; they are null when absent.
     */
    @SerializedName("AuthNetOrderSubInstruction")
    @Expose
    private String authNetOrderSubInstruction;
    @SerializedName("AuthNetTotalEnableDisplay")
    @Expose
    private String authNetTotalEnableDisplay;

    @SerializedName("SpecialInstructionsLabel")
    @Expose
    private String specialInstructionsLabel;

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
     * Nulling the four lists repeats the Java default, so no list exists until JSON, a setter or a
     * lazy getter provides one. Gson uses a no-arg constructor when one exists, so deserialized
     * instances also get the constant key unless the JSON itself sets realmStore.
     */
    public StoreGetHomeResponse() {
        this.storeFilters = null;
        this.storeSortProducts = null;
        this.products = null;
        promotionList =null;
        realmStore="storerealm";
    }
    /**
     * getDealAvailable and getIsDealAvailable read the same field and both return null when it was
     * never set. A caller that puts the result straight into an if statement must check for null
     * first.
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
     * Returns the raw field, unlike getIsRewardAvailable. With the field null, this returns null
     * while getIsRewardAvailable returns false.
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
     * The ListSection list stays null until set, but its getter never hands back null.
     */
    @SerializedName("ListSection")
    @Expose
    private RealmList<ListSection> listSection ;

    /**
     * When the field is null this returns a new empty list without assigning it. Items added to
     * that returned list are therefore not kept on the object. getStoreFilters differs: it stores
     * the list it creates.
     */
    public RealmList<ListSection> getListSection() {
        return listSection!=null?listSection:new RealmList<>();
    }

    public void setListSection(RealmList<ListSection> listSection) {
        this.listSection = listSection;
    }
    public String getRealmStore() {
        return realmStore;
    }

    /**
     * Replacing the constructor's constant gives the object a different primary key, so it no
     * longer matches the single record that the constant key keeps.
     */
    public void setRealmStore(String realmStore) {
        this.realmStore = realmStore;
    }
    /**
     * The AdsList list stays null when absent.
     */
    @SerializedName("AdsList")
    @Expose
    private RealmList<InAppAdsList> adsList;
    /**
     * May return null; there is no empty-list fallback here, unlike getListSection.
     */
    public RealmList<InAppAdsList> getAdsList() {
        return adsList;
    }

    public void setAdsList(RealmList<InAppAdsList> adsList) {
        this.adsList = adsList;
    }
    @SerializedName("IsDelivery")
    @Expose
    private boolean isDelivery;
    @SerializedName("IsPickUp")
    @Expose
    private boolean isPickUp;
    /**
     * ZipLength is a primitive int, so a response without it yields 0 rather than null.
     */
    @SerializedName("ZipLength")
    @Expose
    private int zipLength;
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
     * The ListState list gets the same non-storing fallback as listSection.
     */
    @SerializedName("ListState")
    @Expose
    private RealmList<StatesList> listState;
    /**
     * Returns a fresh unattached empty list when the field is null, so changes to it are lost;
     * call setListState to keep a list.
     */
    public RealmList<StatesList> getListState() {
        return listState!=null?listState:new RealmList<>();
    }

    public void setListState(RealmList<StatesList> listState) {
        this.listState = listState;
    }
    /**
     * AppMenu and ResponseStatus are nested objects with no null fallback; both getters return
     * null when the JSON lacks them.
     */
    @SerializedName("AppMenu")
    @Expose
    private AppMenu appMenu;

    public AppMenu getAppMenu() {
        return appMenu;
    }

    public void setAppMenu(AppMenu appMenu) {
        this.appMenu = appMenu;
    }
    @SerializedName("ResponseStatus")
    @Expose
    private ResponseStatus responseStatus;

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * Creates an empty list and assigns it when the field is null. Later calls therefore return
     * the same instance, and items added through any call stay on the object.
     */
    public RealmList<StoreFilter> getStoreFilters() {
        if(storeFilters==null)
            storeFilters=new RealmList<>();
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
     * Uses the same lazy create-and-store pattern as getStoreFilters. For example, with products
     * null, two calls return the same empty list, and an item added after the first call is seen
     * by the second.
     */
    public RealmList<Product> getProducts() {
        if(products==null)
            products=new RealmList<>();
        return products;
    }

    public void setProducts(RealmList<Product> products) {
        this.products = products;
    }

    /**
     * Lazily creates and stores the promotion list, so callers can iterate without a null check.
     */
    public RealmList<PromotionList> getPromotionList() {
        if(promotionList==null)
            promotionList=new RealmList<>();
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
     * This pair and the three Is-prefixed pairs below duplicate the earlier get/set pairs on the
     * same fields. Only the reward getter differs in behaviour.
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
     * Maps a missing flag to false: a null field gives false, true gives true, and false gives
     * false. This is the only Boolean getter in the class that substitutes a default.
     */
    public Boolean getIsRewardAvailable() {
        return isRewardAvailable!=null?isRewardAvailable:false;
    }

    public void setIsRewardAvailable(Boolean isRewardAvailable) {
        this.isRewardAvailable = isRewardAvailable;
    }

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
     * Returns an empty string instead of null so the second address line can be joined directly.
     * For example, address1 "12 Main St" with address2 null gives "12 Main St" rather than "12
     * Main Stnull". Other string getters, such as getAddress1 and getCity, still return null.
     */
    public String getAddress2() {
        return address2!=null?address2:"";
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

    public Integer getCountryId() {
        return CountryId;
    }

    /**
     * The field is spelled CountryId, so the assignment needs no this prefix to tell it apart from
     * the lowercase parameter.
     */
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
     * The zip is kept as a String, so leading zeros survive; it is null when the JSON omits it.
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
     * There is no null fallback, unlike getStoreFilters. With SortProductsBy absent, this returns
     * null, so callers must check before iterating.
     */
    public RealmList<StoreSortProducts> getStoreSortProducts() {
        return storeSortProducts;
    }

    public void setStoreSortProducts(RealmList<StoreSortProducts> storeSortProducts) {
        this.storeSortProducts = storeSortProducts;
    }

}
