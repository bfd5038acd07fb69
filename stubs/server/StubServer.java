/*
 * Stand-in for the cross-sale / more-app server that HTTPManager posts to (the real one can't be
 * had). Listens on localhost:18080, the host and port that crosssale_url and moreapp_url name, and
 * answers each path with the file of that name kept beside this one, read anew on each request:
 * /crosssale and /moreapp with crosssale.json and moreapp.json, /icon_blue.png with that icon.
 *
 * Start from the project root: java stubs/server/StubServer.java
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class StubServer {

    public static void main(String[] args) throws IOException {
        Path folder = Path.of("stubs/server");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 18080), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        System.out.println("Stand-in server on http://localhost:18080/, serving " + folder.toAbsolutePath());
    }

    private static void answer(HttpExchange exchange, Path folder) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        if (!name.contains(".")) name += ".json";
        Path file = folder.resolve(name);

        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type",
                name.endsWith(".json") ? "application/json; charset=utf-8" : "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
