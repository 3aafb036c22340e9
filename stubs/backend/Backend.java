/*
 * Serves canned answers from backend.json through the JDK HTTP server on the base URL's port;
 * start rereads the file on each call but binds the server only once. Each request's path and
 * query decide the answer: follows come in pages of two, follow flips a flag in memory,
 * notifications are handed out once, and a null answer becomes status 400.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the app's backend: a JDK HTTP server answering from backend.json. */
public final class Backend {
  static final int PAGE_SIZE = 2;
  private static HttpServer server;
  private static JsonObject data;

  public static synchronized JsonObject start(String baseUrl) throws IOException {
    data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/backend.json")),
        StandardCharsets.UTF_8)).getAsJsonObject();
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress("localhost", URI.create(baseUrl).getPort()), 0);
      server.createContext("/", Backend::handle);
      server.start();
    }
    return data;
  }

  private static synchronized void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
    }
    JsonElement answer = answer(exchange.getRequestURI().getPath(), query, exchange);
    byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(answer == null ? 400 : 200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** Null refuses the request. */
  private static JsonElement answer(String path, Map<String, String> query, HttpExchange exchange) {
    JsonElement mine = data.getAsJsonObject("follows").get(query.get("user_id"));
    JsonArray follows = mine == null ? new JsonArray() : mine.getAsJsonArray();
    switch (path) {
      case "/app/check_update": {
        JsonObject latest = data.getAsJsonObject("update").deepCopy();
        latest.addProperty("update",
            Integer.parseInt(query.get("version_code")) < latest.remove("version_code").getAsInt());
        return latest;
      }
      case "/notifications": {
        JsonObject answer = new JsonObject();
        JsonElement pending = data.getAsJsonObject("notifications").remove(query.get("user_id"));
        answer.add("0", pending == null ? new JsonArray() : pending);
        return answer;
      }
      case "/follows": {
        JsonArray page = new JsonArray();
        int skip = (Integer.parseInt(query.get("page")) - 1) * PAGE_SIZE;
        for (JsonElement follow : follows) {
          JsonObject item = follow.getAsJsonObject();
          if (item.get("follow_type").getAsString().equals(query.get("follow_type"))
              && item.get("followed").getAsBoolean() && skip-- <= 0 && page.size() < PAGE_SIZE) {
            page.add(item);
          }
        }
        return page;
      }
      case "/follow":
        for (JsonElement follow : follows) {
          if (follow.getAsJsonObject().get("id").getAsString().equals(query.get("anchor_id"))) {
            follow.getAsJsonObject().addProperty("followed", Boolean.parseBoolean(query.get("follow")));
            return follow;
          }
        }
        return null;
      case "/products":
        return data.get("products");
      case "/order":
        JsonElement order = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(),
            StandardCharsets.UTF_8));
        for (JsonElement product : data.getAsJsonArray("products")) {
          if (product.getAsJsonObject().get("product_id").equals(order.getAsJsonObject().get("product_id"))) {
            return order;
          }
        }
        return null;
      default:
        return null;
    }
  }
}
