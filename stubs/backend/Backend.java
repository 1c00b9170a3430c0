/*
 * Plain stand-in for the SaaS server (a service that can't be reached here): a small HTTP server
 * that answers each request with the JSON stored for its path in a data folder, and records every
 * request it gets. It has no answers of its own.
 *
 * Run:   java stubs/backend/Backend.java DATA_DIR [PORT]        (PORT defaults to 8080)
 * Then point the app at it with the system property saas.baseUrl=http://127.0.0.1:PORT/
 *
 * Mapping (the same for every method; the query string is ignored):
 *   request path /a/b/c     ->  DATA_DIR/a/b/c.json, answered 200 with that file as it is;
 *   else the nearest DATA_DIR/a/b/_default.json, DATA_DIR/a/_default.json (not DATA_DIR itself),
 *        which answers every path under its folder that has no file of its own (e.g. uploads);
 *   else 404 with {"code":404,"msg":"no data for /a/b/c","data":null}.
 * Log: one JSON line per request appended to DATA_DIR/requests.log:
 *   {"time":"...","method":"POST","path":"/a/b/c","query":"x=1","headers":{"Name":"value"},"body":"..."}
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;

public class Backend {

    private final Path dataDir;
    private final Path log;

    Backend(Path dataDir) {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        this.log = this.dataDir.resolve("requests.log");
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java Backend.java DATA_DIR [PORT]");
            System.exit(2);
        }
        Backend backend = new Backend(Paths.get(args[0]));
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", backend::handle);
        server.start();
        System.out.println("backend: http://127.0.0.1:" + server.getAddress().getPort() + "/ answering from " + backend.dataDir);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            record(exchange, path, body);
            Path answer = answerFor(path);
            int status = answer != null ? 200 : 404;
            byte[] out = answer != null ? Files.readAllBytes(answer)
                    : ("{\"code\":404,\"msg\":\"no data for " + json(path) + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    /** The data file for the path, or null. Paths that leave DATA_DIR get none. */
    private Path answerFor(String path) {
        Path file = dataDir.resolve(path.replaceAll("^/+", "") + ".json").normalize();
        if (!file.startsWith(dataDir)) return null;
        if (Files.isRegularFile(file)) return file;
        for (Path dir = file.getParent(); dir != null && dir.startsWith(dataDir) && !dir.equals(dataDir); dir = dir.getParent()) {
            Path fallback = dir.resolve("_default.json");
            if (Files.isRegularFile(fallback)) return fallback;
        }
        return null;
    }

    private synchronized void record(HttpExchange exchange, String path, byte[] body) throws IOException {
        StringBuilder line = new StringBuilder();
        line.append("{\"time\":\"").append(OffsetDateTime.now()).append('"');
        line.append(",\"method\":\"").append(json(exchange.getRequestMethod())).append('"');
        line.append(",\"path\":\"").append(json(path)).append('"');
        String query = exchange.getRequestURI().getRawQuery();
        line.append(",\"query\":").append(query == null ? "null" : "\"" + json(query) + "\"");
        line.append(",\"headers\":{");
        boolean first = true;
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            if (!first) line.append(',');
            first = false;
            line.append('"').append(json(header.getKey())).append("\":\"")
                    .append(json(String.join(", ", header.getValue()))).append('"');
        }
        line.append("},\"body\":\"").append(json(new String(body, StandardCharsets.UTF_8))).append("\"}\n");
        Files.write(log, line.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** Escapes a string for a JSON string literal. */
    private static String json(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        return b.toString();
    }
}
