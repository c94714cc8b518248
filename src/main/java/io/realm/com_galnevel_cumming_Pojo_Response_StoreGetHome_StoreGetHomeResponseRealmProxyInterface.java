/*
 * Declares the accessor contract Realm uses to read and write the persisted fields of a store
 * home-screen response. Each field has one get/set pair, and in every pair the getter's return
 * type matches the setter's parameter type. Scalar values, single links to other model objects and
 * RealmList relationships all go through these methods. A field's name or type here therefore has
 * to stay in step with the field it exposes.
 */
package io.realm;

import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.AppMenu;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.ResponseStatus;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StatesList;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreSortProducts;

/**
 * Boxed types (Boolean, Integer, Double) map to nullable Realm fields, while primitive boolean and
 * int fields cannot hold null. A caller that unboxes a boxed getter must check for null first:
 * assigning a null realmGet$storeId() to an int throws NullPointerException.
 */
public interface com_galnevel_cumming_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface {
    public String realmGet$realmStore();
    public void realmSet$realmStore(String value);
    /**
     * responseStatus, appMenu and customerInfo are single links to other model objects rather than
     * lists, so null here means no linked object.
     */
    public ResponseStatus realmGet$responseStatus();
    public void realmSet$responseStatus(ResponseStatus value);
    /**
     * List-valued fields are typed RealmList so Realm can keep them as to-many relationships.
     * Their setters replace the whole list rather than adding single items.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public RealmList<ListSection> realmGet$listSection();
    public void realmSet$listSection(RealmList<ListSection> value);
    public AppMenu realmGet$appMenu();
    public void realmSet$appMenu(AppMenu value);
    public RealmList<StatesList> realmGet$listState();
    public void realmSet$listState(RealmList<StatesList> value);
    public RealmList<StoreFilter> realmGet$storeFilters();
    public void realmSet$storeFilters(RealmList<StoreFilter> value);
    public RealmList<PromotionList> realmGet$promotionList();
    public void realmSet$promotionList(RealmList<PromotionList> value);
    /**
     * These four availability flags are boxed Boolean, so they can be null as well as true or
     * false. Using a null value directly in an if condition unboxes it and throws
     * NullPointerException.
     */
    public Boolean realmGet$isClubPriceAvailable();
    public void realmSet$isClubPriceAvailable(Boolean value);
    public Boolean realmGet$isCouponAvailable();
    public void realmSet$isCouponAvailable(Boolean value);
    public Boolean realmGet$isDealAvailable();
    public void realmSet$isDealAvailable(Boolean value);
    public Boolean realmGet$isRewardAvailable();
    public void realmSet$isRewardAvailable(Boolean value);
    public String realmGet$addOnItemsTitle();
    public void realmSet$addOnItemsTitle(String value);
    public String realmGet$specialInstructionsLabel();
    public void realmSet$specialInstructionsLabel(String value);
    /**
     * The ids are nullable Integer. CountryId below keeps its capital C, and its accessor names
     * must use that exact spelling.
     */
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$storeName();
    public void realmSet$storeName(String value);
    public String realmGet$homeTitle();
    public void realmSet$homeTitle(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$storeEmail();
    public void realmSet$storeEmail(String value);
    /**
     * Address parts are separate Strings. Because zip is text, a code such as 01234 keeps its
     * leading zero, and zipLength is stored apart from it.
     */
    public String realmGet$address1();
    public void realmSet$address1(String value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public Integer realmGet$CountryId();
    public void realmSet$CountryId(Integer value);
    /**
     * latitude and longitude are boxed Double, so a store with no coordinates can hold null
     * instead of 0.0, which would be a real point.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    /**
     * zipLength is a primitive int, so a value that was never set reads as 0 rather than null.
     */
    public int realmGet$zipLength();
    public void realmSet$zipLength(int value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$storeImage();
    public void realmSet$storeImage(String value);
    public String realmGet$staffPicksTitle();
    public void realmSet$staffPicksTitle(String value);
    /**
     * These fulfilment flags are primitive boolean. They always read as true or false and default
     * to false when never set.
     */
    public boolean realmGet$isPickUp();
    public void realmSet$isPickUp(boolean value);
    public boolean realmGet$isSomeOneElsePickup();
    public void realmSet$isSomeOneElsePickup(boolean value);
    public boolean realmGet$isDelivery();
    public void realmSet$isDelivery(boolean value);
    public boolean realmGet$isPickSlotsEnable();
    public void realmSet$isPickSlotsEnable(boolean value);
    public boolean realmGet$isShipping();
    public void realmSet$isShipping(boolean value);
    public boolean realmGet$isCurbSidePickUp();
    public void realmSet$isCurbSidePickUp(boolean value);
    /**
     * products uses the Product class imported from the ProductSearch package, not a StoreGetHome
     * type, so changes to that class also reach this list.
     */
    public RealmList<Product> realmGet$products();
    public void realmSet$products(RealmList<Product> value);
    /**
     * IsRecipeAvailable starts with a capital I, unlike the other flags, and both accessors keep
     * that exact spelling.
     */
    public boolean realmGet$IsRecipeAvailable();
    public void realmSet$IsRecipeAvailable(boolean value);
    public boolean realmGet$isEnableBCAnalytics();
    public void realmSet$isEnableBCAnalytics(boolean value);
    public boolean realmGet$isCheckOutGiftEnable();
    public void realmSet$isCheckOutGiftEnable(boolean value);
    public CustomerInfo realmGet$customerInfo();
    public void realmSet$customerInfo(CustomerInfo value);
    public boolean realmGet$isAuthNetOrderSubEnable();
    public void realmSet$isAuthNetOrderSubEnable(boolean value);

    /**
     * authNetOrderSubInstruction and authNetTotalEnableDisplay are both Strings, so
     * authNetTotalEnableDisplay holds text rather than a boolean despite the word Enable in its
     * name.
     */
    public String realmGet$authNetOrderSubInstruction();

    public void realmSet$authNetOrderSubInstruction(String value);

    public String realmGet$authNetTotalEnableDisplay();

    public void realmSet$authNetTotalEnableDisplay(String value);

    /**
     * Each StoreSortProducts entry carries sortId, sortBy, isSelected and priorityNo, as declared
     * in its own accessor interface.
     */
    public RealmList<StoreSortProducts> realmGet$storeSortProducts();
    public void realmSet$storeSortProducts(RealmList<StoreSortProducts> value);
    /**
     * The theme colours and opacityNumber are all Strings, so turning them into colour ints or
     * numbers has to happen wherever the values are read.
     */
    public String realmGet$backGroundThemeColor();
    public void realmSet$backGroundThemeColor(String value);
    public String realmGet$mainColor();
    public void realmSet$mainColor(String value);
    public String realmGet$linksColor();
    public void realmSet$linksColor(String value);
    public String realmGet$lableColor();
    public void realmSet$lableColor(String value);
    public String realmGet$iconColor();
    public void realmSet$iconColor(String value);
    public String realmGet$opacityNumber();
    public void realmSet$opacityNumber(String value);
    public String realmGet$footerImageColor();
    public void realmSet$footerImageColor(String value);
}
