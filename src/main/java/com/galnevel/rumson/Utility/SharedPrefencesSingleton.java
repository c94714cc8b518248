/*
 * Keeps app settings and session data in one private SharedPreferences store, reached through a
 * single process-wide instance. Each typed save/get pair maps to a fixed key and goes through the
 * generic put and get overloads. Each put runs doEdit, writes to the shared editor, then runs
 * doCommit, so a single put is written at once. Between edit() and commit() the editor stays open
 * and puts collect until commit(). saveUserLogin and clearUserData write or reset the group of
 * keys that make up a login session.
 */
package com.galnevel.rumson.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galnevel.rumson.Pojo.Response.Login.LoginResponse;

public class SharedPrefencesSingleton {

    private static final String KEY_DEVICE_TOKEN = "DeviceToken";
    /**
     * Built on the first getInstance call; only the context passed that first time chooses the
     * preferences source, and later contexts are ignored.
     */
    private static SharedPrefencesSingleton ourInstance;
    private static SharedPreferences sharedPreferences;
    /**
     * Static and shared by all callers. It is null when no edit is pending, and non-null during a
     * single put or while a bulk update opened by edit() is running.
     */
    private static SharedPreferences.Editor mEditor;
    private static final String KEY_PREFERENCES = "Bottlecapps";
    private Keys keys;
    /**
     * True between edit() and commit(). While it is set, doEdit and doCommit do nothing, so every
     * put goes into the editor that edit() opened.
     */
    private boolean mBulkUpdate = false;

    /**
     * Held in memory only and never written to the preferences, so it starts as false each time
     * the instance is built.
     */
    private boolean IsLive = false;

    private SharedPrefencesSingleton(Context context) {
        sharedPreferences = context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        keys = new Keys();
    }

    /**
     * Returns the same instance on every call after the first.
     */
    public static SharedPrefencesSingleton getInstance(Context context) {

        if (ourInstance == null)
            ourInstance = new SharedPrefencesSingleton(context);
        return ourInstance;
    }


    /******************************* PAYPAL SETTINGS STORE IN SHARED PREFERANCE ***************************************/

    public void savePaypalClientId(String clientID){
        put("clientid",clientID);
    }
    public String getPaypalClientId(){
        return  getString("clientid");
    }

    public void savePaypalSecret(String secret ){
        put("secret", secret);
    }
    public String getPaypalSecret(){
        return getString("secret");
    }

    /*******************************
     * USER LOGIN DETAILS SAVED **********************
     **********************/
    public boolean saveUserLogin(LoginResponse loginResponse, String logintype) {
        // A null response stores nothing and returns false.
        if (loginResponse != null) {
            // The login type is saved before the validity check, so it changes even when the
            // response is rejected and false is returned.
            saveLoginType(logintype);
            // only a valid session with access is stored
            if (loginResponse.getSessionId() != null && !TextUtils.isEmpty(loginResponse.getSessionId()) && loginResponse.getUserId() != null && loginResponse.getUserId() != 0 && loginResponse.getIsAccess() != null && loginResponse.getIsAccess()
            ) {
                // An empty login type or "B" in any case still stores the session but marks the
                // user as not logged in. For example, "b" sets IsUserLoggedIn to false while
                // SessionId is still saved.
                if(!TextUtils.isEmpty(logintype) && !logintype.equalsIgnoreCase("B") ){
                    setIsUserLogged(true);
                }else {
                    setIsUserLogged(false);
                }
                // No bulk edit is open here, so each of these four saves commits on its own.
                saveSourceId(loginResponse.getSourceId());
                saveUserId(loginResponse.getUserId());
                saveStoreId(loginResponse.getStoreId());
                saveSessionId(loginResponse.getSessionId());
                return true;
            }
        }
        return false;
    }

    public void saveEmailId(String emailId) {
        put("EmailId", emailId);
    }

    public void saveThemeColor(String color) {
        put("THEME_COLOR", color);
    }

    public void savePassword(String password) {
        put("Password", password);
    }

    public void saveGcpKey(String gcpkey) {
        put("gcp_key", gcpkey);
    }

    public void saveIPAddress(String ipAddress) {
        put("IpAdress", ipAddress);
    }

    public void saveRelogin(boolean relogin) {
        put("Relogin", relogin);
    }

    private void setIsUserLogged(boolean isLogged) {
        put("IsUserLoggedIn", isLogged);
    }

    public void saveSourceId(long sourceId) {
        put("SourceId", sourceId);
    }

    public void saveFBToken(String fbToken) {
        put("FBTOKEN", fbToken);
    }
    public void saveIsDisablePickUpSLots(boolean isDSlots) {
        put("disable_pickup_slots", isDSlots);
    }
    public void saveIsDisableCacnleOrder(boolean isDCanlcAllowed) {
        put("disable_cancle_order", isDCanlcAllowed);
    }
    public void saveABCCustId(String abcCustId) {
        put("abc_customer_id", abcCustId);
    }
    public void saveABCLoyalityNo(String abcLoyalityNo) {
        put("abc_loyality_number", abcLoyalityNo);
    }
    /**
     * The primitive result is boxed, so this is never null; a missing key gives false.
     */
    public Boolean getIsDisablePickUpSLots() {
        return getBoolean("disable_pickup_slots");
    }
    public Boolean getIsDisableCacnleOrder() {
        return getBoolean("disable_cancle_order");
    }
    public String getABCCustId(){
        return  getString("abc_customer_id");
    }
    public String getABCLoyalityNo(){
        return  getString("abc_loyality_number");
    }
    public void saveLoginType(String logintype){put("LoginType", logintype);}
    public String getLoginType(){ return getString("LoginType");}

    public void saveSessionId(String sessionId) {
        put("SessionId", sessionId);
    }

    public void saveStoreId(int storeId) {
        put("StoreId", storeId);
    }

    public void saveUserId(int userid) {
        put("UserId", userid);
    }

    public void saveUserName(String userName) {
        put("UserName", userName);
    }

    public void saveDeviceToken(String deviceToken) {
        put(KEY_DEVICE_TOKEN, deviceToken);
    }

    public String getDeviceToken() {
        return getString(KEY_DEVICE_TOKEN);
    }

    public void saveSpecsKey(String specs) {
        put("specs_key", specs);
    }

    public String getSpecsKey() {
        return getString("specs_key");
    }

    public boolean getUserLoggedIn() {
        return getBoolean("IsUserLoggedIn");
    }


    /**
     * A missing key gives "" rather than null. getUserName, getGCPkey and getFBToken have no such
     * guard and can return null.
     */
    public String getEmailId() {
        String e = getString("EmailId");
        return (e == null) ? "" : e;
    }

    public String getThemeColor() {
        String e = getString("THEME_COLOR");
        return (e == null) ? "" : e;
    }


    public String getPassword() {
        String p = getString("Password");
        return (p == null) ? "" : p;
    }

    public String getIpAddress() {
        String ip = getString("IpAdress");
        return (ip == null) ? "" : ip;
    }

    public boolean getRelogin() {
        return getBoolean("Relogin");
    }

    public String getSessionId() {
        String Sid = getString("SessionId");
        return (Sid == null) ? "" : Sid;
    }

    /**
     * A missing key gives 0, the same value clearUserData writes for UserId.
     */
    public int getStoreId() {
        return getInt("StoreId");
    }

    public int getUserId() {
        return getInt("UserId");
    }

    public String getUserName() {
        return getString("UserName");
    }

    public String getGCPkey() {
        return getString("gcp_key");
    }

    public long getSourceId() {
        return getLong("SourceId");
    }

    public String getFBToken() {
        return getString("FBTOKEN");
    }

    /**
     * Every put overload follows the same pattern: open an editor unless a bulk update is running,
     * write the value, then commit unless a bulk update is running.
     */
    public void put(String key, String value) {
        doEdit();
        mEditor.putString(key, value);
        doCommit();
    }

    public void put(String key, int value) {
        doEdit();
        mEditor.putInt(key, value);
        doCommit();
    }

    public void put(String key, boolean value) {
        doEdit();
        mEditor.putBoolean(key, value);
        doCommit();
    }

    public void put(String key, float value) {
        doEdit();
        mEditor.putFloat(key, value);
        doCommit();
    }

    /**
     * The store has no double type, so the value is saved as its String form, for example 2.5 as
     * "2.5". getDouble parses it back.
     */
    public void put(String key, double value) {
        doEdit();
        mEditor.putString(key, String.valueOf(value));
        doCommit();
    }

    public void put(String key, long value) {
        doEdit();
        mEditor.putLong(key, value);
        doCommit();
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Returns null when the key was never set.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }
    public int getInt(String key , int value) {
        return sharedPreferences.getInt(key, value);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0F);
    }

    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public double getDouble(String key) {
        return getDouble(key, 0d);
    }

    /**
     * A missing key parses the default's own string form. A stored string that is not a number,
     * such as "abc", also returns defaultValue through the catch.
     */
    public double getDouble(String key, double defaultValue) {
        try {
            return Double.valueOf(sharedPreferences.getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Removes every key, including the device token and the coach-seen flags, not just the user
     * data.
     */
    public void clear() {
        doEdit();
        mEditor.clear();
        doCommit();
    }

    // starts a bulk update; puts are only written on commit()
    public void edit() {
        // A second edit() without a commit replaces the open editor, and puts made to the earlier
        // one are never written.
        mBulkUpdate = true;
        mEditor = sharedPreferences.edit();
    }

    public void commit() {
        mBulkUpdate = false;
        // This must follow edit(). Without it mEditor is null here. commit() writes synchronously
        // before the editor is dropped.
        mEditor.commit();
        mEditor = null;
    }

    private void doEdit() {
        // During a bulk update the editor opened by edit() is reused, so no new one is created.
        if (!mBulkUpdate && mEditor == null) {
            mEditor = sharedPreferences.edit();
        }
    }

    private void doCommit() {
        if (!mBulkUpdate && mEditor != null) {
            mEditor.commit();
            mEditor = null;
        }
    }

    /**
     * Session keys are overwritten with "", 0 or false instead of being removed, so getters return
     * the same values as for a fresh store. Email, password, login type and store id are left
     * untouched.
     */
    public void clearUserData() {
        setIsUserLogged(false);
        saveSessionId("");
        saveUserId(0);
        saveSourceId(0);
        saveABCLoyalityNo("");
        saveABCCustId("");
    }


    /**
     * These coach and home flags are only ever set to true here; only clear() resets them.
     */
    public boolean isFilterCoachSHown() {
        return getBoolean("IsFilterCoach");
    }

    public void setFilterCoachSeen(){
        put("IsFilterCoach",true);
    }

    public boolean isHomeLodaed() {
        return getBoolean("IsHomeLoaded");
    }

    public void setHomeLoaded(){
        put("IsHomeLoaded",true);
    }

    public boolean isStaffCoachSeen() {
        return getBoolean("ShownStaffCoach");
    }

    public void setStaffCoachSeen(){
        put("ShownStaffCoach",true);
    }

    public boolean isLive() {
        return IsLive;
    }

    public void setLive(boolean live) {
        IsLive = live;
    }


}
