/*
 * Backend stand-in: the market. Each seed symbol's mid price follows a random walk; bid and ask
 * sit half the seed spread either side. At start a history is walked backwards from the seed price
 * (15-minute steps over two years, then 1-minute steps over the last week), and K-line bars of
 * every scale are built from those prices and then from each live tick, on the bid side.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** Symbols with ticking prices and K-line bars. */
public final class Market {

    /** The K-line scales the app asks for. */
    public static final String[] SCALES = {"1min", "5min", "15min", "30min", "60min", "4h", "1day", "1week", "1month"};
    private static final int[] SCALE_SECONDS = {60, 300, 900, 1800, 3600, 14400, 86400, 604800, 0};
    private static final int HOUR_SCALE = 4;
    private static final int MAX_BARS = 1000;
    private static final long DAY = 86400;

    /** One K-line bar, priced on the bid. */
    public static final class Bar {
        public long idx;
        public double open;
        public double high;
        public double low;
        public double close;
        public double preClose;
    }

    /** One traded symbol with its live quote and bars. */
    public static final class Symbol {
        public final JsonObject seed;
        public final String name;
        public final int digits;
        final double point;
        final double scale;
        final double spread;
        final double vol;
        double mid;
        double bid;
        double lastBid;
        long timeMs;
        double dayOpen;
        double high;
        double low;
        double preDayClose;
        long day = -1;
        long monthEnd;
        final Map<String, ArrayDeque<Bar>> bars = new HashMap<>();

        Symbol(JsonObject seed) {
            this.seed = seed;
            this.name = seed.get("symbol").getAsString();
            this.digits = seed.get("digits").getAsInt();
            this.scale = Math.pow(10, digits);
            this.point = 1 / scale;
            this.spread = seed.get("spread").getAsDouble();
            this.vol = seed.get("volatility").getAsDouble();
            this.mid = seed.get("price").getAsDouble();
            for (String s : SCALES) {
                bars.put(s, new ArrayDeque<>());
            }
        }

        double roundPrice(double v) {
            return Math.round(v * scale) / scale;
        }

        String fmt(double v) {
            return BigDecimal.valueOf(v).setScale(digits, RoundingMode.HALF_UP).toPlainString();
        }

        double ask() {
            return roundPrice(bid + spread * point);
        }

        /** Day change of the bid as a fraction (0.0123 is 1.23%), as the app's readers take it. */
        String rose() {
            return preDayClose == 0 ? "0" : BigDecimal.valueOf((bid - preDayClose) / preDayClose)
                    .setScale(6, RoundingMode.HALF_UP).toPlainString();
        }

        /** Moves to a new mid price at a time, updating the day and the bars from scale index from. */
        void apply(double newMid, long sec, int from) {
            lastBid = bid;
            mid = newMid;
            bid = roundPrice(mid - spread * point / 2);
            timeMs = sec * 1000;
            long d = Math.floorDiv(sec, DAY);
            if (d != day) {
                preDayClose = day < 0 ? bid : lastBid;
                day = d;
                dayOpen = high = low = bid;
            }
            high = Math.max(high, bid);
            low = Math.min(low, bid);
            for (int i = from; i < SCALES.length; i++) {
                ArrayDeque<Bar> q = bars.get(SCALES[i]);
                Bar last = q.peekLast();
                long start;
                if (SCALE_SECONDS[i] > 0) {
                    start = bucket(i, sec);
                } else if (last != null && sec < monthEnd) {
                    start = last.idx;
                } else {
                    LocalDate month = Instant.ofEpochSecond(sec).atZone(ZoneOffset.UTC).toLocalDate().withDayOfMonth(1);
                    start = month.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
                    monthEnd = month.plusMonths(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
                }
                if (last == null || last.idx != start) {
                    Bar b = new Bar();
                    b.idx = start;
                    b.open = b.high = b.low = b.close = bid;
                    b.preClose = last == null ? bid : last.close;
                    q.addLast(b);
                    if (q.size() > MAX_BARS) {
                        q.removeFirst();
                    }
                } else {
                    last.high = Math.max(last.high, bid);
                    last.low = Math.min(last.low, bid);
                    last.close = bid;
                }
            }
        }
    }

    /** Start (epoch seconds) of the bar of fixed-length scale index i holding time sec. */
    static long bucket(int i, long sec) {
        long size = SCALE_SECONDS[i];
        // Weeks start on Monday; the epoch day 0 was a Thursday.
        long offset = SCALES[i].equals("1week") ? 4 * DAY : 0;
        return sec - Math.floorMod(sec - offset, size);
    }

    private final Map<String, Symbol> symbols = new LinkedHashMap<>();
    private final Random random;
    private final long tickMillis;
    private final List<Consumer<Collection<Symbol>>> listeners = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService ticker;

    public Market(JsonObject seed) {
        this.random = new Random(seed.get("randomSeed").getAsLong());
        this.tickMillis = Long.getLong("stubserver.tickMillis", seed.get("tickMillis").getAsLong());
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : seed.getAsJsonArray("symbols")) {
            Symbol s = new Symbol(e.getAsJsonObject());
            backfill(s, now);
            symbols.put(s.name, s);
        }
    }

    /** Walks a price path backwards from the seed price and builds the bars from it. */
    private void backfill(Symbol s, long now) {
        long minuteStart = now - now % 60 - 7 * DAY;
        List<Long> times = new ArrayList<>();
        for (long t = minuteStart - 730 * DAY; t < minuteStart; t += 900) {
            times.add(t);
        }
        for (long t = minuteStart; t <= now; t += 60) {
            times.add(t);
        }
        int n = times.size();
        double[] prices = new double[n];
        prices[n - 1] = s.mid;
        for (int i = n - 1; i > 0; i--) {
            double dt = times.get(i) - times.get(i - 1);
            prices[i - 1] = prices[i] / Math.exp(random.nextGaussian() * s.vol * Math.sqrt(dt / DAY));
        }
        for (int i = 0; i < n; i++) {
            long t = times.get(i);
            s.apply(prices[i], t, t < minuteStart ? HOUR_SCALE : 0);
        }
        s.lastBid = s.bid;
    }

    /** Starts the tick thread (a daemon). */
    public synchronized void start() {
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stubserver-market");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(this::tick, tickMillis, tickMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (ticker != null) {
            ticker.shutdownNow();
            ticker = null;
        }
    }

    /** Calls the listener with all symbols after every tick (on the tick thread). */
    public void onTick(Consumer<Collection<Symbol>> listener) {
        listeners.add(listener);
    }

    private void tick() {
        try {
            long nowMs = System.currentTimeMillis();
            synchronized (this) {
                for (Symbol s : symbols.values()) {
                    double dt = tickMillis / 1000.0;
                    s.apply(s.mid * Math.exp(random.nextGaussian() * s.vol * Math.sqrt(dt / DAY)), nowMs / 1000, 0);
                    s.timeMs = nowMs;
                }
            }
            for (Consumer<Collection<Symbol>> l : listeners) {
                l.accept(symbols.values());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public synchronized Symbol symbol(String name) {
        return symbols.get(name);
    }

    public synchronized List<Symbol> symbols() {
        return new ArrayList<>(symbols.values());
    }

    private static String hundredths(JsonObject seed, String name) {
        return new BigDecimal(State.text(seed, name)).movePointRight(2).stripTrailingZeros().toPlainString();
    }

    /** The quote as the app's TickerEntity reads it. */
    public synchronized Map<String, Object> ticker(Symbol s) {
        return Router.map("symbol", s.name, "bid", s.fmt(s.bid), "ask", s.fmt(s.ask()),
                "high", s.fmt(s.high), "low", s.fmt(s.low), "day_open", s.fmt(s.dayOpen),
                "pre_day_close", s.fmt(s.preDayClose), "rose", s.rose(),
                "spread_diff", BigDecimal.valueOf(s.spread).stripTrailingZeros().toPlainString(), "time", s.timeMs / 1000);
    }

    /** A bar as the app's KLineRespEntity reads it. */
    public synchronized Map<String, Object> bar(Symbol s, String scale, Bar b, String env) {
        return Router.map("symbol", s.name, "type", scale, "idx", b.idx, "time", b.idx * 1000,
                "open", s.fmt(b.open), "high", s.fmt(b.high), "low", s.fmt(b.low), "close", s.fmt(b.close),
                "pre_close", s.fmt(b.preClose),
                "ds", State.TIME.format(Instant.ofEpochSecond(b.idx).atZone(ZoneOffset.UTC)), "Env", env);
    }

    /** The newest bar of a scale. */
    public synchronized Bar lastBar(Symbol s, String scale) {
        ArrayDeque<Bar> q = s.bars.get(scale);
        return q == null ? null : q.peekLast();
    }

    /** Up to count bars (oldest first) whose start is at or before endIdx; endIdx 0 means newest. */
    public synchronized List<Bar> bars(Symbol s, String scale, long endIdx, int count) {
        ArrayDeque<Bar> q = s.bars.get(scale);
        List<Bar> out = new ArrayList<>();
        if (q == null) {
            return out;
        }
        for (Bar b : q) {
            if (endIdx <= 0 || b.idx <= endIdx) {
                out.add(b);
            }
        }
        return out.subList(Math.max(0, out.size() - count), out.size());
    }

    /** The symbol as the app's SymbolEntity reads it, with its live quote. */
    public synchronized Map<String, Object> symbolView(Symbol s) {
        JsonObject seed = s.seed;
        Map<String, Object> session = Router.map("open_hour", 0, "open_min", 0, "close_hour", 24, "close_min", 0);
        List<Object> sessions = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            sessions.add(Router.map("quote", List.of(session), "trade", List.of(session)));
        }
        int sub = seed.get("subAppCategory").getAsInt();
        String rose = s.rose();
        Map<String, Object> m = Router.map("symbol", s.name, "symbolId", s.name, "showName", State.text(seed, "showName"),
                "digits", s.digits, "type", seed.get("type").getAsInt(),
                "appCategory", seed.get("appCategory").getAsInt(), "subAppCategoryDefault", sub,
                "subAppCategory", String.valueOf(sub), "canTrade", true, "trade", true, "show", true,
                "trading", true, "quoting", true, "timezone", 0, "serverTimeZone", "UTC", "conSessions", sessions,
                // secConf gives lots in hundredths, as the app's SecConfEntity reads them.
                "secConf", Router.map("lotMin", hundredths(seed, "lotMin"), "lotMax", hundredths(seed, "lotMax"),
                        "lotStep", hundredths(seed, "lotStep"), "show", 1, "trade", 1,
                        "type", seed.get("type").getAsInt(), "spreadDiff", (int) s.spread),
                "collected", false, "holidayTimes", List.of(), "lasttime", s.timeMs,
                "direction", Double.compare(s.bid, s.lastBid), "rose", rose, "pct", rose,
                "pctStr", new BigDecimal(rose).movePointRight(2).toPlainString(),
                "spreadDiff", BigDecimal.valueOf(s.spread).stripTrailingZeros().toPlainString());
        String[][] prices = {{"bid", s.fmt(s.bid)}, {"ask", s.fmt(s.ask())}, {"high", s.fmt(s.high)},
                {"low", s.fmt(s.low)}, {"open", s.fmt(s.dayOpen)}, {"close", s.fmt(s.preDayClose)}};
        for (String[] p : prices) {
            m.put(p[0], p[1]);
            m.put(p[0] + "Str", p[1]);
        }
        return m;
    }
}
