/*
 * Holds the ARouter path strings of the app's screens and services as interface constants. The
 * constants are grouped by the first path segment, and each GROUP_ constant holds that prefix.
 * ARouter takes the first segment as the group and loads a group's routes together, so every path
 * here must start with "/" and name a group. Two pairs of constants share the same string, and one
 * constant declared among the /support paths lives in /app, so the position of a constant in this
 * file says nothing about its group.
 */
package me.jessyan.armscomponent.commonsdk.core;

public interface RouterHub {

    /**
     * 项目中的 path 规则
     * 以 "/" 开头, 举例: "/car/Car_MainActivity"
     * 1个 "/" 代表根目录
     * 2个 "/" 中间的字符串代表组件/业务逻辑名, 如: "/car/"
     * 3个 "/" 后面的字符串代表这个路由的名字, 也就是上文中的 path, 如: "Car_MainActivity"
     */

    //主模块
    String GROUP_APP = "/app";
    /**
     * Everything from here to PAY_WAITING_ACTIVITY lies in the app group, so the first navigation
     * to any of these paths loads that whole group's table.
     */
    String SPLASH_ACTIVITY = "/app/SplashActivity";
    String MAIN_ACTIVITY = "/app/MainActivity";
    String CHECK_INFO_ACTIVITY = "/app/CheckInfoActivity";
    String COGNIZANCE_PROGRESS_ACTIVITY = "/app/CognizanceProgressActivity";
    String REVIEW_PROGRESS_ACTIVITY = "/app/ReviewProgressActivity";
    String VLAYOUT_ACTIVITY = "/app/VlayoutActivity";
    String CONFIRM_IDENTIFICATION_ACTIVITY = "/app/ConfirmIdentificationActivity";
    String CONFIRM_IDENTIFICATION_RESULT_ACTIVITY = "/app/ConfirmIdentificationResultActivity";
    String VERIFICATION_ACTIVITY = "/app/VerificationActivity";
    String HANDLE_IDENTIFICATION_ACTIVITY = "/app/HandleIdentificationActivity";
    String ALL_SERVICE_ACTIVITY = "/app/AllServiceActivity";
    String HOUSEHOLD_SERVICE_ACTIVITY = "/app/HouseholdServiceActivity";
    String CC_PERSON_IDENTIFICATION_ACTIVITY = "/app/CCPersonIdentificationActivity";
    String BUY_HOUSE_ACTIVITY = "/app/BuyHouseActivity";
    String REVIEW_PERSON_IDENTIFICATION_ACTIVITY = "/app/ReviewPersonIdentificationActivity";
    String SD_IDENTIFICATION_STATUS_ACTIVITY = "/app/SDIdentificationStatusActivity";
    String SD_IDENTIFICATION_SELECT_ACTIVITY = "/app/SDIdentificationSelectActivity";
    String WEB_VIEW_ACTIVITY = "/app/WebViewActivity";
    String SD_PERSON_IDENTIFICATION_ACTIVITY = "/app/SDPersonIdentificationActivity";
    /**
     * Holds the same string as SD_PERSON_IDENTIFICATION_ACTIVITY, so both constants resolve to one
     * route.
     */
    String SD_PERSON_IDENTIFICATION_ACTIVITY_2 = "/app/SDPersonIdentificationActivity";
    String SD_RCPD_PERSON_IDENTIFICATION_ACTIVITY = "/app/SDRcpdPersonIdentificationActivity";
    String NHRCPD_CHECK_INFO_ACTIVITY = "/app/NHrcpdCheckInfoActivity";
    String REVIEW_SD_PERSON_IDENTIFICATION_ACTIVITY = "/app/ReviewSDPersonIdentificationActivity";
    String NHRCPD_IDENTIFICATION_ACTIVITY = "/app/NHrcpdIdentificationActivity";
    String REVIEW_NH_PERSON_IDENTIFICATION_ACTIVITY = "/app/ReviewNHPersonIdentificationActivity";
    String RCPD_COGNIZANCE_PROGRESS_ACTIVITY = "/app/RcpdCognizanceProgressActivity";
    String MY_ORDER_ACTIVITY = "/app/MyOrderActivity";
    /**
     * The order and payment paths from MY_ORDER_ACTIVITY to PAY_WAITING_ACTIVITY are also in the
     * app group, not a separate payment group.
     */
    String PAY_STATUS_ACTIVITY = "/app/PayStatusActivity";
    String NEW_ORDER_DETAIL_ACTIVITY = "/app/NewOrderDetailActivity";
    /**
     * Holds the same string as NEW_ORDER_DETAIL_ACTIVITY, so both constants resolve to one route.
     */
    String NEW_ORDER_DETAIL_ACTIVITY_2 = "/app/NewOrderDetailActivity";
    String ORDER_CONFIRM_ACTIVITY = "/app/OrderConfirmActivity";
    String MY_COUPON_ACTIVITY = "/app/MyCouponActivity";
    String CHOOSE_COUPON_ACTIVITY = "/app/ChooseCouponActivity";
    String BANK_CARD_ACTIVITY = "/app/BankCardActivity";
    String FO_BANK_LIST_ACTIVITY = "/app/FoBankListActivity";
    String PAY_ACTIVITY = "/app/PayActivity";
    String PAY_CARD_ACTIVITY = "/app/PayCardActivity";
    String PAY_VERIFY_CODE_ACTIVITY = "/app/PayVerifyCodeActivity";
    String PAY_WAITING_ACTIVITY = "/app/PayWaitingActivity";

    //通用模块分组
    String GROUP_COMMON = "/common";
    /**
     * Paths in the common group start with the GROUP_COMMON prefix, e.g. LOGIN_ACTIVITY is group
     * common, name LoginActivity.
     */
    String CHOOSE_OR_EDIT_COMPANY_ACTIVITY = "/common/ChooseOrEditCompanyActivity";
    String SEARCH_TITLE_ACTIVITY = "/common/SearchTitleActivity";
    String NEW_SEARCH_TITLE_ACTIVITY = "/common/NewSearchTitleActivity";
    String LOGIN_ACTIVITY = "/common/LoginActivity";
    String SETTING_COMPANY_ACTIVITY = "/common/SettingCompanyActivity";

    //服务模块分组
    String GROUP_SERVICE = "/service";
    /**
     * The support group prefix; the constants from here to YILIAOBUTIE_ACTIVITY start with it,
     * except CONFIRM_IDENTIFICATION2_ACTIVITY.
     */
    String GROUP_SUPPORT = "/support";
    String SHENGHUOBUTIE_ACTIVITY = "/support/ShenghuobutieActivity";
    String NH_HOME_ACTIVITY = "/support/NhHomeActivity";
    String RESULT_ACTIVITY = "/support/ResultActivity";
    String SUBSIDY_ACTIVITY = "/support/SubsidyActivity";
    String NH_PROGRESS_ACTIVITY = "/support/NhProgressActivity";
    String XUELITISHENG_ACTIVITY = "/support/XuelitishengActivity";
    String SET_BANK_CARD_ACTIVITY = "/support/SetBankCardActivity";
    String EDUCATION_IMPROVE_ACTIVITY = "/support/EducationImproveActivity";
    String CHOOSE_BANK_ACTIVITY = "/support/ChooseBankActivity";
    String EDUCATION_PROMOTION_INCENTIVE_ACTIVITY = "/support/EducationPromotionIncentiveActivity";
    String ADD_BANK_CARD_ACTIVITY = "/support/AddBankCardActivity";
    String JOB_IMPROVE_ACTIVITY = "/support/JobImproveActivity";
    String PROGRESS_ACTIVITY = "/support/ProgressActivity";
    String RESEARCH_INCENTIVE_ONE_ACTIVITY = "/support/ResearchIncentiveOneActivity";
    String SD_CALCULATE_ACTIVITY = "/support/SDCalculateActivity";
    String RESEARCH_INCENTIVE_TOW_ACTIVITY = "/support/ResearchIncentiveTowActivity";
    String LIFE_SUBSIDY_ACTIVITY = "/support/LifeSubsidyActivity";
    /**
     * The name HomeActivity also appears under plane, gold, gank and zhihu; the paths stay
     * distinct only because the group segment differs.
     */
    String SUPPORT_HOME_ACTIVITY = "/support/HomeActivity";
    /**
     * Its path starts with /app, so ARouter places it in the app group despite its position among
     * the support paths.
     */
    String CONFIRM_IDENTIFICATION2_ACTIVITY = "/app/ConfirmIdentification2Activity";
    String INNOVATION_AWARD_ACTIVITY = "/support/InnovationAwardActivity";
    String UPLOAD_FILE_ACTIVITY = "/support/UploadFileActivity";
    String TITLE_ACTIVITY = "/support/TitleActivity";
    String PAPER_SPONSOR_ACTIVITY = "/support/PaperSponsorActivity";
    String SUBJECT_RESEARCH_ACTIVITY = "/support/SubjectResearchActivity";
    String JOIN_LEARNING_MEETING_ACTIVITY = "/support/JoinLearningMeetingActivity";
    String ENTREPRENEURSHIP_ACTIVITY = "/support/EntrepreneurshipActivity";
    String MEETING_SUPPORT_ACTIVITY = "/support/MeetingSupportActivity";
    String SETTLE_DOWN_CONTRACT_ACTIVITY = "/support/SettleDownContractActivity";
    String ADD_MEMBER_ACTIVITY = "/support/AddMemberActivity";
    String SETTLE_DOWN_ONE_ACTIVITY = "/support/SettleDownOneActivity";
    String RENTING_ONE_ACTIVITY = "/support/RentingOneActivity";
    String SETTLE_DOWN_THREE_ACTIVITY = "/support/SettleDownThreeActivity";
    String TRAFFIC_SUBSIDIZES_ACTIVITY = "/support/TrafficSubsidizesActivity";
    String SETTLE_DOWN_SECOND_ACTIVITY = "/support/SettleDownSecondActivity";
    String TRAFFIC_SUBSIDIZES_TOW_ACTIVITY = "/support/TrafficSubsidizesTowActivity";
    String RENTING_THREE_ACTIVITY = "/support/RentingThreeActivity";
    String JINSHENG_ACTIVITY = "/support/JinshengActivity";
    String COMMON_POLICY_ACTIVITY = "/support/CommonPolicyActivity";
    String GUGAN_SETTLE_ACTIVITY = "/support/GuganSettleActivity";
    String COMMON_POLICY_STATUS_ACTIVITY = "/support/CommonPolicyStatusActivity";
    String GUGAN_SETTLE2_ACTIVITY = "/support/GuganSettle2Activity";
    String IMPROVE_SUBSIDIZES_ACTIVITY = "/support/ImproveSubsidizesActivity";
    String GUGAN_SETTLE3_ACTIVITY = "/support/GuganSettle3Activity";
    /**
     * SD_SUPPORT_HOME_ACTIVITY and GM_SUPPORT_HOME_ACTIVITY are separate names under the same
     * support group as SUPPORT_HOME_ACTIVITY.
     */
    String SD_SUPPORT_HOME_ACTIVITY = "/support/SDSupportHomeActivity";
    String GUGAN_SETTLE4_ACTIVITY = "/support/GuganSettle4Activity";
    String GM_SUPPORT_HOME_ACTIVITY = "/support/GMSupportHomeActivity";
    String SD_PROGRESS_ACTIVITY = "/support/SDProgressActivity";
    String TALENT_RETURN_ACTIVITY = "/support/TalentReturnActivity";
    String YILIAOBUTIE_ACTIVITY = "/support/YiliaobutieActivity";


    //机票模块分组
    String GROUP_PLANE = "/plane";
    /**
     * Plane paths all start with /plane, so the group segment alone separates PLANE_HOME_ACTIVITY
     * from the other HomeActivity routes.
     */
    String PLANE_CITY_ACTIVITY = "/plane/CityActivity";
    String PLANE_HOME_ACTIVITY = "/plane/HomeActivity";
    String PLANE_LIST_ACTIVITY = "/plane/ListActivity";
    String PLANE_FLIGHT_DETAIL_ACTIVITY = "/plane/FlightDetailActivity";
    String PLANE_ORDER_INPUT_ACTIVITY = "/plane/OrderInputActivity";
    String PLANE_ORDER_DETAIL_ACTIVITY = "/plane/PlaneOrderDetailActivity";
    String PLANE_CREW_ACTIVITY = "/plane/PlaneCrewActivity";
    String EDIT_PLANE_CREW_ACTIVITY = "/plane/EditPlaneCrewActivity";
    String BERTH_DETAIL_ACTIVITY = "/plane/BerthDetailActivity";

    //Dragon Pass
    String GROUP_DRAGON_PASS = "/dragonPass";
    /**
     * The group segment is matched as written, so dragonPass keeps its capital P in every path
     * that uses it.
     */
    String DRAGON_PASS_MAIN_ACTIVITY = "/dragonPass/DragonPassMainActivity";

    //Gold模块分组
    String GROUP_GOLD = "/gold";
    String GOLD_HOME_ACTIVITY = "/gold/HomeActivity";
    String GOLD_DETAIL_ACTIVITY = "/gold/DetailActivity";
    /**
     * This path has three segments; the group is still gold, taken from the first one, and the
     * rest is service/GoldInfoService.
     */
    String GOLD_INFO_SERVICE = "/gold/service/GoldInfoService";

    //Gank模块分组
    String GROUP_GANK = "/gank";
    String GANK_HOME_ACTIVITY = "/gank/HomeActivity";
    /**
     * Same three-segment form as the gold service path, with gank as the group.
     */
    String GANK_INFO_SERVICE = "/gank/service/GankInfoService";

    //知乎模块分组
    String GROUP_ZHIHU = "/zhihu";
    String ZHIHU_HOME_ACTIVITY = "/zhihu/HomeActivity";
    String ZHIHU_DETAIL_ACTIVITY = "/zhihu/DetailActivity";
    /**
     * Same three-segment form, with zhihu as the group.
     */
    String ZHIHU_INFO_SERVICE = "/zhihu/service/ZhihuInfoService";

    String GROUP_COMMUNITY = "/community";
    /**
     * The only community path, built from the GROUP_COMMUNITY prefix.
     */
    String COMMUNITY_HOME_ACTIVITY = "/community/CommunityHomeActivity";
}
