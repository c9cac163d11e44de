/*
 * Stand-in for the app's game server and for the Firebase Realtime Database node KFF that the
 * splash screen reads. The real ones can't be had here; this plain server lets every job of the
 * app run on this machine. It listens on 127.0.0.1, answers each RestInterface service the app
 * calls (form posts; modify_profile_photo is multipart) and GET /KFF.json (the node in the form of
 * Firebase's REST API), keeps all state in memory and computes every answer from the request.
 *
 * Settings: a java.util.Properties given to start(), or -Dname=value for main(); [default].
 *   port                         TCP port on 127.0.0.1 [8089]; 0 takes a free one (see port())
 *   opening_balance              balance of a new account, in rupees [1000]
 *   referral_bonus               paid to the referrer when a referred account is verified [50]
 *   app_version                  admin_settings.app_version; above 34 the app asks to update [34]
 *   restricted_bid_amount        most one user may bid on one Lucky100 card in one game [500]
 *   restricted_bid_amount_single the same for one single-patti digit [500]
 *   restricted_bid_amount_teen   the same for one triple patti [500]
 *   game_on                      "Y": Lucky100 takes bids [Y]
 *   fatafat_on                   "Y": the patti games take bids [Y]
 *   notification                 the scrolling notice text
 *   game_rules                   the rules text, lines separated by \r\n
 *   lucky100_bid_seconds         length of each Lucky100 game's bid window [180]
 *   lucky100_game_seconds        length of each Lucky100 game's game window [60]
 *   lucky100_wheel               keys the Lucky100 wheel may stop at, comma-separated [all twelve]
 *   patti_bid_seconds            length of each patti game's bid window [180]
 *   patti_game_seconds           length of each patti game's game window [60]
 *   games_per_day                games are named "Game 1".."Game N", then from "Game 1" again [8]
 *   is_available                 KFF child "isAvailable"; false makes the app stop [true]
 *   is_mandatory                 KFF child "isMandatory" [false]
 *   kff_message                  KFF child "message" [""]
 *   version_code                 KFF child "versionCode" [34]
 *   version_name                 KFF child "versionName" [1.0]
 *   log                          print a line per request and each one-time code [true]
 *
 * Schedules, winners and payouts: see Schedule. One-time codes are returned in the answers that
 * carry v_code (no SMS is sent) and printed when log is true.
 */
package gameserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GameServer {

    static final Map<String, String> DEFAULTS = new LinkedHashMap<>();

    static {
        String[] pairs = {"port", "8089", "opening_balance", "1000", "referral_bonus", "50", "app_version", "34",
                "restricted_bid_amount", "500", "restricted_bid_amount_single", "500", "restricted_bid_amount_teen", "500",
                "game_on", "Y", "fatafat_on", "Y",
                "notification", "Lucky100 and Patti Baji run all day. Place your bid before the bid time ends.",
                "game_rules", "Lucky100: choose Black (BS), Red (RS) or Lucky 7 (L7) and bid before the bid time ends."
                        + "\r\nThe wheel is spun when the Baji starts. Black and Red pay 2 times the bid, Lucky 7 pays 10 times."
                        + "\r\nPatti: bid on a single digit (pays 9 times) or on a three digit patti (pays 100 times)."
                        + "\r\nMinimum bid is Rs. 10. Winnings are added to your wallet when the Baji ends.",
                "lucky100_bid_seconds", "180", "lucky100_game_seconds", "60", "lucky100_wheel", String.join(",", Schedule.WHEEL), "patti_bid_seconds", "180",
                "patti_game_seconds", "60", "games_per_day", "8", "is_available", "true", "is_mandatory", "false",
                "kff_message", "", "version_code", "34", "version_name", "1.0", "log", "true"};
        for (int i = 0; i < pairs.length; i += 2) {
            DEFAULTS.put(pairs[i], pairs[i + 1]);
        }
    }

    /** Uploaded profile photos are served under this path; it is the profile_photo_path. */
    static final String PHOTO_PATH = "/profile_photos/";

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private final Properties settings;
    private final Api api;
    private final HttpServer http;
    private final ExecutorService executor;

    /** Services answered with HTTP 503, as a server that can't serve them would; a run adds them. */
    public final Set<String> unavailable = ConcurrentHashMap.newKeySet();

    private GameServer(Properties settings) throws IOException {
        this.settings = settings;
        this.api = new Api(settings, System.currentTimeMillis());
        int port = Integer.parseInt(settings.getProperty("port"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "gameserver");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server; the given settings override the defaults (an empty Properties keeps them all). */
    public static GameServer start(Properties overrides) {
        Properties settings = new Properties();
        DEFAULTS.forEach(settings::setProperty);
        overrides.forEach((key, value) -> settings.setProperty(key.toString(), value.toString()));
        try {
            return new GameServer(settings);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The port listened on (the one chosen by the system when the setting was 0). */
    public int port() {
        return http.getAddress().getPort();
    }

    /** Starts a server with settings from system properties of the same names, e.g. -Dapp_version=35. */
    public static void main(String[] args) {
        Properties overrides = new Properties();
        for (String key : DEFAULTS.keySet()) {
            String value = System.getProperty(key);
            if (value != null) overrides.setProperty(key, value);
        }
        GameServer server = start(overrides);
        System.out.println("Game server stand-in listening on http://127.0.0.1:" + server.port() + "/");
        for (String key : DEFAULTS.keySet()) {
            System.out.println("  " + key + " = " + server.settings.getProperty(key).replace("\r\n", "\\r\\n"));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("GET".equals(exchange.getRequestMethod())) {
                if (path.equals("/KFF.json")) {
                    send(exchange, 200, "application/json; charset=utf-8", api.kff().toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (path.startsWith(PHOTO_PATH)) {
                    Api.Upload photo;
                    synchronized (api) {
                        photo = api.photos.get(path.substring(PHOTO_PATH.length()));
                    }
                    if (photo != null) {
                        String type = URLConnection.guessContentTypeFromName(photo.fileName());
                        send(exchange, 200, type != null ? type : "image/jpeg", photo.bytes());
                        return;
                    }
                }
                sendJson(exchange, 404, Api.fail("Not found"), path);
                return;
            }
            if (unavailable.contains(path.substring(1))) {
                sendJson(exchange, 503, Api.fail("Service unavailable"), path);
                return;
            }
            Map<String, String> fields = new HashMap<>();
            Map<String, Api.Upload> files = new HashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
            if (type != null && type.startsWith("multipart/") && boundary.find()) {
                parseMultipart(body, boundary.group(1), fields, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String photoBase = "http://" + (host != null ? host : "127.0.0.1:" + port()) + PHOTO_PATH;
            JsonObject answer;
            synchronized (api) {
                answer = api.call(path.substring(1), fields, files, photoBase);
            }
            sendJson(exchange, answer == null ? 404 : 200, answer == null ? Api.fail("No such service") : answer, path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, Api.fail("Server error"), exchange.getRequestURI().getPath());
        }
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject answer, String path) throws IOException {
        if (Boolean.parseBoolean(settings.getProperty("log"))) {
            System.out.println("[gameserver] " + exchange.getRequestMethod() + " " + path + " -> " + status + " "
                    + (answer.has("success") ? "success " + answer.get("success") + " " : "")
                    + (answer.has("msg") ? answer.get("msg").getAsString() : ""));
        }
        send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    static void parseForm(String body, Map<String, String> fields) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Splits a multipart/form-data body into its parts. The body is read as ISO-8859-1, which maps
     * each byte to one char, so a file part's bytes come back unchanged.
     */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, Api.Upload> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (name == null) continue;
            if (fileName != null) {
                files.put(name, new Api.Upload(fileName, bytes));
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher matcher = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return matcher.find() ? matcher.group(1) : null;
    }
}
