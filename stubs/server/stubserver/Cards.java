// Stand-in back-end: the talent card's bank appointments, the user's card list and unbinding, the legacy card
// application with its real-name certification, and company welfare.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Banks that issue the talent card come from seed/banks.json (talentCard true), the talent's data from
 * seed/talents.json (area fs); appointments are kept in the "card_applies" table, cards in "cards" (Common).
 * Certifications (real-name, talent and card applications with their ID photos) are kept in "certifications";
 * company welfare activities come from seed/company_welfares.json by company, the coupons taken in "company_profits".
 */
final class Cards {

    static void install(StubServer s) {
        s.path("bank_card_list", c -> {
            JSONObject user = c.userOf("userId");
            JSONArray list = new JSONArray();
            for (Object o : c.state.array("cards")) {
                if (user.getString("userId").equals(((JSONObject) o).getString("userId"))) list.add(o);
            }
            return list;
        });
        s.path("unbund_card", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject card = Common.byKey(c.state.array("cards"), "id", c.need("cardId"));
            if (card == null || !user.getString("userId").equals(card.getString("userId"))) throw new Fail(500, "银行卡不存在");
            c.state.array("cards").remove(card);
            user.put("cardCount", Math.max(0, user.getIntValue("cardCount") - 1));
            return null;
        });
        s.path("fo_bank_list", c -> {
            c.userOf("userId");
            JSONArray list = new JSONArray();
            for (Object o : c.state.array("banks")) {
                JSONObject bank = (JSONObject) o;
                if (!"1".equals(c.opt("talentCardFlag")) || bank.getBooleanValue("talentCard")) {
                    list.add(StubServer.obj("id", bank.getString("id"), "bankCode", bank.getString("code"), "bankName", bank.getString("name"),
                            "iconImg", bank.getString("iconImg"), "smallImg", bank.getString("smallImg"), "clickType", "0", "clickAims", ""));
                }
            }
            return list;
        });
        s.path("get_talent_info", c -> {
            JSONObject user = c.userOf("userId");
            for (Object o : c.state.array("talents")) {
                JSONObject t = (JSONObject) o;
                if ("fs".equals(t.getString("area")) && user.getString("userId").equals(t.getString("userId"))) return t;
            }
            throw new Fail(400, "暂无人才信息");
        });
        s.path("submit_fo_card_apply", Cards::apply);
        s.method("queryCertificationInfo", c -> {
            String userId = c.userOf("userId").getString("userId");
            JSONObject found = null;
            for (Object o : c.state.array("certifications")) {
                if (userId.equals(((JSONObject) o).getString("userId"))) found = (JSONObject) o;
            }
            if (found == null) throw new Fail(400, "暂无认证信息");
            return found;
        });
        s.method("applyForClient", c -> certify(c, c.need("applyType")));
        s.method("applyCardInfo", c -> {
            if (c.userOf("userId").getIntValue("isApplyCard") != 0) throw new Fail(500, "您已申请过人才卡");
            certify(c, "0");
            c.userOf("userId").put("isApplyCard", 2); // applied, under review
            return null;
        });
        s.method("loadCompanyProfitList", c -> {
            JSONObject user = c.userOf("userId");
            JSONArray list = new JSONArray();
            for (Object o : c.state.array("company_welfares")) {
                JSONObject w = (JSONObject) o;
                if (!w.getString("companyNo").equals(user.getString("companeyNo"))) continue;
                JSONArray coupons = new JSONArray();
                boolean all = true;
                for (Object p : w.getJSONArray("couponList")) {
                    JSONObject coupon = (JSONObject) ((JSONObject) p).clone();
                    coupon.put("get", taken(c, user, coupon.getString("couponId")));
                    all &= coupon.getBooleanValue("get");
                    coupons.add(coupon);
                }
                list.add(StubServer.obj("activityId", w.getString("activityId"), "activityTitle", w.getString("activityTitle"),
                        "couponList", coupons, "receive", all));
            }
            return list;
        });
        s.method("getCompanyProfitByUser", c -> {
            JSONObject user = c.userOf("userId");
            String id = c.need("couponId");
            boolean offered = false;
            for (Object o : c.state.array("company_welfares")) {
                JSONObject w = (JSONObject) o;
                offered |= w.getString("companyNo").equals(user.getString("companeyNo")) && Common.byKey(w.getJSONArray("couponList"), "couponId", id) != null;
            }
            if (!offered) throw new Fail(500, "该福利不属于您的企业");
            if (taken(c, user, id)) throw new Fail(500, "您已领取过该福利");
            c.state.array("company_profits").add(StubServer.obj("userId", user.getString("userId"), "couponId", id, "insertTime", State.now()));
            return null;
        });
        s.path("card_apply_history", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject found = null;
            for (Object o : c.state.array("card_applies")) {
                JSONObject a = (JSONObject) o;
                if (user.getString("userId").equals(a.getString("userId"))
                        && (c.opt("bankCode").isEmpty() || c.opt("bankCode").equals(a.getString("bankCode")))) found = a;
            }
            if (found == null) throw new Fail(400, "暂无申请记录");
            return c.opt("bankCode").isEmpty() ? StubServer.obj("cardApply", found, "updateStatus", "0") : found;
        });
    }

    /** An appointment at a talent-card bank: at a branch (handleType 0, branchCode) or on site (1, address), on a day to come. */
    private static Object apply(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        JSONObject bank = Common.byKey(c.state.array("banks"), "code", c.need("bankCode"));
        if (bank == null || !bank.getBooleanValue("talentCard")) throw new Fail(500, "该银行暂不受理优粤佛山卡");
        c.need("phone");
        c.need("idCard");
        String type = c.need("handleType");
        if ("0".equals(type)) c.need("branchCode");
        else if ("1".equals(type)) c.need("address");
        else throw new Fail(400, "办理方式不正确");
        if (c.need("handleTime").compareTo(State.now().substring(0, 10)) <= 0) throw new Fail(400, "办理时间须在今天之后");
        for (Object o : c.state.array("card_applies")) {
            JSONObject a = (JSONObject) o;
            if (user.getString("userId").equals(a.getString("userId")) && a.getIntValue("status") == 0) throw new Fail(500, "您已有预约申请在处理中");
        }
        JSONObject a = StubServer.obj("id", c.state.newId("cardApply"), "userId", user.getString("userId"), "bankCode", bank.getString("code"),
                "bankName", bank.getString("name"), "phone", c.need("phone"), "handleType", type, "handleTime", c.need("handleTime"),
                "handleTimeStr", c.need("handleTime"), "outlets", c.opt("outlets"), "branchCode", c.opt("branchCode"),
                "address", c.opt("address"), "remark", c.opt("remark"), "status", 0, "insertTimeStr", State.now());
        c.state.array("card_applies").add(a);
        return a;
    }

    /**
     * A certification of the user (applyType 0 card application, 1 real name, 2 talent): the phone is the
     * account's, the ID number well formed, both ID photos uploaded here; one under review a type.
     */
    private static Object certify(Call c, String type) throws Fail {
        JSONObject user = c.userOf("userId");
        if (!type.matches("[012]")) throw new Fail(400, "认证类型不正确");
        String name = c.need("realname");
        if (!c.need("telephone").equals(user.getString("username"))) throw new Fail(500, "手机号与账号不符");
        if (!c.need("idCard").matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号码格式不正确");
        for (String side : new String[]{"afrontImg", "behindImg"}) {
            String url = c.need(side);
            if (!c.state.files.containsKey(url.substring(url.lastIndexOf('/') + 1))) throw new Fail(400, "请先上传身份证照片");
        }
        if ("2".equals(type)) c.need("salary");
        for (Object o : c.state.array("certifications")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("userId").equals(user.getString("userId")) && type.equals(a.getString("applyType")) && a.getIntValue("status") == 0) {
                throw new Fail(500, "已提交，正等待后台审核，请勿重复提交");
            }
        }
        c.state.array("certifications").add(StubServer.obj("id", c.state.newId("cert"), "userId", user.getString("userId"),
                "applyType", type, "realname", name, "telephone", c.need("telephone"), "idCard", c.need("idCard"),
                "afrontImg", c.need("afrontImg"), "behindImg", c.need("behindImg"), "salary", c.opt("salary"),
                "isBoss", c.opt("isBoss"), "status", 0, "insertTime", State.now()));
        return null;
    }

    private static boolean taken(Call c, JSONObject user, String couponId) {
        for (Object o : c.state.array("company_profits")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("userId").equals(user.getString("userId")) && t.getString("couponId").equals(couponId)) return true;
        }
        return false;
    }
}
