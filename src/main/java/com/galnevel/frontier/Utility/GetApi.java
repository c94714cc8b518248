/*
 * Holds base URLs and endpoint paths for the backend, the Vantiv card services, PayPal and the
 * Specs service as mutable static strings. Several services have an empty active field next to
 * LIVE and TEST (or staging) variants. Nothing in this class copies a variant into an active
 * field, so those fields stay empty until other code assigns them. The login method strings are
 * relative paths, meant to be joined to a base URL.
 */
package com.galnevel.frontier.Utility;

/**
 * Base URLs and login methods of the backend and payment services.
 */

public class GetApi {
    public static String BASE_URL = "https://vendor.example/Bcapi/api/";

    public static String AUTHORIZEBASE_URL = "https://vendor.example/Bcapi/api/";

    /**
     * The active Vantiv URLs start empty; requests built from them before they are assigned have
     * no host.
     */
    public static String VANTIV_SERVICE_URL = "";
    public static String VANTIV_TRANSACTION_URL = "";
    public static String VANTIV_REPORTS_URL = "";
    public static String VANTIV_TRANSACTION_SETUP_URL = "";


    public static String VANTIV_SERVICE_LIVE_URL = "https://services.elementexpress.com";
    public static String VANTIV_TRANSACTION_LIVE_URL = "https://transaction.elementexpress.com";
    public static String VANTIV_REPORTS_LIVE_URL = "https://reporting.elementexpress.com";
    /**
     * Setup URLs end with "TransactionSetupID=", so the setup ID has to be appended to form a
     * usable address.
     */
    public static String VANTIV_TRANSACTION_SETUP_LIVE_URL = "https://transaction.hostedpayments.com/?TransactionSetupID=";


    public static String VANTIV_SERVICE_TEST_URL = "https://certservices.elementexpress.com";
    public static String VANTIV_TRANSACTION_TEST_URL = "https://certtransaction.elementexpress.com";
    public static String VANTIV_REPORTS_TEST_URL = "https://certreporting.elementexpress.com";
    public static String VANTIV_TRANSACTION_SETUP_TEST_URL = "https://certtransaction.hostedpayments.com/?TransactionSetupID=";

    /**
     * PayPal base URLs end in "v1/", so paths joined to them must not start with a slash.
     */
    public static String Paypal_BASE_URL_TEST = "https://api.sandbox.paypal.com/v1/";
    public static String Paypal_BASE_URL_LIVE = "https://api.paypal.com/v1/";
    public static String Paypal_Return_Url = "https://staging.vendor.example/PayPal/";
    public static String Paypal_Return_Url_Live = "https://vendor.example/PayPal/";
    public static String Paypal_Return_Url_test = "https://staging.vendor.example/PayPal/";
    /**
     * Empty until set, like the active Vantiv URLs; the live and staging values below are the
     * candidates.
     */
    public static String SPECS_BASE_URL = "";
    public static String SPECS_BASE_URL_LIVE = "https://shop.example/wp-json/";
    public static String SPECS_BASE_URL_STAGING = "https://staging.shop.example/wp-json/";
    /**
     * Method paths have no leading slash and the base URLs end with one, so plain concatenation
     * gives a single separator, e.g. BASE_URL + LOGIN_METHOD ends in "/api/Login/LoginCustomer".
     */
    public static String SPECS_LOGIN_METHOD = "Login/SpecsLoginCustomer";
    public static String LOGIN_METHOD = "Login/LoginCustomer";
}
