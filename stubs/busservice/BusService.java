package busservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the bus query service that BaseConfig names, which can't be reached here: an HTTP
 * server on loopback that answers the station and route POSTs by looking them up in
 * bus-data.json beside this file.
 */
public class BusService {
    private final HttpServer server;
    private final Data data;

    static class Data {
        List<Map<String, String>> stations;
        List<Map<String, String>> departures;
    }

    /** Starts on the given port of 127.0.0.1; 0 takes a free one. */
    public BusService(int port) throws IOException {
        data = new Gson().fromJson(new InputStreamReader(
                BusService.class.getResourceAsStream("bus-data.json"), StandardCharsets.UTF_8), Data.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/onebox/bus/query", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = form(exchange);
                answer(exchange, find(data.stations, "city", form.get("station"), null, null, 208201, 208202));
            }
        });
        server.createContext("/onebox/bus/query_ab", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = form(exchange);
                answer(exchange, find(data.departures, "from", form.get("from"), "to", form.get("to"), 208204, 208205));
            }
        });
        server.start();
    }

    /** The address to point BaseConfig at, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The rows whose first key (and second, when given) match, as the service's JSON answer. */
    private static Map<String, Object> find(List<Map<String, String>> rows, String key, String value,
                                            String key2, String value2, int emptyCode, int noneCode) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (isEmpty(value) || (key2 != null && isEmpty(value2))) {
            answer.put("error_code", emptyCode);
            return answer;
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (value.equals(row.get(key)) && (key2 == null || value2.equals(row.get(key2)))) {
                list.add(row);
            }
        }
        if (list.isEmpty()) {
            answer.put("error_code", noneCode);
        } else {
            answer.put("error_code", 0);
            answer.put("result", Collections.singletonMap("list", list));
        }
        return answer;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
