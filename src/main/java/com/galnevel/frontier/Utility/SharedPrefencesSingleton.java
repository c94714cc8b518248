/*
 * Wraps one SharedPreferences file in a single shared instance that stores session, user, store
 * and settings values under the key strings held in the inner Keys class. Every typed save goes
 * through a put overload. Each put opens an editor in doEdit, writes the value, and commits in
 * doCommit unless a batch is open. edit() starts a batch so that several puts share one editor
 * until commit() writes them together. Getters read straight from the preferences with fixed
 * fallbacks (null, 0, false), and several String getters turn null into an empty string.
 */
package com.galnevel.frontier.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galnevel.frontier.Pojo.Response.Login.LoginResponse;

public class SharedPrefencesSingleton {


    /**
     * Created on the first getInstance call and reused after that, so only the first caller's
     * Context is used to open the file.
     */
    private static SharedPrefencesSingleton ourInstance;
    /**
     * Static, but assigned only in the private constructor, so it is set once when the single
     * instance is built.
     */
    private static SharedPreferences sharedPreferences;
    private Keys keys;

    private static final String KEY_PREFERENCES = "Bottlecapps";
    private static final String KEY_DEVICE_TOKEN = "DeviceToken";
    /**
     * Editor shared by all puts; it is null between single writes and stays open while a batch is
     * running.
     */
    private static SharedPreferences.Editor mEditor;
    /**
     * True between edit() and commit(); while it is set, doEdit and doCommit leave the editor
     * alone so that puts build up.
     */
    private boolean mBulkUpdate = false;

    public boolean isLive() {
        return IsLive;
    }

    public void setLive(boolean live) {
        IsLive = live;
    }

    /**
     * Held only in memory and never written to the file, so it starts as false whenever the
     * instance is created.
     */
    private boolean IsLive = false;

    public static SharedPrefencesSingleton getInstance(Context context) {

        if (ourInstance == null) {
            ourInstance = new SharedPrefencesSingleton(context);
        }
        return ourInstance;
    }

    private SharedPrefencesSingleton(Context mContext) {
        // MODE_PRIVATE limits the file to this app; every key in this class lives in this one
        // file.
        sharedPreferences = mContext.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        keys = new Keys();
    }



    public void savePaypalClientId(String paypalClientId) {
        put(keys.KEY_PAYPAL_CLIENT_ID, paypalClientId);
    }
    public String getPaypalClientId() {
        return getString(keys.KEY_PAYPAL_CLIENT_ID);
    }

    public void savePaypalSecret(String paypalSecret) {
        put(keys.KEY_PAYPAL_SECREY, paypalSecret);
    }
    public String getPaypalSecret() {
        return getString(keys.KEY_PAYPAL_SECREY);
    }
    /**
     * Saves the login type first, even when the response is then rejected. Returns false, writing
     * nothing else, when resultDTO is null, the session id is null or empty, the user id is null
     * or 0, or the access flag is null or false. Otherwise the source, user, store and session ids
     * are saved, each with its own commit, and true is returned.
     */
    public boolean saveUserLogin(LoginResponse resultDTO, String loginType) {
        if (resultDTO != null) {
            saveLoginType(loginType);
            if (resultDTO.getSessionId() == null || TextUtils.isEmpty(resultDTO.getSessionId()) || resultDTO.getUserId() == null || resultDTO.getUserId() == 0 || resultDTO.getIsAccess() == null || !resultDTO.getIsAccess())
                return false;
            // The logged-in flag is true for any non-empty type other than "B", compared ignoring
            // case; for example "b" passes validation but stores false, and so does an empty type.
            if (!TextUtils.isEmpty(loginType) && !loginType.equalsIgnoreCase("B"))
                setIsUserLogged(true);
            else
                setIsUserLogged(false);

            saveSourceId(resultDTO.getSourceId());
            saveUserId(resultDTO.getUserId());
            saveStoreId(resultDTO.getStoreId());
            saveSessionId(resultDTO.getSessionId());

            return true;
        }
        return false;
    }

    public void saveEmailId(String EmailId) {
        put(keys.KEY_EMAILID, EmailId);
    }

    public void saveThemeColor(String themecolor) {
        put(keys.THEME_COLOR, themecolor);
    }
    public void savePassword(String Password) {
        put(keys.KEY_PASSWORD, Password);
    }

    public void saveGcpKey(String gcp_key) {
        put(keys.GCP, gcp_key);
    }

    public void saveIPAddress(String IPAddress) {
        put(keys.KEY_IP_ADDRESS, IPAddress);
    }

    public void saveRelogin(boolean Relogin) {
        put(keys.KEY_RELOGIN, Relogin);
    }



    private void setIsUserLogged(boolean isUserLogged) {
        put(keys.KEY_IS_USER_LOGGED_IN, isUserLogged);
    }


    public void saveSourceId(long sourceId) {
        put(keys.KEY_SOURCE_ID, sourceId);
    }

    public void saveFBToken(String token) {
        put(keys.KEY_FB_TOKEN, token);
    }
    public void saveIsDisablePickUpSLots(boolean disablePickupSlot) {
        put(keys.KEY_DISABLE_PICKUP_SLOTS, disablePickupSlot);
    }

    public void saveIsDisableCacnleOrder(boolean cancleOrder) {
        put(keys.KEY_DISABLE_CANCLE_ORDER, cancleOrder);
    }
    public void saveABCCustId(String custId) {
        put(keys.KEY_ABC_CUSTOMER_ID, custId);
    }

    public void saveABCLoyalityNo(String abc_loy_no) {
        put(keys.KEY_ABC_LOYALITY_NO, abc_loy_no);
    }
    public Boolean getIsDisablePickUpSLots() {
        return getBoolean(keys.KEY_DISABLE_PICKUP_SLOTS);
    }
    public Boolean getIsDisableCacnleOrder() {
        return getBoolean(keys.KEY_DISABLE_CANCLE_ORDER);
    }
    public String getABCCustId() {
        return getString(keys.KEY_ABC_CUSTOMER_ID);
    }
    public String getABCLoyalityNo() {
        return getString(keys.KEY_ABC_LOYALITY_NO);
    }
    public void saveLoginType(String loginType) {
        put(keys.KEY_LOGIN_TYPE, loginType);
    }

    public String getLoginType() {
        return getString(keys.KEY_LOGIN_TYPE);
    }

    public void saveSessionId(String sessionId) {
        put(keys.KEY_SESSION_ID, sessionId);
    }

    public void saveStoreId(int storeId) {
        put(keys.KEY_STORE_ID, storeId);
    }

    public void saveUserId(int userId) {
        put(keys.KEY_USER_ID, userId);
    }

    public void saveUserName(String username) {
        put(keys.KEY_User_NAME, username);
    }

    public void saveDeviceToken(String deviceToken) {
        // Stored under the outer class constant rather than a Keys field.
        put(KEY_DEVICE_TOKEN, deviceToken);
    }

    public String getDeviceToken() {
        return getString(KEY_DEVICE_TOKEN);
    }

    public void saveSpecsKey(String speckey) {
        put(keys.KEY_SPECS_KEY, speckey);
    }
    public String getSpecsKey() {
        return getString(keys.KEY_SPECS_KEY);
    }
    public boolean getUserLoggedIn() {
        return getBoolean(keys.KEY_IS_USER_LOGGED_IN);
    }

    public String getEmailId() {
        // A missing key gives "" rather than null; the theme, password, IP address and session
        // getters below follow the same rule.
        String mail = getString(keys.KEY_EMAILID);
        if (mail == null)
            return "";
        return mail;
    }
    public String getThemeColor() {
        String themeColor = getString(keys.THEME_COLOR);
        if (themeColor == null)
            return "";
        return themeColor;
    }
    public String getPassword() {
        String Password = getString(keys.KEY_PASSWORD);
        if (Password == null)
            return "";
        return Password;
    }

    public String getIpAddress() {
        String IpAddress = getString(keys.KEY_IP_ADDRESS);
        if (IpAddress == null)
            return "";
        return IpAddress;
    }

    public boolean getRelogin() {
        return getBoolean(keys.KEY_RELOGIN);
    }



    public String getSessionId() {

        String sessionId = getString(keys.KEY_SESSION_ID);
        if (sessionId == null)
            return "";
        return sessionId;
    }

    /**
     * Returns 0 when no store id has been saved.
     */
    public int getStoreId() {
        return getInt(keys.KEY_STORE_ID);
    }

    public int getUserId() {
        return getInt(keys.KEY_USER_ID);
    }

    public String getUserName() {
        return getString(keys.KEY_User_NAME);
    }

    public String getGCPkey() {
        return getString(keys.GCP);
    }

    public long getSourceId() {
        return getLong(keys.KEY_SOURCE_ID);
    }

    public String getFBToken() {
        return getString(keys.KEY_FB_TOKEN);
    }

    /**
     * Outside a batch, each put opens a fresh editor, writes, and commits synchronously; inside a
     * batch it only stages the value until commit().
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
     * SharedPreferences has no double type, so the value is stored as its String form, for example
     * 2.5 as "2.5", and getDouble parses it back.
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

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public String getString(String key) {
        // Returns null when the key is absent, which is why several getters above map null to "".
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
     * When the key is absent, the default's own string is parsed back, so default 0 gives "0.0"
     * and then 0.0. A stored string that does not parse lands in the catch, and defaultValue is
     * returned.
     */
    public double getDouble(String key, double defaultValue) {
        try {
            String value = sharedPreferences.getString(key, String.valueOf(defaultValue));
            return Double.valueOf(value);
        } catch (NumberFormatException e1) {
        }
        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Removes every key in the file, including the device token and the coach and home flags, not
     * only the user data.
     */
    public void clear() {
        doEdit();
        mEditor.clear();
        doCommit();
    }

    // Starts a batch: puts are held in the editor until commit() is called.
    public void edit() {
        // Replaces any editor that is already open, so values staged in it without a commit are
        // dropped.
        mBulkUpdate = true;
        mEditor = sharedPreferences.edit();
    }

    /**
     * Needs a preceding edit(), because mEditor is otherwise null here. Writes all staged values
     * in one synchronous commit, then clears the editor so later single puts open their own.
     */
    public void commit() {
        mBulkUpdate = false;
        mEditor.commit();
        mEditor = null;
    }

    private void doEdit() {
        // Creates an editor only when no batch is running and none is open.
        if (!mBulkUpdate && mEditor == null) {
            mEditor = sharedPreferences.edit();
        }
    }

    private void doCommit() {
        // During a batch, the commit is left to commit().
        if (!mBulkUpdate && mEditor != null) {
            mEditor.commit();
            mEditor = null;
        }
    }

    /**
     * Resets the login-related keys with a separate commit per key; the login type, store id,
     * email and other settings keep their values.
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
     * These coach and home flags read false until their setter runs; this class sets them only to
     * true, and only clear() removes them.
     */
    public boolean isFilterCoachSHown() {
        return getBoolean(keys.KEY_IS_FILTER_COACH_SHOWN);
    }

    public void setFilterCoachSeen() {
        put(keys.KEY_IS_FILTER_COACH_SHOWN, true);
    }


    public boolean isHomeLodaed() {
        return getBoolean(keys.IS_HOME_LOADED);
    }

    public void setHomeLoaded() {
        put(keys.IS_HOME_LOADED, true);
    }


    public boolean isStaffCoachSeen() {
        return getBoolean(keys.IS_SHOWD_STAFF_COACH);
    }

    public void setStaffCoachSeen() {
        put(keys.IS_SHOWD_STAFF_COACH, true);
    }


    /**
     * Key strings for the file; one Keys instance is made per singleton, and its private fields
     * are reachable from the outer class. Changing any string orphans values already stored under
     * the old name.
     */
    class Keys {

        private final String GCP = "gcp_key";
        private final String THEME_COLOR = "THEME_COLOR";
        private final String KEY_SPECS_KEY = "specs_key";
        private final String KEY_IP_ADDRESS = "IpAdress";
        private final String KEY_RELOGIN = "Relogin";
        private final String KEY_EMAILID = "EmailId";
        private final String KEY_PASSWORD = "Password";
        private final String KEY_STORE_ID = "StoreId";
        private final String KEY_USER_ID = "UserId";
        private static final String KEY_User_NAME = "UserName";
        private final String KEY_IS_USER_LOGGED_IN = "IsUserLoggedIn";
        private final String KEY_LOGIN_TYPE = "LoginType";
        private final String KEY_SOURCE_ID = "SourceId";
        private final String KEY_SESSION_ID = "SessionId";
        private final String KEY_FB_TOKEN = "FBTOKEN";
        private final String KEY_IS_FILTER_COACH_SHOWN = "IsFilterCoach";
        private final String IS_HOME_LOADED = "IsHomeLoaded";
        private final String IS_SHOWD_STAFF_COACH = "ShownStaffCoach";
        private final String KEY_ABC_LOYALITY_NO = "abc_loyality_number";
        private final String KEY_ABC_CUSTOMER_ID = "abc_customer_id";
        private final String KEY_DISABLE_PICKUP_SLOTS = "disable_pickup_slots";
        private final String KEY_DISABLE_CANCLE_ORDER = "disable_cancle_order";
        private final String KEY_PAYPAL_CLIENT_ID = "clientid";
        private final String KEY_PAYPAL_SECREY = "secret";



    }


}
