// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend on 127.0.0.1. Each start loads a fresh copy of /stub-data.json into the stores;
 * area route groups (CoreRoutes, CustomerRoutes, ...) register their paths here.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Tables of the seed data by name (users, customers, salesmen, cars, drivers, orders, bills, versions...). */
    public final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    /** Codes issued by getLoginCode, by mobile. */
    public final Map<String, String> codes = new HashMap<>();
    /** The user who last logged in or registered: Api_XCMS calls carry no token, so they act for this one. */
    public JsonObject session;
    /** Uploaded files, by id (served back by GET /uploads/{id}/{name}). */
    public final Map<String, Request.Part> files = new HashMap<>();

    private StubServer(int port) throws IOException {
        reset();
        CoreRoutes.register(this);
        CustomerRoutes.register(this);
        OrderRoutes.register(this);
        WalletRoutes.register(this);
        FreeRideRoutes.register(this);
        RevenueRoutes.register(this);
        BillsRoutes.register(this);
        OrderDetailRoutes.register(this);
        OrderFormRoutes.register(this);
        ScheduleRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Drops every change: the stores hold a fresh copy of /stub-data.json again. */
    public synchronized void reset() throws IOException {
        db.clear();
        codes.clear();
        files.clear();
        session = null;
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> t : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : t.getValue().getAsJsonArray()) rows.add(e.getAsJsonObject());
                db.put(t.getKey(), rows);
            }
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers h for path (e.g. "getSalesmanList"); deeper segments reach it as Request.segs. */
    public void route(String path, Handler h) {
        routes.put(path.replaceAll("^/+|/+$", ""), h);
    }

    public List<JsonObject> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field key equals value as text, or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonObject o : table(table)) if (Api.str(o, key).equals(value)) return o;
        return null;
    }

    /** One more than the largest id in the table. */
    public int nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : table(table)) max = Math.max(max, Api.num(o, key));
        return max + 1;
    }

    /** The user of the "token" header (or field); without a token the session user; else a 401 answer. */
    public JsonObject user(Request r) {
        String token = r.header("token").isEmpty() ? r.get("token") : r.header("token");
        JsonObject u = token.isEmpty() ? session : find("users", "token", token);
        if (u == null) throw new Api.Fail(401, "登录已失效，请重新登录");
        return u;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            List<String> segs = new ArrayList<>(Arrays.asList(ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+")));
            Handler h = null;
            int n = segs.size();
            for (; n > 0 && h == null; n--) h = routes.get(String.join("/", segs.subList(0, n)));
            if (h == null) {
                status = 404;
                out = Api.err(404, "接口不存在: " + ex.getRequestURI().getPath());
            } else {
                Request r = new Request(ex, segs.subList(n + 1, segs.size()));
                synchronized (this) {
                    out = h.handle(r);
                }
            }
        } catch (Api.Fail f) {
            out = Api.err(f.code, f.getMessage());
        } catch (Exception e) {
            status = 500;
            out = Api.err(500, "服务器错误: " + e);
        }
        byte[] body;
        String type;
        if (out instanceof Request.Part) {
            body = ((Request.Part) out).data;
            type = ((Request.Part) out).type == null ? "application/octet-stream" : ((Request.Part) out).type;
        } else {
            body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }
}
