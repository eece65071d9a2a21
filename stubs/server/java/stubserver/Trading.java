/*
 * Backend stand-in: the trading engine. Pending orders, open positions and closed
 * deals are kept per account. Margin follows each symbol's seed contract data (contract size,
 * margin mode and leverage, the modes the app's trade screen knows), profit follows the ticking
 * bid (buys) or ask (sells); both are turned into the account's currency at the market's mid
 * rates. On every tick pending orders whose price is crossed are filled (a stop-limit becomes a
 * limit first), positions whose stop-loss or take-profit is reached are closed, and each
 * account's floating profit and margin are refreshed. Changes go out on the account push socket:
 * 201 order placed or changed, 208 order gone, 302 position opened or changed, 303 position
 * closed, 101 funds.
 */
package stubserver;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Orders, positions and deals with their margin and profit. */
public final class Trading {

    /** Order types (cmd): even buys, odd sells; 0-1 market, 2-3 limit, 4-5 stop, 6-7 stop-limit. */
    static final String[] CMD_NAMES = {"Buy", "Sell", "Buy Limit", "Sell Limit", "Buy Stop", "Sell Stop",
            "Buy Stop Limit", "Sell Stop Limit"};

    /** Code of an unknown ticket; the close screens drop the position on it. */
    static final int NOT_FOUND = 100001;

    /** Which list orders() reads. */
    public static final int PENDING = 0;
    public static final int POSITIONS = 1;
    public static final int CLOSED = 2;

    /** A pending order, an open position or a closed deal. */
    public static final class Order {
        public long ticket;
        /** The position a deal closed (its own ticket for orders and positions). */
        public long positionId;
        public State.Account account;
        public Market.Symbol symbol;
        public int cmd;
        public BigDecimal lots;
        /** The open price of a position or deal, the order price of a pending order. */
        public BigDecimal price;
        /** The limit price a stop-limit order becomes once its price is reached. */
        public BigDecimal priceTrigger;
        public BigDecimal sl;
        public BigDecimal tp;
        public String comment;
        public String openTime;
        public String closeTime;
        public BigDecimal closePrice;
        public BigDecimal profit = BigDecimal.ZERO;
        public BigDecimal margin = BigDecimal.ZERO;
    }

    private final State state;
    private final Market market;
    private final List<List<Order>> lists = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    private long nextTicket;
    private volatile Sockets sockets;

    public Trading(State state, Market market) {
        this.state = state;
        this.market = market;
        this.nextTicket = state.seed.get("firstTicket").getAsLong();
        market.onTick(symbols -> onTick());
    }

    /** The socket that carries account pushes. */
    public void attach(Sockets sockets) {
        this.sockets = sockets;
    }

    // ---- prices, rates, margin and profit ----

    /** Bid and ask of a symbol, read under the market's lock. */
    double[] quote(Market.Symbol s) {
        synchronized (market) {
            return new double[] {s.bid, s.ask()};
        }
    }

    private static BigDecimal price(Market.Symbol s, double v) {
        return BigDecimal.valueOf(v).setScale(s.digits, RoundingMode.HALF_UP);
    }

    /** The price a position of this direction closes at now: bid for buys, ask for sells. */
    BigDecimal closingPrice(Market.Symbol s, int cmd) {
        double[] q = quote(s);
        return price(s, cmd % 2 == 0 ? q[0] : q[1]);
    }

    private static BigDecimal spec(Market.Symbol s, String name, String fallback) {
        JsonElement e = s.seed.get(name);
        return new BigDecimal(e == null ? fallback : e.getAsString());
    }

    /** Units of currency to for one unit of from, at mid prices, crossed through USD when needed. */
    public BigDecimal rate(String from, String to) {
        if (from.equalsIgnoreCase(to)) {
            return BigDecimal.ONE;
        }
        if ("USDT".equalsIgnoreCase(from) || "USDT".equalsIgnoreCase(to)) { // USDT is taken at par with USD
            return rate("USDT".equalsIgnoreCase(from) ? "USD" : from, "USDT".equalsIgnoreCase(to) ? "USD" : to);
        }
        Market.Symbol direct = market.symbol(from + to);
        if (direct != null) {
            return mid(direct);
        }
        Market.Symbol inverse = market.symbol(to + from);
        if (inverse != null) {
            return BigDecimal.ONE.divide(mid(inverse), 10, RoundingMode.HALF_UP);
        }
        if (!"USD".equals(from) && !"USD".equals(to)) {
            return rate(from, "USD").multiply(rate("USD", to));
        }
        throw new Router.ApiError(400, "No exchange rate for " + from + "/" + to);
    }

    private BigDecimal mid(Market.Symbol s) {
        double[] q = quote(s);
        return BigDecimal.valueOf((q[0] + q[1]) / 2);
    }

    /** Margin in the account's currency for lots of a symbol opened at a price. */
    BigDecimal margin(State.Account a, Market.Symbol s, BigDecimal lots, BigDecimal price) {
        BigDecimal volume = lots.multiply(spec(s, "contractSize", "1"));
        BigDecimal leverage = BigDecimal.valueOf(a.leverage);
        BigDecimal m;
        switch (s.seed.get("marginMode").getAsInt()) {
            case 0: // forex: contract volume over the account leverage
                m = volume.divide(leverage, 10, RoundingMode.HALF_UP);
                break;
            case 1: // CFD: full value
                m = volume.multiply(price);
                break;
            case 2: // futures: fixed initial margin per lot
                m = lots.multiply(spec(s, "marginInitial", "0"));
                break;
            case 3: // value over the symbol's own leverage
                m = volume.multiply(price).divide(spec(s, "leverage", "1"), 10, RoundingMode.HALF_UP);
                break;
            default: // value over the account leverage
                m = volume.multiply(price).divide(leverage, 10, RoundingMode.HALF_UP);
        }
        return m.multiply(rate(State.text(s.seed, "marginCurrency"), a.baseCurrency)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Profit in the account's currency of lots bought (even cmd) or sold from open to close. */
    BigDecimal profit(State.Account a, Market.Symbol s, int cmd, BigDecimal lots, BigDecimal open, BigDecimal close) {
        BigDecimal diff = cmd % 2 == 0 ? close.subtract(open) : open.subtract(close);
        return diff.multiply(lots).multiply(spec(s, "contractSize", "1"))
                .multiply(rate(State.text(s.seed, "currency"), a.baseCurrency)).setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal freeMargin(State.Account a) {
        synchronized (state) {
            return a.balance.add(a.credit).add(a.profit).subtract(a.margin);
        }
    }

    // ---- checks ----

    private static void checkLots(Market.Symbol s, BigDecimal lots) {
        BigDecimal min = spec(s, "lotMin", "0.01");
        BigDecimal max = spec(s, "lotMax", "100");
        BigDecimal step = spec(s, "lotStep", "0.01");
        if (lots == null || lots.compareTo(min) < 0) {
            throw new Router.ApiError(400, "The volume must be at least " + min.toPlainString() + " lots");
        }
        if (lots.compareTo(max) > 0) {
            throw new Router.ApiError(400, "The volume must be at most " + max.toPlainString() + " lots");
        }
        if (lots.remainder(step).signum() != 0) {
            throw new Router.ApiError(400, "The volume must be a multiple of " + step.toPlainString() + " lots");
        }
    }

    private static BigDecimal stopsLevel(Market.Symbol s) {
        return spec(s, "stopsLevel", "0").movePointLeft(s.digits);
    }

    /** A pending price must sit on the right side of the market, at least the stops level away. */
    private void checkPendingPrice(Market.Symbol s, int cmd, BigDecimal price, BigDecimal limit) {
        if (price == null || price.signum() <= 0) {
            throw new Router.ApiError(400, "A pending order needs a price");
        }
        double[] q = quote(s);
        BigDecimal level = stopsLevel(s);
        BigDecimal ask = price(s, q[1]);
        BigDecimal bid = price(s, q[0]);
        boolean below = cmd == 2 || cmd == 5 || cmd == 7;
        BigDecimal ref = cmd % 2 == 0 ? ask : bid;
        if (below ? price.compareTo(ref.subtract(level)) > 0 : price.compareTo(ref.add(level)) < 0) {
            throw new Router.ApiError(400, "The " + CMD_NAMES[cmd] + " price must be " + (below ? "below " : "above ")
                    + (below ? ref.subtract(level) : ref.add(level)).toPlainString());
        }
        if (cmd >= 6 && (limit == null || (cmd == 6 ? limit.compareTo(price) > 0 : limit.compareTo(price) < 0))) {
            throw new Router.ApiError(400, "The limit price of a " + CMD_NAMES[cmd] + " must be "
                    + (cmd == 6 ? "at or below " : "at or above ") + price.toPlainString());
        }
    }

    /** Stop-loss and take-profit must sit on their sides of ref, at least the stops level away. */
    private static void checkStops(Market.Symbol s, int cmd, BigDecimal ref, BigDecimal sl, BigDecimal tp) {
        BigDecimal level = stopsLevel(s);
        boolean buy = cmd % 2 == 0;
        BigDecimal low = ref.subtract(level);
        BigDecimal high = ref.add(level);
        if (sl != null && (buy ? sl.compareTo(low) > 0 : sl.compareTo(high) < 0)) {
            throw new Router.ApiError(400, "Invalid stop loss: it must be " + (buy ? "at or below " + low : "at or above " + high));
        }
        if (tp != null && (buy ? tp.compareTo(high) < 0 : tp.compareTo(low) > 0)) {
            throw new Router.ApiError(400, "Invalid take profit: it must be " + (buy ? "at or above " + high : "at or below " + low));
        }
    }

    /** The price a pending order fills at (a stop-limit's limit), or a position's closing price. */
    private BigDecimal stopsReference(Order o) {
        if (o.cmd < 2) {
            return closingPrice(o.symbol, o.cmd);
        }
        return o.cmd >= 6 ? o.priceTrigger : o.price;
    }

    // ---- requests ----

    /** Opens a position (cmd 0, 1) or places a pending order (2 to 7). */
    public synchronized Order open(State.Account a, String symbol, int cmd, BigDecimal lots, BigDecimal price,
                                   BigDecimal limit, BigDecimal sl, BigDecimal tp, String comment) {
        Market.Symbol s = market.symbol(symbol);
        if (s == null) {
            throw new Router.ApiError(404, "Unknown symbol " + symbol);
        }
        if (cmd < 0 || cmd > 7) {
            throw new Router.ApiError(400, "Invalid order type " + cmd);
        }
        checkLots(s, lots);
        Order o = new Order();
        o.account = a;
        o.symbol = s;
        o.cmd = cmd;
        o.lots = lots;
        o.sl = sl;
        o.tp = tp;
        o.comment = comment;
        o.openTime = State.now();
        if (cmd < 2) {
            double[] q = quote(s);
            o.price = price(s, cmd == 0 ? q[1] : q[0]);
        } else {
            checkPendingPrice(s, cmd, price, limit);
            o.price = price.setScale(s.digits, RoundingMode.HALF_UP);
            o.priceTrigger = cmd >= 6 ? limit.setScale(s.digits, RoundingMode.HALF_UP) : null;
        }
        checkStops(s, cmd, stopsReference(o), sl, tp);
        BigDecimal need = margin(a, s, lots, cmd >= 6 ? o.priceTrigger : o.price);
        if (need.compareTo(freeMargin(a)) > 0) {
            throw new Router.ApiError(400, "Not enough money: " + need.toPlainString() + " " + a.baseCurrency
                    + " of margin needed, " + State.money(freeMargin(a)) + " free");
        }
        o.ticket = nextTicket++;
        o.positionId = o.ticket;
        if (cmd < 2) {
            o.margin = need;
            lists.get(POSITIONS).add(o);
            changed(a);
            push(302, o);
        } else {
            lists.get(PENDING).add(o);
            push(201, o);
        }
        return o;
    }

    /** Changes a pending order's prices and stops, or a position's stops. */
    public synchronized Order modify(State.Account a, long ticket, BigDecimal price, BigDecimal limit,
                                     BigDecimal sl, BigDecimal tp) {
        Order o = find(PENDING, a, ticket);
        if (o != null) {
            BigDecimal newPrice = price != null ? price : o.price;
            BigDecimal newLimit = limit != null ? limit : o.priceTrigger;
            checkPendingPrice(o.symbol, o.cmd, newPrice, newLimit);
            o.price = newPrice.setScale(o.symbol.digits, RoundingMode.HALF_UP);
            o.priceTrigger = o.cmd >= 6 ? newLimit.setScale(o.symbol.digits, RoundingMode.HALF_UP) : null;
        } else {
            o = find(POSITIONS, a, ticket);
            if (o == null) {
                throw new Router.ApiError(NOT_FOUND, "Order " + ticket + " not found");
            }
        }
        checkStops(o.symbol, o.cmd, stopsReference(o), sl, tp);
        o.sl = sl;
        o.tp = tp;
        push(o.cmd < 2 ? 302 : 201, o);
        return o;
    }

    /** Cancels a pending order. */
    public synchronized void delete(State.Account a, long ticket) {
        Order o = find(PENDING, a, ticket);
        if (o == null) {
            throw new Router.ApiError(NOT_FOUND, "Pending order " + ticket + " not found");
        }
        lists.get(PENDING).remove(o);
        o.closeTime = State.now();
        push(208, o);
    }

    /** Closes lots of a position (all when lots is null) at the market; returns the deal. */
    public synchronized Order close(State.Account a, long ticket, BigDecimal lots) {
        Order o = find(POSITIONS, a, ticket);
        if (o == null) {
            throw new Router.ApiError(NOT_FOUND, "Position " + ticket + " not found");
        }
        if (lots != null && lots.compareTo(o.lots) < 0) {
            checkLots(o.symbol, lots);
            checkLots(o.symbol, o.lots.subtract(lots));
        } else if (lots != null && lots.compareTo(o.lots) > 0) {
            throw new Router.ApiError(400, "The position holds only " + o.lots.toPlainString() + " lots");
        }
        return closeLots(o, lots == null ? o.lots : lots, null);
    }

    private Order closeLots(Order o, BigDecimal lots, String reason) {
        State.Account a = o.account;
        Order deal = new Order();
        deal.ticket = nextTicket++;
        deal.positionId = o.ticket;
        deal.account = a;
        deal.symbol = o.symbol;
        deal.cmd = o.cmd;
        deal.lots = lots;
        deal.price = o.price;
        deal.sl = o.sl;
        deal.tp = o.tp;
        deal.comment = reason != null ? reason : o.comment;
        deal.openTime = o.openTime;
        deal.closeTime = State.now();
        deal.closePrice = closingPrice(o.symbol, o.cmd);
        deal.profit = profit(a, o.symbol, o.cmd, lots, o.price, deal.closePrice);
        synchronized (state) {
            a.balance = a.balance.add(deal.profit);
        }
        lists.get(CLOSED).add(deal);
        boolean partial = lots.compareTo(o.lots) < 0;
        if (partial) {
            o.lots = o.lots.subtract(lots);
        } else {
            lists.get(POSITIONS).remove(o);
            o.closeTime = deal.closeTime;
            o.closePrice = deal.closePrice;
        }
        changed(a);
        if (!partial) {
            o.profit = deal.profit;
        }
        push(partial ? 302 : 303, o);
        return deal;
    }

    private Order find(int list, State.Account a, long ticket) {
        for (Order o : lists.get(list)) {
            if (o.ticket == ticket && o.account == a) {
                return o;
            }
        }
        return null;
    }

    /** Copies of one list, newest first, for an account or (a null) all accounts. */
    public synchronized List<Order> orders(int list, State.Account a) {
        List<Order> out = new ArrayList<>();
        for (Order o : lists.get(list)) {
            if (a == null || o.account == a) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** Symbols the account has orders, positions or deals in, most recent first. */
    public synchronized List<String> tradedSymbols(State.Account a) {
        List<Order> all = new ArrayList<>();
        for (List<Order> list : lists) {
            for (Order o : list) {
                if (o.account == a) {
                    all.add(o);
                }
            }
        }
        all.sort((x, y) -> Long.compare(y.ticket, x.ticket));
        Set<String> names = new LinkedHashSet<>();
        for (Order o : all) {
            names.add(o.symbol.name);
        }
        return new ArrayList<>(names);
    }

    // ---- ticks ----

    /** Moves a symbol's mid price now (the host's way to make the market cross a price), then checks as a tick does. */
    public void movePrice(String symbol, double mid) {
        synchronized (market) {
            market.symbol(symbol).apply(mid, System.currentTimeMillis() / 1000, 0);
        }
        onTick();
    }

    private synchronized void onTick() {
        for (Order o : new ArrayList<>(lists.get(PENDING))) {
            double[] q = quote(o.symbol);
            BigDecimal bid = price(o.symbol, q[0]);
            BigDecimal ask = price(o.symbol, q[1]);
            boolean reached;
            switch (o.cmd) {
                case 2:
                    reached = ask.compareTo(o.price) <= 0;
                    break;
                case 3:
                    reached = bid.compareTo(o.price) >= 0;
                    break;
                case 4:
                case 6:
                    reached = ask.compareTo(o.price) >= 0;
                    break;
                default:
                    reached = bid.compareTo(o.price) <= 0;
            }
            if (reached) {
                trigger(o, o.cmd % 2 == 0 ? ask : bid);
            }
        }
        Set<State.Account> touched = new LinkedHashSet<>();
        for (Order o : new ArrayList<>(lists.get(POSITIONS))) {
            touched.add(o.account);
            BigDecimal close = closingPrice(o.symbol, o.cmd);
            boolean buy = o.cmd == 0;
            if (o.sl != null && (buy ? close.compareTo(o.sl) <= 0 : close.compareTo(o.sl) >= 0)) {
                closeLots(o, o.lots, "[sl]");
            } else if (o.tp != null && (buy ? close.compareTo(o.tp) >= 0 : close.compareTo(o.tp) <= 0)) {
                closeLots(o, o.lots, "[tp]");
            }
        }
        for (State.Account a : touched) {
            refresh(a);
        }
    }

    /** A stop-limit becomes its limit order; any other pending order fills (limits at their price). */
    private void trigger(Order o, BigDecimal market) {
        if (o.cmd >= 6) {
            o.cmd -= 4;
            o.price = o.priceTrigger;
            o.priceTrigger = null;
            push(201, o);
            return;
        }
        lists.get(PENDING).remove(o);
        BigDecimal fill = o.cmd <= 3 ? o.price : market;
        BigDecimal need = margin(o.account, o.symbol, o.lots, fill);
        if (need.compareTo(freeMargin(o.account)) > 0) {
            o.comment = "[no money]";
            push(208, o);
            return;
        }
        push(208, o);
        o.cmd %= 2;
        o.price = fill;
        o.openTime = State.now();
        o.margin = need;
        lists.get(POSITIONS).add(o);
        changed(o.account);
        push(302, o);
    }

    /** Prices a position: profit at the current closing price and margin at its open price. */
    private void value(Order o) {
        o.profit = profit(o.account, o.symbol, o.cmd, o.lots, o.price, closingPrice(o.symbol, o.cmd));
        o.margin = margin(o.account, o.symbol, o.lots, o.price);
    }

    /** Sums an account's floating profit and margin into its funds. */
    private void refresh(State.Account a) {
        BigDecimal profit = BigDecimal.ZERO;
        BigDecimal margin = BigDecimal.ZERO;
        for (Order o : lists.get(POSITIONS)) {
            if (o.account == a) {
                value(o);
                profit = profit.add(o.profit);
                margin = margin.add(o.margin);
            }
        }
        synchronized (state) {
            a.profit = profit;
            a.margin = margin;
        }
    }

    /** Refreshes an account after a request changed it and pushes its funds (101). */
    private void changed(State.Account a) {
        refresh(a);
        Sockets ws = sockets;
        if (ws != null) {
            ws.pushAccount(a.login, 101, state.funds(a));
        }
    }

    // ---- views ----

    private static String text(BigDecimal v) {
        return v == null ? null : v.toPlainString();
    }

    /** An order, position or deal as the app's entities and push messages read it. */
    public synchronized Map<String, Object> view(Order o) {
        State.Account a = o.account;
        Market.Symbol s = o.symbol;
        double[] q = quote(s);
        // Positions show their closing price, pending orders the price they wait for.
        boolean bidSide = o.cmd < 2 ? o.cmd == 0 : o.cmd % 2 == 1;
        String rose;
        synchronized (market) {
            rose = s.rose();
        }
        String ticket = String.valueOf(o.ticket);
        return Router.map("ticket", ticket, "orderId", ticket, "positionId", String.valueOf(o.positionId),
                "login", a.login, "accountId", a.id, "env", a.tradeServer, "platform", a.platform, "group", a.groupName,
                "symbol", s.name, "digits", s.digits, "cmd", o.cmd, "cmdStr", CMD_NAMES[o.cmd],
                "lots", o.lots.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "openTime", o.openTime, "openPrice", text(o.price), "priceTrigger", text(o.priceTrigger),
                // No stop is "0": the detail screens read these as numbers.
                "sl", o.sl == null ? "0" : text(o.sl), "tp", o.tp == null ? "0" : text(o.tp), "closeTime", o.closeTime, "closePrice", text(o.closePrice),
                "currentPrice", price(s, bidSide ? q[0] : q[1]).toPlainString(), "rose", rose,
                "profit", State.money(o.profit), "margin", State.money(o.margin), "commission", "0.00",
                "storage", "0.00", "comment", o.comment);
    }

    private void push(int messageType, Order o) {
        Sockets ws = sockets;
        if (ws != null) {
            ws.pushAccount(o.account.login, messageType, view(o));
        }
    }
}
