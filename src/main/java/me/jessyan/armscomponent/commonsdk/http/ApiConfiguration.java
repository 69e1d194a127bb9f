package me.jessyan.armscomponent.commonsdk.http;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jess.arms.base.BaseApplication;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The back-end's addresses. Every one is built from one setting, the system property
 * {@code talent.server} (default {@code http://127.0.0.1:18080/}), or from the address that the debug
 * screens (DebugUrlActivity, TestActivity) save as "debugUrl" when one is saved; read once when this
 * class loads, so a saved address takes effect at the next start, as those screens restart the app.
 * Domain holds the form-post gateways (the operation travels in the "method" field) and the web
 * pages; Method holds the paths of the single-operation endpoints.
 */
public class ApiConfiguration {

    /** The server root without its trailing slash, e.g. http://127.0.0.1:18080 */
    static final String HOST = host(saved("debugUrl", System.getProperty("talent.server", "http://127.0.0.1:18080/")));

    /**
     * These roots read HOST, so they must stay below it. Static fields initialise in textual
     * order, and HOST is not a compile-time constant. If a root were moved above HOST, it would
     * read HOST while it is still null and become "null/gateway/".
     */
    static final String GATEWAY = HOST + "/gateway/";
    static final String H5 = HOST + "/h5/";
    /**
     * Root of every Method path, and also Domain.BASE_URL. A path changed here moves all
     * single-operation endpoints at once.
     */
    static final String API_ROOT = HOST + "/api/";

    /** App ids of the mini-apps whose offline package file is named by the id alone. */
    public static final List<String> ALLOWED_CODES = Collections.emptyList();

    /**
     * Removes at most one trailing slash, so that each root can add its own "/segment/" without
     * producing a double slash. The argument must not be null. Both callers pass a non-null value,
     * because saved() falls back to the property value and the property lookup has a non-null
     * default.
     */
    private static String host(String server) {
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * A value that DaoUtil keeps in card.db, read from the file itself: this class loads while the app
     * starts, before the app opens its database. The fallback where none is saved.
     */
    private static String saved(String key, String fallback) {
        // HOST can be initialised before the application object exists, and then no database path
        // can be found. In that case db stays null and the fallback is used, with no file access.
        File db = BaseApplication.getInstance() == null ? null : BaseApplication.getInstance().getDatabasePath("card.db");
        // On a first install the database has not been created yet, so the fallback is returned
        // before any open is attempted. Checking isFile also skips a directory that happens to sit
        // at that path.
        if (db == null || !db.isFile()) return fallback;
        // The database is opened read-only, so this read never creates or changes card.db.
        // Try-with-resources closes the cursor first and then the database, in reverse order of
        // opening, on every path out of the block, including the returns.
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = database.rawQuery("SELECT VALUE FROM SIMPLY_OBJECT WHERE KEY = ?", new String[]{key})) {
            return row.moveToFirst() && !TextUtils.isEmpty(row.getString(0)) ? row.getString(0) : fallback;
        } catch (RuntimeException noTableYet) {
            // SQLiteException is a RuntimeException, so a missing SIMPLY_OBJECT table or a file
            // that cannot be opened ends here. Failing here instead of throwing matters, because
            // an exception inside a static initialiser would make the whole class unusable.
            return fallback;
        }
    }

    /**
     * IS_TEST_MODE is a compile-time constant, so javac copies false into every class that reads
     * it. Changing it only takes effect in classes that are recompiled. Reading it does not
     * initialise RunnModel or its outer class, and it does not touch the database.
     */
    public static class RunnModel {
        /** Test mode fills received SMS codes into the forms; the app runs in production mode. */
        public static final boolean IS_TEST_MODE = false;
    }

    /**
     * The Domain fields are built from GATEWAY, H5 and HOST, which are not constants, so each
     * field is computed when Domain is first used. That first use also forces the outer class to
     * initialise, if it has not already. For the same reason these values cannot appear in
     * annotations or case labels and must be passed as runtime strings.
     */
    public static class Domain {
        // form-post gateways
        public static final String ACTIVE_DOMAIN = GATEWAY + "active";
        /**
         * API, API_URL and METHOD_API are three separate gateway paths: /gateway/api,
         * /gateway/api_url and /gateway/method_api. Picking the wrong one sends the form to a
         * different route, even when the "method" field is right.
         */
        public static final String API = GATEWAY + "api";
        public static final String API_URL = GATEWAY + "api_url";
        public static final String APP_DOMAIN = GATEWAY + "app";
        public static final String AUTH_DOMAIN = GATEWAY + "auth";
        public static final String CARD_BASE_URL = GATEWAY + "card";
        public static final String CARD_METHOD = GATEWAY + "card_method";
        public static final String DEFAULT_DOMAIN = GATEWAY + "default";
        public static final String FLOW_URL = GATEWAY + "flow";
        public static final String GATEWAY_URL = GATEWAY + "gateway";
        public static final String MAIN = GATEWAY + "main";
        public static final String METHOD_API = GATEWAY + "method_api";
        public static final String PAY = GATEWAY + "pay";
        public static final String SIGN_RECORD = GATEWAY + "sign_record";
        /**
         * TALENT, TALENT_API and TALENT_DOMAIN resolve to three distinct gateway paths:
         * /gateway/talent, /gateway/talent_api and /gateway/talent_domain.
         */
        public static final String TALENT = GATEWAY + "talent";
        public static final String TALENT_API = GATEWAY + "talent_api";
        public static final String TALENT_DOMAIN = GATEWAY + "talent_domain";
        public static final String USER = GATEWAY + "user";
        public static final String VEHICLE_DOMAIN = GATEWAY + "vehicle";
        /** The common gateway (pay password, apply status, app version). */
        public static final String COMMON_DOMAIN = GATEWAY + "common";
        /** Base of the method paths; an event's dataUrl is appended to it. */
        public static final String BASE_URL = API_ROOT;

        // web pages
        /** The web root: paths such as /apiComponent/webapp/... are appended. */
        public static final String API_BASE_URL = HOST + "/h5";
        public static final String H5_BASE_URL = HOST;
        /** Share page of a media news item; the item id is appended. */
        public static final String MEDIA_NEWS_URL = H5 + "media_news?id=";
        /**
         * Pages such as this one end in a page name with no slash or query. Appending anything to
         * them changes the last path segment, not the directory.
         */
        public static final String AFTER_SALE_URL = H5 + "after_sale";
        public static final String APPLY_CARD_URL = H5 + "apply_card";
        /**
         * The names that end in "/" are bases: a relative path appended to them lands inside that
         * directory. BASE_H5_URL + "x" gives /h5/base/x.
         */
        public static final String BASE_H5_URL = H5 + "base/";
        public static final String DEFAULT_MARQUEE_URL = H5 + "marquee";
        public static final String GOODS_SHARE_URL = H5 + "goods_share";
        public static final String H5_HOST = H5 + "host/";
        public static final String INVITE_URL = H5 + "invite";
        /**
         * This URL ends in an open query parameter, so the order number is concatenated straight
         * after "=". For example, "A1" gives /h5/logistics?orderNo=A1. Adding a second parameter
         * needs "&".
         */
        public static final String LOGISTICS_URL = H5 + "logistics?orderNo=";
        public static final String NEW_GIFT_BAG_URL = H5 + "new_gift_bag";
        /**
         * Like LOGISTICS_URL, this ends in "?type=", so the caller's type value completes the
         * query.
         */
        public static final String NOTICE_URL = H5 + "notice?type=";
        public static final String PRIVACY_URL = H5 + "privacy";
        public static final String PROTOCOL_URL = H5 + "protocol";
        public static final String REFUND_URL = H5 + "refund";
        public static final String SIGN_UP_URL = H5 + "sign_up";
        /**
         * TALENT_BASE_URL, WEB_BASE_URL, WEB_DOMAIN, WEB_URL and H5_HOST each end in "/" and act
         * as directory bases, like BASE_H5_URL.
         */
        public static final String TALENT_BASE_URL = H5 + "talent_base/";
        public static final String TALENT_OVERVIEW_URL = H5 + "talent_overview";
        public static final String USER_AGREEMENT_URL = H5 + "user_agreement";
        public static final String WEB_BASE_URL = H5 + "web_base/";
        public static final String WEB_DOMAIN = H5 + "web_domain/";
        public static final String WEB_URL = H5 + "web/";
        /**
         * This is the only field here with a lower-case name. It is still a runtime value ending
         * in "?serviceType=", so the service type is appended directly, as with NOTICE_URL.
         */
        public static final String moduleUrl = H5 + "module?serviceType=";
    }

    /**
     * Paths of the single-operation endpoints.
     */
    public static class Method {
        public static final String ALL_APPLY_RECORD_LIST = API_ROOT + "all_apply_record_list";
        public static final String ALL_TALENT_LEVEL = API_ROOT + "all_talent_level";
        public static final String APPLY_PROGRESS = API_ROOT + "apply_progress";
        public static final String AUTH_TEMP_DATA = API_ROOT + "auth_temp_data";
        public static final String BANK_CARD_LIST = API_ROOT + "bank_card_list";
        public static final String CARD_APPLY_HISTORY = API_ROOT + "card_apply_history";
        public static final String CC_AUTH_TEMP_DATA = API_ROOT + "cc_auth_temp_data";
        /**
         * The prefixed variants, such as CC_IDENTIFICATION_VERIFY, FS_IDENTIFICATION_VERIFY,
         * NA_IDENTIFICATION_VERIFY and SD_IDENTIFICATION_VERIFY, are separate server paths. Each
         * caller must use the constant with its own prefix.
         */
        public static final String CC_IDENTIFICATION_VERIFY = API_ROOT + "cc_identification_verify";
        public static final String CC_TALENT_APPLY_STATUS = API_ROOT + "cc_talent_apply_status";
        public static final String CC_TALENT_INFO = API_ROOT + "cc_talent_info";
        public static final String CHECK_REAL_NAME = API_ROOT + "check_real_name";
        public static final String CHECK_USER_STATE = API_ROOT + "check_user_state";
        public static final String CHECK_VERIFY_CODE = API_ROOT + "check_verify_code";
        public static final String CHECK_VERSION = API_ROOT + "check_version";
        public static final String CODE_LOGIN = API_ROOT + "code_login";
        public static final String CONFIRM_ORDER = API_ROOT + "confirm_order";
        public static final String CONSUME_USER_EVENTS = API_ROOT + "consume_user_events";
        public static final String DOWNLOAD_TALENT_INFO = API_ROOT + "download_talent_info";
        public static final String EVENT_AD_LIST = API_ROOT + "event_ad_list";
        public static final String EXCHANGE_COUPON = API_ROOT + "exchange_coupon";
        public static final String FACE_RECOGNITION = API_ROOT + "face_recognition";
        public static final String FACE_VERIFY = API_ROOT + "face_verify";
        /**
         * FM1_PAGE, FM2_NEWS and FM2_TYPES keep their digits in the path: /api/fm1_page,
         * /api/fm2_news and /api/fm2_types.
         */
        public static final String FM1_PAGE = API_ROOT + "fm1_page";
        public static final String FM2_NEWS = API_ROOT + "fm2_news";
        public static final String FM2_TYPES = API_ROOT + "fm2_types";
        public static final String FO_BANK_LIST = API_ROOT + "fo_bank_list";
        public static final String FS_APPLY_RECORD = API_ROOT + "fs_apply_record";
        public static final String FS_IDENTIFICATION_VERIFY = API_ROOT + "fs_identification_verify";
        public static final String FS_TALENT_APPLY_STATUS = API_ROOT + "fs_talent_apply_status";
        public static final String FS_TALENT_INFO = API_ROOT + "fs_talent_info";
        public static final String GET_ALL_APPLY_RECORD = API_ROOT + "get_all_apply_record";
        public static final String GET_CUSTOMER_SERVICE_STATUS = API_ROOT + "get_customer_service_status";
        public static final String GET_TALENT_INFO = API_ROOT + "get_talent_info";
        public static final String GET_TEMPLATE = API_ROOT + "get_template";
        public static final String GET_USER_INFO = API_ROOT + "get_user_info";
        public static final String GM_APPLY_RECORD_LIST = API_ROOT + "gm_apply_record_list";
        public static final String HOUSEHOLD_CANCEL = API_ROOT + "household_cancel";
        public static final String HOUSEHOLD_SERVICE = API_ROOT + "household_service";
        public static final String HOUSEHOLD_STATUS = API_ROOT + "household_status";
        public static final String HOUSEHOLD_SUBMIT = API_ROOT + "household_submit";
        public static final String HOUSEHOLD_UPDATE = API_ROOT + "household_update";
        public static final String NA_APPLY_POLICY = API_ROOT + "na_apply_policy";
        public static final String INDEX_MENU = API_ROOT + "index_menu";
        public static final String FS_APPLY_POLICY = API_ROOT + "fs_apply_policy";
        public static final String SD_APPLY_POLICY = API_ROOT + "sd_apply_policy";
        public static final String NA_APPLY_PROGRESS = API_ROOT + "na_apply_progress";
        public static final String LAST_TALENT_PROGRESS = API_ROOT + "last_talent_progress";
        public static final String LAST_TALENT_PROGRESS_CC = API_ROOT + "last_talent_progress_cc";
        public static final String LAST_TALENT_PROGRESS_NH = API_ROOT + "last_talent_progress_nh";
        public static final String LAST_TALENT_PROGRESS_SD = API_ROOT + "last_talent_progress_sd";
        public static final String LOGIN = API_ROOT + "login";
        public static final String FS_APPLY_PROGRESS = API_ROOT + "fs_apply_progress";
        public static final String MAKE_EXPERIENCE = API_ROOT + "make_experience";
        public static final String NA_AUTH_TEMP_DATA = API_ROOT + "na_auth_temp_data";
        public static final String NA_IDENTIFICATION_VERIFY = API_ROOT + "na_identification_verify";
        public static final String NA_TALENT_APPLY_STATUS = API_ROOT + "na_talent_apply_status";
        /**
         * The digits remain in the path, giving /api/new_150_school.
         */
        public static final String NEW_150_SCHOOL = API_ROOT + "new_150_school";
        public static final String NEW_ANNUAL_CHECK = API_ROOT + "new_annual_check";
        public static final String NEW_APPLY_DRAGON_PASS = API_ROOT + "new_apply_dragon_pass";
        /**
         * These four company-change endpoints differ only by their suffix, and their paths carry
         * the same suffix. The matching query endpoints, NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_*,
         * follow the same pattern further down.
         */
        public static final String NEW_APPLY_TALENT_COMPANY_CHANGE_CC = API_ROOT + "new_apply_talent_company_change_cc";
        public static final String NEW_APPLY_TALENT_COMPANY_CHANGE_FS = API_ROOT + "new_apply_talent_company_change_fs";
        public static final String NEW_APPLY_TALENT_COMPANY_CHANGE_NH = API_ROOT + "new_apply_talent_company_change_nh";
        public static final String NEW_APPLY_TALENT_COMPANY_CHANGE_SD = API_ROOT + "new_apply_talent_company_change_sd";
        public static final String NEW_CALCULATE_PRICE = API_ROOT + "new_calculate_price";
        public static final String NEW_CALCULATE_SUPPORT_AMOUNT_FS = API_ROOT + "new_calculate_support_amount_fs";
        public static final String NEW_CALCULATE_SUPPORT_AMOUNT_SD = API_ROOT + "new_calculate_support_amount_sd";
        public static final String NEW_CHECK_COMPANY_CREATE_ENTERPRISE_NH = API_ROOT + "new_check_company_create_enterprise_nh";
        public static final String NEW_CHECK_DRAGON_PASS = API_ROOT + "new_check_dragon_pass";
        public static final String NEW_CHECK_TALENT_RECORD = API_ROOT + "new_check_talent_record";
        public static final String NEW_CHECK_TALENT_RECORD_CC = API_ROOT + "new_check_talent_record_cc";
        public static final String NEW_CHECK_TALENT_RECORD_NH = API_ROOT + "new_check_talent_record_nh";
        public static final String NEW_CHECK_TALENT_RECORD_SD = API_ROOT + "new_check_talent_record_sd";
        /**
         * The path is taken from the name exactly as it is spelled, so it is
         * /api/new_comput_support_amount_nh. Editing the string changes which endpoint is called.
         */
        public static final String NEW_COMPUT_SUPPORT_AMOUNT_NH = API_ROOT + "new_comput_support_amount_nh";
        public static final String NEW_CREATE_GAS_ORDER = API_ROOT + "new_create_gas_order";
        public static final String NEW_DONGTAI_CHECK = API_ROOT + "new_dongtai_check";
        public static final String NEW_DOWNLOAD_POLICY_IMAGE = API_ROOT + "new_download_policy_image";
        public static final String NEW_FS_GET_POLICY_APPLY_BY_ID = API_ROOT + "new_fs_get_policy_apply_by_id";
        public static final String NEW_GET_ALL_TALENT_LEVEL = API_ROOT + "new_get_all_talent_level";
        public static final String NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_CC = API_ROOT + "new_get_all_talent_person_by_user_id_cc";
        public static final String NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_FS = API_ROOT + "new_get_all_talent_person_by_user_id_fs";
        public static final String NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_NH = API_ROOT + "new_get_all_talent_person_by_user_id_nh";
        public static final String NEW_GET_ALL_TALENT_PERSON_BY_USER_ID_SD = API_ROOT + "new_get_all_talent_person_by_user_id_sd";
        public static final String NEW_GET_CITY_TALENT_BY_USER_ID_CC = API_ROOT + "new_get_city_talent_by_user_id_cc";
        public static final String NEW_GET_CITY_TALENT_BY_USER_ID_SD = API_ROOT + "new_get_city_talent_by_user_id_sd";
        /**
         * NEW_GET_COMPANEY_BY_NAME and NEW_GET_COMPANEY_LIST resolve to
         * /api/new_get_companey_by_name and /api/new_get_companey_list, spelled as in their names.
         */
        public static final String NEW_GET_COMPANEY_BY_NAME = API_ROOT + "new_get_companey_by_name";
        public static final String NEW_GET_COMPANEY_LIST = API_ROOT + "new_get_companey_list";
        public static final String NEW_GET_CURRENT_MIN_NH = API_ROOT + "new_get_current_min_nh";
        public static final String NEW_GET_GAS_ORDER_INFO = API_ROOT + "new_get_gas_order_info";
        public static final String NEW_GET_HISTORY_LEDGER = API_ROOT + "new_get_history_ledger";
        public static final String NEW_GET_LAST_TIME_POLICY_APPLY_FS = API_ROOT + "new_get_last_time_policy_apply_fs";
        public static final String NEW_GET_LAST_TIME_POLICY_APPLY_NH = API_ROOT + "new_get_last_time_policy_apply_nh";
        public static final String NEW_GET_LAST_TIME_POLICY_APPLY_SD = API_ROOT + "new_get_last_time_policy_apply_sd";
        public static final String NEW_GET_MSG_CODE_BY_TYPE = API_ROOT + "new_get_msg_code_by_type";
        public static final String NEW_GET_MY_BANK_CARD_LIST = API_ROOT + "new_get_my_bank_card_list";
        public static final String NEW_GET_PAY_CARD_LIST = API_ROOT + "new_get_pay_card_list";
        public static final String NEW_GET_POLICY_APPLY_BY_ID = API_ROOT + "new_get_policy_apply_by_id";
        public static final String NEW_GET_QUALIFICATION = API_ROOT + "new_get_qualification";
        public static final String NEW_GET_TALENT_PERSON_BY_USER_ID_NH = API_ROOT + "new_get_talent_person_by_user_id_nh";
        public static final String NEW_GET_TALENT_PERSON_BY_USER_ID_SD = API_ROOT + "new_get_talent_person_by_user_id_sd";
        public static final String NEW_GET_USER_DATA_CC = API_ROOT + "new_get_user_data_cc";
        public static final String NEW_GET_USER_DATA_FS = API_ROOT + "new_get_user_data_fs";
        public static final String NEW_GET_USER_DATA_NA = API_ROOT + "new_get_user_data_na";
        public static final String NEW_GET_USER_DATA_SD = API_ROOT + "new_get_user_data_sd";
        public static final String NEW_GET_VALUE_BY_KEY = API_ROOT + "new_get_value_by_key";
        public static final String NEW_HOME_INDEX = API_ROOT + "new_home_index";
        public static final String NEW_IMPORTANT_MENU = API_ROOT + "new_important_menu";
        public static final String NEW_LIST_TYPE_PARAMETER = API_ROOT + "new_list_type_parameter";
        public static final String NEW_LOAD_POLICY_APPLY = API_ROOT + "new_load_policy_apply";
        public static final String NEW_LOAD_POLICY_APPLY_FS = API_ROOT + "new_load_policy_apply_fs";
        public static final String NEW_LOAD_POLICY_APPLY_SD = API_ROOT + "new_load_policy_apply_sd";
        public static final String NEW_LOAD_POLICY_APPLY_TEMP = API_ROOT + "new_load_policy_apply_temp";
        public static final String NEW_LOAD_POLICY_APPLY_TEMP_FS = API_ROOT + "new_load_policy_apply_temp_fs";
        public static final String NEW_LOAD_POLICY_APPLY_TEMP_SD = API_ROOT + "new_load_policy_apply_temp_sd";
        public static final String NEW_LOAD_SUPPORT_POLICY_DATA_BY_ID = API_ROOT + "new_load_support_policy_data_by_id";
        public static final String NEW_LOAD_TALENT_STANDARD = API_ROOT + "new_load_talent_standard";
        public static final String NEW_LOAD_TALENT_STANDARD_CC = API_ROOT + "new_load_talent_standard_cc";
        public static final String NEW_LOAD_TALENT_STANDARD_FS = API_ROOT + "new_load_talent_standard_fs";
        public static final String NEW_LOAD_TALENT_STANDARD_NH = API_ROOT + "new_load_talent_standard_nh";
        public static final String NEW_LOAD_TALENT_STANDARD_SD = API_ROOT + "new_load_talent_standard_sd";
        public static final String NEW_LOGOUT = API_ROOT + "new_logout";
        public static final String NEW_MARK_STATUS_NH = API_ROOT + "new_mark_status_nh";
        public static final String NEW_MARK_STATUS_SD = API_ROOT + "new_mark_status_sd";
        /**
         * The doubled prefix is in the path as well: /api/new_new_common_policy. The other
         * NEW_NEW_* constants below resolve the same way.
         */
        public static final String NEW_NEW_COMMON_POLICY = API_ROOT + "new_new_common_policy";
        public static final String NEW_NEW_GET_POLICY_APPLY_COUNT = API_ROOT + "new_new_get_policy_apply_count";
        public static final String NEW_NEW_POLICY_APPLY = API_ROOT + "new_new_policy_apply";
        public static final String NEW_NEW_POLICY_APPLY_FS = API_ROOT + "new_new_policy_apply_fs";
        public static final String NEW_NEW_POLICY_APPLY_SD = API_ROOT + "new_new_policy_apply_sd";
        public static final String NEW_NEW_RCPD_APPLY_SD = API_ROOT + "new_new_rcpd_apply_sd";
        public static final String NEW_NEW_TALENT_APPLY = API_ROOT + "new_new_talent_apply";
        public static final String NEW_NEW_TALENT_APPLY_CC = API_ROOT + "new_new_talent_apply_cc";
        public static final String NEW_NEW_TALENT_APPLY_NH = API_ROOT + "new_new_talent_apply_nh";
        public static final String NEW_NEW_TALENT_APPLY_SD = API_ROOT + "new_new_talent_apply_sd";
        public static final String NEW_NORMAL_POLICY = API_ROOT + "new_normal_policy";
        public static final String NEW_NORMAL_POLICY_APPLY = API_ROOT + "new_normal_policy_apply";
        public static final String NEW_ORDER_CANCEL = API_ROOT + "new_order_cancel";
        public static final String NEW_ORDER_DETAIL = API_ROOT + "new_order_detail";
        public static final String NEW_PAY_CHECK_BANK_CARD = API_ROOT + "new_pay_check_bank_card";
        public static final String NEW_PAY_UNIONPAY = API_ROOT + "new_pay_unionpay";
        public static final String NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_CC = API_ROOT + "new_query_apply_talent_company_change_cc";
        public static final String NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_FS = API_ROOT + "new_query_apply_talent_company_change_fs";
        public static final String NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_NH = API_ROOT + "new_query_apply_talent_company_change_nh";
        public static final String NEW_QUERY_APPLY_TALENT_COMPANY_CHANGE_SD = API_ROOT + "new_query_apply_talent_company_change_sd";
        /**
         * The path is /api/new_query_avaliable_coupon, spelled as the constant is.
         * NEW_QUERY_COUPON, on the next line, is a different route.
         */
        public static final String NEW_QUERY_AVALIABLE_COUPON = API_ROOT + "new_query_avaliable_coupon";
        public static final String NEW_QUERY_COUPON = API_ROOT + "new_query_coupon";
        public static final String NEW_RESET_MY_PSW = API_ROOT + "new_reset_my_psw";
        public static final String NEW_SAVE_POLICY_APPLY_TEMP = API_ROOT + "new_save_policy_apply_temp";
        public static final String NEW_SAVE_POLICY_APPLY_TEMP_FS = API_ROOT + "new_save_policy_apply_temp_fs";
        public static final String NEW_SAVE_POLICY_APPLY_TEMP_SD = API_ROOT + "new_save_policy_apply_temp_sd";
        public static final String NEW_SD_GET_POLICY_APPLY_BY_ID = API_ROOT + "new_sd_get_policy_apply_by_id";
        public static final String NEW_SHORTAGE_MENU = API_ROOT + "new_shortage_menu";
        public static final String NEW_UPDATE_BY_ID_SD = API_ROOT + "new_update_by_id_sd";
        public static final String NEW_UPDATE_POLICY_APPLY = API_ROOT + "new_update_policy_apply";
        public static final String NEW_UPDATE_POLICY_APPLY_FS = API_ROOT + "new_update_policy_apply_fs";
        public static final String NEW_UPDATE_POLICY_APPLY_SD = API_ROOT + "new_update_policy_apply_sd";
        public static final String NEW_UPDATE_USER_INFO = API_ROOT + "new_update_user_info";
        public static final String NEW_UPLOAD_FILES = API_ROOT + "new_upload_files";
        public static final String NEW_USERNAME_CHANGE = API_ROOT + "new_username_change";
        public static final String NEW_USER_CHECK_USER = API_ROOT + "new_user_check_user";
        public static final String NEW_WECHAT_AUTH = API_ROOT + "new_wechat_auth";
        public static final String NEW_WECHAT_LOGIN = API_ROOT + "new_wechat_login";
        public static final String NH_APPLY_RECORD = API_ROOT + "nh_apply_record";
        public static final String NH_TALENT_INFO = API_ROOT + "nh_talent_info";
        public static final String ORDER_BY_ORDER_NO = API_ROOT + "order_by_order_no";
        public static final String ORDER_LIST_METHOD = API_ROOT + "order_list_method";
        public static final String ORDER_PAY = API_ROOT + "order_pay";
        /**
         * FS_APPLY_STATE, and further down CC_APPLY_STATE, SD_APPLY_STATE and NA_APPLY_STATE, are
         * kept apart from the *_APPLY_PROGRESS paths. Each one resolves to its own
         * /api/..._apply_state route.
         */
        public static final String FS_APPLY_STATE = API_ROOT + "fs_apply_state";
        public static final String PAY_CALLBACK = API_ROOT + "pay_callback";
        public static final String PAY_ORDER = API_ROOT + "pay_order";
        public static final String POLICY_APPLY_PROGRESS = API_ROOT + "policy_apply_progress";
        public static final String QUERY_CONFIG = API_ROOT + "query_config";
        public static final String QUERY_CONFIG_BY_KEYWORD = API_ROOT + "query_config_by_keyword";
        public static final String QUERY_PAY_STATUS = API_ROOT + "query_pay_status";
        public static final String QUERY_TALENT_INFO = API_ROOT + "query_talent_info";
        public static final String READ_POLICY_APPLY_PROGRESS = API_ROOT + "read_policy_apply_progress";
        public static final String READ_POLICY_APPLY_PROGRESS_GM = API_ROOT + "read_policy_apply_progress_gm";
        public static final String READ_POLICY_APPLY_PROGRESS_SD = API_ROOT + "read_policy_apply_progress_sd";
        /**
         * Like every other constant here, this one holds only the address, /api/refresh_token.
         * Nothing in this class attaches credentials to it.
         */
        public static final String REFRESH_TOKEN = API_ROOT + "refresh_token";
        public static final String REGISTER = API_ROOT + "register";
        public static final String REGISTER_SMS = API_ROOT + "register_sms";
        public static final String REQUEST_VERIFY_CODE = API_ROOT + "request_verify_code";
        public static final String CC_APPLY_PROGRESS = API_ROOT + "cc_apply_progress";
        public static final String SD_APPLY_PROGRESS = API_ROOT + "sd_apply_progress";
        public static final String SD_APPLY_RECORD = API_ROOT + "sd_apply_record";
        public static final String SD_APPLY_RECORD_LIST = API_ROOT + "sd_apply_record_list";
        public static final String SD_AUTH_TEMP_DATA = API_ROOT + "sd_auth_temp_data";
        public static final String SD_CHECK_USER_STATE = API_ROOT + "sd_check_user_state";
        public static final String SD_GET_ALL_APPLY_RECORD = API_ROOT + "sd_get_all_apply_record";
        public static final String SD_IDENTIFICATION_VERIFY = API_ROOT + "sd_identification_verify";
        public static final String SD_POLICY_AUTH_TEMP_DATA = API_ROOT + "sd_policy_auth_temp_data";
        public static final String SD_RCPD_APPLY_STATUS = API_ROOT + "sd_rcpd_apply_status";
        public static final String SD_READ_POLICY_APPLY_PROGRESS = API_ROOT + "sd_read_policy_apply_progress";
        public static final String SD_TALENT_APPLY_STATUS = API_ROOT + "sd_talent_apply_status";
        public static final String SD_TALENT_INFO = API_ROOT + "sd_talent_info";
        public static final String SEARCH_SERVICE_MODULE = API_ROOT + "search_service_module";
        public static final String SEND_APPLY_NA = API_ROOT + "send_apply_na";
        public static final String SEND_APPLY_SD = API_ROOT + "send_apply_sd";
        public static final String SEND_VERIFY_CODE = API_ROOT + "send_verify_code";
        public static final String SERVICE_MODULE_LIST = API_ROOT + "service_module_list";
        public static final String SHARE_APPLY_SIGN = API_ROOT + "share_apply_sign";
        /**
         * SPLASH_LIST, /api/splash_list, and SPLASH_ADS, /api/splash_ads, further down, are two
         * different endpoints.
         */
        public static final String SPLASH_LIST = API_ROOT + "splash_list";
        public static final String SUBMIT_CERTIFICATE_RESULT = API_ROOT + "submit_certificate_result";
        public static final String SUBMIT_FEEDBACK = API_ROOT + "submit_feedback";
        public static final String SUBMIT_FO_CARD_APPLY = API_ROOT + "submit_fo_card_apply";
        public static final String SUBMIT_PARAMS = API_ROOT + "submit_params";
        public static final String SUB_MODULE_LIST = API_ROOT + "sub_module_list";
        public static final String CC_APPLY_POLICY = API_ROOT + "cc_apply_policy";
        public static final String TALENT_INFO = API_ROOT + "talent_info";
        public static final String TALENT_INFO_ALL_STATUS_CC = API_ROOT + "talent_info_all_status_cc";
        public static final String TALENT_INFO_ALL_STATUS_FS = API_ROOT + "talent_info_all_status_fs";
        public static final String TALENT_INFO_ALL_STATUS_NA = API_ROOT + "talent_info_all_status_na";
        public static final String TALENT_INFO_ALL_STATUS_SD = API_ROOT + "talent_info_all_status_sd";
        public static final String TALENT_INFO_CC = API_ROOT + "talent_info_cc";
        public static final String TALENT_INFO_FS = API_ROOT + "talent_info_fs";
        public static final String TALENT_INFO_NA = API_ROOT + "talent_info_na";
        public static final String TALENT_INFO_SD = API_ROOT + "talent_info_sd";
        public static final String TALENT_VERIFY_INFO = API_ROOT + "talent_verify_info";
        public static final String TALENT_VERIFY_INFO_DETAIL = API_ROOT + "talent_verify_info_detail";
        public static final String TEMP_DATA_NA = API_ROOT + "temp_data_na";
        public static final String TEMP_DATA_QUERY = API_ROOT + "temp_data_query";
        public static final String TEMP_DATA_SAVE = API_ROOT + "temp_data_save";
        public static final String TEMP_DATA_SD = API_ROOT + "temp_data_sd";
        public static final String UNBIND_WECHAT = API_ROOT + "unbind_wechat";
        /**
         * The path is /api/unbund_card, spelled exactly as the name is.
         */
        public static final String UNBUND_CARD = API_ROOT + "unbund_card";
        public static final String UPDATE_CARD_OPEN_BANK = API_ROOT + "update_card_open_bank";
        public static final String UPDATE_INFORMATION = API_ROOT + "update_information";
        public static final String UPDATE_PASSWORD = API_ROOT + "update_password";
        /**
         * UPLOAD, UPLOAD_FILE, UPLOAD_FILES, UPLOAD_FILE_LIST and UPLOAD_IMAGES are five distinct
         * paths. So are NEW_UPLOAD_FILES and UPLOAD_HEAD_IMG. Swapping one for another changes the
         * route, even when the request body is the same.
         */
        public static final String UPLOAD = API_ROOT + "upload";
        public static final String UPLOAD_FILE = API_ROOT + "upload_file";
        public static final String UPLOAD_FILES = API_ROOT + "upload_files";
        public static final String UPLOAD_FILE_LIST = API_ROOT + "upload_file_list";
        public static final String UPLOAD_IMAGES = API_ROOT + "upload_images";
        public static final String USER_AUTH_STATUS = API_ROOT + "user_auth_status";
        public static final String USER_INFO_COUNT = API_ROOT + "user_info_count";
        public static final String VERIFY_CODE = API_ROOT + "verify_code";
        public static final String WECHAT_REGISTER = API_ROOT + "wechat_register";
        public static final String CC_APPLY_STATE = API_ROOT + "cc_apply_state";
        public static final String CHECK_BANK_CARD = API_ROOT + "check_bank_card";
        public static final String SD_APPLY_STATE = API_ROOT + "sd_apply_state";
        public static final String UPLOAD_HEAD_IMG = API_ROOT + "upload_head_img";
        public static final String SPLASH_ADS = API_ROOT + "splash_ads";
        public static final String NA_APPLY_STATE = API_ROOT + "na_apply_state";
        public static final String MESSAGE_LIST = API_ROOT + "message_list";
        /**
         * This is the last path of the class: /api/read_message by default. It pairs with
         * MESSAGE_LIST, just above, at /api/message_list.
         */
        public static final String READ_MESSAGE = API_ROOT + "read_message";
    }
}
