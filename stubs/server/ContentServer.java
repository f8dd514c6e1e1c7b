// Stand-in for the app's content server: answers the app's API on 127.0.0.1 from a JSON store.
// The store maps each API name to its data; per-column data ("news", "home", "uploads") is keyed by the
// column id; an entry that holds a "Status" is sent as the whole answer; lists are paged 10 a page;
// "page" and "files" map names to the text served at page/<name> and files/<name>.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ContentServer {
    public final JsonObject store;
    private final HttpServer mServer;

    public ContentServer(String storePath) throws IOException {
        try (FileReader reader = new FileReader(storePath, StandardCharsets.UTF_8)) {
            store = JsonParser.parseReader(reader).getAsJsonObject();
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/", 2);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        JsonElement data = store.get(path[0]);
        if (data != null && path.length > 1) {
            data = data.getAsJsonObject().get(path[1]);
        } else if (data != null && query.containsKey("id")) {
            data = data.getAsJsonObject().has(query.get("id")) ? data.getAsJsonObject().get(query.get("id")) : new JsonArray();
        }
        String body;
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        } else if (path.length > 1) {
            body = data.getAsString();
        } else if (data.isJsonObject() && data.getAsJsonObject().has("Status")) {
            body = data.toString();
        } else {
            if (data.isJsonArray() && query.containsKey("page")) {
                JsonArray page = new JsonArray();
                int first = (Integer.parseInt(query.get("page")) - 1) * 10;
                for (int i = first; i < Math.min(first + 10, data.getAsJsonArray().size()); i++) {
                    page.add(data.getAsJsonArray().get(i));
                }
                data = page;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", 200);
            answer.addProperty("Message", "ok");
            answer.add("Data", data);
            body = answer.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
