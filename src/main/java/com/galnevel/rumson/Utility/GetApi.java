/*
 * Static holder of server base URLs and API paths. It covers the main backend and the Specs
 * backend, login method paths, PayPal return and API roots, and test and live hosts for the VANTIV
 * services. Every field is non-final, so callers can reassign any of them at runtime.
 */
package com.galnevel.rumson.Utility;

@SuppressWarnings("SpellCheckingInspection")
public class GetApi {

    public static String BASE_URL = "https://backend.example/Bcapi/api/";

    public static String AUTHORIZEBASE_URL = "https://backend.example/Bcapi/api/";

    /**
     * Unlike its staging and live siblings, SPECS_BASE_URL holds no URL literal.
     */
    public static String SPECS_BASE_URL = "";
    public static String SPECS_BASE_URL_STAGING = "https://staging.retailer.example/wp-json/";
    public static String SPECS_BASE_URL_LIVE = "https://retailer.example/wp-json/";
    /**
     * Method paths are relative and have no leading slash, so they join cleanly to a base URL that
     * ends in a slash.
     */
    public static String SPECS_LOGIN_METHOD = "Login/SpecsLoginCustomer";

    public static String LOGIN_METHOD = "Login/LoginCustomer";

    //PayPal
    public static String Paypal_Return_Url = "https://staging.backend.example/PayPal/";
    public static String Paypal_Return_Url_test = "https://staging.backend.example/PayPal/";
    public static String Paypal_Return_Url_Live = "https://backend.example/PayPal/";
    public static String Paypal_BASE_URL_TEST = "https://api.sandbox.paypal.com/v1/";
    public static String Paypal_BASE_URL_LIVE = "https://api.paypal.com/v1/";

    // Vantiv
    public static String VANTIV_SERVICE_TEST_URL = "https://certservices.elementexpress.com";
    public static String VANTIV_TRANSACTION_TEST_URL = "https://certtransaction.elementexpress.com";
    public static String VANTIV_REPORTS_TEST_URL = "https://certreporting.elementexpress.com";
    public static String VANTIV_SERVICE_LIVE_URL = "https://services.elementexpress.com";
    public static String VANTIV_TRANSACTION_LIVE_URL = "https://transaction.elementexpress.com";
    public static String VANTIV_REPORTS_LIVE_URL = "https://reporting.elementexpress.com";

    /**
     * The unsuffixed VANTIV fields have no URL literal, unlike the TEST and LIVE pairs above.
     */
    public static String VANTIV_SERVICE_URL = "";
    public static String VANTIV_TRANSACTION_URL = "";
    public static String VANTIV_REPORTS_URL = "";

    /**
     * Setup URLs end in a query parameter name and equals sign, so a setup ID is appended
     * directly: appending abc gives a URL ending in ?TransactionSetupID=abc.
     */
    public static String VANTIV_TRANSACTION_SETUP_LIVE_URL="https://transaction.hostedpayments.com/?TransactionSetupID=";
    public static String VANTIV_TRANSACTION_SETUP_TEST_URL="https://certtransaction.hostedpayments.com/?TransactionSetupID=";
    public static String VANTIV_TRANSACTION_SETUP_URL="";

}
