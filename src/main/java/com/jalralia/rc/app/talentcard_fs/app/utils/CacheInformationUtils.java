/*
 * Reads login details from shared preferences through DataHelper, using the key names gathered in
 * ShareKey.
 */
package com.jalralia.rc.app.talentcard_fs.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.utils.DataHelper;

/**
 * 跟用户登录信息相关工具类
 *
 */
public class CacheInformationUtils {

    public static String getUserId(Context context) {
        String userId = DataHelper.getStringSF(context, ShareKey.USERID);
        return userId;
    }

    /**
     * A user counts as logged in when the stored userId is non-empty; a missing key and an empty
     * string both mean logged out.
     */
    public static boolean isLogin(Context context){
        return !TextUtils.isEmpty(DataHelper.getStringSF(context, CacheInformationUtils.ShareKey.USERID));
    }


    /**
     * Preference key names; getUserId and isLogin both read USERID.
     */
    public static class ShareKey {
        public static final String ISAPPLYCARD = "applyCard";
        public static final String SCORE = "score";
        public static final String USERID = "userId";
        public static final String USERNAME = "username";
        public static final String PASSWORD = "password";
        public static final String GENDER = "gender";
        public static final String HEADIMG = "headImg";
        public static final String TYPE = "type";
        public static final String OPENID = "openId";
        public static final String NICKNAME = "nickname";
    }
}
