// Stand-in back end for the tests and the start command (not the airline's server, which is not rebuilt):
// a plain HTTP server on 127.0.0.1 that answers the app's endpoints from its own small data and from what
// earlier requests left with it. Routes are registered from the app's CONSTATNTS URLs (the path after the
// host), matched by exact path first and then by the longest prefix; each job group registers its own.
// Settings (system properties): api.port (default 8089), standin.httpsPort (default 443, for the hosts the
// code names in full), standin.minVersion / standin.maxVersion (default 1), standin.sessionSeconds
// (default 1200), standin.keyDir (default target/standin), standin.log (true prints each request),
// standin.host (the loopback address it listens on, default 127.0.0.1), standin.disruptedFlights (journey keys of
// disrupted flights, see Bookings.queues), standin.tripAddProducts (true: the trip add-on products are offered, see
// PartnerHandlers), standin.protection (CFAR, DFAR: the protection offered, see ProtectionHandlers),
// standin.mealsLeft (how many of each meal are left, default 50, see BookingHandlers), standin.moveRefused (true: the
// fly-ahead move is answered as failed, see ManageHandlers).
package standin;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class BackendServer {

    /** A route's answer: a JsonElement, a String (sent as it is) or the bytes of a PNG image, computed from the call. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** The loopback address it listens on (setting standin.host, default 127.0.0.1). */
    static final String HOST = System.getProperty("standin.host", "127.0.0.1");

    /** Any method. */
    static final String ANY = "*";

    private final Map<String, Map<String, Handler>> routes = new HashMap<>();
    private final Store store = new Store();
    private final boolean log = Boolean.getBoolean("standin.log");
    private HttpServer http;
    private HttpsServer https;

    private BackendServer() {
        StartHandlers.register(this);
        AccountHandlers.register(this);
        SearchHandlers.register(this);
        BookingHandlers.register(this);
        ManageHandlers.register(this);
        CheckInHandlers.register(this);
        InfoHandlers.register(this);
        PartnerHandlers.register(this);
        ProtectionHandlers.register(this);
    }

    /** Starts the stand-in on 127.0.0.1:port (and the TLS listener for the hosts named in full). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        server.http.createContext("/", server::dispatch);
        server.http.start();
        server.startTls(Integer.getInteger("standin.httpsPort", 443));
        return server;
    }

    /** Starts the stand-in on the port of the setting api.port (default 8089). */
    public static BackendServer start() throws IOException {
        return start(Integer.getInteger("api.port", 8089));
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start();
        System.out.println("Stand-in back end on http://127.0.0.1:" + server.port()
                + (server.https != null ? " and https://127.0.0.1:" + server.https.getAddress().getPort() : ""));
    }

    /** Registers a route from one of the app's URL constants (or a URL the code names in full). */
    void route(String url, String method, Handler handler) {
        routes.computeIfAbsent(pathOf(url), path -> new HashMap<>()).put(method.toUpperCase(), handler);
    }

    void route(String url, Handler handler) {
        route(url, ANY, handler);
    }

    /** The path of a URL: after the host, before any query, and before a "$placeholder" of a template. */
    static String pathOf(String url) {
        String path = url;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash >= 0 ? path.substring(slash) : "/";
        }
        for (char end : new char[]{'?', '$'}) {
            int at = path.indexOf(end);
            if (at >= 0) {
                path = path.substring(0, at);
            }
        }
        return path;
    }

    private void startTls(int port) {
        try {
            https = HttpsServer.create(new InetSocketAddress(HOST, port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
            https.createContext("/", this::dispatch);
            https.start();
        } catch (Exception e) {
            https = null;
            System.err.println("Stand-in back end: no TLS listener on port " + port + " (" + e + "); the hosts "
                    + "the code names in full will not be answered.");
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer;
        byte[] image = null;
        try {
            String body = read(exchange.getRequestBody());
            synchronized (store) {
                String rawQuery = exchange.getRequestURI().getRawQuery();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    // a form posted by a page (the payment pages): its fields are read as the query
                    rawQuery = rawQuery == null ? body : rawQuery + "&" + body;
                }
                Object result = answer(method, path, rawQuery, body,
                        exchange.getRequestHeaders().getFirst("authorization"),
                        exchange.getRemoteAddress().getAddress().getHostAddress());
                image = result instanceof byte[] ? (byte[]) result : null;
                answer = result instanceof JsonElement ? result.toString() : String.valueOf(result);
            }
        } catch (ApiError error) {
            status = error.status;
            answer = error.text();
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = new ApiError(500, "Unknown", String.valueOf(e)).body().toString();
        }
        if (log) {
            System.out.println("[stand-in] " + method + " " + exchange.getRequestURI() + " -> " + status);
        }
        byte[] bytes = image != null ? image : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image != null ? "image/png"
                : (answer.startsWith("<html") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String method, String path, String rawQuery, String body, String token, String remoteAddress)
            throws Exception {
        String matched = routes.containsKey(path) ? path : null;
        if (matched == null) {
            for (String candidate : routes.keySet()) {
                if (path.startsWith(candidate) && (matched == null || candidate.length() > matched.length())) {
                    matched = candidate;
                }
            }
        }
        if (matched == null) {
            throw new ApiError(404, "nsk:Exceptions:NotFound", "No such endpoint: " + path);
        }
        Map<String, Handler> byMethod = routes.get(matched);
        Handler handler = byMethod.getOrDefault(method, byMethod.get(ANY));
        if (handler == null) {
            throw new ApiError(405, "nsk:Exceptions:MethodNotAllowed", method + " is not answered on " + path);
        }
        Call call = new Call(method, path.substring(matched.length()), query(rawQuery), Json.parse(body), token, remoteAddress, store);
        return handler.handle(call);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals >= 0 ? pair.substring(0, equals) : pair;
                String value = equals >= 0 ? pair.substring(equals + 1) : "";
                query.put(decode(name), decode(value));
            }
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
