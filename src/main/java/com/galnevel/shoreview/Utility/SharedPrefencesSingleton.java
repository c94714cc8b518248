/*
 * Keeps app settings and login state in one private SharedPreferences file, reached through a
 * single lazily created instance. Each typed save/get pair uses the generic put and get methods.
 * Every put opens an editor through doEdit and writes it at once with a blocking commit through
 * doCommit. Between edit() and commit(), puts instead collect on one shared editor and are written
 * together. Reads fall back to null for strings, 0 for numbers and false for booleans, though some
 * string getters turn null into "". The live flag is held only in memory.
 */
package com.galnevel.shoreview.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galnevel.shoreview.Pojo.Response.Login.LoginResponse;

public class SharedPrefencesSingleton {
    /**
     * Static, but assigned only in the constructor, so getInstance must have run before any read
     * or write.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Editor shared by all puts; null when no write is open, set by doEdit or edit() and cleared
     * after each commit.
     */
    private static SharedPreferences.Editor mEditor;
    private static final String KEY_PREFERENCES = "Bottlecapps";
    private static final String KEY_DEVICE_TOKEN = "DeviceToken";
    private static SharedPrefencesSingleton ourInstance;
    /**
     * True between edit() and commit(); while set, doEdit and doCommit do nothing, so puts stay
     * uncommitted on the shared editor.
     */
    private boolean mBulkUpdate = false;
    /**
     * Not persisted, so a new process starts with false.
     */
    private boolean IsLive = false;
    private Keys keys;

    private SharedPrefencesSingleton(Context context) {
        sharedPreferences = context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        keys = new Keys();
    }

    /**
     * The context is used only on the first call, and later calls return the same instance
     * whatever they pass.
     */
    public static SharedPrefencesSingleton getInstance(Context context) {
        if (ourInstance == null)
            ourInstance = new SharedPrefencesSingleton(context);
        return ourInstance;
    }

    //payment keyys
    public void savePaypalClientId(String paypalClientId) {
        put("clientid",paypalClientId);
    }

    public String getPaypalClientId() {
        return getString("clientid");
    }

    public void savePaypalSecret(String paypalSecret) {
        put("secret",paypalSecret);
    }

    public String getPaypalSecret() {
        return getString("secret");
    }
    /**
     * The login type is saved for any non-null response, even if the checks below fail. Stored ids
     * change only when the response has a non-empty session id, a non-zero user id and access
     * true. Example: type "b" with a valid response stores the ids and returns true but sets
     * logged-in to false. A null or empty type gives the same result.
     */
    public boolean saveUserLogin(LoginResponse loginResponse,String logintype) {

        if(loginResponse!=null) {
            saveLoginType(logintype);
            if (loginResponse.getSessionId() != null && !TextUtils.isEmpty(loginResponse.getSessionId())
                    && loginResponse.getUserId() != null && loginResponse.getUserId() != 0
                    && loginResponse.getIsAccess() != null && loginResponse.getIsAccess()) {
                // Compares case-insensitively, so both "B" and "b" count as not logged in.
                if (!TextUtils.isEmpty(logintype) && !logintype.equalsIgnoreCase("B"))
                    setUserLogged(true);
                else
                    setUserLogged(false);

                // Each save is its own put, so outside a bulk edit these are four separate disk
                // commits.
                saveSourceId(loginResponse.getSourceId());
                saveUserId(loginResponse.getUserId());
                saveStoreId(loginResponse.getStoreId());
                saveSessionId(loginResponse.getSessionId());
                return true;
            }
        }
        return false;

    }

    public void saveEmailId(String val) {
        put("EmailId",val);
    }

    public void saveThemeColor(String val) {
        put("THEME_COLOR",val);
    }

    public void savePassword(String val) {
        put("Password",val);
    }
    public void saveGcpKey(String val) {
        put("gcp_key",val);
    }
    public void saveIPAddress(String val) {
        put("IpAdress",val);
    }

    public void saveRelogin(boolean ri) {
        put("Relogin",ri);
    }
    private void setUserLogged(boolean userLogged) {
        put("IsUserLoggedIn",userLogged);
    }

    public void saveSourceId(long val) {
        put("SourceId",val);
    }

    public void saveFBToken(String val) {
        put("FBTOKEN", val);
    }

    public void saveIsDisablePickUpSLots(boolean value){
        put("disable_pickup_slots",value);
    }

    public void saveIsDisableCacnleOrder(boolean value){
        put("disable_cancle_order",value);
    }

    public void saveABCCustId(String value) {
        put("abc_customer_id",value);

    }

    public void saveABCLoyalityNo(String value) {
        put("abc_loyality_number",value);
    }



    public Boolean getIsDisablePickUpSLots(){
         return getBoolean("disable_pickup_slots");
    }

    public Boolean getIsDisableCacnleOrder(){
        return getBoolean("disable_cancle_order");
    }

    public String getABCCustId() {
        return getString("abc_customer_id");
    }

    public String getABCLoyalityNo() {
        return getString("abc_loyality_number");
    }

    public void saveLoginType(String value) {
        put("LoginType",value);
    }
    public String getLoginType() {
        return getString("LoginType");
    }


    public void saveSessionId(String val) {
        put("SessionId",val);
    }

    public void saveStoreId(int val) {
        put("StoreId",val);
    }

    public void saveUserId(int val) {
        put("UserId",val);
    }

    public void saveUserName(String val) {
        put("UserName",val);
    }

    public void saveDeviceToken(String val) {
        put(KEY_DEVICE_TOKEN, val);
    }

    public String getDeviceToken() {
        return getString(KEY_DEVICE_TOKEN);
    }

    public void saveSpecsKey(String specs_key) {
        put("specs_key",specs_key);
    }

    public String getSpecsKey() {
        return getString("specs_key");
    }

    public boolean getUserLoggedIn(){
        return getBoolean("IsUserLoggedIn");
    }

    public String getEmailId() {
        // Unlike getUserName, getFBToken and getGCPkey, this never returns null: a missing key
        // gives "".
        String emailId = getString("EmailId");
        return (emailId == null) ? "" : emailId;
    }

    public String getThemeColor() {
        String theme_color = getString("THEME_COLOR");
        return (theme_color == null) ? "" : theme_color;
    }

    public String getPassword() {
        String password = getString("Password");
        return (password == null) ? "" : password;
    }

    public String getIpAddress() {
        String ip_adress = getString("IpAdress");
        return (ip_adress == null) ? "" : ip_adress;
    }

    public boolean getRelogin(){
        return getBoolean("Relogin");
    }

    public String getSessionId() {
        String sessionId = getString("SessionId");
        return (sessionId==null)?"":sessionId;
    }

    /**
     * Returns 0 when no store id was ever saved, the same as after clearUserData resets the user
     * id.
     */
    public int getStoreId() {
        return  getInt("StoreId");
    }

    public int getUserId() {
        return  getInt("UserId");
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
     * Method to store a <code>String</code> value in the preferences
     *
     * @param key   a <code>String</code> value representing the key
     * @param value a <code>String</code> value representing the data to be saved
     */
    public void put(String key, String value) {
        // Per the Android editor contract, a null value removes the key, so a later getString
        // returns its default.
        doEdit();


        mEditor.putString(key, value);

        doCommit();
    }

    /**
     * Method to store a <code>int</code> value in the preferences
     *
     * @param key   a <code>String</code> value representing the key
     * @param value an <code>int</code> value representing the data to be saved
     */
    public void put(String key, int value) {
        doEdit();
        mEditor.putInt(key, value);
        doCommit();
    }

    /**
     * Method to store a <code>Boolean</code> value in the preferences
     *
     * @param key   a <code>String</code> value representing the key
     * @param value a <code>boolean</code> value representing the data to be saved
     */
    public void put(String key, boolean value) {

        doEdit();
        mEditor.putBoolean(key, value);
        doCommit();
    }

    /**
     * Method to store a <code>float</code> value in the preferences
     *
     * @param key   a <code>String</code> value representing the key
     * @param value a <code>float</code> value representing the data to be saved
     */
    public void put(String key, float value) {
        doEdit();
        mEditor.putFloat(key, value);
        doCommit();
    }

    /**
     * Method to store a<code>double</code> value in the preferences, saved as a string
     *
     * @param key   a <code>String</code> value representing the key
     * @param value a <code>double</code> value representing the data to be saved
     */
    public void put(String key, double value) {
        // Stored as text, so it must be read back through getDouble and not getFloat.
        doEdit();
        mEditor.putString(key, String.valueOf(value));
        doCommit();
    }

    /**
     * Method to store a <code>long</code> value in the preferences
     *
     * @param key   a <code>String</code> value representing the key
     * @param value a <code>long</code> value representing the data to be saved
     */
    public void put(String key, long value) {

        doEdit();
        mEditor.putLong(key, value);
        doCommit();
    }

    public String getString(String key, String value) {
        return sharedPreferences.getString(key, value);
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
        return sharedPreferences.getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0.0F);
    }

    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public double getDouble(String key) {
        return getDouble(key, 0.0);
    }

    /**
     * A missing key parses the default's text back into a number. Stored text that won't parse,
     * such as "abc", also gives defaultValue.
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
     * Removes every key in the file, including the device token, payment values and coach flags,
     * not just the user fields reset by clearUserData.
     */
    public void clear() {

        doEdit();
        mEditor.clear();

        doCommit();

    }

    /**
     * Must be paired with commit(), or later single puts stay unwritten because the bulk flag
     * stays set.
     */
    public void edit() {
        mBulkUpdate = true;
        mEditor = sharedPreferences.edit();
    }


    /**
     * Needs a prior edit(), since it calls commit on mEditor directly and then resets the editor
     * for later single puts.
     */
    public void commit() {
        mBulkUpdate = false;
        mEditor.commit();
        mEditor = null;
    }

    private void doEdit() {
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
     * Resets only the session, user, source and loyalty fields. Store id, email, password, login
     * type and tokens stay. Each reset commits separately.
     */
    public void clearUserData() {

        setUserLogged(false);
        saveSessionId("");
        saveUserId(0);
        saveSourceId(0L);
        saveABCLoyalityNo("") ;
        saveABCCustId("");
    }

    /**
     * The coach and home flags read false until their setter runs. Nothing here resets them except
     * clear().
     */
    public boolean isFilterCoachSHown() {
        return getBoolean("IsFilterCoach");
    }
    public void setFilterCoachSeen() {
        put("IsFilterCoach",true );
    }

    public boolean isHomeLodaed() {
        return getBoolean("IsHomeLoaded");
    }
    public void setHomeLoaded() {
        put("IsHomeLoaded",true );
    }
    public boolean isStaffCoachSeen() {
        return getBoolean("ShownStaffCoach");
    }
    public void setStaffCoachSeen() {
        put("ShownStaffCoach",true );
    }

    public boolean isLive() {
        return IsLive;
    }
    public void setLive(boolean live) {
        IsLive = live;
    }
}
