// Stand-in back-end: the stand-in server's in-memory state, started from the seed files in seed/.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Seed files are read from the class path (stubserver/seed/NAME.json) or, failing that, from
 * stubs/server/stubserver/seed/NAME.json under the working directory.
 */
public final class State {
    /** How long an access token lives before the server answers 911. */
    public static final long TOKEN_MILLIS = 2 * 60 * 60 * 1000L;
    /** How long an SMS code stays valid. */
    public static final long CODE_MILLIS = 5 * 60 * 1000L;
    /** How far the server's clock runs ahead of the machine's: moved only by /__test/clock. */
    static volatile long clockOffset;

    /** The server's clock. */
    static long millis() {
        return System.currentTimeMillis() + clockOffset;
    }

    public static final class Session {
        public final String userId;
        public final String token;
        public final String refreshToken;
        public final long expiresAt;

        Session(String userId) {
            this.userId = userId;
            this.token = UUID.randomUUID().toString().replace("-", "");
            this.refreshToken = UUID.randomUUID().toString().replace("-", "");
            this.expiresAt = millis() + TOKEN_MILLIS;
        }
    }

    public static final class Sms {
        public final String phone, type, code, codeId;
        public final long sentAt = millis();
        public boolean used;

        Sms(String phone, String type, String code) {
            this.phone = phone;
            this.type = type;
            this.code = code;
            this.codeId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static final class StoredFile {
        public final String name, type;
        public final byte[] bytes;

        public StoredFile(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
            String n = name.toLowerCase();
            this.type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                    : n.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        }
    }

    /** userId → user, in the fields of the app's UserInfoPo (plus "password"). */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Session> refreshTokens = new HashMap<>();
    public final List<Sms> sms = new ArrayList<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    /** Config keys: keyWord → value. */
    public final Map<String, String> config = new LinkedHashMap<>();
    /** Operations the server marks as in development (answered with 904). */
    public final Set<String> developing = new HashSet<>();
    /** Seed tables by file name, e.g. "companies", "banks". */
    public final Map<String, Object> seeds = new HashMap<>();
    private int nextId = 5000;

    State() {
        for (Object u : array("users")) {
            JSONObject user = (JSONObject) u;
            users.put(user.getString("userId"), user);
        }
        JSONObject cfg = (JSONObject) seed("config");
        if (cfg != null) for (String k : cfg.keySet()) config.put(k, cfg.getString(k));
        for (Object d : array("developing")) developing.add(String.valueOf(d));
    }

    /** A seed file's content (a JSON object or array), or null when there is none. */
    public synchronized Object seed(String name) {
        if (!seeds.containsKey(name)) seeds.put(name, load(name));
        return seeds.get(name);
    }

    /** A seed table; an absent one starts empty and is kept, so rows added to it stay. */
    public synchronized JSONArray array(String name) {
        Object o = seed(name);
        if (!(o instanceof JSONArray)) seeds.put(name, o = new JSONArray());
        return (JSONArray) o;
    }

    private static Object load(String name) {
        String rel = "stubserver/seed/" + name + ".json";
        try (InputStream in = open(rel)) {
            return in == null ? null : JSON.parse(new String(StubServer.readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed " + rel, e);
        }
    }

    private static InputStream open(String rel) throws IOException {
        InputStream in = State.class.getClassLoader().getResourceAsStream(rel);
        if (in != null) return in;
        File f = new File("stubs/server/" + rel);
        return f.isFile() ? new FileInputStream(f) : null;
    }

    public String newId(String prefix) {
        return prefix + (++nextId);
    }

    public JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) if (phone.equals(u.getString("username"))) return u;
        return null;
    }

    public Session login(JSONObject user) {
        Session s = new Session(user.getString("userId"));
        sessions.put(s.token, s);
        refreshTokens.put(s.refreshToken, s);
        user.put("lastLoginTime", now());
        return s;
    }

    public void logout(Session s) {
        sessions.remove(s.token);
        refreshTokens.remove(s.refreshToken);
    }

    public String store(StoredFile f) {
        String id = UUID.randomUUID().toString().replace("-", "") + ext(f.name);
        files.put(id, f);
        return id;
    }

    private static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** The server's time as the app reads it (reqtime). */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis()));
    }
}
