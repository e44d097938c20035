/*
 * Stand-in for the dealer backend, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that keeps its data in memory, seeded from backend-seed.json,
 * and answers the paths of network/service/MainService by computing from that data and the
 * request. Tests and the start run it in the same JVM on 127.0.0.1 with a free port and point the
 * app at it through the system property that network/RSManager reads.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** The setting the app's RSManager reads for its base URL. */
    public static final String BASE_URL_PROPERTY = "vehiclesales.base.url";

    /** One request as the handlers see it. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> pathParams = new HashMap<>();
        public Map<String, String> query = new HashMap<>();
        public Map<String, String> form = new HashMap<>();
        public JsonObject body = new JsonObject();
        public String userCode;
        /** The raw body, for a body that is a bare value (a number, say). */
        public String text;

        public String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    /** Computes the answer of one path. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/]+)");
            }
            m.appendTail(sb);
            pattern = Pattern.compile("/" + sb);
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The data: users, shops, brands, orders, … as loaded from the seed file and changed since. */
    public final JsonObject data;
    private final Map<String, String> sessions = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public BackendServer() {
        data = new JsonObject();
        seed("/backend-seed.json");
        new AccountApi(this).register();
        new SalesApi(this).register();
        new SettingsApi(this).register();
        new OrderEntryApi(this).register();
        new OrdersApi(this).register();
        new ReceiptApi(this).register();
        new ContractApi(this).register();
        new ReportApi(this).register();
        new ToolApi(this).register();
    }

    /** Adds a seed file's data: its lists are appended to the lists of the same name. */
    public void seed(String resource) {
        InputStream in = BackendServer.class.getResourceAsStream(resource);
        JsonObject more = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        resolveDates(more);
        for (Map.Entry<String, JsonElement> e : more.entrySet()) {
            if (e.getValue().isJsonArray()) list(e.getKey()).addAll(e.getValue().getAsJsonArray());
            else data.add(e.getKey(), e.getValue());
        }
    }

    /** Starts on 127.0.0.1 with a free port and points the app at it. */
    public static BackendServer startForApp() throws IOException {
        BackendServer backend = new BackendServer();
        backend.start();
        System.setProperty(BASE_URL_PROPERTY, backend.url());
        return backend;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds a path that needs a signed-in user (USER_CODE and AUTH_TOKEN of a session). */
    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    /** Adds a path that works without signing in. */
    public void openRoute(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
    }

    /** Starts a session for a user and returns its token. */
    public String newSession(String userCode) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userCode);
        return token;
    }

    public JsonObject user(String userCode) {
        return find("users", "userCode", userCode);
    }

    /** The codes of the shops a user manages (a new set each call). */
    public Set<String> manageShops(String userCode) {
        Set<String> shops = new HashSet<>();
        for (JsonElement s : user(userCode).getAsJsonArray("manageShops")) shops.add(s.getAsString());
        return shops;
    }

    /** One page of a list: the request's page (from 1) and rows per page (10 when not asked). */
    public static <T> List<T> page(Request request, List<T> all) {
        int page = request.param("page") == null ? 1 : (int) Double.parseDouble(request.param("page"));
        int from = Math.min(all.size(), (page - 1) * rows(request));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows(request))));
    }

    /** A paged answer: the count of records, of pages, and the page's rows. */
    public static Map<String, Object> paged(Request request, List<?> all, Object pageRows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", all.size());
        answer.put("total", (all.size() + rows(request) - 1) / rows(request));
        answer.put("rows", pageRows);
        return answer;
    }

    private static int rows(Request request) {
        return request.param("rows") == null ? 10 : (int) Double.parseDouble(request.param("rows"));
    }

    /** The first item of a list whose field has the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static boolean flag(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The usual answer envelope: code "0" and the data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0");
        m.put("msg", "成功");
        m.put("message", "成功");
        m.put("data", data);
        return m;
    }

    /** A refusal the app shows: another code and the message. */
    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "-1");
        m.put("msg", message);
        m.put("message", message);
        return m;
    }

    /**
     * The seed gives dates relative to today, "@M:D" being day D of the month M months from now
     * (M 0 is this month), so that "this month" always has orders; they become yyyy-MM-dd here.
     */
    private static void resolveDates(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) resolveDates(e);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("@")) {
                    String[] parts = v.getAsString().substring(1).split(":");
                    LocalDate month = LocalDate.now().withDayOfMonth(1).plusMonths(Integer.parseInt(parts[0]));
                    e.setValue(new JsonPrimitive(month.withDayOfMonth(Integer.parseInt(parts[1])).toString()));
                } else {
                    resolveDates(v);
                }
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            Request request = read(exchange);
            Route route = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(request.path);
                if (r.method.equals(request.method) && m.matches()) {
                    route = r;
                    for (int i = 0; i < r.names.size(); i++) {
                        request.pathParams.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                    }
                    break;
                }
            }
            String token = exchange.getRequestHeaders().getFirst("AUTH_TOKEN");
            request.userCode = token == null ? null : sessions.get(token);
            if (route == null) {
                status = 404;
                answer = gson.toJson(fail("no such path: " + request.method + " " + request.path));
            } else if (!route.open && request.userCode == null) {
                status = 401;
                answer = gson.toJson(fail("未登录"));
            } else {
                Object result;
                synchronized (this) {
                    result = route.handler.handle(request);
                }
                answer = result instanceof String ? (String) result : gson.toJson(result);
            }
        } catch (Exception e) {
            status = 500;
            answer = gson.toJson(fail(String.valueOf(e)));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        parsePairs(exchange.getRequestURI().getRawQuery(), request.query);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        }
        String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        request.text = text;
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(text, request.form);
        } else if (text.trim().startsWith("{")) {
            request.body = JsonParser.parseString(text).getAsJsonObject();
        }
        return request;
    }

    private static void parsePairs(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
