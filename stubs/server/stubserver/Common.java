// Stand-in back-end: the start's page data, uploads, companies and bank cards.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class Common {

    static void install(StubServer s) {
        // the start: page templates by pageNo (tab bar, home, "my" page), version, service float
        StubServer.Handler template = c -> {
            JSONObject templates = (JSONObject) c.state.seed("templates");
            Object page = templates == null ? null : templates.get(c.need("pageNo"));
            if (page == null) throw new Fail(500, "页面不存在: " + c.params.get("pageNo"));
            return page;
        };
        s.path("index_menu", template);
        s.path("fm1_page", template);
        s.path("get_template", template);
        s.path("check_version", c -> {
            JSONObject latest = (JSONObject) c.state.seed("version");
            if (latest == null) throw new Fail(500, "没有版本信息");
            // the package is one of this server's pages, handed out at its full address
            JSONObject v = new JSONObject(true);
            v.putAll(latest);
            v.put("appUrl", "http://127.0.0.1:" + c.server.port() + latest.getString("appUrl"));
            return v;
        });
        s.path("get_customer_service_status", c -> StubServer.obj(
                "enabled", "1".equals(c.state.config.get("CUSTOMER_SERVICE_ENABLED")) ? 1 : 0,
                "expandIcons", c.state.config.get("CUSTOMER_SERVICE_ICON")));
        s.path("new_dongtai_check", c -> c.user().getBooleanValue("newDynamic"));
        // each city's annual-review reminder: due where the user holds a level there and has a reminder for that city
        s.path("new_annual_check", c -> {
            JSONObject user = c.user(), tips = user.getJSONObject("annualTips"), all = new JSONObject(true);
            for (String city : new String[]{"nh", "fs", "sd", "cc"}) {
                String level = user.getString(city + "TalentLevel"), content = tips == null ? null : tips.getString(city);
                boolean due = content != null && level != null && !level.isEmpty();
                all.put(city + "ShowTalentAnnualTips", StubServer.obj("area", city, "status", due, "content", due ? content : "",
                        "level", due ? level : "", "btnName", ""));
            }
            return all;
        });

        // uploads: every file part is kept and served back at /files/<id>
        StubServer.Handler upload = Common::upload;
        for (String p : new String[]{"new_upload_files", "upload_file", "upload_files", "upload", "upload_images",
                "upload_file_list", "upload_head_img"}) {
            s.path(p, upload);
        }

        // companies
        s.path("new_get_companey_list", c -> {
            c.user();
            return companies(c.state, c.opt("areaCode"), "");
        });
        s.path("new_get_companey_by_name", c -> {
            c.user();
            JSONArray found = companies(c.state, c.opt("areaCode"), c.opt("companyName").trim());
            if (found.isEmpty()) throw new Fail(400, "未查询到相关单位");
            return found;
        });
        s.method("bindCompany", c -> {
            JSONObject user = c.userOf("userId");
            String id = c.need("companyId");
            JSONObject company = byKey(c.state.array("companies"), "id", id);
            if (company == null) throw new Fail(500, "单位不存在");
            user.put("companeyNo", id);
            user.put("companeyName", company.getString("name"));
            return Account.view(user);
        });

        // bank cards
        s.path("check_bank_card", c -> {
            JSONObject user = c.user();
            if (!user.getString("userId").equals(c.need("userId"))) throw new Fail(500, "用户信息不匹配");
            c.need("idCard");
            return cardInfo(c.state, user, c.need("cardNo"));
        });
        s.method("checkBankCard", c -> cardInfo(c.state, c.userOf("userId"), c.need("cardNo")));
        s.method("getBankCodeList", c -> {
            JSONArray list = new JSONArray();
            for (Object o : c.state.array("branches")) {
                JSONObject b = (JSONObject) o;
                if (b.getString("bankId").equals(c.need("bankId")) && (c.opt("cityId").isEmpty() || b.getString("cityId").equals(c.opt("cityId")))) list.add(b);
            }
            return StubServer.obj("code", "00", "msg", "成功", "success", true, "dataList", list);
        });
        s.method("bindMyBankCard", Common::bindCard);
        s.path("new_get_my_bank_card_list", c -> {
            JSONObject user = c.user();
            JSONArray list = new JSONArray();
            for (Object o : c.state.array("cards")) {
                if (user.getString("userId").equals(((JSONObject) o).getString("userId"))) list.add(o);
            }
            return list;
        });
    }

    private static Object upload(Call c) throws Fail {
        if (c.files.isEmpty()) throw new Fail(400, "没有上传文件");
        List<String> urls = new ArrayList<>();
        String host = "http://127.0.0.1:" + c.server.port();
        for (State.StoredFile f : c.files.values()) urls.add(host + "/files/" + c.state.store(f));
        return urls;
    }

    private static JSONArray companies(State state, String areaCode, String name) {
        JSONArray found = new JSONArray();
        for (Object o : state.array("companies")) {
            JSONObject company = (JSONObject) o;
            if ((areaCode.isEmpty() || areaCode.equalsIgnoreCase(company.getString("areaCode")))
                    && company.getString("name").contains(name)) found.add(company);
        }
        return found;
    }

    static JSONObject byKey(JSONArray rows, String key, String value) {
        for (Object o : rows) if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    /**
     * The bank of a card number by its leading digits (banks seed). A number the app sealed with
     * its RSA public key can't be read here (the private key isn't in the code): it must still be
     * one RSA block, and its bank stays unknown.
     */
    private static JSONObject cardInfo(State state, JSONObject user, String cardNo) throws Fail {
        JSONObject bank = null;
        if (cardNo.matches("\\d{12,19}")) {
            for (Object o : state.array("banks")) {
                for (Object bin : ((JSONObject) o).getJSONArray("bins")) if (cardNo.startsWith(bin.toString())) bank = (JSONObject) o;
            }
            if (bank == null) throw new Fail(500, "暂不支持该银行卡");
        } else if (!sealed(cardNo)) {
            throw new Fail(400, "银行卡号格式不正确");
        }
        boolean talent = bank != null && bank.getBooleanValue("talentCard") && user.getIntValue("isApplyCard") == 1;
        return StubServer.obj("code", "00", "msg", "成功", "success", true,
                "bankName", bank == null ? "" : bank.getString("name"), "bankCode", bank == null ? "" : bank.getString("code"),
                "cardName", bank == null ? "" : bank.getString("name") + "借记卡", "cardType", "0", "cardTypeStr", "借记卡",
                "iconImg", bank == null ? "" : bank.getString("iconImg"), "smallImg", bank == null ? "" : bank.getString("smallImg"),
                "isTalentCard", talent);
    }

    /** One 1024-bit RSA block in Base64, as RSATool makes with the app's public key. */
    private static boolean sealed(String value) {
        try {
            return Base64.getMimeDecoder().decode(value).length == 128;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Binds a debit card. Takes the plain fields of the add-card form (creditNo, realName,
     * identityCards, phoneNum, ownedBank...) or the sealed ones (cardNo, realName, idCard, reserveTel
     * with bank, bankCode, cardBank, cardBankCode); an SMS code (codeId, idCode) is checked for phoneNum.
     */
    private static Object bindCard(Call c) throws Fail {
        JSONObject user = c.userOf("userId");
        Map<String, String> p = c.params;
        String plainNo = p.get("creditNo");
        String cardNo = plainNo != null ? plainNo : c.need("cardNo");
        JSONObject info = cardInfo(c.state, user, cardNo);
        if (plainNo != null) {
            String phone = c.need("phoneNum");
            if (p.containsKey("codeId")) {
                c.params.put("code", c.opt("idCode"));
                c.params.put("telephone", phone);
                Account.useCode(c, phone);
            }
        } else {
            c.need("reserveTel");
            c.need("idCard");
        }
        for (Object o : c.state.array("cards")) {
            JSONObject card = (JSONObject) o;
            if (plainNo != null && card.getString("userId").equals(user.getString("userId")) && plainNo.equals(card.getString("cardNo"))) {
                throw new Fail(500, "该银行卡已绑定");
            }
        }
        String bank = first(p.get("ownedBank"), p.get("bank"), info.getString("bankName"));
        JSONObject card = StubServer.obj("id", c.state.newId("card"), "userId", user.getString("userId"),
                "username", user.getString("username"), "cardNo", plainNo,
                "cardNoView", plainNo == null ? "**** **** **** ****" : "**** **** **** " + plainNo.substring(plainNo.length() - 4),
                "realname", plainNo == null ? "" : c.need("realName"),
                "bank", bank, "bankCode", first(p.get("ownedBankCode"), p.get("bankCode"), info.getString("bankCode")),
                "cardBank", first(p.get("openBankName"), p.get("cardBank"), p.get("cardOpenBank")),
                "cardOpenBank", first(p.get("openBankName"), p.get("cardBank"), p.get("cardOpenBank")),
                "cardBankCode", first(p.get("openBankId"), p.get("cardBankCode"), ""),
                "cardType", 0, "isTalent", info.getBooleanValue("isTalentCard") ? 1 : 0, "status", 1,
                "iconImg", info.getString("iconImg"), "smallImg", info.getString("smallImg"), "insertTime", State.now());
        c.state.array("cards").add(card);
        user.put("cardCount", user.getIntValue("cardCount") + 1);
        return card;
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return "";
    }

    /** The card-bin service's lists, in its own reply shape {code "00", success, msg, dataList}. */
    static Object cardBin(Call c, String name) {
        JSONArray list = new JSONArray();
        String seed = name.equals("getProvinceList") ? "provinces" : name.equals("getCityList") ? "cities" : name.equals("getBankList") ? "banks" : null;
        if (seed == null) return StubServer.obj("code", "99", "msg", "未知的接口: " + name, "success", false, "dataList", list);
        for (Object o : c.state.array(seed)) {
            JSONObject row = (JSONObject) o;
            if (!name.equals("getCityList") || row.getString("provinceId").equals(c.opt("provinceId"))) list.add(row);
        }
        return StubServer.obj("code", "00", "msg", "成功", "success", true, "dataList", list);
    }
}
