/*
 * Holds a store's home-screen data in one Realm-persistable object that Gson fills from the JSON
 * keys named in @SerializedName: colours, address and coordinates, service flags such as delivery
 * and pickup, lists of products, promotions, filters, ads, sections and states, plus menu,
 * customer and response-status objects. The no-arg constructor clears four list fields and assigns
 * the fixed primary key, so every instance, whether built by hand or by Gson, is ready to save
 * under that key. Every public getter and setter goes through a realmGet$ or realmSet$ accessor
 * instead of touching the field, so the same calls work on a detached instance and on a
 * Realm-managed proxy. Some getters replace null with a default: three store a new empty list, two
 * return an empty list they do not store, one turns a null Boolean into false and one turns a null
 * String into an empty string.
 */
package com.galnevel.frontier.Pojo.Response.StoreGetHome;

import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galnevel_frontier_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Extending RealmObject and implementing the proxy interface lets Realm persist this class. For an
 * unmanaged instance the private fields below are the storage, and the realmGet$/realmSet$ methods
 * read and write them directly.
 */
public class StoreGetHomeResponse extends RealmObject
        implements com_galnevel_frontier_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface {

    /**
     * Gson calls this no-arg constructor before it applies JSON values, so the defaults set here
     * survive only for keys the payload lacks. For example, a payload without "PromotionList"
     * leaves promotionList null until getPromotionList replaces it.
     */
    public StoreGetHomeResponse() {
        // A RealmObjectProxy needs its object context before any realmSet$ call, because the
        // proxy's accessors depend on that context. On a plain instance the check is false and the
        // setters below just assign fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$storeFilters(null);
        realmSet$storeSortProducts(null);
        realmSet$products(null);
        realmSet$promotionList(null);
        // single cached row, always stored under the same primary key
        realmSet$realmStore("storerealm");
    }

    /**
     * Primitive boolean fields read false when the JSON omits their key, because Gson leaves the
     * Java default in place. They have no null state, unlike the Boolean wrappers further down.
     */
    public boolean isAuthNetOrderSubEnable() {
        return realmGet$isAuthNetOrderSubEnable();
    }

    public void setAuthNetOrderSubEnable(boolean authNetOrderSubEnable) {
        realmSet$isAuthNetOrderSubEnable(authNetOrderSubEnable);
    }

    /**
     * String getters in this class return the stored value unchanged, so a key missing from the
     * payload comes back as null. getAddress2 is the only one that substitutes a value.
     */
    public String getAuthNetOrderSubInstruction() {
        return realmGet$authNetOrderSubInstruction();
    }

    public void setAuthNetOrderSubInstruction(String authNetOrderSubInstruction) {
        realmSet$authNetOrderSubInstruction(authNetOrderSubInstruction);
    }

    public String getAuthNetTotalEnableDisplay() {
        return realmGet$authNetTotalEnableDisplay();
    }

    public void setAuthNetTotalEnableDisplay(String authNetTotalEnableDisplay) {
        realmSet$authNetTotalEnableDisplay(authNetTotalEnableDisplay);
    }

    public String getStaffPicksTitle() {
        return realmGet$staffPicksTitle();
    }

    public void setStaffPicksTitle(String staffPicksTitle) {
        realmSet$staffPicksTitle(staffPicksTitle);
    }

    public String getAddOnItemsTitle() {
        return realmGet$addOnItemsTitle();
    }

    public void setAddOnItemsTitle(String addOnItemsTitle) {
        realmSet$addOnItemsTitle(addOnItemsTitle);
    }

    public boolean isCurbSidePickUp() {
        return realmGet$isCurbSidePickUp();
    }

    public void setCurbSidePickUp(boolean curbSidePickUp) {
        realmSet$isCurbSidePickUp(curbSidePickUp);
    }

    public boolean isSomeOneElsePickup() {
        return realmGet$isSomeOneElsePickup();
    }

    public void setSomeOneElsePickup(boolean someOneElsePickup) {
        realmSet$isSomeOneElsePickup(someOneElsePickup);
    }

    /**
     * The getter name drops the capital I, but it reads the field and accessor spelled
     * IsRecipeAvailable, which Gson fills from the "IsRecipeAvailable" key.
     */
    public boolean isRecipeAvailable() {
        return realmGet$IsRecipeAvailable();
    }

    public void setRecipeAvailable(boolean recipeAvailable) {
        realmSet$IsRecipeAvailable(recipeAvailable);
    }

    public boolean isPickSlotsEnable() {
        return realmGet$isPickSlotsEnable();
    }

    public void setPickSlotsEnable(boolean pickSlotsEnable) {
        realmSet$isPickSlotsEnable(pickSlotsEnable);
    }

    public boolean isCheckOutGiftEnable() {
        return realmGet$isCheckOutGiftEnable();
    }

    public void setCheckOutGiftEnable(boolean checkOutGiftEnable) {
        realmSet$isCheckOutGiftEnable(checkOutGiftEnable);
    }

    public boolean isEnableBCAnalytics() {
        return realmGet$isEnableBCAnalytics();
    }

    public void setEnableBCAnalytics(boolean enableBCAnalytics) {
        realmSet$isEnableBCAnalytics(enableBCAnalytics);
    }

    public String getSpecialInstructionsLabel() {
        return realmGet$specialInstructionsLabel();
    }

    public void setSpecialInstructionsLabel(String specialInstructionsLabel) {
        realmSet$specialInstructionsLabel(specialInstructionsLabel);
    }

    /**
     * Returns the boxed Boolean as stored, so the result can be null, and unboxing it into a
     * boolean would throw NullPointerException. getIsDealAvailable reads the same field, so both
     * getter/setter pairs share one value.
     */
    public Boolean getDealAvailable() {
        return realmGet$isDealAvailable();
    }

    public void setDealAvailable(Boolean dealAvailable) {
        realmSet$isDealAvailable(dealAvailable);
    }

    public Boolean getCouponAvailable() {
        return realmGet$isCouponAvailable();
    }

    public void setCouponAvailable(Boolean couponAvailable) {
        realmSet$isCouponAvailable(couponAvailable);
    }

    /**
     * Returns null when "IsRewardAvailable" was absent, whereas getIsRewardAvailable maps that
     * same null to false. The two getters therefore disagree only when the value is missing.
     */
    public Boolean getRewardAvailable() {
        return realmGet$isRewardAvailable();
    }

    public void setRewardAvailable(Boolean rewardAvailable) {
        realmSet$isRewardAvailable(rewardAvailable);
    }

    public Boolean getClubPriceAvailable() {
        return realmGet$isClubPriceAvailable();
    }

    public void setClubPriceAvailable(Boolean clubPriceAvailable) {
        realmSet$isClubPriceAvailable(clubPriceAvailable);
    }

    /**
     * When the stored list is null, this returns a new empty RealmList without writing it back.
     * Items added to that list are not kept on this object, and the next call returns another new
     * list. Use setListSection to attach a list that persists.
     */
    public RealmList<ListSection> getListSection() {
        return realmGet$listSection() != null ? realmGet$listSection() : new RealmList<ListSection>();
    }

    public void setListSection(RealmList<ListSection> listSection) {
        realmSet$listSection(listSection);
    }

    /**
     * Returns the primary key, which holds the constructor's value unless setRealmStore replaced
     * it.
     */
    public String getRealmStore() {
        return realmGet$realmStore();
    }

    /**
     * Overwrites the primary key assigned in the constructor. An instance saved with a different
     * value occupies its own row instead of the shared one.
     */
    public void setRealmStore(String realmStore) {
        realmSet$realmStore(realmStore);
    }

    /**
     * Returns the stored list with no empty-list default, unlike getListSection, so it is null
     * when "AdsList" was missing from the payload.
     */
    public RealmList<InAppAdsList> getAdsList() {
        return realmGet$adsList();
    }

    public void setAdsList(RealmList<InAppAdsList> adsList) {
        realmSet$adsList(adsList);
    }

    public boolean isDelivery() {
        return realmGet$isDelivery();
    }

    public void setDelivery(boolean delivery) {
        realmSet$isDelivery(delivery);
    }

    public boolean isPickUp() {
        return realmGet$isPickUp();
    }

    public void setPickUp(boolean pickUp) {
        realmSet$isPickUp(pickUp);
    }

    /**
     * zipLength is its own server value, stored as an int that defaults to 0 when absent. It is
     * not computed from the zip String that getZip returns.
     */
    public int getZipLength() {
        return realmGet$zipLength();
    }

    public void setZipLength(int zipLength) {
        realmSet$zipLength(zipLength);
    }


    /**
     * Follows the same pattern as getListSection: a null field yields a fresh empty list that is
     * not stored, so additions to it are lost.
     */
    public RealmList<StatesList> getListState() {
        return realmGet$listState() != null ? realmGet$listState() : new RealmList<StatesList>();
    }

    public void setListState(RealmList<StatesList> listState) {
        realmSet$listState(listState);
    }

    /**
     * The nested menu object is null when "AppMenu" is missing. The same holds for
     * getResponseStatus and getCustomerInfo.
     */
    public AppMenu getAppMenu() {
        return realmGet$appMenu();
    }

    public void setAppMenu(AppMenu appMenu) {
        realmSet$appMenu(appMenu);
    }

    public ResponseStatus getResponseStatus() {
        return realmGet$responseStatus();
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        realmSet$responseStatus(responseStatus);
    }


    @Expose
    @SerializedName("StoreFilters")
    private RealmList<StoreFilter> storeFilters = null;

    /**
     * The first call on a null field stores a new empty list, so later calls return that same
     * list. For example, a payload without "StoreFilters" leaves the field null; getStoreFilters
     * then stores an empty list, an added filter stays in it, and a second call returns a list of
     * size 1.
     */
    public RealmList<StoreFilter> getStoreFilters() {
        if (realmGet$storeFilters() == null) {
            realmSet$storeFilters(new RealmList<StoreFilter>());
        }
        return realmGet$storeFilters();
    }

    public void setStoreFilters(RealmList<StoreFilter> storeFilters) {
        realmSet$storeFilters(storeFilters);
    }
    @Expose
    @SerializedName("HomeTitle")
    private String homeTitle;

    public String getHomeTitle() {
        return realmGet$homeTitle();
    }

    public void setHomeTitle(String homeTitle) {
        realmSet$homeTitle(homeTitle);
    }

    /**
     * The JSON key here is "HomeList", not a name matching the field, so renaming either side
     * breaks the mapping.
     */
    @Expose
    @SerializedName("HomeList")
    private RealmList<Product> products = null;

    /**
     * Uses the same lazy create-and-store step as getStoreFilters, so a null products field
     * becomes a kept empty list on the first call.
     */
    public RealmList<Product> getProducts() {
        if (realmGet$products() == null) {
            realmSet$products(new RealmList<Product>());
        }
        return realmGet$products();
    }

    public void setProducts(RealmList<Product> products) {
        realmSet$products(products);
    }

    @Expose
    @SerializedName("PromotionList")
    private RealmList<PromotionList> promotionList = null;

    /**
     * Also creates and stores an empty list on first access, so callers can add promotions without
     * a null check.
     */
    public RealmList<PromotionList> getPromotionList() {
        if (realmGet$promotionList() == null) {
            realmSet$promotionList(new RealmList<PromotionList>());
        }
        return realmGet$promotionList();
    }

    public void setPromotionList(RealmList<PromotionList> promotionList) {
        realmSet$promotionList(promotionList);
    }

    @PrimaryKey
    private String realmStore;
    /**
     * The Integer wrappers storeId, userId and appId are null when their keys are absent. Code
     * that unboxes them must check for that first.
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
    /**
     * The opacity arrives and is stored as a String, and nothing here parses it into a number.
     */
    @Expose
    @SerializedName("OpacityNumber")
    private String opacityNumber;
    /**
     * The four availability flags are Boolean wrappers, so each can be true, false or null. Only
     * the reward flag has a getter that collapses null to false.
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
     * Latitude and longitude are Double wrappers and stay null when the payload omits them, rather
     * than defaulting to 0.0.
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
    /**
     * The capitalised field name is matched by realmGet$CountryId and realmSet$CountryId, and
     * getCountryId goes through them.
     */
    @Expose
    @SerializedName("CountryId")
    private Integer CountryId;
    @Expose
    @SerializedName("StoreEmail")
    private String storeEmail;
    @Expose
    @SerializedName("Zip")
    private String zip;
    @Expose
    @SerializedName("IsShipping")
    private boolean isShipping;
    /**
     * Gson fills this list from the "SortProductsBy" key. Its getter adds no empty-list default,
     * so the list stays null when the key is missing.
     */
    @Expose
    @SerializedName("SortProductsBy")
    private RealmList<StoreSortProducts> storeSortProducts = null;
    @Expose
    @SerializedName("ListSection")
    private RealmList<ListSection> listSection;
    @Expose
    @SerializedName("AdsList")
    private RealmList<InAppAdsList> adsList;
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
    /**
     * The field keeps the capital I. Its accessors use the same spelling, and the public
     * isRecipeAvailable method forwards to them.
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
    @SerializedName("IsEnableBCAnalytics")
    private boolean isEnableBCAnalytics;
    @Expose
    @SerializedName("SpecialInstructionsLabel")
    private String specialInstructionsLabel;
    @Expose
    @SerializedName("IsDelivery")
    private boolean isDelivery;
    @Expose
    @SerializedName("IsPickUp")
    private boolean isPickUp;
    /**
     * A primitive int, so a missing "ZipLength" reads as 0, not null.
     */
    @Expose
    @SerializedName("ZipLength")
    private int zipLength;
    @Expose
    @SerializedName("ListState")
    private RealmList<StatesList> listState;
    @Expose
    @SerializedName("AppMenu")
    private AppMenu appMenu;
    @Expose
    @SerializedName("ResponseStatus")
    private ResponseStatus responseStatus;
    /**
     * The IsAuthNetOrderSubEnable flag defaults to false when absent, while the two related
     * strings beneath it default to null.
     */
    @Expose
    @SerializedName("IsAuthNetOrderSubEnable")
    private boolean isAuthNetOrderSubEnable;

    @Expose
    @SerializedName("AuthNetOrderSubInstruction")
    private String authNetOrderSubInstruction;
    @Expose
    @SerializedName("AuthNetTotalEnableDisplay")
    private String authNetTotalEnableDisplay;

    /**
     * Returns the Integer unchanged. Assigning the result to an int throws NullPointerException if
     * "StoreId" was missing from the payload.
     */
    public Integer getStoreId() {
        return realmGet$storeId();
    }

    public void setStoreId(Integer storeId) {
        realmSet$storeId(storeId);
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Integer userId) {
        realmSet$userId(userId);
    }

    public Integer getAppId() {
        return realmGet$appId();
    }

    public void setAppId(Integer appId) {
        realmSet$appId(appId);
    }

    public String getMainColor() {
        return realmGet$mainColor();
    }

    public void setMainColor(String mainColor) {
        realmSet$mainColor(mainColor);
    }

    public String getFooterImageColor() {
        return realmGet$footerImageColor();
    }

    public void setFooterImageColor(String footerImageColor) {
        realmSet$footerImageColor(footerImageColor);
    }

    public String getBackGroundThemeColor() {
        return realmGet$backGroundThemeColor();
    }

    public void setBackGroundThemeColor(String backGroundThemeColor) {
        realmSet$backGroundThemeColor(backGroundThemeColor);
    }

    public String getLinksColor() {
        return realmGet$linksColor();
    }

    public void setLinksColor(String linksColor) {
        realmSet$linksColor(linksColor);
    }

    public String getLableColor() {
        return realmGet$lableColor();
    }

    public void setLableColor(String lableColor) {
        realmSet$lableColor(lableColor);
    }

    public String getIconColor() {
        return realmGet$iconColor();
    }

    public void setIconColor(String iconColor) {
        realmSet$iconColor(iconColor);
    }

    public String getOpacityNumber() {
        return realmGet$opacityNumber();
    }

    public void setOpacityNumber(String opacityNumber) {
        realmSet$opacityNumber(opacityNumber);
    }

    public Boolean getIsDealAvailable() {
        return realmGet$isDealAvailable();
    }

    public void setIsDealAvailable(Boolean isDealAvailable) {
        realmSet$isDealAvailable(isDealAvailable);
    }

    public Boolean getIsCouponAvailable() {
        return realmGet$isCouponAvailable();
    }

    public void setIsCouponAvailable(Boolean isCouponAvailable) {
        realmSet$isCouponAvailable(isCouponAvailable);
    }

    /**
     * Collapses null to false. A stored null yields false, which is boxed back as Boolean.FALSE,
     * and a stored TRUE unboxes to true and returns TRUE. This getter never returns null, unlike
     * getRewardAvailable.
     */
    public Boolean getIsRewardAvailable() {
        return realmGet$isRewardAvailable() != null ? realmGet$isRewardAvailable().booleanValue() : false;
    }

    public void setIsRewardAvailable(Boolean isRewardAvailable) {
        realmSet$isRewardAvailable(isRewardAvailable);
    }

    public Boolean getIsClubPriceAvailable() {
        return realmGet$isClubPriceAvailable();
    }

    public void setIsClubPriceAvailable(Boolean isClubPriceAvailable) {
        realmSet$isClubPriceAvailable(isClubPriceAvailable);
    }

    public CustomerInfo getCustomerInfo() {
        return realmGet$customerInfo();
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        realmSet$customerInfo(customerInfo);
    }

    /**
     * These realmGet$ methods return the plain fields. On a managed object the RealmObjectProxy
     * subclass overrides them to read from the database, which is why every public getter calls
     * these methods and never reads a field directly.
     */
    @Override
    public Integer realmGet$CountryId() {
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
     * The interface types the list accessors as raw RealmList. The typed public getters such as
     * getAdsList return the raw value through an unchecked conversion.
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
     * Each realmSet$ method is a bare assignment with no validation. Reference-typed values accept
     * null, while the primitive boolean and int setters cannot hold it.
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

    /**
     * Accepts null. A later getListSection then returns an unstored empty list rather than null.
     */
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

    @Override
    public void realmSet$products(RealmList products) {
        this.products = products;
    }

    @Override
    public void realmSet$promotionList(RealmList promotionList) {
        this.promotionList = promotionList;
    }

    /**
     * The constructor calls this to assign the shared key, so a new instance carries a key before
     * any other value is set.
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
     * The constructor passes null here, and getStoreFilters passes a new list when it finds null,
     * so this setter is the only writer of storeFilters shown.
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

    @Override
    public void realmSet$zipLength(int zipLength) {
        this.zipLength = zipLength;
    }

    /**
     * The store name is returned as stored, so it is null when "StoreName" was absent.
     */
    public String getStoreName() {
        return realmGet$storeName();
    }

    public void setStoreName(String storeName) {
        realmSet$storeName(storeName);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);

    }

    /**
     * Returns the Double wrapper, which can be null, so unboxing it for map or distance code needs
     * a check first.
     */
    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);


    }

    /**
     * Unlike getAddress2, this getter can return null, so building an address string from it needs
     * its own null handling.
     */
    public String getAddress1() {
        return realmGet$address1();
    }

    public void setAddress1(String address1) {
        realmSet$address1(address1);

    }

    /**
     * Turns a null address2 into an empty string so that concatenation, such as address1 + " " +
     * getAddress2(), does not insert the text "null". A stored non-null value is returned
     * unchanged.
     */
    public String getAddress2() {
        return realmGet$address2()!=null ? realmGet$address2(): "";
    }

    public void setAddress2(String address2) {
        realmSet$address2(address2);

    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);

    }

    /**
     * The state is a free-form String from the payload. It is not tied here to any entry of the
     * listState list.
     */
    public String getState() {

        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);

    }

    public String getPhone() {

        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);


    }

    /**
     * The image value is returned as the server sent it, with no checks or changes.
     */
    public String getStoreImage() {
        return realmGet$storeImage();
    }

    public void setStoreImage(String storeImage) {

        realmSet$storeImage(storeImage);

    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);

    }

    /**
     * Reads through realmGet$CountryId, keeping the capitalised name. The Integer can be null when
     * "CountryId" is absent.
     */
    public Integer getCountryId() {
        return realmGet$CountryId();
    }

    public void setCountryId(Integer CountryId) {
        realmSet$CountryId(CountryId);

    }

    public String getStoreEmail() {
        return realmGet$storeEmail();
    }

    public void setStoreEmail(String storeEmail) {
        realmSet$storeEmail(storeEmail);

    }

    /**
     * The zip is kept as a String, so leading zeros survive. Its length is not compared against
     * getZipLength anywhere here.
     */
    public String getZip() {
        return realmGet$zip();
    }

    public void setZip(String zip) {
        realmSet$zip(zip);

    }

    /**
     * Backed by a primitive flag that reads false when "IsShipping" is absent.
     */
    public boolean isShipping() {
        return realmGet$isShipping();
    }

    public void setShipping(boolean shipping) {
        realmSet$isShipping(shipping);

    }


    /**
     * Returns null when "SortProductsBy" was missing, because the constructor clears the field
     * and, unlike getStoreFilters, this getter adds no default list.
     */
    public RealmList<StoreSortProducts> getStoreSortProducts() {
        return realmGet$storeSortProducts();
    }

    public void setStoreSortProducts(RealmList<StoreSortProducts> storeSortProducts) {
        realmSet$storeSortProducts(storeSortProducts);

    }
}
