package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's config and ad servers, on the loopback address only. Its answers come
 * from the data files under stubs/data: config/APP.json holds the "data" array of the app whose id
 * comes in the "ai" header; ads/UPID.json holds the ads of an upId, "{server}" in them standing for
 * this server's URL; files/ holds the ads' images and videos. Ad events are kept in memory.
 * Run: java stubs/standin/StandInServer.java [port] [data dir]
 */
public class StandInServer {
    private final HttpServer server;
    private final Path dataDir;
    /** The ad events received, as "adId EVENT", in order. */
    public final List<String> events = new CopyOnWriteArrayList<>();

    public StandInServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config/union/v1/initconfig", this::answerConfig);
        server.createContext("/ad/v1/load", this::answerAds);
        server.createContext("/files/", this::answerFile);
        server.createContext("/ad/v1/event", this::recordEvent);
        server.start();
    }

    /** The base URL to give the SDK in the "ad.server.url" system property. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answerConfig(HttpExchange exchange) throws IOException {
        String app = exchange.getRequestHeaders().getFirst("ai");
        Path file = app == null || app.contains("/") ? null : dataDir.resolve("config").resolve(app + ".json");
        String body;
        if (file != null && Files.isRegularFile(file)) {
            String data = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
            body = "{\"code\":0,\"message\":\"\",\"comd5\":\"" + md5(data) + "\",\"data\":" + data + "}";
        } else {
            body = "{\"code\":1001,\"message\":\"unknown app\"}";
        }
        send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }

    private void answerAds(HttpExchange exchange) throws IOException {
        String upId = exchange.getRequestHeaders().getFirst("upId");
        Path file = upId == null || upId.contains("/") ? null : dataDir.resolve("ads").resolve(upId + ".json");
        String ads = file != null && Files.isRegularFile(file)
                ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{server}", getUrl()).trim() : "[]";
        send(exchange, 200, ("{\"code\":0,\"adInfos\":" + ads + "}").getBytes(StandardCharsets.UTF_8));
    }

    private void recordEvent(HttpExchange exchange) throws IOException {
        events.add(exchange.getRequestHeaders().getFirst("adId") + " " + exchange.getRequestHeaders().getFirst("event"));
        send(exchange, 200, "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
    }

    private void answerFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Path file = dataDir.resolve("files").resolve(name);
        if (name.contains("/") || !Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
        } else {
            send(exchange, 200, Files.readAllBytes(file));
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        StandInServer server = new StandInServer(port, dataDir);
        System.out.println("Stand-in server at " + server.getUrl() + " (-Dad.server.url=" + server.getUrl() + ")");
    }
}
