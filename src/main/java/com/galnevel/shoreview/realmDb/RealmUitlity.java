/*
 * Persists the store home payload, order lists, order details and a small product-detail cache in
 * the default Realm, and edits fields of those stored records in place. Most methods follow the
 * same sequence: get the default Realm, try to commit any transaction already open on it and
 * ignore the failure when none is, then load the first stored record of the needed type. They then
 * change that record between beginTransaction and commitTransaction and write it back with
 * copyToRealmOrUpdate. The home editors work on the single home record written by
 * saveStoreGetHomeResponse and use it directly, so that save must have happened first. Readers
 * return the first stored record or null, and getSavedStoreHomeResponse also sets the shared
 * AppConstants.InStoreOnly flag.
 */
package com.galnevel.shoreview.realmDb;

import android.util.Log;

import com.galnevel.shoreview.Pojo.Response.Orders.ListOrder;
import com.galnevel.shoreview.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.shoreview.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.shoreview.Pojo.Response.ProductSearch.Product;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Country;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Region;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Size;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Type;
import com.galnevel.shoreview.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.shoreview.Utility.AppConstants;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.Comparator;

/**
 * Holds only static helpers and no state of its own; each call gets the default Realm again, so a
 * caller works on its own thread's instance.
 */
public class RealmUitlity {
    /**
     * Sorts each list of the incoming home response by ascending sort number and appends two fixed
     * text menu items. It then stores the whole object graph, inserting it or replacing the record
     * that has the same primary key.
     */
    public static void saveStoreGetHomeResponse(StoreGetHomeResponse storeGetHomeResponse){
        Collections.sort(storeGetHomeResponse.getAppMenu().getListAppMenu(), new Comparator<ListAppMenu>() {
            @Override
            public int compare(ListAppMenu o1, ListAppMenu o2) {
                // The subtraction gives a negative, zero or positive result, so lower sort numbers
                // come first; for example, 3 and 7 give -4, which puts the item with 3 ahead.
                return  o1.getSortNumber() - o2.getSortNumber();
            }
        });
        // This item and the next are built after the menu sort and simply added, so they sit at
        // the end of the sorted list whatever their sort numbers 98 and 99; Accessibility comes
        // before Privacy Policy by the order they are added.
        ListAppMenu listAppMenuSetting = new ListAppMenu();
        listAppMenuSetting.setMenuItemTitle("Accessibility");
        listAppMenuSetting.setMenuItemCount(98);
        listAppMenuSetting.setMenuItemIcon("");
        listAppMenuSetting.setMenuItemId(98);
        listAppMenuSetting.setMenuItemTarget("Accessibility");
        listAppMenuSetting.setMenuItemTargetType("");
        listAppMenuSetting.setMenuItemType("txt");
        listAppMenuSetting.setSortNumber(98);

        ListAppMenu listAppMenuPolicy = new ListAppMenu();
        listAppMenuPolicy.setMenuItemTitle("Privacy Policy");
        listAppMenuPolicy.setMenuItemCount(99);
        listAppMenuPolicy.setMenuItemIcon("");
        listAppMenuPolicy.setMenuItemId(99);
        listAppMenuPolicy.setMenuItemTarget("Privacy Policy");
        listAppMenuPolicy.setMenuItemTargetType("");
        listAppMenuPolicy.setMenuItemType("txt");
        listAppMenuPolicy.setSortNumber(99);

        storeGetHomeResponse.getAppMenu().getListAppMenu().add(listAppMenuSetting);
        storeGetHomeResponse.getAppMenu().getListAppMenu().add(listAppMenuPolicy);
        // Products, store filters and sections are each sorted the same way, by ascending sort
        // number.
        Collections.sort(storeGetHomeResponse.getProducts(), new Comparator<Product>() {
            @Override
            public int compare(Product o1, Product o2) {
                return o1.getSortNumber() - o2.getSortNumber();
            }
        });
        Collections.sort(storeGetHomeResponse.getStoreFilters(), new Comparator<StoreFilter>() {
            @Override
            public int compare(StoreFilter o1, StoreFilter o2) {
                return o1.getSortNumber() - o2.getSortNumber();
            }
        });
        // Each filter's type list is sorted on its own; varietals, sizes and countries inside a
        // filter keep the order they were received in.
        for(int i=0;i<storeGetHomeResponse.getStoreFilters().size();i++){
            Collections.sort(storeGetHomeResponse.getStoreFilters().get(i).getListType(), new Comparator<Type>() {
                @Override
                public int compare(Type o1, Type o2) {
                    return o1.getSortNumber() - o2.getSortNumber();
                }
            });
        }
        Collections.sort(storeGetHomeResponse.getListSection(), new Comparator<ListSection>() {
            @Override
            public int compare(ListSection o1, ListSection o2) {
                return o1.getSortNumber() - o2.getSortNumber();
            }
        });
        // Commits any transaction left open on this thread's instance so that the beginTransaction
        // below can start; when none is open, Realm throws and the empty catch discards the
        // exception.
        Realm realm = Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse storeGetHomeResponseDb =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        // Insert-or-update means that saving again replaces the stored home record with the same
        // primary key instead of adding a second one.
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();

    }
    /**
     * Returns the first stored home record, or null when nothing has been saved; it only reads, so
     * it opens no transaction.
     */
    public static StoreGetHomeResponse getSavedStoreHomeResponse(){
        Realm realm = Realm.getDefaultInstance();

        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();

        // InStoreOnly becomes true only when shipping, pick-up, curbside pick-up and delivery are
        // all off; when no record exists, the flag keeps its previous value.
        if(storeGetHomeResponse!=null){
            if(storeGetHomeResponse.isShipping()||storeGetHomeResponse.isPickUp()||storeGetHomeResponse.isCurbSidePickUp()||storeGetHomeResponse.isDelivery()){
                AppConstants.InStoreOnly = false;
            }else{
                AppConstants.InStoreOnly = true;
            }
        }

       Log.e("RealmUtil","home size:"+realm.where(StoreGetHomeResponse.class).findAll().size());
        return storeGetHomeResponse;

    }
    /**
     * Stores the orders response, replacing any stored record with the same primary key.
     */
    public static void saveOrdersResponse(OrdersResponse ordersResponse){
        Realm realm = Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }catch (Exception e){

        }
        OrdersResponse ordersResponseDb= realm.where(OrdersResponse.class).findFirst();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(ordersResponse);
        realm.commitTransaction();

    }
    /**
     * Replaces the order list of the orders response that is already stored; saveOrdersResponse
     * must have run first, because the loaded record is used directly.
     */
    public static void  updateOrdersSaved(RealmList<ListOrder> listOrders){
        Realm realm = Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }catch (Exception e){

        }
        OrdersResponse ordersResponseDb= realm.where(OrdersResponse.class).findFirst();
        realm.beginTransaction();
        // The setter runs on the stored record inside the open transaction, so the new list is
        // written into the Realm.
        ordersResponseDb.setListOrder(listOrders);
        realm.copyToRealmOrUpdate(ordersResponseDb);

        realm.commitTransaction();
    }
    /**
     * Returns the first stored orders response, or null when none has been saved.
     */
    public static OrdersResponse getSavedOrdersResponse(){
        Realm realm = Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }catch (Exception e){

        }
        OrdersResponse ordersResponse= realm.where(OrdersResponse.class).findFirst();
        Log.e("RealmUtil","orders size:"+realm.where(StoreGetHomeResponse.class).findAll().size());
        for(int i=0;i<realm.where(StoreGetHomeResponse.class).findAll().size();i++){
        }
        return ordersResponse;
    }
    /**
     * Stores the sections product list, replacing any record with the same primary key.
     */
    public static void saveSections(SectionsProductsList sectionsProductsList){
        Realm realm = Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }catch (Exception e){

        }
        SectionsProductsList sectionsProductsListDb =realm.where(SectionsProductsList.class).findFirst();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(sectionsProductsList);
        realm.commitTransaction();

    }
    /**
     * Returns the first stored sections list, or null when none has been saved.
     */
    public static SectionsProductsList getSavedSections(){
        Realm realm = Realm.getDefaultInstance();
        try{
            realm.commitTransaction();
        }catch (Exception e){

        }
        return realm.where(SectionsProductsList.class).findFirst();
    }
    /**
     * Removes every stored orders response; the query runs before the transaction, but
     * deleteAllFromRealm has to run inside one.
     */
    public static void deleteOrdersListFromRealm ( ) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        final RealmResults<OrdersResponse> results = realm.where(OrdersResponse.class).findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
    }
    /**
     * Sets the in-cart value on every home product whose pid equals pId. The loop has no break, so
     * all products with that pid change; an unknown pid changes nothing, but the transaction still
     * commits.
     */
    public static void updateCartValueInProducts(int pId,int  inCartVal){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getProducts().size();i++){
            if(storeGetHomeResponse.getProducts().get(i).getPid() == pId){
                storeGetHomeResponse.getProducts().get(i).setInCart(inCartVal);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();

    }
    /**
     * Uses the same pid scan as updateCartValueInProducts but sets the favourite flag, and every
     * matching product changes.
     */
    public static void updateFavouriteValueInProducts(int pId,boolean favourite){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
      StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
       realm.beginTransaction();
       for(int i=0;i<storeGetHomeResponse.getProducts().size();i++){
           if(storeGetHomeResponse.getProducts().get(i).getPid() == pId){
               storeGetHomeResponse.getProducts().get(i).setIsFavorite(favourite);

           }
       }

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();

    }
    /**
     * Writes the rating onto each home product whose pid matches, using the same full scan.
     */
    public static void updateRatingsValueInProducts(int pId,float rating){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
       StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getProducts().size();i++){
            if(storeGetHomeResponse.getProducts().get(i).getPid() == pId){
                storeGetHomeResponse.getProducts().get(i).setRating(rating);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();

    }
    /**
     * Sets the in-cart value of every home product to zero, then sets the customer's cart item
     * count to zero.
     */
    public static void removeCartCountAfterOrderPlaced(){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
      StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
      realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getProducts().size();i++){
            storeGetHomeResponse.getProducts().get(i).setInCart(0);
        }

        // The stored home record must carry customer info here, because it is used without a
        // check.
        storeGetHomeResponse.getCustomerInfo().setCartItemCount(0);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Replaces the home record's ads with an empty list and leaves every other field as stored.
     */
    public static void removeAdsFromHomeInLogin(){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.setAdsList(new RealmList<>());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Sets the count to zero on every menu item whose target is notification, ignoring case, and
     * keeps scanning after the first match, unlike updateNotiCointInHome. Each menu item target
     * must be non-null, since it is lowercased directly; the two items added at save time have
     * their targets set.
     */
    public static void updateNotificationCount(){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getAppMenu().getListAppMenu().size();i++){
            if(storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().toLowerCase().equalsIgnoreCase("notification")){
                storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Clears only the stored orders responses; stored order details and the product-detail cache
     * are left in place.
     */
    public static void deleteUserStoreSpecificData(){
        deleteOrdersListFromRealm();
    }
    /**
     * Overwrites the cart item count in the stored customer info with cartCount.
     */
    public static void  updateCartCountValueInHome(int cartCount){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
            storeGetHomeResponse.getCustomerInfo().setCartItemCount(cartCount);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Stores cartId in the customer info of the home record.
     */
    public static void updateCartIdInHome(int cartId){
        Realm realm= Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setCartId(cartId);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * storeId is used as a position in the stored filter list, not as a key to search for; for
     * example, 0 clears the first filter in the order set by the save-time sort. Every type and
     * its varietals, every size, and every country and its regions are deselected.
     */
    public static void clearFilters(int storeId){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getStoreFilters().get(storeId).getListType().size();i++){
            storeGetHomeResponse.getStoreFilters().get(storeId).getListType().get(i).setSelected(false);
            for(int j=0; j<storeGetHomeResponse.getStoreFilters().get(storeId).getListType().get(i).getListVarietal().size();j++){
                storeGetHomeResponse.getStoreFilters().get(storeId).getListType().get(i).getListVarietal().get(j).setSelected(false);
            }
        }

        for(int i=0;i<storeGetHomeResponse.getStoreFilters().get(storeId).getListSize().size();i++){
            storeGetHomeResponse.getStoreFilters().get(storeId).getListSize().get(i).setSelected(false);
        }

        for(int i=0;i<storeGetHomeResponse.getStoreFilters().get(storeId).getListCountries().size();i++){
            storeGetHomeResponse.getStoreFilters().get(storeId).getListCountries().get(i).setSelected(false);
            for(int j=0;j<storeGetHomeResponse.getStoreFilters().get(storeId).getListCountries().get(i).getListRegions().size();j++ ){
                storeGetHomeResponse.getStoreFilters().get(storeId).getListCountries().get(i).getListRegions().get(j).setSelected(false);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Copies the varietal's selected state into the home record: filter at position storeId, type
     * at varietal.getTypePosition(), varietal at varietal.getVarietalPosition(). For example,
     * storeId 1, type position 2 and varietal position 0 update the first varietal of the third
     * type in the second filter, and all three positions must lie within the stored lists.
     */
    public static void updateVaritalSlectedInHome(int storeId, Varietal varietal) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();

        storeGetHomeResponse.getStoreFilters().get(storeId).getListType().get(varietal.getTypePosition()).getListVarietal().get(varietal.getVarietalPosition()).setSelected(varietal.isSelected());

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Copies the region's selected state into the filter at position storeId, the country at
     * region.getCountryPosition() and the region at region.getRegionPosition(); each position must
     * be within the stored lists.
     */
    public static void updateRegionSlectedInHome(int storeId, Region region){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getStoreFilters().get(storeId).getListCountries().get(region.getCountryPosition()).getListRegions().get(region.getRegionPosition()).setSelected(region.isSelected());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Sets the count to zero on only the first menu item whose target equals notification,
     * ignoring case, and then stops the scan.
     */
    public static void updateNotiCointInHome() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getAppMenu().getListAppMenu().size();i++){
            if(storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().equalsIgnoreCase("notification")){
                storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
                break;
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Changes only the profile image URL in the stored customer info.
     */
    public static void updateProfileImageInHome(String imageUrl) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setProfileImage(imageUrl);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Copies the first name, last name, profile image and contact number from customerInfo; other
     * stored customer fields, such as the cart id and cart item count, keep their values.
     */
    public static void updateProfileInfoInHome(CustomerInfo customerInfo){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setFirstName(customerInfo.getFirstName());
        storeGetHomeResponse.getCustomerInfo().setLastName(customerInfo.getLastName());
        storeGetHomeResponse.getCustomerInfo().setProfileImage(customerInfo.getProfileImage());
        storeGetHomeResponse.getCustomerInfo().setContactNo(customerInfo.getContactNo());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Replaces the home product list with the given products in their given order, and unlike
     * saveStoreGetHomeResponse it does not sort them by sort number; an empty argument leaves the
     * home record with no products.
     */
    public static void updateFeatureProductsInHome(RealmList<Product> products) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse =  realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getProducts().clear();
        for(int i=0;i<products.size();i++){
            storeGetHomeResponse.getProducts().add(products.get(i));
        }

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();

    }

    /**
     * Unlike the other writers, it begins its transaction without first trying to commit an open
     * one, and it uses copyToRealm, which only inserts and does not update.
     */
    public static void saveOrderDetailToRealm(ListOrder listOrder) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(listOrder);
        realm.commitTransaction();
    }
    /**
     * Scans every stored order detail and returns the first whose order id equals orderId,
     * ignoring case, or null when none matches; each stored order id must be non-null for the
     * comparison.
     */
    public static ListOrder getSavedOrdersDetail(String orderId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }

       RealmResults<ListOrder> result =  realm.where(ListOrder.class).findAll();
        Log.e("RealmUtil","order detail size:"+result.size());
        ListOrder listOrder = null;
        for(int i=0;i<result.size();i++){
            if(result.get(i).getOrderId().equalsIgnoreCase(orderId)){
                listOrder = result.get(i);
                break;
            }
        }
        return listOrder;

    }

    /**
     * Deletes every stored order detail inside one transaction.
     */
    public static void deleteOrdersDetailsFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        final RealmResults<ListOrder> results = realm.where(ListOrder.class).findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();

    }

    /**
     * Keeps one cache record that holds up to 20 product-detail responses, with the most recently
     * saved one last. categoryId is compared with each cached product's pid: a match is removed
     * and the new response is added at the end. With no match, the response is appended, or, when
     * 20 are already held, the entry at position 0 is dropped.
     */
    public static void saveProductDetailToRealm(ProductResponseModel productResponseModel, int categoryId) {

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmProductDetailList realmProductDetailList = realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();
        if(realmProductDetailList!=null){

            boolean isSaved= false;
           for(int i=0;i<realmProductDetailList.getProductResponseModels().size();i++){
               if(realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid() == categoryId){
                    // Removing and then adding moves the refreshed entry to the last position, and
                    // the break stops the loop from running on the shifted list.
                    realmProductDetailList.getProductResponseModels().remove(i);
                    realmProductDetailList.getProductResponseModels().add( productResponseModel);
                    isSaved = true;
                    break;
               }
           }
           if(!isSaved){
               // At 20 entries, shift everything down one place and put the new entry last
               if(realmProductDetailList.getProductResponseModels().size() == 20 ) {
                   // With entries A to T at positions 0 to 19, each step copies position i+1 into
                   // i, so positions 0 to 18 end up holding B to T and position 19 gets the new
                   // response; A drops out.
                   for (int i = 0; i < realmProductDetailList.getProductResponseModels().size(); i++) {
                       if (i == realmProductDetailList.getProductResponseModels().size() - 1) {
                           realmProductDetailList.getProductResponseModels().set(i, productResponseModel);
                       } else {
                           realmProductDetailList.getProductResponseModels().set(i, realmProductDetailList.getProductResponseModels().get(i + 1));
                       }
                   }
               }else{
                   realmProductDetailList.getProductResponseModels().add( productResponseModel);
               }
           }

        }else{
            // On first use, the cache record is created with only this response, and
            // copyToRealmOrUpdate below stores it.
            realmProductDetailList = new RealmProductDetailList();
            RealmList<ProductResponseModel> productResponseModelList = new RealmList<>();
            productResponseModelList.add(productResponseModel);
            realmProductDetailList.setProductResponseModels(productResponseModelList);
        }
        realm.copyToRealmOrUpdate(realmProductDetailList);
        realm.commitTransaction();
    }
    /**
     * Returns the cached response whose product pid equals categoryId, or null when there is no
     * cache record or no entry matches.
     */
    public static ProductResponseModel getSavedProductDetailFromRealm(int categoryId){
        ProductResponseModel productResponseModel = null;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmProductDetailList realmProductDetailList = realm.where(RealmProductDetailList.class).findFirst();
        if(realmProductDetailList!=null){
            for(int i=0;i<realmProductDetailList.getProductResponseModels().size();i++){
                if(realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid() == categoryId){
                    productResponseModel = realmProductDetailList.getProductResponseModels().get(i);
                    break;
                }
            }
        }
        return productResponseModel;
    }

    /**
     * Sets the in-cart value on the first cached product detail whose pid matches; with no cache
     * record, the transaction is still begun and committed without any change.
     */
    public static void updateCartValueInProductDetailFromRealm(int pId,int  inCartVal){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmProductDetailList realmProductDetailList = realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();
        if(realmProductDetailList!=null){

            for(int i=0;i<realmProductDetailList.getProductResponseModels().size();i++){
                if(realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid() == pId){
                    realmProductDetailList.getProductResponseModels().get(i).getProduct().setInCart(inCartVal);
                    break;
                }
            }
            realm.copyToRealmOrUpdate(realmProductDetailList);

        }

        realm.commitTransaction();

    }
}
