/*
 * Caches server responses in the default Realm database and edits the cached copies in place. The
 * home response is sorted and given two extra menu entries before it is stored. Most other methods
 * load the first stored home, orders or product-detail record, change fields inside a write
 * transaction, and write it back with copyToRealmOrUpdate. Most methods first try to commit any
 * write transaction left open on the calling thread, ignoring the failure when none is open, so
 * that their own beginTransaction does not throw. Product details live in one list record capped
 * at twenty entries, oldest first.
 */
package com.galnevel.rumson.realmDb;

import android.util.Log;

import com.galnevel.rumson.Pojo.Response.Orders.ListOrder;
import com.galnevel.rumson.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.rumson.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.rumson.Pojo.Response.ProductSearch.Product;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Region;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Type;
import com.galnevel.rumson.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.rumson.Utility.AppConstants;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.Comparator;

/**
 * Stateless helper class: every member is static and opens the thread's default Realm on each
 * call, so callers need no instance and must call from a thread where Realm may be used.
 */
public class RealmUitlity {
    /**
     * Sorts the menu, products, store filters, the types inside each filter and the sections, all
     * in ascending sort number, before persisting. Collections.sort is stable, so entries with
     * equal sort numbers keep the order the server sent.
     */
    public static void saveStoreGetHomeResponse(StoreGetHomeResponse response) {
        //to sort list according to sort number
        Collections.sort(response.getAppMenu().getListAppMenu(), new Comparator<ListAppMenu>() {
            @Override
            public int compare(ListAppMenu lhs, ListAppMenu rhs) {
                // Negative, zero or positive by the difference: sort numbers 3 and 7 give -4, so
                // the item numbered 3 comes first.
                return lhs.getSortNumber() - rhs.getSortNumber();
            }
        });

        //to add accessibility and privacy policy manually to the responce
        ListAppMenu listAppMenu = new ListAppMenu();
        // The two local menu entries use id, count and sort number 98 and 99. They are appended
        // after the sort, so they stay at the end of the menu whatever those numbers are.
        listAppMenu.setMenuItemTitle("Accessibility");
        listAppMenu.setMenuItemCount(98);
        listAppMenu.setMenuItemIcon("");
        listAppMenu.setMenuItemId(98);
        listAppMenu.setMenuItemTarget("Accessibility");
        listAppMenu.setMenuItemTargetType("");
        listAppMenu.setMenuItemType("txt");
        listAppMenu.setSortNumber(98);

        ListAppMenu listAppMenu1 = new ListAppMenu();
        listAppMenu1.setMenuItemTitle("Privacy Policy");
        listAppMenu1.setMenuItemCount(99);
        listAppMenu1.setMenuItemIcon("");
        listAppMenu1.setMenuItemId(99);
        listAppMenu1.setMenuItemTarget("Privacy Policy");
        listAppMenu1.setMenuItemTargetType("");
        listAppMenu1.setMenuItemType("txt");
        listAppMenu1.setSortNumber(99);


        // Appending changes the response's own menu list, so the caller's object carries these
        // entries too once this method returns.
        response.getAppMenu().getListAppMenu().add(listAppMenu);
        response.getAppMenu().getListAppMenu().add(listAppMenu1);


        //to sort products acoording to sort numbers
        Collections.sort(response.getProducts(), new Comparator<Product>() {
            @Override
            public int compare(Product lhs, Product rhs) {
                return lhs.getSortNumber() - rhs.getSortNumber();
            }
        });

        // Only the filter list and each filter's type list are ordered; the varietals, sizes and
        // countries inside them keep the server order.
        Collections.sort(response.getStoreFilters(), new Comparator<StoreFilter>() {
            @Override
            public int compare(StoreFilter lhs, StoreFilter rhs) {
                return lhs.getSortNumber() - rhs.getSortNumber();
            }
        });
        for (int i = 0; i < response.getStoreFilters().size(); i++) {
            Collections.sort(response.getStoreFilters().get(i).getListType(), new Comparator<Type>() {
                @Override
                public int compare(Type lhs, Type rhs) {
                    return lhs.getSortNumber() - rhs.getSortNumber();
                }
            });
        }


        //to sort sections acodring to sort numbers
        Collections.sort(response.getListSection(), new Comparator<ListSection>() {
            @Override
            public int compare(ListSection lhs, ListSection rhs) {
                return lhs.getSortNumber() - rhs.getSortNumber();
            }
        });

        // Realm.getDefaultInstance returns the instance bound to the calling thread; its objects
        // may only be used on that thread.
        Realm realm = Realm.getDefaultInstance();
        // Commits a transaction still open on this thread so the beginTransaction below can start
        // a new one. When none is open, Realm throws, and the empty catch ignores it.
        try {
            realm.commitTransaction();
        } catch (Exception e) {
        }
        StoreGetHomeResponse homeResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        // copyToRealmOrUpdate stores the sorted response and everything it references inside the
        // transaction, updating existing rows rather than adding duplicates where the models
        // define primary keys.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Reads the first stored home response, which may be null when none is saved. It also sets the
     * global AppConstants.InStoreOnly flag as a side effect.
     */
    public static StoreGetHomeResponse getSavedStoreHomeResponse() {
        Realm realm = Realm.getDefaultInstance();
        StoreGetHomeResponse savedStoreGetHomeResponse = realm.where(StoreGetHomeResponse.class).findFirst();

        // InStoreOnly becomes true only when shipping, pick-up, curbside pick-up and delivery are
        // all false. With nothing stored, the flag keeps its previous value.
        if (savedStoreGetHomeResponse != null) {
            if (savedStoreGetHomeResponse.isShipping() || savedStoreGetHomeResponse.isPickUp() || savedStoreGetHomeResponse.isCurbSidePickUp() || savedStoreGetHomeResponse.isDelivery()) {
                AppConstants.InStoreOnly = false;
            } else {
                AppConstants.InStoreOnly = true;
            }
        }
        Log.e("tester","home size:"+realm.where(StoreGetHomeResponse.class).findAll().size());
        return savedStoreGetHomeResponse;
    }

    /**
     * Writes the orders response the same way the home response is saved, with no sorting or added
     * entries.
     */
    public static void saveOrdersResponse(OrdersResponse response)
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        OrdersResponse ordersResponse=realm.where(OrdersResponse.class).findFirst();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Replaces the order list of the stored orders record with the given list. Call only after
     * saveOrdersResponse, because findFirst yields null when nothing is stored.
     */
    public static void updateOrdersSaved(RealmList<ListOrder> update)
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        OrdersResponse ordersResponse=realm.where(OrdersResponse.class).findFirst();
        realm.beginTransaction();
        // The record from findFirst is managed, so its setter must run inside the transaction
        // begun just above.
        ordersResponse.setListOrder(update);
        realm.copyToRealmOrUpdate(ordersResponse);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored orders record, or null when none is saved.
     */
    public static OrdersResponse getSavedOrdersResponse()
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        OrdersResponse response=realm.where(OrdersResponse.class).findFirst();
        Log.e("tester","orders size:"+realm.where(StoreGetHomeResponse.class).findAll().size());

        for(int i = 0; i<realm.where(StoreGetHomeResponse.class).findAll().size(); i++)
        {
        }
        return response;
    }

    /**
     * Stores the product-sections object with the same commit-then-write pattern as the other save
     * methods.
     */
    public static void saveSections(SectionsProductsList productsSections)
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        SectionsProductsList sectionsList=realm.where(SectionsProductsList.class).findFirst();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(productsSections);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored sections object, or null. Only the pending transaction is
     * committed; nothing is written.
     */
    public static SectionsProductsList getSavedSections()
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        return (realm.where(SectionsProductsList.class).findFirst());
    }

    /**
     * Deletes every stored orders record. Cached order details, product details and the home
     * response stay.
     */
    public static void deleteOrdersListFromRealm()
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        // The query runs before beginTransaction, but deleteAllFromRealm needs the write
        // transaction, so the delete comes after it.
        RealmResults<OrdersResponse> results=realm.where(OrdersResponse.class).findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Sets the in-cart value on every cached home product whose pid matches. The loop has no
     * break, so duplicate pids all change. A home response must already be stored.
     */
    public static void updateCartValueInProducts(int pId,int value)
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<response.getProducts().size();i++)
        {
            // Products are fetched by index on each pass, so each change is made on the managed
            // list element and not on a copy.
            if(response.getProducts().get(i).getPid()==pId)
            {
                response.getProducts().get(i).setInCart(value);
            }
        }
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Sets the favourite flag on every cached home product with the given pid, with the same full
     * scan and precondition as updateCartValueInProducts.
     */
    public static void updateFavouriteValueInProducts(int pId, boolean checkValue)
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<response.getProducts().size();i++)
        {
            if(response.getProducts().get(i).getPid()==pId)
            {
                response.getProducts().get(i).setIsFavorite(checkValue);
            }
        }
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Sets the rating on every cached home product with the given pid, with the same full scan and
     * precondition as the cart and favourite updates.
     */
    public static void updateRatingsValueInProducts(int pid,float ratingValue)
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<response.getProducts().size();i++)
        {
            if(response.getProducts().get(i).getPid()==pid)
            {
                response.getProducts().get(i).setRating(ratingValue);
            }
        }
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Clears the cart state after an order: each product's in-cart value and the customer's cart
     * item count become zero.
     */
    public static void removeCartCountAfterOrderPlaced(){
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<response.getProducts().size();i++)
        {
            // Every product is reset regardless of its pid, unlike the pid-matching update
            // methods.
            response.getProducts().get(i).setInCart(0);
        }
        response.getCustomerInfo().setCartItemCount(0);
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Empties the ads on the stored home response. Other home fields are left as they are.
     */
    public static void removeAdsFromHomeInLogin(){
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        // A new empty RealmList replaces the old list instead of clearing it in place; the old ad
        // entries are not deleted by this call.
        response.setAdsList(new RealmList<>());
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Sets the count to zero on every menu item whose target matches "notification", ignoring
     * case. Each menu item must have a non-null target.
     */
    public static void updateNotificationCount() {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<response.getAppMenu().getListAppMenu().size();i++)
        {
            // equalsIgnoreCase already ignores case, so the lower-casing has no effect on the
            // match.
            if(response.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().toLowerCase().equalsIgnoreCase("notification"))
            {
                response.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
            }
        }
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Overwrites the cart item count in the stored customer info. The home response and its
     * customer info must exist.
     */
    public static void updateCartCountValueInHome(int count) {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        response.getCustomerInfo().setCartItemCount(count);
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Stores a new cart id in the cached customer info, with the same precondition as
     * updateCartCountValueInHome.
     */
    public static void updateCartIdInHome(int id)
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        response.getCustomerInfo().setCartId(id);
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * The parameter is a position in the store filter list, not a count. Every type, varietal,
     * size, country and region under that one filter is unselected; other filters keep their
     * selections. A position outside the list throws IndexOutOfBoundsException.
     */
    public static void clearFilters(int count) {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        // Types and their nested varietals are cleared together, so no varietal stays selected
        // under an unselected type.
        for(int i=0;i<response.getStoreFilters().get(count).getListType().size();i++)
        {
            response.getStoreFilters().get(count).getListType().get(i).setSelected(false);
            for(int j=0;j<response.getStoreFilters().get(count).getListType().get(i).getListVarietal().size();j++)
            {
                response.getStoreFilters().get(count).getListType().get(i).getListVarietal().get(j).setSelected(false);
            }
        }
        // Sizes have no nested level, so one loop is enough.
        for(int i=0;i<response.getStoreFilters().get(count).getListSize().size();i++)
        {
            response.getStoreFilters().get(count).getListSize().get(i).setSelected(false);
        }
        // Countries and their regions are cleared together, in the same way as types and
        // varietals.
        for(int i=0;i<response.getStoreFilters().get(count).getListCountries().size();i++)
        {
            response.getStoreFilters().get(count).getListCountries().get(i).setSelected(false);
            for(int j=0;j<response.getStoreFilters().get(count).getListCountries().get(i).getListRegions().size();j++)
            {
                response.getStoreFilters().get(count).getListCountries().get(i).getListRegions().get(j).setSelected(false);
            }
        }
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Copies the varietal's selected flag onto the stored varietal. The filter comes from
     * storePosition, and the type and varietal come from positions carried by the varietal itself,
     * so those positions must match the stored lists.
     */
    public static void updateVaritalSlectedInHome( int storePosition, Varietal varietal) {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        // Example: storePosition 1, type position 2 and varietal position 0 set filter 1, type 2,
        // varietal 0 to the given flag.
        response.getStoreFilters().get(storePosition).getListType().get(varietal.getTypePosition()).getListVarietal().get(varietal.getVarietalPosition()).setSelected(varietal.isSelected());
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * The same as updateVaritalSlectedInHome, but for regions, which are found through the country
     * and region positions the region carries.
     */
    public static void updateRegionSlectedInHome(int storePosition, Region region) {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        // Only the selected flag is copied from the given region; its other fields are ignored.
        response.getStoreFilters().get(storePosition).getListCountries().get(region.getCountryPosition()).getListRegions().get(region.getRegionPosition()).setSelected(region.isSelected());
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Zeroes the count of the first menu item whose target is "notification", ignoring case.
     * Unlike updateNotificationCount, it stops at the first match.
     */
    public static void updateNotiCointInHome() {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<response.getAppMenu().getListAppMenu().size();i++)
        {
            if(response.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().equalsIgnoreCase("notification"))
            {
                response.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
                // After the first match the loop ends, so later duplicates keep their counts.
                break;
            }
        }
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Replaces only the profile image in the cached customer info.
     */
    public static void updateProfileImageInHome(String profileImage) {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        response.getCustomerInfo().setProfileImage(profileImage);
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Copies four fields from the given customer info into the cached one: first name, last name,
     * profile image and contact number. All other customer fields are left unchanged.
     */
    public static void updateProfileInfoInHome(CustomerInfo customerInfo) {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        response.getCustomerInfo().setFirstName(customerInfo.getFirstName());
        response.getCustomerInfo().setLastName(customerInfo.getLastName());
        response.getCustomerInfo().setProfileImage(customerInfo.getProfileImage());
        response.getCustomerInfo().setContactNo(customerInfo.getContactNo());
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Replaces the cached home product list with the given products, in their given order.
     */
    public static void updateFeatureProductsInHome(RealmList<Product> products) {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        StoreGetHomeResponse response=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        // Clearing before adding means an empty argument leaves the cached home with no products.
        response.getProducts().clear();
        for(int i=0;i<products.size();i++){
            response.getProducts().add(products.get(i));
        }
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Inserts one order detail with copyToRealm instead of copyToRealmOrUpdate. It does not commit
     * a pending transaction first.
     */
    public static void saveOrderDetailToRealm(ListOrder listOrder)
    {
        Realm realm=Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(listOrder);
        realm.commitTransaction();
    }

    /**
     * Scans all stored order details and returns the first whose order id matches, ignoring case,
     * or null when none matches. Each stored order needs a non-null id.
     */
    public static ListOrder getSavedOrdersDetail(String orderId)
    {
        ListOrder orderResponse=null;
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        RealmResults<ListOrder> results=realm.where(ListOrder.class).findAll();
        Log.e("tester","order detail size:"+results.size());
        for(int i=0;i<results.size();i++)
        {
            // Case is ignored, so ids that differ only in letter case count as the same order.
            if(results.get(i).getOrderId().equalsIgnoreCase(orderId))
            {
                orderResponse=results.get(i);
                break;
            }
        }
        return orderResponse;
    }

    /**
     * Deletes every stored order detail. The orders list records are not touched.
     */
    public static void deleteOrdersDetailsFromRealm()
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch(Exception e)
        {
        }
        RealmResults<ListOrder> results=realm.where(ListOrder.class).findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Keeps recently viewed product details in one list, oldest first. A product already cached is
     * removed and appended again, so it becomes the newest entry.
     */
    public static void saveProductDetailToRealm(ProductResponseModel productResponseModel,int productId)
    {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch (Exception e){}
        RealmProductDetailList realmProductDetailList=realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();
        // On the first call no list exists yet, and the else branch creates one holding only this
        // model.
        if(realmProductDetailList!=null)
        {
            boolean productExisted=false;
            for(int i=0;i<realmProductDetailList.getProductResponseModels().size();i++)
            {
                // Matching uses the pid inside each cached model, not a field of the model itself,
                // so every cached model needs a non-null product.
                if(realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid()==productId)
                {
                    realmProductDetailList.getProductResponseModels().remove(i);
                    realmProductDetailList.getProductResponseModels().add(productResponseModel);
                    productExisted=true;
                    break;
                }
            }

            if(!productExisted)
            {
                // cache holds at most 20 details: drop the oldest and append the new one
                if(realmProductDetailList.getProductResponseModels().size()==20)
                {
                    // The eviction runs only when the size is exactly 20; at any other size the
                    // model is just appended.
                    for(int i=0;i<realmProductDetailList.getProductResponseModels().size();i++)
                    {
                        if(i==realmProductDetailList.getProductResponseModels().size()-1)
                        {
                            realmProductDetailList.getProductResponseModels().set(i,productResponseModel);
                        }
                        else
                        {
                            // Each slot takes the next one's value. With entries A to T, slot 0
                            // gets B and slot 18 gets T, and the last slot gets the new model, so
                            // A is dropped.
                            realmProductDetailList.getProductResponseModels().set(i,realmProductDetailList.getProductResponseModels().get(i+1));
                        }
                    }
                }
                else
                {
                    realmProductDetailList.getProductResponseModels().add(productResponseModel);
                }
            }
        }
        else
        {
            // A new unmanaged list is built and then stored by the copyToRealmOrUpdate that
            // follows.
            realmProductDetailList=new RealmProductDetailList();
            RealmList<ProductResponseModel> models=new RealmList<>();
            models.add(productResponseModel);
            realmProductDetailList.setProductResponseModels(models);
        }
        realm.copyToRealmOrUpdate(realmProductDetailList);
        realm.commitTransaction();
    }

    /**
     * Returns the cached detail of the first product with the given pid, or null when nothing is
     * cached or no product matches.
     */
    public static ProductResponseModel getSavedProductDetailFromRealm(int pId)
    {
        ProductResponseModel response=null;
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch (Exception e){}
        // Only reads are done, so no write transaction is begun after the pending one is
        // committed.
        RealmProductDetailList realmProductDetailList=realm.where(RealmProductDetailList.class).findFirst();
        if(realmProductDetailList!=null)
        {
            for(int i=0;i<realmProductDetailList.getProductResponseModels().size();i++)
            {
                if (realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid()==pId)
                {
                    response=realmProductDetailList.getProductResponseModels().get(i);
                    break;
                }
            }
        }

        return response;
    }

    /**
     * Sets the in-cart count on the first cached detail with the given pid.
     */
    public static void updateCartValueInProductDetailFromRealm(int productId, int count) {
        Realm realm=Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }
        catch (Exception e){}
        RealmProductDetailList realmProductDetailList=realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();
        // With no cached list, the transaction is still begun and committed but writes nothing.
        if(realmProductDetailList!=null)
        {
            for(int i=0;i<realmProductDetailList.getProductResponseModels().size();i++)
            {
                if (realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid()==productId)
                {
                    realmProductDetailList.getProductResponseModels().get(i).getProduct().setInCart(count);
                    break;
                }
            }
            realm.copyToRealmOrUpdate(realmProductDetailList);
        }
        realm.commitTransaction();
    }

    /**
     * Removes only the stored orders list records by calling deleteOrdersListFromRealm.
     */
    public static void deleteUserStoreSpecificData() {
        RealmUitlity.deleteOrdersListFromRealm();
    }
}
