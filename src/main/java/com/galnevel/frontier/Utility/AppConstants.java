/*
 * Keeps app-wide constants and mutable static state together: login-type codes, feature flags,
 * loading messages, section labels, tracking keys and font file names. Final fields are fixed at
 * build time. The non-final static fields act as process-wide flags and caches that any code can
 * read and overwrite, so the value a screen sees depends on which code last set it. Every field
 * goes back to the initializer shown here whenever the class is loaded again in a new process.
 */
package com.galnevel.frontier.Utility;

import com.galnevel.frontier.Pojo.Response.StoreList.StoreListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a constant class for keeping all constant at one place
 */
public class AppConstants {
    /**
     * Final booleans are compile-time constants, so checks against them are folded into callers;
     * changing one needs a rebuild of every class that reads it.
     */
    public static final boolean ISNOINROSCREEN = false;
    public static final boolean ISLUEKENS = false;
    /**
     * Short codes that tell apart the ways a user enters the app; compare them with equals, not
     * ==.
     */
    public static final String EmailLogin = "E";
    public static final String Specs_Login = "LT";
    public static final String FacebookLogin = "F";
    public static final String Signup = "S";
    public static final String Browse = "B";
    public static final String RELOGIN = "ReLogin";
    public static final int APP_ID = 10457;

    public static final boolean ISSPECS = false;
    public static final boolean ISABC = false;
    /**
     * Plain static switches that can be changed while the app runs; every reader in the process
     * shares the single current value.
     */
    public static boolean ISSPlashVideo = false;
    public static boolean isOrders = false;
    public static boolean SERVICE = true;
    public static boolean InStoreOnly = false;
    public static String themeColor = "";
    /**
     * Colors are stored as hex strings in "#RRGGBB" form; "#000000" is black.
     */
    public static String termsColorcode = "#000000";
    public static String takeapeekColorcode = "#000000";

    public static boolean ISTRACKFBEVENTS = true;

    public static boolean IS_ENTER_COUPON = true;
    public static boolean ISDISABLEPAYMENTSELECTION = false;
    public static boolean ISUSA = true;
    public static final String DeviceType = "A";

    public static boolean ISBLUECONICENABLED = false;
    public static boolean ISGIFTCART = false;
    public static final String LOADING_SIGNUP_TEXT = "Please wait, signup is in progress...";
    public static final String LOADING_LOGIN_TEXT = "";
    public static final String LOADING_NOTIFICATION_TEXT = "";
    public static final String LOADING_SETTINGS_TEXT = "";
    public static final String LOADING_BROWSE_TEXT = "Please wait, we are loading your store settings...";
    public static final String LOADING_NO_INTERNET_RETRY = "No internet, please click retry icon after enabling WIFI/Mobile data";
    /**
     * A single process-wide list that starts empty; every caller shares this same instance, so
     * additions from one screen are visible to all others.
     */
    public static List<Integer> viewedPromotions = new ArrayList<>();
    public static boolean storeGetHome = false;

    public static boolean isSearch = false;
    public static boolean isScanner = false;
    public static String USER_TIMEZONE = "";
    /**
     * Has no initializer, so it is null until some code assigns it; readers must check for null.
     */
    public static String SCAN_RESULTS;
    public static int eventPosition = 0;
    public static boolean SECTIONS_CALLED = false;

    /**
     * Section labels are non-final, so they can be reassigned at run time like the flags above.
     */
    public static String A_TOP_BEER = "Top Beer";
    public static String A_TOP_LIQUOR = "Top Liquor";
    public static String A_TOP_WINE = "Top Wine";
    public static String A_FEATURE_PRODUCTS = "Feature Products";
    public static String A_APP_BANERS = "App Banner";
    public static String A_NOTIFICATION = "Notification";
    public static String A_POP_UP = "Popup";
    public static String A_ADD_ON_ITEMS = "Add On Items";
    public static String A_STAFF_PICKS = "Staff Picks";
    public static String A_SHOP_ITEMS = "SHOP_ITEMS";

    public static boolean HAS_SEARCH_RESULT = false;

    /**
     * Also starts as null, like SCAN_RESULTS.
     */
    public static String TO_NUMBERS;
    public static final String INVALID_SESSION = "Invalid Session.";
    public static String DEV_SECRET = "$#";

    public static boolean isAbcDeals = false;
    public static boolean isReceipe = false;
    public static boolean HOME_FIRSRT_TIME = true;

    public static final String FORTER_SITE_ID = "YOUR_FORTER_SITE_ID";
    public static boolean FIRST_HOME_SCREEN_API_CALLED = false;
    public static boolean SHOWN_APPUPDATE = false;
    /**
     * Cached store list, null until set; any reader must handle the null case.
     */
    public static StoreListResponse listResponse = null;
    public static boolean isContinue = false;
    public static boolean ShowInStoreInsteadofOutofStock = false;
    public static boolean FETCHED_CURBSIDE_READY_ORDERS = false;
    public static boolean isStoreEmailVisibile = true;
    public static boolean isPoweredbyFooterVisible = true;
    /**
     * The version values are fixed literals in this class and are not read from the installed
     * package here.
     */
    public static int versionCode = 14;
    public static String versionName = "11.17.2";
    public static boolean isbranchio = false;
    public static String growsumowebUrl = "https://bubbles.growsumo.com";

    //region Tracking constants
    public static String BL_HOME_DUMMY = " ";

    /**
     * Tracking keys are plain strings sent as event or attribute names. Page-view identifiers
     * share the pv_ prefix and the _page suffix.
     */
    public static String BL_EMAIL_ID = "email";

    public static String BL_NAME_ID = "fullname";
    public static String BL_STORE_ID = "pv_store_id";

    public static String BL_PROFILE_ID = "pv_profile_page";
    public static String BL_REW_CHALLENGES_ID = "pv_rewards_challenges_page";
    public static String BL_REW_ACTIVITY_ID = "pv_rewards_activity_page";
    public static String BL_REW_HISTORY_ID = "pv_rewards_history_page";
    public static String BL_REWARDS_HOME_ID = "pv_rewards_home_page";
    public static String BL_REW_PROGRESS_ID = "pv_rewards_progress_page";

    //Clicks and pages
    public static String BL_REWARDS_CLICK = "rewards";
    public static String BL_RECIEPE_CLICK = "reciepe";
    public static String BL_EVENT_CLICK = "events";
    public static String BL_PRODUCT_CLICK = "product";
    /**
     * A renamed value no longer matches data already collected under the old name, so treat these
     * strings as fixed.
     */
    public static String BL_ORDERS_ID = "pv_orders_page";
    public static String BL_COUPONS_ID = "pv_coupons_page";
    public static String BL_NOTIFICATIONS_ID = "pv_notifications_page";
    public static String BL_WINE_SEARCH_ID = "pv_wine_search_page";
    public static String BL_BEER_SEARCH_ID = "pv_beer_search_page";
    public static String BL_LIQUOR_SEARCH_ID = "pv_liquor_search_page";
    public static String BL_M_M_SEARCH_ID = "pv_mixers_more_search_page";
    public static String BL_GENERIC_SEARCH_ID = "pv_generic_search_page";
    public static String BL_PD_DETAIL_ID = "pv_product_detail_page";
    public static String BL_PD_REVIEW_ID = "pv_reviews_page";
    public static String BL_EVENT_DETAIL_ID = "pv_events_detail_page";
    public static String BL_RECIPE_DETAIL_ID = "pv_recipe_detail_page";
    public static String BL_RECIPE_SEARCH_ID = "pv_recipe_search_page";
    public static String BL_CART_ID = "pv_cart_page";
    public static String BL_FEATURE_PRODUCT_ID = "pv_featured_products_page";

    //Cart
    public static String BL_PD_CART_TYPE_ID = "product_cart_type";
    /**
     * Cart attribute keys all start with product_cart_, just as favourite and viewed keys start
     * with product_favourite_ and product_viewed_.
     */
    public static String BL_PD_CART_VAR_ID = "product_cart_varietal";
    public static String BL_PD_CART_COUNTRY = "product_cart_country";
    public static String BL_PD_CART_BRAND = "product_cart_brand";
    public static String BL_PD_CART_PD_ID = "product_cart_product_id";
    public static String BL_PD_CART_NAME = "product_cart_name";
    public static String BL_PD_CART_REGION = "product_cart_region";
    public static String BL_PD_CART_SIZE = "product_cart_size";
    public static String BL_PD_CART_PRICE = "product_cart_price";
    public static String BL_PD_CART_UPC = " product_cart_upc";
    public static String BL_PD_CART_CAT = "product_cart_category";

    //Searched
    public static String BL_PD_SEARCHED_VAR_ID = "product_searched_varietal_";
    /**
     * These searched keys, and the viewed type and varietal keys below, end with an underscore,
     * unlike most of their neighbours.
     */
    public static String BL_PD_SEARCHED_CAT_ID = "product_searched_category_";
    public static String BL_PD_SEARCHED_TYPE_ID = "product_searched_type_";
    // Favourite
    public static String BL_PD_FAVOURITE_PD_ID = "product_favourite_product_id";
    public static String BL_PD_FAVOURITE_TYPE_ID = "product_favourite_type";
    public static String BL_PD_FAVOURITE_VAR_ID = "product_favourite_varietal";
    public static String BL_PD_FAVOURITE_COUNTRY = "product_favourite_country";
    public static String BL_PD_FAVOURITE_NAME = "product_favourite_name";
    public static String BL_PD_FAVOURITE_PRICE = "product_favourite_price";
    public static String BL_PD_FAVOURITE_UPC = " product_favourite_upc";
    public static String BL_PD_FAVOURITE_SIZE = "product_favourite_size";
    public static String BL_PD_FAVOURITE_REGION = "product_favourite_region";
    public static String BL_PD_FAVOURITE_BRAND = "product_favourite_brand";
    public static String BL_PD_FAVOURITE_CAT = "product_favourite_category";

    //Cart and order actions
    public static String BL_CART_ITEM_COUNT = "cart_item_count";
    /**
     * Action names use spaces rather than underscores, unlike the attribute keys.
     */
    public static String BL_Add_CART = "add to cart";
    public static String BL_DELETE_CART = "delete cart";
    public static String BL_Add_FAVOURITE = "add to favourite";
    public static String BL_PLACE_ORDER = "place order";


    //Viewed
    public static String BL_PD_VIEWED_TYPE_ID = "product_viewed_type_";
    public static String BL_PD_VIEWED = "product_viewed";
    public static String BL_PD_VIEWED_ID = "product_viewed_id";
    public static String BL_PD_SEARCHED_ID = "product_searched";
    public static String BL_PD_VIEWED_VAR_ID = "product_viewed_varietal_";
    public static String BL_PD_VIEWED_COUNTRY = "product_viewed_country";
    public static String BL_PD_VIEWED_NAME = "product_viewed_name";
    public static String BL_PD_VIEWED_REGION = "product_viewed_region";
    public static String BL_PD_VIEWED_SIZE = "product_viewed_size";
    public static String BL_PD_VIEWED_PRICE = "product_viewed_price";
    public static String BL_PD_VIEWED_UPC = " product_viewed_upc";
    public static String BL_PD_VIEWED_BRAND = "product_viewed_brand";
    public static String BL_PD_VIEWED_CAT_ID = "product_viewed_category";
    //endregion

    //region AppFont
    public static String AppFont_Regular = "montserrat_regular.ttf";
    /**
     * Font file names; each must match its font file's name exactly, including case and spaces.
     */
    public static String AppFont_Medium = "montserrat_medium.ttf";
    public static String AppFont_Bold = "montserrat_bold.ttf";
    public static String AppFont_Semi_Bold = "montserrat_semibold.ttf";
    public static String AppFont_Gotham_Rounded = "iCiel Gotham-Medium.ttf";
    public static String AppFont_BoldItalic = "Montserrat-BoldItalic.ttf";
    //endregion
}
