/*
 * Backend stand-in: the app's two websockets on one port. Any path but /ws is the market socket:
 * frames {event, channel, params} with req/sub/unsub on market_review, market_ticker and
 * market_kline (and their stock twins), {"ping": t} answered by {"pong": t}; replies and pushes
 * are {channel, data}, as text, or gzip binary frames when the URL has gzip=1. The path /ws?key=K
 * is the account push socket: K comes from G push/auth/key; "PING" gets "PONG";
 * {"cmd":"SUB","topic":"ACCOUNT","data":{"login","env"}} subscribes an account of that user, which
 * then gets {messageType, key, ts, data} messages (101 funds whenever they change).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

/** Market and account push websockets. */
public final class Sockets extends WebSocketServer {

    /** One connection's subscriptions. */
    private static final class Session {
        final boolean push;
        final boolean gzip;
        final State.User user;
        /** Ticker channel to its subscribed symbols. */
        final Map<String, Set<String>> tickers = new ConcurrentHashMap<>();
        /** Subscribed K-lines as symbol|scale|env. */
        final Set<String> klines = ConcurrentHashMap.newKeySet();
        /** Subscribed account login to the last funds text sent. */
        final Map<Long, String> accounts = new ConcurrentHashMap<>();

        Session(boolean push, boolean gzip, State.User user) {
            this.push = push;
            this.gzip = gzip;
            this.user = user;
        }
    }

    private final State state;
    private final Market market;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    public Sockets(int port, State state, Market market) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.state = state;
        this.market = market;
        setReuseAddr(true);
        setDaemon(true);
        market.onTick(this::onTick);
    }

    /** Starts and waits until the port is bound. */
    public void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("websocket server did not start");
        }
        if (startError != null) {
            throw startError;
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        String query = uri.getRawQuery() == null ? "" : "&" + uri.getRawQuery() + "&";
        boolean gzip = query.contains("&gzip=1&");
        if (uri.getPath().startsWith("/ws")) {
            int k = query.indexOf("&key=");
            String key = k < 0 ? null : query.substring(k + 5, query.indexOf('&', k + 1));
            State.User user = state.takePushKey(key);
            if (user == null) {
                conn.close(4001, "invalid key");
                return;
            }
            conn.setAttachment(new Session(true, gzip, user));
        } else {
            conn.setAttachment(new Session(false, gzip, null));
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Session s = conn.getAttachment();
        if (s == null) {
            return;
        }
        try {
            if (s.push) {
                onPushMessage(conn, s, message.trim());
            } else {
                onMarketMessage(conn, s, JsonParser.parseString(message).getAsJsonObject());
            }
        } catch (RuntimeException e) {
            System.err.println("stubserver: bad websocket frame " + message + ": " + e);
        }
    }

    private void onMarketMessage(WebSocket conn, Session s, JsonObject o) {
        if (o.has("ping")) {
            send(conn, s, Router.GSON.toJson(Router.map("pong", o.get("ping").getAsLong())));
            return;
        }
        String event = State.text(o, "event");
        String channel = State.text(o, "channel");
        JsonObject p = o.has("params") && o.get("params").isJsonObject() ? o.getAsJsonObject("params") : new JsonObject();
        if (event == null || channel == null) {
            return;
        }
        switch (channel) {
            case "market_review":
            case "market_stock_review":
                if (event.equals("req")) {
                    List<Object> data = new ArrayList<>();
                    boolean stocks = channel.equals("market_stock_review");
                    for (Market.Symbol sym : market.symbols()) {
                        int category = sym.seed.get("appCategory").getAsInt();
                        if ((category >= 3) == stocks) {
                            data.add(market.ticker(sym));
                        }
                    }
                    sendData(conn, s, channel, data);
                }
                break;
            case "market_ticker":
            case "market_stock_ticker":
                Set<String> set = s.tickers.computeIfAbsent(channel, c -> ConcurrentHashMap.newKeySet());
                List<String> names = splitSymbols(State.text(p, "symbols"));
                if (event.equals("sub")) {
                    set.addAll(names);
                    sendTickers(conn, s, channel, set);
                } else if (event.equals("unsub")) {
                    if (names.isEmpty()) {
                        set.clear();
                    } else {
                        set.removeAll(names);
                    }
                }
                break;
            case "market_kline":
                Market.Symbol sym = market.symbol(State.text(p, "symbol"));
                String scale = State.text(p, "scale");
                String env = State.text(p, "env");
                if (sym == null || scale == null) {
                    break;
                }
                if (event.equals("req")) {
                    int size = p.has("pageSize") && p.get("pageSize").getAsInt() > 0 ? p.get("pageSize").getAsInt() : 300;
                    long end = p.has("endIdx") ? p.get("endIdx").getAsLong() : 0;
                    List<Object> data = new ArrayList<>();
                    for (Market.Bar b : market.bars(sym, scale, end, size)) {
                        data.add(market.bar(sym, scale, b, env));
                    }
                    sendData(conn, s, channel, data);
                } else if (event.equals("sub")) {
                    s.klines.add(sym.name + "|" + scale + "|" + (env == null ? "" : env));
                } else if (event.equals("unsub")) {
                    s.klines.removeIf(k -> k.startsWith(sym.name + "|" + scale + "|"));
                }
                break;
            default:
                break;
        }
    }

    private static List<String> splitSymbols(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) {
            for (String part : csv.split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    private void onPushMessage(WebSocket conn, Session s, String message) {
        if (message.equalsIgnoreCase("PING")) {
            conn.send("PONG");
            return;
        }
        if (!message.startsWith("{")) {
            return;
        }
        JsonObject o = JsonParser.parseString(message).getAsJsonObject();
        JsonObject data = o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : new JsonObject();
        if (!"ACCOUNT".equals(State.text(o, "topic"))) {
            return;
        }
        State.Account account = state.accountOf(s.user, State.text(data, "login"));
        if (account == null) {
            return;
        }
        if ("SUB".equals(State.text(o, "cmd"))) {
            s.accounts.put(account.login, "");
            pushFunds(conn, s);
        } else if ("UNSUB".equals(State.text(o, "cmd"))) {
            s.accounts.remove(account.login);
        }
    }

    /** Sends a 101 message for each subscribed account whose funds changed since the last one. */
    private void pushFunds(WebSocket conn, Session s) {
        for (Map.Entry<Long, String> e : s.accounts.entrySet()) {
            State.Account a = state.accountOf(s.user, String.valueOf(e.getKey()));
            if (a == null) {
                continue;
            }
            Map<String, Object> funds = state.funds(a);
            String text = Router.GSON.toJson(funds);
            if (!text.equals(e.getValue())) {
                e.setValue(text);
                send(conn, s, message(101, funds));
            }
        }
    }

    private static String message(int type, Object data) {
        return Router.GSON.toJson(Router.map("messageType", type, "key", "ACCOUNT", "ts", System.currentTimeMillis(),
                "data", data));
    }

    /** Pushes one account message (101, 201, 208, 302, 303) to every socket subscribed to the login. */
    public void pushAccount(long login, int messageType, Object data) {
        for (WebSocket conn : getConnections()) {
            Session s = conn.getAttachment();
            if (s != null && s.push && s.accounts.containsKey(login)) {
                send(conn, s, message(messageType, data));
            }
        }
    }

    private void onTick(Collection<Market.Symbol> symbols) {
        for (WebSocket conn : getConnections()) {
            Session s = conn.getAttachment();
            if (s == null || !conn.isOpen()) {
                continue;
            }
            if (s.push) {
                pushFunds(conn, s);
                continue;
            }
            for (Map.Entry<String, Set<String>> e : s.tickers.entrySet()) {
                if (!e.getValue().isEmpty()) {
                    sendTickers(conn, s, e.getKey(), e.getValue());
                }
            }
            for (String k : s.klines) {
                String[] parts = k.split("\\|", -1);
                Market.Symbol sym = market.symbol(parts[0]);
                Market.Bar bar = sym == null ? null : market.lastBar(sym, parts[1]);
                if (bar != null) {
                    sendData(conn, s, "market_kline", market.bar(sym, parts[1], bar, parts[2]));
                }
            }
        }
    }

    private void sendTickers(WebSocket conn, Session s, String channel, Set<String> names) {
        List<Object> data = new ArrayList<>();
        for (String name : names) {
            Market.Symbol sym = market.symbol(name);
            if (sym != null) {
                data.add(market.ticker(sym));
            }
        }
        if (!data.isEmpty()) {
            sendData(conn, s, channel, data);
        }
    }

    private void sendData(WebSocket conn, Session s, String channel, Object data) {
        send(conn, s, Router.GSON.toJson(Router.map("channel", channel, "data", data)));
    }

    private static void send(WebSocket conn, Session s, String text) {
        if (!conn.isOpen()) {
            return;
        }
        if (!s.gzip) {
            conn.send(text);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        conn.send(bytes.toByteArray());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        } else {
            System.err.println("stubserver: websocket error: " + ex);
        }
    }
}
