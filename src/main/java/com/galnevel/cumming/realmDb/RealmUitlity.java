/*
 * Caches server responses in the default Realm and patches them in place: the store home response
 * (menu, featured products, filters, sections, customer info), the orders response, single order
 * details, section product lists and a product-detail cache of up to 20 entries. Nearly every
 * method follows the same path: get the default Realm, commit any transaction still open on this
 * thread, read the first stored object of the type, begin a transaction, change fields, call
 * copyToRealmOrUpdate and commit. The home and orders responses are each handled as one stored
 * object found with findFirst, so the update methods expect a save to have happened first. Reading
 * the home response also sets the global AppConstants.InStoreOnly flag.
 */
package com.galnevel.cumming.realmDb;

import android.util.Log;

import com.galnevel.cumming.Pojo.Response.Orders.ListOrder;
import com.galnevel.cumming.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.cumming.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.cumming.Pojo.Response.ProductSearch.Product;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Country;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Region;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Size;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Type;
import com.galnevel.cumming.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.cumming.Utility.AppConstants;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.Comparator;

/**
 * Holds only static helpers; the state they share is the default Realm file and the
 * AppConstants.InStoreOnly flag.
 */
public class RealmUitlity {
    /**
     * Works on the unmanaged response before it is copied into Realm, so the stored lists keep the
     * order produced here. The menu, featured products, store filters, each filter's type list and
     * the section list are sorted ascending by sort number. Varietals, sizes, countries and
     * regions inside a filter keep the server's order.
     */
    public static void saveStoreGetHomeResponse
            (StoreGetHomeResponse storeGetHomeResponse) {
        Collections.sort(storeGetHomeResponse.getAppMenu().getListAppMenu(),
                new Comparator<ListAppMenu>() {
                    @Override
                    public int compare(ListAppMenu o1, ListAppMenu o2) {
                        // A negative result puts o1 first, so sort numbers 5, 1, 3 come out as 1,
                        // 3, 5.
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
        // Two menu entries built on the device, not sent by the server; their title and target
        // share the same text, and "txt" is their item type.
        ListAppMenu listAppMenuAccessible = new ListAppMenu();
        listAppMenuAccessible.setMenuItemTitle("Accessibility");
        listAppMenuAccessible.setMenuItemCount(98);
        listAppMenuAccessible.setMenuItemIcon("");
        listAppMenuAccessible.setMenuItemId(98);
        listAppMenuAccessible.setMenuItemTarget("Accessibility");
        listAppMenuAccessible.setMenuItemTargetType("");
        listAppMenuAccessible.setMenuItemType("txt");
        listAppMenuAccessible.setSortNumber(98);
        ListAppMenu listAppMenuPrivaci = new ListAppMenu();
        listAppMenuPrivaci.setMenuItemTitle("Privacy Policy");
        listAppMenuPrivaci.setMenuItemCount(99);
        listAppMenuPrivaci.setMenuItemIcon("");
        listAppMenuPrivaci.setMenuItemId(99);
        listAppMenuPrivaci.setMenuItemTarget("Privacy Policy");
        listAppMenuPrivaci.setMenuItemTargetType("");
        listAppMenuPrivaci.setMenuItemType("txt");
        listAppMenuPrivaci.setSortNumber(99);

        // These are appended after the menu is sorted, so they always end the list: a server item
        // with sort number 100 still sits before the Accessibility entry with 98.
        storeGetHomeResponse.getAppMenu().getListAppMenu().add(listAppMenuAccessible);
        storeGetHomeResponse.getAppMenu().getListAppMenu().add(listAppMenuPrivaci);


        Collections.sort(storeGetHomeResponse.getProducts(),
                new Comparator<Product>() {
                    @Override
                    public int compare(Product o1, Product o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
        Collections.sort(storeGetHomeResponse.getStoreFilters(),
                new Comparator<StoreFilter>() {
                    @Override
                    public int compare(StoreFilter o1, StoreFilter o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });

        // Only the type list of each filter is sorted; the varietal positions used later by
        // updateVaritalSlectedInHome index into the varietal lists in server order.
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().size(); i++) {
            Collections.sort(storeGetHomeResponse.getStoreFilters().get(i).getListType(),
                    new Comparator<Type>() {
                        @Override
                        public int compare(Type o1, Type o2) {
                            return o1.getSortNumber() - o2.getSortNumber();
                        }
                    });
        }
        Collections.sort(storeGetHomeResponse.getListSection(),
                new Comparator<ListSection>() {
                    @Override
                    public int compare(ListSection o1, ListSection o2) {
                        return o1.getSortNumber() - o2.getSortNumber();
                    }
                });
        Realm realm = Realm.getDefaultInstance();

        try {
            // Realm throws if beginTransaction is called while a transaction is already open on
            // this thread, so any open one is committed first; when none is open commitTransaction
            // throws and the empty catch ignores it.
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse existDB = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        // Copies the whole object graph into Realm; a stored object with the same primary key is
        // overwritten, including its child lists.
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Returns the live managed home object, or null when nothing has been saved yet.
     */
    public static StoreGetHomeResponse getSavedStoreHomeResponse() {
        Realm realm = Realm.getDefaultInstance();
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        // The flag is only touched when a home response exists, so with nothing saved it keeps its
        // previous value.
        if (storeGetHomeResponse != null) {
            // The store counts as in-store only when it offers none of the four fulfilment modes:
            // all four false gives true, any single true gives false.
            if (!storeGetHomeResponse.isShipping() &&
                    !storeGetHomeResponse.isPickUp() &&
                    !storeGetHomeResponse.isCurbSidePickUp() &&
                    !storeGetHomeResponse.isDelivery()) {
                AppConstants.InStoreOnly = true;
            } else {
                AppConstants.InStoreOnly = false;

            }
        }
        // Debug log of how many home objects are stored.
        Log.e("devlog", "home size:" + realm.where(StoreGetHomeResponse.class).findAll().size());
        return storeGetHomeResponse;
    }


    /**
     * Stores the orders response the same way the home response is stored, replacing a stored
     * object with the same key.
     */
    public static void saveOrdersResponse
            (OrdersResponse ordersResponse) {

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        OrdersResponse existDB = realm.where(OrdersResponse.class).findFirst();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(ordersResponse);
        realm.commitTransaction();
    }

    /**
     * Replaces the order list of the stored orders response; with no orders response saved,
     * findFirst returns null and setListOrder throws a NullPointerException.
     */
    public static void updateOrdersSaved(RealmList<ListOrder> listOrders) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        OrdersResponse savedObject = realm.where(OrdersResponse.class).findFirst();
        realm.beginTransaction();
        savedObject.setListOrder(listOrders);
        realm.copyToRealmOrUpdate(savedObject);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored orders response, or null when none is saved.
     */
    public static OrdersResponse getSavedOrdersResponse() {
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        OrdersResponse ordersResponse = realm.where(OrdersResponse.class).findFirst();
        Log.e("devlog", "orders size:" + realm.where(StoreGetHomeResponse.class).findAll().size());
        for (int i = 0; i < realm.where(StoreGetHomeResponse.class).findAll().size(); i++) {

        }
        return ordersResponse;
    }


    /**
     * Stores a sections product list, replacing one with the same key.
     */
    public static void saveSections
            (SectionsProductsList sectionsProductsList) {

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        SectionsProductsList existDB = realm.where(SectionsProductsList.class).findFirst();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(sectionsProductsList);
        realm.commitTransaction();
    }


    /**
     * Returns the first stored sections product list, or null.
     */
    public static SectionsProductsList getSavedSections() {
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        return realm.where(SectionsProductsList.class).findFirst();
    }

    /**
     * Deletes every stored orders response. Order details saved through saveOrderDetailToRealm are
     * separate ListOrder objects and are removed only by deleteOrdersDetailsFromRealm.
     */
    public static void deleteOrdersListFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        // The query may run outside a transaction, but deleteAllFromRealm must run inside one.
        RealmResults<OrdersResponse> results = realm.where(OrdersResponse.class).findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Sets the cart quantity on every featured product whose pid matches; there is no break, so a
     * product listed twice is updated in both places. A missing home response makes this throw a
     * NullPointerException.
     */
    public static void updateCartValueInProducts(int productId, int counts) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getProducts().size(); i++) {
            if (storeGetHomeResponse.getProducts().get(i).getPid() == productId) {
                storeGetHomeResponse.getProducts().get(i).setInCart(counts);
            }
        }
        // The object is already managed and its fields were changed by the setters above; this
        // call writes the same object back before the commit.
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Same scan as the cart update, but sets the favourite flag on each matching featured product.
     */
    public static void updateFavouriteValueInProducts(int productId, boolean isFavourite) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getProducts().size(); i++) {
            if (storeGetHomeResponse.getProducts().get(i).getPid() == productId) {
                storeGetHomeResponse.getProducts().get(i).setIsFavorite(isFavourite);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }


    /**
     * Same scan again, setting the rating on each matching featured product.
     */
    public static void updateRatingsValueInProducts(int productId, float rating) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getProducts().size(); i++) {
            if (storeGetHomeResponse.getProducts().get(i).getPid() == productId) {
                storeGetHomeResponse.getProducts().get(i).setRating(rating);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * After an order, every featured product's cart quantity and the customer's cart item count go
     * back to 0. Cached product details keep their own cart values, which
     * updateCartValueInProductDetailFromRealm changes one product at a time.
     */
    public static void removeCartCountAfterOrderPlaced() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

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
     * Replaces the ads list with an empty one; the previous ad objects are only unlinked from the
     * home object, not deleted.
     */
    public static void removeAdsFromHomeInLogin() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();

        storeGetHomeResponse.setAdsList(new RealmList<>());


        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }


    /**
     * Zeroes the count of every menu item whose target is "notification" in any letter case; a
     * menu item with a null target makes this throw.
     */
    public static void updateNotificationCount() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for (int i = 0; i < storeGetHomeResponse.getAppMenu().getListAppMenu().size(); i++) {
            if (storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().toLowerCase().equalsIgnoreCase("notification")) {
                storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
            }
        }

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }


    /**
     * Sets the customer's cart item count; only customer info changes, product cart quantities are
     * left as they are.
     */
    public static void updateCartCountValueInHome(int counts) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setCartItemCount(counts);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Stores the cart id in the customer info of the saved home response.
     */
    public static void updateCartIdInHome(int cartId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setCartId(cartId);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }


    /**
     * Unselects everything in one store filter. The position indexes the filter list as sorted
     * when the home response was saved; a position outside that list throws
     * IndexOutOfBoundsException. Types with their varietals, sizes, and countries with their
     * regions are all reset; other filters are untouched.
     */
    public static void clearFilters(int position) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        // varietal
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().get(position).getListType().size(); i++) {
            storeGetHomeResponse.getStoreFilters().get(position).getListType().get(i).setSelected(false);
            for (int j = 0; j < storeGetHomeResponse.getStoreFilters().get(position).getListType().get(i).getListVarietal().size(); j++) {
                storeGetHomeResponse.getStoreFilters().get(position).getListType().get(i).getListVarietal().get(j).setSelected(false);
            }
        }

        // size
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().get(position).getListSize().size(); i++) {
            storeGetHomeResponse.getStoreFilters().get(position).getListSize().get(i).setSelected(false);
        }

        // country and region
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
     * The varietal carries its own indexes: position 0, type position 2 and varietal position 1
     * select the second varietal of the third type of the first filter, which is then given the
     * varietal's selected value. Indexes must match the stored order: types as sorted on save,
     * varietals in server order.
     */
    public static void updateVaritalSlectedInHome(int position, Varietal varietal) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getStoreFilters().get(position).getListType().get(varietal.getTypePosition())
                .getListVarietal().get(varietal.getVarietalPosition())
                .setSelected(varietal.isSelected());

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Region counterpart of the varietal update: country position and region position pick the
     * region inside the chosen filter, and its selected flag is copied from the passed region.
     */
    public static void updateRegionSlectedInHome(int position, Region region) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getStoreFilters().get(position).getListCountries().get(region.getCountryPosition())
                .getListRegions().get(region.getRegionPosition())
                .setSelected(region.isSelected());

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Like updateNotificationCount but stops at the first menu item whose target is
     * "notification", so only one item is zeroed.
     */
    public static void updateNotiCointInHome() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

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
     * Changes only the profile image of the stored customer info.
     */
    public static void updateProfileImageInHome(String imageUrl) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setProfileImage(imageUrl);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Copies first name, last name, profile image and contact number from the passed info; the
     * cart id, cart count and every other stored customer field keep their values.
     */
    public static void updateProfileInfoInHome(CustomerInfo customerInfo) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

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
     * Replaces the featured products with the passed list in the order given. Unlike
     * saveStoreGetHomeResponse, nothing is sorted here, and clear only unlinks the old products.
     */
    public static void updateFeatureProductsInHome(RealmList<Product> products) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();

        storeGetHomeResponse.getProducts().clear();

        for (int i = 0; i < products.size(); i++) {
            storeGetHomeResponse.getProducts().add(products.get(i));
        }

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Inserts the order detail with copyToRealm, not copyToRealmOrUpdate, and begins a transaction
     * without first committing an open one. So the caller must not hold an open transaction on
     * this thread. If ListOrder has a primary key, saving an order whose key is already stored
     * throws.
     */
    public static void saveOrderDetailToRealm(ListOrder listOrders) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(listOrders);
        realm.commitTransaction();
    }

    /**
     * Linear scan over every stored order detail, comparing order ids without regard to case;
     * returns the first match, or null when none matches.
     */
    public static ListOrder getSavedOrdersDetail(String orderId) {

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        ListOrder listOrder = null;
        RealmResults<ListOrder> orders = realm.where(ListOrder.class).findAll();
        Log.e("devlog", "order detail size:" + orders.size());
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getOrderId().equalsIgnoreCase(orderId)) {
                listOrder = orders.get(i);
                break;
            }
        }
        return listOrder;
    }

    /**
     * Deletes every stored ListOrder object, including order details saved one by one.
     */
    public static void deleteOrdersDetailsFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        RealmResults<ListOrder> orders = realm.where(ListOrder.class).findAll();
        realm.beginTransaction();
        orders.deleteAllFromRealm();
        realm.commitTransaction();
    }


    /**
     * Keeps one RealmProductDetailList whose list is ordered oldest first. A product already
     * cached is moved to the end with the new data. A new product is appended, or, when the list
     * holds exactly 20, the oldest entry is dropped to make room. With no list stored yet, one is
     * created holding just this product.
     */
    public static void saveProductDetailToRealm(ProductResponseModel productDetailModel, int productId) {

        Realm realm = Realm.getDefaultInstance();

        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        RealmProductDetailList realmProductsDetailModelList
                = realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();

        // Set when the pid is found, so the capacity step below runs only for products not yet
        // cached.
        boolean isProductAlreadyAvailableInRealm = false;

        if (realmProductsDetailModelList != null) {
            for (int i = 0; i < realmProductsDetailModelList.getProductResponseModels().size(); i++) {
                if (realmProductsDetailModelList.getProductResponseModels().get(i).getProduct().getPid() == productId) {
                    isProductAlreadyAvailableInRealm = true;
                    // Remove then add moves the entry to the end: with [A, B, C] and B saved
                    // again, the list becomes [A, C, B'].
                    realmProductsDetailModelList.getProductResponseModels().remove(i);
                    realmProductsDetailModelList.getProductResponseModels().add(productDetailModel);
                    break;
                }
            }

            if (!isProductAlreadyAvailableInRealm) {

                // The cache holds up to 20 details; when full, drop the oldest and append the new one
                if (realmProductsDetailModelList.getProductResponseModels().size() == 20) {
                    // Shifts every entry one slot toward the front and writes the new detail into
                    // the last slot: with 20 entries, slot 0 takes slot 1's entry, and so on up to
                    // slot 18, then slot 19 gets the new detail, so the former first entry is gone
                    // and the size stays 20.
                    for (int j = 0; j < realmProductsDetailModelList.getProductResponseModels().size(); j++) {
                        if (j == realmProductsDetailModelList.getProductResponseModels().size() - 1) {
                            realmProductsDetailModelList.getProductResponseModels().set(j, productDetailModel);
                        } else {
                            realmProductsDetailModelList.getProductResponseModels().set(j, realmProductsDetailModelList.getProductResponseModels().get(j + 1));
                        }
                    }
                } else {
                    // Below 20 entries the new detail is simply appended, which grows the cache by
                    // one.
                    realmProductsDetailModelList.getProductResponseModels().add(productDetailModel);
                }
            }

        } else {
            // A new unmanaged list; the copyToRealmOrUpdate below is what stores it.
            realmProductsDetailModelList = new RealmProductDetailList();
            RealmList<ProductResponseModel> realmProductsDetailModelListHolder = new RealmList<>();
            realmProductsDetailModelListHolder.add(productDetailModel);
            realmProductsDetailModelList.setProductResponseModels(realmProductsDetailModelListHolder);
        }

        // Writes either the managed list just edited or the newly built one, inside the
        // transaction begun above.
        realm.copyToRealmOrUpdate(realmProductsDetailModelList);
        realm.commitTransaction();
    }


    /**
     * Returns the cached detail whose product pid matches, or null when the cache is empty or does
     * not hold that product.
     */
    public static ProductResponseModel getSavedProductDetailFromRealm(int productId) {
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }

        ProductResponseModel productDetailModelToReturn = null;

        RealmProductDetailList realmProductsDetailModelList
                = realm.where(RealmProductDetailList.class).findFirst();


        if (realmProductsDetailModelList != null) {
            for (int i = 0; i < realmProductsDetailModelList.getProductResponseModels().size(); i++) {
                if (realmProductsDetailModelList.getProductResponseModels().get(i).getProduct().getPid() == productId) {
                    productDetailModelToReturn = realmProductsDetailModelList.getProductResponseModels().get(i);
                    break;
                }
            }
        }
        return productDetailModelToReturn;
    }


    /**
     * Sets the cart quantity on the first cached detail whose product pid matches. When no cache
     * exists the transaction is still begun and committed, with nothing written.
     */
    public static void updateCartValueInProductDetailFromRealm(int productId, int counts) {
        Realm realm = Realm.getDefaultInstance();

        try {
            realm.commitTransaction();
        } catch (Exception ex) {

        }
        RealmProductDetailList productDetailList =
                realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();
        if (productDetailList != null) {
            for (int i = 0; i < productDetailList.getProductResponseModels().size(); i++) {
                if (productDetailList.getProductResponseModels().get(i).getProduct().getPid() == productId) {
                    productDetailList.getProductResponseModels().get(i).getProduct().setInCart(counts);
                    break;
                }
            }
            realm.copyToRealmOrUpdate(productDetailList);
        }

        realm.commitTransaction();
    }

    /**
     * Clears only the stored orders responses; order details, sections, the product-detail cache
     * and the home response stay in Realm.
     */
    public static void deleteUserStoreSpecificData() {
        deleteOrdersListFromRealm();

    }
}
