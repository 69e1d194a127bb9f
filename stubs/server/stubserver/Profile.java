// Stand-in back-end: the account's own settings: login password, bound phone, pay password, feedback, car-owner authentication,
// the talent-information sheet and the "my" page's counts.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Profile {
    /** The key the password screens (change, reset by SMS) seal the password digest with. */
    static final String CHANGE_KEY = "AES_KEY_PLACEHOLDER";

    static void install(StubServer s) {
        s.path("update_password", c -> {
            JSONObject user = sameUser(c);
            String old = Account.digest(c.need("oldPsw"), CHANGE_KEY);
            if (old == null || !old.equalsIgnoreCase(passwordDigest(user))) throw new Fail(500, "原密码错误");
            setPassword(user, c.need("newPsw"));
            logoutAll(c.state, user);
            return null;
        });
        // SMS code for a known user: type "1" resets the login password
        s.path("new_get_msg_code_by_type", c -> {
            if (c.state.userByPhone(c.need("telephone")) == null) throw new Fail(500, "该手机号未注册");
            return Account.send(c, c.need("type"));
        });
        s.path("new_reset_my_psw", c -> {
            JSONObject user = c.state.userByPhone(c.need("username"));
            if (user == null) throw new Fail(500, "用户不存在");
            Account.useCode(c, user.getString("username"));
            setPassword(user, c.need("password"));
            logoutAll(c.state, user);
            return null;
        });

        // bound phone: a phone that is some user's answers 301; the change takes a code sent to the new phone
        s.path("new_user_check_user", c -> {
            if (c.state.userByPhone(c.need("telephone")) != null) throw new Fail(301, "该手机号已被绑定");
            return null;
        });
        s.path("new_username_change", c -> {
            JSONObject user = sameId(c);
            String phone = c.need("telephone");
            if (c.state.userByPhone(phone) != null) throw new Fail(301, "该手机号已被绑定");
            try {
                Account.useCode(c, phone);
            } catch (Fail f) {
                throw "验证码错误".equals(f.getMessage()) ? new Fail(117, f.getMessage()) : f;
            }
            user.put("username", phone);
            logoutAll(c.state, user);
            return null;
        });

        // the "my" page: badge counts and the user's talent level in each city, status "0" while his talent record there is
        // in force (its status "1"), else the record's own (3: disqualified)
        // (coupons still to be used, status "00"; messages not read, isRead "0")
        s.path("user_info_count", c -> {
            JSONObject user = sameId(c);
            return StubServer.obj("couponCounts", count(c.state, "coupons", user, "status", "00"),
                    "msgCounts", count(c.state, "messages", user, "isRead", "0"), "bankCardCounts", user.getIntValue("cardCount"));
        });
        StubServer.Handler talentLevels = c -> {
            JSONObject user = sameId(c), levels = new JSONObject(true);
            for (String city : new String[]{"fs", "nh", "sd", "cc"}) {
                String level = user.getString(city + "TalentLevel");
                JSONObject talent = Support.talent(c.state, user, city);
                String status = talent == null || "1".equals(talent.getString("status")) ? "0" : talent.getString("status");
                if (level != null && !level.isEmpty()) levels.put(city + "Talent", StubServer.obj("level", level, "status", status));
            }
            return levels;
        };
        s.path("all_talent_level", talentLevels);
        s.path("new_get_all_talent_level", talentLevels);

        // the talent-card information sheet: an image drawn from the user's Foshan talent record
        s.path("download_talent_info", c -> {
            JSONObject user = c.userOf("userId"), talent = null;
            for (Object o : c.state.array("talents")) {
                JSONObject t = (JSONObject) o;
                if ("fs".equals(t.getString("area")) && user.getString("userId").equals(t.getString("userId"))) talent = t;
            }
            if (talent == null) throw new Fail(500, "暂无人才卡信息表");
            String id = c.state.store(new State.StoredFile("talent_info.png", sheet(talent)));
            return java.util.Collections.singletonList(StubServer.obj("urlStr", "http://127.0.0.1:" + c.server.port() + "/files/" + id));
        });

        // car-owner authentication: a driving-licence picture this server took, then reviewed (status 0 pending, 1 passed, 2 refused)
        s.method("addVehicleVerify", c -> {
            JSONObject user = c.userOf("userId");
            String pic = c.need("picUrl");
            if (!c.state.files.containsKey(pic.substring(pic.lastIndexOf('/') + 1))) throw new Fail(400, "图片不存在: " + pic);
            JSONObject last = vehicle(c.state, user);
            if (last != null && last.getIntValue("status") != 2) throw new Fail(500, last.getIntValue("status") == 0 ? "车主认证审核中" : "您已通过车主认证");
            c.state.array("vehicle_verify").add(StubServer.obj("userId", user.getString("userId"), "picUrl", pic,
                    "status", 0, "brandModel", "", "time", State.now()));
            return null;
        });
        s.method("vehicleVerifyStatus", c -> {
            JSONObject last = vehicle(c.state, c.userOf("userId"));
            if (last == null) throw new Fail(201, "暂无车主认证记录");
            return StubServer.obj("status", last.getIntValue("status"), "brandModel", last.getString("brandModel"));
        });

        // the bound cards a pay-password reset by card offers
        s.method("getMyBankCardList", c -> {
            JSONObject user = c.userOf("userId");
            JSONArray list = new JSONArray();
            for (Object o : c.state.array("cards")) if (user.getString("userId").equals(((JSONObject) o).getString("userId"))) list.add(o);
            return list;
        });

        // pay password (MD5 hex): set or reset with an SMS code to the user's phone (setType 1), or changed with the old one (2),
        // or set with the SMS code and the holder's name and number of a card the user bound (3)
        s.method("setUserPayPassword", c -> {
            JSONObject user = c.userOf("userId");
            String payPsw = c.need("payPsw");
            if (!payPsw.matches("[0-9a-f]{32}")) throw new Fail(400, "支付密码格式不正确");
            switch (c.need("setType")) {
                case "1":
                    if (!c.need("telephone").equals(user.getString("username"))) throw new Fail(500, "手机号与账号不符");
                    Account.useCode(c, user.getString("username"));
                    break;
                case "2":
                    checkPayPsw(user, c.need("payPswOld"));
                    break;
                case "3":
                    if (!c.need("telephone").equals(user.getString("username"))) throw new Fail(500, "手机号与账号不符");
                    boolean bound = false;
                    for (Object o : c.state.array("cards")) {
                        JSONObject card = (JSONObject) o;
                        bound |= user.getString("userId").equals(card.getString("userId")) && c.need("bankCardNo").equals(card.getString("cardNo"))
                                && c.need("realname").equals(card.getString("realname"));
                    }
                    if (!bound) throw new Fail(500, "银行卡信息与绑定的不符");
                    Account.useCode(c, user.getString("username"));
                    break;
                default:
                    throw new Fail(400, "不支持的设置方式");
            }
            user.put("payPsw", payPsw);
            user.put("payStatus", "200");
            return null;
        });
        s.method("checkPayPsw", c -> {
            checkPayPsw(c.userOf("userId"), c.need("payPsw"));
            return null;
        });

        s.path("unbind_wechat", c -> {
            JSONObject user = sameUser(c);
            if (user.getString("unionId") == null || user.getString("unionId").isEmpty()) throw new Fail(500, "您还未绑定微信");
            for (String key : new String[]{"unionId", "wechatName", "wxHeadImg"}) user.remove(key);
            return null;
        });

        // feedback: at least ten characters; pictures must be files this server took
        s.path("submit_feedback", c -> {
            JSONObject user = sameId(c);
            String text = c.need("suggestion").trim();
            if (text.length() < 10) throw new Fail(400, "反馈内容不能少于10个字");
            String images = c.opt("imageUrl");
            for (String url : images.isEmpty() ? new String[0] : images.split(",")) {
                if (!c.state.files.containsKey(url.substring(url.lastIndexOf('/') + 1))) throw new Fail(400, "图片不存在: " + url);
            }
            c.state.array("feedback").add(StubServer.obj("userId", user.getString("userId"), "suggestion", text,
                    "telephone", c.opt("telephone"), "imageUrl", images, "time", State.now()));
            return null;
        });
    }

    /** How many rows of a table are the user's and have that value under key. */
    private static int count(State state, String table, JSONObject user, String key, String value) {
        int n = 0;
        for (Object o : state.array(table)) {
            JSONObject row = (JSONObject) o;
            if (user.getString("userId").equals(row.getString("userId")) && value.equals(row.getString(key))) n++;
        }
        return n;
    }

    /** The user's latest car-owner authentication, or null. */
    private static JSONObject vehicle(State state, JSONObject user) {
        JSONObject last = null;
        for (Object o : state.array("vehicle_verify")) if (user.getString("userId").equals(((JSONObject) o).getString("userId"))) last = (JSONObject) o;
        return last;
    }

    /** A PNG of the sheet: one line a field of the talent record. */
    private static byte[] sheet(JSONObject talent) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(600, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 600, 400);
        g.setColor(java.awt.Color.BLACK);
        String[][] rows = {{"人才卡信息表", ""}, {"姓名", "realName"}, {"人才层次", "level"}, {"证件号码", "certificateNo"}, {"工作单位", "companyName"}};
        for (int i = 0; i < rows.length; i++) {
            g.drawString(rows[i][1].isEmpty() ? rows[i][0] : rows[i][0] + "：" + talent.getString(rows[i][1]), 40, 50 + i * 60);
        }
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void checkPayPsw(JSONObject user, String sent) throws Fail {
        if (user.getString("payPsw") == null) throw new Fail(500, "您还未设置支付密码");
        if (!user.getString("payPsw").equals(sent)) throw new Fail(500, "支付密码错误");
    }

    /** The session's user, who must be the one named by userId. */
    private static JSONObject sameId(Call c) throws Fail {
        JSONObject user = c.user();
        if (!c.need("userId").equals(user.getString("userId"))) throw new Fail(500, "用户信息不匹配");
        return user;
    }

    /** The MD5 hex of the user's login password: a seed user's plain password or the digest a change stored. */
    static String passwordDigest(JSONObject user) {
        try {
            String digest = user.getString("passwordMd5");
            return digest != null ? digest : user.getString("password") == null ? null : Account.md5(user.getString("password"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setPassword(JSONObject user, String sent) throws Fail {
        String digest = Account.digest(sent, CHANGE_KEY);
        if (digest == null || !digest.matches("[0-9a-fA-F]{32}")) throw new Fail(400, "密码格式不正确");
        user.put("passwordMd5", digest);
    }

    /** The session's user, who must be the one named by username. */
    private static JSONObject sameUser(Call c) throws Fail {
        JSONObject user = c.user();
        if (!c.need("username").equals(user.getString("username"))) throw new Fail(500, "用户信息不匹配");
        return user;
    }

    /** A new password or phone ends every session of the user. */
    private static void logoutAll(State state, JSONObject user) {
        for (State.Session session : new java.util.ArrayList<>(state.sessions.values())) {
            if (session.userId.equals(user.getString("userId"))) state.logout(session);
        }
    }
}
