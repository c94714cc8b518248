/*
 * Caches server responses in the default Realm database and patches single fields of those cached
 * copies. A store home response is sorted and given two fixed menu entries before it is saved;
 * most other methods load that first stored record, change a product, menu, filter or customer
 * field, and write it back. Orders, order details and up to 20 product detail responses are kept
 * in their own records. Most methods first commit any transaction still open on this thread's
 * Realm instance and discard the error when none is open, then begin their own write transaction,
 * mutate and commit. Readers return the Realm-managed object found by findFirst or a scan, or null
 * when nothing is stored.
 */
package com.galnevel.gemcity.realmDb;

import android.util.Log;

import com.galnevel.gemcity.Pojo.Response.Orders.ListOrder;
import com.galnevel.gemcity.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.gemcity.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.gemcity.Pojo.Response.ProductSearch.Product;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Country;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Region;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Size;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Type;
import com.galnevel.gemcity.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.gemcity.Utility.AppConstants;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.Comparator;

/**
 * All members are static and each call fetches the thread's default Realm instance, so the only
 * state involved is what is stored in Realm plus the AppConstants.InStoreOnly flag set by the home
 * reader.
 */
public class RealmUitlity {

    /**
     * Normalises a freshly downloaded home response and stores it. The sorts leave the lists in
     * sort-number order, and later position-based methods such as clearFilters and the varietal
     * and region updates index into that order. The argument's own lists are sorted and extended
     * in place, so the caller's object changes too.
     */
    public static void saveStoreGetHomeResponse(StoreGetHomeResponse response){


        // Orders ascending by sort number, e.g. 3, 1, 2 becomes 1, 2, 3; Collections.sort is
        // stable, so items with equal sort numbers keep their server order.
        Collections.sort(response.getAppMenu().getListAppMenu(), new Comparator<ListAppMenu>() {
            @Override
            public int compare(ListAppMenu lhs, ListAppMenu rhs) {
                return lhs.getSortNumber()-rhs.getSortNumber();
            }
        });

        // Two fixed text menu entries are built locally; id, count and sort number are 98 for the
        // first and 99 for the second.
        ListAppMenu  listAppMenu=new  ListAppMenu();
        listAppMenu.setMenuItemTitle("Accessibility");
        listAppMenu.setMenuItemCount(98);
        listAppMenu.setMenuItemIcon("");
        listAppMenu.setMenuItemId(98);
        listAppMenu.setMenuItemTarget("Accessibility");
        listAppMenu.setMenuItemTargetType("");
        listAppMenu.setMenuItemType("txt");
        listAppMenu.setSortNumber(98);

        ListAppMenu  listAppMenu1=new  ListAppMenu();
        listAppMenu1.setMenuItemTitle("Privacy Policy");
        listAppMenu1.setMenuItemCount(99);
        listAppMenu1.setMenuItemIcon("");
        listAppMenu1.setMenuItemId(99);
        listAppMenu1.setMenuItemTarget("Privacy Policy");
        listAppMenu1.setMenuItemTargetType("");
        listAppMenu1.setMenuItemType("txt");
        listAppMenu1.setSortNumber(99);

        // They are appended after the menu sort, so they stay last even if a server item has a
        // higher sort number: server items sorted 1, 5, 120 become 1, 5, 120, 98, 99.
        response.getAppMenu().getListAppMenu().add(listAppMenu);
        response.getAppMenu().getListAppMenu().add(listAppMenu1);

        Collections.sort(response.getProducts(), new Comparator<Product>() {
            @Override
            public int compare(Product lhs, Product rhs) {
                return  lhs.getSortNumber()-rhs.getSortNumber();
            }
        });

        Collections.sort(response.getStoreFilters(), new Comparator<StoreFilter>() {
            @Override
            public int compare(StoreFilter lhs, StoreFilter rhs) {
                return lhs.getSortNumber()-rhs.getSortNumber();
            }
        });

        // Only each filter's type list is sorted here; sizes, countries, varietals and regions
        // keep their server order.
        for(int i=0; i<response.getStoreFilters().size(); i++){
            Collections.sort(response.getStoreFilters().get(i).getListType(), new Comparator<Type>() {
                @Override
                public int compare(Type lhs, Type rhs) {
                    return lhs.getSortNumber()-rhs.getSortNumber();
                }
            });
        }

        Collections.sort(response.getListSection(), new Comparator<ListSection>() {
            @Override
            public int compare(ListSection lhs, ListSection rhs) {
                return lhs.getSortNumber()-rhs.getSortNumber();
            }
        });

        // Ends any write transaction left open on this thread's instance; when none is open the
        // call throws and the exception is discarded, so the beginTransaction below never runs
        // nested inside another transaction.
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }

        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        // copyToRealmOrUpdate matches by primary key, so a stored home response with the same key
        // is overwritten rather than stored a second time.
        realm.copyToRealmOrUpdate(response);
        realm.commitTransaction();
    }

    /**
     * Reads the first stored home response, or null if none was saved, and derives
     * AppConstants.InStoreOnly from it: false when any of shipping, pickup, curbside pickup or
     * delivery is enabled, true only when all four are off. With nothing stored the flag keeps its
     * previous value.
     */
    public static StoreGetHomeResponse getSavedStoreHomeResponse(){
        Realm realm=Realm.getDefaultInstance();
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        if(storeGetHomeResponse!=null) {
            if(storeGetHomeResponse.isShipping() || storeGetHomeResponse.isPickUp() || storeGetHomeResponse.isCurbSidePickUp() || storeGetHomeResponse.isDelivery()){
                AppConstants.InStoreOnly=false;
            }else{
                AppConstants.InStoreOnly=true;
            }
        }
        Log.e("devlog", "home size:"+realm.where(StoreGetHomeResponse.class).findAll().size());

        return storeGetHomeResponse;
    }

    /**
     * Stores the orders response, overwriting a stored one with the same primary key.
     */
    public static void saveOrdersResponse(OrdersResponse ordersResponse){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }

        OrdersResponse  ordersResponse1=realm.where(OrdersResponse.class).findFirst();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(ordersResponse);
        realm.commitTransaction();
    }

    /**
     * Replaces the order list of the stored orders response. Requires saveOrdersResponse to have
     * run first; with nothing stored, findFirst gives null and setListOrder throws a
     * NullPointerException.
     */
    public static void updateOrdersSaved(RealmList<ListOrder> listOrders){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        OrdersResponse  ordersResponse=realm.where(OrdersResponse.class).findFirst();
        // The setter changes a managed object, which Realm only allows inside a write transaction,
        // so the transaction must begin before it.
        realm.beginTransaction();
        ordersResponse.setListOrder(listOrders);
        realm.copyToRealmOrUpdate(ordersResponse);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored orders response, or null when none is saved.
     */
    public static OrdersResponse getSavedOrdersResponse(){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        OrdersResponse ordersResponse=realm.where(OrdersResponse.class).findFirst();
        Log.e("devlog", "orders size:"+realm.where(StoreGetHomeResponse.class).findAll().size());


        for(int i=0; i<realm.where(StoreGetHomeResponse.class).findAll().size(); i++){

        }
        return ordersResponse;
    }

    /**
     * Stores the sections list, overwriting a stored one with the same primary key.
     */
    public static void saveSections(SectionsProductsList sectionsProductsList){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }

        SectionsProductsList sectionsProductsList1=realm.where(SectionsProductsList.class).findFirst();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(sectionsProductsList);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored sections list, or null when none is saved.
     */
    public static SectionsProductsList getSavedSections(){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        return realm.where(SectionsProductsList.class).findFirst();
    }

    /**
     * Deletes every stored OrdersResponse row; objects saved by saveOrderDetailToRealm are removed
     * separately by deleteOrdersDetailsFromRealm.
     */
    public static void deleteOrdersListFromRealm(){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        final RealmResults<OrdersResponse> products = realm.where(OrdersResponse.class).findAll();
        realm.beginTransaction();
        products.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Sets the in-cart value on every cached home product whose pid matches; the scan does not
     * stop at the first hit, so duplicates all change, and an unknown pid changes nothing but
     * still rewrites and commits the record. A stored home response is required or the loop throws
     * on null.
     */
    public static void updateCartValueInProducts(int pid, int inCart){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0; i<storeGetHomeResponse.getProducts().size(); i++){
            if(storeGetHomeResponse.getProducts().get(i).getPid() == pid){
                storeGetHomeResponse.getProducts().get(i).setInCart(inCart);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }




    /**
     * Same matching rule as updateCartValueInProducts, applied to the favourite flag.
     */
    public static void updateFavouriteValueInProducts(int pid, boolean isFavourite){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0; i<storeGetHomeResponse.getProducts().size(); i++){
            if(storeGetHomeResponse.getProducts().get(i).getPid() == pid){
                storeGetHomeResponse.getProducts().get(i).setIsFavorite(isFavourite);
            }
        }

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }


    /**
     * Same matching rule as updateCartValueInProducts, applied to the average rating.
     */
    public static void updateRatingsValueInProducts(int pid, float avgRating){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0; i<storeGetHomeResponse.getProducts().size(); i++){
            if(storeGetHomeResponse.getProducts().get(i).getPid() == pid){
                storeGetHomeResponse.getProducts().get(i).setRating(avgRating);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Zeroes the in-cart value of every cached product and the customer's cart item count;
     * customer info must be present or the call throws.
     */
    public static void removeCartCountAfterOrderPlaced(){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0; i<storeGetHomeResponse.getProducts().size(); i++){
            storeGetHomeResponse.getProducts().get(i).setInCart(0);
        }

        storeGetHomeResponse.getCustomerInfo().setCartItemCount(0);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Replaces the ads list with an empty one, so later reads of the cached home response return
     * no ads.
     */
    public static void removeAdsFromHomeInLogin(){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.setAdsList(new RealmList<>());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Resets the count of every menu item whose target equals notification, case ignored;
     * updateNotiCointInHome instead stops after the first match. A menu item with a null target
     * would throw here.
     */
    public static void updateNotificationCount(){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0; i<storeGetHomeResponse.getAppMenu().getListAppMenu().size();i++){
            if(storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().toLowerCase().equalsIgnoreCase("notification")){
                storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Overwrites only the cart item count in the cached customer info; customer info must be
     * present.
     */
    public static void updateCartCountValueInHome(int cartCount){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setCartItemCount(cartCount);

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Overwrites only the cart id in the cached customer info; customer info must be present.
     */
    public static void updateCartIdInHome(int cartid){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setCartId(cartid);

        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Unselects every type, varietal, size, country and region in one store filter. filterType is
     * an index into the store filter list in the sort-number order set when the home response was
     * saved; an index outside that list throws.
     */
    public static void clearFilters(int filterType){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();

        for (int i = 0; i <storeGetHomeResponse.getStoreFilters().get(filterType).getListType().size() ; i++) {

            // For Type Selection
            storeGetHomeResponse.getStoreFilters().get(filterType).getListType().get(i).setSelected(false);
            // Varietals under each type are cleared as well, so no child stays selected beneath an
            // unselected type.
            if(!storeGetHomeResponse.getStoreFilters().get(filterType).getListType().get(i).getListVarietal().isEmpty()){
                for(int j=0; j<storeGetHomeResponse.getStoreFilters().get(filterType).getListType().get(i).getListVarietal().size(); j++){
                    storeGetHomeResponse.getStoreFilters().get(filterType).getListType().get(i).getListVarietal().get(j).setSelected(false);
                }
            }
        }

        for (int i = 0; i <storeGetHomeResponse.getStoreFilters().get(filterType).getListSize().size() ; i++) {
            // For Size Selection
            storeGetHomeResponse.getStoreFilters().get(filterType).getListSize().get(i).setSelected(false);
        }

        for (int i = 0; i <storeGetHomeResponse.getStoreFilters().get(filterType).getListCountries().size() ; i++) {
            // For Country Selection
            storeGetHomeResponse.getStoreFilters().get(filterType).getListCountries().get(i).setSelected(false);
            // Regions under each country are cleared in the same way as varietals under types.
            if(!storeGetHomeResponse.getStoreFilters().get(filterType).getListCountries().get(i).getListRegions().isEmpty()){
                for(int j=0; j<storeGetHomeResponse.getStoreFilters().get(filterType).getListCountries().get(i).getListRegions().size(); j++){
                    storeGetHomeResponse.getStoreFilters().get(filterType).getListCountries().get(i).getListRegions().get(j).setSelected(false);
                }
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Copies one varietal's selected flag into the cache, locating it by three positions:
     * filterType picks the filter, the varietal's type position picks the type, and its varietal
     * position picks the entry. For example filterType 0, type position 2, varietal position 1
     * updates the second varietal of the third type in the first filter. Positions must match the
     * stored order, or another entry changes or the call throws.
     */
    public static void updateVaritalSlectedInHome(int filterType, Varietal varietal){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getStoreFilters().get(filterType).getListType().get(varietal.getTypePosition()).getListVarietal().get(varietal.getVarietalPosition()).setSelected(varietal.isSelected());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Same three-position lookup as the varietal update: filter, then country position, then
     * region position, copying the region's selected flag.
     */
    public static void updateRegionSlectedInHome(int filterType, Region region){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getStoreFilters().get(filterType).getListCountries().get(region.getCountryPosition()).getListRegions().get(region.getRegionPosition()).setSelected(region.isSelected());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Resets the count of the first menu item whose target is notification, case ignored, and
     * stops there; any later match keeps its count.
     */
    public static void updateNotiCointInHome(){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0 ; i<storeGetHomeResponse.getAppMenu().getListAppMenu().size(); i++){
            if(storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().equalsIgnoreCase("notification")){
                storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
                break;
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Overwrites only the profile image of the cached customer info.
     */
    public static void updateProfileImageInHome(String profileUrl){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setProfileImage(profileUrl);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Copies first name, last name, profile image and contact number into the cached customer
     * info; other customer fields, such as cart id and cart count, keep their stored values.
     */
    public static void updateProfileInfoInHome(CustomerInfo customerInfo){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setFirstName(customerInfo.getFirstName());
        storeGetHomeResponse.getCustomerInfo().setLastName(customerInfo.getLastName());
        storeGetHomeResponse.getCustomerInfo().setProfileImage(customerInfo.getProfileImage());
        storeGetHomeResponse.getCustomerInfo().setContactNo(customerInfo.getContactNo());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Replaces the cached product list with the given products in their given order; unlike
     * saveStoreGetHomeResponse it does not sort them by sort number. An empty argument leaves the
     * cache with no products.
     */
    public static void updateFeatureProductsInHome(RealmList<Product> realmList){

        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        StoreGetHomeResponse  storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();

        storeGetHomeResponse.getProducts().clear();

        for(int i=0; i<realmList.size(); i++){
            storeGetHomeResponse.getProducts().add(realmList.get(i));
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }


    /**
     * Inserts one order detail with copyToRealm. Unlike the other writers it does not first commit
     * an open transaction, so callers must not hold one open on this thread when calling it.
     */
    public static void saveOrderDetailToRealm(ListOrder listOrder){
        Realm realm=Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(listOrder);
        realm.commitTransaction();
    }

    /**
     * Scans every stored order detail and returns the first whose order id equals orderId, case
     * ignored, or null when none matches; a stored detail with a null order id would throw.
     */
    public static ListOrder getSavedOrdersDetail(String orderId){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        ListOrder  listOrder=null;

        RealmResults<ListOrder>  listOrders=realm.where(ListOrder.class).findAll();

        Log.e("devlog", "order detail size:"+listOrders.size());

        for(int i=0; i<listOrders.size(); i++){
            if(listOrders.get(i).getOrderId().equalsIgnoreCase(orderId)){
                listOrder=listOrders.get(i);
                break;
            }

        }
        return listOrder;
    }

    /**
     * Deletes every ListOrder object in the Realm, whichever record refers to it.
     */
    public static void deleteOrdersDetailsFromRealm(){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        final RealmResults<ListOrder> orders = realm.where(ListOrder.class).findAll();
        realm.beginTransaction();
        orders.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Keeps a most-recent cache of product detail responses in one RealmProductDetailList, with
     * entries identified by their product's pid.
     */
    public static void saveProductDetailToRealm(ProductResponseModel productResponseModel, int pid){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        RealmProductDetailList realmProductDetailList=realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();
        if(realmProductDetailList!=null) {
            boolean replaced=false;
            // An existing entry for the pid is removed and the new response appended, so a
            // refreshed product also moves to the newest end: [A, B, C] updated with B gives [A,
            // C, B'].
            for(int i=0; i<realmProductDetailList.getProductResponseModels().size(); i++){
                if(realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid() == pid){
                    realmProductDetailList.getProductResponseModels().remove(i);
                    realmProductDetailList.getProductResponseModels().add(productResponseModel);
                    replaced=true;
                    break;
                }
            }
            if(!replaced){
                // The list grows by one per new pid, so it holds at most 20 entries; once full,
                // set is used instead of add, so the size stays at 20.
                if(realmProductDetailList.getProductResponseModels().size()==20){
                    // Cache is full: shift everything down one place, dropping the oldest, and put the new one last
                    for(int i=0; i<realmProductDetailList.getProductResponseModels().size(); i++){
                        // With entries p0 to p19 and new p20, each slot i takes slot i+1 in turn
                        // and slot 19 takes p20, giving p1 to p20 with p0 dropped.
                        if(i==realmProductDetailList.getProductResponseModels().size()-1){
                            realmProductDetailList.getProductResponseModels().set(i, productResponseModel);
                        }else{
                            realmProductDetailList.getProductResponseModels().set(i, realmProductDetailList.getProductResponseModels().get(i+1));
                        }
                    }
                }else{
                    realmProductDetailList.getProductResponseModels().add(productResponseModel);
                }
            }

        } else{
            // With no cache yet, a new container holding only this response is built;
            // copyToRealmOrUpdate below stores it, or for an existing container writes the changes
            // back.
            realmProductDetailList=new RealmProductDetailList();
            RealmList<ProductResponseModel> productResponseModelRealmList=new RealmList<>();
            productResponseModelRealmList.add(productResponseModel);
            realmProductDetailList.setProductResponseModels(productResponseModelRealmList);
        }

        realm.copyToRealmOrUpdate(realmProductDetailList);
        realm.commitTransaction();
    }

    /**
     * Returns the cached detail for pid, searching from oldest to newest, or null when nothing is
     * cached or no entry matches; reading needs no write transaction.
     */
    public static ProductResponseModel getSavedProductDetailFromRealm(int pid){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        RealmProductDetailList productDetailList=realm.where(RealmProductDetailList.class).findFirst();
        if(productDetailList!=null){
            for(int i=0; i<productDetailList.getProductResponseModels().size(); i++){
                if(productDetailList.getProductResponseModels().get(i).getProduct().getPid()==pid){
                    return productDetailList.getProductResponseModels().get(i);
                }
            }
            return null;
        }else{
            return null;
        }
    }

    /**
     * Updates the in-cart value of the first cached detail with this pid. With no cache, the
     * transaction is opened and committed with no changes.
     */
    public static void updateCartValueInProductDetailFromRealm(int pid, int inCart){
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        }catch (Exception e){

        }
        RealmProductDetailList productDetailList=realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();
        if(productDetailList!=null){
            for(int i=0; i<productDetailList.getProductResponseModels().size(); i++){
                if(productDetailList.getProductResponseModels().get(i).getProduct().getPid()==pid){
                    productDetailList.getProductResponseModels().get(i).getProduct().setInCart(inCart);
                    break;
                }

            }
            realm.copyToRealmOrUpdate(productDetailList);
        }
        realm.commitTransaction();
    }

    /**
     * Clears only the stored orders list; the home response, sections, order details and product
     * detail cache stay in place.
     */
    public static void deleteUserStoreSpecificData(){
        deleteOrdersListFromRealm();
    }

}
