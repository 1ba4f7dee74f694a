// Stand-in for the app's server (it can't be had here), and for the hosts the app reaches beside it:
// the SMS gateway (each code it "sends" is kept, see lastCode), WeChat's sign-in API and Qiniu's
// upload. A small working replacement on 127.0.0.1: it serves the endpoints the app's Api interfaces
// declare, with the reply shapes the app's models read, keeps its state in memory seeded from
// data.json beside it, and answers a failure with an HTTP 4xx whose message is the text the app
// compares. A logged-in call carries "Authorization: Caa base64(apiKey:md5(action:time) time)".
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches each request against the routes in the order they were registered, and runs the first
 * whose method and whole path match. A byte[] result is sent as-is with status 200, and any other
 * result is sent as JSON. A thrown Reply sets the status and body, any other runtime exception
 * becomes a 400 with its message, and no match gives a 404. Users are seeded from data.json with
 * their passwords replaced by MD5, and sessions maps an apiKey to a user id.
 */
public class StubServer {
    /** A reply with an HTTP status; anything but 2xx carries {"message": text}. */
    static class Reply extends RuntimeException {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** One call: path groups, query, JSON body, multipart parts, the caller's user (or null). */
    class Call {
        final String method;
        final Matcher path;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        final String authorization;
        final String contentType;

        Call(HttpExchange exchange, Matcher path) throws IOException {
            method = exchange.getRequestMethod();
            this.path = path;
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null)
                for (String pair : q.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            raw = readAll(exchange.getRequestBody());
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        }

        private JsonObject json;

        JsonObject json() {
            if (json == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                json = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            }
            return json;
        }

        String str(String key) {
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int intQuery(String key, int fallback) {
            try {
                return Integer.parseInt(query.get(key));
            } catch (Exception e) {
                return fallback;
            }
        }

        /** The user whose apiKey signed this call for the action, or null when unsigned. */
        JsonObject user(String action) {
            String decoded = caa();
            if (decoded == null)
                return null;
            int colon = decoded.indexOf(':'), space = decoded.lastIndexOf(' ');
            if (colon < 0 || space < colon)
                throw fail(401, "Invalid authorization");
            String apiKey = decoded.substring(0, colon);
            String signature = decoded.substring(colon + 1, space);
            String time = decoded.substring(space + 1);
            if (!signature.equals(md5(action + ":" + time)))
                throw fail(401, "Invalid signature");
            String userId = sessions.get(apiKey);
            if (userId == null)
                throw fail(404, "apiKey not found");
            return users.get(userId);
        }

        /** The Caa authorization decoded ("apiKey:signature time"), or null when unsigned. */
        String caa() {
            if (authorization == null || !authorization.startsWith("Caa "))
                return null;
            return new String(Base64.getDecoder().decode(authorization.substring(4)), StandardCharsets.UTF_8);
        }

        JsonObject requireUser(String action) {
            JsonObject user = user(action);
            if (user == null)
                throw fail(401, "Unauthorized");
            return user;
        }

        /** Parts of a multipart/form-data body: name to bytes (the file part keeps its file name). */
        Map<String, byte[]> parts() {
            Map<String, byte[]> parts = new HashMap<>();
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            String body = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0)
                    continue;
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (!name.find())
                    continue;
                String content = part.substring(split + 4, part.length() - 2);
                String key = name.group(1);
                while (parts.containsKey(key))
                    key += "+";
                parts.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
        }
    }

    private final HttpServer server;
    private final List<Object[]> routes = new ArrayList<>();
    final Map<String, JsonObject> users = new HashMap<>();
    public final Map<String, String> sessions = new HashMap<>();
    final Map<String, List<String[]>> sentCodes = new HashMap<>();
    final Map<String, JsonObject> weixinCodes = new HashMap<>();
    final Map<String, JsonObject> weixinTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Each feedback received: its text and how many pictures came with it. */
    public final List<String> feedback = new ArrayList<>();
    final JsonObject data;
    private final Random random = new Random();

    public StubServer(int port) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        files.put("fashionworld.apk", "stand-in apk".getBytes(StandardCharsets.UTF_8));
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            u.addProperty("password", md5(u.get("password").getAsString()));
            users.put(u.get("_id").getAsString(), u);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        Accounts.routes(this);
        Catalogue.routes(this);
        V2.routes(this);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base address of the app's API, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last code sent to the mobile by the stand-in SMS gateway, or null. */
    public String lastCode(String mobile) {
        List<String[]> codes = sentCodes.get(mobile);
        return codes == null || codes.isEmpty() ? null : codes.get(codes.size() - 1)[0];
    }

    /** The orders the second backend has made, one line each: order id, user, channel, type, pay type. */
    public List<String> orders() {
        List<String> lines = new ArrayList<>();
        for (JsonObject order : V2.orders)
            lines.add(String.join(" ", order.get("order_id").getAsString(), order.get("user").getAsString(),
                    order.get("channel").getAsString(), order.get("type").getAsString(), order.get("pay_type").getAsString()));
        return lines;
    }

    /** The version the server offers: below min the app must update, below latest it may. */
    public void setVersion(String min, String latest) {
        data.getAsJsonObject("version").addProperty("minVersion", min);
        data.getAsJsonObject("version").addProperty("latestVersion", latest);
    }

    /** Puts the video in the loop list, or takes it out. */
    public void setLoop(String videoId, boolean loop) {
        JsonObject video = Catalogue.find(this, "videos", videoId, "Video not found");
        video.remove("loop");
        if (loop)
            video.addProperty("loop", true);
    }

    /** Sets (or with null removes) a field of the account with this mobile; a password is stored as MD5. */
    public void setUser(String mobile, String key, String value) {
        JsonObject user = Accounts.byMobile(this, mobile);
        if (value == null)
            user.remove(key);
        else
            user.addProperty(key, key.equals("password") ? md5(value) : value);
    }

    /** The WeChat app's part: the user openid signs in, and WeChat hands the app this code. */
    public String weixinCode(String openid) {
        for (JsonElement w : data.getAsJsonArray("weixin"))
            if (w.getAsJsonObject().get("openid").getAsString().equals(openid)) {
                String code = newId();
                weixinCodes.put(code, w.getAsJsonObject());
                return code;
            }
        throw new IllegalArgumentException(openid);
    }

    void route(String method, String path, Function<Call, Object> handler) {
        routes.add(new Object[]{method, Pattern.compile(path), handler});
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 404;
        JsonElement body = message("Not found");
        try {
            for (Object[] route : routes) {
                Matcher m = ((Pattern) route[1]).matcher(path);
                if (route[0].equals(exchange.getRequestMethod()) && m.matches()) {
                    Object result = ((Function<Call, Object>) route[2]).apply(new Call(exchange, m));
                    if (result instanceof byte[]) {
                        exchange.sendResponseHeaders(200, ((byte[]) result).length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write((byte[]) result);
                        }
                        return;
                    }
                    status = 200;
                    body = result instanceof JsonElement ? (JsonElement) result : new Gson().toJsonTree(result);
                    break;
                }
            }
        } catch (Reply reply) {
            status = reply.status;
            body = reply.body;
        } catch (RuntimeException e) {
            status = 400;
            body = message(String.valueOf(e.getMessage()));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static Reply fail(int status, String text) {
        return new Reply(status, message(text));
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : new Gson().toJsonTree(v));
        }
        return o;
    }

    /** Page number offset (from 0) of a list cut into pages of limit items. */
    static JsonArray page(List<JsonObject> items, int offset, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset * limit); i < items.size() && i < (offset + 1) * limit; i++)
            out.add(items.get(i));
        return out;
    }

    String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    public static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static StubServer shared;

    /** The one stand-in of this process, on the port of the setting base_url. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null)
            shared = new StubServer(java.net.URI.create(System.getProperty("base_url")).getPort()).start();
        return shared;
    }

    /** Runs the stand-in on the port given (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stand-in server on " + server.url());
    }
}
