/*
 * Keeps server addresses and API paths as mutable static strings. Several services come as a live
 * and test pair next to a selected field, such as VANTIV_SERVICE_URL or SPECS_BASE_URL. The
 * selected field stays empty until other code copies one of the pair into it, so a request built
 * before that has no host.
 */
package com.galnevel.eastside.Utility;


public class GetApi {


    public static String BASE_URL = "https://backend.example/Bcapi/api/";
    /**
     * Relative paths appended to a base address.
     */
    public static String LOGIN_METHOD = "Login/LoginCustomer";

    public static String SPECS_BASE_URL_LIVE = "https://shop.example/wp-json/";
    public static String SPECS_BASE_URL_STAGING = "https://staging.shop.example/wp-json/";

    public static String SPECS_LOGIN_METHOD = "Login/SpecsLoginCustomer";
    public static String VANTIV_REPORTS_LIVE_URL = "https://reporting.elementexpress.com";
    public static String VANTIV_REPORTS_TEST_URL = "https://certreporting.elementexpress.com";
    /**
     * Selected address, empty until assigned from the live or test value above; the same holds for
     * the other empty fields below.
     */
    public static String VANTIV_REPORTS_URL = "";

    public static String VANTIV_SERVICE_LIVE_URL = "https://services.elementexpress.com";
    public static String VANTIV_SERVICE_TEST_URL = "https://certservices.elementexpress.com";
    public static String VANTIV_SERVICE_URL = "";

    public static String VANTIV_TRANSACTION_SETUP_LIVE_URL = "https://transaction.hostedpayments.com/?TransactionSetupID=";
    public static String VANTIV_TRANSACTION_SETUP_TEST_URL = "https://certtransaction.hostedpayments.com/?TransactionSetupID=";
    public static String VANTIV_TRANSACTION_SETUP_URL = "";

    public static String VANTIV_TRANSACTION_LIVE_URL = "https://transaction.elementexpress.com";
    public static String VANTIV_TRANSACTION_TEST_URL = "https://certtransaction.elementexpress.com";
    public static String VANTIV_TRANSACTION_URL = "";
    public static String SPECS_BASE_URL = "";



    public static String Paypal_BASE_URL_LIVE = "https://api.paypal.com/v1/";
    public static String Paypal_BASE_URL_TEST = "https://api.sandbox.paypal.com/v1/";
    /**
     * Paypal_Return_Url starts with the staging host, the same value as Paypal_Return_Url_test;
     * Paypal_Return_Url_Live points at the production host.
     */
    public static String Paypal_Return_Url = "https://staging.backend.example/PayPal/";
    public static String Paypal_Return_Url_Live = "https://backend.example/PayPal/";
    public static String Paypal_Return_Url_test = "https://staging.backend.example/PayPal/";
    /**
     * Same value as BASE_URL but a separate field, so changing one leaves the other unchanged.
     */
    public static String AUTHORIZEBASE_URL = "https://backend.example/Bcapi/api/";

}
