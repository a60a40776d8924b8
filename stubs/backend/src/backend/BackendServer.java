// Stand-in for the app's REST backend (city settings, each city's places and the place images):
// serves the plain files of its data folder over HTTP on loopback. JDK only.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend's routes, read from files in the data folder:
 * GET settings/general -> settings.json; GET places/city/{cityId} -> places-{cityId}.json, with its
 * relative image hrefs made absolute; GET images/{name} -> images/{name}. Each answer carries the
 * file's time as Last-Modified; an If-Modified-Since not older gives 304, an empty place list 204,
 * a place file that is no list 500, a missing file 404. Every request must carry the machine id,
 * key and secret of credentials.properties, or gets 401.
 */
public final class BackendServer {

    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);
    private static final Pattern PLACES = Pattern.compile("/places/city/(\\d+)");
    private static final Pattern IMAGES = Pattern.compile("/images/([\\w.-]+\\.png)");
    private static final Pattern RELATIVE_HREF = Pattern.compile("(\"href\"\\s*:\\s*\")(?!https?://)");

    private final HttpServer server;
    private final Path dataDir;
    private final Properties credentials = new Properties();

    private BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        try (InputStream in = Files.newInputStream(dataDir.resolve("credentials.properties"))) {
            credentials.load(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        BackendServer backend = new BackendServer(port, dataDir);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Args: port (default: the port of the app's base URL setting) and data folder (default
     * stubs/backend/data); run from the project folder.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : appPort();
        Path dataDir = Path.of(args.length > 1 ? args[1] : "stubs/backend/data");
        start(port, dataDir);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ serving " + dataDir.toAbsolutePath());
    }

    private static int appPort() throws IOException {
        String config = Files.readString(Path.of("src/main/res/values/config.xml"));
        Matcher m = Pattern.compile("name=\"api_base_url\"[^>]*>https?://[^:/]+:(\\d+)").matcher(config);
        if (!m.find()) {
            throw new IOException("No port in the api_base_url setting of config.xml");
        }
        return Integer.parseInt(m.group(1));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange);
        } catch (NoSuchFileException e) {
            send(exchange, 404, null, null, null);
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, null, null, null);
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher places = PLACES.matcher(path);
        Matcher image = IMAGES.matcher(path);
        if (!isAuthorized(exchange)) {
            send(exchange, 401, null, null, null);
        } else if (path.equals("/settings/general")) {
            sendFile(exchange, dataDir.resolve("settings.json"), false);
        } else if (places.matches()) {
            sendFile(exchange, dataDir.resolve("places-" + places.group(1) + ".json"), true);
        } else if (image.matches()) {
            sendFile(exchange, dataDir.resolve("images").resolve(image.group(1)), false);
        } else {
            send(exchange, 404, null, null, null);
        }
    }

    private boolean isAuthorized(HttpExchange exchange) {
        return credentials.getProperty("machineId").equals(exchange.getRequestHeaders().getFirst("X-Machine-Id"))
                && credentials.getProperty("key").equals(exchange.getRequestHeaders().getFirst("X-Api-Key"))
                && credentials.getProperty("secret").equals(exchange.getRequestHeaders().getFirst("X-Api-Secret"));
    }

    private void sendFile(HttpExchange exchange, Path file, boolean placeList) throws IOException {
        Instant modified = Files.getLastModifiedTime(file).toInstant().truncatedTo(ChronoUnit.SECONDS);
        String lastModified = HTTP_DATE.format(modified);
        if (!isModifiedSince(exchange.getRequestHeaders().getFirst("If-Modified-Since"), modified)) {
            send(exchange, 304, lastModified, null, null);
            return;
        }
        byte[] body = Files.readAllBytes(file);
        if (file.toString().endsWith(".png")) {
            send(exchange, 200, lastModified, "image/png", body);
            return;
        }
        String json = new String(body, StandardCharsets.UTF_8).trim();
        if (placeList) {
            if (!json.startsWith("[") || !json.endsWith("]")) {
                throw new IOException("Not a list of places: " + file);
            }
            if (json.substring(1, json.length() - 1).isBlank()) {
                send(exchange, 204, lastModified, null, null);
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            json = RELATIVE_HREF.matcher(json).replaceAll("$1" + Matcher.quoteReplacement("http://" + host + "/"));
        }
        send(exchange, 200, lastModified, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isModifiedSince(String ifModifiedSince, Instant modified) {
        if (ifModifiedSince == null) {
            return true;
        }
        return modified.isAfter(ZonedDateTime.parse(ifModifiedSince, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant());
    }

    private static void send(HttpExchange exchange, int code, String lastModified, String type, byte[] body) throws IOException {
        if (lastModified != null) {
            exchange.getResponseHeaders().set("Last-Modified", lastModified);
        }
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
