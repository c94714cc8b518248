/*
 * Holds network endpoints as static Strings. These are test and live pairs for the VANTIV_
 * reporting, service, transaction and transaction-setup hosts, PayPal API and return URLs, the
 * app's API base with its login paths, and SPECS_ base URLs. The VANTIV_*_URL fields without a
 * TEST or LIVE suffix, and SPECS_BASE_URL, start empty. Reading one before something assigns it a
 * test or live value gives an empty string.
 */
package com.galnevel.gemcity.Utility;

public class GetApi {
    public static String VANTIV_REPORTS_TEST_URL = "https://certreporting.elementexpress.com";

    public static String VANTIV_REPORTS_LIVE_URL = "https://reporting.elementexpress.com";

    public static String VANTIV_REPORTS_URL = "";

    public static String VANTIV_SERVICE_TEST_URL = "https://certservices.elementexpress.com";

    public static String VANTIV_SERVICE_LIVE_URL = "https://services.elementexpress.com";

    public static String VANTIV_SERVICE_URL = "";

    public static String VANTIV_TRANSACTION_TEST_URL = "https://certtransaction.elementexpress.com";

    public static String VANTIV_TRANSACTION_LIVE_URL = "https://transaction.elementexpress.com";

    public static String VANTIV_TRANSACTION_URL = "";

    /**
     * The setup URLs end with the TransactionSetupID query parameter, so the ID is appended
     * directly as its value.
     */
    public static String VANTIV_TRANSACTION_SETUP_TEST_URL = "https://certtransaction.hostedpayments.com/?TransactionSetupID=";

    public static String VANTIV_TRANSACTION_SETUP_LIVE_URL = "https://transaction.hostedpayments.com/?TransactionSetupID=";

    public static String VANTIV_TRANSACTION_SETUP_URL = "";


    public static String Paypal_BASE_URL_LIVE = "https://api.paypal.com/v1/";

    public static String Paypal_BASE_URL_TEST = "https://api.sandbox.paypal.com/v1/";

    public static String Paypal_Return_Url_Live = "https://retailplatform.example/PayPal/";

    public static String Paypal_Return_Url_test = "https://staging.retailplatform.example/PayPal/";

    /**
     * Paypal_Return_Url starts equal to the staging value, not the live one.
     */
    public static String Paypal_Return_Url = "https://staging.retailplatform.example/PayPal/";


    public static String BASE_URL ="https://retailplatform.example/Bcapi/api/";
    /**
     * AUTHORIZEBASE_URL holds the same value as BASE_URL, but it is a separate mutable field and
     * can be changed independently.
     */
    public static String AUTHORIZEBASE_URL ="https://retailplatform.example/Bcapi/api/";

    /**
     * The method paths have no leading slash, which matches the trailing slash on the base URLs.
     */
    public static String LOGIN_METHOD = "Login/LoginCustomer";

    public static String SPECS_BASE_URL_STAGING = "https://staging.partnerstore.example/wp-json/";

    public static String SPECS_BASE_URL ="";

    public static String SPECS_BASE_URL_LIVE  = "https://partnerstore.example/wp-json/" ;


    public static String SPECS_LOGIN_METHOD = "Login/SpecsLoginCustomer";

}
