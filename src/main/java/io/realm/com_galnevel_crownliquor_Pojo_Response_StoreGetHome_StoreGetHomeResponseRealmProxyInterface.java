/*
 * Declares the accessor contract for the stored store-home response. Realm's proxy for that model
 * implements each getter and setter pair, so on a managed instance a read returns the stored value
 * and a write changes the stored object rather than a plain Java field. Scalar pairs map to
 * columns. The responseStatus, customerInfo and appMenu pairs map to links to one other stored
 * object, and the RealmList pairs map to one-to-many links. Setters on a managed instance need an
 * open write transaction on its Realm; outside one, Realm throws IllegalStateException.
 */
package io.realm;

import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.AppMenu;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.ResponseStatus;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StatesList;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreSortProducts;

/**
 * Each getter is followed by the setter with the same suffix and type, and together they read and
 * write one persisted field. Both halves must keep the same type, because the stored column has a
 * single type.
 */
public interface com_galnevel_crownliquor_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface {
    /**
     * A single link to a stored ResponseStatus; when no object is linked, the getter returns null.
     */
    public ResponseStatus realmGet$responseStatus();
    public void realmSet$responseStatus(ResponseStatus value);
    /**
     * A primitive boolean maps to a required column, so it can never read back as null and reads
     * false when never set. The boxed Boolean pairs further down are nullable instead.
     */
    public boolean realmGet$IsRecipeAvailable();
    public void realmSet$IsRecipeAvailable(boolean value);
    public String realmGet$address1();
    public void realmSet$address1(String value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    /**
     * A boxed Integer maps to a nullable column, so a missing country id reads as null rather than
     * 0. Unboxing that null into an int throws NullPointerException.
     */
    public Integer realmGet$CountryId();
    public void realmSet$CountryId(Integer value);
    public String realmGet$country();
    public void realmSet$country(String value);
    /**
     * On a managed instance, RealmList getters return a live list backed by the stored links.
     * Adding or removing elements changes the stored object and needs a write transaction, while
     * the setter replaces the whole list.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public RealmList<PromotionList> realmGet$promotionList();
    public void realmSet$promotionList(RealmList<PromotionList> value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public String realmGet$lableColor();
    public void realmSet$lableColor(String value);
    public String realmGet$mainColor();
    public void realmSet$mainColor(String value);
    public String realmGet$storeImage();
    public void realmSet$storeImage(String value);
    /**
     * A boxed Boolean holds three states: true, false and null. A plain if test on the unboxed
     * value throws NullPointerException when it is null.
     */
    public Boolean realmGet$isClubPriceAvailable();
    public void realmSet$isClubPriceAvailable(Boolean value);
    public RealmList<ListSection> realmGet$listSection();
    public void realmSet$listSection(RealmList<ListSection> value);
    public RealmList<StatesList> realmGet$listState();
    public void realmSet$listState(RealmList<StatesList> value);
    public String realmGet$linksColor();
    public void realmSet$linksColor(String value);
    public boolean realmGet$isPickUp();
    public void realmSet$isPickUp(boolean value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$backGroundThemeColor();
    public void realmSet$backGroundThemeColor(String value);
    public String realmGet$footerImageColor();
    public void realmSet$footerImageColor(String value);
    public String realmGet$iconColor();
    public void realmSet$iconColor(String value);
    public String realmGet$storeEmail();
    public void realmSet$storeEmail(String value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public String realmGet$storeName();
    public void realmSet$storeName(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public boolean realmGet$isDelivery();
    public void realmSet$isDelivery(boolean value);
    public boolean realmGet$isPickSlotsEnable();
    public void realmSet$isPickSlotsEnable(boolean value);
    public boolean realmGet$isShipping();
    public void realmSet$isShipping(boolean value);
    public RealmList<StoreFilter> realmGet$storeFilters();
    public void realmSet$storeFilters(RealmList<StoreFilter> value);
    public RealmList<Product> realmGet$products();
    public void realmSet$products(RealmList<Product> value);
    /**
     * Latitude and longitude are separate nullable Double columns. Nothing here ensures both are
     * set together, so either can read null while the other holds a value.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public RealmList<StoreSortProducts> realmGet$storeSortProducts();
    public void realmSet$storeSortProducts(RealmList<StoreSortProducts> value);
    /**
     * A required int column, so a store never given a value reads 0 rather than null.
     */
    public int realmGet$zipLength();
    public void realmSet$zipLength(int value);
    public CustomerInfo realmGet$customerInfo();
    public void realmSet$customerInfo(CustomerInfo value);
    public String realmGet$realmStore();
    public void realmSet$realmStore(String value);
    public boolean realmGet$isCurbSidePickUp();
    public void realmSet$isCurbSidePickUp(boolean value);
    public boolean realmGet$isSomeOneElsePickup();
    public void realmSet$isSomeOneElsePickup(boolean value);
    public Boolean realmGet$isCouponAvailable();
    public void realmSet$isCouponAvailable(Boolean value);
    public AppMenu realmGet$appMenu();
    public void realmSet$appMenu(AppMenu value);
    public String realmGet$authNetTotalEnableDisplay();
    public void realmSet$authNetTotalEnableDisplay(String value);
    public String realmGet$authNetOrderSubInstruction();
    public void realmSet$authNetOrderSubInstruction(String value);
    public String realmGet$specialInstructionsLabel();
    public void realmSet$specialInstructionsLabel(String value);
    public boolean realmGet$isCheckOutGiftEnable();
    public void realmSet$isCheckOutGiftEnable(boolean value);
    /**
     * The opacity value is stored as a String, so numeric use must parse it and must handle text
     * that does not parse.
     */
    public String realmGet$opacityNumber();
    public void realmSet$opacityNumber(String value);
    public String realmGet$homeTitle();
    public void realmSet$homeTitle(String value);
    public String realmGet$addOnItemsTitle();
    public void realmSet$addOnItemsTitle(String value);
    public String realmGet$staffPicksTitle();
    public void realmSet$staffPicksTitle(String value);
    public boolean realmGet$isAuthNetOrderSubEnable();
    public void realmSet$isAuthNetOrderSubEnable(boolean value);
    public Boolean realmGet$isDealAvailable();
    public void realmSet$isDealAvailable(Boolean value);
    public Boolean realmGet$isRewardAvailable();
    public void realmSet$isRewardAvailable(Boolean value);
    public boolean realmGet$isEnableBCAnalytics();
    public void realmSet$isEnableBCAnalytics(boolean value);
}
