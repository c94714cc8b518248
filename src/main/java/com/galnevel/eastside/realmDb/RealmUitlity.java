/*
 * Caches server responses for a store app in the default Realm database and edits them in place:
 * one home-screen response, one orders response, one sections list, individual order details, and
 * up to 20 product details. Most writers follow the same order: open the default Realm, commit any
 * transaction left open on the thread, read the single stored object with findFirst, begin a
 * transaction, change it, write it back with copyToRealmOrUpdate and commit. The update methods
 * assume the matching save method ran first, because they use the findFirst result without a null
 * check. Besides the database, the only shared state touched is the global flag
 * AppConstants.InStoreOnly.
 */
package com.galnevel.eastside.realmDb;

import android.util.Log;

import com.galnevel.eastside.Pojo.Response.Orders.ListOrder;
import com.galnevel.eastside.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.eastside.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.eastside.Pojo.Response.ProductSearch.Product;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Country;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Region;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Size;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Type;
import com.galnevel.eastside.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.eastside.Utility.AppConstants;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.Comparator;

/**
 * Holds no state of its own; each method fetches the default Realm on the calling thread, so
 * objects returned by the getters are live Realm objects tied to that thread.
 */
public class RealmUitlity {

    /**
     * Every list it sorts (app menu, products, store filters, each filter's type list, sections)
     * must be non-null on the incoming response, since all are sorted before anything is stored.
     */
    public static void saveStoreGetHomeResponse(StoreGetHomeResponse newObject) {
        Collections.sort(newObject.getAppMenu().getListAppMenu(), new Comparator<ListAppMenu>() {
            @Override
            public int compare(ListAppMenu lhs, ListAppMenu rhs) {
                // Subtracting sort numbers gives an ascending order, e.g. lhs 5 and rhs 2 give 3,
                // which is positive, so the item with 2 comes first; the same comparison is used
                // for every list below.
                return lhs.getSortNumber() - rhs.getSortNumber();
            }
        });

        // The two fixed menu entries are appended after the menu sort, so they end up last in
        // insertion order whatever their sort numbers of 98 and 99.
        ListAppMenu appMenu = new ListAppMenu();
        appMenu.setMenuItemTitle("Accessibility");
        appMenu.setMenuItemCount(98);
        appMenu.setMenuItemIcon("");
        appMenu.setMenuItemId(98);
        appMenu.setMenuItemTarget("Accessibility");
        appMenu.setMenuItemTargetType("");
        appMenu.setMenuItemType("txt");
        appMenu.setSortNumber(98);

        ListAppMenu appMenu1 = new ListAppMenu();
        appMenu1.setMenuItemTitle("Privacy Policy");
        appMenu1.setMenuItemCount(99);
        appMenu1.setMenuItemIcon("");
        appMenu1.setMenuItemId(99);
        appMenu1.setMenuItemTarget("Privacy Policy");
        appMenu1.setMenuItemTargetType("");
        appMenu1.setMenuItemType("txt");
        appMenu1.setSortNumber(99);

        newObject.getAppMenu().getListAppMenu().add(appMenu);
        newObject.getAppMenu().getListAppMenu().add(appMenu1);

        Collections.sort(newObject.getProducts(), new Comparator<Product>() {
            @Override
            public int compare(Product lhs, Product rhs) {
                return lhs.getSortNumber() - rhs.getSortNumber();
            }
        });

        Collections.sort(newObject.getStoreFilters(), new Comparator<StoreFilter>() {
            @Override
            public int compare(StoreFilter lhs, StoreFilter rhs) {
                return lhs.getSortNumber() - rhs.getSortNumber();
            }
        });

        // Only the type list inside each filter is sorted; sizes, countries, varietals and regions
        // keep the order they arrived in.
        for(int i=0;i<newObject.getStoreFilters().size();i++) {
            Collections.sort(newObject.getStoreFilters().get(i).getListType(), new Comparator<Type>() {
                @Override
                public int compare(Type lhs, Type rhs) {
                    return lhs.getSortNumber() - rhs.getSortNumber();
                }
            });
        }
        Collections.sort(newObject.getListSection(), new Comparator<ListSection>() {
            @Override
            public int compare(ListSection lhs, ListSection rhs) {
                return lhs.getSortNumber() - rhs.getSortNumber();
            }
        });

        Realm realm = Realm.getDefaultInstance();
        // Realm forbids nested write transactions and throws when committing with none open, so
        // this commits anything still open on the thread and ignores the exception when there was
        // nothing to commit, letting beginTransaction below start cleanly.
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse oldObject = realm.where(StoreGetHomeResponse.class).findFirst();

        // The sorted response, including the two added menu entries, is written inside its own
        // transaction.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(newObject);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored home response or null, and refreshes the global in-store-only flag
     * from it as a side effect.
     */
    public static StoreGetHomeResponse getSavedStoreHomeResponse() {
        Realm realm = Realm.getDefaultInstance();

        StoreGetHomeResponse newObject = realm.where(StoreGetHomeResponse.class).findFirst();
        if (newObject != null) {
            // The flag becomes true only when all four fulfilment options are off; e.g. shipping,
            // pick-up and curbside off but delivery on gives false. With no stored response the
            // flag keeps its previous value.
            if (!newObject.isShipping() && !newObject.isPickUp() && !newObject.isCurbSidePickUp() && !newObject.isDelivery())
                AppConstants.InStoreOnly = true;
            else
                AppConstants.InStoreOnly = false;
        }

        Log.e("realm_debug", "home size:" + realm.where(StoreGetHomeResponse.class).findAll().size());
        return newObject;

    }

    /**
     * Stores the orders response as the single entry that updateOrdersSaved and
     * getSavedOrdersResponse later read with findFirst.
     */
    public static void saveOrdersResponse(OrdersResponse newObject) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        OrdersResponse oldObject = realm.where(OrdersResponse.class).findFirst();

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(newObject);
        realm.commitTransaction();
    }

    /**
     * Replaces the order list of the stored orders response; saveOrdersResponse must have run
     * earlier so that findFirst returns an object.
     */
    public static void updateOrdersSaved(RealmList<ListOrder> ordersList) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        OrdersResponse ordersResponse = realm.where(OrdersResponse.class).findFirst();
        // The transaction opens before the setter because changing a managed Realm object outside
        // a write transaction throws.
        realm.beginTransaction();
        ordersResponse.setListOrder(ordersList);
        realm.copyToRealmOrUpdate(ordersResponse);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored orders response, or null when none is saved.
     */
    public static OrdersResponse getSavedOrdersResponse() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        OrdersResponse newObject = realm.where(OrdersResponse.class).findFirst();
        Log.e("realm_debug", "orders size:" + realm.where(StoreGetHomeResponse.class).findAll().size());
        for (int i = 0; i < realm.where(StoreGetHomeResponse.class).findAll().size(); i++) {
        }
        return newObject;
    }

    /**
     * Stores the sections list that getSavedSections reads back with findFirst.
     */
    public static void saveSections(SectionsProductsList newObject) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        SectionsProductsList oldObject = realm.where(SectionsProductsList.class).findFirst();

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(newObject);
        realm.commitTransaction();
    }

    public static SectionsProductsList getSavedSections() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        return realm.where(SectionsProductsList.class).findFirst();

    }

    /**
     * Deletes every stored OrdersResponse; order details saved through saveOrderDetailToRealm are
     * removed separately by deleteOrdersDetailsFromRealm.
     */
    public static void deleteOrdersListFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmResults<OrdersResponse> ordersResponses = realm.where(OrdersResponse.class).findAll();
        realm.beginTransaction();
        ordersResponses.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * The loop does not stop at the first match, so every product with the given pid is changed;
     * e.g. pid 42 and cartValue 3 set inCart to 3 on each product with pid 42 and leave the rest
     * alone.
     */
    public static void updateCartValueInProducts(int pid, int cartValue) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        // Opened before the loop for the same reason as in updateOrdersSaved: the setters act on
        // managed objects.
        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getProducts().size(); i++) {
            if (storeGetHomeResponse.getProducts().get(i).getPid() == pid)
                storeGetHomeResponse.getProducts().get(i).setInCart(cartValue);
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Uses the same pid matching as updateCartValueInProducts, setting the favourite flag on each
     * matching product.
     */
    public static void updateFavouriteValueInProducts(int pid, boolean isFavourite) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getProducts().size(); i++) {
            if (storeGetHomeResponse.getProducts().get(i).getPid() == pid)
                storeGetHomeResponse.getProducts().get(i).setIsFavorite(isFavourite);
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Uses the same pid matching, writing the rating to each product with that pid.
     */
    public static void updateRatingsValueInProducts(int pid, float ratings) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getProducts().size(); i++) {
            if (storeGetHomeResponse.getProducts().get(i).getPid() == pid)
                storeGetHomeResponse.getProducts().get(i).setRating(ratings);
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Resets the in-cart value of every cached product and the customer's cart item count to 0;
     * the product list itself is kept.
     */
    public static void removeCartCountAfterOrderPlaced() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getProducts().size(); i++) {
            storeGetHomeResponse.getProducts().get(i).setInCart(0);
        }
        storeGetHomeResponse.getCustomerInfo().setCartItemCount(0);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Replaces the ads list of the stored home response with an empty list.
     */
    public static void removeAdsFromHomeInLogin() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        storeGetHomeResponse.setAdsList(new RealmList<>());

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Zeroes the count of every menu item whose target is "notification" in any letter case;
     * unlike updateNotiCointInHome it keeps going after the first match.
     */
    public static void updateNotificationCount() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getAppMenu().getListAppMenu().size(); i++) {
            if (storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().toLowerCase().equalsIgnoreCase("notification"))
                storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Overwrites the customer's cart item count with the value passed in.
     */
    public static void updateCartCountValueInHome(int cartCount) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setCartItemCount(cartCount);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Overwrites the customer's cart id with the value passed in.
     */
    public static void updateCartIdInHome(int cartId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setCartId(cartId);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * position indexes the store filters in the sorted order saveStoreGetHomeResponse stored them
     * in, and must be a valid index. Only that filter is cleared: its types and their varietals,
     * its sizes, and its countries and their regions all become unselected.
     */
    public static void clearFilters(int position) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().get(position).getListType().size(); i++) {
            storeGetHomeResponse.getStoreFilters().get(position).getListType().get(i).setSelected(false);
            for (int j = 0; j < storeGetHomeResponse.getStoreFilters().get(position).getListType().get(i).getListVarietal().size(); j++) {
                storeGetHomeResponse.getStoreFilters().get(position).getListType().get(i).getListVarietal().get(j).setSelected(false);
            }
        }
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().get(position).getListSize().size(); i++) {
            storeGetHomeResponse.getStoreFilters().get(position).getListSize().get(i).setSelected(false);
        }
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().get(position).getListCountries().size(); i++) {
            storeGetHomeResponse.getStoreFilters().get(position).getListCountries().get(i).setSelected(false);
            for (int j = 0; j < storeGetHomeResponse.getStoreFilters().get(position).getListCountries().get(i).getListRegions().size(); j++) {
                storeGetHomeResponse.getStoreFilters().get(position).getListCountries().get(i).getListRegions().get(j).setSelected(false);
            }
        }

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * The varietal carries its own indexes; e.g. position 0, type position 2 and varietal position
     * 1 update storeFilters[0].listType[2].listVarietal[1], copying childItem's selected flag onto
     * the stored varietal.
     */
    public static void updateVaritalSlectedInHome(int position, Varietal childItem) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getStoreFilters().get(position).getListType().get(childItem.getTypePosition()).getListVarietal().
                get(childItem.getVarietalPosition()).setSelected(childItem.isSelected());

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Same scheme as the varietal update, with country position and region position from the
     * region choosing which stored region gets its selected flag.
     */
    public static void updateRegionSlectedInHome(int position, Region region) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        storeGetHomeResponse.getStoreFilters().get(position).getListCountries().get(region.getCountryPosition()).getListRegions().
                get(region.getRegionPosition()).setSelected(region.isSelected());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Zeroes the count of the first menu item whose target is "notification", ignoring case, and
     * stops there.
     */
    public static void updateNotiCointInHome() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getAppMenu().getListAppMenu().size(); i++) {
            if (storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().equalsIgnoreCase("notification")) {
                storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
                break;
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Replaces only the customer's profile image path.
     */
    public static void updateProfileImageInHome(String imagePath) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setProfileImage(imagePath);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Copies only first name, last name, profile image and contact number; other customer fields,
     * such as cart id and cart item count, keep their stored values.
     */
    public static void updateProfileInfoInHome(CustomerInfo customerInfo) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setFirstName(customerInfo.getFirstName());
        storeGetHomeResponse.getCustomerInfo().setLastName(customerInfo.getLastName());
        storeGetHomeResponse.getCustomerInfo().setProfileImage(customerInfo.getProfileImage());
        storeGetHomeResponse.getCustomerInfo().setContactNo(customerInfo.getContactNo());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Clears the stored product list and refills it with the given products in their given order,
     * so the cached list ends up matching the argument.
     */
    public static void updateFeatureProductsInHome(RealmList<Product> featureProducts) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        storeGetHomeResponse.getProducts().clear();
        for (int i = 0; i < featureProducts.size(); i++)
            storeGetHomeResponse.getProducts().add(featureProducts.get(i));
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Inserts the order with copyToRealm rather than merging it with copyToRealmOrUpdate as the
     * other save methods do.
     */
    public static void saveOrderDetailToRealm(ListOrder order) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(order);
        realm.commitTransaction();
    }

    /**
     * Scans every stored order detail and returns the first whose id equals orderId, ignoring
     * case, or null when none matches.
     */
    public static ListOrder getSavedOrdersDetail(String orderId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        ListOrder orders = null;
        RealmResults<ListOrder> listOrders = realm.where(ListOrder.class).findAll();
        Log.e("realm_debug", "order detail size:" + listOrders.size());
        for (int i = 0; i < listOrders.size(); i++) {
            if (listOrders.get(i).getOrderId().equalsIgnoreCase(orderId)) {
                orders = listOrders.get(i);
                break;
            }
        }

        return orders;
    }

    /**
     * Deletes every stored ListOrder object, which is the set getSavedOrdersDetail searches.
     */
    public static void deleteOrdersDetailsFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmResults<ListOrder> listOrders = realm.where(ListOrder.class).findAll();
        realm.beginTransaction();
        listOrders.deleteAllFromRealm();
        realm.commitTransaction();

    }

    /**
     * Keeps a cache of at most 20 product details in one container object, ordered from least to
     * most recently saved.
     */
    public static void saveProductDetailToRealm(ProductResponseModel productResponseModel, int productId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmProductDetailList realmProductDetailList = realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();

        // An existing entry with the same pid is removed and the new model is appended, moving it
        // to the end; e.g. [A, B, C] saving B gives [A, C, B'].
        if (realmProductDetailList != null) {
            boolean isAlreadyExists = false;
            for (int i = 0; i < realmProductDetailList.getProductResponseModels().size(); i++) {
                if (realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid()==(productId)){
                    isAlreadyExists=true;
                    realmProductDetailList.getProductResponseModels().remove(i);
                    realmProductDetailList.getProductResponseModels().add(productResponseModel);
                    break;
                }
            }
            if (!isAlreadyExists) {
                // cache is full: shift out the oldest entry and put the new one last
                if (realmProductDetailList.getProductResponseModels().size() == 20) {
                    // Each slot takes the entry after it and the last slot takes the new model;
                    // e.g. with 20 entries A to T, saving U gives B to T then U, so A, the oldest,
                    // is dropped.
                    for (int i = 0; i < realmProductDetailList.getProductResponseModels().size(); i++) {
                        if (i == realmProductDetailList.getProductResponseModels().size() - 1)
                            realmProductDetailList.getProductResponseModels().set(i, productResponseModel);
                        else
                            realmProductDetailList.getProductResponseModels().set(i, realmProductDetailList.getProductResponseModels().get(i + 1));
                    }
                } else
                    realmProductDetailList.getProductResponseModels().add(productResponseModel);
            }
        } else {
            // The first save creates the container with a one-entry list.
            realmProductDetailList = new RealmProductDetailList();
            RealmList<ProductResponseModel> list = new RealmList<>();
            list.add(productResponseModel);
            realmProductDetailList.setProductResponseModels(list);
        }

        // One write covers all three cases: an entry moved to the end, an entry evicted, or a new
        // container.
        realm.copyToRealmOrUpdate(realmProductDetailList);
        realm.commitTransaction();
    }

    /**
     * Returns the cached detail of the first entry whose product pid equals productId; null when
     * no container exists or nothing matches.
     */
    public static ProductResponseModel getSavedProductDetailFromRealm(int productId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }

        RealmProductDetailList realmProductDetailList = realm.where(RealmProductDetailList.class).findFirst();
        if (realmProductDetailList != null) {

            for (int i = 0; i < realmProductDetailList.getProductResponseModels().size(); i++) {
                if (realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid()==(productId))
                    return realmProductDetailList.getProductResponseModels().get(i);
            }
        }

        return null;
    }

    /**
     * Sets inCart on the first cached product detail with this pid; the home-screen product list
     * is updated separately by updateCartValueInProducts.
     */
    public static void updateCartValueInProductDetailFromRealm(int productId, int inCart){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmProductDetailList realmProductDetailList = realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();

        if (realmProductDetailList != null) {
            for (int i = 0; i < realmProductDetailList.getProductResponseModels().size(); i++) {
                if (realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid()==(productId)) {
                    realmProductDetailList.getProductResponseModels().get(i).getProduct().setInCart(inCart);
                    break;
                }
            }
            realm.copyToRealmOrUpdate(realmProductDetailList);

        }
        // The commit sits outside the null check so the transaction begun above is closed even
        // when no cache exists.
        realm.commitTransaction();
    }

    /**
     * Currently only deletes the stored orders responses, through deleteOrdersListFromRealm.
     */
    public static void deleteUserStoreSpecificData(){
        deleteOrdersListFromRealm();
    }
}
