// Stand-in for the ad server behind http://adserver.example and http://adservice.example, which
// can't be had here. It serves the four endpoints the app posts to from the data files beside it
// (stubs/adserver/<packagename>.config.json and .apps.json, images/), keyed by the posted
// packagename, and counts downloads and impressions per package. JDK only: run it on its own with
// `java stubs/java/adserver/AdServer.java [data dir] [port]`; stubs/hosts points both host names
// at 127.0.0.1.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdServer {

    private static AdServer running;

    /** Where the data files are read from, on each request. */
    public volatile Path data;
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    private final Map<String, Integer> impressions = new ConcurrentHashMap<>();

    private AdServer(Path data, int port) throws IOException {
        this.data = data;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized AdServer start(Path data, int port) throws IOException {
        if (running == null) {
            running = new AdServer(data, port);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/adserver");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        start(data, port);
        System.out.println("Ad server on 127.0.0.1:" + port + ", data in " + data.toAbsolutePath());
    }

    public int downloads(String packageName) {
        return downloads.getOrDefault(packageName, 0);
    }

    public int impressions(String packageName) {
        return impressions.getOrDefault(packageName, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String file = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/images/")) {
            Path image = data.resolve("images").resolve(file);
            if (Files.isRegularFile(image)) {
                send(exchange, "image/png", Files.readAllBytes(image));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            return;
        }
        String packageName = formValue(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "packagename");
        String body;
        switch (file) {
            case "get_GIF_Store.php":
                body = listAnswer(packageName, ".config.json", "[", "]");
                break;
            case "getalladsnew.php":
                body = listAnswer(packageName, ".apps.json", "", "");
                break;
            case "updatedownloadcount.php":
                downloads.merge(packageName, 1, Integer::sum);
                body = "{\"success\":1}";
                break;
            case "updateimpression.php":
                impressions.merge(packageName, 1, Integer::sum);
                body = "{\"success\":1}";
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                return;
        }
        send(exchange, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    /** {"success":1,"data":...} with the file's content, {"success":0} when there is no such file. */
    private String listAnswer(String packageName, String suffix, String open, String close) throws IOException {
        Path file = data.resolve(packageName + suffix);
        if (packageName == null || !Files.isRegularFile(file)) {
            return "{\"success\":0}";
        }
        return "{\"success\":1,\"data\":" + open + Files.readString(file).trim() + close + "}";
    }

    private static String formValue(String form, String key) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
