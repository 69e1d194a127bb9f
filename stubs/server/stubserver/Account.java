// Stand-in back-end: accounts, SMS codes, log-in, sessions, user info and config keys.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Registers handlers on a StubServer by path or method name; each handler reads its request
 * through Call and keeps accounts, SMS codes and sessions in the shared State. A six-digit code
 * must match its codeId and phone, be unused and be younger than State.CODE_MILLIS, and code
 * log-in and registration mark it used. Password log-in opens the sent value with AES under
 * PASSWORD_KEY and compares the MD5 hex inside with Profile.passwordDigest of the user. User
 * replies leave the password out.
 */
final class Account {
    /** The key the app's LoginModel encrypts the password digest with. */
    static final String PASSWORD_KEY = "YOUR_AES_KEY_PLACEHOLDER";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void install(StubServer s) {
        // SMS codes: type "0" registers, "10" logs in; the code itself is never in the reply.
        s.path("send_verify_code", c -> send(c, c.opt("type")));
        s.path("request_verify_code", c -> send(c, c.opt("type")));
        s.path("register_sms", c -> send(c, "0"));
        s.path("verify_code", Account::checkCode);
        s.path("check_verify_code", Account::checkCode);
        s.method("checkUserExist", c -> {
            if (c.state.userByPhone(phone(c, "telephone")) != null) throw new Fail(500, "该手机号已注册");
            return null;
        });

        s.path("code_login", c -> {
            String phone = phone(c, "telephone");
            useCode(c, phone);
            JSONObject user = c.state.userByPhone(phone);
            boolean isNew = user == null;
            if (isNew) user = newUser(c.state, phone, null);
            return session(c.state, user, isNew);
        });
        s.path("login", c -> {
            JSONObject user = c.state.userByPhone(c.need("username"));
            if (user == null) throw new Fail(500, "用户不存在，请先注册");
            if (!passwordMatches(c.need("password"), user)) throw new Fail(500, "账号或密码错误");
            return session(c.state, user, false);
        });
        s.path("register", c -> {
            String phone = phone(c, "telephone");
            String password = c.need("password");
            if (c.state.userByPhone(phone) != null) throw new Fail(500, "该手机号已注册");
            useCode(c, phone);
            return view(newUser(c.state, phone, password));
        });
        s.path("refresh_token", c -> {
            State.Session old = c.state.refreshTokens.get(c.need("refreshToken"));
            if (old == null) throw new Fail(114, "登录已失效，请重新登录");
            c.state.logout(old);
            State.Session fresh = c.state.login(c.state.users.get(old.userId));
            return StubServer.obj("token", fresh.token, "refreshToken", fresh.refreshToken, "reqtime", State.now());
        });
        s.path("new_logout", c -> {
            State.Session session = c.state.refreshTokens.get(c.need("refreshToken"));
            if (session == null) throw new Fail(114, "登录已失效，请重新登录");
            c.state.logout(session);
            return null;
        });

        s.path("get_user_info", c -> view(c.user()));
        s.path("new_wechat_auth", c -> {
            String unionId = c.user().getString("unionId");
            return unionId != null && !unionId.isEmpty();
        });
        s.path("update_information", Account::updateUser);
        s.method("updateUserInfo", Account::updateUser);
        s.path("new_update_user_info", Account::updateUser);

        // config keys, by "keyWord"; an unset key reads as ""
        StubServer.Handler config = c -> {
            String v = c.state.config.get(c.need("keyWord"));
            return v == null ? "" : v;
        };
        s.path("new_get_value_by_key", config);
        s.path("query_config", config);
        s.path("query_config_by_keyword", config);
    }

    private static String phone(Call c, String key) throws Fail {
        String phone = c.need(key).replace(" ", "");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        return phone;
    }

    static Object send(Call c, String type) throws Fail {
        String phone = phone(c, "telephone");
        if ("0".equals(type) && c.state.userByPhone(phone) != null) throw new Fail(500, "该手机号已注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        State.Sms sms = new State.Sms(phone, type, code);
        c.state.sms.add(sms);
        return StubServer.obj("telephone", phone, "codeId", sms.codeId);
    }

    /** The code for telephone/codeId/code, still unused and not expired. */
    private static State.Sms findCode(Call c, String phone) throws Fail {
        String codeId = c.need("codeId");
        String code = c.need("code");
        for (State.Sms sms : c.state.sms) {
            if (sms.codeId.equals(codeId) && sms.phone.equals(phone)) {
                if (sms.used) throw new Fail(500, "验证码已使用，请重新获取");
                if (State.millis() - sms.sentAt > State.CODE_MILLIS) throw new Fail(500, "验证码已过期，请重新获取");
                if (!sms.code.equals(code)) throw new Fail(500, "验证码错误");
                return sms;
            }
        }
        throw new Fail(500, "请先获取验证码");
    }

    private static Object checkCode(Call c) throws Fail {
        findCode(c, phone(c, "telephone"));
        return null;
    }

    static void useCode(Call c, String phone) throws Fail {
        findCode(c, phone).used = true;
    }

    /** Test and start-runner read-back of the last code sent to a phone. */
    static Object sentCode(Call c) throws Fail {
        String phone = c.need("phone");
        for (int i = c.state.sms.size() - 1; i >= 0; i--) {
            State.Sms sms = c.state.sms.get(i);
            if (sms.phone.equals(phone)) return StubServer.obj("phone", phone, "code", sms.code, "codeId", sms.codeId, "type", sms.type);
        }
        throw new Fail(404, "没有发给该手机号的验证码");
    }

    private static JSONObject newUser(State state, String phone, String password) {
        String id = state.newId("u");
        JSONObject u = StubServer.obj("userId", id, "username", phone, "password", password,
                "nickname", "用户" + phone.substring(7), "gender", "", "headImg", "", "isApplyCard", 0,
                "score", "0", "experience", "0", "vipLevel", "1", "balance", 0, "walletId", "W" + id);
        state.users.put(id, u);
        return u;
    }

    /** A user as the app reads it (UserInfoPo), without the password. */
    static JSONObject view(JSONObject user) {
        JSONObject v = new JSONObject(true);
        v.putAll(user);
        v.remove("password");
        return v;
    }

    private static JSONObject session(State state, JSONObject user, boolean isNew) {
        State.Session s = state.login(user);
        JSONObject v = view(user);
        v.put("token", s.token);
        v.put("refreshToken", s.refreshToken);
        v.put("reqtime", State.now());
        v.put("isNew", isNew);
        return v;
    }

    /** LoginModel sends URL-encoded Base64 of AES/ECB/PKCS5 (key above) over the password's MD5 hex. */
    static boolean passwordMatches(String sent, JSONObject user) {
        String digest = digest(sent, PASSWORD_KEY);
        return digest != null && digest.equalsIgnoreCase(Profile.passwordDigest(user));
    }

    /** The MD5 hex sealed in a sent password; the key's bytes are padded with zeros to an AES size as AESEncryptUtil does; null when it doesn't open. */
    static String digest(String sent, String key) {
        try {
            byte[] sealed = Base64.getMimeDecoder().decode(URLDecoder.decode(sent, "UTF-8"));
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(java.util.Arrays.copyOf(raw, raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32), "AES"));
            return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    /** Profile fields the app edits; username, when sent, must be the session's. */
    private static Object updateUser(Call c) throws Fail {
        JSONObject user = c.user();
        String username = c.opt("username");
        if (!username.isEmpty() && !username.equals(user.getString("username"))) throw new Fail(500, "用户信息不匹配");
        boolean changed = false;
        for (String key : new String[]{"nickname", "gender", "headImg", "mySignName"}) {
            if (c.params.containsKey(key)) {
                user.put(key, c.params.get(key));
                changed = true;
            }
        }
        if (c.params.containsKey("companyName")) {
            user.put("companeyName", c.params.get("companyName"));
            changed = true;
        }
        if (c.params.containsKey("wxInfo")) {
            JSONObject wx = JSON.parseObject(c.params.get("wxInfo"));
            if (wx == null || wx.getString("unionid") == null) throw new Fail(400, "wxInfo不能为空");
            user.put("unionId", wx.getString("unionid"));
            user.put("wechatName", wx.getString("nickname"));
            user.put("wxHeadImg", wx.getString("headimgurl"));
            changed = true;
        }
        if (!changed) throw new Fail(400, "没有要修改的信息");
        return view(user);
    }
}
