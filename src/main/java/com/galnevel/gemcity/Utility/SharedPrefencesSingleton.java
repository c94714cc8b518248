/*
 * Keeps the app's saved settings and session state in one private SharedPreferences file, with
 * typed save and get pairs for login data, ids, tokens, feature flags and one-time coach screens.
 * Every save goes through a put overload, which opens an editor via doEdit and writes it
 * synchronously via doCommit. Each call therefore writes on its own, unless the caller wraps
 * several calls between edit() and commit(). The preferences object and editor are static and
 * shared by the single instance. Getters read straight from the file and return fixed defaults
 * (null, 0 or false) when a key is missing.
 */
package com.galnevel.gemcity.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galnevel.gemcity.Pojo.Response.Login.LoginResponse;

public class SharedPrefencesSingleton {

    private static final String KEY_PREFERENCES = "Bottlecapps";
    private static final String KEY_DEVICE_TOKEN = "DeviceToken";
    private static SharedPreferences sharedPreferences;
    private static SharedPrefencesSingleton ourInstance;
    /**
     * Shared editor: null between single writes, or held open across calls while a bulk update
     * started by edit() is in progress.
     */
    private static SharedPreferences.Editor mEditor;
    /**
     * True between edit() and commit(); while set, put and clear only stage changes on mEditor
     * without writing them.
     */
    private boolean mBulkUpdate = false;
    /**
     * Held in memory only and never written to the preferences file, so it starts false in each
     * new instance.
     */
    private boolean IsLive = false;
    private Keys keys;
    /**
     * Opens the preferences file once; only the context passed on the very first getInstance call
     * is used.
     */
    private SharedPrefencesSingleton(Context context) {

        sharedPreferences = context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        keys = new Keys();
    }
    /**
     * Creates the instance on first call; later calls return it unchanged and ignore their context
     * argument.
     */
    public static SharedPrefencesSingleton getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new SharedPrefencesSingleton(context);
        }
        return ourInstance;
    }
    public void savePaypalClientId(String clientId){
        put("clientid", clientId);
    }
    public String getPaypalClientId(){
       return getString("clientid");
    }
    public void savePaypalSecret(String clientSecret){
        put("secret", clientSecret);
    }
    public String getPaypalSecret(){
        return getString("secret");
    }
    /**
     * Stores the login type first, whatever the outcome. The response then counts as a login only
     * if it has a non-empty session id, a non-null non-zero user id and isAccess true, and only
     * then are the ids and session written. A null response returns false and writes nothing.
     */
    public boolean saveUserLogin(LoginResponse signupResponse, String loginType){
        boolean isLoggedIn = false;
        if (signupResponse != null){
            saveLoginType(loginType);
            isLoggedIn = signupResponse.getSessionId() != null && !TextUtils.isEmpty(signupResponse.getSessionId()) && signupResponse.getUserId() != null && signupResponse.getUserId()!=0 && signupResponse.getIsAccess() != null && signupResponse.getIsAccess();
            if (isLoggedIn) {
                // login type "B" is not kept as a logged-in user
                if(!TextUtils.isEmpty(loginType) && !loginType.equalsIgnoreCase("B")){
                    setIsUserLogged(true);
                }else{
                    setIsUserLogged(false);
                }

                // Each save below commits separately, so four writes happen here unless the caller
                // is inside edit()/commit().
                saveSourceId(signupResponse.getSourceId());
                saveUserId(signupResponse.getUserId());
                saveStoreId(signupResponse.getStoreId());
                saveSessionId(signupResponse.getSessionId());
            }
        }
        return isLoggedIn;
    }

    public void saveEmailId(String email){
        put("EmailId", email);
    }

    public void saveThemeColor(String value){
        put("THEME_COLOR", value);
    }

    public void savePassword(String password){
        put("Password", password);
    }
    public void saveGcpKey(String gcpKey){
        put("gcp_key", gcpKey);
    }
    public void saveIPAddress(String ipAddress){
        put("IpAdress", ipAddress);
    }
    public void saveRelogin(boolean relogin){
        put("Relogin", relogin);
    }
    private void setIsUserLogged(boolean isUserLoggedIn){
        put("IsUserLoggedIn", isUserLoggedIn);
    }
    public void saveSourceId(long sourceId){ put("SourceId", sourceId); }
    public void saveFBToken(String fbToken){
        put("FBTOKEN", fbToken);
    }
    public void saveIsDisablePickUpSLots(boolean isDisablePickUpSLots) {
        put("disable_pickup_slots", isDisablePickUpSLots);
    }

    public void saveIsDisableCacnleOrder(boolean isDisableCacnleOrder) {
        put("disable_cancle_order", isDisableCacnleOrder);
    }
    public void saveABCCustId(String abcCustmId){
      put("abc_customer_id",abcCustmId);
    }
    public void saveABCLoyalityNo(String loyalityNumber){
        put("abc_loyality_number",loyalityNumber);
    }
    public Boolean getIsDisablePickUpSLots() {
      return   getBoolean("disable_pickup_slots");
    }

    public Boolean getIsDisableCacnleOrder() {
        return   getBoolean("disable_cancle_order");
    }
    public String getABCCustId(){
       return getString("abc_customer_id");
    }
    public String getABCLoyalityNo(){
        return getString("abc_loyality_number");
    }
    public void saveLoginType(String loginType) {
        put("LoginType", loginType);
    }

    public String getLoginType() {
        return getString("LoginType");
    }


    public void saveSessionId(String sessionId) {
        put("SessionId", sessionId);
    }


    public void saveStoreId(int storeId) {
        put("StoreId", storeId);
    }

    public void saveUserId(int userId) {
        put("UserId", userId);
    }

    public void saveUserName(String userName) {
        put("UserName", userName);
    }
    public void saveDeviceToken(String token) {
        put(KEY_DEVICE_TOKEN, token);
    }

    public String getDeviceToken() {
       return getString(KEY_DEVICE_TOKEN);
    }
    public void saveSpecsKey(String token) {
        put("specs_key", token);
    }
    public String getSpecsKey() {
        return getString("specs_key");
    }
    public boolean getUserLoggedIn(){
        return getBoolean("IsUserLoggedIn");
    }
    /**
     * A missing key comes back as an empty string rather than null, unlike getUserName, getFBToken
     * and the other plain getString getters.
     */
    public String getEmailId(){
        String emailId = getString("EmailId");
        return emailId == null ? "" : emailId;
    }
    public String getThemeColor(){
        String themeColor = getString("THEME_COLOR");
        return themeColor == null ? "" : themeColor;
    }
    public String getPassword(){
        String password = getString("Password");
        return password == null ? "" : password;
    }
    public String getIpAddress(){
        String ipAddress = getString("IpAdress");
        return  ipAddress == null ? "" : ipAddress;
    }
    public boolean getRelogin(){
        return getBoolean("Relogin");
    }

   public String getSessionId(){
        String sessionId = getString("SessionId");
        return sessionId == null ? "" : sessionId;
    }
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
     * Every put overload stages its value on the editor from doEdit and then calls doCommit, which
     * writes it at once unless a bulk update is open.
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
     * Doubles have no native preference type, so they are stored as their decimal string; read
     * them back with getDouble, which parses that string.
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

    public String getString(String key, String def) {
        return sharedPreferences.getString(key, def);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public int getInt(String key) {

        return sharedPreferences.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return sharedPreferences.getInt(key, def);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public long getLong(String key, long def) {
        return sharedPreferences.getLong(key, def);
    }

    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0);
    }

    public float getFloat(String key, float def) {
        return sharedPreferences.getFloat(key, def);
    }

    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    // doubles are stored as strings; falls back to def when unparsable
    public double getDouble(String key, double def) {
        double doubleValue = def;
        try {
            // A missing key yields String.valueOf(def), which parses back to def, so
            // getDouble("k", 1.5) with no entry returns 1.5; only NumberFormatException is caught.
            doubleValue = Double.valueOf(sharedPreferences.getString(key, String.valueOf(def)));
        } catch (NumberFormatException e) {

        }
        return doubleValue;
    }

    public boolean getBoolean(String key, boolean def) {
        return sharedPreferences.getBoolean(key, def);
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Removes every key in the file, including device token, theme colour and coach flags;
     * clearUserData is the narrower logout reset.
     */
    public void clear() {
        doEdit();
        mEditor.clear();
        doCommit();
    }

    /**
     * Starts a bulk update: later put and clear calls share this editor and write nothing until
     * commit(); without that commit the staged changes are never written.
     */
    public void edit() {
        mBulkUpdate = true;
        mEditor = sharedPreferences.edit();
    }

    /**
     * Writes all staged changes in one synchronous commit and returns to per-call writes. Needs a
     * prior edit(); otherwise mEditor is null and this throws NullPointerException.
     */
    public void commit() {
        mBulkUpdate = false;
        mEditor.commit();
        mEditor = null;
    }

    private void doEdit() {
        // Outside bulk mode mEditor is null here after the previous doCommit, so each write opens
        // a fresh editor; in bulk mode the editor from edit() is kept.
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
     * Resets only the session fields: logged-in flag, session, user and source ids, customer id
     * and loyalty number. Login type, store id, tokens and settings are kept, and each line
     * commits on its own.
     */
    public void clearUserData(){
        setIsUserLogged(false);
        saveSessionId("");
        saveUserId(0);
        saveSourceId(0);
        saveABCLoyalityNo("");
        saveABCCustId("");
    }
    public boolean isFilterCoachSHown(){
        return getBoolean("IsFilterCoach");
    }
    /**
     * This and the other coach and home-loaded setters only ever write true; within this class
     * only clear() removes them.
     */
    public void setFilterCoachSeen(){
        put("IsFilterCoach", true);
    }
    public boolean isHomeLodaed(){
        return getBoolean("IsHomeLoaded");
    }
    public void setHomeLoaded(){
        put("IsHomeLoaded", true);
    }


    public boolean isStaffCoachSeen(){
        return getBoolean("ShownStaffCoach");
    }
    public void setStaffCoachSeen(){
        put("ShownStaffCoach", true);
    }

    public boolean isLive() {
        return IsLive;
    }

    public void setLive(boolean live) {
        IsLive = live;
    }
}
