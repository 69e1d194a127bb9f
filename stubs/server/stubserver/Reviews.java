// Stand-in back-end: a talent's annual review (年审), re-review (复审) and evaluation (评定) per city: the form's draft, kept per
// user and city, its submission for review, one a policy type, and where it stands; the talent record behind them.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

final class Reviews {

    /** The policy type of each progress type that the progress pages send (30010 annual review, 30020 re-review, 30030 evaluation). */
    private static final JSONObject KINDS = StubServer.obj("talentAnnual", "30010", "talentDynamicAudit", "30010",
            "talentVerification", "30020", "talentEvaluation", "30030");

    static void install(StubServer s) {
        String[][] paths = {{"temp_data_na", "nh"}, {"temp_data_sd", "sd"}, {"temp_data_query", "fs"}, {"temp_data_save", "fs"}};
        for (String[] p : paths) s.path(p[0], c -> draft(c, p[1], false));
        s.path("send_apply_na", c -> submit(c, "nh"));
        s.path("send_apply_sd", c -> submit(c, "sd"));
        // the Shunde industrial-talent evaluation: its draft and where it stands
        s.path("new_new_rcpd_apply_sd", c -> draft(c, "sd", true));
        s.path("sd_policy_auth_temp_data", c -> draft(c, "sd", true));
        s.path("sd_rcpd_apply_status", Reviews::evaluationStatus);
        String[][] records = {{"fs", "fs"}, {"nh", "nh"}, {"sd", "sd"}, {"cc", "cc"}};
        for (String[] p : records) s.path("new_get_all_talent_person_by_user_id_" + p[0], c -> talent(c, p[1]));
        s.path("new_get_city_talent_by_user_id_sd", c -> talent(c, "sd"));
        s.path("new_get_city_talent_by_user_id_cc", c -> talent(c, "cc"));
        s.path("query_talent_info", Reviews::byCertificate);
        s.method("getTalentCertificationInfo", Reviews::certification);
        String[][] allStatus = {{"fs", "fs"}, {"na", "nh"}, {"sd", "sd"}, {"cc", "cc"}};
        for (String[] p : allStatus) s.path("talent_info_all_status_" + p[0], c -> talent(c, p[1]));
        // the progress pages ask the identification's may-apply and progress methods about a review or an evaluation by its
        // policyType or type; other requests go on to the identification's (and Shunde's policies') handlers
        String[][] cities = {{"fs", "fs"}, {"na", "nh"}, {"sd", "sd"}};
        for (String[] p : cities) {
            StubServer.Handler[] identification = new StubServer.Handler[2];
            identification[0] = s.path(p[0] + "_apply_policy",
                    c -> KINDS.containsValue(c.opt("policyType")) ? mayApply(c, p[1]) : identification[0].handle(c));
            identification[1] = s.path(p[0] + "_apply_progress",
                    c -> KINDS.containsKey(c.opt("type")) ? progress(c, p[1]) : identification[1].handle(c));
        }
    }

    /** Whether the progress page offers another application of the policy type: 654 while the last one is in review, else 655. */
    private static Object mayApply(Call c, String area) throws Fail {
        JSONObject last = application(c.state, c.user().getString("userId"), area, c.need("policyType"));
        if (last != null && "review".equals(last.getString("status"))) {
            throw new Fail(654, "您的申请正在审核中").with(StubServer.obj("canStop", "0", "id", last.getString("id")));
        }
        throw new Fail(655, "您可以重新提交申请");
    }

    /** The steps of the user's last application of the type's policy type, oldest first (sent without a token). */
    private static Object progress(Call c, String area) throws Fail {
        JSONObject last = application(c.state, c.userOf("userId").getString("userId"), area, KINDS.getString(c.opt("type")));
        if (last == null) throw new Fail(400, "暂无申请进度");
        return last.getJSONArray("progress");
    }

    /** The user's talent record in the city. */
    static JSONObject talent(Call c, String area) throws Fail {
        String userId = c.user().getString("userId");
        for (Object o : c.state.array("talents")) {
            JSONObject t = (JSONObject) o;
            if (area.equals(t.getString("area")) && userId.equals(t.getString("userId"))) return t;
        }
        throw new Fail(500, "未查询到您的人才认定信息");
    }

    /**
     * The name and certificate the user is known by (sent without a token): his talent record's, else the ones he gave his
     * identification application; 400 when he has given none.
     */
    private static Object certification(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        String userId = user.getString("userId");
        JSONObject known = null;
        for (Object o : c.state.array("talents")) {
            JSONObject t = (JSONObject) o;
            if (known == null && userId.equals(t.getString("userId"))) known = t;
        }
        for (Object o : c.state.array("talent_applies")) {
            JSONObject a = (JSONObject) o;
            if (known != null || !userId.equals(a.getString("userId"))) continue;
            known = a.getJSONObject("fields") != null ? a.getJSONObject("fields") : JSON.parseObject(a.getString("param1"));
        }
        if (known == null || known.getString("certificateNo") == null) throw new Fail(400, "暂无人才认证信息");
        return StubServer.obj("id", userId, "userId", userId, "realname", known.getString("realName"),
                "idcard", known.getString("certificateNo"), "telephone", user.getString("username"));
    }

    /** The Nanhai talent record of a name and certificate, an empty object when there is none. */
    private static Object byCertificate(Call c) throws Fail {
        c.user();
        String no = c.need("certificateNo");
        c.need("certificateType");
        for (Object o : c.state.array("talents")) {
            JSONObject t = (JSONObject) o;
            if (!"nh".equals(t.getString("area")) || !no.equalsIgnoreCase(t.getString("certificateNo"))) continue;
            if (!c.need("realName").equals(t.getString("realName"))) throw new Fail(400, "姓名与证件号码不一致，请核对后重新输入");
            return t;
        }
        return new JSONObject();
    }

    /**
     * type 2 reads the user's draft (400 when there is none), 0 keeps one (param1), 1 submits the form's fields for review.
     * An evaluation's draft (policyTyped) is kept apart from the city's review draft, by its policy type.
     */
    private static Object draft(Call c, String area, boolean policyTyped) throws Fail {
        JSONObject review = review(c, policyTyped ? area + "/" + c.need("policyType") : area);
        String type = c.need("type");
        if ("2".equals(type)) {
            if (review.getString("param1") == null) throw new Fail(400, "暂无暂存数据");
            return StubServer.obj("param1", review.getString("param1"));
        }
        if ("0".equals(type)) {
            review.put("param1", c.need("param1"));
            return review.getString("id");
        }
        if ("1".equals(type)) return submit(c, area);
        throw new Fail(400, "未知的类型: " + type);
    }

    /**
     * Sends the form for review, one application a policy type (30010 annual review, 30020 re-review, 30030 evaluation):
     * refused while the last one is in review, or when the certificate is not the one of the user's talent record.
     */
    private static Object submit(Call c, String area) throws Fail {
        String userId = review(c, area).getString("userId");
        String policyType = c.need("policyType");
        JSONObject last = application(c.state, userId, area, policyType);
        if (last != null && "review".equals(last.getString("status"))) throw new Fail(400, "您的申请正在审核中，请勿重复提交");
        c.need("realName");
        for (Object o : c.state.array("talents")) {
            JSONObject t = (JSONObject) o;
            if (area.equals(t.getString("area")) && userId.equals(t.getString("userId"))
                    && !t.getString("certificateNo").equalsIgnoreCase(c.need("certificateNo"))) throw new Fail(400, "证件号码与人才记录不一致");
        }
        JSONObject apply = StubServer.obj("id", c.state.newId("tv"), "userId", userId, "area", area, "policyType", policyType,
                "fields", new JSONObject(new LinkedHashMap<String, Object>(c.params)), "status", "review", "insertTime", State.now(),
                "progress", new JSONArray().fluentAdd(StubServer.obj("title", "提交申请", "remark", "申请已提交，等待审核", "insertTime", State.now())));
        c.state.array("talent_review_applies").add(apply);
        return apply.getString("id");
    }

    /** The user's last application of that policy type in the city, null when there is none. */
    static JSONObject application(State state, String userId, String area, String policyType) {
        JSONObject found = null;
        for (Object o : state.array("talent_review_applies")) {
            JSONObject a = (JSONObject) o;
            if (userId.equals(a.getString("userId")) && area.equals(a.getString("area")) && policyType.equals(a.getString("policyType"))) found = a;
        }
        return found;
    }

    /**
     * Where the Shunde evaluation stands: in review (applyProgress), open to a Foshan talent (applyEvaluation, with his
     * record), or closed to one who is not (notFSTalent).
     */
    private static Object evaluationStatus(Call c) throws Fail {
        String userId = c.user().getString("userId");
        JSONObject last = application(c.state, userId, "sd", "30030");
        JSONObject answer = StubServer.obj("applyStatus", "applyProgress", "apply", new JSONObject(), "msg", "", "canStop", "0", "id", "",
                "talentLevel", "", "url", "", "buttonTitle", "", "stopMsg", "");
        if (last != null && "review".equals(last.getString("status"))) {
            answer.put("id", last.getString("id"));
            return answer;
        }
        try {
            answer.put("apply", talent(c, "fs"));
            answer.put("applyStatus", "applyEvaluation");
        } catch (Fail notTalent) {
            answer.put("applyStatus", "notFSTalent");
            answer.put("msg", "您还不是佛山人才，请先申领优粤佛山卡后再进行产业人才评定");
        }
        return answer;
    }

    /** The user's review record for the city, made on first use. */
    private static JSONObject review(Call c, String area) throws Fail {
        JSONObject user = c.user();
        String userId = user.getString("userId");
        if (!c.opt("userId").isEmpty() && !c.opt("userId").equals(userId)) throw new Fail(500, "用户信息不匹配");
        for (Object o : c.state.array("talent_reviews")) {
            JSONObject r = (JSONObject) o;
            if (userId.equals(r.getString("userId")) && area.equals(r.getString("area"))) return r;
        }
        JSONObject r = StubServer.obj("id", c.state.newId("tr"), "userId", userId, "area", area);
        c.state.array("talent_reviews").add(r);
        return r;
    }
}
