/*
 * Declares the accessor contract for the persisted fields of the StoreGetHomeResponse model. Each
 * field has one realmGet$ method and one realmSet$ method, and a proxy class that implements this
 * interface sends those calls to the stored object. Plain values, single linked objects (AppMenu,
 * ResponseStatus, CustomerInfo) and RealmList collections of other model types are all reached the
 * same way, so the whole object graph of the response is read and written through these pairs. On
 * a managed object, Realm requires every realmSet$ call to run inside a write transaction.
 */
package io.realm;

import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.AppMenu;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.ResponseStatus;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StatesList;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreSortProducts;

public interface com_galnevel_rumson_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface {
    /**
     * Boxed Integer, Double and Boolean fields such as this one can store null. Primitive int,
     * boolean and float fields always hold a value, so a missing store id reads back as null
     * rather than 0.
     */
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public String realmGet$storeName();
    public void realmSet$storeName(String value);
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
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$storeEmail();
    public void realmSet$storeEmail(String value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    /**
     * The five fulfilment flags from here to isSomeOneElsePickup are primitive booleans, so an
     * unset flag is stored as false. Unlike the boxed isCouponAvailable group further down, they
     * cannot record an unknown state.
     */
    public boolean realmGet$isPickUp();
    public void realmSet$isPickUp(boolean value);
    public boolean realmGet$isCurbSidePickUp();
    public void realmSet$isCurbSidePickUp(boolean value);
    public boolean realmGet$isShipping();
    public void realmSet$isShipping(boolean value);
    public boolean realmGet$isDelivery();
    public void realmSet$isDelivery(boolean value);
    public boolean realmGet$isSomeOneElsePickup();
    public void realmSet$isSomeOneElsePickup(boolean value);
    public String realmGet$storeImage();
    public void realmSet$storeImage(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    /**
     * zipLength is a primitive int and reads as 0 when never assigned, so code that uses it as a
     * length bound has to handle zero.
     */
    public int realmGet$zipLength();
    public void realmSet$zipLength(int value);
    /**
     * List fields return a RealmList of linked model objects. On a managed object the list is
     * live, so adding or removing elements changes the stored data and also needs a write
     * transaction.
     */
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    /**
     * The six colour fields and opacityNumber are plain Strings, and no format is enforced at this
     * layer, so callers must parse them and handle bad values.
     */
    public String realmGet$backGroundThemeColor();
    public void realmSet$backGroundThemeColor(String value);
    public String realmGet$mainColor();
    public void realmSet$mainColor(String value);
    public String realmGet$iconColor();
    public void realmSet$iconColor(String value);
    public String realmGet$lableColor();
    public void realmSet$lableColor(String value);
    public String realmGet$footerImageColor();
    public void realmSet$footerImageColor(String value);
    public String realmGet$linksColor();
    public void realmSet$linksColor(String value);
    public RealmList<ListSection> realmGet$listSection();
    public void realmSet$listSection(RealmList<ListSection> value);
    public RealmList<PromotionList> realmGet$promotionList();
    public void realmSet$promotionList(RealmList<PromotionList> value);
    public RealmList<StoreFilter> realmGet$storeFilters();
    public void realmSet$storeFilters(RealmList<StoreFilter> value);
    public String realmGet$opacityNumber();
    public void realmSet$opacityNumber(String value);
    /**
     * This is a single-object link: the getter returns the linked AppMenu, or null when no link is
     * stored, and setting null removes the link. ResponseStatus and CustomerInfo below work the
     * same way.
     */
    public AppMenu realmGet$appMenu();
    public void realmSet$appMenu(AppMenu value);
    /**
     * These four availability flags are boxed Booleans, so they can be null as well as true or
     * false; unboxing a null one throws NullPointerException.
     */
    public Boolean realmGet$isCouponAvailable();
    public void realmSet$isCouponAvailable(Boolean value);
    public Boolean realmGet$isRewardAvailable();
    public void realmSet$isRewardAvailable(Boolean value);
    public Boolean realmGet$isDealAvailable();
    public void realmSet$isDealAvailable(Boolean value);
    public Boolean realmGet$isClubPriceAvailable();
    public void realmSet$isClubPriceAvailable(Boolean value);
    public ResponseStatus realmGet$responseStatus();
    public void realmSet$responseStatus(ResponseStatus value);
    public boolean realmGet$isPickSlotsEnable();
    public void realmSet$isPickSlotsEnable(boolean value);
    public boolean realmGet$isAuthNetOrderSubEnable();
    public void realmSet$isAuthNetOrderSubEnable(boolean value);
    public String realmGet$addOnItemsTitle();
    public void realmSet$addOnItemsTitle(String value);
    public String realmGet$authNetTotalEnableDisplay();
    public void realmSet$authNetTotalEnableDisplay(String value);
    public String realmGet$authNetOrderSubInstruction();
    public void realmSet$authNetOrderSubInstruction(String value);
    public boolean realmGet$isEnableBCAnalytics();
    public void realmSet$isEnableBCAnalytics(boolean value);
    public CustomerInfo realmGet$customerInfo();
    public void realmSet$customerInfo(CustomerInfo value);
    /**
     * userId, appId and CountryId are nullable Integers. Their accessor names keep the field
     * spelling exactly, including the capital C in CountryId.
     */
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$CountryId();
    public void realmSet$CountryId(Integer value);
    /**
     * The elements of products are the Product type from the ProductSearch package, not from
     * StoreGetHome like the other linked types here.
     */
    public RealmList<Product> realmGet$products();
    public void realmSet$products(RealmList<Product> value);
    public String realmGet$realmStore();
    public void realmSet$realmStore(String value);
    public boolean realmGet$IsRecipeAvailable();
    public void realmSet$IsRecipeAvailable(boolean value);
    public boolean realmGet$isCheckOutGiftEnable();
    public void realmSet$isCheckOutGiftEnable(boolean value);
    public String realmGet$specialInstructionsLabel();
    public void realmSet$specialInstructionsLabel(String value);
    /**
     * Each StoreSortProducts element carries its own sortId, sortBy, isSelected and priorityNo
     * values, so selection state lives in the elements rather than in this object.
     */
    public RealmList<StoreSortProducts> realmGet$storeSortProducts();
    public void realmSet$storeSortProducts(RealmList<StoreSortProducts> value);
    public String realmGet$homeTitle();
    public void realmSet$homeTitle(String value);
    public String realmGet$staffPicksTitle();
    public void realmSet$staffPicksTitle(String value);
    public RealmList<StatesList> realmGet$listState();
    public void realmSet$listState(RealmList<StatesList> value);
}
