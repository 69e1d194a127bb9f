// Stand-in back-end: benefits and lifestyle services (activity summaries, the user's cars, their traffic violations and the order that pays them).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity summaries and their types come from seed/activity_summaries.json (status 1 is shown), a page at a time.
 * Traffic records come from seed/violations.json by plate, engine and frame numbers (last six); a user
 * keeps at most three cars ("cars" table). A penalty order is a MainOrder in Orders' table, amounts in fen.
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
            for (Object o : summaries(c).getJSONArray("list")) {
                JSONObject a = (JSONObject) o;
                if (a.getIntValue("status") == 1 && (c.opt("typeId").isEmpty() || c.opt("typeId").equals(a.getString("type")))) found.add(a);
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
