// Stand-in back-end: wallet top-ups and bills, data top-ups, gift-voucher exchange, after-sales and its return parcel, VIP service orders, goods browse records.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * Seed: seed/mall_more.json adds the user's orders (to the orders table), goods, gift vouchers
 * (gift_vouchers), VIP service orders (vip_orders), each user's VIP credit line and goods
 * recommendations. Amounts are in fen. A wallet top-up (orderType 05) is an unpaid order of the
 * amount; once paid (pay_callback) the balance goes up by it. The bills list the wallet's moves: the
 * paid top-ups in, the wallet part of each paid order out. A data top-up sells a flow package of the
 * number's operator (seed/recharge.json "flows") as an unpaid order. Exchanging an unused gift voucher
 * for its goods sends them, at no charge, to one of the user's addresses. After-sales: one request per
 * paid order, for at most what was paid (status 0); once a reviewer approves it (2, /api/__test_return_review,
 * tests and the start runner only) the user gives the return parcel's tracking number (3). A VIP service
 * order waiting to be paid (00) gets a main order to pay; once that is paid it shows as repaid (04); the
 * unpaid ones use up the credit line.
 */
final class MallMore {
    private static final String[] REASONS = {"", "产品质量问题", "快递导致产品损坏", "发错货", "我不想买了", "其他"};
    private static final String[] SERVICES = {"", "已收到货", "未收到货", "拒收"};

    static void install(StubServer s) {
        JSONObject seed = (JSONObject) s.state.seed("mall_more");
        for (Object o : seed.getJSONArray("orders")) ((JSONObject) o).put("endTime", State.millis() + Orders.PAY_MINUTES * 60_000L);
        s.state.array("orders").addAll(seed.getJSONArray("orders"));
        s.state.array("goods").addAll(seed.getJSONArray("goods"));
        s.state.array("gift_vouchers").addAll(seed.getJSONArray("gift_vouchers"));
        s.state.array("vip_orders").addAll(seed.getJSONArray("vip_orders"));
        for (Object o : seed.getJSONArray("recommendations")) {
            JSONObject pair = (JSONObject) o;
            JSONObject goods = Common.byKey(s.state.array("goods"), "id", pair.getString("mallGoodsId"));
            JSONObject shown = Common.byKey(s.state.array("goods"), "id", pair.getString("recommendGoodsId"));
            if (goods == null || shown == null) continue;
            if (goods.getJSONArray("recommendVoList") == null) goods.put("recommendVoList", new JSONArray());
            goods.getJSONArray("recommendVoList").add(StubServer.obj("id", shown.getString("id"), "mallGoodsId", goods.getString("id"),
                    "recommendGoodsId", shown.getString("id"), "recommendGoodsTitle", shown.getString("title"), "recommendGoodsCover", shown.getString("cover"),
                    "recommendGoodsPrice", shown.getString("sellPrice"), "recommendLevelPrice", shown.getString("levelPrice"), "status", "1"));
        }
        s.method("rechargeMyWallet", c -> {
            int amount = Integer.parseInt(c.need("amount"));
            if (amount < 100 || amount > 500000) throw new Fail(500, "充值金额须在1至5000元之间");
            return order(c, c.userOf("userId"), "05", "钱包充值 " + amount / 100 + "元", amount, null).getString("orderNo");
        });
        s.method("queryMyBillRecordPage", MallMore::bills);
        s.method("createFlowRechargeOrder", MallMore::flowOrder);
        s.method("exchangeGiftCoupon", MallMore::exchange);
        s.method("submitReturnGoodsOrder", c -> afterSale(c, "03"));
        s.method("afterSalesApplicationForElectronicCoupon", c -> afterSale(c, "02"));
        s.method("getReturnGoodsOrderDetail", c -> { // the call sends no user
            JSONObject request = Common.byKey(c.state.array("return_orders"), "id", c.need("id"));
            if (request == null) throw new Fail(500, "售后单不存在");
            return request;
        });
        s.method("updateReturnGoodsOrder", MallMore::tracking);
        // the reviewer's approval of a request, for tests and the start runner only: it asks the user for the return parcel's tracking number
        s.path("__test_return_review", c -> {
            JSONObject request = Common.byKey(c.state.array("return_orders"), "id", c.need("id"));
            if (request == null || !"0".equals(request.getString("status"))) throw new Fail(400, "没有待审核的售后单");
            return step(request, "1", "2", "售后申请已通过，请点击填写退货物流单号");
        });
        s.method("loadTalentBillList", MallMore::vipOrders);
        s.method("submitTalentVipOrder", MallMore::vipPay);
        s.method("setRecommendBrowseRecord", c -> {
            JSONObject user = c.userOf("userId"), goods = Common.byKey(c.state.array("goods"), "id", c.need("mallGoodsId"));
            if (goods == null || goods.getJSONArray("recommendVoList") == null
                    || Common.byKey(goods.getJSONArray("recommendVoList"), "recommendGoodsId", c.need("recommendGoodsId")) == null) throw new Fail(500, "推荐商品不存在");
            String id = c.state.newId("BR");
            c.state.array("browse_records").add(StubServer.obj("recordId", id, "userId", user.getString("userId"), "mallGoodsId", goods.getString("id"),
                    "recommendGoodsId", c.need("recommendGoodsId"), "startMillis", State.millis(), "browseSeconds", 0));
            return StubServer.obj("recordId", id);
        });
        s.method("setBrowseingTime", c -> { // the call sends only the record
            JSONObject record = Common.byKey(c.state.array("browse_records"), "recordId", c.need("recordId"));
            if (record == null) throw new Fail(500, "浏览记录不存在");
            record.put("browseSeconds", (State.millis() - record.getLongValue("startMillis")) / 1000);
            return record;
        });
        s.method("couponStatusList", c -> {
            String user = c.userOf("userId").getString("userId");
            JSONArray found = new JSONArray();
            for (Object o : c.state.array("coupons")) {
                JSONObject coupon = (JSONObject) o;
                if (user.equals(coupon.getString("userId")) && c.need("status").equals(coupon.getString("status"))) {
                    found.add(StubServer.obj("id", coupon.getString("id"), "couponType", coupon.getString("couponType"), "couponValue", coupon.getString("couponValue"),
                            "couponSubTitle", coupon.getString("couponTitle"), "couponContent", coupon.getString("useRule"), "status", coupon.getString("status"),
                            "effectiveDateEndStr", coupon.getString("endTimeStr"), "orderBusinessType", coupon.getString("orderBusinessType")));
                }
            }
            return StubServer.obj("couponStatusList", found);
        });
    }

    /** The pay page's coupons (the user's unused ones for the order's type; none without an order, a wallet top-up) and points, added to its pay ways. */
    static JSONObject payInfo(Call c, JSONObject user, JSONObject order, JSONObject answer) {
        JSONArray coupons = new JSONArray();
        for (Object o : c.state.array("coupons")) {
            JSONObject coupon = (JSONObject) o;
            if (order != null && user.getString("userId").equals(coupon.getString("userId")) && "00".equals(coupon.getString("status"))
                    && order.getString("orderType").equals(coupon.getString("orderBusinessType"))) coupons.add(coupon);
        }
        if (order == null) answer.getJSONArray("payWayList").removeIf(w -> "WALLETPAY".equals(((JSONObject) w).getString("code"))); // a top-up: not from the wallet
        answer.put("coupon", StubServer.obj("couponList", coupons, "couponUse", coupons.size()));
        answer.put("score", StubServer.obj("rate", "0", "score", String.valueOf(user.getIntValue("score"))));
        return answer;
    }

    /** A paid wallet top-up adds its amount to the balance, once. */
    static JSONObject credit(Call c, JSONObject order) {
        if ("05".equals(order.getString("orderType")) && "01".equals(order.getString("payStatus")) && !order.containsKey("creditTime")) {
            JSONObject user = c.state.users.get(order.getString("userId"));
            user.put("balance", user.getIntValue("balance") + order.getIntValue("payAmount"));
            order.put("creditTime", State.now());
        }
        return order;
    }

    /** A new order of the user's (Mall.newOrder): unpaid and payable for Orders.PAY_MINUTES, or, with a payTime, paid (exchanges). */
    private static JSONObject order(Call c, JSONObject user, String type, String title, int amount, String payTime) {
        JSONObject order = Mall.newOrder(c, user, type, title, amount, payTime == null ? amount : 0, null);
        order.put("payTimeStr", payTime == null ? "" : payTime);
        order.put("couponAmount", "0");
        if (payTime != null) {
            order.put("orderStatus", "01");
            order.put("orderStatusStr", "待发货");
            order.put("payStatus", "01");
            order.put("payTime", payTime);
        }
        return order;
    }

    private static Object bills(Call c) throws Fail {
        String user = c.userOf("userId").getString("userId");
        JSONArray found = new JSONArray();
        for (Object o : c.state.array("orders")) {
            JSONObject order = (JSONObject) o;
            if (!user.equals(order.getString("userId")) || !"01".equals(order.getString("payStatus"))) continue;
            if (order.containsKey("creditTime")) {
                found.add(StubServer.obj("transType", 1, "amount", order.getString("payAmount"), "remark", "钱包充值", "transTime", order.getString("creditTime"),
                        "orderNo", order.getString("orderNo"), "payNo", order.getString("payOrderNo"), "logo", ""));
            }
            if (order.getIntValue("walletPayAmount") > 0) {
                found.add(StubServer.obj("transType", 2, "amount", order.getString("walletPayAmount"), "remark", order.getString("title"),
                        "transTime", order.getString("payTime"), "orderNo", order.getString("orderNo"), "payNo", order.getString("payOrderNo"), "logo", ""));
            }
        }
        if (found.isEmpty()) throw new Fail(500, "暂无数据");
        found.sort((a, b) -> ((JSONObject) b).getString("transTime").compareTo(((JSONObject) a).getString("transTime")));
        int no = Math.max(1, Integer.parseInt(c.need("pageNo"))), size = Integer.parseInt(c.need("pageSize"));
        int from = Math.min((no - 1) * size, found.size()), to = Math.min(from + size, found.size());
        return StubServer.obj("pageNo", no, "pageEnd", to == found.size(), "list", new JSONArray(found.subList(from, to)));
    }

    /** A flow package (seed/recharge.json "flows") for a number of its group's operator. */
    private static Object flowOrder(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        String phone = c.need("phoneNum");
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "请填写11位手机号码");
        JSONObject seed = (JSONObject) c.state.seed("recharge");
        for (Object g : seed.getJSONArray("flows")) {
            JSONObject group = (JSONObject) g, flow = Common.byKey(group.getJSONArray("definitions"), "id", c.need("definitionId"));
            if (flow == null) continue;
            if (!group.getString("carrieroperator").equals(seed.getJSONObject("operators").getString(phone.substring(0, 3)))) throw new Fail(500, "该流量包不适用于此号码");
            JSONObject order = order(c, user, "01", "手机流量充值 " + flow.getString("flowDesc"), flow.getIntValue("sellPrice"), null);
            order.put("businessOrder", StubServer.obj("mobile", phone));
            return order;
        }
        throw new Fail(500, "流量包不存在");
    }

    /** The user's unused gift voucher for its goods, sent to one of the user's addresses. */
    private static Object exchange(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        JSONObject voucher = Common.byKey(c.state.array("gift_vouchers"), "id", c.need("giftCouponId"));
        if (voucher == null || !user.getString("userId").equals(voucher.getString("userId"))) throw new Fail(500, "礼券不存在");
        if (!"00".equals(voucher.getString("status"))) throw new Fail(500, "礼券已使用或已失效");
        if (voucher.getString("endTimeStr").compareTo(State.now()) < 0) throw new Fail(500, "礼券已过期");
        JSONObject address = Common.byKey(c.state.array("addresses"), "id", c.need("addressId"));
        if (address == null || !user.getString("userId").equals(address.getString("userId"))) throw new Fail(500, "请选择收货地址");
        JSONArray items = voucher.getJSONArray("itemVos").getJSONObject(0).getJSONArray("items"), subs = new JSONArray();
        int amount = 0;
        for (Object o : items) {
            JSONObject item = (JSONObject) o, goods = Common.byKey(c.state.array("goods"), "id", item.getString("id"));
            int count = item.getIntValue("count");
            if (goods == null || count > goods.getIntValue("availableStoreCount")) throw new Fail(500, "库存不足");
        }
        for (Object o : items) {
            JSONObject item = (JSONObject) o, goods = Common.byKey(c.state.array("goods"), "id", item.getString("id"));
            int count = item.getIntValue("count");
            goods.put("availableStoreCount", goods.getIntValue("availableStoreCount") - count);
            amount += count * goods.getIntValue("sellPrice");
            subs.add(StubServer.obj("goodsId", goods.getString("id"), "goodsTitle", goods.getString("title"), "goodsName", goods.getString("title"),
                    "goodsNum", count, "goodsPrice", 0, "sellPrice", goods.getIntValue("sellPrice")));
        }
        JSONObject order = order(c, user, "03", voucher.getString("giftCouponTitle"), amount, State.now());
        order.put("addressOrder", addressOrder(address));
        order.put("businessOrder", StubServer.obj("mainOrderNo", order.getString("orderNo"), "goodsOrderType", "00", "businessStatus", "00", "subs", subs));
        voucher.put("status", "01");
        voucher.put("orderNo", order.getString("orderNo"));
        return order.getString("orderNo");
    }

    /** One of the user's addresses as an order's delivery (addressOrder) holds it. */
    static JSONArray addressOrder(JSONObject address) {
        return new JSONArray().fluentAdd(StubServer.obj("province", address.getString("province"), "city", address.getString("city"),
                "district", address.getString("district"), "receiverAddress", address.getString("detail"), "receiverName", address.getString("person"),
                "receiverPhone", address.getString("telephone")));
    }

    /** An after-sales request on the user's paid order of that type (03 goods, 02 coupons), one per order. */
    private static Object afterSale(Call c, String type) throws Fail {
        JSONObject user = c.userOf("userId");
        JSONObject order = Common.byKey(c.state.array("orders"), "orderNo", c.need("mainOrderNo"));
        if (order == null || !user.getString("userId").equals(order.getString("userId")) || !type.equals(order.getString("orderType"))) throw new Fail(500, "订单不存在");
        if (!"01".equals(order.getString("payStatus"))) throw new Fail(500, "订单未支付，不能申请售后");
        if ("03".equals(type)) {
            JSONObject batch = Common.byKey(order.getJSONObject("businessOrder").getJSONArray("batchs"), "batchOrderNo", c.need("mallBatchOrderNo"));
            if (batch == null || Common.byKey(batch.getJSONArray("subOrders"), "id", c.need("mallSubOrderId")) == null) throw new Fail(500, "子订单不存在");
        }
        String id = "AS" + order.getString("orderNo");
        if (Common.byKey(c.state.array("return_orders"), "id", id) != null) throw new Fail(500, "该订单已申请售后");
        int money = new BigDecimal(c.need("applyDrawbackMoney")).movePointRight(2).intValue(), reason = Integer.parseInt(c.need("drawbackReason"));
        int service = Integer.parseInt(c.need("drawbackType"));
        if (money <= 0 || money > order.getIntValue("payAmount")) throw new Fail(500, "退款金额超过可退金额");
        if (reason < 1 || reason >= REASONS.length || service < 1 || service >= SERVICES.length) throw new Fail(400, "售后类型或退货原因不正确");
        String content = "售后类型：" + SERVICES[service] + "；退货原因：" + REASONS[reason] + "；退款金额："
                + new BigDecimal(money).movePointLeft(2).toPlainString() + "元" + (c.opt("drawbackExplain").isEmpty() ? "" : "；说明：" + c.opt("drawbackExplain"));
        c.state.array("return_orders").add(StubServer.obj("id", id, "afterSaleId", id, "userId", user.getString("userId"), "mainOrderNo", order.getString("orderNo"),
                "drawbackType", service, "drawbackReason", reason, "applyDrawbackMoney", money, "imgsUrl", c.opt("imgsUrl"), "status", "0",
                "salesInfo", new JSONArray().fluentAdd(StubServer.obj("optType", "0", "time", State.now(), "content", content, "status", "0"))));
        order.put("mallAfterSaleMark", "1");
        return id;
    }

    /** The tracking number of the parcel the user sends back, on the user's own request once approved (2), or again after (3). */
    private static Object tracking(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        JSONObject request = Common.byKey(c.state.array("return_orders"), "id", c.need("afterSaleId"));
        if (request == null || !user.getString("userId").equals(request.getString("userId"))) throw new Fail(500, "售后单不存在");
        if (!"2".equals(request.getString("status")) && !"3".equals(request.getString("status"))) throw new Fail(500, "售后申请未通过，不能填写物流单号");
        request.put("expressNo", c.need("expressNo"));
        return step(request, "0", "3", "退货物流单号：" + c.need("expressNo"));
    }

    /** A request's next status, with its line in the history (optType 0 the user's, 1 the service's). */
    private static JSONObject step(JSONObject request, String optType, String status, String content) {
        request.put("status", status);
        request.getJSONArray("salesInfo").add(StubServer.obj("optType", optType, "time", State.now(), "content", content, "status", status));
        return request;
    }

    /** The user's VIP service orders of a month (YYYY-MM, or all), a page, with the credit line they use. */
    private static Object vipOrders(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        JSONArray found = new JSONArray();
        int used = 0;
        for (Object o : c.state.array("vip_orders")) {
            JSONObject vip = (JSONObject) o;
            if (!user.getString("userId").equals(vip.getString("userId"))) continue;
            JSONObject paid = Common.byKey(c.state.array("orders"), "orderNo", vip.getString("mainOrderNo"));
            if (paid != null && "01".equals(paid.getString("payStatus"))) {
                vip.put("status", "04");
                vip.put("statusStr", "已还款");
            }
            if ("00 03".contains(vip.getString("status"))) used += vip.getIntValue("orderAmount");
            if (vip.getString("createTime").startsWith(c.opt("month"))) found.add(vip);
        }
        int line = ((JSONObject) c.state.seed("mall_more")).getJSONObject("vip_credit").getIntValue(user.getString("userId"));
        int no = Math.max(1, Integer.parseInt(c.need("pageNo"))), size = Integer.parseInt(c.need("pageSize"));
        int from = Math.min((no - 1) * size, found.size()), to = Math.min(from + size, found.size());
        return StubServer.obj("creditInfo", StubServer.obj("creditAmountLine", yuan(line), "usedCreditAmount", yuan(used), "nowCreditAmount", yuan(line - used)),
                "list", found.isEmpty() ? null : StubServer.obj("dataCount", found.size(), "pageIndex", no, "pageSize", size,
                        "totalPage", (found.size() + size - 1) / size, "dataList", new JSONArray(found.subList(from, to))), "pageEnd", to == found.size());
    }

    /** The main order that pays a VIP service order waiting to be paid: the one still payable, else a new one. */
    private static Object vipPay(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        JSONObject vip = Common.byKey(c.state.array("vip_orders"), "id", c.need("serviceMainId"));
        if (vip == null || !user.getString("userId").equals(vip.getString("userId"))) throw new Fail(500, "订单不存在");
        if (!"00".equals(vip.getString("status"))) throw new Fail(500, "订单" + vip.getString("statusStr") + "，无需支付");
        JSONObject order = Common.byKey(c.state.array("orders"), "orderNo", vip.getString("mainOrderNo"));
        if (order == null || !"00".equals(order.getString("orderStatus")) || State.millis() > order.getLongValue("endTime")) {
            order = order(c, user, "04", vip.getString("demandTitle"), vip.getIntValue("orderAmount"), null);
            vip.put("mainOrderNo", order.getString("orderNo"));
        }
        return order.getString("orderNo");
    }

    private static String yuan(int fen) {
        return new BigDecimal(fen).movePointLeft(2).toPlainString();
    }
}
