// Stand-in for the app's back-end: a plain HTTP server on loopback that keeps its state in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Addresses (they match ApiConfiguration's): {@code /api/<name>} is one operation, where name is
 * the Method member in lower case (the short members have names of their own, see Account);
 * {@code /gateway/<domain>} takes the operation from the "method" field; {@code /files/<id>} serves
 * an uploaded file; {@code /tiles/<name>} a seeded tile's image (seed/tiles/, named in the seeds by
 * that path, alone or in a comma list, and handed out at its full address); {@code /h5/...} a plain page; {@code /cardbin/<name>} the card-bin lists.
 * {@code /__test/clock?advance=} moves the server's clock on by that many milliseconds (sessions and
 * codes expire by it); {@code /__test/sms?phone=} reads back the last SMS code "sent" to a phone: for tests and the start
 * runner only. Parameters come from the query, a url-encoded or multipart form, or a JSON body.
 * Every reply is the envelope {code, msg, success, data}.
 */
public final class StubServer {

    /** One operation: returns the reply's data, or throws Fail for an error envelope. */
    public interface Handler {
        Object handle(Call call) throws Fail;
    }

    final State state = new State();
    private final Map<String, Handler> paths = new HashMap<>();
    private final Map<String, Handler> methods = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    private StubServer() {
        Account.install(this);
        Common.install(this);
        Shell.install(this);
        Content.install(this);
        Support.install(this);
        Pickers.install(this);
        Orders.install(this);
        Mall.install(this);
        MallMore.install(this);
        Profile.install(this);
        Identification.install(this);
        Cards.install(this);
        Benefits.install(this);
        Privileges.install(this);
        Reviews.install(this);
        Pushes.install(this);
        CompanyChanges.install(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::serve);
        s.server.start();
        // the users' own pages (fsH5...) are this server's /h5/ pages, handed out at their full address
        for (JSONObject u : s.state.users.values()) u.replaceAll((k, v) -> v instanceof String && ((String) v).startsWith("/h5/") ? "http://127.0.0.1:" + s.port() + v : v);
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:18080/ : the value for the talent.server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Registers the operation at /api/name; answers the one it replaces, if any. */
    public Handler path(String name, Handler handler) {
        return paths.put(name, handler);
    }

    /** Registers the operation named by the "method" field of a gateway post. */
    public void method(String name, Handler handler) {
        methods.put(name, handler);
    }

    /** Runs from the command line: java stubserver.StubServer [port], default 18080. */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server at " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                State.StoredFile f = state.files.get(path.substring(7));
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.type, f.bytes);
                return;
            }
            if (path.startsWith("/tiles/")) {
                send(ex, 200, "image/png", Shell.seedFile("tiles/" + path.substring(path.lastIndexOf('/') + 1)));
                return;
            }
            if (path.startsWith("/h5/")) {
                String page = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>"
                        + path.substring(4) + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = read(ex);
            if (path.startsWith("/cardbin/")) {
                sendJson(ex, Common.cardBin(call, path.substring(9)));
                return;
            }
            Handler handler;
            if (call.name != null && state.developing.contains(call.name)) {
                throw new Fail(904, "该功能正在开发中，敬请期待");
            } else if (path.equals("/__test/sms")) {
                handler = Account::sentCode;
            } else if (path.equals("/__test/clock")) {
                handler = c -> State.clockOffset += Long.parseLong(c.need("advance"));
            } else if (path.startsWith("/gateway/") || path.equals("/h5")) { // /h5: the web root takes gateway posts too
                String m = call.params.get("method");
                if (m == null) throw new Fail(400, "method不能为空");
                handler = methods.get(m);
                if (handler == null) throw new Fail(404, "未知的方法: " + m);
            } else if (path.startsWith("/api/")) {
                handler = paths.get(path.substring(5));
                if (handler == null) throw new Fail(404, "未知的接口: " + path);
            } else {
                throw new Fail(404, "未知的地址: " + path);
            }
            call.checkSign();
            Object data;
            synchronized (state) {
                data = handler.handle(call);
            }
            sendJson(ex, envelope(200, "成功", true, data));
        } catch (Fail f) {
            JSONObject reply = envelope(f.code, f.getMessage(), false, f.data);
            if (f.fields != null) reply.putAll(f.fields);
            sendJson(ex, reply);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, envelope(500, "服务器错误: " + e, false, null));
        } finally {
            ex.close();
        }
    }

    static JSONObject envelope(int code, String msg, boolean success, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("success", success);
        o.put("data", data);
        return o;
    }

    private Call read(HttpExchange ex) throws IOException, Fail {
        String path = ex.getRequestURI().getRawPath();
        Call call = new Call(this, path, ex.getRequestHeaders().getFirst("Authorization"));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, call.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            // nothing more
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type.startsWith("multipart/")) {
            Multipart.parse(body, type, call);
        } else if (type.startsWith("application/json")) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            if (json != null) {
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    if (e.getValue() != null) call.params.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        call.name = path.startsWith("/gateway/") ? call.params.get("method") : path.substring(path.lastIndexOf('/') + 1);
        return call;
    }

    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8",
                JSON.toJSONString(o, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                        .replace("\":\"/tiles/", "\":\"" + baseUrl() + "tiles/")
                        .replace(",/tiles/", "," + baseUrl() + "tiles/").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Parameters and files of a multipart/form-data body. */
    static final class Multipart {
        static void parse(byte[] body, String type, Call call) throws Fail {
            int b = type.indexOf("boundary=");
            if (b < 0) throw new Fail(400, "multipart 缺少 boundary");
            String boundary = type.substring(b + 9).replace("\"", "");
            if (boundary.contains(";")) boundary = boundary.substring(0, boundary.indexOf(';'));
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, headersEnd);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = attr(headers, "name");
                String filename = attr(headers, "filename");
                if (name != null) {
                    if (filename == null) call.params.put(name, new String(content, StandardCharsets.UTF_8));
                    else call.files.put(name, new State.StoredFile(filename, content));
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition")) continue;
                for (String part : line.split(";")) {
                    part = part.trim();
                    if (part.startsWith(key + "=")) return part.substring(key.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            if (from < 0) return -1;
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    /** A small ordered JSON object, for building replies. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
