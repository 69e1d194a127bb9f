// Stand-in back-end: the policy-support module's calls (policies, drafts, applications, amounts, records, progress).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Policies come from seed/policy_catalog.json: sections per area, each policy with its amount rule,
 * the fields a submission must hold and, for a dynamic-form policy, its form. A form is kept as a
 * draft (暂存) per user and policy type; submitting turns the draft into an application whose amount
 * the rule works out from what was filled in, and modifying merges the draft into the application.
 * Talent records per user and area come from seed/talents.json, earlier applications from
 * seed/policy_applies.json. Amounts are in fen, except RealAmount and the "current min" figure,
 * which the app shows as yuan. /api/__test_review moves an application on as a reviewer would
 * (pass, back, reject, stop): for tests and the start runner only.
 */
final class Support {
    private static final String[] VIEW = {"code", "name", "title", "iconUrl", "status", "targetType", "limitLevel", "tip", "appContent"};

    static void install(StubServer s) {
        // home pages
        s.method("getSupportPolicyProjectList", c -> sections(c, area(c.need("areaCode"))));
        s.method("getSupportBannerList", c -> StubServer.obj("list", c.state.array("policy_banners")));
        s.method("getNoticeNewsByType", Support::notices);
        s.method("getUnReadPolicyCount", c -> {
            int n = 0;
            for (JSONObject a : mine(c.state, c.userOf("userId"), area(c.need("areaCode")), "")) n += unread(a);
            return StubServer.obj("unReadCount", n);
        });
        s.path("new_load_support_policy_data_by_id", c -> {
            me(c);
            JSONObject policy = policy(c.state, c.need("code"));
            if (!policy.getString("area").equals(area(c.need("comeFrom")))) throw new Fail(500, "政策不存在");
            return view(policy);
        });
        s.path("check_user_state", c -> userState(c, "fs"));
        s.path("sd_check_user_state", c -> userState(c, "sd"));
        String[][] talentPaths = {{"talent_info", "fs"}, {"fs_talent_info", "fs"}, {"talent_info_fs", "fs"},
                {"nh_talent_info", "nh"}, {"talent_info_na", "nh"}, {"sd_talent_info", "sd"}, {"talent_info_sd", "sd"},
                {"cc_talent_info", "cc"}, {"talent_info_cc", "cc"}, {"new_get_talent_person_by_user_id_nh", "nh"},
                {"new_get_talent_person_by_user_id_sd", "sd"}, {"new_get_all_talent_person_by_user_id_fs", "fs"},
                {"new_get_all_talent_person_by_user_id_nh", "nh"}};
        // Shunde's form reads an applicant with no record there from his application sent back or refused its approval
        for (String[] p : talentPaths) {
            s.path(p[0], c -> {
                JSONObject applied = p[0].equals("talent_info_sd") && talent(c.state, me(c), "sd") == null
                        ? Identification.applied(c.state, me(c).getString("userId"), "sd") : null;
                return applied != null ? applied : talentOrFail(c.state, me(c), p[1]);
            });
        }

        // records: from a policy's entry (with its checks) and the "all records" pages
        s.method("getPolicyApplyRecord", c -> entry(c, c.userOf("userId"), area(c.need("areaCode")), c.opt("policyType")));
        s.path("fs_apply_record", c -> entry(c, me(c), "fs", c.opt("policyApplyType")));
        s.path("nh_apply_record", c -> entry(c, me(c), "nh", c.opt("policyApplyType")));
        s.path("sd_apply_record", c -> entry(c, me(c), "sd", c.opt("policyApplyType")));
        s.path("new_new_common_policy", c -> entry(c, me(c), area(c.opt("comeFrom")), c.opt("policyApplyType")));
        String[][] listPaths = {{"all_apply_record_list", "fs"}, {"sd_apply_record_list", "sd"}, {"gm_apply_record_list", "gm"},
                {"get_all_apply_record", "nh"}, {"sd_get_all_apply_record", "sd"}};
        for (String[] p : listPaths) s.path(p[0], c -> records(c, me(c), p[1], c.opt("policyApplyType")));
        for (String p : new String[]{"read_policy_apply_progress", "read_policy_apply_progress_sd", "read_policy_apply_progress_gm",
                "sd_read_policy_apply_progress"}) {
            s.path(p, c -> {
                for (Object o : own(c.state, me(c), c.need("policyApplyId")).getJSONArray("progress")) ((JSONObject) o).put("isRead", "1");
                return null;
            });
        }
        for (String p : new String[]{"apply_progress", "policy_apply_progress", "sd_apply_progress"}) {
            s.path(p, c -> progress(c.state, own(c.state, me(c), c.opt("policyApplyId").isEmpty() ? c.need("applyId") : c.opt("policyApplyId"))));
        }
        for (String p : new String[]{"new_get_policy_apply_by_id", "new_fs_get_policy_apply_by_id", "new_sd_get_policy_apply_by_id"}) {
            s.path(p, c -> detail(c.state, own(c.state, me(c), c.need("policyApplyId"))));
        }
        s.method("getPolicyApplyById", c -> detail(c.state, byId(c.state, c.need("policyApplyId"))));

        // drafts, the last application, submit and modify
        for (String p : new String[]{"new_save_policy_apply_temp", "new_save_policy_apply_temp_fs", "new_save_policy_apply_temp_sd"}) {
            s.path(p, Support::saveDraft);
        }
        for (String p : new String[]{"new_load_policy_apply_temp", "new_load_policy_apply_temp_fs", "new_load_policy_apply_temp_sd"}) {
            s.path(p, c -> draft(c.state, me(c), c.need("policyType")));
        }
        s.method("loadPolicyApplyTemp", c -> draft(c.state, c.userOf("userId"), c.need("policyType")));
        for (String p : new String[]{"new_get_last_time_policy_apply_fs", "new_get_last_time_policy_apply_nh", "new_get_last_time_policy_apply_sd"}) {
            s.path(p, Support::lastApply);
        }
        for (String p : new String[]{"new_new_policy_apply", "new_new_policy_apply_fs", "new_new_policy_apply_sd"}) s.path(p, Support::apply);
        for (String p : new String[]{"new_update_policy_apply", "new_update_policy_apply_fs", "new_update_policy_apply_sd"}) s.path(p, Support::modify);
        // FS household services (2003 入户, 2004 子女入学, 2005 购房): the form's draft; household_cancel (policyType)
        // submits it as a new application, household_submit (policyApplyId) resubmits one sent back, as the form calls them
        s.path("household_update", Support::saveDraft);
        s.path("household_status", c -> draft(c.state, me(c), c.need("policyType")));
        s.path("household_cancel", Support::apply);
        s.path("household_submit", Support::modify);
        s.path("household_service", c -> own(c.state, me(c), c.need("policyApplyId")).getJSONObject("params"));
        s.path("new_new_get_policy_apply_count", c -> mine(c.state, me(c), "", c.need("policyType")).size());

        // amounts and the checks a form asks for
        s.path("new_comput_support_amount_nh", Support::realAmount);
        s.method("computSupportAmount", Support::realAmount);
        s.path("new_get_current_min_nh", c -> computed(c)[0]);
        s.path("new_calculate_support_amount_fs", c -> periodAmount(c, "fs"));
        s.path("new_calculate_support_amount_sd", c -> periodAmount(c, "sd"));
        s.path("new_check_company_create_enterprise_nh", Support::checkCompany);
        s.path("new_mark_status_nh", c -> {
            me(c);
            return StubServer.obj("markStatus", "1".equals(byCertificate(c.state, c.need("certificateNo"), "nh").getString("socialSecurityStatus")));
        });
        s.path("new_mark_status_sd", c -> {
            me(c);
            c.need("policyType");
            return StubServer.obj("socialSecurityStatus", "1".equals(byCertificate(c.state, c.need("certificateNo"), "sd").getString("socialSecurityStatus")));
        });
        s.path("new_get_history_ledger", Support::ledger);

        // dynamic-form policies (E17)
        s.path("new_normal_policy", Support::commonStatus);
        s.path("new_normal_policy_apply", Support::commonApply);

        // lists the forms pick from
        s.path("new_get_qualification", c -> {
            me(c);
            return dicts(c.state).getJSONObject("qualification");
        });
        s.path("new_load_talent_standard_fs", c -> {
            me(c);
            return listOf(dicts(c.state).getJSONObject("talentStandards"), c.need("comeFrom"));
        });
        s.path("new_150_school", c -> {
            me(c);
            return listOf(dicts(c.state).getJSONObject("schools"), c.need("comeFrom"));
        });

        s.path("__test_review", Support::review);
    }

    // ---- users, talents, policies

    /** The session's user; a userId sent along must be that user's. */
    private static JSONObject me(Call c) throws Fail {
        JSONObject user = c.user();
        String id = c.opt("userId");
        if (!id.isEmpty() && !id.equals(user.getString("userId"))) throw new Fail(500, "用户信息不匹配");
        return user;
    }

    /** Token calls name the user by session, gateway posts by userId. */
    private static JSONObject who(Call c) throws Fail {
        return c.token == null || c.token.isEmpty() ? c.userOf("userId") : me(c);
    }

    /** The server's area of an areaCode/comeFrom: na and nh are Nanhai. */
    static String area(String code) {
        String a = code.trim().toLowerCase();
        return a.equals("na") ? "nh" : a;
    }

    private static void holder(JSONObject user) throws Fail {
        if (user.getIntValue("isApplyCard") != 1) throw new Fail(404, "您还未申领优粤佛山卡，请先申领");
    }

    private static Object userState(Call c, String area) throws Fail {
        JSONObject user = me(c);
        holder(user);
        talentOrFail(c.state, user, area);
        return null;
    }

    /** The user's talent record in an area (GM reads the city's), or null. */
    static JSONObject talent(State st, JSONObject user, String area) {
        String a = area.equals("gm") ? "fs" : area;
        for (Object o : st.array("talents")) {
            JSONObject t = (JSONObject) o;
            if (user.getString("userId").equals(t.getString("userId")) && a.equals(t.getString("area"))) return t;
        }
        return null;
    }

    private static JSONObject talentOrFail(State st, JSONObject user, String area) throws Fail {
        JSONObject t = talent(st, user, area);
        if (t == null) throw new Fail(500, "未查询到您的人才认定信息");
        return t;
    }

    private static JSONObject byCertificate(State st, String certificateNo, String area) throws Fail {
        for (Object o : st.array("talents")) {
            JSONObject t = (JSONObject) o;
            if (certificateNo.equals(t.getString("certificateNo")) && area.equals(t.getString("area"))) return t;
        }
        throw new Fail(500, "未查询到该证件号码的人才信息");
    }

    private static List<JSONObject> policies(State st) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : st.array("policy_catalog")) {
            JSONObject section = (JSONObject) o;
            for (Object p : section.getJSONArray("subList")) {
                JSONObject policy = (JSONObject) p;
                policy.put("area", area(section.getString("areaCode")));
                all.add(policy);
            }
        }
        return all;
    }

    private static JSONObject findPolicy(State st, String code) {
        for (JSONObject p : policies(st)) if (p.getString("code").equals(code)) return p;
        return null;
    }

    static JSONObject policy(State st, String code) throws Fail {
        JSONObject p = findPolicy(st, code);
        if (p == null) throw new Fail(500, "政策不存在: " + code);
        return p;
    }

    /** A policy as the app reads it (SupportHomeEntity.SubListBean). */
    private static JSONObject view(JSONObject policy) {
        JSONObject v = new JSONObject(true);
        for (String k : VIEW) v.put(k, policy.get(k));
        return v;
    }

    private static JSONArray sections(Call c, String area) {
        JSONArray out = new JSONArray();
        for (Object o : c.state.array("policy_catalog")) {
            JSONObject section = (JSONObject) o;
            if (!area(section.getString("areaCode")).equals(area)) continue;
            JSONArray subs = new JSONArray();
            for (Object p : section.getJSONArray("subList")) subs.add(view((JSONObject) p));
            // a section's info page is one of this server's /h5/ pages, handed out at its full address
            String info = section.getString("infoUrl");
            if (info.startsWith("/")) info = "http://127.0.0.1:" + c.server.port() + info;
            out.add(StubServer.obj("title", section.getString("title"), "infoUrl", info, "subList", subs));
        }
        return out;
    }

    /** A user may apply: holds the card, the policy is open, the talent level is within its limit. */
    private static JSONObject eligible(State st, JSONObject user, JSONObject policy) throws Fail {
        holder(user);
        if (policy.getIntValue("status") != 0) throw new Fail(405, policy.getString("appContent"));
        JSONObject talent = talent(st, user, policy.getString("area"));
        String limit = policy.getString("limitLevel");
        if (limit != null && !limit.isEmpty()) {
            if (talent == null) throw new Fail(500, "请先完成人才认定");
            if (!Arrays.asList(limit.split(",")).contains(talent.getString("level"))) throw new Fail(500, "您的人才类别暂不能申报本项扶持政策");
        }
        return talent;
    }

    private static Object notices(Call c) {
        List<Object> found = new ArrayList<>();
        for (Object o : c.state.array("policy_notices")) {
            if (c.opt("type").isEmpty() || c.opt("type").equals(((JSONObject) o).getString("type"))) found.add(o);
        }
        int size = number(c.opt("pageSize"), 10), from = (Math.max(1, number(c.opt("pageNo"), 1)) - 1) * size;
        JSONArray page = new JSONArray(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        return StubServer.obj("list", StubServer.obj("dataList", page, "total", found.size()));
    }

    private static JSONObject dicts(State st) {
        Object o = st.seed("policy_dicts");
        return o instanceof JSONObject ? (JSONObject) o : new JSONObject();
    }

    private static JSONArray listOf(JSONObject byKey, String key) {
        JSONArray list = byKey == null ? null : byKey.getJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    // ---- applications

    private static JSONArray apps(State st) {
        return st.array("policy_applies");
    }

    /** The user's applications, newest first; an empty area or type matches all. */
    private static List<JSONObject> mine(State st, JSONObject user, String area, String type) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = apps(st);
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject a = all.getJSONObject(i);
            if (a.getString("userId").equals(user.getString("userId")) && (area.isEmpty() || area.equals(a.getString("area")))
                    && (type.isEmpty() || type.equals(a.getString("policyType")))) out.add(a);
        }
        out.sort((x, y) -> y.getString("createTime").compareTo(x.getString("createTime")));
        return out;
    }

    private static JSONObject byId(State st, String id) throws Fail {
        for (Object o : apps(st)) if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        throw new Fail(500, "申请记录不存在");
    }

    private static JSONObject own(State st, JSONObject user, String id) throws Fail {
        JSONObject a = byId(st, id);
        if (!a.getString("userId").equals(user.getString("userId"))) throw new Fail(500, "无权查看该申请记录");
        return a;
    }

    private static int unread(JSONObject a) {
        int n = 0;
        for (Object o : a.getJSONArray("progress")) if ("0".equals(((JSONObject) o).getString("isRead"))) n++;
        return n;
    }

    /** One line of a record list (ApplyRecordEntity.ListBean). */
    private static JSONObject record(JSONObject a) {
        return StubServer.obj("id", a.getString("id"), "policyType", a.getString("policyType"), "policyTitle", a.getString("policyTitle"),
                "status", a.getIntValue("status"), "step", a.getString("step"), "allowanceAmount", String.valueOf(a.getLongValue("allowanceAmount")),
                "createTimeStr", a.getString("createTime"), "payeeAccount", a.getString("payeeAccount"),
                "payeeAccountBank", a.getString("payeeAccountBank"), "showAmount", "finish".equals(a.getString("step")) ? "1" : "0",
                "unReadCount", String.valueOf(unread(a)), "offlineUrl", "", "canOfflineUrl", false);
    }

    private static JSONObject records(Call c, JSONObject user, String area, String type) {
        List<JSONObject> all = mine(c.state, user, area, type);
        int size = number(c.opt("pageSize"), 10), from = (Math.max(1, number(c.opt("pageNo"), 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(from + size, all.size()); i++) list.add(record(all.get(i)));
        JSONObject policy = type.isEmpty() ? null : findPolicy(c.state, type);
        return StubServer.obj("list", list, "isPageEnd", from + size >= all.size(), "policyApplyedCount", String.valueOf(all.size()),
                "targetType", policy == null ? "" : policy.getString("targetType"),
                "offlineUrl", policy == null || policy.getString("offlineUrl") == null ? "" : policy.getString("offlineUrl"), "canOfflineUrl", false);
    }

    /** Records for a policy tapped on a home page, after the checks that opening it takes. */
    private static Object entry(Call c, JSONObject user, String area, String type) throws Fail {
        if (!type.isEmpty()) eligible(c.state, user, policy(c.state, type));
        return records(c, user, area, type);
    }

    private static String updateFile(JSONObject a, JSONObject policy) {
        String kind = policy == null ? null : policy.getString("updateFile");
        String step = a.getString("step");
        if ("contract".equals(kind) && "finish".equals(step)) return a.getBooleanValue("contract") ? "2" : "1";
        if ("card".equals(kind) && ("apply".equals(step) || "finish".equals(step))) return "1";
        return null;
    }

    private static int periods(JSONObject policy) {
        JSONObject rule = policy == null ? null : policy.getJSONObject("rule");
        return rule == null || rule.getIntValue("periods") < 1 ? 1 : rule.getIntValue("periods");
    }

    /** The newest application of its type may start a new one once ended, or once paid while periods remain. */
    private static boolean canCreateNew(State st, JSONObject a, JSONObject policy) {
        JSONObject user = st.users.get(a.getString("userId"));
        if (user == null || mine(st, user, "", a.getString("policyType")).get(0) != a) return false;
        String step = a.getString("step");
        return "end".equals(step) || "stop".equals(step) || "finish".equals(step) && a.getIntValue("policyIndex") < periods(policy);
    }

    private static String describe(JSONObject a) {
        switch (a.getString("step")) {
            case "finish":
                return "您的申请已审核通过，资助资金" + yuan(a.getLongValue("allowanceAmount")) + "元将发放至"
                        + (a.getString("payeeAccountBank") == null ? "您的收款账户" : a.getString("payeeAccountBank"));
            case "end":
                return "您的申请审核不通过：" + a.getString("remark");
            case "stop":
                return "您的申请已终止办理：" + a.getString("remark");
            default:
                return "您的申请正在审核中";
        }
    }

    /** One application's progress page (ApplyProgressV2). */
    private static JSONObject progress(State st, JSONObject a) {
        JSONObject policy = findPolicy(st, a.getString("policyType"));
        JSONArray list = new JSONArray();
        for (Object o : a.getJSONArray("progress")) {
            JSONObject p = new JSONObject(true);
            p.putAll((JSONObject) o);
            p.put("policyApplyId", a.getString("id"));
            p.put("policyType", a.getString("policyType"));
            p.put("userId", a.getString("userId"));
            p.put("createTime", p.getString("createTimeStr"));
            list.add(p);
        }
        JSONObject user = st.users.get(a.getString("userId"));
        JSONObject talent = user == null ? null : talent(st, user, a.getString("area"));
        JSONObject params = a.getJSONObject("params");
        JSONObject apply = StubServer.obj("id", a.getString("id"), "userId", a.getString("userId"),
                "username", user == null ? "" : user.getString("username"), "realName", talent == null ? params.getString("realName") : talent.getString("realName"),
                "certificateNo", talent == null ? "" : talent.getString("certificateNo"), "certificateType", "0",
                "talentLevel", talent == null ? "" : talent.getString("level"), "policyType", a.getString("policyType"),
                "policyTitle", a.getString("policyTitle"), "status", a.getIntValue("status"), "step", a.getString("step"),
                "createTime", a.getString("createTime"), "createTimeStr", a.getString("createTime"), "applyTime", a.getString("createTime"),
                "updateTime", a.getString("updateTime"), "payeeRealName", a.getString("payeeRealName"), "payeeAccount", a.getString("payeeAccount"),
                "payeeAccountBank", a.getString("payeeAccountBank"), "allowanceAmount", a.getLongValue("allowanceAmount"),
                "accounteAmount", a.getLongValue("accounteAmount"), "policyIndex", a.getIntValue("policyIndex"), "flowVersion", 1,
                "areaCode", a.getString("area"), "unReadCount", unread(a), "params", params, "attachments", images(params));
        String step = a.getString("step");
        return StubServer.obj("styleTyle", "1", "describe", describe(a), "remark", "stop".equals(step) ? a.getString("remark") : "",
                "isUpdate", "updateData".equals(step), "isUpdateFile", updateFile(a, policy), "canCreateNew", canCreateNew(st, a, policy),
                "targetType", policy == null ? "" : policy.getString("targetType"),
                "offlineUrl", policy == null || policy.getString("offlineUrl") == null ? "" : policy.getString("offlineUrl"),
                "processUrl", "", "allowanceMonth", "", "tips", "", "flowVersion", 1,
                "policyApplyedCount", user == null ? 1 : mine(st, user, "", a.getString("policyType")).size(), "apply", apply, "progressList", list);
    }

    /** An application read back for its form (ModifyBean: params, talentPersonVo, attachments). */
    private static JSONObject detail(State st, JSONObject a) {
        JSONObject params = new JSONObject(true);
        params.putAll(a.getJSONObject("params"));
        JSONObject user = st.users.get(a.getString("userId"));
        return StubServer.obj("params", params, "talentPersonVo", user == null ? null : talent(st, user, a.getString("area")),
                "attachments", images(params));
    }

    private static JSONObject images(JSONObject params) {
        JSONObject images = params.getJSONObject("images");
        return images == null ? new JSONObject() : images;
    }

    private static void note(State st, JSONObject a, String title, String remark, String step, boolean system) {
        a.getJSONArray("progress").add(StubServer.obj("id", st.newId("pp"), "title", title, "remark", remark, "step", step,
                "type", system ? 2 : 1, "isRead", system ? "0" : "1", "isSystem", system ? "1" : "0", "createTimeStr", State.now()));
        a.put("updateTime", State.now());
    }

    // ---- drafts, submit, modify

    private static JSONArray drafts(State st) {
        return st.array("policy_drafts");
    }

    private static JSONObject draftRow(State st, JSONObject user, String type) {
        for (Object o : drafts(st)) {
            JSONObject d = (JSONObject) o;
            if (d.getString("userId").equals(user.getString("userId")) && d.getString("policyType").equals(type)) return d;
        }
        return null;
    }

    private static Object draft(State st, JSONObject user, String type) {
        JSONObject d = draftRow(st, user, type);
        return d == null ? null : d.getJSONObject("data");
    }

    private static Object saveDraft(Call c) throws Fail {
        JSONObject user = me(c);
        String type = c.need("policyType");
        policy(c.state, type);
        JSONObject data;
        try {
            data = JSON.parseObject(c.need("jsonMap"));
        } catch (RuntimeException e) {
            throw new Fail(400, "jsonMap格式不正确");
        }
        if (data == null) throw new Fail(400, "jsonMap格式不正确");
        JSONObject d = draftRow(c.state, user, type);
        if (d == null) drafts(c.state).add(d = StubServer.obj("userId", user.getString("userId"), "policyType", type));
        d.put("data", data);
        d.put("updateTime", State.now());
        return null;
    }

    private static Object lastApply(Call c) throws Fail {
        JSONObject user = me(c);
        List<JSONObject> before = mine(c.state, user, "", c.need("policyType"));
        if (before.isEmpty()) throw new Fail(500, "未查询到上一次的申请记录");
        JSONObject last = before.get(0);
        JSONObject talent = talent(c.state, user, last.getString("area"));
        return StubServer.obj("params", StubServer.obj("parameters", detail(c.state, last).getJSONObject("params"),
                "supplementParameters", StubServer.obj("post", talent == null ? "" : talent.getString("post"),
                        "companyId", talent == null ? "" : talent.getString("companyId"))));
    }

    /** Image groups sent with a submit (images=JSON) join the form's own. */
    private static void addImages(Call c, JSONObject params) throws Fail {
        if (c.opt("images").isEmpty()) return;
        JSONObject sent;
        try {
            sent = JSON.parseObject(c.opt("images"));
        } catch (RuntimeException e) {
            throw new Fail(400, "images格式不正确");
        }
        JSONObject images = images(params);
        images.putAll(sent);
        params.put("images", images);
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** The checks every submission passes: required fields, phone numbers, the payout card. */
    private static void check(State st, JSONObject user, JSONObject policy, JSONObject params) throws Fail {
        JSONObject required = policy.getJSONObject("required");
        if (required != null) {
            for (String k : required.keySet()) if (blank(params.getString(k))) throw new Fail(400, required.getString(k) + "不能为空");
        }
        for (String k : new String[]{"telephone", "phone"}) {
            String v = params.getString(k);
            if (!blank(v) && !v.replace(" ", "").matches("1\\d{10}")) throw new Fail(400, "联系电话格式不正确");
        }
        if (!blank(params.getString("bankCardId"))) card(st, user, params.getString("bankCardId"));
    }

    private static JSONObject card(State st, JSONObject user, String id) throws Fail {
        for (Object o : st.array("cards")) {
            JSONObject k = (JSONObject) o;
            if (id.equals(k.getString("id")) && user.getString("userId").equals(k.getString("userId"))) {
                if (k.getIntValue("isTalent") != 1) throw new Fail(400, "收款银行卡须为本人的优粤佛山卡");
                return k;
            }
        }
        throw new Fail(400, "收款银行卡不存在，请重新选择");
    }

    private static void payee(State st, JSONObject user, JSONObject a, JSONObject params, JSONObject talent) throws Fail {
        if (blank(params.getString("bankCardId"))) return;
        JSONObject k = card(st, user, params.getString("bankCardId"));
        a.put("payeeAccount", blank(k.getString("cardNo")) ? k.getString("cardNoView") : k.getString("cardNo"));
        a.put("payeeAccountBank", k.getString("bank"));
        a.put("payeeRealName", !blank(k.getString("realname")) ? k.getString("realname")
                : talent != null ? talent.getString("realName") : params.getString("realName"));
    }

    private static JSONObject newApp(State st, JSONObject user, JSONObject policy, String title, JSONObject params, int index, long amount) {
        return StubServer.obj("id", st.newId("pa"), "userId", user.getString("userId"), "area", policy.getString("area"),
                "policyType", policy.getString("code"), "policyTitle", title, "status", 0, "step", "apply", "policyIndex", index,
                "allowanceAmount", amount, "accounteAmount", 0L, "createTime", State.now(), "updateTime", State.now(),
                "contract", false, "remark", "", "params", params, "progress", new JSONArray());
    }

    /** Submits the user's draft of a policy as a new application. */
    private static Object apply(Call c) throws Fail {
        State st = c.state;
        JSONObject user = me(c);
        String type = c.need("policyType");
        JSONObject policy = policy(st, type);
        JSONObject talent = eligible(st, user, policy);
        JSONObject row = draftRow(st, user, type);
        if (row == null) throw new Fail(500, "请先填写并暂存申请资料");
        JSONObject params = new JSONObject(true);
        params.putAll(row.getJSONObject("data"));
        addImages(c, params);
        int paid = 0;
        for (JSONObject b : mine(st, user, "", type)) {
            if (b.getIntValue("status") == 0) throw new Fail(500, "您已有一笔" + policy.getString("name") + "的申请正在办理中");
            if ("finish".equals(b.getString("step"))) paid++;
        }
        if (paid >= periods(policy)) throw new Fail(500, "您已申领过" + policy.getString("name"));
        check(st, user, policy, params);
        JSONObject a = newApp(st, user, policy, policy.getString("name"), params, paid + 1, amount(policy, params, talent) / periods(policy));
        payee(st, user, a, params, talent);
        note(st, a, "提交申请", "您的申请已提交，等待审核", "apply", false);
        apps(st).add(a);
        drafts(st).remove(row);
        return StubServer.obj("id", a.getString("id"));
    }

    /**
     * Merges the user's draft into an application: a full resubmission when it was sent back for
     * changes, else the contract upload or payout-card change that its policy allows.
     */
    private static Object modify(Call c) throws Fail {
        State st = c.state;
        JSONObject user = me(c);
        JSONObject a = own(st, user, c.need("policyApplyId"));
        JSONObject policy = policy(st, a.getString("policyType"));
        boolean resubmit = "updateData".equals(a.getString("step"));
        if (!resubmit && updateFile(a, policy) == null) throw new Fail(500, "当前申请状态不能修改");
        JSONObject row = draftRow(st, user, a.getString("policyType"));
        if (row == null && c.opt("images").isEmpty()) throw new Fail(500, "请先填写并暂存修改资料");
        JSONObject params = new JSONObject(true);
        params.putAll(a.getJSONObject("params"));
        if (row != null) params.putAll(row.getJSONObject("data"));
        addImages(c, params);
        JSONObject talent = talent(st, user, a.getString("area"));
        if (resubmit) check(st, user, policy, params); // a contract or card change keeps the form as it was sent
        long amount = resubmit ? amount(policy, params, talent) / periods(policy) : a.getLongValue("allowanceAmount");
        a.put("params", params);
        a.put("allowanceAmount", amount);
        payee(st, user, a, params, talent);
        if (resubmit) {
            a.put("step", "apply");
            a.put("status", 0);
            note(st, a, "重新提交资料", "您已按要求修改资料并重新提交，等待审核", "apply", false);
        } else if ("contract".equals(policy.getString("updateFile"))) {
            a.put("contract", true);
            note(st, a, "上传合同", "已上传抵押合同或购房备案合同", a.getString("step"), false);
        } else {
            note(st, a, "修改收款账户", "收款账户已变更为" + a.getString("payeeAccountBank"), a.getString("step"), false);
        }
        if (row != null) drafts(st).remove(row);
        return StubServer.obj("id", a.getString("id"));
    }

    // ---- amounts

    private static int number(String v, int otherwise) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static BigDecimal money(String v, String name) throws Fail {
        if (blank(v)) return null;
        try {
            BigDecimal d = new BigDecimal(v.trim().replace(",", ""));
            if (d.signum() < 0) throw new NumberFormatException();
            return d;
        } catch (NumberFormatException e) {
            throw new Fail(400, name + "格式不正确");
        }
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A rule's amount in yuan: the standard by condition, talent level or a fixed sum, and with a
     * rate, no more than rate times what was paid (taxes, fees).
     */
    private static BigDecimal total(JSONObject rule, String condition, BigDecimal paid, String level, boolean withRate) throws Fail {
        BigDecimal base;
        if (rule.containsKey("conditions")) {
            base = condition == null ? null : rule.getJSONObject("conditions").getBigDecimal(condition);
            if (base == null) throw new Fail(400, "请选择" + rule.getString("conditionName"));
        } else if (rule.containsKey("levels")) {
            base = level == null ? null : rule.getJSONObject("levels").getBigDecimal(level);
            if (base == null) throw new Fail(500, "您的人才层次不在本政策资助范围内");
        } else {
            base = rule.getBigDecimal("fixed");
        }
        if (withRate && rule.containsKey("rate")) {
            if (paid == null) throw new Fail(400, rule.getString("paidName") + "不能为空");
            BigDecimal byRate = paid.multiply(rule.getBigDecimal("rate"));
            base = base == null ? byRate : base.min(byRate);
        }
        return base == null ? BigDecimal.ZERO.setScale(2) : base.setScale(2, RoundingMode.HALF_UP);
    }

    /** The whole amount in fen that a policy gives for what was filled in. */
    private static long amount(JSONObject policy, JSONObject params, JSONObject talent) throws Fail {
        JSONObject rule = policy.getJSONObject("rule");
        if (rule == null) return 0;
        String condition = rule.containsKey("condition") ? params.getString(rule.getString("condition")) : null;
        BigDecimal paid = rule.containsKey("paid") ? money(params.getString(rule.getString("paid")), rule.getString("paidName")) : null;
        return total(rule, condition, paid, talent == null ? null : talent.getString("level"), true).movePointRight(2).longValue();
    }

    private static JSONObject rule(JSONObject policy) throws Fail {
        JSONObject rule = policy.getJSONObject("rule");
        if (rule == null) throw new Fail(500, policy.getString("name") + "无需计算资助金额");
        return rule;
    }

    /** NH calculation from subPolicyCode, supportCondition and ratepayingAmount (fen). */
    private static BigDecimal[] computed(Call c) throws Fail {
        JSONObject user = who(c);
        JSONObject policy = policy(c.state, c.need("subPolicyCode"));
        JSONObject rule = rule(policy);
        JSONObject talent = talent(c.state, user, policy.getString("area"));
        String level = talent != null ? talent.getString("level") : c.opt("talentLevel");
        String condition = c.opt("supportCondition").isEmpty() ? null : c.opt("supportCondition");
        BigDecimal paid = money(c.opt("ratepayingAmount"), blank(rule.getString("paidName")) ? "金额" : rule.getString("paidName"));
        if (paid != null) paid = paid.movePointLeft(2);
        return new BigDecimal[]{total(rule, condition, paid, level, true), total(rule, condition, paid, level, false)};
    }

    private static Object realAmount(Call c) throws Fail {
        BigDecimal[] amounts = computed(c);
        return StubServer.obj("realAmount", amounts[0].toPlainString(), "standardAmount", amounts[1].toPlainString(),
                "maxSupportAmount", amounts[1].toPlainString(), "unit", "元", "platfromCount", 0,
                "appContent", "根据您填写的资料，本次可申请资助金额为" + amounts[0].toPlainString() + "元。");
    }

    /** FS/SD amounts paid in periods: this period's amount, the whole, and what was already granted. */
    private static Object periodAmount(Call c, String area) throws Fail {
        State st = c.state;
        JSONObject user = me(c);
        String code = c.need("policyCode");
        JSONObject policy = policy(st, code);
        JSONObject rule = rule(policy);
        JSONObject talent = talentOrFail(st, user, area);
        if (area.equals("fs") && !c.need("certificateNo").equals(talent.getString("certificateNo"))) throw new Fail(400, "证件号码与人才认定信息不一致");
        if (area.equals("sd") && !c.need("name").equals(talent.getString("realName"))) throw new Fail(400, "姓名与人才认定信息不一致");
        JSONObject params = new JSONObject(true);
        Object draft = draft(st, user, code);
        if (draft != null) params.putAll((JSONObject) draft);
        if (!c.opt("policyDto").isEmpty()) {
            try {
                params.putAll(JSON.parseObject(c.opt("policyDto")));
            } catch (RuntimeException e) {
                throw new Fail(400, "policyDto格式不正确");
            }
        }
        long whole = amount(policy, params, talent);
        int periods = periods(policy), done = 0;
        long granted = 0;
        for (JSONObject a : mine(st, user, "", code)) {
            if ("finish".equals(a.getString("step"))) {
                done++;
                granted += a.getLongValue("accounteAmount");
            }
        }
        if (done >= periods) throw new Fail(500, "您已领取全部" + periods + "期" + policy.getString("name"));
        return StubServer.obj("amount", String.valueOf(whole / periods), "amountAll", String.valueOf(whole), "applyAmountAll", granted,
                "applyTimes", periods, "index", done + 1,
                "describe", rule.getString("conditionName") == null ? "共" + periods + "期，本次申请第" + (done + 1) + "期"
                        : params.getString(rule.getString("condition")) + "，共" + periods + "期，本次申请第" + (done + 1) + "期");
    }

    private static Object checkCompany(Call c) throws Fail {
        me(c);
        String id = c.need("companyId");
        JSONObject company = Common.byKey(c.state.array("companies"), "id", id);
        if (company == null) throw new Fail(500, "单位不存在");
        if (!"nh".equals(area(company.getString("areaCode")))) throw new Fail(500, "该企业不在南海区，不能申报创办企业配套奖励");
        for (Object o : apps(c.state)) {
            JSONObject a = (JSONObject) o;
            if ("1001".equals(a.getString("policyType")) && id.equals(a.getJSONObject("params").getString("workCompanyId"))
                    && a.getIntValue("status") != 2) throw new Fail(500, "该企业已申报过创办企业配套奖励");
        }
        return null;
    }

    /** Earlier payments of a policy to this talent (the ledger a settle-down form shows). */
    private static Object ledger(Call c) throws Fail {
        JSONObject user = me(c);
        String type = c.need("policyType");
        JSONObject talent = talentOrFail(c.state, user, policy(c.state, type).getString("area"));
        if (!c.need("certificateNo").equals(talent.getString("certificateNo"))) throw new Fail(400, "证件号码与人才认定信息不一致");
        JSONArray out = new JSONArray();
        for (JSONObject a : mine(c.state, user, "", type)) {
            if ("finish".equals(a.getString("step"))) {
                out.add(StubServer.obj("historyLedgerAmount", String.valueOf(a.getLongValue("accounteAmount")),
                        "sponsorPersonName", blank(a.getString("payeeRealName")) ? talent.getString("realName") : a.getString("payeeRealName")));
            }
        }
        return out;
    }

    // ---- dynamic-form policies

    private static JSONObject form(JSONObject policy) throws Fail {
        JSONObject form = policy.getJSONObject("form");
        if (form == null) throw new Fail(500, policy.getString("name") + "不支持在线申请");
        return form;
    }

    /** A common application's status as CommonPolicyStatus reads it: 0 in review, 1 passed, 2 not passed. */
    private static String commonState(JSONObject a) {
        String step = a.getString("step");
        return "finish".equals(step) ? "1" : "end".equals(step) || "stop".equals(step) ? "2" : "0";
    }

    private static Object commonStatus(Call c) throws Fail {
        JSONObject user = me(c);
        JSONObject policy = policy(c.state, c.need("policyCode"));
        JSONObject form = form(policy);
        String area = c.opt("comeFrom").isEmpty() ? policy.getString("area") : area(c.opt("comeFrom"));
        JSONObject v = StubServer.obj("policyCode", policy.getString("code"), "policyName", policy.getString("name"),
                "policyDesc", form.getString("policyDesc"), "selectTalentCard", form.getString("selectTalentCard"),
                "commonSetting", form.get("commonSetting"), "parameSetting", form.get("parameSetting"),
                "talentInfo", talent(c.state, user, area), "status", "3", "canSubmit", true, "reason", "", "insertTime", "", "bankCardTitle", "");
        List<JSONObject> before = mine(c.state, user, "", policy.getString("code"));
        if (!before.isEmpty()) {
            JSONObject a = before.get(0);
            String state = commonState(a);
            String card = a.getJSONObject("params").getString("bankCardTitle");
            v.put("status", state);
            v.put("canSubmit", "2".equals(state));
            v.put("reason", a.getString("remark"));
            v.put("insertTime", a.getString("createTime"));
            v.put("bankCardTitle", card == null ? "" : card);
        }
        return v;
    }

    private static Object commonApply(Call c) throws Fail {
        State st = c.state;
        JSONObject user = me(c);
        JSONObject policy = policy(st, c.need("policyCode"));
        JSONObject form = form(policy);
        JSONObject talent = eligible(st, user, policy);
        for (JSONObject a : mine(st, user, "", policy.getString("code"))) {
            if (!"2".equals(commonState(a))) throw new Fail(500, "您已提交过" + policy.getString("name") + "的申请");
        }
        JSONObject params;
        try {
            params = c.opt("params").isEmpty() ? new JSONObject(true) : JSON.parseObject(c.opt("params"));
        } catch (RuntimeException e) {
            throw new Fail(400, "params格式不正确");
        }
        JSONObject setting = form.getJSONObject("commonSetting");
        if (setting == null || !"1".equals(setting.getString("hideBaseInfo"))) {
            if (blank(c.opt("realname"))) throw new Fail(400, "请填写姓名");
            if (!c.opt("telephone").replace(" ", "").matches("1\\d{10}")) throw new Fail(400, "请填写正确的联系电话");
        }
        for (Object o : form.getJSONArray("parameSetting")) {
            JSONObject p = (JSONObject) o;
            String type = p.getString("type");
            Object value = params.get(p.getString("parameNameEn"));
            String text = value == null ? "" : value.toString().trim();
            if (text.isEmpty() || text.equals("[]")) {
                if (p.getIntValue("need") == 1) {
                    throw new Fail(400, ("img".equals(type) ? "请上传" : "select".equals(type) ? "请选择" : "请填写") + p.getString("parameNameZn"));
                }
            } else if ("select".equals(type) && !p.getJSONArray("value").isEmpty() && !p.getJSONArray("value").contains(text)) {
                throw new Fail(400, p.getString("parameNameZn") + "的选项不正确");
            }
        }
        if ("1".equals(form.getString("selectTalentCard"))) {
            if (c.opt("bankId").isEmpty()) throw new Fail(400, "请选择银行卡信息");
            params.put("bankCardId", c.opt("bankId"));
            params.put("bankCardTitle", c.opt("bankCardTitle"));
        }
        params.put("realName", c.opt("realname"));
        params.put("telephone", c.opt("telephone"));
        params.put("certificateNo", c.opt("certificateNo"));
        check(st, user, policy, params);
        JSONObject a = newApp(st, user, policy, c.opt("policyName").isEmpty() ? policy.getString("name") : c.opt("policyName"),
                params, 1, amount(policy, params, talent));
        payee(st, user, a, params, talent);
        note(st, a, "提交申请", "您的申请已提交，正在审核中", "apply", false);
        apps(st).add(a);
        return StubServer.obj("id", a.getString("id"));
    }

    /** Test hook: a reviewer's decision on an application in review. */
    private static Object review(Call c) throws Fail {
        JSONObject a = byId(c.state, c.need("id"));
        if (!"apply".equals(a.getString("step"))) throw new Fail(500, "该申请不在审核中");
        String remark = c.opt("remark");
        switch (c.need("result")) {
            case "pass":
                a.put("step", "finish");
                a.put("status", 1);
                a.put("accounteAmount", a.getLongValue("allowanceAmount"));
                note(c.state, a, "审核通过", remark.isEmpty() ? "资助资金将发放至您的收款账户" : remark, "finish", true);
                break;
            case "back":
                a.put("step", "updateData");
                note(c.state, a, "退回修改", remark.isEmpty() ? "请按要求修改资料后重新提交" : remark, "updateData", true);
                break;
            case "reject":
                a.put("step", "end");
                a.put("status", 2);
                a.put("remark", remark);
                note(c.state, a, "审核不通过", remark, "end", true);
                break;
            case "stop":
                a.put("step", "stop");
                a.put("status", 2);
                a.put("remark", remark);
                note(c.state, a, "终止办理", remark, "stop", true);
                break;
            default:
                throw new Fail(400, "result须为pass、back、reject或stop");
        }
        return record(a);
    }
}
