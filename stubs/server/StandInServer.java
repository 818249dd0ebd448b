package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's two servers, which can't be had here: its backend at PrivateVar.BASE_URL
 * (the app grid, the ad settings, the install count) and the room server at
 * ApiRoomFetch.GETROOMURL. It listens on 127.0.0.1 and serves:
 * <ul>
 * <li>POST devuser/GetAppGrid.php: the app-grid file, its links pointing at this server;</li>
 * <li>POST Adresponse/hololight/tanatanlivechat.json: the ad-settings file it was started with;</li>
 * <li>POST devuser/SaveAppCount.php: counts the reports of the form field packageName, answers
 * the new count;</li>
 * <li>GET roomId.php: a new room id each time;</li>
 * <li>GET of a file beside this class (the policy page, the app icons); anything else 404.</li>
 * </ul>
 */
public class StandInServer {
    private static StandInServer started;

    private final HttpServer httpServer;
    private final Map<String, AtomicInteger> installCounts = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> requestCounts = new ConcurrentHashMap<>();
    private final AtomicInteger lastRoom = new AtomicInteger(1000);
    /**
     * The ad-settings and app-grid files; null serves adsettings.json and apps.json beside this
     * class.
     */
    public volatile Path settingsFile, appsFile;

    public StandInServer(int port, Path settingsFile) throws IOException {
        this.settingsFile = settingsFile;
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", this::answer);
        httpServer.start();
    }

    /**
     * The one server of this process, started on a free port with the settings file named by the
     * system property "settings", if any.
     */
    public static synchronized StandInServer started() throws IOException {
        if (started == null) {
            String settings = System.getProperty("settings");
            started = new StandInServer(0, settings == null ? null : Path.of(settings));
        }
        return started;
    }

    public String url() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/";
    }

    public int requests(String path) {
        AtomicInteger count = requestCounts.get(path);
        return count == null ? 0 : count.get();
    }

    public int installs(String packageName) {
        AtomicInteger count = installCounts.get(packageName);
        return count == null ? 0 : count.get();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        requestCounts.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] body;
        switch (path) {
            case "devuser/GetAppGrid.php":
                Path apps = appsFile;
                body = new String(apps == null ? file("apps.json") : Files.readAllBytes(apps), StandardCharsets.UTF_8)
                        .replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
                break;
            case "Adresponse/hololight/tanatanlivechat.json":
                Path settings = settingsFile;
                body = settings == null ? file("adsettings.json") : Files.readAllBytes(settings);
                break;
            case "devuser/SaveAppCount.php":
                String packageName = formField(form, "packageName");
                body = String.valueOf(installCounts.computeIfAbsent(packageName, k -> new AtomicInteger())
                        .incrementAndGet()).getBytes(StandardCharsets.UTF_8);
                break;
            case "roomId.php":
                body = String.valueOf(lastRoom.incrementAndGet()).getBytes(StandardCharsets.UTF_8);
                break;
            default:
                body = path.endsWith(".html") || path.endsWith(".png") ? file(path) : null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] file(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && keyValue[0].equals(name)) {
                return URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
