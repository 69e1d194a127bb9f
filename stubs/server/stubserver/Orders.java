// Stand-in back-end: orders and their payment (the pay page's order and pay ways, starting a payment, its result).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Random;

/**
 * Orders come from seed/orders.json in the fields of the app's MainOrder (amounts in fen); an order
 * stays payable for PAY_MINUTES after the server has it (seeded orders: from the server's start).
 * The pay ways come from seed/pay_ways.json. Starting a payment (order_pay) hands the app what its
 * pay SDK takes: an order string for Alipay, a PayReq for WeChat Pay, a transaction number for
 * UnionPay; the wallet pays at once from the user's balance (fen), or answers 606 when it is short.
 * Whether an outside payment went through is what the app reports (pay_callback): success or 01
 * paid, cancel or 13 cancelled, 08 failed, 05 the order cancelled. Quick pay (new_pay_unionpay)
 * pays from one of the user's debit cards (the "cards" table) after an SMS code.
 */
final class Orders {
    static final int PAY_MINUTES = 15;
    /** Whether the bank's quick pay goes through: false (unpaid) unless a test sets it. */
    private static volatile boolean bankPays;

    static void install(StubServer s) {
        for (Object o : s.state.array("orders")) ((JSONObject) o).put("endTime", State.millis() + PAY_MINUTES * 60_000L);
        s.path("pay_order", c -> {
            JSONObject user = c.user();
            JSONObject order = mine(user, order(c.state, c.need("mainOrderNo")));
            return StubServer.obj("mainOrder", order, "nowTime", State.millis(), "endTime", order.getLongValue("endTime"),
                    "payChannelList", ways(c.state, user, order.getIntValue("payAmount")));
        });
        s.path("order_by_order_no", c -> order(c.state, c.need("mainOrderNo"))); // the call sends no token
        s.method("getPayWayList", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject order = c.opt("orderNo").isEmpty() || "0".equals(c.opt("orderNo")) ? null : mine(user, order(c.state, c.opt("orderNo"))); // "0": no order
            return MallMore.payInfo(c, user, order, StubServer.obj("balance", StubServer.obj("balance", String.valueOf(user.getIntValue("balance"))),
                    "payWayList", ways(c.state, user, order == null ? 0 : order.getIntValue("payAmount")), "mixPay", "00"));
        });
        s.path("order_pay", Orders::pay);
        s.path("pay_callback", c -> {
            JSONObject order = mine(c, c.need("mainOrderNo"));
            if (order.getString("payType").isEmpty()) throw new Fail(500, "订单未发起支付");
            switch (c.need("status")) {
                case "success": case "01": return MallMore.credit(c, settle(order, "01", "02", "已完成"));
                case "cancel": case "13": return settle(order, "13", "00", "待支付");
                case "08": return settle(order, "08", "00", "待支付");
                case "05": return settle(order, "13", "05", "已取消");
                default: throw new Fail(400, "未知的支付状态: " + c.params.get("status"));
            }
        });
        s.path("new_get_pay_card_list", c -> {
            JSONObject user = c.user();
            payable(mine(user, order(c.state, c.need("mainOrderNo"))));
            JSONArray cards = new JSONArray();
            for (Object o : c.state.array("cards")) {
                JSONObject card = (JSONObject) o;
                if (user.getString("userId").equals(card.getString("userId")) && card.getIntValue("cardType") == 0) cards.add(card);
            }
            return cards;
        });
        s.path("new_pay_check_bank_card", c -> StubServer.obj("bankId", card(c, c.user()).getString("id"), "html", ""));
        s.path("new_pay_unionpay", Orders::unionPay);
        s.path("__test_unionpay", c -> bankPays = Boolean.parseBoolean(c.need("paid")));
    }

    /** The user's debit card that bankId names. */
    private static JSONObject card(Call c, JSONObject user) throws Fail {
        JSONObject card = Common.byKey(c.state.array("cards"), "id", c.need("bankId"));
        if (card == null || !user.getString("userId").equals(card.getString("userId")) || card.getIntValue("cardType") != 0) throw new Fail(500, "银行卡不存在");
        return card;
    }

    /**
     * Quick pay with a bound card: step SMS sends a code to the phone, step PAY checks that code and
     * asks the bank, whose stand-in answers unpaid unless a test's own /api/__test_unionpay call set it to pay.
     */
    private static Object unionPay(Call c) throws Fail {
        JSONObject user = c.user();
        JSONObject order = payable(mine(user, order(c.state, c.need("mainOrderNo"))));
        card(c, user);
        String phone = c.need("phoneNo");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入11位有效手机号");
        JSONObject answer = StubServer.obj("code", "200", "msg", "成功", "txnAmt", String.valueOf(order.getIntValue("payAmount")),
                "txnTime", State.now(), "unionRespCode", "00", "unionRespMsg", "成功");
        if ("SMS".equals(c.need("step"))) {
            c.state.sms.add(new State.Sms(phone, "unionpay", String.format("%06d", new Random().nextInt(1000000))));
            return answer;
        }
        State.Sms sent = null;
        for (State.Sms sms : c.state.sms) if (sms.phone.equals(phone) && "unionpay".equals(sms.type)) sent = sms;
        if (sent == null || sent.used || State.millis() - sent.sentAt > State.CODE_MILLIS) throw new Fail(500, "请先获取验证码");
        if (!sent.code.equals(c.need("smsCode"))) throw new Fail(500, "验证码错误");
        sent.used = true;
        order.put("payType", "UPMPPAY");
        order.put("payOrderNo", c.state.newId("P"));
        if (bankPays) {
            settle(order, "01", "02", "已完成");
            return answer;
        }
        answer.put("code", "01");
        answer.put("unionRespCode", "01");
        answer.put("unionRespMsg", "银行未完成扣款，订单未支付");
        return answer;
    }

    private static JSONObject payable(JSONObject order) throws Fail {
        if (!"00".equals(order.getString("orderStatus"))) throw new Fail(500, "订单" + order.getString("orderStatusStr") + "，不能支付");
        if (State.millis() > order.getLongValue("endTime")) throw new Fail(500, "订单已超时");
        return order;
    }

    /** The pay ways for an amount: the wallet only while the balance covers it. */
    private static JSONArray ways(State state, JSONObject user, int amount) {
        JSONArray ways = new JSONArray();
        for (Object o : state.array("pay_ways")) {
            JSONObject way = (JSONObject) ((JSONObject) o).clone();
            way.put("isEnable", !"WALLETPAY".equals(way.getString("code")) || user.getIntValue("balance") >= amount);
            ways.add(way);
        }
        return ways;
    }

    private static JSONObject mine(Call c, String orderNo) throws Fail {
        return mine(c.user(), order(c.state, orderNo));
    }

    private static JSONObject mine(JSONObject user, JSONObject order) throws Fail {
        if (!order.getString("userId").equals(user.getString("userId"))) throw new Fail(500, "订单不存在");
        return order;
    }

    private static JSONObject order(State state, String orderNo) throws Fail {
        JSONObject order = Common.byKey(state.array("orders"), "orderNo", orderNo);
        if (order == null) throw new Fail(500, "订单不存在");
        return order;
    }

    private static Object pay(Call c) throws Fail {
        JSONObject user = c.user();
        JSONObject order = mine(user, order(c.state, c.need("mainOrderNo")));
        String type = c.need("payType");
        c.need("payTerminal");
        if (Common.byKey(c.state.array("pay_ways"), "code", type) == null) throw new Fail(500, "不支持的支付方式");
        payable(order);
        int amount = order.getIntValue("payAmount");
        if ("WALLETPAY".equals(type) && user.getIntValue("balance") < amount) throw new Fail(606, "钱包余额不足");
        String payNo = c.state.newId("P");
        order.put("payType", type);
        order.put("payOrderNo", payNo);
        String yuan = new BigDecimal(amount).movePointLeft(2).toPlainString();
        switch (type) {
            case "ALIPAY":
                return "out_trade_no=" + payNo + "&total_amount=" + yuan + "&subject=" + order.getString("title");
            case "WECHATPAY":
                return StubServer.obj("appId", "YOUR_WECHAT_APP_ID", "partnerId", "stub", "prepayId", payNo,
                        "nonceStr", payNo, "timeStamp", String.valueOf(State.millis() / 1000), "sign", Call.md5(payNo + amount));
            case "WALLETPAY":
                user.put("balance", user.getIntValue("balance") - amount);
                order.put("walletPayAmount", String.valueOf(amount));
                return settle(order, "01", "02", "已完成");
            default:
                return payNo;
        }
    }

    private static JSONObject settle(JSONObject order, String payStatus, String orderStatus, String orderStatusStr) {
        order.put("payStatus", payStatus);
        order.put("orderStatus", orderStatus);
        order.put("orderStatusStr", orderStatusStr);
        if ("01".equals(payStatus)) {
            order.put("payTime", State.now());
            order.put("payTimeStr", State.now());
            if ("02".equals(order.getString("orderType"))) { // a gift coupon's order (Mall.giftOrder)
                order.getJSONObject("businessOrder").fluentPut("payTime", State.now()).fluentPut("updateTime", State.now())
                        .fluentPut("transactionNo", order.getString("payOrderNo"));
            }
        }
        return order;
    }
}
