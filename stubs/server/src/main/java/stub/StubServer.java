// Stand-in of the TaldaVio Companion app's backend (sign-in service + data server) for local runs and tests:
// a JDK HttpServer bound to 127.0.0.1 with a small router (method + path pattern -> handler) over the in-memory Store.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {
    /** An answer other than 200 JSON: a status with a JSON object, or an HTML page when body is a String. */
    record Res(int status, Object body) {}
    /** A 200 answer of stored bytes with their MIME type (an uploaded file). */
    record Raw(String mimeType, byte[] data) {}
    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }
    interface Handler { Object handle(Req r) throws Exception; }
    private record Route(String method, Pattern path, boolean auth, Handler handler) {}

    final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private StubServer(int port) throws IOException {
        store = Store.load();
        Api.register(this, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with the seed data loaded. */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Test hook standing in for the outside billing service: marks a plan paid for an account. */
    public void activatePlan(String username, String serviceKey) {
        synchronized (store) { store.accounts.get(username).plans.add(serviceKey); }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("TaldaVio stand-in server listening on http://127.0.0.1:" + s.port());
    }

    /** Registers a route; {id} matches an integer, {code} a public profile code. */
    void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{id}", "(\\d{1,9})").replace("{code}", "([0-9a-f]+)")), auth, h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = route(ex);
        } catch (ApiError e) {
            res = new Res(e.status, new JSONObject().put("error", e.getMessage()));
        } catch (JSONException e) {
            res = new Res(400, new JSONObject().put("error", "Invalid JSON body."));
        } catch (Exception e) {
            e.printStackTrace();
            res = new Res(500, new JSONObject().put("error", "Internal server error."));
        }
        boolean html = res.body() instanceof String;
        byte[] out = res.body() instanceof Raw raw ? raw.data() : (html ? (String) res.body() : res.body().toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.body() instanceof Raw raw ? raw.mimeType() : (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(res.status(), out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Res route(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method().equals(ex.getRequestMethod())) continue;
            Req q = new Req(ex, m);
            synchronized (store) {
                if (r.auth()) q.acc = store.authenticate(ex.getRequestHeaders().getFirst("Authorization"));
                Object out = r.handler().handle(q);
                return out instanceof Res res ? res : new Res(200, out);
            }
        }
        throw pathKnown ? new ApiError(405, "Method not allowed.") : new ApiError(404, "Not found.");
    }

    /** One request: path groups, query, JSON / form / multipart body and the signed-in account. */
    static final class Req {
        record Part(String name, String fileName, String contentType, byte[] data) {
            String text() { return new String(data, StandardCharsets.UTF_8); }
        }
        final HttpExchange ex; final Matcher m; final byte[] raw;
        Store.Account acc;
        private JSONObject json;

        Req(HttpExchange ex, Matcher m) throws IOException {
            this.ex = ex; this.m = m;
            raw = ex.getRequestBody().readAllBytes();
        }

        int id() { return Integer.parseInt(m.group(1)); }
        String group(int g) { return m.group(g); }
        String header(String name) { return Objects.toString(ex.getRequestHeaders().getFirst(name), ""); }
        String contentType() { return header("Content-Type").toLowerCase(Locale.ROOT); }

        /** Absolute base URL as the client reached us (so links work from an emulator too). */
        String baseUrl() { return "http://" + (header("Host").isBlank() ? "127.0.0.1" : header("Host")); }

        String query(String key) { return form(Objects.toString(ex.getRequestURI().getRawQuery(), "")).optString(key, ""); }

        JSONObject json() {
            if (json == null) {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                json = s.isEmpty() ? new JSONObject()
                        : contentType().startsWith("application/x-www-form-urlencoded") && !s.startsWith("{") ? form(s) : new JSONObject(s);
            }
            return json;
        }

        /** Trimmed string field; "" when absent or null. */
        String str(String key) { return Json.str(json(), key, "").trim(); }

        private static JSONObject form(String s) {
            JSONObject o = new JSONObject();
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                o.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            return o;
        }

        /** multipart/form-data parts in order. */
        List<Part> parts() {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(header("Content-Type"));
            if (!contentType().startsWith("multipart/form-data") || !b.find()) throw new ApiError(400, "Expected multipart/form-data.");
            byte[] delim = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] body = new byte[raw.length + 2];
            body[0] = '\r'; body[1] = '\n';
            System.arraycopy(raw, 0, body, 2, raw.length);
            List<Part> parts = new ArrayList<>();
            int pos = indexOf(body, delim, 0);
            while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
                int start = pos + delim.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
                if (next < 0) throw new ApiError(400, "Malformed multipart body.");
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
                parts.add(new Part(headerParam(head, "name"), headerParam(head, "filename"),
                        type.find() ? type.group(1).trim() : "application/octet-stream", Arrays.copyOfRange(body, headEnd + 4, next)));
                pos = next;
            }
            return parts;
        }

        private static String headerParam(String head, String name) {
            Matcher m = Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
