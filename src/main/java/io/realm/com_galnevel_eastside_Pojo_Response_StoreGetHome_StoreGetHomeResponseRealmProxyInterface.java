/*
 * Declares the Realm accessor contract for a stored store home-screen record, as one realmGet$ and
 * realmSet$ pair per field, which a model class and its Realm proxy both implement so that reads
 * and writes reach either plain fields or the stored object. Single values are Strings, boxed or
 * primitive numbers and flags. AppMenu, CustomerInfo and ResponseStatus are single links to other
 * Realm objects. Products, filters, sort options, ads, states, sections and promotions are
 * RealmList links. In each pair the getter and setter share one type, and no pair depends on being
 * called before another.
 */
package io.realm;

import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.AppMenu;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.ResponseStatus;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StatesList;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreSortProducts;

/**
 * Silences all compiler warnings for the declarations below; it has no effect at run time.
 */
@SuppressWarnings("all")
public interface com_galnevel_eastside_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface {
    /**
     * String accessors can carry null, so code reading realmStore or any other text field here
     * should allow for a missing value.
     */
    public String realmGet$realmStore();
    public void realmSet$realmStore(String value);
    /**
     * products is a to-many link, so the getter returns a RealmList of Product objects and the
     * setter takes a whole list, not a single item.
     */
    public RealmList<Product> realmGet$products();
    public void realmSet$products(RealmList<Product> value);
    public String realmGet$iconColor();
    public void realmSet$iconColor(String value);
    public String realmGet$linksColor();
    public void realmSet$linksColor(String value);
    public String realmGet$lableColor();
    public void realmSet$lableColor(String value);
    public String realmGet$footerImageColor();
    public void realmSet$footerImageColor(String value);
    public String realmGet$opacityNumber();
    public void realmSet$opacityNumber(String value);
    public String realmGet$backGroundThemeColor();
    public void realmSet$backGroundThemeColor(String value);
    public String realmGet$mainColor();
    public void realmSet$mainColor(String value);
    public String realmGet$storeImage();
    public void realmSet$storeImage(String value);
    /**
     * appMenu, like customerInfo and responseStatus, is a link to a separate Realm object rather
     * than a copy of its values, and the getter returns null when nothing is linked.
     */
    public AppMenu realmGet$appMenu();
    public void realmSet$appMenu(AppMenu value);
    public String realmGet$storeEmail();
    public void realmSet$storeEmail(String value);
    public String realmGet$address1();
    public void realmSet$address1(String value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    /**
     * appId, userId, storeId and CountryId are boxed Integers, so they may be null for an unknown
     * id, unlike the primitive int zipLength.
     */
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public CustomerInfo realmGet$customerInfo();
    public void realmSet$customerInfo(CustomerInfo value);
    public RealmList<StoreFilter> realmGet$storeFilters();
    public void realmSet$storeFilters(RealmList<StoreFilter> value);
    public RealmList<StoreSortProducts> realmGet$storeSortProducts();
    public void realmSet$storeSortProducts(RealmList<StoreSortProducts> value);
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public RealmList<StatesList> realmGet$listState();
    public void realmSet$listState(RealmList<StatesList> value);
    public String realmGet$homeTitle();
    public void realmSet$homeTitle(String value);
    public String realmGet$specialInstructionsLabel();
    public void realmSet$specialInstructionsLabel(String value);
    public ResponseStatus realmGet$responseStatus();
    public void realmSet$responseStatus(ResponseStatus value);
    public RealmList<ListSection> realmGet$listSection();
    public void realmSet$listSection(RealmList<ListSection> value);
    /**
     * Flags declared as primitive boolean, such as IsRecipeAvailable, can only be true or false;
     * passing a null Boolean here throws NullPointerException while it is unboxed at the call
     * site.
     */
    public boolean realmGet$IsRecipeAvailable();
    public void realmSet$IsRecipeAvailable(boolean value);
    public String realmGet$storeName();
    public void realmSet$storeName(String value);
    public String realmGet$staffPicksTitle();
    public void realmSet$staffPicksTitle(String value);
    public String realmGet$addOnItemsTitle();
    public void realmSet$addOnItemsTitle(String value);
    public RealmList<PromotionList> realmGet$promotionList();
    public void realmSet$promotionList(RealmList<PromotionList> value);
    /**
     * isCouponAvailable through isRewardAvailable are boxed Booleans, so each one has three
     * states: true, false and null for not set.
     */
    public Boolean realmGet$isCouponAvailable();
    public void realmSet$isCouponAvailable(Boolean value);
    public Boolean realmGet$isDealAvailable();
    public void realmSet$isDealAvailable(Boolean value);
    public Boolean realmGet$isClubPriceAvailable();
    public void realmSet$isClubPriceAvailable(Boolean value);
    public Boolean realmGet$isRewardAvailable();
    public void realmSet$isRewardAvailable(Boolean value);
    /**
     * authNetTotalEnableDisplay is stored as a String, so code that reads it compares text rather
     * than testing a boolean.
     */
    public String realmGet$authNetTotalEnableDisplay();
    public void realmSet$authNetTotalEnableDisplay(String value);
    public boolean realmGet$isEnableBCAnalytics();
    public void realmSet$isEnableBCAnalytics(boolean value);
    public boolean realmGet$isAuthNetOrderSubEnable();
    public void realmSet$isAuthNetOrderSubEnable(boolean value);
    public String realmGet$authNetOrderSubInstruction();
    public void realmSet$authNetOrderSubInstruction(String value);
    public boolean realmGet$isPickSlotsEnable();
    public void realmSet$isPickSlotsEnable(boolean value);
    public boolean realmGet$isCheckOutGiftEnable();
    public void realmSet$isCheckOutGiftEnable(boolean value);
    public boolean realmGet$isCurbSidePickUp();
    public void realmSet$isCurbSidePickUp(boolean value);
    public boolean realmGet$isShipping();
    public void realmSet$isShipping(boolean value);
    /**
     * latitude and longitude are nullable Doubles, so unboxing a missing coordinate into a double
     * without a null check throws NullPointerException.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public boolean realmGet$isPickUp();
    public void realmSet$isPickUp(boolean value);
    public boolean realmGet$isDelivery();
    public void realmSet$isDelivery(boolean value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public boolean realmGet$isSomeOneElsePickup();
    public void realmSet$isSomeOneElsePickup(boolean value);
    /**
     * zipLength is a primitive int, so it cannot be null and holds zero until a value is set.
     */
    public int realmGet$zipLength();
    public void realmSet$zipLength(int value);
    /**
     * CountryId keeps its capital C because accessor names follow the field name exactly, and
     * renaming it means renaming the field and its stored column together.
     */
    public Integer realmGet$CountryId();
    public void realmSet$CountryId(Integer value);
    public String realmGet$location();
    public void realmSet$location(String value);
}
