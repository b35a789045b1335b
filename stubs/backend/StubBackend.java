/*
 * Stand-in for the app's backend, which cannot be had here (contract: ../shared/API.md). It serves
 * only the calls that the app makes, on 127.0.0.1, with its state in memory seeded from seed.json
 * beside it; every answer is computed from that state and the request.
 * Run alone: StubBackend <port>.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class StubBackend {
    private static final String PREFIX = "/api/apicontroller.php/api/";
    private final JsonObject state;
    private final HttpServer server;

    private StubBackend(int port) throws IOException {
        state = new Gson().fromJson(new InputStreamReader(
                StubBackend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    public static StubBackend start(int port) throws IOException {
        return new StubBackend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer;
        synchronized (state) {
            answer = answer(ex.getRequestURI().getPath().substring(PREFIX.length()), body);
        }
        byte[] out = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, String body) {
        if (path.equals("ADDLOTTERY")) {
            return addBet(new Gson().fromJson(body, JsonObject.class));
        }
        Map<String, String> form = form(body);
        JsonObject customer = customer(form.get("custid"));
        JsonObject ok = status(200, "Success");
        switch (path) {
            case "homeactivity":
                JsonObject notice = new JsonObject();
                if ("SITELINK".equals(form.get("page_name"))) {
                    notice.add("notice", state.get("sitelink"));
                } else {
                    notice.add("notice", state.get("notice"));
                    JsonArray games = games();
                    ok.add("Lotterydata", games);
                    ok.add("TopData", topGame(games));
                }
                ok.add("NoticeData", notice);
                return ok;
            case "customerwallet":
                if (customer == null) {
                    return status(400, "Unknown customer");
                }
                JsonObject wallet = new JsonObject();
                wallet.add("WALLETAMT", customer.get("wallet"));
                ok.add("result", wallet);
                return ok;
            case "MYWALLETLIST_ADDONLY":
                ok.add("result", customer == null ? new JsonArray() : customer.getAsJsonArray("addmoney"));
                return ok;
            case "GAMELISTDATA":
                ok.add("Lotterydata", games());
                return ok;
            case "GAME_PLAY_HISTORY":
                ok.add("result", customer == null || !customer.has("bets") ? new JsonArray() : customer.get("bets"));
                return ok;
            case "GAMELISTDATA_HST":
                JsonObject game = game(form.get("lotid"));
                ok.add("result", game == null ? new JsonArray() : game.get("results"));
                return ok;
            case "UPISET":
                for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("upi").entrySet()) {
                    ok.add(e.getKey(), e.getValue());
                }
                return ok;
            default:
                return null;
        }
    }

    /** Records each entry for the customer and takes the entries' sum off the wallet. */
    private JsonObject addBet(JsonObject bet) {
        JsonObject customer = customer(bet.get("custid").getAsString());
        JsonObject game = game(bet.get("lotid").getAsString());
        if (customer == null) {
            return status(400, "Unknown customer");
        }
        if (game == null || !game.get("isshow").getAsString().equals("Y")) {
            return status(400, "This game is closed for bets");
        }
        JsonArray entries = bet.getAsJsonArray("satta_model_data");
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : entries) {
            sum = sum.add(new BigDecimal(e.getAsJsonObject().get("amount").getAsString()));
        }
        BigDecimal balance = new BigDecimal(customer.get("wallet").getAsString());
        if (sum.compareTo(balance) > 0) {
            return status(400, "Insufficient wallet balance");
        }
        customer.addProperty("wallet", balance.subtract(sum).stripTrailingZeros().toPlainString());
        if (!customer.has("bets")) {
            customer.add("bets", new JsonArray());
        }
        for (JsonElement e : entries) {
            JsonObject row = new JsonObject();
            row.add("title", game.get("title"));
            row.addProperty("ldate", LocalDate.now().toString());
            row.add("lotteryno", e.getAsJsonObject().get("number"));
            row.add("betamount", e.getAsJsonObject().get("amount"));
            customer.getAsJsonArray("bets").add(row);
        }
        return status(200, "Bet placed");
    }

    /** The games, each with its latest result as "value" and without its result history. */
    private JsonArray games() {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("games")) {
            JsonObject game = e.getAsJsonObject().deepCopy();
            JsonArray results = (JsonArray) game.remove("results");
            game.add("value", latest(results).get("lotteryno"));
            list.add(game);
        }
        return list;
    }

    /** Of games (as games() lists them), the one whose latest result is the most recent, by date, then show time. */
    private JsonObject topGame(JsonArray games) {
        JsonArray seeded = state.getAsJsonArray("games");
        JsonObject top = null;
        String topKey = "";
        for (int i = 0; i < seeded.size(); i++) {
            JsonObject game = seeded.get(i).getAsJsonObject();
            String key = latest(game.getAsJsonArray("results")).get("ldate").getAsString()
                    + " " + game.get("showtime").getAsString();
            if (key.compareTo(topKey) > 0) {
                top = games.get(i).getAsJsonObject();
                topKey = key;
            }
        }
        return top;
    }

    private static JsonObject latest(JsonArray results) {
        JsonObject latest = results.get(0).getAsJsonObject();
        for (JsonElement e : results) {
            if (e.getAsJsonObject().get("ldate").getAsString().compareTo(latest.get("ldate").getAsString()) > 0) {
                latest = e.getAsJsonObject();
            }
        }
        return latest;
    }

    private JsonObject game(String lotid) {
        return find("games", "userId", lotid);
    }

    private JsonObject customer(String custid) {
        return find("customers", "custid", custid);
    }

    /** The entry of the seeded list whose key holds value, or null. */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        StubBackend stub = start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in at http://127.0.0.1:" + stub.port() + PREFIX);
    }
}
