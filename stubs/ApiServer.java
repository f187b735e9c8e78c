// Stand-in for the app's content server: a small working replacement that serves JSON files.
// java stubs/ApiServer.java <dataDir> <appKey> [port, default 8080]
// GET /<name> answers {"success":true,"data":<the JSON array in <dataDir>/<name>.json>};
// a request whose appKey differs from <appKey>, or a name with no file, gets
// {"success":false,"data":[]}.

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

public class ApiServer {

    public static void main(String[] args) throws IOException {
        Path dataDir = Paths.get(args[0]);
        String appKey = args[1];
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> answer(exchange, dataDir, appKey));
        server.start();
        System.out.println("ApiServer on http://localhost:" + port + "/ serving " + dataDir);
    }

    private static void answer(HttpExchange exchange, Path dataDir, String appKey) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Path file = dataDir.resolve(name + ".json");
        String givenKey = queryParameter(exchange.getRequestURI().getRawQuery(), "appKey");
        String body = "{\"success\":false,\"data\":[]}";
        if ((givenKey == null || givenKey.equals(appKey)) && !name.contains("/") && Files.isRegularFile(file)) {
            body = "{\"success\":true,\"data\":" + new String(Files.readAllBytes(file), StandardCharsets.UTF_8) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String queryParameter(String query, String key) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(key)) {
                return parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
            }
        }
        return null;
    }
}
