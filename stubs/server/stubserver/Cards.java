// Stand-in back-end: the talent card's bank appointments and the user's card list and unbinding.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Banks that issue the talent card come from seed/banks.json (talentCard true), the talent's data from
 * seed/talents.json (area fs); appointments are kept in the "card_applies" table, cards in "cards" (Common).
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
}
