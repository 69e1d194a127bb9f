// Stand-in back-end: a talent's annual review (年审) and re-review (复审) for Nanhai and Shunde: the review form's draft,
// kept per user and city, and its submission for review; the talent record behind an evaluation (评定) or a confirmation.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

final class Reviews {

    static void install(StubServer s) {
        String[][] paths = {{"temp_data_na", "nh"}, {"temp_data_sd", "sd"}, {"temp_data_query", "fs"}, {"temp_data_save", "fs"}};
        for (String[] p : paths) s.path(p[0], c -> draft(c, p[1]));
        s.path("send_apply_na", c -> submit(c, review(c, "nh")));
        s.path("send_apply_sd", c -> submit(c, review(c, "sd")));
        String[][] records = {{"fs", "fs"}, {"nh", "nh"}, {"sd", "sd"}, {"cc", "cc"}};
        for (String[] p : records) s.path("new_get_all_talent_person_by_user_id_" + p[0], c -> talent(c, p[1]));
        s.path("new_get_city_talent_by_user_id_sd", c -> talent(c, "sd"));
        s.path("new_get_city_talent_by_user_id_cc", c -> talent(c, "cc"));
        s.path("query_talent_info", Reviews::byCertificate);
        String[][] allStatus = {{"fs", "fs"}, {"na", "nh"}, {"sd", "sd"}, {"cc", "cc"}};
        for (String[] p : allStatus) s.path("talent_info_all_status_" + p[0], c -> talent(c, p[1]));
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

    /** type 2 reads the user's draft (400 when there is none), 0 keeps one (param1), 1 submits the form's fields for review. */
    private static Object draft(Call c, String area) throws Fail {
        JSONObject review = review(c, area);
        String type = c.need("type");
        if ("2".equals(type)) {
            if (review.getString("param1") == null) throw new Fail(400, "暂无暂存数据");
            return StubServer.obj("param1", review.getString("param1"));
        }
        if ("0".equals(type)) {
            review.put("param1", c.need("param1"));
            return review.getString("id");
        }
        if ("1".equals(type)) return submit(c, review);
        throw new Fail(400, "未知的类型: " + type);
    }

    private static Object submit(Call c, JSONObject review) throws Fail {
        if ("review".equals(review.getString("status"))) throw new Fail(400, "您的申请正在审核中，请勿重复提交");
        c.need("realName");
        c.need("certificateNo");
        review.put("policyType", c.opt("policyType"));
        review.put("fields", new JSONObject(new LinkedHashMap<String, Object>(c.params)));
        review.put("status", "review");
        review.put("insertTime", State.now());
        return review.getString("id");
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
