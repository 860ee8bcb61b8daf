// Stand-in for the aircraft's on-board entertainment portal (the "Bluebox" server that the
// com.welroria.blueboxife module talks to; not the vendor's server, which is not rebuilt), for the tests and
// runs on this machine. Plain HTTP on 127.0.0.1, two identities like the aircraft's: the portal
// ("Server: BlueboxWOW", system property bluebox.port, default 8091, the app's bluebox_url) and the OSP endpoint
// ("Server: BlueboxOSP", bluebox.ospPort, default 8092, bluebox_osp_url / bluebox_fallback_url). It answers:
//   GET  /generate_204.html          the reachability probe: 204 with the Server header
//   GET  /                           the portal's index page (Basic auth)
//   GET  /api/info?filter=playlog    the flight's state data for the play log (Basic auth)
//   GET  /{culture}/ or /index.php   ?option=com_api&app=playlists&resource=playlist&id=... : the playlist of a
//                                    content id (Basic auth), adverts from bluebox.adverts (comma list of ids)
//   GET  /vast/{advert}.xml          a VAST document for an advert; /ads/{advert} its click-through page;
//   GET  /track                      the adverts' tracking calls, counted
//   GET  /media/{file}               files from the directory bluebox.media (404 without one)
//   POST /playlog?userid=...         a PlayLog XML document; answers the number of items it holds
//   POST ...?signedRequest=...       a device provisioning request; answers the provisioning response
// and, with the BlueboxWOW identity, the announcement (PA) pause server on TCP port 33333, where the player
// (BBPaPause) registers its listening port ("REGISTER:PORT=n;", encrypted as the module does): answered
// "REGISTERED:PORT=n;" the same way.
// Credentials: bluebox.user / bluebox.password (default empty, as the app's bb_webview_user/password).
package bluebox;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welroria.blueboxife.contenthandler.BBEncryptClass;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BlueboxPortal {

    private static final Pattern PLAYLOG_ITEM = Pattern.compile("<item\\b");
    private static final Pattern ADVERT_PATH = Pattern.compile("/vast/([A-Za-z0-9_-]+)\\.xml");
    private static final Pattern PA_REGISTER = Pattern.compile("REGISTER:PORT=(\\d+);");
    /** The port BBPaPause connects to on the pause URL's host. */
    private static final int PA_PORT = 33333;

    private final HttpServer http;
    private final String serverName;
    private final String user = System.getProperty("bluebox.user", "");
    private final String password = System.getProperty("bluebox.password", "");
    private final String flightToken = UUID.randomUUID().toString();
    /** Play log items received, per user id. */
    public final Map<String, AtomicInteger> playlogItems = new ConcurrentHashMap<>();
    /** Tracking calls received, per "advert/event". */
    public final Map<String, AtomicInteger> trackingCalls = new ConcurrentHashMap<>();
    /** Devices registered for announcement pauses, as "address:port". */
    public final Set<String> paRegistrations = ConcurrentHashMap.newKeySet();
    private final ServerSocket paServer;

    private BlueboxPortal(int port, String serverName) throws IOException {
        this.serverName = serverName;
        http = HttpServer.create(new InetSocketAddress(System.getProperty("standin.host", "127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
        paServer = serverName.equals("BlueboxWOW") ? new ServerSocket() : null;
        if (paServer != null) {
            paServer.setReuseAddress(true);
            paServer.bind(new InetSocketAddress(System.getProperty("standin.host", "127.0.0.1"), PA_PORT));
            Thread accepting = new Thread(this::acceptPa, "bluebox-pa");
            accepting.setDaemon(true);
            accepting.start();
        }
    }

    /** Starts one identity of the portal ("BlueboxWOW" or "BlueboxOSP") on the port. */
    public static BlueboxPortal start(int port, String serverName) throws IOException {
        return new BlueboxPortal(port, serverName);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (paServer != null) {
            try {
                paServer.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("bluebox.port", 8091);
        int ospPort = Integer.getInteger("bluebox.ospPort", 8092);
        start(port, "BlueboxWOW");
        start(ospPort, "BlueboxOSP");
        System.out.println("Bluebox portal stand-in on 127.0.0.1:" + port + " (BlueboxWOW) and :" + ospPort + " (BlueboxOSP)");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            exchange.getResponseHeaders().set("Server", serverName);
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (method.equals("POST") && query.containsKey("signedRequest")) {
                provision(exchange, query.get("signedRequest"));
            } else if (method.equals("POST") && path.equals("/playlog")) {
                playlog(exchange, query.get("userid"));
            } else if (!method.equals("GET")) {
                send(exchange, 405, "text/plain", "Method not allowed");
            } else if (path.equals("/generate_204.html")) {
                exchange.sendResponseHeaders(204, -1);
            } else if (path.startsWith("/media/")) {
                media(exchange, path.substring("/media/".length()));
            } else if (ADVERT_PATH.matcher(path).matches()) {
                Matcher matcher = ADVERT_PATH.matcher(path);
                matcher.matches();
                send(exchange, 200, "application/xml", vast(baseUrl(exchange), matcher.group(1)));
            } else if (path.startsWith("/ads/")) {
                send(exchange, 200, "text/html", "<html><body><h1>Advert " + path.substring("/ads/".length()) + "</h1></body></html>");
            } else if (path.equals("/track")) {
                String key = query.getOrDefault("ad", "") + "/" + query.getOrDefault("event", "");
                trackingCalls.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
                send(exchange, 200, "text/plain", "OK");
            } else if (!authorised(exchange)) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Bluebox\"");
                send(exchange, 401, "text/plain", "Unauthorized");
            } else if (path.equals("/api/info")) {
                info(exchange);
            } else if ("com_api".equals(query.get("option")) && "playlists".equals(query.get("app"))) {
                playlist(exchange, path, query);
            } else if (path.equals("/")) {
                send(exchange, 200, "text/html", "<html><head><title>On-board portal</title></head><body>"
                        + "<h1>On-board portal (" + serverName + ")</h1></body></html>");
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        }
    }

    private void acceptPa() {
        while (!paServer.isClosed()) {
            try (Socket device = paServer.accept()) {
                paRegister(device);
            } catch (IOException | GeneralSecurityException e) {
                // closed by stop(), or the device went away
            }
        }
    }

    /** One registration: a line (the module's Base64 ends with a newline), answered in the same encryption. */
    private void paRegister(Socket device) throws IOException, GeneralSecurityException {
        InputStream in = device.getInputStream();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            line.write(b);
        }
        BBEncryptClass cipher = new BBEncryptClass();
        String request = cipher.decryptEncodedString(line.toString(StandardCharsets.UTF_8));
        Matcher register = PA_REGISTER.matcher(request == null ? "" : request);
        String answer = "ERROR;";
        if (register.matches()) {
            paRegistrations.add(device.getInetAddress().getHostAddress() + ":" + register.group(1));
            answer = "REGISTERED:PORT=" + register.group(1) + ";";
        }
        device.getOutputStream().write(cipher.encryptEncodedString(answer).getBytes(StandardCharsets.UTF_8));
    }

    private boolean authorised(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        String credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        return credentials.equals(user + ":" + password);
    }

    /** Keys in the order the module's JsonReader reads them. */
    private void info(HttpExchange exchange) throws IOException {
        String flightNumber = System.getProperty("bluebox.flightNumber", "FL100");
        String flightId = System.getProperty("bluebox.flightId", "1");
        send(exchange, 200, "application/json", "{\"stateData\":{\"routeInfo\":{\"flightNumber\":\"" + flightNumber
                + "\",\"flightID\":\"" + flightId + "\"},\"flightToken\":\"" + flightToken + "\"}}");
    }

    private void playlist(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String id = query.get("id");
        if (id == null || id.isEmpty() || !id.matches("[A-Za-z0-9_-]+")) {
            send(exchange, 400, "application/json", "{\"error\":\"id\"}");
            return;
        }
        // The culture comes from the path (/en/) or, on the index.php form, from the query
        String culture = path.equals("/index.php") ? query.getOrDefault("culture", "") : path.replace("/", "");
        String base = baseUrl(exchange);
        StringBuilder adverts = new StringBuilder();
        for (String advert : System.getProperty("bluebox.adverts", "").split(",")) {
            if (!advert.isBlank()) {
                adverts.append(adverts.length() == 0 ? "" : ",").append("{\"xmlurl\":\"").append(base).append("/vast/")
                        .append(advert.trim()).append(".xml\",\"schedule\":\"start\"}");
            }
        }
        send(exchange, 200, "application/json", "{\"files\":[{\"url\":\"" + base + "/media/" + id + ".mp4\",\"title\":\"" + id
                + "\",\"navPath\":\"/" + culture + "/" + id + "\"}],\"license\":\"\",\"Adverts\":[" + adverts
                + "],\"enableLocalStorage\":false,\"advertsPolicy\":\"" + (adverts.length() == 0 ? "" : "preroll") + "\"}");
    }

    private String vast(String base, String advert) {
        StringBuilder tracking = new StringBuilder();
        for (String event : new String[] {"start", "firstQuartile", "midpoint", "thirdQuartile", "complete"}) {
            tracking.append("<Tracking event=\"").append(event).append("\">").append(base).append("/track?ad=")
                    .append(advert).append("&amp;event=").append(event).append("</Tracking>");
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"><Ad id=\"" + advert + "\"><InLine><Creatives>"
                + "<Creative><Linear skipoffset=\"00:00:05\"><TrackingEvents>" + tracking + "</TrackingEvents>"
                + "<VideoClicks><ClickThrough id=\"" + advert + "\">" + base + "/ads/" + advert + "</ClickThrough></VideoClicks>"
                + "<MediaFiles><MediaFile type=\"video/mp4\">" + base + "/media/" + advert + ".mp4</MediaFile></MediaFiles>"
                + "</Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    private void media(HttpExchange exchange, String name) throws IOException {
        String directory = System.getProperty("bluebox.media");
        Path file = directory == null || name.contains("..") || name.contains("/") ? null : Path.of(directory, name);
        if (file == null || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "Not found");
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".mp3") ? "audio/mpeg" : "video/mp4";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream body = exchange.getResponseBody()) {
            Files.copy(file, body);
        }
    }

    private void playlog(HttpExchange exchange, String userId) throws IOException {
        String xml = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (userId == null || userId.isEmpty() || !xml.contains("<PlayLog") || !xml.trim().endsWith("</PlayLog>")) {
            send(exchange, 400, "text/plain", "Not a play log");
            return;
        }
        Matcher matcher = PLAYLOG_ITEM.matcher(xml);
        int items = 0;
        while (matcher.find()) {
            items++;
        }
        playlogItems.computeIfAbsent(userId, k -> new AtomicInteger()).addAndGet(items);
        send(exchange, 200, "text/plain", String.valueOf(items));
    }

    /** The provisioning response is built from the device's signed request. */
    private void provision(HttpExchange exchange, String signedRequest) throws IOException {
        if (signedRequest.isEmpty()) {
            send(exchange, 400, "text/plain", "No signed request");
            return;
        }
        send(exchange, 200, "application/json", "{\"signedResponse\":\""
                + Base64.getEncoder().encodeToString(("provisioned:" + signedRequest).getBytes(StandardCharsets.UTF_8)) + "\"}");
    }

    private static String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(decode(key), decode(value));
        }
        return query;
    }

    /** The signed provisioning request is appended to its URL unencoded, so a value that does not decode stays as sent. */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
