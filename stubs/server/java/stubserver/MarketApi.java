/*
 * Backend stand-in: market endpoints. Watchlists are kept per trading account
 * (an account with none gets the seed's recommendations, collected false); search matches symbol
 * or name; the rise/fall distribution and heatmap are computed from the live quotes and bars;
 * rankings come from the quotes and from the trades in the Trading engine (hot: orders and
 * watchlist entries per symbol; profit: realised profit; turnover: lots; history: the account's
 * own symbols); symbol details add the seed's contract data to the live symbol; K-line history is
 * read from the market's bars; the technical analyses (the app's "analysis" list and a symbol's
 * analyst view) are pivot points computed from each symbol's previous daily bar.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleFunction;

/** Watchlist, search, overview, ranking, detail and K-line history endpoints. */
final class MarketApi {

    /** Rise/fall buckets in percent: below -5, -5 to -3, -3 to -1, -1 to 1, 1 to 3, 3 to 5, above 5. */
    private static final double[] BUCKET_EDGES = {-5, -3, -1, 1, 3, 5};
    private static final String[] BUCKET_LABELS = {"<-5%", "[-5%,-3%)", "[-3%,-1%)", "[-1%,1%]", "(1%,3%]", "(3%,5%]", ">5%"};

    private MarketApi() {
    }

    static void register(Router r, State state, Market market, Trading trading) {
        Map<String, Set<String>> watchlists = new HashMap<>();
        r.open("trade/marketing/public/collection/v2/{type}", c -> {
            boolean stocks = "stock".equals(c.vars.get("type"));
            Set<String> mine = watchlist(watchlists, ownAccount(state, c));
            List<String> names = new ArrayList<>();
            if (mine.isEmpty()) {
                for (JsonElement e : state.seedList("recommendedSymbols")) {
                    names.add(e.getAsString());
                }
            } else {
                names.addAll(mine);
            }
            List<Object> symbols = new ArrayList<>();
            for (String name : names) {
                Market.Symbol s = market.symbol(name);
                if (s != null && isStock(s) == stocks) {
                    symbols.add(view(market, s, mine));
                }
            }
            return Router.map("collected", !mine.isEmpty(), "symbols", symbols);
        });
        r.auth("trade/my/collection/symbol/add", c -> {
            State.Account a = TradeApi.account(state, c, c.str("accountId"));
            if (!c.params.has("symbols") || !c.params.get("symbols").isJsonArray()
                    || c.params.getAsJsonArray("symbols").size() == 0) {
                throw new Router.ApiError(400, "Choose at least one symbol");
            }
            synchronized (watchlists) {
                Set<String> list = watchlists.computeIfAbsent(a.id, k -> new LinkedHashSet<>());
                for (JsonElement e : c.params.getAsJsonArray("symbols")) {
                    if (market.symbol(e.getAsString()) == null) {
                        throw new Router.ApiError(404, "Unknown symbol " + e.getAsString());
                    }
                    list.add(e.getAsString());
                }
            }
            return null;
        });
        r.auth("trade/my/collection/symbol/remove/v2", c -> {
            State.Account a = TradeApi.account(state, c, c.str("accountId"));
            synchronized (watchlists) {
                Set<String> list = watchlists.get(a.id);
                if (list == null || !list.remove(c.need("symbol"))) {
                    throw new Router.ApiError(404, c.str("symbol") + " is not in the watchlist");
                }
            }
            return null;
        });
        r.open("trade/marketing/public/symbol/search", c -> {
            String key = c.str("keyword") != null ? c.str("keyword") : c.str("symbol");
            Set<String> mine = watchlist(watchlists, ownAccount(state, c));
            List<Object> out = new ArrayList<>();
            for (Market.Symbol s : market.symbols()) {
                if (key != null && (squash(s.name).contains(squash(key))
                        || squash(State.text(s.seed, "showName")).contains(squash(key)))) {
                    out.add(view(market, s, mine));
                }
            }
            return out;
        });
        r.open("quote/public/distribution", c -> distribution(market, c));
        r.open("quote/public/heatmap", c -> heatmap(market, c));
        r.open("trade/marketing/public/anonymous/ranking/hot", c -> hot(state, market, trading, watchlists, c));
        r.auth("trade/marketing/online/ranking/hot", c -> hot(state, market, trading, watchlists, c));
        r.open("trade/marketing/public/{platform}/{env}/ranking/profit",
                c -> ranked(market, trading, watchlists, ownAccount(state, c), o -> o.profit.doubleValue(), false));
        r.open("trade/marketing/public/{platform}/{env}/ranking/turnover",
                c -> ranked(market, trading, watchlists, ownAccount(state, c), o -> o.lots.doubleValue(), true));
        r.auth("trade/marketing/online/ranking/history", c -> {
            State.Account a = ownAccount(state, c);
            Set<String> mine = watchlist(watchlists, a);
            List<Object> out = new ArrayList<>();
            for (String name : a == null ? List.<String>of() : trading.tradedSymbols(a)) {
                out.add(view(market, market.symbol(name), mine));
            }
            return out;
        });
        r.open("trade/marketing/public/{platform}/{env}/{group}/{symbol}/details/V2", c -> {
            Market.Symbol s = market.symbol(c.vars.get("symbol"));
            if (s == null) {
                throw new Router.ApiError(404, "Unknown symbol " + c.vars.get("symbol"));
            }
            return detail(market, s, watchlist(watchlists, ownAccount(state, c)), c.vars.get("platform"));
        });
        r.open("market/kline/history", c -> klineHistory(market, c));
        r.open("infohub/public/trading-central/technical-analysis/product", c -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, String[]> e : products(state).entrySet()) {
                out.add(Router.map("code", e.getValue()[0], "name", e.getValue()[1]));
            }
            return out;
        });
        r.open("infohub/trading-central/public/technical-analysis/mt4-account", c -> {
            Map<Integer, String[]> products = products(state);
            String product = c.str("productType");
            List<Object> out = new ArrayList<>();
            for (Market.Symbol s : market.symbols()) {
                String code = products.get(s.seed.get("subAppCategory").getAsInt())[0];
                Map<String, Object> a = isStock(s) || (product != null && !product.equals(code)) ? null : analysis(market, s, code);
                if (a != null) {
                    out.add(Router.map("symbol", s.name, "analysis", a));
                }
            }
            return CopyTradeApi.page(out, c);
        });
        r.auth("infohub/trading-central/technical-analysis/category", c -> {
            Market.Symbol s = market.symbol(c.need("category"));
            return s == null ? null : analysis(market, s, products(state).get(s.seed.get("subAppCategory").getAsInt())[0]);
        });
    }

    /** The seed's categories by key (a symbol's subAppCategory): product code (the name in lower case) and name. */
    private static Map<Integer, String[]> products(State state) {
        Map<Integer, String[]> out = new java.util.LinkedHashMap<>();
        for (String list : new String[] {"forexCategories", "cfdCategories"}) {
            for (JsonElement e : state.seedList(list)) {
                String name = State.text(e.getAsJsonObject(), "value");
                out.put(e.getAsJsonObject().get("key").getAsInt(), new String[] {name.toLowerCase(Locale.ROOT), name});
            }
        }
        return out;
    }

    /**
     * The day's technical analysis of a symbol: classic pivot points from the previous day's bar
     * (pivot = (high + low + close) / 3, R1 = 2P - low, S1 = 2P - high, R2/S2 = P -/+ the range,
     * R3 = high + 2(P - low), S3 = low - 2(high - P)); the intraday opinion is up (1) while the bid
     * stands at or above the pivot, down (-1) below it. Null before the symbol has two daily bars.
     */
    static Map<String, Object> analysis(Market market, Market.Symbol s, String product) {
        double h;
        double l;
        double close;
        double bid;
        long day;
        synchronized (market) {
            List<Market.Bar> bars = market.bars(s, "1day", 0, 2);
            if (bars.size() < 2) {
                return null;
            }
            h = bars.get(0).high;
            l = bars.get(0).low;
            close = bars.get(0).close;
            bid = s.bid;
            day = bars.get(1).idx;
        }
        double p = (h + l + close) / 3;
        boolean up = bid >= p;
        String[] r = {s.fmt(2 * p - l), s.fmt(p + h - l), s.fmt(h + 2 * (p - l))};
        String[] sup = {s.fmt(2 * p - h), s.fmt(p - h + l), s.fmt(l - 2 * (h - p))};
        List<Object> levels = List.of(Router.map("type", "R3", "value", r[2]), Router.map("type", "R2", "value", r[1]),
                Router.map("type", "R1", "value", r[0]), Router.map("type", "S1", "value", sup[0]),
                Router.map("type", "S2", "value", sup[1]), Router.map("type", "S3", "value", sup[2]));
        String pivot = s.fmt(p);
        String above = "Above " + pivot + ", look for " + r[0] + " and then " + r[1] + ".";
        String below = "Below " + pivot + ", look for " + sup[0] + " and then " + sup[1] + ".";
        String time = State.TIME.format(java.time.Instant.ofEpochSecond(day).atZone(java.time.ZoneOffset.UTC));
        return Router.map("id", s.name + "-" + day, "articleId", s.name + "-" + day, "name", State.text(s.seed, "showName"),
                "title", s.name + ": intraday " + (up ? "bullish above " : "bearish below ") + pivot,
                "summary", up ? above : below, "createTime", time, "updateTime", time, "date", time.substring(0, 10),
                "hour", time.substring(11, 16), "timezone", "UTC", "lang", "en", "term", "intraday", "product", product,
                "productType", product, "analysisType", "technical",
                "content", Router.map("pivot", pivot, "preference", up ? above : below, "alternative", up ? below : above,
                        "comment", "The price stands " + (up ? "above" : "below") + " its pivot point of " + pivot + ".",
                        "levels", levels),
                "optionData", Router.map("watch", List.of(Router.map("type", "opinionIntraday", "value", up ? "1" : "-1"))));
    }

    /** The logged-in caller's account named by accountId, or null. */
    private static State.Account ownAccount(State state, Router.Call c) {
        return c.user == null || c.str("accountId") == null ? null : state.accountOf(c.user, c.str("accountId"));
    }

    private static Set<String> watchlist(Map<String, Set<String>> watchlists, State.Account a) {
        synchronized (watchlists) {
            Set<String> list = a == null ? null : watchlists.get(a.id);
            return list == null ? new LinkedHashSet<>() : new LinkedHashSet<>(list);
        }
    }

    private static boolean isStock(Market.Symbol s) {
        return s.seed.get("appCategory").getAsInt() >= 3;
    }

    private static String squash(String text) {
        return text == null ? "" : text.replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
    }

    private static Map<String, Object> view(Market market, Market.Symbol s, Set<String> watchlist) {
        Map<String, Object> m = market.symbolView(s);
        m.put("collected", watchlist.contains(s.name));
        return m;
    }

    private static double rose(Market market, Market.Symbol s) {
        synchronized (market) {
            return Double.parseDouble(s.rose());
        }
    }

    /** Hot: most orders and watchlist entries over all accounts, then the largest moves. */
    private static Object hot(State state, Market market, Trading trading, Map<String, Set<String>> watchlists,
                              Router.Call c) {
        String type = c.str("type");
        Map<String, Integer> score = new HashMap<>();
        for (int kind : new int[] {Trading.PENDING, Trading.POSITIONS, Trading.CLOSED}) {
            for (Trading.Order o : trading.orders(kind, null)) {
                score.merge(o.symbol.name, 1, Integer::sum);
            }
        }
        synchronized (watchlists) {
            for (Set<String> list : watchlists.values()) {
                for (String name : list) {
                    score.merge(name, 1, Integer::sum);
                }
            }
        }
        Set<String> mine = watchlist(watchlists, ownAccount(state, c));
        List<Market.Symbol> list = new ArrayList<>();
        for (Market.Symbol s : market.symbols()) {
            if (isStock(s) == ("us".equals(type) || "hk".equals(type))) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparing((Market.Symbol s) -> score.getOrDefault(s.name, 0))
                .thenComparing(s -> Math.abs(rose(market, s))).reversed());
        List<Object> out = new ArrayList<>();
        for (Market.Symbol s : list) {
            out.add(view(market, s, mine));
        }
        return out;
    }

    /** All symbols by a sum over every account's closed deals (and open positions when withOpen), largest first. */
    private static Object ranked(Market market, Trading trading, Map<String, Set<String>> watchlists, State.Account own,
                                 ToDoubleFunction<Trading.Order> value, boolean withOpen) {
        Map<String, Double> sums = new HashMap<>();
        List<Trading.Order> orders = new ArrayList<>(trading.orders(Trading.CLOSED, null));
        if (withOpen) {
            orders.addAll(trading.orders(Trading.POSITIONS, null));
        }
        for (Trading.Order o : orders) {
            sums.merge(o.symbol.name, value.applyAsDouble(o), Double::sum);
        }
        List<Market.Symbol> list = new ArrayList<>();
        for (Market.Symbol s : market.symbols()) {
            if (!isStock(s)) {
                list.add(s);
            }
        }
        list.sort(Comparator.comparing((Market.Symbol s) -> sums.getOrDefault(s.name, 0.0))
                .thenComparing(s -> rose(market, s)).reversed());
        Set<String> mine = watchlist(watchlists, own);
        List<Object> out = new ArrayList<>();
        for (Market.Symbol s : list) {
            out.add(view(market, s, mine));
        }
        return out;
    }

    /** Counts of symbols by day change: up, down, flat and seven buckets. */
    private static Object distribution(Market market, Router.Call c) {
        int[] counts = new int[BUCKET_LABELS.length];
        int up = 0;
        int down = 0;
        int total = 0;
        for (Market.Symbol s : market.symbols()) {
            double pct = rose(market, s) * 100;
            int i = 0;
            while (i < BUCKET_EDGES.length && (i < 3 ? pct >= BUCKET_EDGES[i] : pct > BUCKET_EDGES[i])) {
                i++;
            }
            counts[i]++;
            total++;
            up += pct > 0 ? 1 : 0;
            down += pct < 0 ? 1 : 0;
        }
        List<Object> buckets = new ArrayList<>();
        for (int i = 0; i < counts.length; i++) {
            buckets.add(Router.map("index", i, "count", counts[i], "label", BUCKET_LABELS[i],
                    "direction", i < 3 ? "down" : i == 3 ? "flat" : "up"));
        }
        return Router.map("env", c.str("env"), "group", c.str("group"), "supported", true, "total", total,
                "up", up, "down", down, "flat", total - up - down, "buckets", buckets);
    }

    /**
     * Change of each symbol's bid over the period (against the previous bar's close at that
     * scale); dimension gain or loss keeps only rising or falling symbols; tile areas share the
     * moves in proportion.
     */
    private static Object heatmap(Market market, Router.Call c) {
        String period = c.str("period") == null ? "15min" : scale(c.str("period"));
        String dimension = c.str("dimension") == null ? "change" : c.str("dimension");
        List<Map<String, Object>> blocks = new ArrayList<>();
        double sum = 0;
        for (Market.Symbol s : market.symbols()) {
            double prev;
            double bid;
            synchronized (market) {
                Market.Bar bar = market.lastBar(s, period);
                if (bar == null) {
                    continue;
                }
                prev = bar.preClose;
                bid = s.bid;
            }
            double pct = prev == 0 ? 0 : (bid - prev) / prev * 100;
            if (("gain".equals(dimension) && pct <= 0) || ("loss".equals(dimension) && pct >= 0)) {
                continue;
            }
            sum += Math.abs(pct);
            blocks.add(Router.map("symbol", s.name, "direction", pct > 0 ? "up" : pct < 0 ? "down" : "flat",
                    "pct", BigDecimal.valueOf(pct).setScale(4, RoundingMode.HALF_UP).doubleValue(),
                    "areaRatio", Math.abs(pct), "price", bid, "prevClose", prev));
        }
        for (Map<String, Object> b : blocks) {
            double move = (Double) b.get("areaRatio");
            b.put("areaRatio", sum == 0 ? 1.0 / blocks.size() : move / sum);
        }
        blocks.sort(Comparator.comparing((Map<String, Object> b) -> (Double) b.get("areaRatio")).reversed());
        return Router.map("env", c.str("env"), "group", c.str("group"), "supported", true, "dimension", dimension,
                "period", period, "total", blocks.size(), "blocks", blocks);
    }

    /** The live symbol with the contract data the symbol detail and trade screens read. */
    static Map<String, Object> detail(Market market, Market.Symbol s, Set<String> watchlist, String platform) {
        JsonObject d = s.seed;
        Map<String, Object> m = view(market, s, watchlist);
        int marginMode = d.get("marginMode").getAsInt();
        // Text, so that both the detail entity (an int) and the list entity (a boolean) can read it.
        m.put("trade", "2");
        // The same full access in MT5's numbering (0 disabled ... 4 full access), which MT5 accounts read.
        m.put("tradeMt5", 4);
        m.put("platform", platform == null || platform.isEmpty() ? 1 : Integer.parseInt(platform));
        m.put("description", State.text(d, "showName"));
        m.put("typeStr", d.get("appCategory").getAsInt() == 1 ? "Forex" : "CFD");
        for (String name : new String[] {"base", "currency", "marginCurrency", "contractSize", "stopsLevel"}) {
            m.put(name, d.get(name));
        }
        // The app converts profit from the detail's base (QuotesCacheUtil side 1): the profit currency.
        m.put("base", d.get("currency"));
        m.put("marginMode", marginMode);
        m.put("profitMode", marginMode == 0 ? 0 : 1);
        // The MT5 calculation modes of the same rules: MT5 numbers CFD 2 and futures 1, MT4 the other way round.
        m.put("marginModeMt5", marginMode == 1 ? 2 : marginMode == 2 ? 1 : marginMode);
        m.put("profitModeMt5", marginMode == 0 ? 0 : 2);
        m.put("leverage", d.has("leverage") ? State.text(d, "leverage") : "1");
        m.put("marginInitial", "0");
        m.put("marginMaintenance", "0");
        m.put("marginDivider", "1");
        m.put("marginHedged", "0");
        m.put("tickSize", BigDecimal.ONE.movePointLeft(s.digits).toPlainString());
        m.put("spread", String.valueOf((int) s.spread));
        m.put("spreadMt5", m.get("spread"));
        m.put("swapLong", 0);
        m.put("swapShort", 0);
        return m;
    }

    /** The app's scale names: "line" is one-minute data, "240min" the 4-hour bars. */
    private static String scale(String scale) {
        return "line".equals(scale) ? "1min" : "240min".equals(scale) ? "4h" : scale;
    }

    /** Up to pageSize bars ending at endIdx (or before startIdx), newest when both are 0. */
    static Object klineHistory(Market market, Router.Call c) {
        Market.Symbol s = market.symbol(c.need("symbol"));
        if (s == null) {
            throw new Router.ApiError(404, "Unknown symbol " + c.str("symbol"));
        }
        String scale = scale(c.need("scale"));
        long end = Long.parseLong(c.str("endIdx") == null ? "0" : c.str("endIdx"));
        long start = Long.parseLong(c.str("startIdx") == null ? "0" : c.str("startIdx"));
        if (end <= 0 && start > 0) {
            end = start - 1;
        }
        List<Object> out = new ArrayList<>();
        for (Market.Bar b : market.bars(s, scale, end, c.integer("pageSize", 300) > 0 ? c.integer("pageSize", 300) : 300)) {
            out.add(market.bar(s, scale, b, c.str("env")));
        }
        return out;
    }
}
