// Replacement backend for the app's API (stand-in for the real server)
package server;

/*
 * Decisions where the app's calls leave a point open (the app side follows the same rules):
 *
 * Transport
 *  - Routes live under /automini-merchapi/v1/ (and, forgiving, /merchapi/v1/); the city API under
 *    /common-city/v1/. The app's base URL is the setting APIAddressConstants (getBaseUrl/setBaseUrl,
 *    system property merchant.api.baseUrl, prefs api_address/api_base_url, default
 *    http://localhost:8080/automini-merchapi/v1/). JyAPIUtil's interceptor maps Retrofit's placeholder
 *    base, the three captcha hosts and https://city-api.example/ onto it (APIAddressConstants.mapUrl).
 *  - Success = HTTP 200 with the JSON of the declared type; String bodies the app parses itself are sent
 *    as raw text ("true", {"urls":[...]}, {"result":true}); Boolean bodies are exactly true/false.
 *    Failure = 400 (business) / 401-404 / 500 with {"code","message","detail","data"}; code never null.
 *  - Headers (case-insensitive): ticket, token, merchantCode, userId, platform=android, appVersion.
 *    The token names the session; the merchant is the session user's shop. A merchantCode header that
 *    differs from it -> 400001012. No token / unknown token -> 400001012; a token revoked by a password
 *    change or reset -> 400001045. An account without a shop calling a shop endpoint -> 400 "请先创建店铺".
 *  - Ticket: GET ticket/getTicket/{aliveTime}/{useTime} -> {"ticket","aliveTime","useTime"} (aliveTime in
 *    seconds, 0 = 7 days; useTime 0 = unlimited). Required only on merchantVcode/smsVcode|checkSmsVcode|
 *    checkRandomImage and merchantUser/login|register|resetPwd: missing -> 400000002, unknown/expired ->
 *    400000023, uses exhausted -> 400000024. The app asks for aliveTime 7 days, useTime 0.
 *
 * Account
 *  - Picture code: GET merchantVcode/randomImage/{uuid} draws a new 4-char code for uuid (5 min), PNG.
 *    checkRandomImage: unknown/expired uuid -> 400000010, wrong code -> 400000011 (case-insensitive);
 *    on success the uuid is used up and a picture sign bound to the mobile is returned (30 min, reusable
 *    for SMS requests and checkSmsVcode of that mobile).
 *  - SMS: smsVcode with randomSign "skip" is allowed once per mobile per 10 minutes, then 400001043;
 *    an unknown sign -> 400001043 too. checkType 0 (register): mobile already registered -> 400001047;
 *    checkType 1 (reset): mobile not registered -> 400001041. A 6-digit code, valid aliveTime minutes,
 *    printed to the console (no SMS is sent). checkSmsVcode: wrong/expired code -> 400001048 "验证码错误"
 *    (the code stays valid); ok -> a register (checkType 0) or reset (1) sign, 30 min, single use;
 *    useTime = seconds left.
 *  - Login: unknown mobile 400001041, wrong password 400001040 (counts a failure), account disabled
 *    400001042; from 3 failures on, a picture code is required: missing -> 400001043, then 010/011.
 *    Success resets the count, opens a session and returns UserInfo (password "") with tokenId.
 *  - updatePwd: wrong old password -> 400001046. updatePwd and resetPwd revoke all tokens of the user.
 *  - register returns UserInfo with tokenId and empty merchantCode; merchantAdd/add creates the shop
 *    (seeded catalogue, default settings, one system default template) or updates it.
 *  - version/queryAppVersion -> UpdateInfo {versionCode, versionName, versionInfo, forceUpdate, updateUrl}
 *    of the latest build (versionCode 1: nothing newer); its updateUrl files/app.apk serves that build.
 *
 * Shop / orders
 *  - openStatus (home card and order settings): 3 if orderSwitch off; 1 if now (server local time)
 *    is an order weekday (codes "1".."6" Mon-Sat, "0" Sunday) and within [start,end] or is24Hours;
 *    else 2.
 *  - appletStatus: 1 never bought, 2 active, 3 expired, 4 disabled.
 *  - order/list without orderStatus lists every state except 10 (unpaid); newest first; mobile matches
 *    userPhone or reservedPhone as a substring. Switching auto-take on takes every order in 20 (and
 *    auto-confirms reservations in 10); new orders posted via /_test/ are auto-taken while it is on.
 *    Order auto-take cannot be switched on while orderSwitch is off ({"state":false}).
 *    submitThirdDelivery/submitBusinessDelivery name the order by its number (orderId, as the app
 *    sends it) or by its id.
 *  - Dada register/bind: platform openStatus 1 (pending) right away; the test hook
 *    POST /_test/dada/{merchantCode}/approve sets it to 4. A Dada account whose mobile is already
 *    registered -> code 400001.
 *  - Promotion status: 4 waiting, 1 open (within its time today), 2 closed, 5 ended; proAdd answers
 *    "1" on overlap, "2" at 7 activities that day, else the new activityId.
 *  - publish: service not active -> 400008005; not authorized -> 400008000; components with a comboId
 *    the merchant has not bought -> 101 (none in the seed).
 *  - Messages: status 0 unread, 1 read. Ticket types 1 商户联, 2 顾客联, 3 后厨联.
 *  - Mini-app authorization page: GET auth/page (HTML) posts to auth/confirm, which sets accredit=true.
 *
 * Test hooks (never called by the app), under the API base: GET _test/sms/{mobile},
 * GET _test/captcha/{uuid}, GET _test/captcha (the last picture code drawn),
 * POST _test/order/{merchantCode} (new paid order, optional JSON fields userName, userPhone,
 * shippingMode, ifThirdDelivery),
 * POST _test/reservation/{merchantCode}, POST _test/quickpay/{merchantCode} (a customer's quick payment, optional
 * JSON fields name, amount), POST _test/delivery/{orderId}/{deliveryStatus},
 * POST _test/message/{merchantCode}, POST _test/dada/{merchantCode}/approve, POST _test/reset,
 * POST _test/version {versionCode, forceUpdate} (publishes the latest build), POST _test/tickets/expire
 * (every ticket becomes unknown).
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantServer {

    static final String API_PREFIX = "/automini-merchapi/v1/";
    static final String[] PREFIXES = {API_PREFIX, "/merchapi/v1/"};
    static final Gson GSON = new GsonBuilder().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Model model;

    private MerchantServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        model = new Model(this);
        AccountApi.register(this, model);
        ShopApi.register(this, model);
        OrderApi.register(this, model);
        MiniApi.register(this, model);
    }

    /** Starts the server on port (0 = a free port). */
    public static MerchantServer start(int port) {
        try {
            MerchantServer server = new MerchantServer(port);
            server.http.start();
            server.model.seed();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the server on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at (ends with /). */
    public String baseUrl() {
        return "http://localhost:" + port() + API_PREFIX;
    }

    public Model model() {
        return model;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MerchantServer server = start(port);
        System.out.println("Merchant API server on " + server.baseUrl()
                + "  (login " + Model.SEED_MOBILE + " / " + Model.SEED_PASSWORD + ")");
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String verb;
        final String[] parts;
        final Handler handler;
        final int literals;

        Route(String verb, String pattern, Handler handler) {
            this.verb = verb;
            this.parts = pattern.split("/");
            this.handler = handler;
            int n = 0;
            for (String p : parts) {
                if (!p.startsWith("{")) n++;
            }
            this.literals = n;
        }

        Map<String, String> match(String verb, String[] segs) {
            if (!this.verb.equals(verb) || segs.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), decode(segs[i]));
                } else if (!parts[i].equals(segs[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h));
    }

    void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h));
    }

    void put(String pattern, Handler h) {
        routes.add(new Route("PUT", pattern, h));
    }

    void delete(String pattern, Handler h) {
        routes.add(new Route("DELETE", pattern, h));
    }

    /** A reply whose bytes are sent as they are. */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An error reply: HTTP status + ErrorResponseBean body. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;
        final Object data;

        ApiError(int status, int code, String message, Object data) {
            super(message);
            this.status = status;
            this.code = code;
            this.data = data;
        }

        ApiError(int code, String message) {
            this(400, code, message, null);
        }
    }

    /** One request. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;

        Req(String method, String path, Map<String, String> params, Map<String, String> query, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int dflt) {
            String v = query.get(name);
            try {
                return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() throws ApiError {
            String t = text().trim();
            if (t.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(t);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求数据格式错误");
            }
        }

        /** The host the app reached us under, for URLs handed back to it. */
        String origin() {
            String host = header("Host");
            return "http://" + (host == null ? "localhost" : host);
        }
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = null;
            for (String prefix : PREFIXES) {
                if (rawPath.startsWith(prefix)) {
                    path = rawPath.substring(prefix.length());
                }
            }
            if (path == null) path = rawPath.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String[] segs = path.split("/");
            Route best = null;
            Map<String, String> params = null;
            for (Route route : routes) {
                Map<String, String> m = route.match(ex.getRequestMethod(), segs);
                if (m != null && (best == null || route.literals > best.literals)) {
                    best = route;
                    params = m;
                }
            }
            byte[] body = readAll(ex.getRequestBody());
            if (best == null) throw new ApiError(404, 404, "接口不存在: " + ex.getRequestMethod() + " " + path, null);
            Req req = new Req(ex.getRequestMethod(), path, params, parseQuery(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body);
            Object result;
            synchronized (model) {
                result = best.handler.handle(req);
            }
            if (result instanceof Raw) {
                type = ((Raw) result).contentType;
                out = ((Raw) result).bytes;
            } else if (result instanceof String) {
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(error(e.code, e.getMessage(), null, e.data)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(error(500, "服务器错误", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject error(int code, String message, String detail, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("detail", detail);
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) q.put(decode(pair), "");
            else q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return q;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
