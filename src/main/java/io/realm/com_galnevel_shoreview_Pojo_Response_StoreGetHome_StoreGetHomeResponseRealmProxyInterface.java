/*
 * Declares the accessor contract for a stored store home response, with one realmGet$/realmSet$
 * pair for each persisted field. The fields cover store identity and address, feature flags, theme
 * colors, and links to single and listed related model objects. A Realm proxy for the model
 * implements these pairs, so reads and writes go through them rather than through plain fields. No
 * state or call order is defined here, and each pair reads or replaces a single field.
 */
package io.realm;

import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.AppMenu;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.ResponseStatus;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StatesList;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreSortProducts;

/**
 * Each getter has a setter of the same type, and that type decides whether null can be stored for
 * the field.
 */
public interface com_galnevel_shoreview_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface {
    /**
     * List-valued getters return a RealmList of linked model objects, and their setters take a
     * whole RealmList.
     */
    public RealmList<ListSection> realmGet$listSection();
    public void realmSet$listSection(RealmList<ListSection> value);
    public RealmList<StoreSortProducts> realmGet$storeSortProducts();
    public void realmSet$storeSortProducts(RealmList<StoreSortProducts> value);
    public RealmList<PromotionList> realmGet$promotionList();
    public void realmSet$promotionList(RealmList<PromotionList> value);
    /**
     * The ids use boxed Integer, so null can be passed and returned, unlike the primitive int of
     * zipLength below.
     */
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$realmStore();
    public void realmSet$realmStore(String value);
    public String realmGet$storeName();
    public void realmSet$storeName(String value);
    /**
     * Coordinates are boxed Double, so a missing location can be held as null.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public String realmGet$storeImage();
    public void realmSet$storeImage(String value);
    /**
     * zipLength is a primitive int and cannot hold null, so its setter always needs a concrete
     * number.
     */
    public int realmGet$zipLength();
    public void realmSet$zipLength(int value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public RealmList<StoreFilter> realmGet$storeFilters();
    public void realmSet$storeFilters(RealmList<StoreFilter> value);
    /**
     * appMenu links a single AppMenu object rather than a list, and its reference setter accepts
     * null.
     */
    public AppMenu realmGet$appMenu();
    public void realmSet$appMenu(AppMenu value);
    public String realmGet$storeEmail();
    public void realmSet$storeEmail(String value);
    /**
     * These four availability flags are boxed Boolean and can be true, false or null, while every
     * flag from isCheckOutGiftEnable onward is a primitive boolean.
     */
    public Boolean realmGet$isClubPriceAvailable();
    public void realmSet$isClubPriceAvailable(Boolean value);
    public Boolean realmGet$isRewardAvailable();
    public void realmSet$isRewardAvailable(Boolean value);
    public Boolean realmGet$isCouponAvailable();
    public void realmSet$isCouponAvailable(Boolean value);
    public Boolean realmGet$isDealAvailable();
    public void realmSet$isDealAvailable(Boolean value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$address1();
    public void realmSet$address1(String value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    /**
     * These two authNet values are Strings, while the related isAuthNetOrderSubEnable below is a
     * primitive boolean.
     */
    public String realmGet$authNetOrderSubInstruction();
    public void realmSet$authNetOrderSubInstruction(String value);
    public String realmGet$authNetTotalEnableDisplay();
    public void realmSet$authNetTotalEnableDisplay(String value);
    public boolean realmGet$isCheckOutGiftEnable();
    public void realmSet$isCheckOutGiftEnable(boolean value);
    public boolean realmGet$isAuthNetOrderSubEnable();
    public void realmSet$isAuthNetOrderSubEnable(boolean value);
    public boolean realmGet$IsRecipeAvailable();
    public void realmSet$IsRecipeAvailable(boolean value);
    public boolean realmGet$isPickSlotsEnable();
    public void realmSet$isPickSlotsEnable(boolean value);
    public boolean realmGet$isEnableBCAnalytics();
    public void realmSet$isEnableBCAnalytics(boolean value);
    /**
     * CountryId also starts with a capital letter and is a boxed Integer, separate from the String
     * country field further down.
     */
    public Integer realmGet$CountryId();
    public void realmSet$CountryId(Integer value);
    public boolean realmGet$isDelivery();
    public void realmSet$isDelivery(boolean value);
    public boolean realmGet$isPickUp();
    public void realmSet$isPickUp(boolean value);
    /**
     * listState links a list of StatesList objects.
     */
    public RealmList<StatesList> realmGet$listState();
    public void realmSet$listState(RealmList<StatesList> value);
    public boolean realmGet$isShipping();
    public void realmSet$isShipping(boolean value);
    public boolean realmGet$isCurbSidePickUp();
    public void realmSet$isCurbSidePickUp(boolean value);
    public boolean realmGet$isSomeOneElsePickup();
    public void realmSet$isSomeOneElsePickup(boolean value);
    public String realmGet$specialInstructionsLabel();
    public void realmSet$specialInstructionsLabel(String value);
    public String realmGet$addOnItemsTitle();
    public void realmSet$addOnItemsTitle(String value);
    /**
     * The color and opacity settings are all held as Strings, and lableColor keeps its spelling in
     * both accessor names. opacityNumber is text even though its name says number.
     */
    public String realmGet$lableColor();
    public void realmSet$lableColor(String value);
    public String realmGet$linksColor();
    public void realmSet$linksColor(String value);
    public String realmGet$iconColor();
    public void realmSet$iconColor(String value);
    public String realmGet$opacityNumber();
    public void realmSet$opacityNumber(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    /**
     * customerInfo links a single object, as appMenu and responseStatus do.
     */
    public CustomerInfo realmGet$customerInfo();
    public void realmSet$customerInfo(CustomerInfo value);
    public String realmGet$mainColor();
    public void realmSet$mainColor(String value);
    public String realmGet$backGroundThemeColor();
    public void realmSet$backGroundThemeColor(String value);
    public String realmGet$footerImageColor();
    public void realmSet$footerImageColor(String value);
    public String realmGet$homeTitle();
    public void realmSet$homeTitle(String value);
    public ResponseStatus realmGet$responseStatus();
    public void realmSet$responseStatus(ResponseStatus value);
    /**
     * adsList links InAppAdsList entries, and products links Product objects from the
     * ProductSearch package rather than the StoreGetHome package.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public RealmList<Product> realmGet$products();
    public void realmSet$products(RealmList<Product> value);
    public String realmGet$staffPicksTitle();
    public void realmSet$staffPicksTitle(String value);
}
