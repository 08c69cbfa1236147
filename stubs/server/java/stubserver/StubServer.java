/*
 * Stand-in for the app's server (not rebuilt here): a small working HTTP server on loopback that answers the
 * UrlConfig paths the app calls, in the envelope the app's ResponseParser reads ({"code":200,"msg":..,"data":..};
 * another code is an error, 401 = login expired). Its data lives in memory: what one call stores, the next reads.
 * Requests that need a login carry a token in the AUTH_TOKEN header; a missing or unknown one gets 401.
 * Each area of the app adds its paths in a class of its own (see Routes).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** One path's work: returns the envelope's data, or throws Fail. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** An error answer in the envelope. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(500, msg);
        }
    }

    /** A file part of a multipart request. */
    public static class Upload {
        public String field;
        public String fileName;
        public byte[] bytes;
    }

    /** A request: query and form fields, the JSON body, files, and the logged-in account (or null). */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonElement body;
        public final List<Upload> files = new ArrayList<>();
        public Account user;
        public String token;

        /** A field of the query, the form or the JSON object body; null when absent. */
        public String str(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            if (body != null && body.isJsonObject()) {
                JsonElement e = body.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) {
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return null;
        }

        public String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) {
                throw new Fail(name + "不能为空");
            }
            return v;
        }

        public int num(String name, int fallback) {
            String v = str(name);
            if (v == null || v.isEmpty()) {
                return fallback;
            }
            return (int) Double.parseDouble(v);
        }

        public Account login() {
            if (user == null) {
                throw new Fail(401, "登录过期");
            }
            return user;
        }
    }

    /** An account of the app: its PersonalInfo fields, as getAppUser answers them. */
    public static class Account {
        public final Map<String, Object> info = new LinkedHashMap<>();

        public int id() {
            return ((Number) info.get("userId")).intValue();
        }

        public String get(String key) {
            Object v = info.get(key);
            return v == null ? "" : String.valueOf(v);
        }
    }

    public final Gson gson = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();

    public final Map<Integer, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** The codes sent to a phone number or an e-mail address: whoever asks gets it, as a phone would. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Rows shared between areas (e.g. "nurseLogs", "skinTestLogs"), each a JSON object as the app's entity reads it. */
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private int nextId = 1;
    /** One port for the JVM: the app reads its base-URL setting once, so each fresh stand-in listens where it points. */
    private static int port;
    private final HttpServer http;

    /** Binds the loopback port, so that the start can point the app's setting at url() before start() loads UrlConfig. */
    public StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = http.getAddress().getPort();
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized int newId() {
        return nextId++;
    }

    /** A path anyone may call. */
    public void open(String path, Route route) {
        routes.put(path, route);
        open.put(path, true);
    }

    /** A path that needs a login. */
    public void auth(String path, Route route) {
        routes.put(path, route);
        open.put(path, false);
    }

    public StubServer start() {
        Routes.addAll(this);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A new account for a phone number or an e-mail address, with the app's MD5 password. */
    public Account newAccount(String loginName, String md5Password) {
        Account a = new Account();
        a.info.put("userId", newId());
        a.info.put("loginName", loginName);
        a.info.put(loginName.contains("@") ? "email" : "phone", loginName);
        a.info.put("password", md5Password);
        a.info.put("nickName", "");
        accounts.put(a.id(), a);
        return a;
    }

    public Account byLogin(String name) {
        for (Account a : accounts.values()) {
            if (name != null && !name.isEmpty() && (name.equals(a.get("phone")) || name.equals(a.get("email")))) {
                return a;
            }
        }
        return null;
    }

    public String tokenFor(Account a) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id());
        return token;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, Object> envelope = new LinkedHashMap<>();
        byte[] raw = null;
        try {
            Req req = read(ex);
            Route route = routes.get(path);
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            if (req.token != null) {
                Integer id = tokens.get(req.token);
                req.user = id == null ? null : accounts.get(id);
            }
            if (!open.get(path)) {
                req.login();
            }
            Object data;
            synchronized (this) {
                data = route.handle(req);
            }
            if (data instanceof byte[]) {
                raw = (byte[]) data;
            } else {
                envelope.put("code", 200);
                envelope.put("msg", "成功");
                envelope.put("data", data);
            }
        } catch (Fail f) {
            envelope.put("code", f.code);
            envelope.put("msg", f.getMessage());
        } catch (Exception e) {
            envelope.put("code", 500);
            envelope.put("msg", String.valueOf(e));
        }
        byte[] out = raw != null ? raw : gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", raw != null ? "application/octet-stream" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.token = ex.getRequestHeaders().getFirst("AUTH_TOKEN");
        if (req.token != null && req.token.isEmpty()) {
            req.token = null;
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, req.params);
        }
        byte[] bytes = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (bytes.length == 0 || type == null) {
            return req;
        }
        if (type.startsWith("application/json")) {
            req.body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(bytes, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(bytes, type.substring(type.indexOf("boundary=") + 9), req);
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseMultipart(byte[] bytes, String boundary, Req req) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String field = between(head, "name=\"", "\"");
            String fileName = between(head, "filename=\"", "\"");
            if (fileName != null) {
                Upload u = new Upload();
                u.field = field;
                u.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                u.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                req.files.add(u);
            } else if (field != null) {
                req.params.put(field, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        if (a < 0) {
            return null;
        }
        a += from.length();
        int b = s.indexOf(to, a);
        return b < 0 ? null : s.substring(a, b);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A JSON object built from pairs, for answers. */
    public static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** A page as the app's PageList reads it. */
    public static Map<String, Object> page(List<?> all, Req req) {
        int perPage = req.num("offset", 10);
        int start = req.num("start", 0);
        List<Object> list = new ArrayList<>();
        for (int i = start; i < all.size() && i < start + perPage; i++) {
            list.add(all.get(i));
        }
        return obj("list", list, "totalNo", all.size());
    }
}
