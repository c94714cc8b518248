/*
 * Holds one store's home-screen data. Gson fills the annotated fields from a JSON response, and
 * the same object is a Realm model, so it can also be stored locally. Each public getter and
 * setter goes through a realmGet$/realmSet$ pair from the Realm proxy interface, and here those
 * pairs read or write the backing field directly. On a Realm-managed proxy subclass the pairs are
 * overridden, so other code should use the public accessors rather than reach for fields. The
 * constructor fixes the primary key to one constant and clears four list fields. A few getters
 * turn null into an empty list, an empty string or false, while the rest return whatever was
 * stored, null included.
 */
package com.galnevel.cumming.Pojo.Response.StoreGetHome;

import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galnevel_cumming_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Extending RealmObject makes the class a Realm model. Outside Gson's reflective field writes, the
 * fields are read and written only through the realmGet$/realmSet$ methods at the end of the
 * class.
 */
public class StoreGetHomeResponse extends RealmObject
        implements com_galnevel_cumming_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface {

    @PrimaryKey
    private String realmStore;

    @SerializedName("SpecialInstructionsLabel")
    @Expose
    private String specialInstructionsLabel;

    /**
     * This field and the three after it are boxed Boolean, so a missing key or a JSON null leaves
     * them null. Primitive boolean fields such as IsRecipeAvailable default to false instead, so
     * the two kinds behave differently when the server omits a key.
     */
    @SerializedName("IsClubPriceAvailable")
    @Expose
    private Boolean isClubPriceAvailable;

    @SerializedName("IsRewardAvailable")
    @Expose
    private Boolean isRewardAvailable;

    @SerializedName("IsCouponAvailable")
    @Expose
    private Boolean isCouponAvailable;

    @SerializedName("IsDealAvailable")
    @Expose
    private Boolean isDealAvailable;

    /**
     * The field name starts with a capital letter, and its accessor pair
     * realmGet$IsRecipeAvailable/realmSet$IsRecipeAvailable carries the same spelling. The field
     * name and those two method names must change together.
     */
    @SerializedName("IsRecipeAvailable")
    @Expose
    private boolean IsRecipeAvailable;

    /**
     * A nested Realm object rather than a value. It stays null when the response has no
     * CustomerInfo key, and getCustomerInfo does not replace that null.
     */
    @SerializedName("CustomerInfo")
    @Expose
    private CustomerInfo customerInfo;

    @SerializedName("IconColor")
    @Expose
    private String iconColor;

    @SerializedName("LableColor")
    @Expose
    private String lableColor;

    @SerializedName("MainColor")
    @Expose
    private String mainColor;

    @SerializedName("LinksColor")
    @Expose
    private String linksColor;

    @SerializedName("FooterImageColor")
    @Expose
    private String footerImageColor;

    @SerializedName("BackGroundThemeColor")
    @Expose
    private String backGroundThemeColor;

    /**
     * Kept as the raw JSON string. Nothing in this class parses it into a number, so callers do
     * that themselves.
     */
    @SerializedName("OpacityNumber")
    @Expose
    private String opacityNumber;

    @SerializedName("StoreId")
    @Expose
    private Integer storeId;

    @SerializedName("UserId")
    @Expose
    private Integer userId;

    @SerializedName("AppId")
    @Expose
    private Integer appId;

    @SerializedName("ResponseStatus")
    @Expose
    private ResponseStatus responseStatus;

    @SerializedName("StoreName")
    @Expose
    private String storeName;

    @SerializedName("Location")
    @Expose
    private String location;

    /**
     * Boxed Double, so latitude and longitude can be null when absent. Auto-unboxing either one
     * into a double would then throw NullPointerException.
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

    @SerializedName("Country")
    @Expose
    private String country;

    /**
     * Numeric counterpart to the country string above. The two are separate fields with separate
     * JSON keys, and neither is derived from the other.
     */
    @SerializedName("CountryId")
    @Expose
    private Integer CountryId;

    @SerializedName("Phone")
    @Expose
    private String phone;

    /**
     * The JSON key is "HomeList" even though the field is named products. The element type is the
     * Product class from the ProductSearch package.
     */
    @SerializedName("HomeList")
    @Expose
    private RealmList<Product> products = null;

    @SerializedName("HomeTitle")
    @Expose
    private String homeTitle;

    @SerializedName("StoreFilters")
    @Expose
    private RealmList<StoreFilter> storeFilters = null;

    @SerializedName("Zip")
    @Expose
    private String zip;

    /**
     * Primitive int, so a missing ZipLength key leaves it at 0 rather than null. No code here
     * checks it against the length of zip.
     */
    @SerializedName("ZipLength")
    @Expose
    private int zipLength;

    @SerializedName("IsShipping")
    @Expose
    private boolean isShipping;

    @SerializedName("IsDelivery")
    @Expose
    private boolean isDelivery;

    @SerializedName("IsSomeOneElsePickup")
    @Expose
    private boolean isSomeOneElsePickup;

    @SerializedName("IsCurbSidePickUp")
    @Expose
    private boolean isCurbSidePickUp;

    @SerializedName("IsPickUp")
    @Expose
    private boolean isPickUp;

    @SerializedName("IsPickSlotsEnable")
    @Expose
    private boolean isPickSlotsEnable;

    @SerializedName("IsEnableBCAnalytics")
    @Expose
    private boolean isEnableBCAnalytics;

    @SerializedName("IsCheckOutGiftEnable")
    @Expose
    private boolean isCheckOutGiftEnable;

    @SerializedName("StoreEmail")
    @Expose
    private String storeEmail;

    @SerializedName("StoreImage")
    @Expose
    private String storeImage;

    /**
     * A list that may stay null. getListState hides that null behind a new empty list on every
     * call.
     */
    @SerializedName("ListState")
    @Expose
    private RealmList<StatesList> listState = null;

    @SerializedName("AuthNetOrderSubInstruction")
    @Expose
    private String authNetOrderSubInstruction;

    @SerializedName("IsAuthNetOrderSubEnable")
    @Expose
    private boolean isAuthNetOrderSubEnable;

    @SerializedName("AuthNetTotalEnableDisplay")
    @Expose
    private String authNetTotalEnableDisplay;

    @SerializedName("AppMenu")
    @Expose
    private AppMenu appMenu;

    /**
     * Filled from the "SortProductsBy" key. The constructor sets it to null and
     * getStoreSortProducts does not replace that null, so it stays null until JSON or a setter
     * supplies a list.
     */
    @SerializedName("SortProductsBy")
    @Expose
    private RealmList<StoreSortProducts> storeSortProducts = null;

    /**
     * Unlike the lists that have an explicit null initializer, listSection and adsList rely on
     * Java's default null. The effect is the same, and the constructor does not touch either one.
     */
    @SerializedName("ListSection")
    @Expose
    private RealmList<ListSection> listSection;

    @SerializedName("AdsList")
    @Expose
    private RealmList<InAppAdsList> adsList;

    @SerializedName("PromotionList")
    @Expose
    private RealmList<PromotionList> promotionList = null;

    @SerializedName("AddOnItemsTitle")
    @Expose
    private String addOnItemsTitle;

    @SerializedName("StaffPicksTitle")
    @Expose
    private String staffPicksTitle;

    /**
     * Gson uses this no-argument constructor when it builds an instance, so every parsed response
     * starts with the values set here. Fields whose keys are absent from the JSON keep these
     * values.
     */
    public StoreGetHomeResponse() {
        // On a Realm proxy subclass, the realmSet$ calls below are routed through the object
        // context. The context therefore has to be injected before those calls run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These four lists are already null by default, and this sets them null again. products,
        // storeFilters and promotionList are replaced lazily by their getters, while
        // storeSortProducts stays null.
        this.realmSet$storeFilters(null);
        this.realmSet$storeSortProducts(null);
        this.realmSet$products(null);
        this.realmSet$promotionList(null);
        // Every new instance gets this same key. Unless setRealmStore changes it, saving any two
        // instances targets one stored row.
        this.realmSet$realmStore("storerealm");
    }

    public boolean isAuthNetOrderSubEnable() {
        return realmGet$isAuthNetOrderSubEnable();
    }

    public void setAuthNetOrderSubEnable(boolean authNetOrderSubEnable) {
        this.realmSet$isAuthNetOrderSubEnable(authNetOrderSubEnable);
    }

    public String getAuthNetOrderSubInstruction() {
        return realmGet$authNetOrderSubInstruction();
    }

    public void setAuthNetOrderSubInstruction(String authNetOrderSubInstruction) {
        this.realmSet$authNetOrderSubInstruction(authNetOrderSubInstruction);
    }

    public String getAuthNetTotalEnableDisplay() {
        return realmGet$authNetTotalEnableDisplay();
    }

    public void setAuthNetTotalEnableDisplay(String authNetTotalEnableDisplay) {
        this.realmSet$authNetTotalEnableDisplay(authNetTotalEnableDisplay);
    }

    public String getStaffPicksTitle() {
        return realmGet$staffPicksTitle();
    }

    public void setStaffPicksTitle(String staffPicksTitle) {
        this.realmSet$staffPicksTitle(staffPicksTitle);
    }

    public String getAddOnItemsTitle() {
        return realmGet$addOnItemsTitle();
    }

    public void setAddOnItemsTitle(String addOnItemsTitle) {
        this.realmSet$addOnItemsTitle(addOnItemsTitle);
    }

    public boolean isCurbSidePickUp() {
        return realmGet$isCurbSidePickUp();
    }

    public void setCurbSidePickUp(boolean curbSidePickUp) {
        this.realmSet$isCurbSidePickUp(curbSidePickUp);
    }

    public boolean isSomeOneElsePickup() {
        return realmGet$isSomeOneElsePickup();
    }

    public void setSomeOneElsePickup(boolean someOneElsePickup) {
        this.realmSet$isSomeOneElsePickup(someOneElsePickup);
    }

    public boolean isRecipeAvailable() {
        return realmGet$IsRecipeAvailable();
    }

    public void setRecipeAvailable(boolean recipeAvailable) {
        this.realmSet$IsRecipeAvailable(recipeAvailable);
    }

    public boolean isPickSlotsEnable() {
        return realmGet$isPickSlotsEnable();
    }

    public void setPickSlotsEnable(boolean pickSlotsEnable) {
        this.realmSet$isPickSlotsEnable(pickSlotsEnable);
    }

    public boolean isCheckOutGiftEnable() {
        return realmGet$isCheckOutGiftEnable();
    }

    public void setCheckOutGiftEnable(boolean checkOutGiftEnable) {
        this.realmSet$isCheckOutGiftEnable(checkOutGiftEnable);
    }

    public boolean isEnableBCAnalytics() {
        return realmGet$isEnableBCAnalytics();
    }

    public void setEnableBCAnalytics(boolean enableBCAnalytics) {
        this.realmSet$isEnableBCAnalytics(enableBCAnalytics);
    }

    public String getSpecialInstructionsLabel() {
        return realmGet$specialInstructionsLabel();
    }

    public void setSpecialInstructionsLabel(String specialInstructionsLabel) {
        this.realmSet$specialInstructionsLabel(specialInstructionsLabel);
    }

    /**
     * getDealAvailable and getIsDealAvailable read the same field, and so do the coupon, reward
     * and club-price getter pairs, whose setters likewise write one field each. The pairs are
     * interchangeable except for reward: getRewardAvailable can return null where
     * getIsRewardAvailable returns false.
     */
    public Boolean getDealAvailable() {
        return realmGet$isDealAvailable();
    }

    public void setDealAvailable(Boolean dealAvailable) {
        this.realmSet$isDealAvailable(dealAvailable);
    }

    public Boolean getCouponAvailable() {
        return realmGet$isCouponAvailable();
    }

    public void setCouponAvailable(Boolean couponAvailable) {
        this.realmSet$isCouponAvailable(couponAvailable);
    }

    public Boolean getRewardAvailable() {
        return realmGet$isRewardAvailable();
    }

    public void setRewardAvailable(Boolean rewardAvailable) {
        this.realmSet$isRewardAvailable(rewardAvailable);
    }

    public Boolean getClubPriceAvailable() {
        return realmGet$isClubPriceAvailable();
    }

    public void setClubPriceAvailable(Boolean clubPriceAvailable) {
        this.realmSet$isClubPriceAvailable(clubPriceAvailable);
    }

    /**
     * When the field is null, this returns a new empty list each time without storing it. Items
     * added to that list are lost: add one item after a first call, and a second call still
     * returns an empty list.
     */
    public RealmList<ListSection> getListSection() {
        return realmGet$listSection() != null ? realmGet$listSection() : new RealmList<ListSection>();
    }

    public void setListSection(RealmList<ListSection> listSection) {
        this.realmSet$listSection(listSection);
    }

    /**
     * The public route to the primary key. Realm refuses to change the primary key of an object it
     * already manages, so this setter is only usable before the object is stored.
     */
    public String getRealmStore() {
        return realmGet$realmStore();
    }

    public void setRealmStore(String realmStore) {
        this.realmSet$realmStore(realmStore);
    }

    /**
     * Unlike getListSection, this passes null straight through, so callers must check for null
     * before iterating.
     */
    public RealmList<InAppAdsList> getAdsList() {
        return realmGet$adsList();
    }

    public void setAdsList(RealmList<InAppAdsList> adsList) {
        this.realmSet$adsList(adsList);
    }

    public boolean isDelivery() {
        return realmGet$isDelivery();
    }

    public void setDelivery(boolean delivery) {
        this.realmSet$isDelivery(delivery);
    }

    public boolean isPickUp() {
        return realmGet$isPickUp();
    }

    public void setPickUp(boolean pickUp) {
        this.realmSet$isPickUp(pickUp);
    }

    public int getZipLength() {
        return realmGet$zipLength();
    }

    public void setZipLength(int zipLength) {
        this.realmSet$zipLength(zipLength);
    }

    /**
     * Same null handling as getListSection: the fallback list is never stored, so additions to it
     * vanish.
     */
    public RealmList<StatesList> getListState() {
        return realmGet$listState() != null ? realmGet$listState() : new RealmList<StatesList>();
    }

    public void setListState(RealmList<StatesList> listState) {
        this.realmSet$listState(listState);
    }

    public AppMenu getAppMenu() {
        return realmGet$appMenu();
    }

    public void setAppMenu(AppMenu appMenu) {
        this.realmSet$appMenu(appMenu);
    }

    public ResponseStatus getResponseStatus() {
        return realmGet$responseStatus();
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.realmSet$responseStatus(responseStatus);
    }

    /**
     * The first call on a null field stores a new empty list, and later calls return that same
     * list. For example, call this, add one filter, then call it again and the size is 1.
     */
    public RealmList<StoreFilter> getStoreFilters() {
        if (realmGet$storeFilters() == null) {
            this.realmSet$storeFilters(new RealmList<StoreFilter>());
        }
        return realmGet$storeFilters();
    }

    public void setStoreFilters(RealmList<StoreFilter> storeFilters) {
        this.realmSet$storeFilters(storeFilters);
    }

    public String getHomeTitle() {
        return realmGet$homeTitle();
    }

    public void setHomeTitle(String homeTitle) {
        this.realmSet$homeTitle(homeTitle);
    }

    /**
     * Same lazy-store pattern as getStoreFilters, so the returned list is never null and additions
     * through it stay on this object.
     */
    public RealmList<Product> getProducts() {
        if (realmGet$products() == null) {
            this.realmSet$products(new RealmList<Product>());
        }
        return realmGet$products();
    }

    public void setProducts(RealmList<Product> products) {
        this.realmSet$products(products);
    }

    /**
     * Same lazy-store pattern as getStoreFilters. Since the constructor nulls promotionList, the
     * first call on a response without PromotionList creates and keeps an empty list.
     */
    public RealmList<PromotionList> getPromotionList() {
        if (realmGet$promotionList() == null) {
            this.realmSet$promotionList(new RealmList<PromotionList>());
        }
        return realmGet$promotionList();
    }

    public void setPromotionList(RealmList<PromotionList> promotionList) {
        this.realmSet$promotionList(promotionList);
    }

    /**
     * Boxed Integer, so the three id getters below can return null when the response lacks the
     * key.
     */
    public Integer getStoreId() {
        return realmGet$storeId();
    }

    public void setStoreId(Integer storeId) {
        this.realmSet$storeId(storeId);
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Integer userId) {
        this.realmSet$userId(userId);
    }

    public Integer getAppId() {
        return realmGet$appId();
    }

    public void setAppId(Integer appId) {
        this.realmSet$appId(appId);
    }

    /**
     * The colour getters return the stored strings unchanged. No format is checked or converted
     * here.
     */
    public String getMainColor() {
        return realmGet$mainColor();
    }

    public void setMainColor(String mainColor) {
        this.realmSet$mainColor(mainColor);
    }

    public String getFooterImageColor() {
        return realmGet$footerImageColor();
    }

    public void setFooterImageColor(String footerImageColor) {
        this.realmSet$footerImageColor(footerImageColor);
    }

    public String getBackGroundThemeColor() {
        return realmGet$backGroundThemeColor();
    }

    public void setBackGroundThemeColor(String backGroundThemeColor) {
        this.realmSet$backGroundThemeColor(backGroundThemeColor);
    }

    public String getLinksColor() {
        return realmGet$linksColor();
    }

    public void setLinksColor(String linksColor) {
        this.realmSet$linksColor(linksColor);
    }

    public String getLableColor() {
        return realmGet$lableColor();
    }

    public void setLableColor(String lableColor) {
        this.realmSet$lableColor(lableColor);
    }

    public String getIconColor() {
        return realmGet$iconColor();
    }

    public void setIconColor(String iconColor) {
        this.realmSet$iconColor(iconColor);
    }

    public String getOpacityNumber() {
        return realmGet$opacityNumber();
    }

    public void setOpacityNumber(String opacityNumber) {
        this.realmSet$opacityNumber(opacityNumber);
    }

    /**
     * The getIs... boxed getters duplicate the earlier get... forms, reading and writing the same
     * fields.
     */
    public Boolean getIsDealAvailable() {
        return realmGet$isDealAvailable();
    }

    public void setIsDealAvailable(Boolean isDealAvailable) {
        this.realmSet$isDealAvailable(isDealAvailable);
    }

    public Boolean getIsCouponAvailable() {
        return realmGet$isCouponAvailable();
    }

    public void setIsCouponAvailable(Boolean isCouponAvailable) {
        this.realmSet$isCouponAvailable(isCouponAvailable);
    }

    /**
     * Maps a null field to false: null returns false, and Boolean.TRUE returns true. It is the
     * only boxed flag getter with this fallback.
     */
    public Boolean getIsRewardAvailable() {
        return realmGet$isRewardAvailable() != null ? realmGet$isRewardAvailable() : false;
    }

    public void setIsRewardAvailable(Boolean isRewardAvailable) {
        this.realmSet$isRewardAvailable(isRewardAvailable);
    }

    /**
     * Has no null fallback, so an absent IsClubPriceAvailable key makes this return null.
     */
    public Boolean getIsClubPriceAvailable() {
        return realmGet$isClubPriceAvailable();
    }

    public void setIsClubPriceAvailable(Boolean isClubPriceAvailable) {
        this.realmSet$isClubPriceAvailable(isClubPriceAvailable);
    }

    public CustomerInfo getCustomerInfo() {
        return realmGet$customerInfo();
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.realmSet$customerInfo(customerInfo);
    }

    public String getStoreName() {
        return realmGet$storeName();
    }

    public void setStoreName(String storeName) {
        this.realmSet$storeName(storeName);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        this.realmSet$location(location);
    }

    /**
     * Passes the stored Double through unchanged, so the result may be null.
     */
    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        this.realmSet$latitude(latitude);
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        this.realmSet$longitude(longitude);
    }

    public String getAddress1() {
        return realmGet$address1();
    }

    public void setAddress1(String address1) {
        this.realmSet$address1(address1);
    }

    /**
     * Maps null to an empty string, so callers can concatenate the result without a null check. No
     * other address getter does this.
     */
    public String getAddress2() {
        return realmGet$address2() != null ? realmGet$address2() : "";
    }

    public void setAddress2(String address2) {
        this.realmSet$address2(address2);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        this.realmSet$city(city);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        this.realmSet$state(state);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        this.realmSet$phone(phone);
    }

    public String getStoreImage() {
        return realmGet$storeImage();
    }

    public void setStoreImage(String storeImage) {
        this.realmSet$storeImage(storeImage);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        this.realmSet$country(country);
    }

    /**
     * Reads the numeric CountryId, not the country string returned by getCountry.
     */
    public Integer getCountryId() {
        return realmGet$CountryId();
    }

    /**
     * The parameter is named country, but it writes the numeric CountryId field and leaves the
     * country string unchanged.
     */
    public void setCountryId(Integer country) {
        this.realmSet$CountryId(country);
    }

    public String getStoreEmail() {
        return realmGet$storeEmail();
    }

    public void setStoreEmail(String storeEmail) {
        this.realmSet$storeEmail(storeEmail);
    }

    public String getZip() {
        return realmGet$zip();
    }

    public void setZip(String zip) {
        this.realmSet$zip(zip);
    }

    /**
     * Primitive flag: it reads false whenever the IsShipping key was absent.
     */
    public boolean isShipping() {
        return realmGet$isShipping();
    }

    public void setShipping(boolean shipping) {
        this.realmSet$isShipping(shipping);
    }

    /**
     * Returns null unless JSON or setStoreSortProducts supplied a list, because the constructor
     * clears this field and nothing creates a replacement.
     */
    public RealmList<StoreSortProducts> getStoreSortProducts() {
        return realmGet$storeSortProducts();
    }

    public void setStoreSortProducts(RealmList<StoreSortProducts> storeSortProducts) {
        this.realmSet$storeSortProducts(storeSortProducts);
    }

    /**
     * The realmGet$ methods below return the backing field and nothing else. On a managed proxy
     * subclass they are overridden to read stored values, which is why the public getters call
     * them instead of reading fields.
     */
    @Override
    public Integer realmGet$CountryId() {
        // The method name keeps the field's capital C, matching the declaration of CountryId.
        return CountryId;
    }

    @Override
    public boolean realmGet$IsRecipeAvailable() {
        return IsRecipeAvailable;
    }

    @Override
    public String realmGet$addOnItemsTitle() {
        return addOnItemsTitle;
    }

    @Override
    public String realmGet$address1() {
        return address1;
    }

    @Override
    public String realmGet$address2() {
        return address2;
    }

    /**
     * The proxy interface declares list accessors with the raw RealmList type. The public getters'
     * returns to typed lists are therefore unchecked, and no element type is enforced here.
     */
    @Override
    public RealmList realmGet$adsList() {
        return adsList;
    }

    @Override
    public Integer realmGet$appId() {
        return appId;
    }

    @Override
    public AppMenu realmGet$appMenu() {
        return appMenu;
    }

    @Override
    public String realmGet$authNetOrderSubInstruction() {
        return authNetOrderSubInstruction;
    }

    @Override
    public String realmGet$authNetTotalEnableDisplay() {
        return authNetTotalEnableDisplay;
    }

    @Override
    public String realmGet$backGroundThemeColor() {
        return backGroundThemeColor;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public CustomerInfo realmGet$customerInfo() {
        return customerInfo;
    }

    @Override
    public String realmGet$footerImageColor() {
        return footerImageColor;
    }

    @Override
    public String realmGet$homeTitle() {
        return homeTitle;
    }

    @Override
    public String realmGet$iconColor() {
        return iconColor;
    }

    /**
     * Primitive boolean accessors like this one can never yield null, unlike the boxed Boolean
     * ones.
     */
    @Override
    public boolean realmGet$isAuthNetOrderSubEnable() {
        return isAuthNetOrderSubEnable;
    }

    @Override
    public boolean realmGet$isCheckOutGiftEnable() {
        return isCheckOutGiftEnable;
    }

    @Override
    public Boolean realmGet$isClubPriceAvailable() {
        return isClubPriceAvailable;
    }

    @Override
    public Boolean realmGet$isCouponAvailable() {
        return isCouponAvailable;
    }

    @Override
    public boolean realmGet$isCurbSidePickUp() {
        return isCurbSidePickUp;
    }

    @Override
    public Boolean realmGet$isDealAvailable() {
        return isDealAvailable;
    }

    @Override
    public boolean realmGet$isDelivery() {
        return isDelivery;
    }

    @Override
    public boolean realmGet$isEnableBCAnalytics() {
        return isEnableBCAnalytics;
    }

    @Override
    public boolean realmGet$isPickSlotsEnable() {
        return isPickSlotsEnable;
    }

    @Override
    public boolean realmGet$isPickUp() {
        return isPickUp;
    }

    /**
     * Returns the raw field, null included. Only getIsRewardAvailable turns that null into false.
     */
    @Override
    public Boolean realmGet$isRewardAvailable() {
        return isRewardAvailable;
    }

    @Override
    public boolean realmGet$isShipping() {
        return isShipping;
    }

    @Override
    public boolean realmGet$isSomeOneElsePickup() {
        return isSomeOneElsePickup;
    }

    @Override
    public String realmGet$lableColor() {
        return lableColor;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$linksColor() {
        return linksColor;
    }

    @Override
    public RealmList realmGet$listSection() {
        return listSection;
    }

    @Override
    public RealmList realmGet$listState() {
        return listState;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$mainColor() {
        return mainColor;
    }

    @Override
    public String realmGet$opacityNumber() {
        return opacityNumber;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public RealmList realmGet$products() {
        return products;
    }

    @Override
    public RealmList realmGet$promotionList() {
        return promotionList;
    }

    /**
     * Returns the primary key, which is "storerealm" unless it was changed before the object was
     * stored.
     */
    @Override
    public String realmGet$realmStore() {
        return realmStore;
    }

    @Override
    public ResponseStatus realmGet$responseStatus() {
        return responseStatus;
    }

    @Override
    public String realmGet$specialInstructionsLabel() {
        return specialInstructionsLabel;
    }

    @Override
    public String realmGet$staffPicksTitle() {
        return staffPicksTitle;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$storeEmail() {
        return storeEmail;
    }

    @Override
    public RealmList realmGet$storeFilters() {
        return storeFilters;
    }

    @Override
    public Integer realmGet$storeId() {
        return storeId;
    }

    @Override
    public String realmGet$storeImage() {
        return storeImage;
    }

    @Override
    public String realmGet$storeName() {
        return storeName;
    }

    @Override
    public RealmList realmGet$storeSortProducts() {
        return storeSortProducts;
    }

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$zip() {
        return zip;
    }

    @Override
    public int realmGet$zipLength() {
        return zipLength;
    }

    /**
     * The realmSet$ methods below assign the argument straight to the field. They do no
     * validation, null is accepted for every object-typed field, and nothing else changes.
     */
    @Override
    public void realmSet$CountryId(Integer CountryId) {
        this.CountryId = CountryId;
    }

    @Override
    public void realmSet$IsRecipeAvailable(boolean IsRecipeAvailable) {
        this.IsRecipeAvailable = IsRecipeAvailable;
    }

    @Override
    public void realmSet$addOnItemsTitle(String addOnItemsTitle) {
        this.addOnItemsTitle = addOnItemsTitle;
    }

    @Override
    public void realmSet$address1(String address1) {
        this.address1 = address1;
    }

    @Override
    public void realmSet$address2(String address2) {
        this.address2 = address2;
    }

    /**
     * Takes a raw RealmList, so a list of any element type compiles here. Only the typed public
     * setters limit the element type.
     */
    @Override
    public void realmSet$adsList(RealmList adsList) {
        this.adsList = adsList;
    }

    @Override
    public void realmSet$appId(Integer appId) {
        this.appId = appId;
    }

    @Override
    public void realmSet$appMenu(AppMenu appMenu) {
        this.appMenu = appMenu;
    }

    @Override
    public void realmSet$authNetOrderSubInstruction(String authNetOrderSubInstruction) {
        this.authNetOrderSubInstruction = authNetOrderSubInstruction;
    }

    @Override
    public void realmSet$authNetTotalEnableDisplay(String authNetTotalEnableDisplay) {
        this.authNetTotalEnableDisplay = authNetTotalEnableDisplay;
    }

    @Override
    public void realmSet$backGroundThemeColor(String backGroundThemeColor) {
        this.backGroundThemeColor = backGroundThemeColor;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$customerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    @Override
    public void realmSet$footerImageColor(String footerImageColor) {
        this.footerImageColor = footerImageColor;
    }

    @Override
    public void realmSet$homeTitle(String homeTitle) {
        this.homeTitle = homeTitle;
    }

    @Override
    public void realmSet$iconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    @Override
    public void realmSet$isAuthNetOrderSubEnable(boolean isAuthNetOrderSubEnable) {
        this.isAuthNetOrderSubEnable = isAuthNetOrderSubEnable;
    }

    @Override
    public void realmSet$isCheckOutGiftEnable(boolean isCheckOutGiftEnable) {
        this.isCheckOutGiftEnable = isCheckOutGiftEnable;
    }

    @Override
    public void realmSet$isClubPriceAvailable(Boolean isClubPriceAvailable) {
        this.isClubPriceAvailable = isClubPriceAvailable;
    }

    @Override
    public void realmSet$isCouponAvailable(Boolean isCouponAvailable) {
        this.isCouponAvailable = isCouponAvailable;
    }

    @Override
    public void realmSet$isCurbSidePickUp(boolean isCurbSidePickUp) {
        this.isCurbSidePickUp = isCurbSidePickUp;
    }

    @Override
    public void realmSet$isDealAvailable(Boolean isDealAvailable) {
        this.isDealAvailable = isDealAvailable;
    }

    @Override
    public void realmSet$isDelivery(boolean isDelivery) {
        this.isDelivery = isDelivery;
    }

    @Override
    public void realmSet$isEnableBCAnalytics(boolean isEnableBCAnalytics) {
        this.isEnableBCAnalytics = isEnableBCAnalytics;
    }

    @Override
    public void realmSet$isPickSlotsEnable(boolean isPickSlotsEnable) {
        this.isPickSlotsEnable = isPickSlotsEnable;
    }

    @Override
    public void realmSet$isPickUp(boolean isPickUp) {
        this.isPickUp = isPickUp;
    }

    @Override
    public void realmSet$isRewardAvailable(Boolean isRewardAvailable) {
        this.isRewardAvailable = isRewardAvailable;
    }

    @Override
    public void realmSet$isShipping(boolean isShipping) {
        this.isShipping = isShipping;
    }

    @Override
    public void realmSet$isSomeOneElsePickup(boolean isSomeOneElsePickup) {
        this.isSomeOneElsePickup = isSomeOneElsePickup;
    }

    @Override
    public void realmSet$lableColor(String lableColor) {
        this.lableColor = lableColor;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$linksColor(String linksColor) {
        this.linksColor = linksColor;
    }

    @Override
    public void realmSet$listSection(RealmList listSection) {
        this.listSection = listSection;
    }

    @Override
    public void realmSet$listState(RealmList listState) {
        this.listState = listState;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$mainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    @Override
    public void realmSet$opacityNumber(String opacityNumber) {
        this.opacityNumber = opacityNumber;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    /**
     * Passing null makes the next getProducts call store a new empty list in place of it.
     */
    @Override
    public void realmSet$products(RealmList products) {
        this.products = products;
    }

    @Override
    public void realmSet$promotionList(RealmList promotionList) {
        this.promotionList = promotionList;
    }

    /**
     * Writes the primary key field. The constructor calls this with the constant key, and
     * setRealmStore calls it with a caller's value.
     */
    @Override
    public void realmSet$realmStore(String realmStore) {
        this.realmStore = realmStore;
    }

    @Override
    public void realmSet$responseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    @Override
    public void realmSet$specialInstructionsLabel(String specialInstructionsLabel) {
        this.specialInstructionsLabel = specialInstructionsLabel;
    }

    @Override
    public void realmSet$staffPicksTitle(String staffPicksTitle) {
        this.staffPicksTitle = staffPicksTitle;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$storeEmail(String storeEmail) {
        this.storeEmail = storeEmail;
    }

    /**
     * Setting null here undoes the lazy list from getStoreFilters, so the next getStoreFilters
     * call creates a new empty list. Filters added to the old list are not carried over.
     */
    @Override
    public void realmSet$storeFilters(RealmList storeFilters) {
        this.storeFilters = storeFilters;
    }

    @Override
    public void realmSet$storeId(Integer storeId) {
        this.storeId = storeId;
    }

    @Override
    public void realmSet$storeImage(String storeImage) {
        this.storeImage = storeImage;
    }

    @Override
    public void realmSet$storeName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public void realmSet$storeSortProducts(RealmList storeSortProducts) {
        this.storeSortProducts = storeSortProducts;
    }

    @Override
    public void realmSet$userId(Integer userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$zip(String zip) {
        this.zip = zip;
    }

    /**
     * Takes any int, negatives and 0 included. Nothing here ties the value to zip.
     */
    @Override
    public void realmSet$zipLength(int zipLength) {
        this.zipLength = zipLength;
    }
}
