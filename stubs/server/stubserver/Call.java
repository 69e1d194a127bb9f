// Stand-in back-end: one request to the stand-in server, with its parameters, files and session.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Call {
    public final String path;
    /** The operation: the last path segment of /api/..., or the gateway's "method" field. */
    public String name;
    public final String token;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, State.StoredFile> files = new LinkedHashMap<>();
    public final State state;
    final StubServer server;
    /**
     * Operations whose callers in the app send the token but act on 114 for a lost session (requestTokenListPost,
     * upDateInformation, updateUserInfo); the app's other token-carrying builders act on 115.
     */
    static final List<String> LOST_SESSION_114 = Arrays.asList("new_get_companey_list", "new_get_companey_by_name",
            "new_get_my_bank_card_list", "new_get_history_ledger", "update_information", "new_update_user_info");

    Call(StubServer server, String path, String token) {
        this.server = server;
        this.state = server.state;
        this.path = path;
        this.token = token;
    }

    /** A field that must be present and not empty. */
    public String need(String key) throws Fail {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, key + "不能为空");
        return v;
    }

    public String opt(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /**
     * The logged-in user of the Authorization token: 114 without a token; for a token whose session is gone, the code
     * that the app's caller of this operation acts on (115, or 114 for those above); 911 when the token has expired.
     */
    public JSONObject user() throws Fail {
        if (token == null || token.isEmpty()) throw new Fail(114, "请先登录");
        State.Session s = state.sessions.get(token);
        if (s == null || !state.users.containsKey(s.userId)) throw new Fail(LOST_SESSION_114.contains(name) ? 114 : 115, "登录已失效，请重新登录");
        if (State.millis() > s.expiresAt) throw new Fail(911, "token已过期");
        return state.users.get(s.userId);
    }

    /** The user named by a userId field (calls that send no token). */
    public JSONObject userOf(String key) throws Fail {
        JSONObject u = state.users.get(need(key));
        if (u == null) throw new Fail(114, "用户不存在，请重新登录");
        return u;
    }

    /** Checks the "sign" that ParameterSignHelper adds, where one was sent. */
    void checkSign() throws Fail {
        String sign = params.get("sign");
        if (sign == null) return;
        TreeMap<String, String> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        StringBuilder text = new StringBuilder(path).append('?');
        for (Map.Entry<String, String> e : sorted.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        text.setLength(text.length() - 1);
        if (!md5(text.toString()).equals(sign)) throw new Fail(403, "签名校验失败");
    }

    /** MD5 in lower-case hex of the platform-charset bytes, as the app's EncryptionUtils.md5. */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
