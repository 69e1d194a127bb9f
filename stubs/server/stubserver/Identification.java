// Stand-in back-end: talent identification (人才认定/申领) per city: the gatekeeper's status and record check, the SMS claim
// of a record under another phone, the application's draft, submit and query, its progress and its withdrawal (Shunde).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Identification {

    /** The app's city codes (FS, NA, CC, SD) by the suffix of each method's name, with the seed talents' area. */
    private static final String[][] CITIES = {{"fs", "", "fs"}, {"na", "_nh", "nh"}, {"cc", "_cc", "cc"}, {"sd", "_sd", "sd"}};

    static void install(StubServer s) {
        for (String[] city : CITIES) {
            String area = city[2];
            s.path(city[0] + "_talent_apply_status", c -> status(c, area));
            s.path("new_check_talent_record" + city[1], c -> checkRecord(c, area));
            s.path(city[0] + "_identification_verify", c -> claim(c, area));
            s.path("new_new_talent_apply" + city[1], c -> apply(c, area));
            s.path(city[0] + "_apply_policy", c -> mayApply(c, area));
            s.path(city[0] + "_apply_state", c -> state(c, area));
            if (!city[0].equals("sd")) s.path(city[0] + "_apply_progress", c -> progress(c, area)); // Support's sd_apply_progress is the policies'
            s.path("new_get_user_data_" + city[0], c -> userData(c, area));
            s.path("last_talent_progress" + city[1], c -> lastStep(c, area));
        }
        // Shunde: the talent progress shares its path with the policies' (told apart by type=talent), the form reads its draft
        // as sd_auth_temp_data, and an application in review can be withdrawn
        StubServer.Handler[] policies = new StubServer.Handler[1];
        policies[0] = s.path("sd_apply_progress", c -> "talent".equals(c.opt("type")) ? progress(c, "sd") : policies[0].handle(c));
        s.path("sd_auth_temp_data", c -> apply(c, "sd"));
        s.path("new_update_by_id_sd", c -> {
            JSONObject apply = apply(c.state, c.user().getString("userId"), "sd");
            if (apply == null || !apply.getString("id").equals(c.need("id")) || !"review".equals(apply.getString("status"))) {
                throw new Fail(400, "没有可撤销的认定申请");
            }
            apply.put("status", "stopped");
            step(apply, "申请已撤销", "申请人撤销了认定申请");
            return null;
        });
        // the reviewer's decision on a user's application (pass, pushApply, pushApplyFail or reject), for tests and the start
        // runner only; a passed application makes the applicant a talent of the city at the level applied for, pushApply asks
        // him to supplement it, pushApplyFail refuses its approval with the remark as the opinion; disqualify sets his talent
        // record in the city to status 3 (disqualified), against which he may object
        s.path("__test_talent_review", c -> {
            String area = c.need("area");
            String result = c.need("result");
            if ("disqualify".equals(result)) {
                JSONObject talent = Support.talent(c.state, c.userOf("userId"), area);
                if (talent == null) throw new Fail(400, "没有人才记录");
                talent.put("status", "3");
                return null;
            }
            JSONObject apply = apply(c.state, c.need("userId"), area);
            if (apply == null || !"review".equals(apply.getString("status"))) throw new Fail(400, "没有审核中的申请");
            boolean pass = "pass".equals(result), push = "pushApply".equals(result) || "pushApplyFail".equals(result);
            apply.put("status", pass ? "passed" : push ? result : "stopped");
            step(apply, pass ? "审核通过" : "pushApply".equals(result) ? "待补充资料" : push ? "核准不通过" : "审核不通过", c.opt("remark"));
            if (pass) {
                JSONObject f = apply.getJSONObject("fields");
                String level = f.getString("applyAuthLevel");
                c.state.array("talents").add(StubServer.obj("id", c.state.newId("t"), "userId", apply.getString("userId"), "area", area,
                        "level", level, "talentLevel", level, "realName", f.getString("realName"), "certificateType", f.getString("certificateType"),
                        "certificateNo", f.getString("certificateNo"), "idCardNoView", f.getString("certificateNo"), "telephone", f.getString("telephone"),
                        "companyName", f.getString("workAddress"), "status", "1", "imgList", new JSONObject()));
                c.state.users.get(apply.getString("userId")).put(area + "TalentLevel", level);
            }
            return null;
        });
    }

    /**
     * What the city's gatekeeper opens: the progress while an application is in review (Shunde's may be withdrawn), the
     * talent's page at the level granted once it passed, the form with the application to supplement (pushApply), the
     * approval's opinion and time (pushApplyFail), else a first application.
     */
    private static Object status(Call c, String area) throws Fail {
        JSONObject apply = apply(c.state, c.user().getString("userId"), area);
        String status = apply == null ? "" : apply.getString("status");
        boolean review = "review".equals(status);
        boolean passed = "passed".equals(status);
        boolean pushed = status.startsWith("pushApply");
        JSONObject last = pushed ? apply.getJSONArray("progress").getJSONObject(apply.getJSONArray("progress").size() - 1) : null;
        return StubServer.obj("applyStatus", review ? "progress" : passed ? "newTalentApply" : pushed ? status : "talentApply",
                "apply", "pushApply".equals(status) ? applied(c.state, c.user().getString("userId"), area) : new JSONObject(),
                "applyData", "pushApplyFail".equals(status) ? StubServer.obj("remark", last.getString("remark"), "insertTimeStr", last.getString("insertTime")) : null,
                "talentLevel", passed ? apply.getJSONObject("fields").getString("applyAuthLevel") : "", "msg", "", "url", "",
                "id", review ? apply.getString("id") : "", "stopMsg", mayStop(apply, area) ? "撤销后可重新提交认定申请，确定撤销吗？" : "")
                .fluentPutAll(stop(apply, area));
    }

    /**
     * The user's application sent back for a supplement or refused its approval (pushApply*), as his talent info: its fields
     * with the certificate to show and the standard it was pushed under; null for any other.
     */
    static JSONObject applied(State state, String userId, String area) {
        JSONObject apply = apply(state, userId, area);
        if (apply == null || !apply.getString("status").startsWith("pushApply")) return null;
        JSONObject fields = (JSONObject) apply.getJSONObject("fields").clone();
        return fields.fluentPut("idCardNoView", fields.getString("certificateNo")).fluentPut("pushDeclarationStandard", fields.getString("declarationStandard"));
    }

    private static boolean mayStop(JSONObject apply, String area) {
        return apply != null && "review".equals(apply.getString("status")) && "sd".equals(area);
    }

    /** Whether the application may be withdrawn (canStop "1", only Shunde's in review), with the button's title. */
    private static JSONObject stop(JSONObject apply, String area) {
        return StubServer.obj("canStop", mayStop(apply, area) ? "1" : "0", "buttonTitle", mayStop(apply, area) ? "撤销认定申请" : "");
    }

    /**
     * Checks the name and certificate against the city's talent records: none is a new applicant; one of the user's own is an
     * identified talent (385); one under another phone must be claimed by an SMS to that phone (381, the record as a JSON string).
     */
    private static Object checkRecord(Call c, String area) throws Fail {
        JSONObject user = c.user();
        String no = c.need("certificateNo");
        String name = c.need("realName");
        c.need("certificateType");
        for (Object o : c.state.array("talents")) {
            JSONObject t = (JSONObject) o;
            if (!area.equals(t.getString("area")) || !no.equalsIgnoreCase(t.getString("certificateNo"))) continue;
            if (!name.equals(t.getString("realName"))) throw new Fail(400, "姓名与证件号码不一致，请核对后重新输入");
            if (user.getString("userId").equals(t.getString("userId"))) {
                throw new Fail(385, "已认定", StubServer.obj("level", t.getString("level"),
                        "levelTitle", "您已是" + t.getString("level") + "卡人才，是否查看人才信息？"));
            }
            throw new Fail(381, "该证件已有人才记录", JSON.toJSONString(StubServer.obj("talentPersonId", t.getString("id"),
                    "telephone", t.getString("telephone"), "level", t.getString("level"))));
        }
        return null;
    }

    /** Claims a record for the user with the SMS code sent to the record's phone; answers its level as a JSON string. */
    private static Object claim(Call c, String area) throws Fail {
        JSONObject user = c.user();
        JSONObject t = null;
        for (Object o : c.state.array("talents")) {
            JSONObject row = (JSONObject) o;
            if (area.equals(row.getString("area")) && row.getString("id").equals(c.need("talentPersonId"))) t = row;
        }
        if (t == null) throw new Fail(400, "人才记录不存在");
        if (!c.need("telephone").equals(t.getString("telephone"))) throw new Fail(400, "手机号码与人才记录不一致");
        Account.useCode(c, t.getString("telephone"));
        t.put("userId", user.getString("userId"));
        user.put(area + "TalentLevel", t.getString("level"));
        return JSON.toJSONString(StubServer.obj("title", "您已是" + t.getString("level") + "卡人才，是否查看人才信息？", "level", t.getString("level")));
    }

    /**
     * type 2 reads the user's application (400 when there is none), with the standard it was pushed under when sent back (pushApply),
     * 0 keeps a draft (param1), 1 submits the form's fields for review.
     */
    private static Object apply(Call c, String area) throws Fail {
        String userId = c.user().getString("userId");
        JSONObject apply = apply(c.state, userId, area);
        String type = c.need("type");
        if ("2".equals(type)) {
            if (apply == null) throw new Fail(400, "暂无申请记录");
            String form = apply.getString("param1");
            if ("pushApply".equals(apply.getString("status")) && !form.isEmpty()) {
                form = JSON.parseObject(form).fluentPut("pushDeclarationStandard", apply.getJSONObject("fields").getString("declarationStandard")).toJSONString();
            }
            return StubServer.obj("param1", form);
        }
        if (apply != null && "review".equals(apply.getString("status"))) throw new Fail(400, "您的申请正在审核中，请勿重复提交");
        if (apply == null) {
            apply = StubServer.obj("id", c.state.newId("ta"), "userId", userId, "area", area, "param1", "", "status", "draft");
            c.state.array("talent_applies").add(apply);
        }
        if ("0".equals(type)) {
            apply.put("param1", c.need("param1"));
        } else if ("1".equals(type)) {
            c.need("realName");
            c.need("certificateNo");
            JSONObject fields = new JSONObject(new java.util.LinkedHashMap<String, Object>(c.params));
            apply.put("fields", fields);
            if (!c.opt("param1").isEmpty()) apply.put("param1", c.opt("param1")); // the form as submitted
            apply.put("status", "review");
            step(apply, "提交申请", "申请已提交，等待审核");
        } else {
            throw new Fail(400, "未知的类型: " + type);
        }
        return apply.getString("id");
    }

    /** Whether the progress page offers (re-)application: 654 while in review, 655 when there is none or it was stopped. */
    private static Object mayApply(Call c, String area) throws Fail {
        JSONObject apply = apply(c.state, c.user().getString("userId"), area);
        String status = apply == null ? "" : apply.getString("status");
        if ("review".equals(status)) throw new Fail(654, "您的认定申请正在审核中").with(stop(apply, area).fluentPut("id", apply.getString("id")));
        if (!"passed".equals(status)) throw new Fail(655, "您可以重新提交认定申请");
        return null;
    }

    /** The user's account as the city's platform knows it, with the talent level held there. */
    private static Object userData(Call c, String area) throws Fail {
        JSONObject user = c.user();
        return StubServer.obj("userId", user.getString("userId"), "username", user.getString("username"),
                "talentLevel", user.getString(area + "TalentLevel"));
    }

    /** Another application may start only while none is in review (sent without a token). */
    private static Object state(Call c, String area) throws Fail {
        JSONObject apply = apply(c.state, c.userOf("userId").getString("userId"), area);
        if (apply != null && "review".equals(apply.getString("status"))) throw new Fail(400, "认定申请正在审核中，请暂勿进行其他申请");
        return null;
    }

    /** The application's steps, oldest first (sent without a token). */
    private static Object progress(Call c, String area) throws Fail {
        JSONObject apply = apply(c.state, c.userOf("userId").getString("userId"), area);
        if (apply == null || apply.getJSONArray("progress") == null) throw new Fail(400, "暂无认定进度");
        return apply.getJSONArray("progress");
    }

    /** The last step of the user's application (上次审核 on the form he fills in again once it was stopped). */
    private static Object lastStep(Call c, String area) throws Fail {
        JSONObject apply = apply(c.state, c.userOf("userId").getString("userId"), area);
        JSONArray steps = apply == null ? null : apply.getJSONArray("progress");
        if (steps == null || steps.isEmpty()) throw new Fail(400, "暂无审核记录");
        JSONObject last = steps.getJSONObject(steps.size() - 1);
        return StubServer.obj("id", apply.getString("id"), "userId", apply.getString("userId"), "relationId", apply.getString("id"),
                "title", last.getString("title"), "remark", last.getString("remark"), "insertTime", last.getString("insertTime"));
    }

    private static void step(JSONObject apply, String title, String remark) {
        if (apply.getJSONArray("progress") == null) apply.put("progress", new JSONArray());
        apply.getJSONArray("progress").add(StubServer.obj("title", title, "remark", remark, "insertTime", State.now()));
    }

    static JSONObject apply(State state, String userId, String area) {
        JSONArray all = state.array("talent_applies");
        for (Object o : all) {
            JSONObject a = (JSONObject) o;
            if (userId.equals(a.getString("userId")) && area.equals(a.getString("area"))) return a;
        }
        return null;
    }
}
