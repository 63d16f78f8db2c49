/*
 * Stand-in for the YouTube Data API (playlistItems) and the Twitter API (statuses/user_timeline.json),
 * which can't be reached here, answering from DIR/videos.tsv and DIR/tweets.tsv as the README says.
 * Run: java stubs/ApiServer.java PORT DIR
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;

public class ApiServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }

    public static HttpServer start(int port, Path dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            // Any query parameter is accepted and none is required, unlike the YouTube Data API
            // and Twitter's v1.1 endpoints, which refuse requests without a key or authentication.
            for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
                query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
            }
            String path = exchange.getRequestURI().getPath(), body = null;
            StringJoiner json = new StringJoiner(",");
            if (path.endsWith("playlistItems")) {
                List<String[]> rows = rows(dir.resolve("videos.tsv"), query.get("playlistId"));
                // The page token here is a plain row offset such as 10, whereas YouTube's tokens
                // are opaque strings.
                int from = Integer.parseInt(query.getOrDefault("pageToken", "0"));
                int to = Math.min(rows.size(), from + Integer.parseInt(query.getOrDefault("maxResults", "5")));
                for (String[] row : rows.subList(Math.min(from, to), to)) {
                    json.add("{\"snippet\":{\"title\":" + quote(row[2]) + ",\"resourceId\":{\"videoId\":" + quote(row[1]) + "}}}");
                }
                body = "{" + (to < rows.size() ? "\"nextPageToken\":\"" + to + "\"," : "") + "\"items\":[" + json + "]}";
            } else if (path.endsWith("statuses/user_timeline.json")) {
                for (String[] row : rows(dir.resolve("tweets.tsv"), query.get("screen_name"))) {
                    json.add("{\"text\":" + quote(row[1]) + "}");
                }
                body = "[" + json + "]";
            }
            byte[] bytes = String.valueOf(body).getBytes("UTF-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static List<String[]> rows(Path file, String key) throws IOException {
        return Files.exists(file) ? Files.lines(file).filter(line -> line.startsWith(key + "\t")).map(line -> line.split("\t"))
                .collect(Collectors.toList()) : new ArrayList<>();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
