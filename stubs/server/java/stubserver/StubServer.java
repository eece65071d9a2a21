/*
 * Backend stand-in for the app's server, listening on 127.0.0.1 only: HTTP under /fapi/ (the
 * app's base path) answered from in-memory state, the host's /stub/ helpers (G /stub/codes?to=
 * reads the last verification code sent to an email or phone; G /stub/revise?code= revises that
 * seed agreement, which every user who exists then must agree to again), the device identification stand-in
 * under /fpjs/ (FingerprintApi), and the market and account push websockets on a second port.
 * Seed data: stubs/server/data/seed.json, or the file named by the system property
 * stubserver.seed, or seed.json on the class path.
 *
 * Run: java stubserver.StubServer [httpPort [wsPort]] (also -Dstubserver.port, -Dstubserver.wsPort;
 * defaults 8765 and httpPort + 1). In-process: new StubServer().start(port) ... stop().
 * The card payment gateway stand-in (EvvalioGateway) listens on -Dstubserver.gatewayPort, default
 * httpPort + 2. The identity verification stand-in (ShuftiproGateway) listens on
 * -Dstubserver.shuftiproPort (default httpPort + 3) and its sockets on the port after it. The
 * bundled SNS identity SDK's backend (SnsApi) answers under /resources/ on the HTTP port.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Starts and stops the stand-in's HTTP server, websockets and market. */
public final class StubServer {

    public static final int DEFAULT_PORT = 8765;

    private HttpServer http;
    private ExecutorService pool;
    private Sockets sockets;
    private Market market;
    private State state;
    private Trading trading;
    private EvvalioGateway gateway;
    private ShuftiproGateway shuftipro;
    private SnsApi sns;
    private MarketFront front;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", DEFAULT_PORT);
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("stubserver.wsPort", port + 1);
        StubServer server = new StubServer().start(port, wsPort);
        System.out.println("stubserver: HTTP base " + server.baseUrl());
        System.out.println("stubserver: market websocket " + server.wsUrl() + "/market");
        System.out.println("stubserver: account push websocket " + server.wsUrl() + "/ws?key=...");
        System.out.println("stubserver: payment gateway " + server.gateway().baseUrl());
        System.out.println("stubserver: identity verification " + server.shuftipro().baseUrl()
                + " sockets " + server.shuftipro().socketUrl());
        System.out.println("stubserver: SNS identity SDK backend http://127.0.0.1:" + server.port() + "/resources/");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /** Starts on this HTTP port, websockets on the next one (or both ephemeral for port 0). */
    public StubServer start(int port) throws Exception {
        return start(port, port == 0 ? 0 : port + 1);
    }

    public synchronized StubServer start(int port, int wsPort) throws Exception {
        state = new State(loadSeed());
        market = new Market(state.seed);
        // Trading listens to the ticks before the sockets, so funds pushed after a tick are current.
        trading = new Trading(state, market);
        Sockets ws = new Sockets(wsPort, state, market);
        ws.startAndWait();
        sockets = ws;
        trading.attach(ws);
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            stop();
            throw e;
        }
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        Router api = new Router("/fapi/", state);
        StartApi.register(api, state);
        PassportApi.register(api, state);
        AccountApi.register(api, state);
        QuoteApi.register(api, state, market);
        MarketApi.register(api, state, market, trading);
        TradeApi.register(api, state, trading);
        AccountOpenApi.register(api, state);
        TransferApi.register(api, state, trading);
        CopyTradeApi.register(api, state, trading, market);
        MamApi.register(api, state, trading);
        PartnerApi.register(api, state, trading, http, MoneyApi.register(api, state, trading, http, this::gateway));
        SecurityApi.register(api, state);
        ProfileApi.register(api, state, http);
        NoticeApi.register(api, state);
        ContentApi.register(api, state, http);
        LiveApi.register(api, state, http);
        KycApi.register(api, state, this);
        AnalysisApi.register(api, state, trading);
        FinancialApi.register(api, state);
        CardApi.register(api, state, trading, http);
        SignInApi.register(api, state, http);
        http.createContext("/fapi/", api);
        // The K-line history request may also come to the server root rather than under fapi/.
        http.createContext("/market/", new Router("/", state).open("market/kline/history",
                c -> MarketApi.klineHistory(market, c)));
        http.createContext("/fpjs/", new FingerprintApi());
        http.createContext("/stub/", new Router("/stub/", state).open("codes", c -> {
            State.Code code = state.lastCode(c.need("to"));
            if (code == null) {
                throw new Router.ApiError(404, "No code sent to " + c.str("to"));
            }
            return Router.map("to", code.target, "code", code.code, "businessType", code.businessType,
                    "sentAt", code.sentAt);
        }).open("revise", c -> {
            ContentApi.revise(state, c.need("code"));
            return null;
        }));
        sns = SnsApi.register(http);
        http.start();
        front = new MarketFront(port(), wsPort()).start(Integer.getInteger("stubserver.marketPort", port == 0 ? 0 : port + 5));
        gateway = new EvvalioGateway().start(Integer.getInteger("stubserver.gatewayPort", port == 0 ? 0 : port + 2));
        shuftipro = new ShuftiproGateway().start(Integer.getInteger("stubserver.shuftiproPort", port == 0 ? 0 : port + 3));
        market.start();
        return this;
    }

    /** Stops everything; safe to call twice. */
    public synchronized void stop() {
        if (front != null) {
            front.stop();
            front = null;
        }
        if (shuftipro != null) {
            shuftipro.stop();
            shuftipro = null;
        }
        if (gateway != null) {
            gateway.stop();
            gateway = null;
        }
        if (market != null) {
            market.stop();
        }
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
        if (sockets != null) {
            try {
                sockets.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            sockets = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return sockets.getPort();
    }

    /** The HTTP base the app's requests go under. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/fapi/";
    }

    /** The websocket root; the market socket is wsUrl()/market, the push socket wsUrl()/ws. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + wsPort();
    }

    /** The market socket's address: its port also answers the K-line history over HTTP. */
    public String marketWsUrl() {
        return "ws://127.0.0.1:" + front.port() + "/market/ws";
    }

    public State state() {
        return state;
    }

    public Market market() {
        return market;
    }

    public Trading trading() {
        return trading;
    }

    public Sockets sockets() {
        return sockets;
    }

    public EvvalioGateway gateway() {
        return gateway;
    }

    public ShuftiproGateway shuftipro() {
        return shuftipro;
    }

    public SnsApi sns() {
        return sns;
    }

    private static JsonObject loadSeed() throws IOException {
        String named = System.getProperty("stubserver.seed");
        Path path = Path.of(named != null ? named : "stubs/server/data/seed.json");
        if (named != null || Files.exists(path)) {
            try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        }
        InputStream res = StubServer.class.getResourceAsStream("/seed.json");
        if (res == null) {
            throw new IOException("seed.json not found (set -Dstubserver.seed)");
        }
        try (Reader in = new InputStreamReader(res, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
