// Stand-in back-end: members' privileges (airport lounge, VIP secretary, health package and medical insurance pages, user level and its rights, daily sign-in, the offers page).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Rules and pages come from seed/privileges.json, health packages from seed/health.json. A member level follows the
 * user's experience (the highest level whose threshold it reaches); a daily sign-in adds experience and score once a day
 * ("sign_ins"). A right ("rights", grouped in "sorts") has a privilege for each level that unlocks it ("privileges").
 * The lounge card is registered once per eligible Foshan talent ("dragon_passes"); the secretary package starts a trial
 * per talent ("packages"); a health service opens per insured person whose package covers it.
 */
final class Privileges {

    static void install(StubServer s) {
        s.path("new_check_dragon_pass", c -> {
            JSONObject user = lounge(c);
            JSONObject card = Common.byKey(c.state.array("dragon_passes"), "userId", user.getString("userId"));
            if (card == null) throw new Fail(401, rules(c, "dragonPass").getString("agreement"));
            return card;
        });
        s.path("new_apply_dragon_pass", c -> {
            JSONObject user = lounge(c);
            JSONObject card = Common.byKey(c.state.array("dragon_passes"), "userId", user.getString("userId"));
            if (card == null) {
                String no = c.state.newId("DP");
                card = StubServer.obj("userId", user.getString("userId"), "cardNo", no, "shorturl", Benefits.host(c) + "/h5/dragon_pass?cardNo=" + no);
                c.state.array("dragon_passes").add(card);
            }
            return card;
        });

        s.method("queryPackageInstanceStatus", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject rule = secretary(c);
            JSONObject trial = trial(c, user);
            if (user.getIntValue("talentLevel") == 0) return status("00", rule.getString("name") + "为认定人才专属服务，完成人才认定后即可体验");
            if (trial == null) return status("01", "尊敬的人才，您可免费体验" + rule.getString("name") + "服务" + rule.getIntValue("probationDays") + "天");
            if (trial.getLongValue("until") > State.millis()) return status("02", rule.getString("name") + "体验中");
            return status("03", "您的" + rule.getString("name") + "体验期已结束");
        });
        s.method("updatePackageInstanceProbationStatus", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject rule = secretary(c);
            if (user.getIntValue("talentLevel") == 0) throw new Fail(500, rule.getString("name") + "为认定人才专属服务");
            if (trial(c, user) != null) throw new Fail(500, "您已体验过" + rule.getString("name"));
            JSONObject trial = StubServer.obj("userId", user.getString("userId"), "businessCode", rule.getString("businessCode"),
                    "until", State.millis() + rule.getIntValue("probationDays") * 24 * 3600_000L);
            c.state.array("packages").add(trial);
            return trial;
        });
        s.method("vipDemandSaveV2", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject trial = trial(c, user);
            if (trial == null || trial.getLongValue("until") <= State.millis()) throw new Fail(500, "请先开通" + secretary(c).getString("name"));
            JSONArray demands = c.state.array("demands");
            demands.add(StubServer.obj("userId", user.getString("userId"), "phone", c.need("username"), "time", State.now()));
            return "需求已提交（第" + demands.size() + "号），人才小秘将致电" + c.need("username") + "为您服务";
        });

        s.method("getAllHealthMealList", c -> {
            c.userOf("userId");
            return health(c).getJSONArray("meals");
        });
        s.method("queryMedicarePerson", c -> {
            JSONObject user = c.userOf("userId");
            JSONArray persons = new JSONArray();
            for (Object o : health(c).getJSONArray("persons")) {
                JSONObject person = (JSONObject) ((JSONObject) o).clone();
                JSONObject meal = Common.byKey(health(c).getJSONArray("meals"), "healthMealCode", person.getString("healthMealCode"));
                if (!user.getString("userId").equals(person.getString("personUserId"))
                        || !c.opt("healthMealCode").isEmpty() && !c.opt("healthMealCode").equals(person.getString("healthMealCode"))
                        || !c.opt("businessCode").isEmpty() && !covers(meal, c.opt("businessCode"))) continue;
                person.put("healthMealBusiness", meal.getString("healthMealBusiness"));
                person.put("mealTitle", meal.getString("healthMealName"));
                person.put("mealMark", "true");
                person.put("businessMark", String.valueOf(!c.opt("businessCode").isEmpty()));
                persons.add(person);
            }
            return persons;
        });
        s.method("queryMedicareUrl", c -> {
            for (Object o : health(c).getJSONArray("persons")) {
                JSONObject person = (JSONObject) o;
                if (!person.getString("personName").equals(c.need("name")) || !person.getString("personIdentificationNum").equals(c.need("idCard"))) continue;
                if (!covers(Common.byKey(health(c).getJSONArray("meals"), "healthMealCode", person.getString("healthMealCode")), c.need("targetType"))) {
                    throw new Fail(500, person.getString("personName") + "的健康套餐未包含该项服务");
                }
                return Benefits.host(c) + "/h5/medicare?service=" + c.need("targetType") + "&personId=" + person.getString("personId");
            }
            throw new Fail(500, "未找到该参保人");
        });
        s.method("checkActivityUserStatus", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject gift = Common.byKey(health(c).getJSONArray("gifts"), "couponId", c.need("couponId"));
            if (gift == null) throw new Fail(500, "活动不存在");
            if (Benefits.time(gift, "endTime") <= State.millis()) throw new Fail(500, "活动已结束");
            for (Object o : health(c).getJSONArray("persons")) {
                JSONObject person = (JSONObject) o;
                if (user.getString("userId").equals(person.getString("personUserId")) && gift.getString("healthMealCode").equals(person.getString("healthMealCode"))) {
                    throw new Fail(500, "您已拥有该健康礼包");
                }
            }
            for (Object o : c.state.array("gift_shares")) {
                JSONObject share = (JSONObject) o;
                if (user.getString("userId").equals(share.getString("userId")) && gift.getString("couponId").equals(share.getString("couponId"))) return share;
            }
            JSONObject share = StubServer.obj("userId", user.getString("userId"), "couponId", gift.getString("couponId"), "time", State.now());
            c.state.array("gift_shares").add(share);
            return share;
        });

        s.method("getUserLevelInfo", c -> {
            JSONObject user = c.userOf("userId");
            JSONObject rules = (JSONObject) c.state.seed("privileges");
            int experience = user.getIntValue("experience");
            int level = level(c, experience);
            JSONObject next = null;
            for (Object o : rules.getJSONArray("levels")) if (next == null && ((JSONObject) o).getIntValue("level") > level) next = (JSONObject) o;
            int nextExperience = next == null ? experience : next.getIntValue("experience");
            JSONObject base = StubServer.obj("experience", experience, "vipLevel", level, "nextLevel", next == null ? level : next.getIntValue("level"),
                    "nextExperience", nextExperience, "updateExperience", nextExperience - experience);
            JSONArray mine = new JSONArray();
            for (Object o : rules.getJSONArray("privileges")) if (((JSONObject) o).getIntValue("level") == level) mine.add(o);
            JSONObject featured = compare(c, rules.getString("featured"), level, nextLevel(c, level));
            boolean signed = signedToday(c, user);
            JSONArray tasks = new JSONArray();
            for (Object o : rules.getJSONArray("tasks")) {
                JSONObject group = (JSONObject) ((JSONObject) o).clone();
                JSONArray list = new JSONArray();
                for (Object t : group.getJSONArray("taskList")) {
                    JSONObject task = (JSONObject) ((JSONObject) t).clone();
                    task.put("taskCurrentSchedule", signed ? "1" : "0");
                    task.put("taskStatus", signed ? "01" : "00");
                    task.put("taskStatusStr", signed ? "已完成" : "去完成");
                    list.add(task);
                }
                group.put("taskList", list);
                tasks.add(group);
            }
            return StubServer.obj("baseInfo", base, "profitInfos", mine, "firstProfit", featured, "taskInfo", tasks,
                    "helpUrl", Benefits.host(c) + "/h5/level_help");
        });
        s.method("signInByUser", c -> {
            JSONObject user = c.userOf("userId");
            if (signedToday(c, user)) throw new Fail(500, "今天已经签到过了");
            JSONObject reward = ((JSONObject) c.state.seed("privileges")).getJSONObject("signIn");
            int experience = user.getIntValue("experience") + reward.getIntValue("experience");
            user.put("experience", String.valueOf(experience));
            user.put("score", String.valueOf(user.getIntValue("score") + reward.getIntValue("score")));
            user.put("vipLevel", String.valueOf(level(c, experience)));
            JSONObject record = StubServer.obj("userId", user.getString("userId"), "signId", c.opt("signId"), "signDate", today());
            c.state.array("sign_ins").add(record);
            return StubServer.obj("signDate", today(), "experience", user.getString("experience"), "score", user.getString("score"), "vipLevel", user.getString("vipLevel"));
        });
        s.method("getPageByType", c -> {
            JSONObject page = ((JSONObject) c.state.seed("privileges")).getJSONObject("pages").getJSONObject(c.need("pageType"));
            if (page == null) throw new Fail(500, "页面不存在");
            return page;
        });

        s.method("getMyProfitSortList", c -> {
            int level = level(c, c.userOf("userId").getIntValue("experience"));
            JSONArray sorts = new JSONArray();
            for (Object o : rules(c).getJSONArray("sorts")) {
                JSONObject sort = (JSONObject) o;
                for (Object r : rules(c).getJSONArray("rights")) {
                    JSONObject right = (JSONObject) r;
                    if (right.getString("sortId").equals(sort.getString("sortId"))
                            && (row(c, right.getString("privilegeId"), level) != null || row(c, right.getString("privilegeId"), nextLevel(c, level)) != null)) {
                        sorts.add(sort);
                        break;
                    }
                }
            }
            return sorts;
        });
        s.method("getMyProfitList", c -> {
            int level = level(c, c.userOf("userId").getIntValue("experience"));
            JSONArray mine = new JSONArray();
            for (Object r : rules(c).getJSONArray("rights")) {
                JSONObject right = (JSONObject) r;
                JSONObject p = row(c, right.getString("privilegeId"), level);
                if (p == null || !c.opt("sortId").isEmpty() && !c.opt("sortId").equals(right.getString("sortId"))) continue;
                mine.add(StubServer.obj("privilegeId", right.getString("privilegeId"), "privilegeName", p.getString("privilegeName"),
                        "DiscountParam", p.getString("DiscountParam"), "privilegeIcon", p.getString("privilegeIcon")));
            }
            return mine;
        });
        s.method("getMyProfitDetails", c -> {
            int level = level(c, c.userOf("userId").getIntValue("experience"));
            JSONObject right = Common.byKey(rules(c).getJSONArray("rights"), "privilegeId", c.need("privilegeId"));
            if (right == null) throw new Fail(500, "权益不存在");
            JSONObject p = row(c, right.getString("privilegeId"), level);
            if (p == null) throw new Fail(500, "您的等级还未解锁该权益");
            return StubServer.obj("id", right.getString("privilegeId"), "privilegeName", p.getString("privilegeName"), "privilegeIcon", p.getString("privilegeIcon"),
                    "discountParam", p.getString("DiscountParam"), "privilegeDetails", right.getString("privilegeDetails"),
                    "jumpType", right.getString("jumpType"), "jumpUrl", right.getString("jumpUrl"), "jumpName", right.getString("jumpName"));
        });
        s.method("getMyLevelCompareInfo", c -> {
            int level = level(c, c.userOf("userId").getIntValue("experience"));
            JSONArray contents = new JSONArray();
            for (Object r : rules(c).getJSONArray("rights")) {
                JSONObject right = (JSONObject) r;
                if (!right.getString("sortId").equals(c.need("sortId"))) continue;
                JSONObject content = compare(c, right.getString("privilegeId"), level, nextLevel(c, level));
                if (!content.getJSONArray("list").isEmpty()) contents.add(content);
            }
            return contents;
        });
    }

    private static JSONObject rules(Call c, String key) {
        return rules(c).getJSONObject(key);
    }

    private static JSONObject rules(Call c) {
        return (JSONObject) c.state.seed("privileges");
    }

    /** The right's privilege at that level, or null where the level doesn't unlock it. */
    private static JSONObject row(Call c, String privilegeId, int level) {
        for (Object o : rules(c).getJSONArray("privileges")) {
            JSONObject p = (JSONObject) o;
            if (p.getString("privilegeId").equals(privilegeId) && p.getIntValue("level") == level) return p;
        }
        return null;
    }

    /** The level above, or the same one at the top. */
    private static int nextLevel(Call c, int level) {
        for (Object o : rules(c).getJSONArray("levels")) if (((JSONObject) o).getIntValue("level") > level) return ((JSONObject) o).getIntValue("level");
        return level;
    }

    /** A right at this level beside the next level (the app's LevelContent / FirstProfitBean). */
    private static JSONObject compare(Call c, String privilegeId, int level, int next) {
        JSONObject right = Common.byKey(rules(c).getJSONArray("rights"), "privilegeId", privilegeId);
        JSONArray list = new JSONArray();
        for (int l : level == next ? new int[]{level} : new int[]{level, next}) {
            JSONObject p = row(c, privilegeId, l);
            if (p != null) list.add(StubServer.obj("level", p.getString("level"), "privilegeName", p.getString("privilegeName"),
                    "discountParam", p.getString("DiscountParam"), "discountParam1", p.getString("discountParam1")));
        }
        return StubServer.obj("colourValue", right.getString("colourValue"), "discountType", right.getString("discountType"),
                "background", right.getString("background"), "privilegeIcon", right.getString("privilegeIcon"), "list", list);
    }

    /** The session's user, who must be a Foshan talent of a level the lounge serves (levels count downward). */
    private static JSONObject lounge(Call c) throws Fail {
        JSONObject user = c.user();
        if (!user.getString("userId").equals(c.need("userId"))) throw new Fail(400, "用户信息不匹配");
        String level = user.getString("fsTalentLevel");
        if (level == null || level.isEmpty()) throw new Fail(101, "机场贵宾厅为佛山市认定人才专属权益，完成人才认定后即可申领");
        int max = rules(c, "dragonPass").getIntValue("maxLevel");
        if (Integer.parseInt(level) > max) throw new Fail(102, "机场贵宾厅仅限1-" + max + "类人才申领");
        return user;
    }

    private static JSONObject secretary(Call c) throws Fail {
        JSONObject rule = rules(c, "secretary");
        if (!rule.getString("businessCode").equals(c.opt("businessCode")) && !c.opt("businessCode").isEmpty()) throw new Fail(500, "服务不存在");
        return rule;
    }

    private static JSONObject trial(Call c, JSONObject user) {
        return Common.byKey(c.state.array("packages"), "userId", user.getString("userId"));
    }

    private static JSONObject status(String status, String content) {
        return StubServer.obj("status", status, "content", content);
    }

    private static JSONObject health(Call c) {
        return (JSONObject) c.state.seed("health");
    }

    private static boolean covers(JSONObject meal, String service) {
        return meal != null && Arrays.asList(meal.getString("healthMealBusiness").split(",")).contains(service);
    }

    /** The highest level whose experience threshold is reached. */
    private static int level(Call c, int experience) {
        int level = 0;
        for (Object o : ((JSONObject) c.state.seed("privileges")).getJSONArray("levels")) {
            if (experience >= ((JSONObject) o).getIntValue("experience")) level = ((JSONObject) o).getIntValue("level");
        }
        return level;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(State.millis()));
    }

    private static boolean signedToday(Call c, JSONObject user) {
        for (Object o : c.state.array("sign_ins")) {
            JSONObject record = (JSONObject) o;
            if (user.getString("userId").equals(record.getString("userId")) && today().equals(record.getString("signDate"))) return true;
        }
        return false;
    }
}
