// Stand-in back-end: talent data that the authority pushes to a phone (人才信息确认): the holder reviews it, checks his degree
// certificate, then confirms it (it becomes his Foshan talent record) or refuses it (不是本人 / 取消推送).
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class Pushes {

    static void install(StubServer s) {
        s.path("talent_verify_info", c -> {
            JSONObject p = pending(c);
            String no = p.getString("certificateNo");
            return StubServer.obj("realName", p.getString("realName"), "telephone", p.getString("telephone"),
                    "certificateTypeStr", p.getString("certificateTypeStr"),
                    "certificateNoCoding", no.substring(0, 4) + "**********" + no.substring(no.length() - 4));
        });
        s.path("talent_verify_info_detail", c -> {
            JSONObject detail = (JSONObject) mine(c, c.need("certificateNoView")).clone();
            detail.put("certificateNoView", detail.remove("certificateNo"));
            detail.remove("highestDegreeNo");
            return detail;
        });
        // the degree certificate number, checked against the holder's name and certificate
        s.path("check_real_name", c -> {
            c.user();
            for (Object o : c.state.array("talent_pushes")) {
                JSONObject p = (JSONObject) o;
                if (p.getString("certificateNo").equalsIgnoreCase(c.need("idcard")) && p.getString("realName").equals(c.need("realname"))) {
                    degree(p, c.need("zsbh"));
                    return null;
                }
            }
            throw new Fail(400, "未查询到该证件的学位信息");
        });
        s.path("submit_certificate_result", c -> {
            JSONObject user = c.user();
            JSONObject p = mine(c, c.need("certificateNoView"));
            if (!"1".equals(c.need("result"))) throw new Fail(400, "未知的确认结果");
            if (!"专科".equals(p.getString("education"))) degree(p, c.need("highestDegreeNo"));
            p.put("status", "confirmed");
            JSONObject talent = StubServer.obj("id", c.state.newId("t"), "userId", user.getString("userId"), "area", "fs",
                    "level", p.getString("applyAuthLevel"), "talentLevel", p.getString("applyAuthLevel"), "realName", p.getString("realName"),
                    "certificateType", p.get("certificateType"), "certificateNo", p.getString("certificateNo"),
                    "telephone", p.getString("telephone"), "nation", p.getString("nation"), "education", p.getString("education"),
                    "companyName", p.getString("workAddress"), "status", "1", "imgList", new JSONObject());
            c.state.array("talents").add(talent);
            user.put("fsTalentLevel", talent.getString("level"));
            return StubServer.obj("title", "确认成功", "text", p.getString("realName") + "，您的资料已确认，人才层次为第"
                    + talent.getString("level") + "层次，可申领优粤佛山卡。");
        });
        // the holder refuses the push: it is withdrawn
        s.path("user_auth_status", c -> {
            pending(c).put("status", "refused");
            return null;
        });
    }

    /** The push waiting for the user's phone to confirm it. */
    private static JSONObject pending(Call c) throws Fail {
        JSONObject user = c.user();
        if (!c.opt("userId").isEmpty() && !c.opt("userId").equals(user.getString("userId"))) throw new Fail(500, "用户信息不匹配");
        for (Object o : c.state.array("talent_pushes")) {
            JSONObject p = (JSONObject) o;
            if ("pushed".equals(p.getString("status")) && p.getString("telephone").equals(user.getString("username"))) return p;
        }
        throw new Fail(400, "暂无需要确认的人才信息");
    }

    /** The user's pending push, when the certificate number he typed is its own. */
    private static JSONObject mine(Call c, String certificateNo) throws Fail {
        JSONObject p = pending(c);
        if (!p.getString("certificateNo").equalsIgnoreCase(certificateNo)) throw new Fail(400, "证件号码与推送资料不一致");
        return p;
    }

    private static void degree(JSONObject push, String number) throws Fail {
        if (!number.trim().equals(push.getString("highestDegreeNo"))) throw new Fail(400, "学位证书编号与本人信息不一致");
    }
}
