// Stand-in back-end: an identified talent's change of employer (变更工作单位) per city, and his objection (异议) to a
// disqualification: the request with its attachments, kept per user and city, and its state.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

final class CompanyChanges {

    /** The app's suffixes (FS, NH, SD, CC) with the seed talents' area. */
    private static final String[][] CITIES = {{"fs", "fs"}, {"nh", "nh"}, {"sd", "sd"}, {"cc", "cc"}};

    static void install(StubServer s) {
        for (String[] city : CITIES) {
            String area = city[1];
            s.path("new_query_apply_talent_company_change_" + city[0], c -> query(c, area));
            s.path("new_apply_talent_company_change_" + city[0], c -> apply(c, area));
        }
    }

    /**
     * The latest request (status 00 in review, 01 passed, 02 rejected), with what blocks a new one: a policy application
     * or an identification in review. 401 when there is none.
     */
    private static Object query(Call c, String area) throws Fail {
        JSONObject talent = Reviews.talent(c, area);
        String userId = talent.getString("userId");
        JSONObject change = latest(c.state, userId, area);
        boolean policy = false;
        for (Object o : c.state.array("policy_applies")) {
            JSONObject a = (JSONObject) o;
            policy |= userId.equals(a.getString("userId")) && area.equals(a.getString("area")) && a.getIntValue("status") == 0;
        }
        JSONObject apply = Identification.apply(c.state, userId, area);
        boolean identifying = apply != null && "review".equals(apply.getString("status"));
        if (change == null && !policy && !identifying) throw new Fail(401, "暂无变更申请");
        JSONObject answer = change == null ? StubServer.obj("status", "") : (JSONObject) change.clone();
        answer.put("runingPolicyApply", policy ? "01" : "00");
        answer.put("runingTalentApply", identifying ? "01" : "00");
        return answer;
    }

    /** A new request: the new employer (or town street) with its proofs, or (methodType 01) an objection. */
    private static Object apply(Call c, String area) throws Fail {
        JSONObject talent = Reviews.talent(c, area);
        String userId = talent.getString("userId");
        if (!userId.equals(c.need("userId"))) throw new Fail(500, "用户信息不匹配");
        JSONObject last = latest(c.state, userId, area);
        if (last != null && "00".equals(last.getString("status"))) throw new Fail(400, "变更工作单位申请正在审核中，请勿重复提交");
        JSONObject change = StubServer.obj("id", c.state.newId("cc"), "userId", userId, "area", area, "personId", talent.getString("id"),
                "realName", talent.getString("realName"), "orgCompanyId", talent.getString("companyId"),
                "orgCompanyName", talent.getString("companyName"), "methodType", c.need("methodType"), "status", "00",
                "applyTime", State.now(), "applyTimeStr", State.now());
        if ("01".equals(c.opt("methodType"))) {
            change.put("objectionReason", c.need("objectionReason"));
            change.put("remark", c.opt("objectionDescribe"));
        }
        if (!c.opt("newCompanyId").isEmpty()) {
            JSONObject company = Common.byKey(c.state.array("companies"), "id", c.opt("newCompanyId"));
            if (company == null) throw new Fail(400, "工作单位不存在");
            change.put("companyNewId", company.getString("id"));
            change.put("companyNewName", company.getString("name"));
        } else if (c.opt("subdistrict").isEmpty()) {
            throw new Fail(400, "请选择工作单位或所在镇街");
        }
        String[] fields = {"applyType", "corporationNature", "post", "agreementType", "socialSecurityStatus", "socialSecurityYearStatus",
                "incomeTaxStatus", "incomeTaxAuthStatus", "subdistrict", "occupation"};
        for (String f : fields) change.put(f, c.opt(f));
        JSONObject attachments = JSON.parseObject(c.need("attachments"));
        if (attachments.isEmpty()) throw new Fail(400, "请上传证明材料");
        change.put("attachmentList", attachments);
        c.state.array("company_changes").add(change);
        return change.getString("id");
    }

    private static JSONObject latest(State state, String userId, String area) {
        JSONObject found = null;
        for (Object o : state.array("company_changes")) {
            JSONObject r = (JSONObject) o;
            if (userId.equals(r.getString("userId")) && area.equals(r.getString("area"))) found = r;
        }
        return found;
    }
}
