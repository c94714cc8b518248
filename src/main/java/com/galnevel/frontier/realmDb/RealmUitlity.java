/*
 * Stores the store's home screen response, orders, sections and recently viewed product details in
 * the default Realm, and changes single fields inside them. Most methods follow the same steps:
 * open the default instance, commit any transaction still open on it, look up the first stored
 * object of the needed type, edit it inside a new write transaction, then write it back with
 * copyToRealmOrUpdate. The home response is kept as a single record. saveStoreGetHomeResponse
 * sorts its lists and adds two local menu entries before storing it. The home update methods read
 * fields of findFirst's result directly, so a home response must already be saved. Reading the
 * home response also sets the shared AppConstants.InStoreOnly flag, and recently viewed product
 * details are kept in one RealmProductDetailList capped at twenty entries, with the newest last.
 */
package com.galnevel.frontier.realmDb;

import android.util.Log;

import com.galnevel.frontier.Pojo.Response.Orders.ListOrder;
import com.galnevel.frontier.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.frontier.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.frontier.Pojo.Response.ProductSearch.Product;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Country;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Region;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Size;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Type;
import com.galnevel.frontier.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.frontier.Utility.AppConstants;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.Comparator;

/**
 * These is the utility Class to handle realm data saving and retriving
 */
public class RealmUitlity {

    /**
     * This method is used to sort the home response data and save it to realm
     *
     * @param storeGetHomeResponse
     */
    public static void saveStoreGetHomeResponse(StoreGetHomeResponse storeGetHomeResponse) {
        //Sorting data
        Collections.sort(storeGetHomeResponse.getAppMenu().getListAppMenu(), new Comparator<ListAppMenu>() {
            @Override
            public int compare(ListAppMenu o1, ListAppMenu o2) {
                // A negative result puts o1 first: sort numbers 2 and 5 give -3, so the item
                // numbered 2 comes earlier. Collections.sort is stable, so items with equal sort
                // numbers keep their server order.
                return o1.getSortNumber() - o2.getSortNumber();
            }
        });

        //Menu items added locally
        ListAppMenu listAppMenu = new ListAppMenu();
        // This item and the next are built on the device rather than sent by the server; both are
        // text items whose target is the same as their title.
        listAppMenu.setMenuItemTitle("Accessibility");
        listAppMenu.setMenuItemCount(98);
        listAppMenu.setMenuItemIcon("");
        listAppMenu.setMenuItemId(98);
        listAppMenu.setMenuItemTarget("Accessibility");
        listAppMenu.setMenuItemTargetType("");
        listAppMenu.setMenuItemType("txt");
        listAppMenu.setSortNumber(98);

        // Its id, count and sort number are all 99, one above the Accessibility entry's 98.
        ListAppMenu listAppMenu1 = new ListAppMenu();
        listAppMenu1.setMenuItemTitle("Privacy Policy");
        listAppMenu1.setMenuItemCount(99);
        listAppMenu1.setMenuItemIcon("");
        listAppMenu1.setMenuItemId(99);
        listAppMenu1.setMenuItemTarget("Privacy Policy");
        listAppMenu1.setMenuItemTargetType("");
        listAppMenu1.setMenuItemType("txt");
        listAppMenu1.setSortNumber(99);

        // These are appended after the menu sort has run, so they end up at the end of the list
        // whatever sort numbers the server items carry.
        storeGetHomeResponse.getAppMenu().getListAppMenu().add(listAppMenu);
        storeGetHomeResponse.getAppMenu().getListAppMenu().add(listAppMenu1);

        //Sort products based on the sort number
        Collections.sort(storeGetHomeResponse.getProducts(), new Comparator<Product>() {
            @Override
            public int compare(Product o1, Product o2) {
                return o1.getSortNumber() - o2.getSortNumber();
            }
        });

        //Sort overall filter list
        Collections.sort(storeGetHomeResponse.getStoreFilters(), new Comparator<StoreFilter>() {
            @Override
            public int compare(StoreFilter o1, StoreFilter o2) {
                return o1.getSortNumber() - o2.getSortNumber();
            }
        });

        // Only each filter's type list is sorted here; the varietal, size and country lists inside
        // a filter keep the order the server sent.
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().size(); i++) {
            Collections.sort(storeGetHomeResponse.getStoreFilters().get(i).getListType(), new Comparator<Type>() {
                @Override
                public int compare(Type o1, Type o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
        }

        //Sort List Section
        Collections.sort(storeGetHomeResponse.getListSection(), new Comparator<ListSection>() {
            @Override
            public int compare(ListSection o1, ListSection o2) {
                return o1.getSortNumber() - o2.getSortNumber();
            }
        });

        // Realm.getDefaultInstance returns the instance for the calling thread, so the write below
        // runs on whichever thread calls this method.
        Realm realm = Realm.getDefaultInstance();

        // Commits any write transaction left open on this instance so that the beginTransaction
        // below does not start inside another one; when none is open Realm throws, and the empty
        // catch ignores that. The same guard appears in most methods below.
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponseReal = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        // copyToRealmOrUpdate needs a primary key on the class, so saving again with the same key
        // overwrites the stored copy instead of adding a second one.
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * These methosd gives the the stored home response from realm
     *
     * @return
     */
    public static StoreGetHomeResponse getSavedStoreHomeResponse() {
        Realm realm = Realm.getDefaultInstance();
        // No transaction is needed to read. findFirst returns null when nothing has been saved,
        // and otherwise returns a managed object tied to this Realm instance.
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        if (storeGetHomeResponse != null) {
            // The store counts as in-store only when none of the four fulfilment options is on;
            // for example, shipping false, pick-up true, curbside false and delivery false gives
            // InStoreOnly = false. When no response is stored, the flag keeps its previous value.
            if (storeGetHomeResponse.isShipping() || storeGetHomeResponse.isPickUp() || storeGetHomeResponse.isCurbSidePickUp() || storeGetHomeResponse.isDelivery()) {
                AppConstants.InStoreOnly = false;
            } else {
                AppConstants.InStoreOnly = true;
            }
        }

        // Logs how many home response records are stored, which shows whether saves replaced the
        // record or added another.
        Log.e("dev", "home size:" + realm.where(StoreGetHomeResponse.class).findAll().size());

        return storeGetHomeResponse;
    }

    /**
     * Stores the orders response in the same way as the home response, replacing a stored copy
     * with the same primary key.
     */
    public static void saveOrdersResponse(OrdersResponse ordersResponse) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        OrdersResponse storeGetHomeResponseReal = realm.where(OrdersResponse.class).findFirst();

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(ordersResponse);
        realm.commitTransaction();
    }


    /**
     * Replaces the order list of the stored orders response with the list passed in, keeping the
     * rest of that response unchanged.
     */
    public static void updateOrdersSaved(RealmList<ListOrder> listOrders) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        // The call to setListOrder below uses this result directly, so saveOrdersResponse must
        // have stored a response first.
        OrdersResponse storeGetHomeResponseReal = realm.where(OrdersResponse.class).findFirst();

        realm.beginTransaction();

        //We are replacing the existing list in orders object
        storeGetHomeResponseReal.setListOrder(listOrders);
        // The object is already managed and was changed inside the open transaction, so this call
        // writes the same record back under its key.
        realm.copyToRealmOrUpdate(storeGetHomeResponseReal);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored orders response, or null when none has been saved or all were
     * deleted.
     */
    public static OrdersResponse getSavedOrdersResponse() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        OrdersResponse storeGetHomeResponse = realm.where(OrdersResponse.class).findFirst();

        Log.e("dev", "orders size:" + realm.where(StoreGetHomeResponse.class).findAll().size());
        for (int i = 0; i < realm.where(StoreGetHomeResponse.class).findAll().size(); i++) {
        }

        return storeGetHomeResponse;
    }

    /**
     * Stores the sections product list, replacing any stored copy with the same primary key.
     */
    public static void saveSections(SectionsProductsList sectionsProductsList1) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        SectionsProductsList storeGetHomeResponseReal = realm.where(SectionsProductsList.class).findFirst();

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(sectionsProductsList1);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored sections list, or null if saveSections has never run.
     */
    public static SectionsProductsList getSavedSections() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        return realm.where(SectionsProductsList.class).findFirst();
    }

    public static void deleteOrdersListFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        // The query runs before the transaction begins; the RealmResults it returns stays valid
        // for the delete inside the transaction.
        RealmResults<OrdersResponse> resultsOrdersResponse = realm.where(OrdersResponse.class).findAll();
        //Orders Response
        realm.beginTransaction();
        // Removes every stored orders response. The separately saved ListOrder detail records are
        // handled by deleteOrdersDetailsFromRealm.
        resultsOrdersResponse.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * This method is used to update the cart count of the matching product
     *
     * @param productId
     */
    public static void updateCartValueInProducts(int productId, int cartCount) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponseReal = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        //Loop thru all products and set in cart value if the product ids matches with responce product
        for (int i = 0; i < storeGetHomeResponseReal.getProducts().size(); i++) {
            // The loop does not stop at the first match, so every product carrying this pid gets
            // the new count. For example, two entries with pid 12 would both be set to the same
            // cartCount.
            if (storeGetHomeResponseReal.getProducts().get(i).getPid() == productId) {
                //Set in cart value with the updatede value
                storeGetHomeResponseReal.getProducts().get(i).setInCart(cartCount);
            }
        }
        // Writes the edited home record back in the same transaction as the product edits, so all
        // changes commit together.
        realm.copyToRealmOrUpdate(storeGetHomeResponseReal);
        realm.commitTransaction();
    }

    /**
     * This method is used to update the Favourites value of the matching product
     *
     * @param productId
     */
    public static void updateFavouriteValueInProducts(int productId, boolean isFavourite) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponseReal = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        //Loop thru all products and set favourite value if the product ids matches with responce product
        for (int i = 0; i < storeGetHomeResponseReal.getProducts().size(); i++) {
            // Like the cart update, every product with a matching pid gets the flag, not only the
            // first one.
            if (storeGetHomeResponseReal.getProducts().get(i).getPid() == productId) {
                //Set favourite value with the updatede value
                storeGetHomeResponseReal.getProducts().get(i).setIsFavorite(isFavourite);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponseReal);
        realm.commitTransaction();
    }

    /**
     * This method is used to update the ratings value
     *
     * @param productId
     */
    public static void updateRatingsValueInProducts(int productId, float rating) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponseReal = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        //Loop thru all products and set rating value if the product ids matches with responce product
        for (int i = 0; i < storeGetHomeResponseReal.getProducts().size(); i++) {
            // Sets the rating on every product whose pid matches productId; products with other
            // ids are left as they are.
            if (storeGetHomeResponseReal.getProducts().get(i).getPid() == productId) {
                //Set rating value with the updatede value
                storeGetHomeResponseReal.getProducts().get(i).setRating(rating);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponseReal);
        realm.commitTransaction();
    }

    /**
     * This method is used to update the cart count from home products to '0' after order is placed successfully
     */
    public static void removeCartCountAfterOrderPlaced() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponseReal = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        //Loop thru all products and set in cart value as '0'
        for (int i = 0; i < storeGetHomeResponseReal.getProducts().size(); i++) {
            // Every home product is reset to 0, whatever its previous count, because the whole
            // cart was submitted.
            storeGetHomeResponseReal.getProducts().get(i).setInCart(0);
        }

        // The customer's cart badge count is reset in the same transaction, so the product counts
        // and the badge count stay consistent.
        storeGetHomeResponseReal.getCustomerInfo().setCartItemCount(0);

        realm.copyToRealmOrUpdate(storeGetHomeResponseReal);
        realm.commitTransaction();
    }

    /**
     * This method is used to remove the ads from the saved home response
     */
    public static void removeAdsFromHomeInLogin() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        // An empty RealmList replaces the stored ads; the other home fields stay as they were.
        storeGetHomeResponse.setAdsList(new RealmList<>());

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * This method is used to update the notification count to adapter after notification seen
     */
    public static void updateNotificationCount() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponseReal = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        //Loop thru menu item list and set count after notification seen
        for (int i = 0; i < storeGetHomeResponseReal.getAppMenu().getListAppMenu().size(); i++) {
            // Every menu entry whose target is "notification", ignoring case, has its count reset.
            // Unlike updateNotiCointInHome, this loop keeps going after the first match.
            if (storeGetHomeResponseReal.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().toLowerCase().equalsIgnoreCase("notification")) {
                storeGetHomeResponseReal.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
            }
        }

        realm.copyToRealmOrUpdate(storeGetHomeResponseReal);
        realm.commitTransaction();
    }

    /**
     * This method is used to update the cart count value in home, after successful update or create cart
     */
    public static void updateCartCountValueInHome(int cartCount) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        // Overwrites the badge count with the given value instead of adding to it; the per-product
        // inCart values are left unchanged.
        storeGetHomeResponse.getCustomerInfo().setCartItemCount(cartCount);

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * This method is used to update the cart id in home, after successful update or create cart call
     */
    public static void updateCartIdInHome(int cartId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        // Stores the cart id returned by the cart call so that later cart requests can refer to
        // it.
        storeGetHomeResponse.getCustomerInfo().setCartId(cartId);

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * This method is used to clear the filters, which has been selected
     */
    public static void clearFilters(int filterPostion) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        // filterPostion must be a valid index into the stored filters list. This loop clears the
        // selected flag on each type and on every varietal under it.
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().get(filterPostion).getListType().size(); i++) {
            //First level resetting of filters
            storeGetHomeResponse.getStoreFilters().get(filterPostion).getListType().get(i).setSelected(false);
            //Second level resetting of filters
            for (int j = 0; j < storeGetHomeResponse.getStoreFilters().get(filterPostion).getListType().get(i).getListVarietal().size(); j++) {
                storeGetHomeResponse.getStoreFilters().get(filterPostion).getListType().get(i).getListVarietal().get(j).setSelected(false);
            }
        }

        //Resetting the size values
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().get(filterPostion).getListSize().size(); i++) {
            // Sizes have only one level, so a single loop clears them.
            storeGetHomeResponse.getStoreFilters().get(filterPostion).getListSize().get(i).setSelected(false);
        }

        // Countries and their regions are cleared in the same two-level way as types and
        // varietals.
        for (int i = 0; i < storeGetHomeResponse.getStoreFilters().get(filterPostion).getListCountries().size(); i++) {
            storeGetHomeResponse.getStoreFilters().get(filterPostion).getListCountries().get(i).setSelected(false);

            //Second level
            for (int j = 0; j < storeGetHomeResponse.getStoreFilters().get(filterPostion).getListCountries().get(i).getListRegions().size(); j++) {
                storeGetHomeResponse.getStoreFilters().get(filterPostion).getListCountries().get(i).getListRegions().get(j).setSelected(false);
            }
        }

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * This method is used to update the selected varital filters in realm
     *
     * @param filterPosition
     * @param varietal
     */
    public static void updateVaritalSlectedInHome(int filterPosition, Varietal varietal) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        // The varietal carries its own position in the nested lists. For example, typePosition 2
        // and varietalPosition 0 select the first varietal of the third type in the chosen filter,
        // and that item's selected flag is set to match the varietal passed in.
        storeGetHomeResponse.getStoreFilters().get(filterPosition).getListType().get(varietal.getTypePosition())
                .getListVarietal().get(varietal.getVarietalPosition()).setSelected(varietal.isSelected());

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    public static void updateRegionSlectedInHome(int filterPosition, Region region) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        // Same path lookup as for varietals: countryPosition picks the country in the filter, and
        // regionPosition picks the region under it.
        storeGetHomeResponse.getStoreFilters().get(filterPosition).getListCountries().get(region.getCountryPosition())
                .getListRegions().get(region.getRegionPosition()).setSelected(region.isSelected());

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * This method is used to update the notification count in home response, after reading notifications in notification screen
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
            // Stops after the first "notification" entry, so only one menu count is reset to 0.
            if (storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().equalsIgnoreCase("notification")) {
                storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
                break;
            }
        }

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Changes only the profile image field of the stored customer info.
     */
    public static void updateProfileImageInHome(String profileImage) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        storeGetHomeResponse.getCustomerInfo().setProfileImage(profileImage);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    public static void updateProfileInfoInHome(CustomerInfo customerInfo) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        // Copies just the first name, last name, profile image and contact number; every other
        // customer info field keeps its stored value.
        storeGetHomeResponse.getCustomerInfo().setFirstName(customerInfo.getFirstName());
        storeGetHomeResponse.getCustomerInfo().setLastName(customerInfo.getLastName());
        storeGetHomeResponse.getCustomerInfo().setProfileImage(customerInfo.getProfileImage());

        storeGetHomeResponse.getCustomerInfo().setContactNo(customerInfo.getContactNo());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    public static void updateFeatureProductsInHome(RealmList<Product> products) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();

        // The stored product list is emptied and then filled from the argument in the same order,
        // so the home screen shows exactly the products passed in.
        storeGetHomeResponse.getProducts().clear();
        for (int i = 0; i < products.size(); i++) {
            storeGetHomeResponse.getProducts().add(products.get(i));
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * This method is used to save order detail to Realm
     * @param listOrder
     */
    public static void saveOrderDetailToRealm(ListOrder listOrder) {
        // This method begins its transaction directly, without the commit guard the other write
        // methods use.
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        // copyToRealm adds the order as a new object instead of merging it by key.
        realm.copyToRealm(listOrder);

        realm.commitTransaction();
    }

    /**
     * This method is used to fetch order detail from realm
     * @param orderId
     * @return
     */
    public static ListOrder getSavedOrdersDetail(String orderId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        ListOrder orderDetail = null;

        // Every stored ListOrder is loaded and scanned in order. The first one whose orderId
        // equals the argument, ignoring case, is returned.
        RealmResults<ListOrder> realmResults = realm.where(ListOrder.class).findAll();
        Log.e("dev","order detail size:"+realmResults.size());
        for (int i = 0; i < realmResults.size(); i++) {
            if (realmResults.get(i).getOrderId().equalsIgnoreCase(orderId)) {
                orderDetail = realmResults.get(i);
                break;
            }
        }

        // Stays null when no stored order matches the id.
        return orderDetail;
    }

    /**
     * This method is used to delete the orders which has saved in realm
     */
    public static void deleteOrdersDetailsFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmResults<ListOrder> resultsOrdersResponse = realm.where(ListOrder.class).findAll();
        //Orders Response
        realm.beginTransaction();
        resultsOrdersResponse.deleteAllFromRealm();
        realm.commitTransaction();
    }


    /**
     * This method is used to save the last 20 viewed products to local
     * @param productId
     * @param productResponseModel
     */
    public static void saveProductDetailToRealm(ProductResponseModel productResponseModel, int productId) {

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        // A single RealmProductDetailList record holds the recently viewed product responses, with
        // the oldest at index 0 and the newest at the end.
        RealmProductDetailList realmProductDetailList = realm.where(RealmProductDetailList.class).findFirst();
        // The transaction starts before the branch so that editing the existing list and creating
        // a new one both happen inside it.
        realm.beginTransaction();
        boolean isProductDetailPresent = false;
        if(realmProductDetailList != null) {
            for (int i = 0; i < realmProductDetailList.getProductResponseModels().size(); i++) {
                if (realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid() == productId) {
                    isProductDetailPresent = true;
                    // A product that was already stored is taken out of its slot and added again
                    // at the end, so it becomes the newest entry. The list size does not change.
                    realmProductDetailList.getProductResponseModels().remove(i);
                    realmProductDetailList.getProductResponseModels().add(productResponseModel);
                    break;
                } else {
                    // A non-matching entry resets the flag, but the break after a match means the
                    // flag is true only when a match was found.
                    isProductDetailPresent = false;
                }
            }
            if(!isProductDetailPresent){
                //When full, shift everything one place down and put the new product last
                if(realmProductDetailList.getProductResponseModels().size() == 20){
                    for (int i = 0; i < realmProductDetailList.getProductResponseModels().size(); i++) {
                        if(i == realmProductDetailList.getProductResponseModels().size()-1){
                            realmProductDetailList.getProductResponseModels().set(i,productResponseModel);
                        }else {
                            realmProductDetailList.getProductResponseModels().set(i, realmProductDetailList.getProductResponseModels().get(i+1));
                        }
                    }
                }else{
                    // Below 20 entries the new response is simply appended as the newest one.
                    realmProductDetailList.getProductResponseModels().add(productResponseModel);
                }
            }
        }else{
            // On the first save there is no stored list, so one is created with this product as
            // its only entry.
            realmProductDetailList = new RealmProductDetailList();
            RealmList<ProductResponseModel> productResponseModels = new RealmList<>();
            productResponseModels.add(productResponseModel);
            realmProductDetailList.setProductResponseModels(productResponseModels);
        }

        // Writes either the edited managed list or the new unmanaged one in the same transaction.
        realm.copyToRealmOrUpdate(realmProductDetailList);
        realm.commitTransaction();
    }


    /**
     * This method is used to get a saved product detail from Local
     * @param productId
     * @return
     */
    public static ProductResponseModel getSavedProductDetailFromRealm(int productId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmProductDetailList realmProductDetailList = realm.where(RealmProductDetailList.class).findFirst();

        if(realmProductDetailList != null){
            for (int i = 0; i < realmProductDetailList.getProductResponseModels().size(); i++) {
                // Returns the first cached response whose product pid matches, or null when
                // nothing is cached or the product has not been viewed.
                if (realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid() == productId) {
                    return  realmProductDetailList.getProductResponseModels().get(i);
                }
            }
        }

        return null;
    }

    /**
     * THis method is used to update the cart value in product detail api response
     * @param productId
     * @param cartValue
     */
    public static void updateCartValueInProductDetailFromRealm(int productId, int cartValue) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmProductDetailList realmProductDetailList = realm.where(RealmProductDetailList.class).findFirst();
        // The transaction is opened even when no list is stored; the commit below then ends it
        // without any changes.
        realm.beginTransaction();
        if(realmProductDetailList != null) {
            for (int i = 0; i < realmProductDetailList.getProductResponseModels().size(); i++) {
                if (realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid() == productId) {
                    realmProductDetailList.getProductResponseModels().get(i).getProduct().setInCart(cartValue);
                    break;
                }
            }

            // Only the first matching cached product gets the new cart value, because the loop
            // breaks after a match.
            realm.copyToRealmOrUpdate(realmProductDetailList);
        }
        realm.commitTransaction();
    }

    /**
     * This method is useed to delete all the user and store specific data from realm
     */
    public static void deleteUserStoreSpecificData() {
        // Clears only the stored orders responses; the home response, sections, order details and
        // product detail cache are left as they are.
        deleteOrdersListFromRealm();
    }
}
