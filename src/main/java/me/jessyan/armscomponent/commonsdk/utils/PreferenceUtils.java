/*
 * Stores app settings and the logged-in user's session data in the application's default
 * SharedPreferences. The user is kept there as JSON under USER_KEY and cached in memory in
 * currentUser, and most user-derived getters read through getCurrentUser. Most writes go through
 * one shared static editor and are committed synchronously. Objects that are not JSON are stored
 * as Java-serialized bytes encoded in Base64. The recent-contact list and the first-run flag are
 * kept in separate preference files, so clearAll does not touch them.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.DataHelper;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

import me.jessyan.armscomponent.commonsdk.http.FastJsonUtils;
import me.jessyan.armscomponent.commonsdk.model.entity.TalentInfo;
import me.jessyan.armscomponent.commonsdk.model.entity.UserInfoPo;
import me.jessyan.armscomponent.commonsdk.model.entity.WechatLoginEntity;

import org.jetbrains.annotations.NotNull;

/**
 * <pre>
 *     desc   : SharedPreferences 读写工具
 * </pre>
 */
public class PreferenceUtils {
    // 用户信息
    public static final String USER_KEY = "my_user";
    public static final String FM1_KEY = "fm1";
    public static final String FM2_KEY = "fm2";
    // token
    public static final String TOKEN_KEY = "token";
    public static final String REFRESH_TOKEN_KEY = "refreshToken";
    public static final String REQ_TIME_KEY = "reqtime";

    public static final String MEDICARE_PERSON_KEY = "MedicarePerson";


    /**
     * Created when the class loads, so BaseApplication.getInstance() must already be available the
     * first time any member of this class is used. Every method that writes through this one
     * editor shares its pending edits, so each commit writes whatever any caller has put on it so
     * far.
     */
    private static SharedPreferences.Editor editor = PreferenceUtils.getPreferences().edit();

    /**
     * Both are assigned only by saveLatestContact and refer to the separate "latestContact" file,
     * not the default preferences.
     */
    private static SharedPreferences contactPrefs;
    private static SharedPreferences.Editor contactEditor;

    /**
     * SharePreference  key
     */
    public static final String AUTO_KEY = "auto";

    public static final String DISTANCE_KEY = "distance";

    public static final String SCORE_KEY = "score";
    public static final String UNIQUE_ID_KEY = "uniqueID";
    public static final String FIRST_LOGIN_KEY = "isfirstLogin";
    public static final String CITY_KEY = "city_2022";
    public static final String COGNIZANCE_OF_CITY_KEY = "cognizanceOfCity";

    public static final String NH_TALENT_LEVEL_KEY = "nhTalentLevel";
    public static final String FS_TALENT_LEVEL_KEY = "fsTalentLevel";

    public static final String NH_H5_KEY = "nhH5";
    public static final String FS_H5_KEY = "fsH5";

    /**
     * An in-memory copy of the stored user. It is filled lazily by getCurrentUser, replaced by
     * saveUserInfo and set to null by clearAll. It is volatile so a user saved on one thread is
     * seen by readers on other threads.
     */
    private static volatile UserInfoPo currentUser;


    /**
     * When no token is stored this returns "", because getString3 defaults to "", so the catch
     * fallback is only reached on an exception.
     */
    public static String getToken() {
        try {
            String token = getString3(TOKEN_KEY);
            return token;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * The first call stores a random UUID and later calls return that same value. After clearAll
     * removes the key, the next call generates and stores a new id.
     */
    public static String getOrCreateUniqueId() {
        String uniqueId = getString3(UNIQUE_ID_KEY);
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString();
            PreferenceUtils.putString2(UNIQUE_ID_KEY, uniqueId);
        }
        return uniqueId;
    }

    /**
     * On a cache miss this parses the JSON stored under USER_KEY and keeps the result. It returns
     * null when nothing is stored, which isLoggedIn treats as logged out.
     */
    public static UserInfoPo getCurrentUser() {
        if (currentUser != null)
            return currentUser;
        else {
            String result = getString3(USER_KEY);
            if (!TextUtils.isEmpty(result)) {
                currentUser = FastJsonUtils.instance.parseObjectByType(result, UserInfoPo.class);
                return currentUser;
            } else {
                return null;
            }
        }
    }

    /**
     * This returns "" when no user is stored.
     */
    public static String getUserId2() {
        String userId = "";
        if (getCurrentUser() != null) {
            userId = getCurrentUser().getUserId();
        }
        if (TextUtils.isEmpty(userId)) return userId;
        return userId;
    }

    public static String getUserId() {
        return getUserId2();
    }

    public static String getUserName() {
        return getUsername2();
    }

    public static String getPhone() {
        return getUsername2();
    }

    public static UserInfoPo getUser() {
        return getCurrentUser();
    }

    public static UserInfoPo getUserInfo() {
        return getCurrentUser();
    }

    public static String getVipLevel() {
        return getVipLevel2();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanWithDefault(key, defaultValue);
    }

    public static String getUsername2() {
        String username = "";
        if (getCurrentUser() != null) {
            username = getCurrentUser().getUsername();
        }
        if (TextUtils.isEmpty(username)) return username;
        return username;
    }

    /**
     * This falls back to "1" when there is no user or the user's level is empty.
     */
    public static String getVipLevel2() {
        String vipLevel = "1";
        if (getCurrentUser() != null && !TextUtils.isEmpty(getCurrentUser().getVipLevel())) {
            vipLevel = getCurrentUser().getVipLevel();
        }
        return vipLevel;
    }

    public static WechatLoginEntity getWxAuthInfo() {
        return getObject("WxAuthInfo");
    }

    /**
     * This is false when there is no user or the user has no grade object.
     */
    public static boolean isBindTalentCard() {
        if (getCurrentUser() != null && getCurrentUser().getUserGrade() != null) {
            return getCurrentUser().getUserGrade().isIsBindTalentCard();
        }
        return false;
    }

    /**
     * 判断是否是第一次进入程序
     *
     * @param context 上下文对象
     * @return SharedPreferences获取出来的值为true，表示为第一次运行程序
     */
    public static boolean isFirstRun(Context context) {
        // The flag is kept in its own "share" file, so clearAll, which only touches the default
        // preferences, does not reset it.
        SharedPreferences sPreferences = context.getSharedPreferences("share", Context.MODE_PRIVATE);
        boolean isFirstRun = sPreferences.getBoolean("isFirstRun", true);
        // The flag is set to false with a synchronous commit before returning true, so only the
        // first call ever returns true while the file exists.
        if (isFirstRun) {
            SharedPreferences.Editor editor = sPreferences.edit();
            editor.putBoolean("isFirstRun", false);
            editor.commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The value compared here comes from getCognizanceOfCity, which falls back to the selected
     * city when no cognizance city is saved.
     */
    public static boolean isFsMode() {
        return PreferenceUtils.getCognizanceOfCity().equals("FS");
    }

    public static boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    public static boolean isRunningTalentFs2() {
        return getCurrentUser() != null && getCurrentUser().isRunningTalentFs();
    }

    public static boolean isRunningTalentNh2() {
        return getCurrentUser() != null && getCurrentUser().isRunningTalentNh();
    }


    public static boolean isTalentApplied() {
        return getCurrentUser() != null && DataHelper.isEqual(getCurrentUser().getTalentApply(), "1");
    }

    /**
     * This goes through the shared editor with apply, so the disk write is asynchronous. It also
     * flushes any other edits pending on that editor.
     */
    public static void removeKey(String key) {
        editor.remove(key);
        editor.apply();
    }

    public static void removeValue(String key) {
        getPreferences().edit().remove(key).apply();
    }


    // 序列化的对象存入
    public static <T> boolean putObject(String key, T obj) {
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The object and everything it references must be Serializable. Otherwise writeObject
        // throws, nothing is stored and the method returns false.
        try {
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(obj);
            // 将字节流编码成base64的字符窜
            String oAuth_Base64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            // apply updates the in-memory preference map right away, so a getObject call that
            // follows in the same process already sees the value.
            getPreferences().edit().putString(key, oAuth_Base64).apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void putBooleanValue(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * The in-memory cache and the stored value are updated together so getCity does not return a
     * stale city. An empty city is ignored and the previous one is kept.
     */
    public static void saveCity(String city) {
        if (!TextUtils.isEmpty(city)) {
            cachedCity = city;
            editor.putString(CITY_KEY, city);
            editor.commit();
        }
    }

    /**
     * There is no empty check here. Saving "" makes getCognizanceOfCity fall back to getCity.
     */
    public static void saveCognizanceOfCity(String city) {
        editor.putString(COGNIZANCE_OF_CITY_KEY, city);
        editor.commit();
    }

    public static void book(String city) {
        saveCognizanceOfCity(city);
    }

    public static void saveCouponCount(int couponCount) {
        PreferenceUtils.putInt("coupon", couponCount);
    }

    public static void saveFsH5(String fsH5) {
        editor.putString(FS_H5_KEY, fsH5);
        editor.commit();
    }

    public static void saveFsTalentLevel(String level) {
        editor.putString(FS_TALENT_LEVEL_KEY, level);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Keeps up to three recent numbers, newest first, as one "&"-joined string, and ignores a
     * number that is already in the list.
     */
    public static void saveLatestContact(Context context, String number) {
        contactPrefs = context.getSharedPreferences("latestContact", Context.MODE_PRIVATE);
        String[] nums = getLatestContacts(context);
        for (int i = 0; i < nums.length; i++) {
            if (nums[i].equals(number)) {
                return;
            }
        }
        contactEditor = contactPrefs.edit();
        // Example: with "a&b&c&" stored, the list is [a, b, c], and saving d writes "d&a&b&", so
        // the oldest number c is dropped. With [a, b] stored, saving c writes "c&a&b&".
        switch (nums.length) {
            case 3:
                contactEditor.putString("number", number + "&" + nums[0] + "&" + nums[1] + "&");
                break;
            case 2:
                contactEditor.putString("number", number + "&" + nums[0] + "&" + nums[1] + "&");
                break;
            // A single element occurs both when one number is stored and when nothing has been
            // saved yet, because splitting an empty string yields one empty element.
            case 1:
                if ("" == nums[0]) {
                    contactEditor.putString("number", number + "&");
                } else {
                    contactEditor.putString("number", number + "&" + nums[0] + "&");
                }
                break;
            case 0:
                contactEditor.putString("number", number + "&");
                break;
        }
        contactEditor.commit();
    }

    public static void putLong(String key, Long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * This removes every key in the default preferences except one named exactly "city". The
     * removals are applied asynchronously.
     */
    public static void clearAll() {
        SharedPreferences pre = PreferenceUtils.getPreferences();
        SharedPreferences.Editor edit = pre.edit();
        for (String key : pre.getAll().keySet()) {
            Logger.d("key is " + key);
            if (!key.equals("city")) {
                edit.remove(key);
            }
        }
        // Clearing the cache means the next getCurrentUser call re-reads storage, where USER_KEY
        // has just been removed, so the user reads as logged out.
        currentUser = null;
        edit.apply();
    }


    public static void saveNhH5(String nhH5) {
        editor.putString(NH_H5_KEY, nhH5);
        editor.commit();
    }

    /**
     * This returns 0 when no user is stored.
     */
    public static int getApplyCardStatus() {
        return getCurrentUser() != null ? getCurrentUser().getIsApplyCard() : 0;
    }

    public static void saveNhTalentLevel(String level) {
        editor.putString(NH_TALENT_LEVEL_KEY, level);
        editor.commit();
    }

    public static boolean getBooleanValue(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * This is the in-memory copy of the stored city. An empty value means it has not been loaded
     * yet.
     */
    private static String cachedCity = "";

    public static void savePersonId(String personId) {
        if (!TextUtils.isEmpty(personId)) {
            PreferenceUtils.putString2("personId", personId);
        }
    }

    public static boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * An empty refresh token is ignored and the previously stored one is kept. The same rule
     * applies to saveToken and saveReqTime.
     */
    public static void saveRefreshToken(String refreshToken) {
        try {
            if (!TextUtils.isEmpty(refreshToken)) {
                editor.putString(REFRESH_TOKEN_KEY, refreshToken);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * After the first non-empty read, the cached value is returned without touching storage. If
     * storage is empty, cachedCity stays "" and the next call reads storage again.
     */
    public static String getCity() {
        try {
            if (!TextUtils.isEmpty(cachedCity)) {
                return cachedCity;
            }
            cachedCity = getString3(CITY_KEY);
            return cachedCity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedCity;
    }

    public static void saveReqTime(String time) {
        try {
            if (!TextUtils.isEmpty(time)) {
                editor.putString(REQ_TIME_KEY, time);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with no cognizance city saved and city "NH" selected, this returns "NH".
     */
    public static String getCognizanceOfCity() {
        try {
            String city = getString3(COGNIZANCE_OF_CITY_KEY);
            return TextUtils.isEmpty(city) ? getCity() : city;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void putString2(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static int getCouponCount() {
        return PreferenceUtils.getInt2("coupon");
    }


    /**
     * Each talent's info is stored as JSON under its own key, "talentInfo_" followed by the id.
     */
    public static void saveTalentInfo(@NotNull String sysTalentId, @NotNull TalentInfo talentInfo) {
        PreferenceUtils.putString2("talentInfo_" + sysTalentId, FastJsonUtils.instance.toJsonString(talentInfo));
    }

    /**
     * Every read and default-preference write in this class resolves this application-wide default
     * file.
     */
    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    /**
     * The key is "talentStatusCode" followed directly by the id, with no separator.
     */
    public static void saveTalentStatusCode(int statusCode, String sysTalentId) {
        try {
            PreferenceUtils.putInt("talentStatusCode" + sysTalentId, statusCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 序列化的对象取出
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key) {
        SharedPreferences prefs = PreferenceUtils.getPreferences();
        T object = null;
        // A null default lets a missing key be told apart from a stored empty string.
        String productBase64 = prefs.getString(key, null);
        if (productBase64 == null) {
            return null;
        }
        byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
        // 创建字节输入流
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        ObjectInputStream ois = null;
        try {
            // 创建对象输入流，并封装字节流
            ois = new ObjectInputStream(bais);
            // 将字节流转换为对象
            object = (T) ois.readObject();
        } catch (Exception e) {
            // When deserialization fails, the method returns null, the same as for a missing key.
            e.printStackTrace();
        }
        return object;
    }

    public static void saveToken(String token) {
        try {
            if (!TextUtils.isEmpty(token)) {
                editor.putString(TOKEN_KEY, token);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getExperience2() {
        UserInfoPo info = PreferenceUtils.getCurrentUser();
        String experience = "0";
        if (info != null) {
            experience = PreferenceUtils.getCurrentUser().getExperience();
        }
        if (TextUtils.isEmpty(experience)) {
            experience = "0";
        }
        return experience;
    }

    /**
     * The cache is replaced before the write, so readers on any thread see the new user
     * immediately.
     */
    public static void saveUserInfo(UserInfoPo userInfo) {
        currentUser = userInfo;
        editor.putString(USER_KEY, FastJsonUtils.instance.toJsonString(userInfo));
        editor.commit();
    }

    /**
     * This reads from the cached user object, not from FS_H5_KEY. With no user, the null
     * dereference is caught and "" is returned.
     */
    public static String getFsH52() {
        try {
            return PreferenceUtils.getCurrentUser().getFsH5();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean saveWxAuthInfo(WechatLoginEntity data) {
        return putObject("WxAuthInfo", data);
    }

    /**
     * A missing level returns "", because getString3 defaults to "". "0" is returned only when an
     * exception is caught. getNhTalentLevel behaves the same way.
     */
    public static String getFsTalentLevel() {
        try {
            String level = getString3(FS_TALENT_LEVEL_KEY);
            return level;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * The cached user object is changed in place and then the whole user is saved again as JSON.
     * This does nothing when no user is stored. The other update methods follow the same pattern.
     */
    public static void updateHeadImg(String headImg) {
        UserInfoPo user = PreferenceUtils.getCurrentUser();
        if (user != null) {
            user.setHeadImg(headImg);
            PreferenceUtils.saveUserInfo(user);
        }
    }

    public static int getInt2(String key) {
        return getPreferences().getInt(key, 0);
    }

    /**
     * This writes the currently cached user back to storage unchanged, and does nothing when no
     * user is stored.
     */
    public static void refreshUserInfo(String userInfoStr) {
        UserInfoPo user = PreferenceUtils.getCurrentUser();
        if (user != null) {
            PreferenceUtils.saveUserInfo(user);
        }
    }

    /**
     * String.split drops trailing empty elements, so "a&b&" becomes [a, b], and a file with
     * nothing saved yields [""].
     */
    public static String[] getLatestContacts(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("latestContact", Context.MODE_PRIVATE);
        String str = prefs.getString("number", "");
        String[] array = str.split("&");
        if (array == null) {
            array = new String[3];
        }
        return array;
    }

    public static void updateNickname(String nickname) {
        UserInfoPo user = PreferenceUtils.getCurrentUser();
        if (user != null) {
            user.setNickname(nickname);
            PreferenceUtils.saveUserInfo(user);
        }
    }

    public static void updateCompanyName(String companyName) {
        UserInfoPo user = PreferenceUtils.getCurrentUser();
        if (user != null) {
            user.setCompaneyName(companyName);
            PreferenceUtils.saveUserInfo(user);
        }
    }

    public static long getLong2(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public static void updateGender(String gender) {
        UserInfoPo user = PreferenceUtils.getCurrentUser();
        if (user != null) {
            user.setGender(gender);
            PreferenceUtils.saveUserInfo(user);
        }
    }

    public static boolean getBooleanOrTrue(String key) {
        return getPreferences().getBoolean(key, true);
    }

    public static String getNhH52() {
        try {
            return PreferenceUtils.getCurrentUser().getNhH5();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getNhTalentLevel() {
        try {
            String level = getString3(NH_TALENT_LEVEL_KEY);
            return level;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    public static String getPersonId() {
        return getString3("personId");
    }

    public static String getRefreshToken() {
        try {
            String refreshToken = getString3(REFRESH_TOKEN_KEY);
            return refreshToken;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * When no request time is stored, this returns a fixed fallback timestamp instead of an empty
     * string.
     */
    public static String getReqTime() {
        String time = getString3(REQ_TIME_KEY);
        if (TextUtils.isEmpty(time)) {
            time = "2017-07-07 12:12:12";
        }
        return time;
    }

    /**
     * This is the base string read for most getters here. A missing key returns "", never null.
     */
    public static String getString3(String key) {
        return getPreferences().getString(key, "");
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }


    /**
     * This returns null when nothing is stored for the id or when parsing throws.
     */
    public static TalentInfo getTalentInfo(String sysTalentId) {
        try {
            String talentInfoString = getString3("talentInfo_" + sysTalentId);
            if (!TextUtils.isEmpty(talentInfoString)) {
                return FastJsonUtils.instance.parseObjectByType(talentInfoString, TalentInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * This returns 0 when no user is stored.
     */
    public static int getTalentLevel2() {
        int level = 0;
        if (getCurrentUser() != null) {
            level = getCurrentUser().getTalentLevel();
        }
        return level;
    }

    public static int getTalentStatusCode(String sysTalentId) {
        try {
            int statusCode = getInt2("talentStatusCode" + sysTalentId);
            return statusCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
