/*
 * Static, reassignable endpoint strings for the app's backend, a store API, a payment provider and
 * a card-processing service. Most services have a test URL, a live URL and a selected field.
 * SPECS_BASE_URL and the VANTIV_*_URL selected fields start empty and hold no endpoint until some
 * code assigns one. LOGIN_METHOD and SPECS_LOGIN_METHOD are relative paths with no scheme or host.
 */
package com.galnevel.cumming.Utility;

public class GetApi {
    /**
     * BASE_URL and AUTHORIZEBASE_URL start with the same value but are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    public static String BASE_URL = "https://backend.example/Bcapi/api/";
    public static String LOGIN_METHOD = "Login/LoginCustomer";
    public static String SPECS_BASE_URL = "";
    public static String SPECS_BASE_URL_STAGING = "https://staging.shop-client.example/wp-json/";
    public static String SPECS_BASE_URL_LIVE = "https://shop-client.example/wp-json/";
    public static String SPECS_LOGIN_METHOD = "Login/SpecsLoginCustomer";

    public static String AUTHORIZEBASE_URL = "https://backend.example/Bcapi/api/";
    public static String Paypal_BASE_URL_TEST="https://api.sandbox.paypal.com/v1/";
    public static String Paypal_BASE_URL_LIVE="https://api.paypal.com/v1/";
    public static String Paypal_Return_Url_test="https://staging.backend.example/PayPal/";
    public static String Paypal_Return_Url_Live = "https://backend.example/PayPal/";

    /**
     * Initialized to the same value as Paypal_Return_Url_test, not the live return URL.
     */
    public static String Paypal_Return_Url = "https://staging.backend.example/PayPal/";

    public static String VANTIV_SERVICE_TEST_URL = "https://certservices.elementexpress.com";
    public static String VANTIV_SERVICE_LIVE_URL = "https://services.elementexpress.com";
    public static String VANTIV_SERVICE_URL = "";

    public static String VANTIV_REPORTS_TEST_URL = "https://certreporting.elementexpress.com";
    public static String VANTIV_REPORTS_LIVE_URL = "https://reporting.elementexpress.com";
    public static String VANTIV_REPORTS_URL = "";

    public static String VANTIV_TRANSACTION_TEST_URL = "https://certtransaction.elementexpress.com";
    public static String VANTIV_TRANSACTION_LIVE_URL = "https://transaction.elementexpress.com";
    public static String VANTIV_TRANSACTION_URL = "";

    public static String VANTIV_TRANSACTION_SETUP_URL = "";
    /**
     * The setup URLs end in an empty TransactionSetupID parameter, so they form a full address
     * only after an identifier is appended.
     */
    public static String VANTIV_TRANSACTION_SETUP_TEST_URL = "https://certtransaction.hostedpayments.com/?TransactionSetupID=";
    public static String VANTIV_TRANSACTION_SETUP_LIVE_URL = "https://transaction.hostedpayments.com/?TransactionSetupID=";
}
