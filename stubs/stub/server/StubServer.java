// The stub server: a tiny HTTP file server (JDK com.sun.net.httpserver) on 127.0.0.1 that serves
// the files under a root folder by path, standing in for the app's remote ads codes, content,
// radio list and images (data in stubs/data).
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class StubServer {
    public static final int DEFAULT_PORT = 18089;

    private StubServer() {
    }

    /** Starts serving root on 127.0.0.1:port; the caller stops the returned server. */
    public static HttpServer start(File root, int port) throws IOException {
        Path base = root.toPath().toRealPath();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new FileHandler(base));
        ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        server.start();
        return server;
    }

    /** Usage: StubServer [root folder (default stubs/data)] [port (default 18089)]. */
    public static void main(String[] args) throws Exception {
        File root = new File(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        HttpServer server = start(root, port);
        System.out.println("Serving " + root.getAbsolutePath() + " on http://127.0.0.1:"
                + server.getAddress().getPort() + "/");
        Thread.currentThread().join();
    }

    private static final class FileHandler implements HttpHandler {
        private final Path base;

        FileHandler(Path base) {
            this.base = base;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                if (!"GET".equals(exchange.getRequestMethod())) {
                    sendText(exchange, 405, "Method not allowed");
                    return;
                }
                Path file = resolve(exchange.getRequestURI().getPath());
                if (file == null) {
                    sendText(exchange, 404, "Not found");
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            } finally {
                exchange.close();
            }
        }

        /** The regular file under base for the request path, or null (missing or outside base). */
        private Path resolve(String requestPath) throws IOException {
            String relative = requestPath == null ? "" : requestPath.replaceFirst("^/+", "");
            Path candidate = base.resolve(relative).normalize();
            if (!candidate.startsWith(base) || !Files.isRegularFile(candidate)) {
                return null;
            }
            Path real = candidate.toRealPath();
            return real.startsWith(base) ? real : null;
        }

        private static String contentType(String name) {
            String lower = name.toLowerCase();
            if (lower.endsWith(".json")) {
                return "application/json; charset=utf-8";
            }
            if (lower.endsWith(".png")) {
                return "image/png";
            }
            return "application/octet-stream";
        }

        private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
