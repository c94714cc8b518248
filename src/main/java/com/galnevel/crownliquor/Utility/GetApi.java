/*
 * Holds server base URLs and endpoint paths as mutable static strings: staging and live pairs for
 * the storefront, backend and payment services, plus the login paths. The fields that start empty
 * are not assigned in this class, so a caller must copy the live or test value into each one
 * before any request uses it.
 */
package com.galnevel.crownliquor.Utility;

public class GetApi
{
    public static  String SPECS_BASE_URL_STAGING="https://staging.storefront.example/wp-json/";
    public static  String SPECS_BASE_URL_LIVE="https://storefront.example/wp-json/";
    public static  String SPECS_BASE_URL="";

public static  String BASE_URL="https://backend.example/Bcapi/api/";     //Production


     public static String VANTIV_SERVICE_TEST_URL = "https://certservices.elementexpress.com";
      /**
       * Setup URLs end in a query parameter with an equals sign, so appending a transaction setup
       * id gives the full address.
       */
      public  static  String VANTIV_TRANSACTION_SETUP_TEST_URL = "https://certtransaction.hostedpayments.com/?TransactionSetupID=";
    public static String VANTIV_REPORTS_LIVE_URL = "https://reporting.elementexpress.com";
    public static String VANTIV_REPORTS_TEST_URL = "https://certreporting.elementexpress.com";

   public static String VANTIV_TRANSACTION_TEST_URL = "https://certtransaction.elementexpress.com";
     public static String VANTIV_SERVICE_LIVE_URL = "https://services.elementexpress.com";
     public static String VANTIV_TRANSACTION_LIVE_URL = "https://transaction.elementexpress.com";
   public  static  String VANTIV_TRANSACTION_SETUP_LIVE_URL = "https://transaction.hostedpayments.com/?TransactionSetupID=";

    public  static  String VANTIV_TRANSACTION_URL="";
    public  static  String VANTIV_SERVICE_URL="";
    public  static  String VANTIV_REPORTS_URL="";
    public  static  String VANTIV_TRANSACTION_SETUP_URL="";

    public static String Paypal_Return_Url = "https://staging.backend.example/PayPal/";
    public static String Paypal_Return_Url_Live = "https://backend.example/PayPal/";
    public static String Paypal_Return_Url_test = "https://staging.backend.example/PayPal/";

    public static String Paypal_BASE_URL_LIVE = "https://api.paypal.com/v1/";
     public static String Paypal_BASE_URL_TEST  = "https://api.sandbox.paypal.com/v1/";

            public static  String AUTHORIZEBASE_URL="https://backend.example/Bcapi/api/";     //For Authorize
    /**
     * These paths have no leading slash and the base URLs end in one, so base plus path joins with
     * exactly one slash between them.
     */
    public static  String LOGIN_METHOD="Login/LoginCustomer";
    public static  String SPECS_LOGIN_METHOD="Login/SpecsLoginCustomer";
}
