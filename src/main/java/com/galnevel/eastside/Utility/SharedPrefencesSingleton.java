/*
 * Stores the user's session, login details and app settings in one private SharedPreferences file,
 * through a single instance that is created on first use and then reused. Typed save and get
 * wrappers map fixed string keys onto the generic put and get helpers. Each put opens an editor,
 * writes one value and commits it synchronously. Between edit() and commit(), puts instead collect
 * in one shared editor and are written together at commit(). The preferences object and the editor
 * are static, so every caller of getInstance shares them, and the Context given on the first call
 * decides which file is opened. The live flag is held only in memory, so it resets when the
 * process restarts.
 */
package com.galnevel.eastside.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galnevel.eastside.Pojo.Response.Login.LoginResponse;

public class SharedPrefencesSingleton {
    /**
     * Created on the first getInstance call and returned from then on; the Context passed to any
     * later call is ignored.
     */
    private static SharedPrefencesSingleton ourInstance;
    private static final String KEY_PREFERENCES = "Bottlecapps";
    private static SharedPreferences sharedPreferences;
    /**
     * Null whenever no write is pending; doEdit creates it on demand, and doCommit or commit
     * clears it again.
     */
    private static SharedPreferences.Editor mEditor;
    /**
     * True between edit() and commit(); while it is set, each put writes into the shared editor
     * without committing.
     */
    private boolean mBulkUpdate = false;
    private static final String KEY_DEVICE_TOKEN = "DeviceToken";
    /**
     * Kept only on the instance and never written to preferences, so it starts false in every new
     * process.
     */
    private boolean IsLive = false;

    public static SharedPrefencesSingleton getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new SharedPrefencesSingleton(context);
        }
        return ourInstance;
    }

    private Keys keys;

    private SharedPrefencesSingleton(Context context) {

        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        keys = new Keys();
    }

    public void savePaypalClientId(String clientId) {
        put("clientid", clientId);
    }

    public String getPaypalClientId() {
        return getString("clientid");
    }

    public void savePaypalSecret(String secret) {
        put("secret", secret);
    }

    public String getPaypalSecret() {
        return getString("secret");
    }
    /**
     * Returns true only when the response is non-null, the session id is non-empty, the user id is
     * non-null and non-zero, and isAccess is true; only then are the ids written. The login type
     * is saved before any check, so it is kept even when the login is rejected. For example, a
     * valid response with loginType "b" stores the ids and returns true, but leaves the logged-in
     * flag false.
     */
    public boolean saveUserLogin(LoginResponse loginResponse, String loginType) {
        if (loginResponse != null) {
            saveLoginType(loginType);

            if (loginResponse.getSessionId() != null && !TextUtils.isEmpty(loginResponse.getSessionId())) {
                if (loginResponse.getUserId() != null && loginResponse.getUserId() != 0) {
                    if(loginResponse.getIsAccess() != null && loginResponse.getIsAccess()) {
                        if (!TextUtils.isEmpty(loginType)) {
                            // The comparison ignores case, so both "B" and "b" mark the user as
                            // not logged in, even though the ids below are still saved.
                            if (!loginType.equalsIgnoreCase("B")) {
                                setIsUserLogged(true);
                            } else {
                                setIsUserLogged(false);
                            }
                        } else {
                            setIsUserLogged(false);
                        }
                        // Each save commits on its own, so outside a bulk edit this is four
                        // separate synchronous writes.
                        saveSourceId(loginResponse.getSourceId());
                        saveUserId(loginResponse.getUserId());
                        saveStoreId(loginResponse.getStoreId());
                        saveSessionId(loginResponse.getSessionId());
                        return true;
                    }else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }
    public void saveEmailId(String emailId){
        put("EmailId", emailId);
    }
    public void saveThemeColor(String themeColor){
        put("THEME_COLOR", themeColor);
    }
    public void savePassword(String password){
        put("Password", password);
    }
    public void saveGcpKey(String key){
        put("gcp_key", key);
    }
    public void saveIPAddress(String ipAddress){
        put("IpAdress", ipAddress);
    }
    public void saveRelogin(boolean isRelogin){
        put("Relogin", isRelogin);
    }

    private void setIsUserLogged(boolean Is){
       put("IsUserLoggedIn",Is);
    }

    public void saveSourceId(long SourceId){
        put("SourceId",SourceId);
    }
    public void saveFBToken(String token){
        put("FBTOKEN", token);
    }

    public void saveIsDisablePickUpSLots(boolean isDisabled){
        put("disable_pickup_slots", isDisabled);
    }

    public void saveIsDisableCacnleOrder(boolean isDisabled){
        put("disable_cancle_order", isDisabled);
    }

    public void saveABCCustId( String custId){
        put("abc_customer_id", custId);
    }
    public void saveABCLoyalityNo( String loyalityNo){
        put("abc_loyality_number", loyalityNo);
    }

    /**
     * The stored primitive is boxed, so this never returns null; it is false when the key is
     * unset.
     */
    public Boolean getIsDisablePickUpSLots(){
        return getBoolean("disable_pickup_slots");
    }
    public Boolean getIsDisableCacnleOrder(){
        return getBoolean("disable_cancle_order");
    }
    public String getABCCustId(){
        return getString("abc_customer_id");
    }
    public String getABCLoyalityNo(){
        return getString("abc_loyality_number");
    }

    public void saveLoginType( String loginType){
        put("LoginType", loginType);
    }
    public  String getLoginType(){
        return getString("LoginType");
    }


    public void saveSessionId( String sessionId){
        put("SessionId", sessionId);
    }
    public void saveStoreId(int storeId){
        put("StoreId", storeId);
    }
   public void saveUserId(int userId){
       put("UserId", userId);
   }
   public void saveUserName(String userName){
       put("UserName", userName);
   }
    public void saveDeviceToken( String token){
        put(KEY_DEVICE_TOKEN, token);
    }
    public String getDeviceToken(){
       return getString(KEY_DEVICE_TOKEN);
    }

    public void saveSpecsKey(String specsKey){
        put("specs_key", specsKey);
    }
    public String getSpecsKey(){
        return getString("specs_key");
    }

    /**
     * False when the flag was never written or after clear().
     */
    public boolean getUserLoggedIn(){
      return  getBoolean("IsUserLoggedIn");
    }

    /**
     * Returns "" instead of null when the key is missing, as do the theme colour, password, IP
     * address and session id getters. getUserName, getGCPkey, getFBToken and the other plain
     * getters return null.
     */
    public String getEmailId(){
       String emailId = getString("EmailId");
       if(emailId == null){
           emailId = "";
       }
       return emailId;
    }
    public String getThemeColor(){
        String themeCOlor = getString("THEME_COLOR");
        if(themeCOlor == null){
            themeCOlor = "";
        }
        return themeCOlor;
    }
    public String getPassword(){
        String password = getString("Password");
        if(password == null){
            password = "";
        }
        return password;
    }
    public String getIpAddress(){
        String ipAddress = getString("IpAdress");
        if(ipAddress == null){
            ipAddress = "";
        }
        return ipAddress;
    }
    public boolean getRelogin(){
       return getBoolean("Relogin");
    }
    public String getSessionId(){
        String sessionId = getString("SessionId");
        if(sessionId == null){
            sessionId = "";
        }
        return sessionId;
    }
    /**
     * Returns 0 when no store id has been saved; getUserId and getSourceId behave the same way.
     */
    public int getStoreId(){
        return getInt("StoreId");
    }
    public int getUserId(){
        return getInt("UserId");
    }
    public String getUserName(){
        return getString("UserName");
    }

    public String getGCPkey(){
        return getString("gcp_key");
    }
    public long getSourceId(){
      return getLong("SourceId");

    }
    public String getFBToken(){
        return getString("FBTOKEN");
    }



    /**
     * Every put overload follows the same order: doEdit makes sure an editor exists, the value is
     * written, then doCommit saves it at once unless a bulk edit is open.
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
     * SharedPreferences has no double type, so the value is stored as its string form and
     * getDouble parses it back.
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
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }
    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }
    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0);
    }
    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public double getDouble(String key) {
        return getDouble(key, 0);
    }
    /**
     * Only a string that fails to parse falls back to the default. For example, a stored "abc"
     * returns defaultValue, and a missing key parses String.valueOf(defaultValue) back to the same
     * number.
     */
    public double getDouble(String key, double defaultValue) {
        try {
            return Double.valueOf(sharedPreferences.getString(key, String.valueOf(defaultValue)));
        }
        catch (NumberFormatException nfe) {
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
     * Removes every key in the file, including the device token, theme colour and coach flags, not
     * only the user data. Inside a bulk edit the removal waits for commit().
     */
    public void clear() {
        doEdit();
        mEditor.clear();
        doCommit();
    }

    /**
     * Starts a bulk update with a fresh editor; every put after this lands in that editor until
     * commit() is called.
     */
    public void edit() {
        mBulkUpdate = true;
        mEditor = sharedPreferences.edit();
    }

    /**
     * Must follow edit(), because it uses mEditor directly; it writes all pending changes at once
     * and then returns to per-put commits.
     */
    public void commit() {
        mBulkUpdate = false;
        mEditor.commit();
        mEditor = null;
    }

    /**
     * Reuses an editor that already exists, so an open bulk editor is never replaced here.
     */
    private void doEdit() {
        if (!mBulkUpdate && mEditor == null) {
            mEditor = sharedPreferences.edit();
        }
    }

    /**
     * Skipped during a bulk update, so the pending changes stay in the editor until commit().
     */
    private void doCommit() {
        if (!mBulkUpdate && mEditor != null) {
            mEditor.commit();
            mEditor = null;
        }
    }

    /**
     * Resets only the session fields. Login type, email, password, store id and settings are kept,
     * and outside a bulk edit each reset commits separately.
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
     * The coach and home-loaded flags start false and can only be set to true; only clear() turns
     * them back.
     */
    public boolean isFilterCoachSHown(){
        return getBoolean("IsFilterCoach");
    }

    public void setFilterCoachSeen(){
        put("IsFilterCoach",true);
    }
    public boolean isHomeLodaed(){
        return getBoolean("IsHomeLoaded");
    }

    public void setHomeLoaded(){
        put("IsHomeLoaded",true);
    }

    public boolean isStaffCoachSeen(){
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
