// Stand-in back-end: benefits and lifestyle services (activity summaries, the user's cars, their traffic violations and the order that pays them,
// free data and gifting it, red-packet rain, activity QR passes and activity coupons).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity summaries and their types come from seed/activity_summaries.json (status 1 is shown), a page at a time; one
 * whose dates hold today is sent with status 3 (in progress).
 * Traffic records come from seed/violations.json by plate, engine and frame numbers (last six); a user
 * keeps at most three cars ("cars" table). A penalty order is a MainOrder in Orders' table, amounts in fen.
 * Free data (seed/flow.json): a member level's monthly data goes to one China Mobile number a month, the user's own or a
 * friend's ("flow_claims"). Red-packet rain (seed/red_packets.json): a user joins a running round once and opens one
 * packet, the remaining value shared out evenly over the remaining packets, into the wallet ("red_packet_draws"); a
 * round with a ticket needs that electronic coupon used. Activities (seed/activities.json): QR-pass coupons issue the
 * user a ticket code up to their limit ("activity_tickets"); activity coupons go into the user's coupons ("activity_receipts").
 */
final class Benefits {
    static final int MAX_CARS = 3;

    static void install(StubServer s) {
        s.method("activitySummaryTypeList", c -> {
            JSONArray types = new JSONArray();
            for (Object o : summaries(c).getJSONArray("types")) if (((JSONObject) o).getIntValue("status") == 1) types.add(o);
            return types;
        });
        s.method("getActivitySummaryByType", c -> {
            int page = Integer.parseInt(c.need("pageIndex"));
            int size = Integer.parseInt(c.need("pageSize"));
            JSONArray found = new JSONArray();
            String today = State.now().substring(0, 10);
            for (Object o : summaries(c).getJSONArray("list")) {
                JSONObject a = (JSONObject) o;
                if (a.getIntValue("status") != 1 || !(c.opt("typeId").isEmpty() || c.opt("typeId").equals(a.getString("type")))) continue;
                JSONObject row = (JSONObject) a.clone();
                if (today.compareTo(a.getString("beginDate")) >= 0 && today.compareTo(a.getString("endDate")) <= 0) row.put("status", 3); // 进行中
                found.add(row);
            }
            int from = Math.min(found.size(), Math.max(0, (page - 1) * size));
            int to = Math.min(found.size(), from + size);
            return StubServer.obj("list", new JSONArray(found.subList(from, to)), "pageEnd", to >= found.size());
        });
        s.method("getMyCarList", c -> {
            JSONObject user = c.userOf("userId");
            JSONArray list = new JSONArray();
            for (Object o : c.state.array("cars")) {
                if (user.getString("userId").equals(((JSONObject) o).getString("userId"))) list.add(o);
            }
            return list;
        });
        s.method("addMyCar", c -> {
            JSONObject user = c.userOf("userId");
            String plate = plate(c.need("vehicle")); // the app encodes the plate itself
            int mine = 0;
            for (Object o : c.state.array("cars")) {
                JSONObject car = (JSONObject) o;
                if (!user.getString("userId").equals(car.getString("userId"))) continue;
                if (plate.equals(car.getString("vehicle"))) throw new Fail(500, "该车辆已绑定");
                mine++;
            }
            if (mine >= MAX_CARS) throw new Fail(500, "最多绑定" + MAX_CARS + "辆车辆");
            if (!c.need("telePhone").matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
            JSONObject record = record(c, plate);
            if (record != null && !(record.getString("engineNo").equals(c.need("engineNo")) && record.getString("frameNo").equals(c.need("frameNo")))) {
                throw new Fail(500, "车辆信息不匹配，请核对发动机号和车身架号");
            }
            JSONObject car = StubServer.obj("vehicleId", c.state.newId("car"), "userId", user.getString("userId"), "vehicle", plate,
                    "engineNo", c.need("engineNo"), "frameNo", c.need("frameNo"), "telePhone", c.need("telePhone"), "vehicleType", c.opt("vehicleType"));
            c.state.array("cars").add(car);
            return car;
        });
        s.method("deleteMyCar", c -> {
            JSONObject car = car(c);
            if (!c.need("userId").equals(car.getString("userId"))) throw new Fail(500, "车辆不存在");
            c.state.array("cars").remove(car);
            return null;
        });
        s.method("getMyCarPenaltyList", c -> {
            JSONArray list = new JSONArray();
            int points = 0;
            int fine = 0;
            for (JSONObject v : open(c, car(c))) {
                list.add(v);
                points += v.getIntValue("fen");
                fine += v.getIntValue("dealFees");
            }
            return StubServer.obj("trafficList", list, "violCount", list.size(), "deductPoints", points, "fineAmount", String.valueOf(fine));
        });
        s.method("createMyCarPenaltyOrder", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject car = car(c);
            if (!user.getString("userId").equals(car.getString("userId"))) throw new Fail(500, "车辆不存在");
            List<String> ids = Arrays.asList(c.need("violationIds").split(","));
            int yuan = 0;
            for (JSONObject v : open(c, car)) {
                if (!ids.contains(v.getString("violationId")) || !"1".equals(v.getString("dealFlag"))) continue;
                yuan += v.getIntValue("dealFees") + v.getIntValue("lateFees") + v.getIntValue("businessCost");
                v.put("handled", true);
            }
            if (yuan == 0) throw new Fail(500, "请选择要办理的违章记录");
            String orderNo = "V" + c.state.newId("order");
            c.state.array("orders").add(StubServer.obj("id", orderNo, "orderNo", orderNo, "userId", user.getString("userId"),
                    "username", user.getString("username"), "title", "违章代办 " + car.getString("vehicle"), "orderType", "05",
                    "orderStatus", "00", "orderStatusStr", "待支付", "payStatus", "00", "payType", "", "payOrderNo", "", "payTime", "",
                    "orderAmount", yuan * 100, "discountAmount", 0, "payAmount", yuan * 100, "paidAmount", String.valueOf(yuan * 100),
                    "couponAmount", "0", "walletPayAmount", "0", "endTime", State.millis() + Orders.PAY_MINUTES * 60_000L));
            return orderNo;
        });
        s.method("queryOnlyFlowGsd", c -> phone(c, c.need("phoneNum")));
        s.method("getFlowToDay", c -> {
            JSONObject user = c.userOf("userId");
            if (!user.getString("username").equals(c.need("username"))) throw new Fail(500, "用户信息不匹配");
            String flow = ((JSONObject) c.state.seed("flow")).getJSONObject("levels").getString(user.getString("vipLevel"));
            if (flow == null) throw new Fail(500, "您当前的会员等级暂无流量福利");
            JSONObject to = phone(c, c.need("phoneNum"));
            if (!"移动".equals(to.getString("operator"))) throw new Fail(500, "人才卡流量礼包暂时仅支持移动号码领取");
            String month = State.now().substring(0, 7);
            for (JSONObject claim : mine(c, "flow_claims", user)) {
                if (month.equals(claim.getString("month"))) throw new Fail(500, "本月流量已赠送至" + claim.getString("phoneNum"));
            }
            JSONObject claim = StubServer.obj("userId", user.getString("userId"), "phoneNum", to.getString("mobileNo"), "flow", flow, "month", month);
            c.state.array("flow_claims").add(claim);
            return claim;
        });

        s.method("getRedPacketDefinitionView", c -> {
            c.userOf("userId");
            for (Object o : c.state.array("red_packets")) {
                JSONObject round = (JSONObject) o;
                if (time(round, "endTime") > State.millis()) {
                    JSONObject view = (JSONObject) round.clone();
                    view.put("shareUrl", host(c) + round.getString("shareUrl"));
                    view.put("shareIcon", host(c) + round.getString("shareIcon"));
                    return view;
                }
            }
            throw new Fail(500, "暂无红包雨活动");
        });
        s.method("getRedPacketDefinitionV2", c -> {
            JSONObject user = c.userOf("userId");
            for (Object o : c.state.array("red_packets")) {
                JSONObject round = (JSONObject) o;
                if (!round.getString("redPacketType").equals(c.need("type")) || time(round, "endTime") <= State.millis()) continue;
                ticket(c, user, round);
                long wait = time(round, "startTime") - State.millis();
                JSONObject draw = draw(c, user, round);
                int[] left = left(c, round);
                String status = wait > 0 ? "01" : draw != null && draw.containsKey("amount") ? "03" : left[0] > 0 ? "02" : "04";
                return StubServer.obj("redPacketId", round.getString("redPacketId"), "redPacketNo", round.getString("redPacketNo"),
                        "redPacketTitle", round.getString("redPacketTitle"), "redPacketSubTitle", round.getString("redPacketSubTitle"),
                        "redPacketType", round.getString("redPacketType"), "startTime", round.getString("startTime"), "endTime", round.getString("endTime"),
                        "redPacketNum", left[0], "redPacketTotalvalue", left[1], "activeTime", Math.max(0, wait / 1000), "status", status);
            }
            throw new Fail(500, "红包雨活动已结束");
        });
        s.method("grapRedPacket", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject round = running(c, user);
            JSONObject draw = draw(c, user, round);
            if (draw != null && draw.containsKey("amount")) throw new Fail(500, "您已参与过本场红包雨");
            if (left(c, round)[0] == 0) throw new Fail(500, "红包已被抢光");
            if (draw == null) c.state.array("red_packet_draws").add(StubServer.obj("userId", user.getString("userId"), "redPacketNo", round.getString("redPacketNo")));
            return null;
        });
        s.method("openRedPacket", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject round = running(c, user);
            JSONObject draw = draw(c, user, round);
            if (draw == null) throw new Fail(500, "请先参与红包雨");
            if (draw.containsKey("amount")) throw new Fail(500, "您已拆过本场红包");
            int[] left = left(c, round);
            if (left[0] == 0) throw new Fail(500, "红包已被抢光");
            int amount = left[1] / left[0];
            draw.put("amount", amount);
            user.put("balance", user.getIntValue("balance") + amount);
            return amount;
        });

        s.method("getCloudActivityInfoMessage", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject activity = activity(c, c.need("activityCode"));
            JSONObject reply = (JSONObject) activity.clone();
            JSONArray message = new JSONArray();
            for (Object o : activity.getJSONArray("coupons")) {
                JSONObject coupon = (JSONObject) ((JSONObject) o).clone();
                JSONArray codes = new JSONArray();
                int used = 0;
                for (JSONObject ticket : tickets(c, user, activity, coupon)) {
                    if (ticket.getBooleanValue("used")) used++;
                    else codes.add(ticket.getString("code"));
                }
                coupon.put("activityCode", activity.getString("activityNo"));
                coupon.put("userReceiveCount", coupon.getIntValue("receiveLimit"));
                coupon.put("usedCount", used);
                coupon.put("canUseCouponCodes", codes);
                message.add(coupon);
            }
            reply.put("activityCode", activity.getString("activityNo"));
            reply.put("shareUrl", host(c) + activity.getString("shareUrl"));
            reply.put("shareIcon", host(c) + activity.getString("shareIcon"));
            reply.remove("coupons");
            reply.put("message", message);
            JSONArray annexList = new JSONArray(); // the banner's pictures, at their full address
            for (Object path : activity.getJSONArray("annexList") == null ? new JSONArray() : activity.getJSONArray("annexList")) annexList.add(host(c) + path);
            reply.put("annexList", annexList);
            return reply;
        });
        s.method("getWashCarTicket", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject activity = activity(c, c.need("activityCode"));
            JSONObject coupon = Common.byKey(activity.getJSONArray("coupons"), "couponCode", c.need("couponCode"));
            if (coupon == null) throw new Fail(500, "券不存在");
            level(user, coupon);
            List<JSONObject> mine = tickets(c, user, activity, coupon);
            if (mine.size() >= coupon.getIntValue("receiveLimit")) throw new Fail(500, "已达到该券的领取上限");
            String code = coupon.getString("couponCode") + c.state.newId("");
            c.state.array("activity_tickets").add(StubServer.obj("userId", user.getString("userId"), "activityNo", activity.getString("activityNo"),
                    "couponCode", coupon.getString("couponCode"), "code", code, "used", false));
            JSONArray codes = new JSONArray();
            codes.add(code);
            return codes;
        });
        s.method("getActivityDetailByNo", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject activity = activity(c, c.need("activityNo"));
            JSONObject reply = (JSONObject) activity.clone();
            JSONArray items = new JSONArray();
            for (Object o : activity.getJSONArray("items")) {
                JSONObject item = (JSONObject) ((JSONObject) o).clone();
                item.put("useCount", receipts(c, activity, item, user).size());
                item.put("itemUseCount", receipts(c, activity, item, null).size());
                items.add(item);
            }
            reply.put("activityCode", activity.getString("activityNo"));
            reply.put("items", items);
            return reply;
        });
        s.method("receiveMactivityCoupon", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject activity = activity(c, c.need("activityNo"));
            JSONObject item = Common.byKey(activity.getJSONArray("items"), "id", c.need("couponNo"));
            if (item == null) throw new Fail(500, "券不存在");
            if (user.getIntValue("talentLevel") == 0) throw new Fail(500, activity.getString("activityTitle") + "为人才专属权益，请先进行人才认定", "talentAuth");
            level(user, item);
            if (receipts(c, activity, item, user).size() >= item.getIntValue("count")) throw new Fail(500, "您已领取过该券");
            if (receipts(c, activity, item, null).size() >= item.getIntValue("pulishCount")) throw new Fail(500, "该券已被抢光");
            JSONObject coupon = (JSONObject) item.getJSONObject("coupon").clone();
            String no = c.state.newId("CP");
            coupon.put("id", no);
            coupon.put("couponNo", no);
            coupon.put("userId", user.getString("userId"));
            coupon.put("status", "00");
            c.state.array("coupons").add(coupon);
            c.state.array("activity_receipts").add(StubServer.obj("userId", user.getString("userId"), "activityNo", activity.getString("activityNo"),
                    "itemId", item.getString("id"), "couponNo", no));
            return coupon;
        });
    }

    /** The carrier and province of a mobile number, from its first three and first seven digits. */
    private static JSONObject phone(Call c, String number) throws Fail {
        if (!number.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        JSONObject flow = (JSONObject) c.state.seed("flow");
        JSONObject segments = flow.getJSONObject("segments");
        for (String operator : segments.keySet()) {
            if (segments.getJSONArray(operator).contains(number.substring(0, 3))) {
                return StubServer.obj("province", String.valueOf(flow.getJSONObject("regions").getOrDefault(number.substring(0, 7), "")),
                        "mobileNo", number, "operator", operator);
            }
        }
        throw new Fail(500, "无法识别的号段");
    }

    /** The user's rows of a state table. */
    private static List<JSONObject> mine(Call c, String table, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : c.state.array(table)) {
            if (user.getString("userId").equals(((JSONObject) o).getString("userId"))) rows.add((JSONObject) o);
        }
        return rows;
    }

    static String host(Call c) {
        return "http://127.0.0.1:" + c.server.port();
    }

    static long time(JSONObject row, String key) throws Fail {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(row.getString(key)).getTime();
        } catch (ParseException e) {
            throw new Fail(500, "时间格式错误: " + row.getString(key));
        }
    }

    /** A round with a ticket takes part only with that electronic coupon used (status 02). */
    private static void ticket(Call c, JSONObject user, JSONObject round) throws Fail {
        String ticket = round.getString("ticket");
        if (ticket == null) return;
        for (JSONObject coupon : mine(c, "electronic_coupons", user)) {
            if (ticket.equals(coupon.getString("electronicCouponName")) && "02".equals(coupon.getString("status"))) return;
        }
        throw new Fail(672, "请先核销" + ticket + "，再来抢红包雨哦~");
    }

    /** The round named by redPacketNo, running now, that the user may take part in. */
    private static JSONObject running(Call c, JSONObject user) throws Fail {
        JSONObject round = Common.byKey(c.state.array("red_packets"), "redPacketNo", c.need("redPacketNo"));
        if (round == null) throw new Fail(500, "红包雨不存在");
        if (time(round, "startTime") > State.millis() || time(round, "endTime") <= State.millis()) throw new Fail(500, "红包雨未开始或已结束");
        ticket(c, user, round);
        return round;
    }

    private static JSONObject draw(Call c, JSONObject user, JSONObject round) {
        for (JSONObject draw : mine(c, "red_packet_draws", user)) {
            if (round.getString("redPacketNo").equals(draw.getString("redPacketNo"))) return draw;
        }
        return null;
    }

    /** Packets and value (fen) not yet opened in the round. */
    private static int[] left(Call c, JSONObject round) {
        int[] left = {round.getIntValue("redPacketNum"), round.getIntValue("redPacketTotalvalue")};
        for (Object o : c.state.array("red_packet_draws")) {
            JSONObject draw = (JSONObject) o;
            if (round.getString("redPacketNo").equals(draw.getString("redPacketNo")) && draw.containsKey("amount")) {
                left[0]--;
                left[1] -= draw.getIntValue("amount");
            }
        }
        return left;
    }

    private static JSONObject activity(Call c, String no) throws Fail {
        JSONObject activity = Common.byKey(c.state.array("activities"), "activityNo", no);
        if (activity == null) throw new Fail(500, "活动不存在");
        if (time(activity, "startTime") > State.millis() || time(activity, "endTime") <= State.millis()) throw new Fail(500, "活动未开始或已结束");
        return activity;
    }

    /** Levels count downward: a coupon for levels 1 to 5 takes talents of level 1, 2, ... 5. */
    private static void level(JSONObject user, JSONObject coupon) throws Fail {
        int level = user.getIntValue("talentLevel");
        if (level < coupon.getIntValue("highestObject") || level > coupon.getIntValue("lowestObject")) {
            throw new Fail(500, "该券仅限" + coupon.getIntValue("highestObject") + "-" + coupon.getIntValue("lowestObject") + "类人才使用");
        }
    }

    private static List<JSONObject> tickets(Call c, JSONObject user, JSONObject activity, JSONObject coupon) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject ticket : mine(c, "activity_tickets", user)) {
            if (activity.getString("activityNo").equals(ticket.getString("activityNo")) && coupon.getString("couponCode").equals(ticket.getString("couponCode"))) found.add(ticket);
        }
        return found;
    }

    /** Receipts of an activity coupon: the user's, or everyone's when user is null. */
    private static List<JSONObject> receipts(Call c, JSONObject activity, JSONObject item, JSONObject user) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : c.state.array("activity_receipts")) {
            JSONObject r = (JSONObject) o;
            if (activity.getString("activityNo").equals(r.getString("activityNo")) && item.getString("id").equals(r.getString("itemId"))
                    && (user == null || user.getString("userId").equals(r.getString("userId")))) found.add(r);
        }
        return found;
    }


    private static JSONObject summaries(Call c) throws Fail {
        JSONObject seed = (JSONObject) c.state.seed("activity_summaries");
        if (seed == null) throw new Fail(500, "没有活动");
        return seed;
    }

    private static String plate(String encoded) throws Fail {
        try {
            return URLDecoder.decode(encoded, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new Fail(400, "车牌号格式不正确");
        }
    }

    private static JSONObject car(Call c) throws Fail {
        JSONObject car = Common.byKey(c.state.array("cars"), "vehicleId", c.need("vehicleId"));
        if (car == null) throw new Fail(500, "车辆不存在");
        return car;
    }

    private static JSONObject record(Call c, String plate) {
        return Common.byKey(c.state.array("violations"), "vehicle", plate);
    }

    /** The car's violations not yet handled; dealFlag 1 may be handled on line, 0 only at a traffic office. */
    private static List<JSONObject> open(Call c, JSONObject car) {
        JSONObject record = record(c, car.getString("vehicle"));
        List<JSONObject> list = new ArrayList<>();
        if (record == null) return list;
        for (Object o : record.getJSONArray("violations")) {
            if (!((JSONObject) o).getBooleanValue("handled")) list.add((JSONObject) o);
        }
        return list;
    }
}
