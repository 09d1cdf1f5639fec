/*
 * Stand-in for the holiday list server, which cannot be had here. Run it with
 *   java stubs/HolidayServer.java DATES_FILE [PORT]
 * It listens on localhost (port 18931 unless given, the port of anti_holidays_url in the games
 * config) and answers every GET with {"data":{"records":[...]}}, the dates being the non-empty
 * lines of DATES_FILE (yyyy-MM-dd), read again for each request.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class HolidayServer {

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java stubs/HolidayServer.java DATES_FILE [PORT]");
            System.exit(2);
        }
        Path datesFile = Path.of(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18931;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            List<String> records = new ArrayList<>();
            for (String line : Files.readAllLines(datesFile, StandardCharsets.UTF_8)) {
                if (!line.isBlank()) {
                    records.add("\"" + line.trim() + "\"");
                }
            }
            byte[] body = ("{\"data\":{\"records\":[" + String.join(",", records) + "]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Holiday list server on http://localhost:" + port + "/ serving " + datesFile);
    }
}
