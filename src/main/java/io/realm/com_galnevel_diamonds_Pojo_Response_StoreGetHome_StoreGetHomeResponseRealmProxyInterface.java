/*
 * Declares the paired realmGet$/realmSet$ accessors for every stored field of the diamonds store
 * home-screen response model. The fields cover store identity and address, theme colours, feature
 * and fulfilment flags, and lists of products, sort options, filters, sections, states, promotions
 * and ads. Realm's proxy class for the model implements these methods, and the model's field reads
 * and writes go through them. On a managed object each getter reads the database row and each
 * setter writes it, so setters need an open write transaction. On an unmanaged object the
 * accessors only touch the plain Java field.
 */
package io.realm;

import com.galnevel.diamonds.Pojo.Response.ProductSearch.Product;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.AppMenu;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.ResponseStatus;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StatesList;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.diamonds.Pojo.Response.StoreGetHome.StoreSortProducts;

/**
 * Boxed return types (Integer, Boolean, Double) mark fields that may hold null, while primitive
 * ones (int, boolean) always return a value, 0 or false when never set; unboxing a null boxed
 * value, as in if (realmGet$isDealAvailable()), throws NullPointerException.
 */
public interface com_galnevel_diamonds_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface {
    /**
     * A single-object link to another model; setting null clears the reference rather than
     * deleting the linked object.
     */
    public ResponseStatus realmGet$responseStatus();
    public void realmSet$responseStatus(ResponseStatus value);
    /**
     * Colour values are kept as plain strings, so nothing at this level checks their format.
     */
    public String realmGet$mainColor();
    public void realmSet$mainColor(String value);
    public String realmGet$backGroundThemeColor();
    public void realmSet$backGroundThemeColor(String value);
    public String realmGet$iconColor();
    public void realmSet$iconColor(String value);
    public String realmGet$lableColor();
    public void realmSet$lableColor(String value);
    public String realmGet$footerImageColor();
    public void realmSet$footerImageColor(String value);
    /**
     * Although its name suggests a number, this is a String, so using it as a number needs a parse
     * such as Float.parseFloat, which throws on null or non-numeric text.
     */
    public String realmGet$opacityNumber();
    public void realmSet$opacityNumber(String value);
    /**
     * These four availability flags are nullable Boolean, so each has three states (true, false,
     * null), unlike the primitive flags further down.
     */
    public Boolean realmGet$isDealAvailable();
    public void realmSet$isDealAvailable(Boolean value);
    public Boolean realmGet$isCouponAvailable();
    public void realmSet$isCouponAvailable(Boolean value);
    public Boolean realmGet$isRewardAvailable();
    public void realmSet$isRewardAvailable(Boolean value);
    public Boolean realmGet$isClubPriceAvailable();
    public void realmSet$isClubPriceAvailable(Boolean value);
    /**
     * Coordinates are nullable Double, so distance or map code must check both for null before
     * unboxing.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    /**
     * A required int kept apart from the zip string; nothing here checks one against the other.
     */
    public int realmGet$zipLength();
    public void realmSet$zipLength(int value);
    /**
     * Accessor names repeat the field name exactly after the $, which is why CountryId and
     * IsRecipeAvailable keep their capital first letter.
     */
    public Integer realmGet$CountryId();
    public void realmSet$CountryId(Integer value);
    public String realmGet$address1();
    public void realmSet$address1(String value);
    public String realmGet$staffPicksTitle();
    public void realmSet$staffPicksTitle(String value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$storeEmail();
    public void realmSet$storeEmail(String value);
    public String realmGet$storeName();
    public void realmSet$storeName(String value);
    public String realmGet$storeImage();
    public void realmSet$storeImage(String value);
    /**
     * On a managed object a RealmList getter returns a live list backed by the database, and the
     * setter replaces that list's contents with the given elements.
     */
    public RealmList<Product> realmGet$products();
    public void realmSet$products(RealmList<Product> value);
    public RealmList<StoreSortProducts> realmGet$storeSortProducts();
    public void realmSet$storeSortProducts(RealmList<StoreSortProducts> value);
    public String realmGet$homeTitle();
    public void realmSet$homeTitle(String value);
    public RealmList<StoreFilter> realmGet$storeFilters();
    public void realmSet$storeFilters(RealmList<StoreFilter> value);
    public RealmList<ListSection> realmGet$listSection();
    public void realmSet$listSection(RealmList<ListSection> value);
    public RealmList<StatesList> realmGet$listState();
    public void realmSet$listState(RealmList<StatesList> value);
    public String realmGet$specialInstructionsLabel();
    public void realmSet$specialInstructionsLabel(String value);
    public String realmGet$addOnItemsTitle();
    public void realmSet$addOnItemsTitle(String value);
    public RealmList<PromotionList> realmGet$promotionList();
    public void realmSet$promotionList(RealmList<PromotionList> value);
    /**
     * A primitive boolean, unlike the Boolean availability flags above, so it reads false when the
     * value was never set.
     */
    public boolean realmGet$IsRecipeAvailable();
    public void realmSet$IsRecipeAvailable(boolean value);
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public String realmGet$location();
    public void realmSet$location(String value);
    /**
     * The fulfilment-mode flags from here on are all primitive boolean, so a missing value and
     * false cannot be told apart.
     */
    public boolean realmGet$isDelivery();
    public void realmSet$isDelivery(boolean value);
    public boolean realmGet$isCurbSidePickUp();
    public void realmSet$isCurbSidePickUp(boolean value);
    public boolean realmGet$isPickUp();
    public void realmSet$isPickUp(boolean value);
    public boolean realmGet$isShipping();
    public void realmSet$isShipping(boolean value);
    public boolean realmGet$isPickSlotsEnable();
    public void realmSet$isPickSlotsEnable(boolean value);
    public boolean realmGet$isSomeOneElsePickup();
    public void realmSet$isSomeOneElsePickup(boolean value);
    public boolean realmGet$isAuthNetOrderSubEnable();
    public void realmSet$isAuthNetOrderSubEnable(boolean value);
    public String realmGet$authNetOrderSubInstruction();
    public void realmSet$authNetOrderSubInstruction(String value);
    public String realmGet$authNetTotalEnableDisplay();
    public void realmSet$authNetTotalEnableDisplay(String value);
    public boolean realmGet$isCheckOutGiftEnable();
    public void realmSet$isCheckOutGiftEnable(boolean value);
    public boolean realmGet$isEnableBCAnalytics();
    public void realmSet$isEnableBCAnalytics(boolean value);
    public String realmGet$linksColor();
    public void realmSet$linksColor(String value);
    /**
     * Like responseStatus, customerInfo and appMenu are single links whose getters may return
     * null.
     */
    public CustomerInfo realmGet$customerInfo();
    public void realmSet$customerInfo(CustomerInfo value);
    public AppMenu realmGet$appMenu();
    public void realmSet$appMenu(AppMenu value);
    public String realmGet$realmStore();
    public void realmSet$realmStore(String value);
}
