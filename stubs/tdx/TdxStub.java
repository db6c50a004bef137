// Stand-in for the TDX open-data server (tdx.transportdata.tw), which can't be reached here.
// The token endpoint is a plain sign-in stand-in: it issues a token to the one client id and
// secret it was started with and refuses all others. The GeneralTrainTimetable endpoint answers
// only a Bearer token that it issued (else 401), looks the train up in a timetable data file
// (stubs/tdx/timetable.tsv) and answers in the TDX v3 JSON shape; an unknown train gives an empty
// TrainTimetables.
package tdx;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TdxStub {
    static final String TOKEN_PATH = "/auth/realms/TDXConnect/protocol/openid-connect/token";
    static final String TIMETABLE_PATH = "/api/basic/v3/Rail/TRA/GeneralTrainTimetable/TrainNo/";

    /** Starts the stand-in on a free loopback port; its base URL is http://127.0.0.1:port. */
    public static HttpServer start(final String clientId, final String clientSecret, Path timetable) throws IOException {
        final List<String> stops = Files.readAllLines(timetable, StandardCharsets.UTF_8);
        final Set<String> tokens = ConcurrentHashMap.newKeySet();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);

        server.createContext(TOKEN_PATH, exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            if ("client_credentials".equals(form.get("grant_type")) && clientId.equals(form.get("client_id"))
                    && clientSecret.equals(form.get("client_secret"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                send(exchange, 200, "{\"access_token\":\"" + token + "\",\"expires_in\":86400,\"token_type\":\"Bearer\"}");
            } else {
                send(exchange, 401, "{\"error\":\"invalid_client\"}");
            }
        });

        server.createContext(TIMETABLE_PATH, exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                send(exchange, 401, "{\"message\":\"Unauthorized\"}");
                return;
            }
            String trainNo = exchange.getRequestURI().getPath().substring(TIMETABLE_PATH.length());
            StringBuilder stopTimes = new StringBuilder();
            for (String line : stops) {
                String[] stop = line.split("\t");
                if (line.startsWith("#") || !stop[0].equals(trainNo)) {
                    continue;
                }
                stopTimes.append(stopTimes.length() == 0 ? "" : ",")
                        .append("{\"StopSequence\":").append(Integer.parseInt(stop[1]))
                        .append(",\"StationID\":").append(JSONObject.quote(stop[2]))
                        .append(",\"StationName\":{\"Zh_tw\":").append(JSONObject.quote(stop[3]))
                        .append("},\"ArrivalTime\":").append(JSONObject.quote(stop[4]))
                        .append(",\"DepartureTime\":").append(JSONObject.quote(stop[5])).append("}");
            }
            String timetables = stopTimes.length() == 0 ? "" : "{\"StopTimes\":[" + stopTimes + "]}";
            send(exchange, 200, "{\"TrainTimetables\":[" + timetables + "]}");
        });

        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
