/*
 * Keeps the app's persisted settings and session data in one private SharedPreferences file. It
 * offers named save/get pairs for each setting on top of generic typed put and get helpers. Every
 * named setter goes through a put overload, which opens an editor with doEdit, writes one value
 * and commits it with doCommit, so each call is written on its own. Callers can instead bracket
 * several puts with edit() and commit(); while mBulkUpdate is set, doEdit and doCommit leave the
 * shared editor alone and all staged writes land in one commit. Login state is written as a group
 * by saveUserLogin and reset by clearUserData.
 */
package com.galnevel.crownliquor.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galnevel.crownliquor.Pojo.Response.Login.LoginResponse;

public class SharedPrefencesSingleton {

    /**
     * Name of the preferences file; every read and write in this class goes to this one file,
     * opened in private mode.
     */
    private static final String KEY_PREFERENCES = "Bottlecapps";
    /**
     * Assigned in the constructor, so it is set once getInstance has been called.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Editor shared by all put methods; it is null between writes and is set back to null after
     * every commit, so the next doEdit knows to open a new one.
     */
    private static SharedPreferences.Editor mEditor;
    private static SharedPrefencesSingleton ourInstance;
    private static final String KEY_DEVICE_TOKEN = "DeviceToken";
    /**
     * True between edit() and commit(); while it is set, puts only stage values on mEditor and
     * nothing reaches the file until commit().
     */
    private boolean mBulkUpdate = false;
    private Keys keys;
    /**
     * Kept only in memory and never written to the preferences, so it reads false whenever the
     * instance is first created.
     */
    private boolean IsLive = false;

    private SharedPrefencesSingleton(Context context) {
        sharedPreferences = context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        keys = new Keys();
    }

    /**
     * Creates the instance on the first call, using that call's context; later calls return the
     * same object and ignore their context argument.
     */
    public static SharedPrefencesSingleton getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new SharedPrefencesSingleton(context);
        }
        return ourInstance;
    }

    public void savePaypalClientId(String val) {
        put("clientid", val);
    }

    public String getPaypalClientId() {
        return getString("clientid");
    }

    public void savePaypalSecret(String val) {
        put("secret", val);
    }

    public String getPaypalSecret() {
        return getString("secret");
    }

    /**
     * Stores a login result and reports whether it was accepted. For a non-null response the login
     * type is saved first, even if the checks below then reject it. The response is accepted only
     * if the session id is non-empty, the user id is non-null and non-zero, and isAccess is true;
     * then the logged-in flag and the source, user, store and session ids are saved. A null
     * response or a failed check returns false.
     */
    public boolean saveUserLogin(LoginResponse response, String loginType) {
        if (response != null) {
            saveLoginType(loginType);
            if (response.getSessionId() != null && !TextUtils.isEmpty(response.getSessionId())
                    && response.getUserId() != null
                    && response.getUserId() != 0 && response.getIsAccess() != null
                    && response.getIsAccess()) {
                // The logged-in flag is true for any non-empty type other than "B", ignoring case.
                // Example: a valid response with loginType "b" still saves the ids and returns
                // true, but getUserLoggedIn() will then report false.
                if (!TextUtils.isEmpty(loginType)
                        && !loginType.equalsIgnoreCase("B"))
                    setIsUserLogged(true);
                else setIsUserLogged(false);
                // Unless a bulk update is open, each of these saves commits separately rather than
                // as one write.
                saveSourceId(response.getSourceId());
                saveUserId(response.getUserId());
                saveStoreId(response.getStoreId());
                saveSessionId(response.getSessionId());
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void saveEmailId(String emailId) {
        put("EmailId", emailId);
    }

    public void saveThemeColor(String themeColor) {
        put("THEME_COLOR", themeColor);
    }

    public void savePassword(String password) {
        put("Password", password);
    }

    public void saveGcpKey(String gcpKey) {
        put("gcp_key", gcpKey);
    }

    public void saveIPAddress(String ipAddress) {
        put("IpAdress", ipAddress);
    }

    public void saveRelogin(boolean relogin) {
        put("Relogin", relogin);
    }

    /**
     * Private so that the logged-in flag changes only through saveUserLogin and clearUserData.
     */
    private void setIsUserLogged(boolean isUserLogged) {
        put("IsUserLoggedIn", isUserLogged);
    }

    public void saveSourceId(long sourceId) {
        put("SourceId", sourceId);
    }

    public void saveFBToken(String fbToken) {
        put("FBTOKEN", fbToken);
    }

    public void saveIsDisablePickUpSLots(boolean isDisable) {
        put("disable_pickup_slots", isDisable);
    }

    public void saveIsDisableCacnleOrder(boolean isDisable) {
        put("disable_cancle_order", isDisable);
    }

    public void saveABCCustId(String custId) {
        put("abc_customer_id", custId);
    }

    public void saveABCLoyalityNo(String LoyalityNO) {
        put("abc_loyality_number", LoyalityNO);
    }

    /**
     * Read with a default of false, so this never returns null even though the return type is
     * boxed.
     */
    public Boolean getIsDisablePickUpSLots() {
        return getBoolean("disable_pickup_slots");
    }

    public Boolean getIsDisableCacnleOrder() {
        return getBoolean("disable_cancle_order");
    }

    public String getABCCustId() {
        return getString("abc_customer_id");
    }

    public String getABCLoyalityNo() {
        return getString("abc_loyality_number");
    }

    public void saveLoginType(String LoginType) {
        put("LoginType", LoginType);
    }

    public String getLoginType() {
        return getString("LoginType");
    }

    public void saveSessionId(String sessionId) {
        put("SessionId", sessionId);
    }

    public void saveStoreId(int storeID) {
        put("StoreId", storeID);
    }

    public void saveUserId(int userID) {
        put("UserId", userID);
    }

    public void saveUserName(String Username) {
        put("UserName", Username);
    }

    public void saveDeviceToken(String Device_TOken) {
        put(KEY_DEVICE_TOKEN, Device_TOken);
    }

    public String getDeviceToken() {
        return getString(KEY_DEVICE_TOKEN);
    }

    public void saveSpecsKey(String specskey) {
        put("specs_key", specskey);
    }

    public String getSpecsKey() {
        return getString("specs_key");
    }

    public boolean getUserLoggedIn() {
        return getBoolean("IsUserLoggedIn");
    }

    /**
     * A missing email is returned as an empty string, unlike getUserName, getGCPkey and the other
     * plain getters, which return null when the key is absent.
     */
    public String getEmailId() {
        String emailId = getString("EmailId");
        return emailId == null ? "" : emailId;
    }

    public String getThemeColor() {
        String themeColor = getString("THEME_COLOR");
        return themeColor == null ? "" : themeColor;
    }

    public String getPassword() {
        String password = getString("Password");
        return password == null ? "" : password;

    }

    public String getIpAddress() {
        String ipaddress = getString("IpAdress");
        return ipaddress == null ? "" : ipaddress;
    }

    public boolean getRelogin() {
        return getBoolean("Relogin");
    }

    /**
     * clearUserData stores an empty session id, so a logged-out user and one who never logged in
     * both get "" here.
     */
    public String getSessionId() {
        String sessionId = getString("SessionId");
        return sessionId == null ? "" : sessionId;
    }

    /**
     * Returns 0 when no store id has been saved; callers cannot tell that apart from a stored 0.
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

    /**
     * Read with getLong to match the long written by saveSourceId; SharedPreferences throws
     * ClassCastException when a key is read as a different type than it was stored with.
     */
    public long getSourceId() {
        return getLong("SourceId");
    }

    public String getFBToken() {
        return getString("FBTOKEN");
    }

    ////////////////////////////LOW LEVEL//////////////////////
    /**
     * @param pKey key to store with.
     * @param pValue String value to be store into shared preferences.
     */
    public void put(String pKey, String pValue) {

        // Outside a bulk update this opens a fresh editor; inside one it reuses the editor from
        // edit(), and the value is only staged.
        doEdit();
        mEditor.putString(pKey, pValue);
        // Writes synchronously unless a bulk update is open, in which case the value waits for
        // commit().
        doCommit();
    }

    /**
     * @param pKey key to store with.
     * @param pValue integer value to be store into shared preferences.
     */
    public void put(String pKey, int pValue) {

        doEdit();
        mEditor.putInt(pKey, pValue);
        doCommit();
    }

    /**
     * @param pKey key to store with.
     * @param pValue Boolean value to be store into shared preferences.
     */
    public void put(String pKey, boolean pValue) {

        doEdit();
        mEditor.putBoolean(pKey, pValue);
        doCommit();
    }

    /**
     * @param pKey key to store with.
     * @param pValue float value to be store into shared preferences.
     */
    public void put(String pKey, float pValue) {

        doEdit();
        mEditor.putFloat(pKey, pValue);
        doCommit();
    }

    /**
     * @param pKey key to store with.
     * @param pValue double value to be stored as a string into shared preferences.
     */
    public void put(String pKey, double pValue) {

        doEdit();
        // SharedPreferences has no double type, so the value is stored as its String.valueOf text
        // and getDouble parses it back; for example, 2.5 is stored as "2.5".
        mEditor.putString(pKey, String.valueOf(pValue));
        doCommit();
    }

    /**
     * @param pKey key to store with.
     * @param pValue long value to be store into shared preferences.
     */
    public void put(String pKey, long pValue) {

        doEdit();
        mEditor.putLong(pKey, pValue);
        doCommit();
    }

    /**
     * @param pKey key which was used to store.
     * @param pDefValue Default value, if desired value may not present in shared preferences.
     * @return String value associated or previously associated with the given key, or default
     *         value if given key not found or user preferences not set.
     */
    public String getString(String pKey, String pDefValue) {
        return sharedPreferences.getString(pKey, pDefValue);
    }

    /**
     * @param pKey key which was used to store.
     * @return String value associated or previously associated with the given key, or null
     *         if given key not found or user preferences not set.
     */
    public String getString(String pKey) {
        return sharedPreferences.getString(pKey, null);
    }

    /**
     * @param pKey key which was used to store.
     * @return integer value associated or previously associated with the given key, or 0
     *         if given key not found or user preferences not set.
     */
    public int getInt(String pKey) {
        return sharedPreferences.getInt(pKey, 0);
    }

    /**
     * @param pKey key which was used to store.
     * @param pDefValue Default integer value, if desired value may not present in shared preferences.
     * @return integer value associated or previously associated with the given key, or default
     *         value if given key not found or user preferences not set.
     */
    public int getInt(String pKey, int pDefValue) {
        return sharedPreferences.getInt(pKey, pDefValue);
    }

    /**
     * @param pKey key which was used to store.
     * @return long value associated or previously associated with the given key, or 0
     *         if given key not found or user preferences not set.
     */
    public long getLong(String pKey) {
        return sharedPreferences.getLong(pKey, 0);
    }

    /**
     * @param pKey key which was used to store.
     * @param pDefValue Default long value, if desired value may not present in shared preferences.
     * @return long value associated or previously associated with the given key, or default
     *         value if given key not found or user preferences not set.
     */
    public long getLong(String pKey, long pDefValue) {
        return sharedPreferences.getLong(pKey, pDefValue);
    }

    /**
     * @param pKey key which was used to store.
     * @return float value associated or previously associated with the given key, or 0
     *         if given key not found or user preferences not set.
     */
    public float getFloat(String pKey) {
        return sharedPreferences.getFloat(pKey, 0);
    }

    /**
     * @param pKey key which was used to store.
     * @param pDefValue Default floar value, if desired value may not present in shared preferences.
     * @return float value associated or previously associated with the given key, or default
     *         value if given key not found or user preferences not set.
     */
    public float getFloat(String pKey, float pDefValue) {
        return sharedPreferences.getFloat(pKey, pDefValue);
    }

    /**
     * @param pKey key which was used to store.
     * @return Double value associated or previously associated with the given key, or 0
     *         if given key not found or user preferences not set.
     */
    public double getDouble(String pKey) {
        return getDouble(pKey, 0);
    }

    /**
     * @param pKey key which was used to store.
     * @param pDefValue Default Double value, if desired value may not present in shared preferences.
     * @return Double value associated or previously associated with the given key, or default
     *         value if given key not found, user preferences not set or the stored value is not a number.
     */
    public double getDouble(String pKey, double pDefValue) {
        double value;
        try {
            // When the key is absent, the default's own text is parsed back, so a default of 1.5
            // passes "1.5" and yields 1.5. A stored string that is not a number is caught below,
            // and the default is returned instead.
            value = Double.valueOf(sharedPreferences.getString(pKey, String.valueOf(pDefValue)));
        } catch (NumberFormatException nfe) {
            value = pDefValue;
        }
        return value;

    }

    /**
     * @param pKey key which was used to store.
     * @param pDefValue Default Boolean value, if desired value may not present in shared preferences.
     * @return Boolean value associated or previously associated with the given key, or default
     *         value if given key not found or user preferences not set.
     */
    public boolean getBoolean(String pKey, boolean pDefValue) {
        return sharedPreferences.getBoolean(pKey, pDefValue);
    }

    /**
     * @param pKey key which was used to store.
     * @return Boolean value associated or previously associated with the given key, or false
     *         if given key not found or user preferences not set.
     */
    public boolean getBoolean(String pKey) {

        return sharedPreferences.getBoolean(pKey, false);
    }

    /**
     * Clears complete shared preferences.
     */
    public void clear() {

        // Removes every key in the file, including the device token and the one-time coach flags,
        // not just user data; clearUserData resets only the login keys.
        doEdit();
        mEditor.clear();
        doCommit();
    }

    /**
     * Edits the shared preferences and make changes to Key-Values.
     */
    public void edit() {
        // Starts a bulk update: any open editor is replaced, and the following puts are staged
        // until commit(). It must be paired with commit(); while mBulkUpdate stays true, even
        // single puts are never written.
        mBulkUpdate = true;
        mEditor = sharedPreferences.edit();
    }

    /**
     * Commits changes for shared preferences.
     */
    public void commit() {
        // Must follow edit(); otherwise mEditor may be null here and the commit call throws
        // NullPointerException.
        mBulkUpdate = false;
        mEditor.commit();
        mEditor = null;
    }

    /**
     * Opens an editor only when none is open and no bulk update is running, so the editor from
     * edit() is reused during a bulk update.
     */
    private void doEdit() {

        if (!mBulkUpdate && mEditor == null) {
            mEditor = sharedPreferences.edit();
        }
    }

    /**
     * Commits and drops the editor only outside a bulk update; inside one, commit() does this
     * instead. Nulling mEditor makes the next doEdit open a new editor.
     */
    private void doCommit() {
        if (!mBulkUpdate && mEditor != null) {
            mEditor.commit();
            mEditor = null;
        }
    }

    /**
     * Logs the user out by overwriting the login keys with false, empty or zero values instead of
     * removing them. It leaves email, password, store id, login type and device token in place.
     * Afterwards getSessionId returns "" and getUserId returns 0.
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
     * These one-time UI flags default to false. Only their setters below set them, always to true,
     * and only clear() removes them.
     */
    public boolean isFilterCoachSHown() {
        return getBoolean("IsFilterCoach");
    }

    public void setFilterCoachSeen() {
        put("IsFilterCoach", true);
    }

    public boolean isHomeLodaed() {
        return getBoolean("IsHomeLoaded");
    }

    public void setHomeLoaded() {
        put("IsHomeLoaded", true);
    }

    public boolean isStaffCoachSeen() {
        return getBoolean("ShownStaffCoach");
    }

    public void setStaffCoachSeen() {
        put("ShownStaffCoach", true);
    }

    public boolean isLive() {
        return IsLive;
    }

    public void setLive(boolean live) {
        IsLive = live;
    }
}
