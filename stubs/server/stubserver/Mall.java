// Stand-in back-end: the user's orders as the mall lists and shows them (list, detail, pay status, cancel), the user's coupons, phone top-ups, goods and their orders.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Works on the orders table that Orders keeps (seed/orders.json); seed/mall_orders.json adds the
 * user's other orders, payable for Orders.PAY_MINUTES from the server's start like those. The list
 * pages a user's own orders by status (orderStatus) and orderType, newest of the seed first; only
 * an unpaid order (00) can be cancelled, to 05, and only a shipped one (its businessOrder's
 * businessStatus 01) confirmed as received, to 02. Coupons come from seed/coupons.json: the coupon list
 * (couponType 04 the electronic ones, 04 and 06, else the others) splits the user's own by status,
 * 00 waiting to be used; a coupon with a couponCode and no userId is the one that code redeems.
 * Phone top-ups (seed/recharge.json): a number's operator goes by its first three digits, its
 * province by its first seven where the seed knows them (data-flow groups likewise); a top-up becomes an unpaid order of the
 * package's sell price. Goods (seed/goods.json) sell at their levelPrice from their stock (the order: their
 * sellPrice less that discount; each line shows its sellPrice and subtotal in yuan); goods
 * of entityType 0 go to one of the user's addresses (seed/addresses.json). Gift coupons
 * (seed/gift_coupons.json) sell at their sellPrice while published minus received lasts. Invoice
 * titles (seed/invoices.json) are the user's own; saving one without an id adds it, and one of them
 * is the default (defaultType 01). Goods a coupon applies to name it in their couponList.
 * Electronic coupons (seed/electronic_coupons.json) are paged by status: 01 unused, 02 used, 03 expired.
 * Fuel-card top-ups (recharge.json "gas") sell at their sellingPrice, less one of the user's fuel
 * coupons (orderBusinessType 01, from its minimumCost), which the order then uses.
 */
final class Mall {

    static void install(StubServer s) {
        for (Object o : s.state.array("mall_orders")) {
            ((JSONObject) o).put("endTime", State.millis() + Orders.PAY_MINUTES * 60_000L);
            s.state.array("orders").add(o);
        }
        s.path("order_list_method", Mall::orders);
        s.path("new_order_detail", c -> {
            JSONObject order = mine(c);
            return StubServer.obj("mainOrder", order, "nowTime", State.millis(), "endTime", order.getLongValue("endTime"));
        });
        s.path("query_pay_status", c -> {
            JSONObject order = mine(c);
            return StubServer.obj("mainOrder", order, "payStatus", Integer.parseInt(order.getString("payStatus")));
        });
        s.method("getGoodsDetailById", c -> {
            JSONObject goods = Common.byKey(c.state.array("goods"), "id", c.need("id"));
            if (goods == null) throw new Fail(500, "商品不存在");
            return StubServer.obj("goodsDetail", goods, "address", c.opt("userId").isEmpty() ? null : addresses(c));
        });
        s.method("getGiftCouponDefinitionById", c -> {
            JSONObject gift = Common.byKey(c.state.array("gift_coupons"), "id", c.need("id"));
            if (gift == null) throw new Fail(500, "礼券不存在");
            return gift;
        });
        s.method("createGiftCouponOrder", Mall::giftOrder);
        s.method("getUserAddressList", Mall::addresses);
        s.method("queryCouponByUserId", c -> {
            String user = c.userOf("userId").getString("userId");
            JSONArray found = new JSONArray();
            for (Object o : c.state.array("electronic_coupons")) {
                JSONObject coupon = (JSONObject) o;
                if (user.equals(coupon.getString("userId")) && c.need("status").equals(coupon.getString("status"))) found.add(coupon);
            }
            int no = Math.max(1, Integer.parseInt(c.need("pageIndex"))), size = Integer.parseInt(c.need("pageSize"));
            int from = Math.min((no - 1) * size, found.size()), to = Math.min(from + size, found.size());
            return StubServer.obj("DataList", new JSONArray(found.subList(from, to)), "PageIndex", no, "PageSize", size,
                    "getTotalPage", Math.max(1, (found.size() + size - 1) / size), "DataCount", found.size());
        });
        s.method("getUserInvoiceList", c -> {
            String user = c.userOf("userId").getString("userId");
            JSONArray found = new JSONArray();
            for (Object o : c.state.array("invoices")) if (user.equals(((JSONObject) o).getString("userId"))) found.add(o);
            return found;
        });
        s.method("getInvoiceById", c -> {
            JSONObject invoice = Common.byKey(c.state.array("invoices"), "id", c.need("id"));
            if (invoice == null) throw new Fail(500, "发票不存在");
            return invoice;
        });
        s.method("saveCacheInvoiceMessage", c -> invoice(c, "invoiceId"));
        s.method("editInvoice", c -> invoice(c, "id"));
        s.method("deleteInvoice", c -> {
            JSONObject invoice = Common.byKey(c.state.array("invoices"), "id", c.need("id"));
            if (invoice == null) throw new Fail(500, "发票不存在");
            c.state.array("invoices").remove(invoice);
            return null;
        });
        s.method("setDefaultInvoice", c -> {
            String user = c.userOf("userId").getString("userId");
            JSONObject chosen = Common.byKey(c.state.array("invoices"), "id", c.need("id"));
            if (chosen == null || !user.equals(chosen.getString("userId"))) throw new Fail(500, "发票不存在");
            for (Object o : c.state.array("invoices")) {
                if (user.equals(((JSONObject) o).getString("userId"))) ((JSONObject) o).put("defaultType", o == chosen ? "01" : "00");
            }
            return chosen;
        });
        s.method("getGoodsListByCouponId", c -> {
            JSONArray found = new JSONArray();
            for (Object o : c.state.array("goods")) {
                JSONObject goods = (JSONObject) o;
                if (!"2".equals(goods.getString("status")) && ("," + goods.getString("couponList") + ",").contains("," + c.need("couponId") + ",")) found.add(goods);
            }
            int no = Math.max(1, Integer.parseInt(c.need("pageNo"))), size = Integer.parseInt(c.need("pageSize"));
            int from = Math.min((no - 1) * size, found.size()), to = Math.min(from + size, found.size());
            return StubServer.obj("list", StubServer.obj("dataCount", found.size(), "dataList", new JSONArray(found.subList(from, to)), "pageIndex", no,
                    "pageSize", size, "totalPage", (found.size() + size - 1) / size), "pageEnd", to == found.size());
        });
        s.path("new_get_gas_order_info", c -> {
            JSONObject gas = gas(c, "id", c.need("id"));
            JSONArray coupons = usable(c, mineAs(c, "userId"), gas.getIntValue("sellingPrice"));
            return StubServer.obj("couponCount", coupons.size(), "couponList", coupons, "orderInfo", StubServer.obj("title", gas.getString("title"),
                    "logoSign", gas.getString("logoSign"), "orderType", "01", "isMixedPayment", "00", "mixedPayStatus", "00",
                    "orderAmount", gas.getIntValue("rechargeAmount"), "payAmount", gas.getIntValue("sellingPrice"), "paidAmount", gas.getIntValue("sellingPrice")));
        });
        s.path("new_calculate_price", c -> {
            int amount = gas(c, "rechargeAmount", c.need("itemId")).getIntValue("sellingPrice");
            if (!"01".equals(c.need("orderType"))) throw new Fail(500, "订单类型不符");
            return String.valueOf(price(amount, coupon(c, c.user(), amount)));
        });
        s.path("new_create_gas_order", c -> {
            JSONObject user = mineAs(c, "userId"), gas = gas(c, "id", c.need("id"));
            if (!c.need("mobile").matches("1\\d{10}")) throw new Fail(500, "请填写11位手机号码");
            int amount = gas.getIntValue("sellingPrice");
            JSONObject coupon = coupon(c, user, amount);
            JSONObject order = newOrder(c, user, "01", gas.getString("title"), amount, price(amount, coupon), StubServer.obj("mobile", c.need("mobile")));
            order.put("logoSign", gas.getString("logoSign"));
            if (coupon != null) {
                coupon.put("status", "01");
                coupon.put("useTimeStr", State.now());
                coupon.put("orderNo", order.getString("orderNo"));
            }
            return order.getString("orderNo");
        });
        s.method("createGoodsOrder", Mall::goodsOrder);
        s.method("getPhoneRechargeListByType", Mall::rechargeList);
        s.method("flowRateQuery", Mall::rechargeList);
        s.method("createPhoneRechargeOrder", Mall::rechargeOrder);
        s.path("new_order_cancel", c -> {
            JSONObject order = mine(c);
            if (!"00".equals(order.getString("orderStatus"))) throw new Fail(500, "订单" + order.getString("orderStatusStr") + "，不能取消");
            order.put("orderStatus", "05");
            order.put("orderStatusStr", "已取消");
            return order;
        });
        s.path("confirm_order", c -> {
            JSONObject order = mine(c), business = order.getJSONObject("businessOrder");
            if (business == null || !"01".equals(business.getString("businessStatus"))) throw new Fail(500, "订单未发货，不能确认收货");
            business.put("businessStatus", "02");
            order.put("orderStatus", "02");
            order.put("orderStatusStr", "已完成");
            return order;
        });
        s.path("new_query_coupon", c -> {
            String user = mineAs(c, "userId").getString("userId");
            boolean electronic = "04".equals(c.need("couponType"));
            JSONArray waiting = new JSONArray(), done = new JSONArray();
            for (Object o : c.state.array("coupons")) {
                JSONObject coupon = (JSONObject) o;
                if (user.equals(coupon.getString("userId")) && electronic == "04 06".contains(coupon.getString("couponType"))) {
                    ("00".equals(coupon.getString("status")) ? waiting : done).add(coupon);
                }
            }
            return StubServer.obj("waitUseList", waiting, "disUseList", done);
        });
        s.path("exchange_coupon", c -> {
            JSONObject user = mineAs(c, "userId");
            JSONObject coupon = Common.byKey(c.state.array("coupons"), "couponCode", c.need("couponCode"));
            if (coupon == null) throw new Fail(500, "卡密不存在");
            if (!coupon.getString("userId").isEmpty()) throw new Fail(500, "该卡密已兑换");
            coupon.put("userId", user.getString("userId"));
            coupon.put("receiveTime", State.now());
            return coupon;
        });
    }

    /** Saves one of the user's invoice titles, the one idKey names, or a new one when it names none. */
    private static Object invoice(Call c, String idKey) throws Fail {
        String user = c.userOf("userId").getString("userId");
        c.need("invoiceTitle");
        JSONObject invoice = c.opt(idKey).isEmpty() ? null : Common.byKey(c.state.array("invoices"), "id", c.opt(idKey));
        if (invoice == null) {
            String id = c.state.newId("INV");
            c.state.array("invoices").add(invoice = StubServer.obj("id", id, "invoiceId", id, "userId", user, "defaultType", "00"));
        } else if (!user.equals(invoice.getString("userId"))) throw new Fail(500, "发票不存在");
        for (String key : new String[]{"invoiceTitle", "invoiceType", "phone", "email", "taxNum", "companyAddress", "companyPhone", "bank", "bankAccount"}) {
            invoice.put(key, c.opt(key));
        }
        return invoice;
    }

    /** The fuel-card top-up (seed/recharge.json "gas") whose key has that value, of the face value (itemId) and oil type the page chose. */
    private static JSONObject gas(Call c, String key, String value) throws Fail {
        JSONObject gas = Common.byKey(((JSONObject) c.state.seed("recharge")).getJSONArray("gas"), key, value);
        if (gas == null || !gas.getString("rechargeAmount").equals(c.need("itemId")) || !c.opt("oilType").isEmpty() && !gas.getString("oilType").equals(c.opt("oilType"))) {
            throw new Fail(500, "该加油卡充值面额不存在");
        }
        return gas;
    }

    /** The user's unused fuel coupons (orderBusinessType 01) whose minimumCost the amount reaches. */
    private static JSONArray usable(Call c, JSONObject user, int amount) {
        JSONArray found = new JSONArray();
        for (Object o : c.state.array("coupons")) {
            JSONObject coupon = (JSONObject) o;
            if (user.getString("userId").equals(coupon.getString("userId")) && "00".equals(coupon.getString("status"))
                    && "01".equals(coupon.getString("orderBusinessType")) && amount >= coupon.getIntValue("minimumCost")) found.add(coupon);
        }
        return found;
    }

    /** The coupon couponIds names, which must be usable for the amount; none when it names none. */
    private static JSONObject coupon(Call c, JSONObject user, int amount) throws Fail {
        if (c.opt("couponIds").isEmpty()) return null;
        JSONObject coupon = Common.byKey(usable(c, user, amount), "id", c.opt("couponIds"));
        if (coupon == null) throw new Fail(500, "该优惠券不可用");
        return coupon;
    }

    /** The amount after a coupon: type 01 multiplies by its couponValue, the others take couponValue yuan off; at least 1 fen. */
    private static int price(int amount, JSONObject coupon) {
        if (coupon == null) return amount;
        BigDecimal value = new BigDecimal(coupon.getString("couponValue"));
        BigDecimal paid = "01".equals(coupon.getString("couponType")) ? value.multiply(BigDecimal.valueOf(amount)) : BigDecimal.valueOf(amount).subtract(value.movePointRight(2));
        return Math.max(1, paid.setScale(0, RoundingMode.HALF_UP).intValue());
    }

    /** A new unpaid order of the user's, payable for Orders.PAY_MINUTES: amount its price, paid what is left after discounts. */
    static JSONObject newOrder(Call c, JSONObject user, String type, String title, int amount, int paid, JSONObject business) {
        String orderNo = c.state.newId("M");
        JSONObject order = StubServer.obj("id", orderNo, "orderNo", orderNo, "userId", user.getString("userId"),
                "username", user.getString("username"), "title", title, "orderType", type, "orderStatus", "00", "orderStatusStr", "待支付",
                "payStatus", "00", "payType", "", "payOrderNo", "", "payTime", "", "createTimeStr", State.now(), "orderAmount", amount,
                "discountAmount", amount - paid, "payAmount", paid, "paidAmount", String.valueOf(paid), "couponAmount", String.valueOf(amount - paid),
                "walletPayAmount", "0", "businessOrder", business, "endTime", State.millis() + Orders.PAY_MINUTES * 60_000L);
        c.state.array("orders").add(order);
        return order;
    }

    private static Object goodsOrder(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        JSONArray items = JSONArray.parseArray(c.need("goodsInfo")), subs = new JSONArray();
        int amount = 0, full = 0;
        String title = null;
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            JSONObject goods = Common.byKey(c.state.array("goods"), "id", item.getString("goodsId"));
            int nums = item.getIntValue("nums");
            if (goods == null || "2".equals(goods.getString("status"))) throw new Fail(500, "商品已下架");
            if (nums <= 0 || nums > goods.getIntValue("availableStoreCount")) throw new Fail(500, "库存不足");
            if (!String.valueOf(goods.getIntValue("entityType")).equals(c.need("entityType"))) throw new Fail(500, "商品类型不符");
            goods.put("availableStoreCount", goods.getIntValue("availableStoreCount") - nums);
            amount += nums * goods.getIntValue("levelPrice");
            full += nums * goods.getIntValue("sellPrice");
            title = title == null ? goods.getString("title") : title;
            subs.add(StubServer.obj("goodsId", goods.getString("id"), "goodsTitle", goods.getString("title"), "goodsName", goods.getString("title"),
                    "goodsNum", nums, "goodsPrice", goods.getIntValue("levelPrice"), "sellPrice", goods.getIntValue("sellPrice")));
        }
        if (title == null) throw new Fail(400, "goodsInfo不能为空");
        JSONObject address = null;
        if ("0".equals(c.need("entityType"))) {
            address = Common.byKey(c.state.array("addresses"), "id", c.opt("addressId"));
            if (address == null || !user.getString("userId").equals(address.getString("userId"))) throw new Fail(500, "请填写收货地址");
        }
        JSONObject business = StubServer.obj("goodsOrderType", "0".equals(c.need("entityType")) ? "00" : "01", "subs", subs);
        JSONObject order = newOrder(c, user, "03", title, full, amount, business); // the talent price off the list price
        order.put("couponAmount", "0");
        order.put("invoiceId", c.opt("invoiceId"));
        if (address != null) order.put("addressOrder", MallMore.addressOrder(address));
        business.put("mainOrderNo", order.getString("orderNo"));
        return order.getString("orderNo");
    }

    private static Object giftOrder(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        JSONObject gift = Common.byKey(c.state.array("gift_coupons"), "id", c.need("giftCouponDefinitionId"));
        if (gift == null) throw new Fail(500, "礼券不存在");
        int count = Integer.parseInt(c.need("count")), left = gift.getIntValue("pulishCount") - gift.getIntValue("receiveCount");
        if (count <= 0 || count > left) throw new Fail(500, "库存不足");
        gift.put("receiveCount", gift.getIntValue("receiveCount") + count);
        int amount = count * gift.getIntValue("sellPrice");
        JSONObject business = new JSONObject();
        JSONObject order = newOrder(c, user, "02", gift.getString("giftCouponTitle"), amount, amount, business);
        order.put("logoSign", gift.getString("giftCouponCover"));
        // each field of the app's CouponOrder, which takes them all (payTime and transactionNo once paid, Orders.settle)
        business.putAll(StubServer.obj("id", order.getString("id"), "businessOrderNo", order.getString("orderNo"), "mainOrderId", order.getString("id"),
                "mainOrderNo", order.getString("orderNo"), "businessStatus", "00", "itemId", gift.getString("id"), "itemName", gift.getString("giftCouponName"),
                "itemTitle", gift.getString("giftCouponTitle"), "itemNum", count, "amount", amount, "cover", gift.getString("giftCouponCover"),
                "coverStr", gift.getString("giftCouponCover"), "cityName", gift.getString("cityName"), "instanceId", "", "openId", "",
                "payRule", "", "remark", gift.getString("couponContent"), "telephone", user.getString("username"), "transactionNo", "", "payTime", "",
                "createTime", order.getString("createTimeStr"), "updateTime", order.getString("createTimeStr")));
        return order;
    }

    private static JSONArray addresses(Call c) throws Fail {
        String user = c.userOf("userId").getString("userId");
        JSONArray found = new JSONArray();
        for (Object o : c.state.array("addresses")) if (user.equals(((JSONObject) o).getString("userId"))) found.add(o);
        return found;
    }

    /** Credit packages (type 00) or, with no type, the data-flow groups for the number's operator. */
    private static Object rechargeList(Call c) throws Fail {
        c.userOf("userId");
        String phone = phone(c);
        JSONObject seed = (JSONObject) c.state.seed("recharge");
        String operator = seed.getJSONObject("operators").getString(phone.substring(0, 3));
        if (operator == null) throw new Fail(500, "暂不支持该号码充值");
        JSONArray found = new JSONArray();
        for (Object o : seed.getJSONArray(c.opt("type").isEmpty() ? "flows" : "definitions")) {
            JSONObject d = (JSONObject) o;
            if (operator.equals(d.getString("carrieroperator")) && c.opt("type").equals(d.getString("type") == null ? "" : d.getString("type"))) found.add(d);
        }
        String province = seed.getJSONObject("provinces").getString(phone.substring(0, 7));
        return StubServer.obj("mobileNo", phone, "operator", operator, "province", province == null ? "" : province, "definitions", found);
    }

    private static Object rechargeOrder(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        String phone = phone(c);
        JSONObject d = Common.byKey(((JSONObject) c.state.seed("recharge")).getJSONArray("definitions"), "id", c.need("definitionId"));
        if (d == null) throw new Fail(500, "充值套餐不存在");
        String operator = ((JSONObject) c.state.seed("recharge")).getJSONObject("operators").getString(phone.substring(0, 3));
        if (!d.getString("carrieroperator").equals(operator)) throw new Fail(500, "该套餐不适用于此号码");
        int price = d.getIntValue("sellPrice");
        JSONObject order = newOrder(c, user, "01", "手机话费充值 " + d.getIntValue("rechargeAmount") / 100 + d.getString("unit"), price, price,
                StubServer.obj("mobile", phone));
        return StubServer.obj("orderNo", order.getString("orderNo"));
    }

    private static String phone(Call c) throws Fail {
        String phone = c.need("phoneNum");
        if (!phone.matches("1\\d{10}")) throw new Fail(500, "请填写11位手机号码");
        return phone;
    }

    /** The logged-in user, who must be the one the field names. */
    private static JSONObject mineAs(Call c, String key) throws Fail {
        JSONObject user = c.user();
        if (!user.getString("userId").equals(c.need(key))) throw new Fail(500, "用户不匹配");
        return user;
    }

    private static Object orders(Call c) throws Fail {
        JSONObject user = mineAs(c, "userId");
        JSONArray found = new JSONArray();
        for (Object o : c.state.array("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getString("userId").equals(user.getString("userId"))
                    && (c.opt("status").isEmpty() || c.opt("status").equals(order.getString("orderStatus")))
                    && (c.opt("orderType").isEmpty() || c.opt("orderType").equals(order.getString("orderType")))) found.add(0, priced(c.state, order));
        }
        int no = Math.max(1, Integer.parseInt(c.need("pageIndex"))), size = Integer.parseInt(c.need("pageSize"));
        int from = Math.min((no - 1) * size, found.size()), to = Math.min(from + size, found.size());
        return StubServer.obj("ipageView", StubServer.obj("pageNo", no, "pageSize", size, "totalCount", found.size(),
                "hasNext", to < found.size(), "result", new JSONArray(found.subList(from, to))));
    }

    private static JSONObject mine(Call c) throws Fail {
        JSONObject order = Common.byKey(c.state.array("orders"), "orderNo", c.need("mainOrderNo"));
        if (order == null || !order.getString("userId").equals(c.user().getString("userId"))) throw new Fail(500, "订单不存在");
        return priced(c.state, order);
    }

    /**
     * The order with each goods line's picture (its goods' cover), unit price and subtotal in yuan (its sellPrice, times its
     * goodsNum); the order's picture (logoSign, also as logoSignStr) is that of what it was made from: the fuel card or gift
     * coupon that it tops up or sells, else the goods of its first line.
     */
    private static JSONObject priced(State state, JSONObject order) {
        JSONObject business = order.getJSONObject("businessOrder");
        for (Object o : business == null || business.getJSONArray("subs") == null ? new JSONArray() : business.getJSONArray("subs")) {
            JSONObject sub = (JSONObject) o, goods = Common.byKey(state.array("goods"), "id", sub.getString("goodsId"));
            if (goods != null) sub.put("goodsCoverUrl", goods.getString("cover"));
            if (goods != null && order.getString("logoSign") == null) order.put("logoSign", goods.getString("cover"));
            BigDecimal price = BigDecimal.valueOf(sub.getIntValue("sellPrice"), 2);
            sub.put("sellPriceFenToYuan", price);
            sub.put("subtotalYuan", price.multiply(BigDecimal.valueOf(sub.getIntValue("goodsNum"))).toPlainString());
        }
        if (order.getString("logoSign") != null) order.put("logoSignStr", order.getString("logoSign"));
        return order;
    }
}
