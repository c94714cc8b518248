/*
 * Holds app-wide settings and string keys as static fields that any class can read. There are
 * fixed build switches (final booleans), runtime flags, login and device codes, loading messages,
 * font file names, analytics page and event names, and version values. Non-final fields are global
 * mutable state with no synchronisation, so what a reader sees depends on which code ran before
 * it. Every value returns to its initial one when the process restarts.
 */
package com.galnevel.eastside.Utility;

import com.galnevel.eastside.Pojo.Response.StoreList.StoreListResponse;

import java.util.ArrayList;
import java.util.List;

public class AppConstants {

    /**
     * Runtime flags: each starts at the value shown and changes only when other code assigns it,
     * lasting for the life of the process.
     */
    public static boolean IS_ENTER_COUPON = true;
    public static boolean SECTIONS_CALLED = false;
    public static boolean isScanner = false;
    public static boolean isContinue = false;
    public static boolean ISGIFTCART = false;
    public static boolean ISDISABLEPAYMENTSELECTION = false;
    public static boolean ISBLUECONICENABLED = false;

    /**
     * Final and false, so any branch guarded by these is fixed when the app is built and cannot be
     * flipped at runtime.
     */
    public static final boolean ISABC = false;
    public static final boolean ISLUEKENS = false;
    public static final boolean ISSPECS = false;




    /**
     * Also final, so changing it needs a rebuild.
     */
    public static final boolean ISNOINROSCREEN = false;



    public static final String FORTER_SITE_ID ="YOUR_FORTER_SITE_ID";
    /**
     * Store list kept in memory for other screens; it is null until some code assigns it.
     */
    public static StoreListResponse listResponse;
    public static boolean isSearch = false;
    public static boolean isReceipe = false;
    /**
     * Short codes for the way the user entered the app, such as browsing, email login or signup;
     * each value is distinct so one field can carry any of them.
     */
    public static final String Browse = "B";
    public static final String EmailLogin = "E";
    public static final String FacebookLogin = "F";
    public static final String RELOGIN = "ReLogin";
    public static final String INVALID_SESSION = "Invalid Session.";
    public static final String Signup = "S";
    /**
     * Numeric app id and the device type code A, fixed for this build.
     */
    public static final int APP_ID = 10705;
    public static final String DeviceType = "A";
    public static final String Specs_Login = "LT";


    /**
     * Messages for progress and no-connection states.
     */
    public static final String LOADING_BROWSE_TEXT = "Please wait, we are loading your store settings...";
    public static final String LOADING_LOGIN_TEXT = "";
    public static final String LOADING_NOTIFICATION_TEXT = "";
    public static final String LOADING_SETTINGS_TEXT = "";
    public static final String LOADING_SIGNUP_TEXT = "Please wait, signup is in progress...";
    public static final String LOADING_NO_INTERNET_RETRY = "No internet, please click retry icon after enabling WIFI/Mobile data";
    /**
     * themeColor starts empty and is set at runtime; the two hex codes default to white and black.
     */
    public static String themeColor = "";
    public static String takeapeekColorcode = "#ffffff";
    public static String termsColorcode = "#000000";
    public static boolean ISSPlashVideo = false;
    public static boolean ISTRACKFBEVENTS = true;
    public static boolean isPoweredbyFooterVisible = true;
    public static boolean isStoreEmailVisibile = true;
    public static boolean HAS_SEARCH_RESULT = false;
    /**
     * Font file names; a name that does not match an existing file exactly, including case and
     * spaces such as in the Gotham name, fails wherever it is loaded.
     */
    public static String AppFont_Regular = "montserrat_regular.ttf";

    /**
     * Section labels, all non-final and so open to reassignment at runtime.
     */
    public static String A_STAFF_PICKS = "Staff Picks";
    public static String A_TOP_LIQUOR = "Top Liquor";
    public static String A_TOP_BEER = "Top Beer";
    public static String A_TOP_WINE = "Top Wine";
    public static String A_NOTIFICATION= "Notification";
    public static  String A_POP_UP= "Popup";
    public static  String A_ADD_ON_ITEMS= "Add On Items";
    public static  String A_APP_BANERS= "App Banner";
    public static  String A_FEATURE_PRODUCTS= "Feature Products";
    public static  String A_SHOP_ITEMS= "SHOP_ITEMS";
    public static boolean isAbcDeals = false;
    public static String AppFont_Medium = "montserrat_medium.ttf";
    public static String AppFont_Bold = "montserrat_bold.ttf";
    public static String AppFont_Semi_Bold = "montserrat_semibold.ttf";
    public static  String AppFont_Gotham_Rounded = "iCiel Gotham-Medium.ttf";
    public static String AppFont_BoldItalic = "Montserrat-BoldItalic.ttf";
    public static boolean isOrders = false;




    public static String DEV_SECRET = "YOUR_DEV_SECRET";




    /**
     * Holds a single space rather than an empty string.
     */
    public static String BL_HOME_DUMMY = " ";


    /**
     * Page-view identifiers, all with the pv_ prefix, each naming one screen.
     */
    public static String BL_CART_ID = "pv_cart_page";
    public static String BL_PD_DETAIL_ID = "pv_product_detail_page";
    public static String BL_PD_REVIEW_ID = "pv_reviews_page";


    /**
     * Click category names; the recipe one keeps the spelling reciepe, and any comparison must use
     * it as written.
     */
    public static String BL_RECIEPE_CLICK = "reciepe";
    public static String BL_PRODUCT_CLICK = "product";
    public static String BL_EVENT_CLICK = "events";
    public static String BL_REWARDS_CLICK = "rewards";

    public static String BL_ORDERS_ID = "pv_orders_page";
    public static String BL_COUPONS_ID = "pv_coupons_page";
    public static String BL_NOTIFICATIONS_ID = "pv_notifications_page";
    public static String BL_PROFILE_ID = "pv_profile_page";
    public static String BL_STORE_ID = "pv_store_id";

    public static String BL_REWARDS_HOME_ID = "pv_rewards_home_page";
    public static String BL_REW_ACTIVITY_ID = "pv_rewards_activity_page";
    public static String BL_REW_CHALLENGES_ID = "pv_rewards_challenges_page";
    public static String BL_REW_PROGRESS_ID = "pv_rewards_progress_page";
    public static String BL_REW_HISTORY_ID = "pv_rewards_history_page";

    public static String BL_EVENT_DETAIL_ID = "pv_events_detail_page";
    public static String BL_RECIPE_SEARCH_ID = "pv_recipe_search_page";
    public static String BL_RECIPE_DETAIL_ID = "pv_recipe_detail_page";
    public static String BL_FEATURE_PRODUCT_ID = "pv_featured_products_page";
    public static String BL_M_M_SEARCH_ID = "pv_mixers_more_search_page";
    public static String BL_BEER_SEARCH_ID = "pv_beer_search_page";
    public static String BL_LIQUOR_SEARCH_ID = "pv_liquor_search_page";
    public static String BL_WINE_SEARCH_ID = "pv_wine_search_page";
    public static String BL_GENERIC_SEARCH_ID = "pv_generic_search_page";



    /**
     * Some keys here end in an underscore and others do not; each is used exactly as written.
     */
    public static String BL_PD_SEARCHED_ID = "product_searched";
    public static String BL_PD_SEARCHED_TYPE_ID = "product_searched_type_";
    public static String BL_PD_SEARCHED_CAT_ID = "product_searched_category_";
    public static String BL_PD_SEARCHED_VAR_ID = "product_searched_varietal_";

    public static String BL_PD_VIEWED_ID = "product_viewed_id";
    public static String BL_PD_VIEWED_TYPE_ID = "product_viewed_type_";
    public static String BL_PD_VIEWED_CAT_ID = "product_viewed_category";

    public static String BL_PD_VIEWED_VAR_ID = "product_viewed_varietal_";
    public static String BL_PD_VIEWED_NAME = "product_viewed_name";
    public static String BL_PD_VIEWED_PRICE = "product_viewed_price";
    public static String BL_PD_VIEWED_SIZE = "product_viewed_size";

    public static String BL_PD_VIEWED_COUNTRY = "product_viewed_country";
    public static String BL_PD_VIEWED_BRAND = "product_viewed_brand";
    public static String BL_PD_VIEWED_REGION = "product_viewed_region";
    /**
     * This key, like the other two UPC keys, starts with a space that is part of the string, so it
     * does not equal the trimmed form.
     */
    public static String BL_PD_VIEWED_UPC = " product_viewed_upc";

    public static String BL_PD_VIEWED = "product_viewed";

    public static String BL_CART_ITEM_COUNT = "cart_item_count";

    /**
     * Attributes for a product added to the cart, one key per field, mirroring the viewed-product
     * set.
     */
    public static String BL_PD_CART_PD_ID = "product_cart_product_id";
    public static String BL_PD_CART_TYPE_ID = "product_cart_type";
    public static String BL_PD_CART_CAT = "product_cart_category";
    public static String BL_PD_CART_VAR_ID = "product_cart_varietal";
    public static String BL_PD_CART_NAME = "product_cart_name";

    public static String BL_PD_CART_PRICE = "product_cart_price";
    public static String BL_PD_CART_SIZE = "product_cart_size";
    public static String BL_PD_CART_COUNTRY = "product_cart_country";
    public static String BL_PD_CART_BRAND = "product_cart_brand";

    public static String BL_PD_CART_REGION = "product_cart_region";
    public static String BL_PD_CART_UPC = " product_cart_upc";

    /**
     * The same attribute set for a product marked as favourite.
     */
    public static String BL_PD_FAVOURITE_PD_ID = "product_favourite_product_id";
    public static String BL_PD_FAVOURITE_TYPE_ID = "product_favourite_type";
    public static String BL_PD_FAVOURITE_CAT = "product_favourite_category";
    public static String BL_PD_FAVOURITE_VAR_ID = "product_favourite_varietal";
    public static String BL_PD_FAVOURITE_NAME = "product_favourite_name";
    public static String BL_PD_FAVOURITE_PRICE = "product_favourite_price";

    public static String BL_PD_FAVOURITE_SIZE = "product_favourite_size";
    public static String BL_PD_FAVOURITE_COUNTRY = "product_favourite_country";
    public static String BL_PD_FAVOURITE_BRAND = "product_favourite_brand";
    public static String BL_PD_FAVOURITE_REGION = "product_favourite_region";
    public static String BL_PD_FAVOURITE_UPC = " product_favourite_upc";


    /**
     * Action names that contain spaces.
     */
    public static String BL_Add_FAVOURITE = "add to favourite";
    public static String BL_Add_CART = "add to cart";
    public static String BL_DELETE_CART = "delete cart";
    public static String BL_PLACE_ORDER = "place order";

    /**
     * Starts null; readers must handle the unset case.
     */
    public static String SCAN_RESULTS;


    public static boolean InStoreOnly = false;
    public static boolean ShowInStoreInsteadofOutofStock = false;
    /**
     * Shared list of Integer ids. It is a plain ArrayList, so adding from more than one thread
     * needs outside locking. It empties only when code clears it or the process restarts.
     */
    public static List <Integer> viewedPromotions = new ArrayList<>();
    /**
     * Defaults to 0 until assigned.
     */
    public static int eventPosition;


    /**
     * Profile attribute keys for name and email; TO_NUMBERS starts null.
     */
    public static String BL_NAME_ID = "fullname";
    public static String BL_EMAIL_ID = "email";
    public static String TO_NUMBERS;

    /**
     * Process-lifetime flags: once set, they stay until code resets them or the process restarts.
     */
    public static boolean isbranchio = false;
    public static boolean FIRST_HOME_SCREEN_API_CALLED = false;
    public static boolean FETCHED_CURBSIDE_READY_ORDERS = false;
    public static boolean storeGetHome = false;



    /**
     * Empty until filled at runtime.
     */
    public static String USER_TIMEZONE = "";

    public static boolean SERVICE = true;

    public static boolean HOME_FIRSRT_TIME = true;

    public static boolean ISUSA = true;

    public static boolean SHOWN_APPUPDATE = false;

    public static String growsumowebUrl ="https://bubbles.growsumo.com";

    /**
     * Version code and name held as plain statics; nothing here ties them to the installed package
     * version.
     */
    public static int versionCode = 9;
    public static String versionName = "11.17.2";
}
