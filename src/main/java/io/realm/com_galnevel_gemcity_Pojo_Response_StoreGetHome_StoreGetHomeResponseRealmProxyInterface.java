/*
 * Declares the accessor contract for a store home response model persisted with Realm. Each stored
 * field is reached through a realmGet$ and realmSet$ pair, and Realm uses these pairs to read and
 * write the object's backing data instead of plain Java fields. Scalar fields hold text, numbers
 * and flags. RealmList fields and single-object fields link this record to other Realm models,
 * such as promotions, ads, states, filters, products, sections and sort options. The interface
 * holds no state of its own, and a concrete implementing class must supply every pair.
 */
package io.realm;

import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.AppMenu;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.InAppAdsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.PromotionList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ResponseStatus;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StatesList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreSortProducts;

public interface com_galnevel_gemcity_Pojo_Response_StoreGetHome_StoreGetHomeResponseRealmProxyInterface {
    public String realmGet$storeEmail();
    public void realmSet$storeEmail(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$mainColor();
    public void realmSet$mainColor(String value);
    public String realmGet$storeImage();
    public void realmSet$storeImage(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    /**
     * CountryId is a boxed Integer, so it can be null when no value is set. By contrast, zipLength
     * further down is a primitive int and reads 0 when unset.
     */
    public Integer realmGet$CountryId();
    public void realmSet$CountryId(Integer value);
    /**
     * Primitive boolean flags like this one can only be true or false. The boxed Boolean flags
     * below, such as isDealAvailable, also allow null, so code that unboxes them must check for
     * null first.
     */
    public boolean realmGet$isEnableBCAnalytics();
    public void realmSet$isEnableBCAnalytics(boolean value);
    /**
     * A RealmList field is a to-many relation to objects of the listed model type. The same
     * pattern repeats for adsList, listState, storeFilters, products, listSection and
     * storeSortProducts.
     */
    public RealmList<PromotionList> realmGet$promotionList();
    public void realmSet$promotionList(RealmList<PromotionList> value);
    public RealmList<InAppAdsList> realmGet$adsList();
    public void realmSet$adsList(RealmList<InAppAdsList> value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$addOnItemsTitle();
    public void realmSet$addOnItemsTitle(String value);
    public Integer realmGet$appId();
    public void realmSet$appId(Integer value);
    public String realmGet$address1();
    public void realmSet$address1(String value);
    public int realmGet$zipLength();
    public void realmSet$zipLength(int value);
    public String realmGet$state();
    public void realmSet$state(String value);
    /**
     * Latitude and longitude are boxed Double, so a store without coordinates can hold null rather
     * than 0.0, which would be a real position.
     */
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public RealmList<StatesList> realmGet$listState();
    public void realmSet$listState(RealmList<StatesList> value);
    public RealmList<StoreFilter> realmGet$storeFilters();
    public void realmSet$storeFilters(RealmList<StoreFilter> value);
    public boolean realmGet$isDelivery();
    public void realmSet$isDelivery(boolean value);
    public Boolean realmGet$isDealAvailable();
    public void realmSet$isDealAvailable(Boolean value);
    public Boolean realmGet$isCouponAvailable();
    public void realmSet$isCouponAvailable(Boolean value);
    public boolean realmGet$IsRecipeAvailable();
    public void realmSet$IsRecipeAvailable(boolean value);
    public Boolean realmGet$isClubPriceAvailable();
    public void realmSet$isClubPriceAvailable(Boolean value);
    public Boolean realmGet$isRewardAvailable();
    public void realmSet$isRewardAvailable(Boolean value);
    public Integer realmGet$storeId();
    public void realmSet$storeId(Integer value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$opacityNumber();
    public void realmSet$opacityNumber(String value);
    /**
     * AppMenu, CustomerInfo and ResponseStatus are single-object links, and their getters can
     * return null when no linked object is set.
     */
    public AppMenu realmGet$appMenu();
    public void realmSet$appMenu(AppMenu value);
    public String realmGet$authNetOrderSubInstruction();
    public void realmSet$authNetOrderSubInstruction(String value);
    public String realmGet$realmStore();
    public void realmSet$realmStore(String value);
    /**
     * products links to the Product model from the ProductSearch package, not from the
     * StoreGetHome package that supplies the other linked types.
     */
    public RealmList<Product> realmGet$products();
    public void realmSet$products(RealmList<Product> value);
    public RealmList<ListSection> realmGet$listSection();
    public void realmSet$listSection(RealmList<ListSection> value);
    public CustomerInfo realmGet$customerInfo();
    public void realmSet$customerInfo(CustomerInfo value);
    public RealmList<StoreSortProducts> realmGet$storeSortProducts();
    public void realmSet$storeSortProducts(RealmList<StoreSortProducts> value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$storeName();
    public void realmSet$storeName(String value);
    public ResponseStatus realmGet$responseStatus();
    public void realmSet$responseStatus(ResponseStatus value);
    public String realmGet$backGroundThemeColor();
    public void realmSet$backGroundThemeColor(String value);
    public String realmGet$linksColor();
    public void realmSet$linksColor(String value);
    public String realmGet$footerImageColor();
    public void realmSet$footerImageColor(String value);
    public String realmGet$lableColor();
    public void realmSet$lableColor(String value);
    public String realmGet$iconColor();
    public void realmSet$iconColor(String value);
    /**
     * The checkout, pickup, shipping and slot flags from here down are primitive booleans, so a
     * missing value cannot be told apart from false.
     */
    public boolean realmGet$isCheckOutGiftEnable();
    public void realmSet$isCheckOutGiftEnable(boolean value);
    public boolean realmGet$isAuthNetOrderSubEnable();
    public void realmSet$isAuthNetOrderSubEnable(boolean value);
    public String realmGet$staffPicksTitle();
    public void realmSet$staffPicksTitle(String value);
    public String realmGet$homeTitle();
    public void realmSet$homeTitle(String value);
    public boolean realmGet$isPickUp();
    public void realmSet$isPickUp(boolean value);
    public boolean realmGet$isCurbSidePickUp();
    public void realmSet$isCurbSidePickUp(boolean value);
    public String realmGet$authNetTotalEnableDisplay();
    public void realmSet$authNetTotalEnableDisplay(String value);
    public boolean realmGet$isShipping();
    public void realmSet$isShipping(boolean value);
    public String realmGet$specialInstructionsLabel();
    public void realmSet$specialInstructionsLabel(String value);
    public boolean realmGet$isPickSlotsEnable();
    public void realmSet$isPickSlotsEnable(boolean value);
    public boolean realmGet$isSomeOneElsePickup();
    public void realmSet$isSomeOneElsePickup(boolean value);
}
