/*
 * Caches server responses in the default Realm and edits them in place, so screens can read store,
 * order, section and product-detail data without fetching it again. Most methods follow one
 * sequence: get the thread's default Realm, try to commit any write already open, look up the
 * first stored record of a type, then change it inside a new write transaction and save it back
 * with copyToRealmOrUpdate. The stored home response is the hub that saveStoreGetHomeResponse
 * writes and that most update methods patch. A separate holder keeps up to twenty product-detail
 * responses, with the most recently saved one last.
 */
package com.galnevel.crownliquor.realmDb;

import android.util.Log;

import com.galnevel.crownliquor.Pojo.Response.Orders.ListOrder;
import com.galnevel.crownliquor.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.crownliquor.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.crownliquor.Pojo.Response.ProductSearch.Product;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Country;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.ListSection;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Region;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.SectionsProductsList;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Size;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Type;
import com.galnevel.crownliquor.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.crownliquor.Utility.AppConstants;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.Comparator;

/**
 * Holds only static helpers with no fields of its own. The state they share lives in the default
 * Realm, mostly one stored StoreGetHomeResponse and one RealmProductDetailList.
 */
public class RealmUitlity {


    // realm methods
    public static void saveStoreGetHomeResponse(final StoreGetHomeResponse APIResponse) {

        // The comparators subtract sort numbers, so a negative result puts the lower sortNumber
        // first. For example, 3 and 7 give -4, so the item with 3 comes first.
        Collections.sort( APIResponse.getAppMenu().getListAppMenu(), new Comparator<ListAppMenu>() {
            @Override
            public int compare(ListAppMenu lhs, ListAppMenu rhs) {
                return lhs.getSortNumber()-rhs.getSortNumber();
            }
        });

        // The fixed entries use ids, counts and sort numbers 98 and 99. They are added after the
        // menu sort, so they sit at the end of the list even if a server item has a higher
        // sortNumber.
        ListAppMenu listAppMenu = new ListAppMenu();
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
        APIResponse.getAppMenu().getListAppMenu().add(listAppMenu);
        APIResponse.getAppMenu().getListAppMenu().add(listAppMenu1);

        Collections.sort( APIResponse.getProducts(), new Comparator<Product>() {
            @Override
            public int compare(Product lhs, Product rhs) {
                return lhs.getSortNumber()-rhs.getSortNumber();
            }
        });
        Collections.sort( APIResponse.getStoreFilters(), new Comparator<StoreFilter>() {
            @Override
            public int compare(StoreFilter lhs, StoreFilter rhs) {
                return lhs.getSortNumber()-rhs.getSortNumber();
            }
        });
        // Only each filter's type list is sorted here. Sizes, countries, varietals and regions
        // keep the order they arrived in.
        for(int i=0;i<APIResponse.getStoreFilters().size();i++)
        {
            Collections.sort( APIResponse.getStoreFilters().get(i).getListType(), new Comparator<Type>() {
                @Override
                public int compare(Type lhs, Type rhs) {
                    return lhs.getSortNumber()-rhs.getSortNumber();
                }
            });
        }

        Collections.sort( APIResponse.getListSection(), new Comparator<ListSection>() {
            @Override
            public int compare(ListSection lhs, ListSection rhs) {
                return lhs.getSortNumber()-rhs.getSortNumber();
            }
        });
        Realm realm = Realm.getDefaultInstance();
        // Ends any write transaction still open on this thread so that beginTransaction below can
        // start a new one. When no transaction is open, the commit throws and the empty catch
        // ignores it. The same guard opens most methods below.
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse mStoredAPIResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        // Upserts by primary key, so saving a newer home response overwrites the stored one that
        // has the same key instead of adding a second copy.
        realm.copyToRealmOrUpdate(APIResponse);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored home response as a live managed object, or null when nothing has
     * been saved. As a side effect, it sets the global AppConstants.InStoreOnly flag from the
     * record.
     */
    public static StoreGetHomeResponse getSavedStoreHomeResponse() {
        Realm realm = Realm.getDefaultInstance();
        StoreGetHomeResponse mStoredAPIResponse = realm.where(StoreGetHomeResponse.class).findFirst();
        if (mStoredAPIResponse != null) {
            // InStoreOnly becomes true only when shipping, pick-up, curbside pick-up and delivery
            // are all off. If no record exists, the flag keeps its previous value.
            if (mStoredAPIResponse.isShipping() || mStoredAPIResponse.isPickUp() || mStoredAPIResponse.isCurbSidePickUp() || mStoredAPIResponse.isDelivery()) {
                AppConstants.InStoreOnly = false;
            } else {
                AppConstants.InStoreOnly = true;
            }
        }
        Log.e("appdebug","home size:"+realm.where(StoreGetHomeResponse.class).findAll().size());
        return mStoredAPIResponse;
    }

    /**
     * Upserts the whole orders response by primary key.
     */
    public static void saveOrdersResponse(OrdersResponse APIResponse) {

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        OrdersResponse ordersResponse = realm.where(OrdersResponse.class).findFirst();

        realm.beginTransaction();
        realm.copyToRealmOrUpdate(APIResponse);
        realm.commitTransaction();

    }

    /**
     * Replaces the order list on the first stored OrdersResponse. An OrdersResponse must already
     * be stored, because findFirst returns null otherwise and the setter call would throw.
     */
    public static void updateOrdersSaved(RealmList<ListOrder> listOrders) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        OrdersResponse ordersResponse = realm.where(OrdersResponse.class).findFirst();

        realm.beginTransaction();
        // The setter runs after beginTransaction because a managed Realm object can only be
        // changed inside a write transaction.
        ordersResponse.setListOrder(listOrders);
        realm.copyToRealmOrUpdate(ordersResponse);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored OrdersResponse as a live object, or null when none is stored.
     */
    public static OrdersResponse getSavedOrdersResponse()
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        OrdersResponse mStoredAPIResponse =realm.where(OrdersResponse.class).findFirst();
        Log.e("appdebug","orders size:"+realm.where(StoreGetHomeResponse.class).findAll().size());
        for(int i=0;i<realm.where(StoreGetHomeResponse.class).findAll().size();i++)
        {
        }
        return mStoredAPIResponse;
    }

    /**
     * Upserts a section's product list by primary key.
     */
    public static void saveSections(SectionsProductsList section)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        SectionsProductsList sectionsProductsList= realm.where(SectionsProductsList.class).findFirst();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(section);
        realm.commitTransaction();
    }

    /**
     * Returns the first stored section product list, or null.
     */
    public static SectionsProductsList getSavedSections()
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        return realm.where(SectionsProductsList.class).findFirst();
    }

    /**
     * Deletes every stored OrdersResponse. The separately saved ListOrder details and the
     * product-detail cache are left in place.
     */
    public static void deleteOrdersListFromRealm()
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmResults<OrdersResponse> orderResonseList =realm.where(OrdersResponse.class).findAll();
        realm.beginTransaction();
        orderResonseList.deleteAllFromRealm();
        realm.commitTransaction();
    }


    /**
     * Sets the in-cart value on every home product whose pid matches. The loop has no break, so
     * duplicate pids are all updated. These product updates, like the other home updates below,
     * need a stored home response, or findFirst returns null and the loop throws.
     */
    public static void updateCartValueInProducts(int pId,int cartValue)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getProducts().size();i++)
        {
            if(storeGetHomeResponse.getProducts().get(i).getPid()==pId)
            {
                storeGetHomeResponse.getProducts().get(i).setInCart(cartValue);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Same scan as the cart update, but it sets the favourite flag on every product that matches.
     */
    public static void updateFavouriteValueInProducts(int pId,boolean isFav)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getProducts().size();i++)
        {
            if(storeGetHomeResponse.getProducts().get(i).getPid()==pId)
            {
                storeGetHomeResponse.getProducts().get(i).setIsFavorite(isFav);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();

    }
    /**
     * Same scan again, setting the rating on every product whose pid matches.
     */
    public static void updateRatingsValueInProducts(int pId,float value)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getProducts().size();i++)
        {
            if(storeGetHomeResponse.getProducts().get(i).getPid()==pId)
            {
                storeGetHomeResponse.getProducts().get(i).setRating(value);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();

    }

    /**
     * After an order, zeroes the in-cart value of every home product and the customer's cart item
     * count together, so the badge and the product rows agree.
     */
    public static void removeCartCountAfterOrderPlaced()
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for(int j=0;j<storeGetHomeResponse.getProducts().size();j++)
        {
                storeGetHomeResponse.getProducts().get(j).setInCart(0);
        }
        storeGetHomeResponse.getCustomerInfo().setCartItemCount(0);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Replaces the stored ads list with an empty RealmList, so the home screen shows no ads after
     * this call.
     */
    public static void removeAdsFromHomeInLogin()
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        storeGetHomeResponse.setAdsList(new RealmList<>());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Resets the count of every menu item whose target matches "notification" case-insensitively.
     * updateNotiCointInHome does the same but stops at the first match.
     */
    public static void updateNotificationCount()
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();

        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getAppMenu().getListAppMenu().size();i++) {
            // getMenuItemTarget must be non-null for every menu item, because toLowerCase is
            // called on it before the comparison.
            if (storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().toLowerCase().equalsIgnoreCase("notification")) {
                storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Writes the given cart count onto the stored customer info. The customer info must be
     * present, because its setter is called directly.
     */
    public static void updateCartCountValueInHome(int cartCount)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setCartItemCount(cartCount);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Stores the cart id on the stored customer info. This call also needs the customer info to be
     * present.
     */
    public static void updateCartIdInHome(int cartId)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setCartId(cartId);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Clears every selection in one store filter: its types and their varietals, its sizes, and
     * its countries and their regions. position indexes the sorted store filter list, and a value
     * out of range throws.
     */
    public static void clearFilters(int position)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getStoreFilters().get(position).getListType().size();i++)
        {
            storeGetHomeResponse.getStoreFilters().get(position).getListType().get(i).setSelected(false);
            for(int j=0;j<storeGetHomeResponse.getStoreFilters().get(position).getListType().get(i).getListVarietal().size();j++)
            {
                storeGetHomeResponse.getStoreFilters().get(position).getListType().get(i).getListVarietal().get(j).setSelected(false);
            }
        }
        for(int i=0;i<storeGetHomeResponse.getStoreFilters().get(position).getListSize().size();i++)
        {
            storeGetHomeResponse.getStoreFilters().get(position).getListSize().get(i).setSelected(false);
        }
        for(int i=0;i<storeGetHomeResponse.getStoreFilters().get(position).getListCountries().size();i++)
        {
            storeGetHomeResponse.getStoreFilters().get(position).getListCountries().get(i).setSelected(false);
            for(int j=0;j<storeGetHomeResponse.getStoreFilters().get(position).getListCountries().get(i).getListRegions().size();j++)
            {
                storeGetHomeResponse.getStoreFilters().get(position).getListCountries().get(i).getListRegions().get(j).setSelected(false);
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Finds the stored varietal from positions carried on the passed varietal and copies its
     * selected flag there. For example, listIndex 0, typePosition 2 and varietalPosition 1 update
     * filter 0, type 2, varietal 1.
     */
    public static void updateVaritalSlectedInHome(int listIndex,Varietal varietal)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getStoreFilters().get(listIndex).getListType().get(varietal.getTypePosition()).getListVarietal().get(varietal.getVarietalPosition()).setSelected(varietal.isSelected());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Works the same way for regions: listIndex picks the filter, and countryPosition and
     * regionPosition on the passed region pick the stored region, which gets that region's
     * selected flag.
     */
    public static void updateRegionSlectedInHome(int listIndex,Region region)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getStoreFilters().get(listIndex).getListCountries().get(region.getCountryPosition()).getListRegions().get(region.getRegionPosition()).setSelected(region.isSelected());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Zeroes only the first menu item whose target equals "notification", ignoring case, then
     * stops scanning.
     */
    public static void updateNotiCointInHome()
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        for(int i=0;i<storeGetHomeResponse.getAppMenu().getListAppMenu().size();i++)
        {
            if(storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).getMenuItemTarget().equalsIgnoreCase("notification"))
            {
                storeGetHomeResponse.getAppMenu().getListAppMenu().get(i).setMenuItemCount(0);
                break;
            }
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Replaces only the profile image on the stored customer info.
     */
    public static void updateProfileImageInHome(String profileImage)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setProfileImage(profileImage);
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Copies first name, last name, profile image and contact number from the given info onto the
     * stored customer info. All other customer fields keep their stored values.
     */
    public static void updateProfileInfoInHome(CustomerInfo customerInfo)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getCustomerInfo().setFirstName(customerInfo.getFirstName());
        storeGetHomeResponse.getCustomerInfo().setLastName(customerInfo.getLastName());
        storeGetHomeResponse.getCustomerInfo().setProfileImage(customerInfo.getProfileImage());
        storeGetHomeResponse.getCustomerInfo().setContactNo(customerInfo.getContactNo());
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }
    /**
     * Replaces the home product list with the given products, keeping their order. The list is
     * cleared first, so an empty argument leaves the home screen with no products.
     */
    public static void updateFeatureProductsInHome(RealmList<Product> sectionProducts)
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        StoreGetHomeResponse storeGetHomeResponse=realm.where(StoreGetHomeResponse.class).findFirst();
        realm.beginTransaction();
        storeGetHomeResponse.getProducts().clear();
        for(int i=0;i<sectionProducts.size();i++)
        {
            storeGetHomeResponse.getProducts().add(sectionProducts.get(i));
        }
        realm.copyToRealmOrUpdate(storeGetHomeResponse);
        realm.commitTransaction();
    }

    /**
     * Inserts one order detail with copyToRealm. Unlike most methods here, it does not first try
     * to commit an open transaction and does not upsert.
     */
    public static void saveOrderDetailToRealm(ListOrder listOrder) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(listOrder);
        realm.commitTransaction();
    }

    /**
     * Scans all stored order details and returns the first whose id matches orderId, ignoring
     * case. It returns null when none matches. Each stored order must have a non-null id, because
     * equalsIgnoreCase is called on it.
     */
    public static ListOrder getSavedOrdersDetail(String orderId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        ListOrder listOrder=null;
        RealmResults<ListOrder> ordersResponse = realm.where(ListOrder.class).findAll();
        Log.e("appdebug","order detail size:"+ordersResponse.size());
        for(int i=0;i<ordersResponse.size();i++)
        {
            if(ordersResponse.get(i).getOrderId().equalsIgnoreCase(orderId))
            {
                listOrder=ordersResponse.get(i);
                break;
            }
        }
        return listOrder;
    }

    /**
     * Deletes every stored ListOrder detail.
     */
    public static void deleteOrdersDetailsFromRealm()
    {
        Realm realm=Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmResults<ListOrder> orderResonseList =realm.where(ListOrder.class).findAll();
        realm.beginTransaction();
        orderResonseList.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Keeps a most-recent-last list of product-detail responses. A product that is already cached
     * is moved to the end with the new data. A new product is appended, or, once the list holds
     * 20, it pushes out the entry at index 0.
     */
    public static void saveProductDetailToRealm(ProductResponseModel APIResponse,int productId) {

        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmProductDetailList realmProductDetailList=realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();
        if(realmProductDetailList!=null) {
            boolean isProduct=false;
            for (int i = 0; i < realmProductDetailList.getProductResponseModels().size(); i++) {
                // A cached entry matches on its product's pid, so every stored model needs a
                // non-null product.
                if (realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid()==productId) {
                    // Removing the entry and then adding the new one puts the refreshed product at
                    // the end. That ordering is what makes index 0 the least recently saved entry.
                    realmProductDetailList.getProductResponseModels().remove(i);
                    realmProductDetailList.getProductResponseModels().add(APIResponse);
                    isProduct=true;
                    break;
                }
            }
            if(!isProduct){
                // keep at most 20 cached products: drop the oldest and append the new one
                if(realmProductDetailList.getProductResponseModels().size()==20){
                    // Shifts each entry down by one and writes the new response into the last
                    // slot. With 20 entries, index 0 takes index 1, and so on until index 18 takes
                    // index 19, then index 19 receives APIResponse.
                    for(int i=0;i<realmProductDetailList.getProductResponseModels().size();i++){
                        if(i==realmProductDetailList.getProductResponseModels().size()-1) {
                            realmProductDetailList.getProductResponseModels().set(i,APIResponse);
                        }else{
                            realmProductDetailList.getProductResponseModels().set(i,realmProductDetailList.getProductResponseModels().get(i+1));
                        }
                    }

                }else
                    realmProductDetailList.getProductResponseModels().add(APIResponse);
            }

        }else{
            // First save: the holder is created with a single entry and is copied into Realm
            // below.
            RealmProductDetailList realmProductDetailList1=new RealmProductDetailList();
            RealmList<ProductResponseModel> productResponseModels=new RealmList<>();
            productResponseModels.add(APIResponse);
            realmProductDetailList1.setProductResponseModels(productResponseModels);
            realmProductDetailList=realmProductDetailList1;
        }
        // Upserts the holder whether it was just created or already managed.
        realm.copyToRealmOrUpdate(realmProductDetailList);
        realm.commitTransaction();
    }

    /**
     * Returns the cached detail whose product pid equals pId, or null when the cache is empty or
     * has no match.
     */
    public static ProductResponseModel getSavedProductDetailFromRealm(int pId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmProductDetailList realmProductDetailList=realm.where(RealmProductDetailList.class).findFirst();
        if(realmProductDetailList!=null){
            for(int i=0;i<realmProductDetailList.getProductResponseModels().size();i++){
                if(realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid()==pId)
                    return realmProductDetailList.getProductResponseModels().get(i);
            }
        }
        return null;
    }

    /**
     * Sets inCart on the first cached detail whose product pid matches. When no cache exists,
     * nothing is saved, but the opened transaction is still committed.
     */
    public static void updateCartValueInProductDetailFromRealm(int productid,int inCart) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.commitTransaction();
        } catch (Exception e) {

        }
        RealmProductDetailList realmProductDetailList=realm.where(RealmProductDetailList.class).findFirst();
        realm.beginTransaction();
        if(realmProductDetailList!=null){
            for(int i=0;i<realmProductDetailList.getProductResponseModels().size();i++){
                if(realmProductDetailList.getProductResponseModels().get(i).getProduct().getPid()==productid) {
                    realmProductDetailList.getProductResponseModels().get(i).getProduct().setInCart(inCart);
                    break;
                }
            }
            realm.copyToRealmOrUpdate(realmProductDetailList);
        }
        realm.commitTransaction();
    }

    /**
     * Clears only the OrdersResponse records by delegating to deleteOrdersListFromRealm.
     */
    public static void deleteUserStoreSpecificData()
    {
        deleteOrdersListFromRealm();
    }


}
