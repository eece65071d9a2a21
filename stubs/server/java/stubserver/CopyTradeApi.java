/*
 * Backend stand-in: copy trading. Signals are live accounts of approved providers;
 * their figures (return, drawdown, win rate, curves, positions) are computed from the account's
 * deals: the seed's past deals (seed copyTrade.providers) and the deals Trading records. Followers
 * subscribe an account of theirs with a copy mode, slippage, symbols and direction; a monthly fee
 * moves from the follower's account to the provider's. After every market tick the positions the
 * signal account opens are copied into the accounts of its running subscriptions, and closed when
 * the signal's position closes; each copy (or skip or failure) is a copy record.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Signals, providers, subscriptions, copies and their records. */
final class CopyTradeApi {

    /** Signal status: 2 online, 3 paused, 5 offline. */
    static final int ONLINE = 2;
    static final int PAUSED = 3;
    static final int OFFLINE = 5;

    /** Largest custom slippage a subscription may set, in pips. */
    static final BigDecimal MAX_PIPS = BigDecimal.TEN;

    /** One closed deal of a signal account. */
    static final class Deal {
        long ticket;
        String symbol;
        int cmd;
        BigDecimal lots;
        BigDecimal open;
        BigDecimal close;
        BigDecimal profit;
        String openTime;
        String closeTime;
    }

    /** A signal: a provider's live account offered for copying. */
    static final class Signal {
        long id;
        State.User user;
        State.Account account;
        String name;
        String strategyDesc;
        String tradeStyle;
        String mainSymbols;
        int chargeMode = 1;
        BigDecimal monthlyFee = BigDecimal.ZERO;
        BigDecimal profitShareRate = BigDecimal.ZERO;
        BigDecimal minFollowFund = BigDecimal.ZERO;
        int settleCycle = 1;
        int subPeriodDays = 30;
        Integer followerLimit;
        int status = ONLINE;
        int pauseBy;
        boolean offboard;
        String firstOnlineAt;
        /** The account's balance before its first deal: the base of return rates. */
        BigDecimal capital;
        final List<Deal> past = new ArrayList<>();
    }

    /** A follower's subscription to a signal. */
    static final class Sub {
        long id;
        Signal signal;
        State.User user;
        State.Account account;
        int copyMode;
        BigDecimal copyLot;
        BigDecimal copyMultiple;
        BigDecimal followFund;
        int copyDirection;
        boolean reverseCopy;
        int priceDiffMode;
        BigDecimal priceDiffPips;
        String symbolFilter;
        BigDecimal maxLoss;
        BigDecimal maxSingleLoss;
        Integer maxPositions;
        /** 1 following; ended: 2 expired, 3 cancelled, 4 delisted, 5 forced. */
        int status = 1;
        int activationStatus = 1;
        String subscribeTime;
        String periodStart;
        String periodEnd;
        String cancelTime;
        String cancelReason;
        BigDecimal paid = BigDecimal.ZERO;
        /** Signal positions at or below this ticket were open before the subscription. */
        long fromTicket;
        /** Signal position ticket to the follower position copied from it. */
        final Map<Long, Long> copies = new LinkedHashMap<>();
        final Set<Long> seen = new HashSet<>();
    }

    private final State state;
    private final Trading trading;
    private final Market market;
    private final JsonObject seed;
    private final Map<Integer, Integer> providerStatus = new HashMap<>();
    private final List<Signal> signals = new ArrayList<>();
    private final List<Sub> subs = new ArrayList<>();
    private final List<Map<String, Object>> records = new ArrayList<>();
    private final List<Map<String, Object>> income = new ArrayList<>();
    private long nextSignalId;
    private long nextSubId;

    private CopyTradeApi(State state, Trading trading, Market market) {
        this.state = state;
        this.trading = trading;
        this.market = market;
        this.seed = state.seed.getAsJsonObject("copyTrade");
        this.nextSignalId = seed.get("firstSignalId").getAsLong();
        this.nextSubId = seed.get("firstSubscriptionId").getAsLong();
        for (JsonElement e : seed.getAsJsonArray("providers")) {
            seedProvider(e.getAsJsonObject());
        }
    }

    static CopyTradeApi register(Router r, State state, Trading trading, Market market) {
        CopyTradeApi api = new CopyTradeApi(state, trading, market);
        market.onTick(symbols -> api.copy());
        api.routes(r);
        return api;
    }

    // ---- seed ----

    private void seedProvider(JsonObject p) {
        State.User u = state.addUser(State.text(p, "email"), null, null, State.text(p, "country"),
                State.text(p, "password"), null);
        u.userName = State.text(p, "userName");
        u.kycStatus = 2;
        providerStatus.put(u.id, 2);
        Signal s = newSignal(u, state.openAccount(u, 1), p.getAsJsonObject("signal"));
        s.capital = new BigDecimal(State.text(p, "capital"));
        LocalDateTime now = LocalDateTime.now();
        s.firstOnlineAt = now.minusDays(p.get("onlineDays").getAsLong()).format(State.TIME);
        long ticket = 1;
        BigDecimal sum = BigDecimal.ZERO;
        // Each past deal: symbol, cmd, lots, open price, close price, days ago, hours held.
        for (JsonElement e : p.getAsJsonArray("deals")) {
            JsonArray d = e.getAsJsonArray();
            Deal deal = new Deal();
            deal.ticket = s.id * 1000 + ticket++;
            deal.symbol = d.get(0).getAsString();
            deal.cmd = d.get(1).getAsInt();
            deal.lots = new BigDecimal(d.get(2).getAsString());
            deal.open = new BigDecimal(d.get(3).getAsString());
            deal.close = new BigDecimal(d.get(4).getAsString());
            LocalDateTime closed = now.minusDays(d.get(5).getAsLong());
            deal.closeTime = closed.format(State.TIME);
            deal.openTime = closed.minusHours(d.get(6).getAsLong()).format(State.TIME);
            deal.profit = trading.profit(s.account, market.symbol(deal.symbol), deal.cmd, deal.lots, deal.open, deal.close);
            sum = sum.add(deal.profit);
            s.past.add(deal);
        }
        s.account.balance = s.capital.add(sum);
    }

    private Signal newSignal(State.User u, State.Account a, JsonObject c) {
        Signal s = new Signal();
        s.id = nextSignalId++;
        s.user = u;
        s.account = a;
        s.name = c.get("name").getAsString();
        s.strategyDesc = State.text(c, "strategyDesc");
        s.tradeStyle = State.text(c, "tradeStyle");
        s.mainSymbols = State.text(c, "mainSymbols");
        s.chargeMode = c.has("chargeMode") ? c.get("chargeMode").getAsInt() : 1;
        s.monthlyFee = dec(c, "monthlyFee", BigDecimal.ZERO);
        s.profitShareRate = dec(c, "profitShareRate", BigDecimal.ZERO);
        s.minFollowFund = dec(c, "minFollowFund", BigDecimal.ZERO);
        s.settleCycle = c.has("settleCycle") ? c.get("settleCycle").getAsInt() : 1;
        s.subPeriodDays = c.has("subPeriodDays") && c.get("subPeriodDays").getAsInt() > 0
                ? c.get("subPeriodDays").getAsInt() : 30;
        s.followerLimit = c.has("followerLimit") && !c.get("followerLimit").isJsonNull()
                && c.get("followerLimit").getAsInt() > 0 ? c.get("followerLimit").getAsInt() : null;
        s.firstOnlineAt = State.now();
        s.capital = a.balance;
        signals.add(s);
        return s;
    }

    private static BigDecimal dec(JsonObject o, String name, BigDecimal fallback) {
        String t = State.text(o, name);
        return t == null || t.isBlank() ? fallback : new BigDecimal(t);
    }

    private static BigDecimal dec(Router.Call c, String name) {
        String t = c.str(name);
        try {
            return t == null ? null : new BigDecimal(t);
        } catch (NumberFormatException e) {
            throw new Router.ApiError(400, "Invalid " + name);
        }
    }

    // ---- figures ----

    /** The signal's closed deals, oldest first: past deals, then those Trading recorded. */
    private List<Deal> deals(Signal s) {
        List<Deal> out = new ArrayList<>(s.past);
        List<Trading.Order> closed = trading.orders(Trading.CLOSED, s.account);
        for (int i = closed.size() - 1; i >= 0; i--) {
            Trading.Order o = closed.get(i);
            Deal d = new Deal();
            d.ticket = o.ticket;
            d.symbol = o.symbol.name;
            d.cmd = o.cmd;
            d.lots = o.lots;
            d.open = o.price;
            d.close = o.closePrice;
            d.profit = o.profit;
            d.openTime = o.openTime;
            d.closeTime = o.closeTime;
            out.add(d);
        }
        return out;
    }

    private static BigDecimal ratio(BigDecimal a, BigDecimal b) {
        return b == null || b.signum() == 0 ? BigDecimal.ZERO : a.divide(b, 4, RoundingMode.HALF_UP);
    }

    private static LocalDateTime time(String t) {
        return LocalDateTime.parse(t, State.TIME);
    }

    /** Return, drawdown and win figures of a signal. */
    private Map<String, Object> figures(Signal s) {
        List<Deal> deals = deals(s);
        BigDecimal equity = s.capital;
        BigDecimal peak = s.capital;
        BigDecimal drawdown = BigDecimal.ZERO;
        BigDecimal sumWin = BigDecimal.ZERO;
        BigDecimal sumLoss = BigDecimal.ZERO;
        int wins = 0;
        int losses = 0;
        LocalDateTime monthAgo = LocalDateTime.now().minusDays(30);
        BigDecimal before30 = s.capital;
        for (Deal d : deals) {
            equity = equity.add(d.profit);
            if (!time(d.closeTime).isAfter(monthAgo)) {
                before30 = equity;
            }
            peak = peak.max(equity);
            drawdown = drawdown.max(ratio(peak.subtract(equity), peak));
            if (d.profit.signum() > 0) {
                wins++;
                sumWin = sumWin.add(d.profit);
            } else if (d.profit.signum() < 0) {
                losses++;
                sumLoss = sumLoss.add(d.profit.negate());
            }
        }
        BigDecimal avgWin = wins == 0 ? BigDecimal.ZERO : sumWin.divide(BigDecimal.valueOf(wins), 2, RoundingMode.HALF_UP);
        BigDecimal avgLoss = losses == 0 ? BigDecimal.ZERO : sumLoss.divide(BigDecimal.valueOf(losses), 2, RoundingMode.HALF_UP);
        Map<String, Object> f = Router.map("total", deals.size(), "winCnt", wins, "lossCnt", losses,
                "winRate", ratio(BigDecimal.valueOf(wins), BigDecimal.valueOf(deals.size())),
                "sumWin", State.money(sumWin), "sumLoss", State.money(sumLoss.negate()),
                "avgWin", State.money(avgWin), "avgLoss", State.money(avgLoss.negate()),
                "winLossRatio", avgLoss.signum() == 0 ? BigDecimal.ZERO : avgWin.divide(avgLoss, 2, RoundingMode.HALF_UP));
        f.put("totalReturnRate", ratio(equity.subtract(s.capital), s.capital));
        f.put("return30d", ratio(equity.subtract(before30), before30));
        f.put("maxDrawdown", drawdown);
        return f;
    }

    private synchronized List<Sub> subsOf(Signal s, boolean activeOnly) {
        List<Sub> out = new ArrayList<>();
        for (Sub sub : subs) {
            if (sub.signal == s && (!activeOnly || sub.status == 1)) {
                out.add(sub);
            }
        }
        return out;
    }

    private boolean full(Signal s) {
        return s.followerLimit != null && subsOf(s, true).size() >= s.followerLimit;
    }

    private synchronized boolean subscribed(Signal s, State.User u) {
        for (Sub sub : subs) {
            if (sub.signal == s && sub.user == u && sub.status == 1) {
                return true;
            }
        }
        return false;
    }

    /** A signal as the market list and the detail read it. */
    private Map<String, Object> signalView(Signal s, State.User viewer) {
        List<Sub> active = subsOf(s, true);
        List<Sub> all = subsOf(s, false);
        Set<Integer> users = new HashSet<>();
        Set<Integer> activeUsers = new HashSet<>();
        int running = 0;
        for (Sub sub : all) {
            users.add(sub.user.id);
        }
        for (Sub sub : active) {
            activeUsers.add(sub.user.id);
            running += sub.activationStatus == 1 ? 1 : 0;
        }
        Map<String, Object> m = Router.map("signalId", s.id, "signalName", s.name, "providerUserId", s.user.id,
                "providerName", s.user.userName, "providerCertified", s.user.kycStatus == 2,
                "platform", s.account.platform, "login", s.account.login, "tradeServer", s.account.tradeServer,
                "mainSymbols", s.mainSymbols, "firstOnlineAt", s.firstOnlineAt, "strategyDesc", s.strategyDesc,
                "tradeStyle", s.tradeStyle,
                "runningDays", ChronoUnit.DAYS.between(time(s.firstOnlineAt), LocalDateTime.now()),
                "chargeMode", s.chargeMode, "monthlyFee", s.monthlyFee, "profitShareRate", s.profitShareRate,
                "minFollowFund", s.minFollowFund, "followerLimit", s.followerLimit,
                "followerUsers", users.size(), "followerSubs", all.size(),
                "followerActiveUsers", activeUsers.size(), "followerActiveSubs", running,
                "status", s.status, "full", full(s), "acceptNew", s.status == ONLINE && !s.offboard,
                "subscribed", viewer != null && subscribed(s, viewer), "subPeriodDays", s.subPeriodDays,
                "settleCycle", s.settleCycle, "managedSignals", signalsOf(s.user).size(),
                "totalFollowers", users.size());
        Map<String, Object> f = figures(s);
        m.put("totalTrades", f.get("total"));
        m.put("winRate", f.get("winRate"));
        m.put("winLossRatio", f.get("winLossRatio"));
        m.put("totalReturnRate", f.get("totalReturnRate"));
        m.put("return30d", f.get("return30d"));
        m.put("maxDrawdown", f.get("maxDrawdown"));
        return m;
    }

    private synchronized List<Signal> signalsOf(State.User u) {
        List<Signal> out = new ArrayList<>();
        for (Signal s : signals) {
            if (s.user == u) {
                out.add(s);
            }
        }
        return out;
    }

    private synchronized Signal signal(String id) {
        for (Signal s : signals) {
            if (String.valueOf(s.id).equals(id)) {
                return s;
            }
        }
        throw new Router.ApiError(404, "Signal " + id + " not found");
    }

    private Signal mySignal(Router.Call c) {
        Signal s = signal(c.need("signalId"));
        if (s.user != c.user) {
            throw new Router.ApiError(403, "Not your signal");
        }
        return s;
    }

    private synchronized Sub mySub(Router.Call c) {
        for (Sub sub : subs) {
            if (String.valueOf(sub.id).equals(c.vars.get("id")) && sub.user == c.user) {
                return sub;
            }
        }
        throw new Router.ApiError(404, "Subscription " + c.vars.get("id") + " not found");
    }

    /** One page of a list, as HttpListData.ListBean reads it. */
    static Map<String, Object> page(List<?> all, Router.Call c, String currentName, String sizeName) {
        int size = Math.max(1, c.integer(sizeName, 10));
        int current = Math.max(1, c.integer(currentName, 1));
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        return Router.map("current", current, "size", size, "total", all.size(),
                "pages", (all.size() + size - 1) / size, "records", new ArrayList<>(all.subList(from, to)));
    }

    static Map<String, Object> page(List<?> all, Router.Call c) {
        return page(all, c, "current", "size");
    }

    // ---- routes ----

    private void routes(Router r) {
        r.open("copytrade/signal/market/stats", c -> marketStats());
        r.open("copytrade/signal/market/page", this::market);
        r.open("copytrade/signal/detail", c -> signalView(signal(c.need("signalId")), c.user));
        r.open("copytrade/signal/detail/profit-curve", this::curve);
        r.open("copytrade/order/signal/winLossStats", c -> figures(signal(c.need("signalId"))));
        r.open("copytrade/signal/detail/positions", c -> positionShares(signal(c.need("signalId"))));
        r.open("copytrade/signal/detail/deals", c -> page(dealViews(signal(c.need("signalId")), c), c));
        r.open("copytrade/public/option/enum", this::options);
        r.open("copytrade/signal/follower/status-options", c -> option("followerStatus"));
        r.open("copytrade/signal/income-flow/settle-status-options", c -> option("settleStatus"));
        r.auth("trade/marketing/public/option/symbol", this::symbolOptions);
        r.auth("copytrade/account/usable/list", this::usableAccounts);

        r.auth("copytrade/subscription/subscribe", this::subscribe);
        r.auth("copytrade/subscription/list/count", this::subCounts);
        r.auth("copytrade/subscription/list", this::subList);
        r.auth("copytrade/subscription/subscribed-signals", this::subscribedSignals);
        r.auth("copytrade/subscription/{id}", c -> subView(mySub(c)));
        r.auth("copytrade/subscription/{id}/pause", c -> {
            Sub sub = running(mySub(c));
            sub.activationStatus = 0;
            return null;
        });
        r.auth("copytrade/subscription/{id}/param-edit", this::paramEdit);
        r.auth("copytrade/subscription/{id}/risk-edit", this::riskEdit);
        r.auth("copytrade/subscription/{id}/unsub", this::unsub);
        r.auth("copytrade/order/follower/stat/summary", this::followerSummary);
        r.auth("copytrade/order/follower/stat/record", this::recordStats);
        r.auth("copytrade/order/follower/record/list", this::recordList);
        r.auth("copytrade/order/follower/position/list", c -> page(copyOrders(c, Trading.POSITIONS), c));
        r.auth("copytrade/order/follower/history/list", c -> page(copyOrders(c, Trading.CLOSED), c));

        r.auth("copytrade/provider/apply/status", c -> providerStatusView(c.user));
        r.auth("copytrade/provider/apply", this::providerApply);
        r.auth("copytrade/signal/apply/status", this::signalApplyStatus);
        r.auth("copytrade/signal/apply", this::signalApply);
        r.auth("copytrade/signal/mine/page", c -> page(mySignalViews(c.user), c));
        r.auth("copytrade/web/provider/signal/overview", this::providerOverview);
        r.auth("copytrade/web/provider/income/stat", this::providerIncome);
        r.auth("copytrade/web/provider/signal/stat", c -> signalStat(mySignal(c)));
        r.auth("copytrade/signal/pause", c -> {
            Signal s = mySignal(c);
            if (s.status != ONLINE) {
                throw new Router.ApiError(400, "Only an online signal can be paused");
            }
            s.status = PAUSED;
            s.pauseBy = 1;
            return null;
        });
        r.auth("copytrade/signal/resume", this::resume);
        r.auth("copytrade/signal/offboard/preview", c -> {
            Signal s = mySignal(c);
            boolean empty = trading.orders(Trading.POSITIONS, s.account).isEmpty();
            return Router.map("followerCount", subsOf(s, true).size(), "emptyPosition", empty,
                    "canSubmit", empty && !s.offboard && s.status != OFFLINE);
        });
        r.auth("copytrade/signal/offboard/submit", c -> {
            Signal s = mySignal(c);
            if (!trading.orders(Trading.POSITIONS, s.account).isEmpty()) {
                throw new Router.ApiError(400, "Close the signal's positions first");
            }
            offboard(s);
            return null;
        });
        r.auth("copytrade/signal/follower/page", c -> page(followerViews(mySignal(c), c), c, "pageNo", "pageSize"));
        r.auth("copytrade/signal/mine/positions", c -> minePositions(mySignal(c), c));
        r.auth("copytrade/signal/mine/deals", c -> page(dealViews(mySignal(c), c), c));
        r.auth("copytrade/signal/income-flow/page", c -> {
            Signal s = mySignal(c);
            return Router.map("chargeMode", s.chargeMode, "page", page(incomeOf(s, c), c));
        });
        r.auth("order/signal/symbols", c -> {
            String id = c.str("signalId");
            return id == null ? List.of() : trading.tradedSymbols(signal(id).account);
        });
    }

    // ---- market and detail ----

    private synchronized Map<String, Object> marketStats() {
        Set<Integer> users = new HashSet<>();
        Set<Integer> activeUsers = new HashSet<>();
        long activeSubs = 0;
        for (Sub sub : subs) {
            users.add(sub.user.id);
            if (sub.status == 1) {
                activeUsers.add(sub.user.id);
                activeSubs++;
            }
        }
        long online = 0;
        long newThisMonth = 0;
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        for (Signal s : signals) {
            online += s.status == ONLINE ? 1 : 0;
            newThisMonth += time(s.firstOnlineAt).toLocalDate().isBefore(month) ? 0 : 1;
        }
        return Router.map("onlineSignals", online, "followerUsers", users.size(), "followerSubs", subs.size(),
                "followerActiveUsers", activeUsers.size(), "followerActiveSubs", activeSubs,
                "newThisMonth", newThisMonth);
    }

    private Map<String, Object> market(Router.Call c) {
        String keyword = c.str("keyword");
        Integer chargeMode = c.str("chargeMode") == null ? null : c.integer("chargeMode", 0);
        Integer platform = c.str("platform") == null ? null : c.integer("platform", 0);
        Integer subscribeStatus = c.str("subscribeStatus") == null ? null : c.integer("subscribeStatus", 0);
        BigDecimal returnMin = dec(c, "return30dMin");
        BigDecimal drawdownMax = dec(c, "maxDrawdownMax");
        List<Signal> list;
        synchronized (this) {
            list = new ArrayList<>(signals);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Signal s : list) {
            Map<String, Object> v = signalView(s, c.user);
            boolean open = (Boolean) v.get("acceptNew") && !(Boolean) v.get("full");
            if (s.status != ONLINE
                    || keyword != null && !(s.name + " " + s.user.userName + " " + s.mainSymbols)
                            .toLowerCase().contains(keyword.toLowerCase())
                    || chargeMode != null && s.chargeMode != chargeMode
                    || platform != null && s.account.platform != platform
                    || subscribeStatus != null && open != (subscribeStatus == 1)
                    || returnMin != null && ((BigDecimal) v.get("return30d")).compareTo(returnMin) < 0
                    || drawdownMax != null && ((BigDecimal) v.get("maxDrawdown")).compareTo(drawdownMax) > 0) {
                continue;
            }
            rows.add(v);
        }
        Comparator<Map<String, Object>> order;
        switch (c.str("sort") == null ? "1" : c.str("sort")) {
            case "2":
                order = Comparator.comparing(v -> (BigDecimal) v.get("return30d"));
                order = order.reversed();
                break;
            case "3":
                order = Comparator.comparing(v -> -((Number) v.get("followerUsers")).intValue());
                break;
            case "4":
                order = Comparator.comparing(v -> (BigDecimal) v.get("maxDrawdown"));
                break;
            case "5":
                order = Comparator.comparing(v -> (String) v.get("firstOnlineAt"));
                order = order.reversed();
                break;
            default: // recommended: most followers, then best total return
                order = Comparator.comparing(v -> -((Number) v.get("followerUsers")).intValue());
                order = order.thenComparing(Comparator.comparing(
                        (Map<String, Object> v) -> (BigDecimal) v.get("totalReturnRate")).reversed());
        }
        rows.sort(order);
        return page(rows, c);
    }

    /** Daily equity from the first deal (or from) to today (or to), with interval figures. */
    private Map<String, Object> curve(Router.Call c) {
        Signal s = signal(c.need("signalId"));
        List<Deal> deals = deals(s);
        LocalDate to = c.str("to") == null ? LocalDate.now() : LocalDate.parse(c.str("to"));
        LocalDate from = c.str("from") != null ? LocalDate.parse(c.str("from"))
                : time(s.firstOnlineAt).toLocalDate();
        List<Map<String, Object>> points = new ArrayList<>();
        BigDecimal start = null;
        BigDecimal equity = s.capital;
        int i = 0;
        int winStreak = 0;
        int lossStreak = 0;
        int maxWin = 0;
        int maxLoss = 0;
        long heldMinutes = 0;
        int inRange = 0;
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            while (i < deals.size() && !time(deals.get(i).closeTime).toLocalDate().isAfter(day)) {
                Deal d = deals.get(i++);
                equity = equity.add(d.profit);
                if (!time(d.closeTime).toLocalDate().isBefore(from)) {
                    inRange++;
                    heldMinutes += ChronoUnit.MINUTES.between(time(d.openTime), time(d.closeTime));
                    winStreak = d.profit.signum() > 0 ? winStreak + 1 : 0;
                    lossStreak = d.profit.signum() < 0 ? lossStreak + 1 : 0;
                    maxWin = Math.max(maxWin, winStreak);
                    maxLoss = Math.max(maxLoss, lossStreak);
                }
            }
            if (start == null) {
                start = equity;
            }
            points.add(Router.map("date", day.toString(), "equity", equity.setScale(2, RoundingMode.HALF_UP),
                    "cumulativeReturnRate", ratio(equity.subtract(s.capital), s.capital)));
        }
        long avg = inRange == 0 ? 0 : heldMinutes / inRange;
        return Router.map("points", points, "stats", Router.map(
                "intervalReturnRate", start == null ? BigDecimal.ZERO : ratio(equity.subtract(start), start),
                "maxWinStreak", maxWin, "maxLossStreak", maxLoss,
                "avgHoldHours", BigDecimal.valueOf(avg).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP),
                "avgHoldDuration", (avg / 60) + "h " + (avg % 60) + "m"));
    }

    /** The signal's open volume per symbol with its share of the total. */
    private List<Map<String, Object>> positionShares(Signal s) {
        Map<String, BigDecimal> volume = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Trading.Order o : trading.orders(Trading.POSITIONS, s.account)) {
            volume.merge(o.symbol.name, o.lots, BigDecimal::add);
            total = total.add(o.lots);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : volume.entrySet()) {
            out.add(Router.map("symbol", e.getKey(), "volume", e.getValue(), "ratio", ratio(e.getValue(), total)));
        }
        return out;
    }

    private synchronized long copiedCount(Signal s, long ticket) {
        long n = 0;
        for (Sub sub : subsOf(s, false)) {
            n += sub.copies.containsKey(ticket) ? 1 : 0;
        }
        return n;
    }

    /** Closed deals, newest first, filtered by symbol, direction (0 buy, 1 sell) and keyword. */
    private List<Map<String, Object>> dealViews(Signal s, Router.Call c) {
        List<Deal> deals = deals(s);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = deals.size() - 1; i >= 0; i--) {
            Deal d = deals.get(i);
            String symbol = c.str("symbol") != null ? c.str("symbol") : c.str("keyword");
            if (symbol != null && !d.symbol.toLowerCase().contains(symbol.toLowerCase())
                    || c.str("direction") != null && d.cmd != c.integer("direction", 0)) {
                continue;
            }
            long minutes = ChronoUnit.MINUTES.between(time(d.openTime), time(d.closeTime));
            out.add(Router.map("position", d.ticket, "symbol", d.symbol, "direction", d.cmd, "volume", d.lots,
                    "openPrice", d.open, "closePrice", d.close, "openTime", d.openTime, "closeTime", d.closeTime,
                    "profit", d.profit, "commission", BigDecimal.ZERO, "swap", BigDecimal.ZERO,
                    "holdingDuration", (minutes / 60) + "h " + (minutes % 60) + "m",
                    "copiedFollowers", copiedCount(s, d.ticket), "totalFollowers", subsOf(s, true).size()));
        }
        return out;
    }

    private Map<String, Object> minePositions(Signal s, Router.Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal floating = BigDecimal.ZERO;
        for (Trading.Order o : trading.orders(Trading.POSITIONS, s.account)) {
            if (c.str("symbol") != null && !o.symbol.name.equalsIgnoreCase(c.str("symbol"))
                    || c.str("direction") != null && o.cmd != c.integer("direction", 0)) {
                continue;
            }
            floating = floating.add(o.profit);
            rows.add(Router.map("position", o.ticket, "symbol", o.symbol.name, "direction", o.cmd,
                    "volume", o.lots, "currentVolume", o.lots, "openPrice", o.price, "openTime", o.openTime,
                    "floatingProfit", o.profit, "stopLoss", o.sl, "takeProfit", o.tp, "swap", BigDecimal.ZERO,
                    "commission", BigDecimal.ZERO, "copiedFollowers", copiedCount(s, o.ticket),
                    "totalFollowers", subsOf(s, true).size()));
        }
        return Router.map("page", page(rows, c), "totalFloatingProfit", floating);
    }

    private List<Map<String, Object>> options(Router.Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject all = seed.getAsJsonObject("options");
        for (String type : all.keySet()) {
            if (c.str("type") == null || Arrays.asList(c.str("type").split(",")).contains(type)) {
                out.add(Router.map("type", type, "option", all.get(type)));
            }
        }
        return out;
    }

    private JsonElement option(String type) {
        return seed.getAsJsonObject("options").get(type);
    }

    private List<Map<String, Object>> symbolOptions(Router.Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Market.Symbol s : market.symbols()) {
            out.add(Router.map("symbol", s.name, "showName", State.text(s.seed, "showName"), "symbolId", s.name,
                    "typeStr", s.seed.get("type").getAsInt() == 0 ? "Forex" : "CFD", "trading", true));
        }
        return out;
    }

    /** The user's live accounts, less those that are signal accounts. */
    private List<Map<String, Object>> usableAccounts(Router.Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Account a : state.accountsOf(c.user)) {
            if (a.accountEnv != 1 || signalOfAccount(a) != null) {
                continue;
            }
            Map<String, Object> f = state.funds(a);
            out.add(Router.map("accountId", a.login, "login", a.login, "platform", a.platform,
                    "platformName", a.platformName, "server", a.tradeServer, "serverName", a.tradeServer,
                    "groupName", a.groupName, "balance", f.get("balance"), "equity", f.get("equity")));
        }
        return out;
    }

    private synchronized Signal signalOfAccount(State.Account a) {
        for (Signal s : signals) {
            if (s.account == a && s.status != OFFLINE) {
                return s;
            }
        }
        return null;
    }

    // ---- subscriptions ----

    private Map<String, Object> subscribe(Router.Call c) {
        Signal s = signal(c.need("signalId"));
        State.Account a = state.accountOf(c.user, c.need("accountId"));
        if (a == null || a.accountEnv != 1) {
            throw new Router.ApiError(404, "Account " + c.str("accountId") + " not found");
        }
        if (s.status != ONLINE || s.offboard) {
            throw new Router.ApiError(400, "This signal does not take new followers now");
        }
        if (s.user == c.user) {
            throw new Router.ApiError(400, "You cannot follow your own signal");
        }
        Sub sub = new Sub();
        sub.copyMode = c.integer("copyMode", 1);
        sub.copyLot = dec(c, "copyLot");
        sub.copyMultiple = dec(c, "copyMultiple");
        sub.followFund = dec(c, "followFund");
        BigDecimal size = sub.copyMode == 1 ? sub.copyLot : sub.copyMode == 2 ? sub.copyMultiple : sub.followFund;
        if (size == null || size.signum() <= 0) {
            throw new Router.ApiError(400, sub.copyMode == 1 ? "The copy lots must be above zero"
                    : sub.copyMode == 2 ? "The multiple must be above zero" : "The fund share must be above zero");
        }
        sub.priceDiffMode = c.integer("priceDiffMode", 2);
        sub.priceDiffPips = dec(c, "priceDiffPips");
        if (sub.priceDiffMode == 4 && (sub.priceDiffPips == null || sub.priceDiffPips.signum() <= 0
                || sub.priceDiffPips.compareTo(MAX_PIPS) > 0)) {
            throw new Router.ApiError(400, "The custom slippage must be above 0 and at most 10 pips");
        }
        sub.copyDirection = c.integer("copyDirection", 0);
        sub.reverseCopy = c.bool("reverseCopy");
        sub.symbolFilter = c.str("symbolFilter");
        BigDecimal fee = s.chargeMode == 1 ? s.monthlyFee : BigDecimal.ZERO;
        synchronized (this) {
            for (Sub other : subs) {
                if (other.signal == s && other.account == a && other.status == 1) {
                    throw new Router.ApiError(400, "This account already follows the signal");
                }
            }
            if (full(s)) {
                throw new Router.ApiError(400, "This signal has no free places");
            }
            synchronized (state) {
                if (a.balance.compareTo(s.minFollowFund) < 0) {
                    throw new Router.ApiError(400, "The account needs at least " + State.money(s.minFollowFund)
                            + " " + a.baseCurrency + " to follow this signal");
                }
                if (state.withdrawable(a).compareTo(fee) < 0) {
                    throw new Router.ApiError(400, "Not enough balance for the signal fee");
                }
                a.balance = a.balance.subtract(fee);
                s.account.balance = s.account.balance.add(fee);
            }
            sub.id = nextSubId++;
            sub.signal = s;
            sub.user = c.user;
            sub.account = a;
            LocalDateTime now = LocalDateTime.now();
            sub.subscribeTime = now.format(State.TIME);
            sub.periodStart = sub.subscribeTime;
            sub.periodEnd = now.plusDays(s.subPeriodDays).format(State.TIME);
            sub.paid = fee;
            for (Trading.Order o : trading.orders(Trading.POSITIONS, s.account)) {
                sub.seen.add(o.ticket);
            }
            subs.add(sub);
            if (fee.signum() > 0) {
                income.add(Router.map("signalId", s.id, "orderNo", "F" + sub.id, "amount", fee, "chargeStatus", 1,
                        "chargeTime", sub.subscribeTime, "settleStatus", 2, "periodStart", sub.periodStart,
                        "periodEnd", sub.periodEnd, "followerUserId", String.valueOf(c.user.id),
                        "followerName", c.user.userName, "followerLogin", String.valueOf(a.login),
                        "followerPlatform", String.valueOf(a.platform)));
            }
        }
        return Router.map("subscriptionId", sub.id, "status", sub.status, "periodStart", sub.periodStart,
                "periodEnd", sub.periodEnd);
    }

    private static Sub running(Sub sub) {
        if (sub.status != 1) {
            throw new Router.ApiError(400, "This subscription has ended");
        }
        return sub;
    }

    private Map<String, Object> subView(Sub sub) {
        long remaining = Math.max(0, ChronoUnit.DAYS.between(LocalDateTime.now(), time(sub.periodEnd)));
        BigDecimal sumWin = BigDecimal.ZERO;
        long winCnt = 0;
        for (Trading.Order o : copyDeals(sub)) {
            sumWin = sumWin.add(o.profit);
            winCnt += o.profit.signum() > 0 ? 1 : 0;
        }
        return Router.map("id", sub.id, "accountId", sub.account.login, "signalId", sub.signal.id,
                "signalName", sub.signal.name, "followerUserId", sub.user.id, "platform", sub.account.platform,
                "login", sub.account.login, "tradeServer", sub.account.tradeServer, "status", sub.status,
                "activationStatus", sub.activationStatus, "signalStatus", sub.signal.status,
                "chargeMode", sub.signal.chargeMode, "monthlyFee", sub.signal.monthlyFee,
                "profitShareRate", sub.signal.profitShareRate, "copyDirection", sub.copyDirection,
                "copyMode", sub.copyMode, "copyMultiple", sub.copyMultiple, "copyLot", sub.copyLot,
                "followFund", sub.followFund, "reverseCopy", sub.reverseCopy ? 1 : 0,
                "priceDiffMode", sub.priceDiffMode, "priceDiffPips", sub.priceDiffPips,
                "symbolFilter", sub.symbolFilter, "maxLoss", sub.maxLoss, "maxSingleLoss", sub.maxSingleLoss,
                "maxPositions", sub.maxPositions, "periodStart", sub.periodStart, "periodEnd", sub.periodEnd,
                "remainingDays", remaining, "nextRenewTime", sub.status == 1 ? sub.periodEnd : null,
                "subscribeTime", sub.subscribeTime, "cancelTime", sub.cancelTime, "cancelReason", sub.cancelReason,
                "openCnt", sub.copies.size(), "sumWin", State.money(sumWin), "monthWinCnt", winCnt,
                "sumPaidComm", State.money(sub.paid), "totalPaid", State.money(sub.paid));
    }

    /** Following (listType 1), paused (2) or ended (3) subscriptions of the user, newest first. */
    private synchronized List<Sub> listOf(State.User u, int listType) {
        List<Sub> out = new ArrayList<>();
        for (Sub sub : subs) {
            boolean match = listType == 3 ? sub.status != 1
                    : sub.status == 1 && sub.activationStatus == (listType == 2 ? 0 : 1);
            if (sub.user == u && match) {
                out.add(0, sub);
            }
        }
        return out;
    }

    private Map<String, Object> subCounts(Router.Call c) {
        return Router.map("followingCnt", listOf(c.user, 1).size(), "pausedCnt", listOf(c.user, 2).size(),
                "historyCnt", listOf(c.user, 3).size());
    }

    private Map<String, Object> subList(Router.Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Integer endType = c.str("endType") == null ? null : c.integer("endType", 0);
        for (Sub sub : listOf(c.user, c.integer("listType", 1))) {
            if (endType == null || sub.status == endType) {
                rows.add(subView(sub));
            }
        }
        return page(rows, c);
    }

    private List<Map<String, Object>> subscribedSignals(Router.Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Sub sub : listOf(c.user, 1)) {
            out.add(Router.map("accountId", sub.account.login, "followerUserId", c.user.id,
                    "providerUserId", sub.signal.user.id, "signalId", sub.signal.id, "signalName", sub.signal.name,
                    "platform", sub.account.platform, "signalPlatform", sub.signal.account.platform,
                    "login", sub.account.login, "tradeServer", sub.account.tradeServer, "status", sub.status,
                    "activationStatus", sub.activationStatus, "subscribeTime", sub.subscribeTime));
        }
        return out;
    }

    private Object paramEdit(Router.Call c) {
        Sub sub = running(mySub(c));
        BigDecimal value = sub.copyMode == 1 ? dec(c, "copyLot") : sub.copyMode == 2 ? dec(c, "copyMultiple")
                : dec(c, "followFund");
        if (value == null || value.signum() <= 0) {
            throw new Router.ApiError(400, "The copy amount must be above zero");
        }
        if (sub.copyMode == 1) {
            sub.copyLot = value;
        } else if (sub.copyMode == 2) {
            sub.copyMultiple = value;
        } else {
            sub.followFund = value;
        }
        return null;
    }

    private Object riskEdit(Router.Call c) {
        Sub sub = running(mySub(c));
        BigDecimal maxLoss = dec(c, "maxLoss");
        BigDecimal maxSingle = dec(c, "maxSingleLoss");
        Integer maxPositions = c.str("maxPositions") == null ? null : c.integer("maxPositions", 0);
        if (maxLoss != null && maxLoss.signum() < 0 || maxSingle != null && maxSingle.signum() < 0
                || maxPositions != null && maxPositions < 0) {
            throw new Router.ApiError(400, "Risk limits cannot be negative");
        }
        sub.maxLoss = maxLoss;
        sub.maxSingleLoss = maxSingle;
        sub.maxPositions = maxPositions;
        return null;
    }

    private Object unsub(Router.Call c) {
        Sub sub = running(mySub(c));
        String code = c.str("reasonCode");
        String reason = null;
        for (JsonElement e : seed.getAsJsonObject("options").getAsJsonArray("unsubReason")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(code)) {
                reason = e.getAsJsonObject().get("value").getAsString();
            }
        }
        if (reason == null) {
            throw new Router.ApiError(400, "Choose a reason for unsubscribing");
        }
        end(sub, 3, reason);
        return null;
    }

    /** Ends a subscription: its copied positions are closed at the market. */
    private synchronized void end(Sub sub, int status, String reason) {
        for (Long ticket : sub.copies.values()) {
            try {
                trading.close(sub.account, ticket, null);
            } catch (Router.ApiError e) {
                // already closed by the follower
            }
        }
        sub.copies.clear();
        sub.status = status;
        sub.cancelTime = State.now();
        sub.cancelReason = reason;
    }

    /** Resumes the caller's own paused signal, or the caller's paused subscription to it. */
    private synchronized Object resume(Router.Call c) {
        Signal s = signal(c.need("signalId"));
        if (s.user == c.user) {
            if (s.status != PAUSED) {
                throw new Router.ApiError(400, "Only a paused signal can be resumed");
            }
            s.status = ONLINE;
            s.pauseBy = 0;
            return null;
        }
        boolean any = false;
        for (Sub sub : subs) {
            if (sub.signal == s && sub.user == c.user && sub.status == 1 && sub.activationStatus == 0) {
                sub.activationStatus = 1;
                any = true;
            }
        }
        if (!any) {
            throw new Router.ApiError(400, "No paused subscription to this signal");
        }
        return null;
    }

    private synchronized void offboard(Signal s) {
        s.offboard = true;
        s.status = OFFLINE;
        for (Sub sub : subs) {
            if (sub.signal == s && sub.status == 1) {
                end(sub, 4, "Signal delisted");
            }
        }
    }

    // ---- copying ----

    /** Copies new signal positions into running subscriptions and closes copies whose source closed. */
    private synchronized void copy() {
        for (Sub sub : subs) {
            if (sub.status != 1) {
                continue;
            }
            Map<Long, Trading.Order> open = new HashMap<>();
            for (Trading.Order o : trading.orders(Trading.POSITIONS, sub.signal.account)) {
                open.put(o.ticket, o);
            }
            for (Map.Entry<Long, Long> e : new ArrayList<>(sub.copies.entrySet())) {
                if (!open.containsKey(e.getKey())) {
                    try {
                        trading.close(sub.account, e.getValue(), null);
                    } catch (Router.ApiError ignored) {
                        // the follower closed it already
                    }
                    sub.copies.remove(e.getKey());
                }
            }
            if (sub.activationStatus != 1 || sub.signal.status != ONLINE) {
                continue;
            }
            for (Trading.Order o : open.values()) {
                if (sub.seen.add(o.ticket)) {
                    copyOne(sub, o);
                }
            }
        }
    }

    private void copyOne(Sub sub, Trading.Order src) {
        int cmd = sub.reverseCopy ? src.cmd ^ 1 : src.cmd;
        String skip = null;
        if (sub.copyDirection == 1 && cmd % 2 != 0 || sub.copyDirection == 2 && cmd % 2 != 1) {
            skip = "Direction filtered out";
        } else if (sub.symbolFilter != null && !Arrays.asList(sub.symbolFilter.split("\\s*,\\s*")).contains(src.symbol.name)) {
            skip = "Symbol filtered out";
        } else if (sub.maxPositions != null && sub.maxPositions > 0 && sub.copies.size() >= sub.maxPositions) {
            skip = "Position limit reached";
        }
        BigDecimal lots;
        if (sub.copyMode == 1) {
            lots = sub.copyLot;
        } else if (sub.copyMode == 2) {
            lots = src.lots.multiply(sub.copyMultiple);
        } else {
            Map<String, Object> mine = state.funds(sub.account);
            Map<String, Object> theirs = state.funds(sub.signal.account);
            String key = sub.copyMode == 4 ? "equity" : "balance";
            lots = src.lots.multiply(new BigDecimal((String) mine.get(key))).multiply(sub.followFund)
                    .divide(new BigDecimal((String) theirs.get(key)).multiply(BigDecimal.valueOf(100)), 2, RoundingMode.DOWN);
        }
        lots = lots.setScale(2, RoundingMode.DOWN).max(new BigDecimal("0.01"));
        Map<String, Object> rec = Router.map("subscriptionId", sub.id, "stSubId", sub.id,
                "signalId", sub.signal.id, "signalName", sub.signal.name, "followerUserId", sub.user.id,
                "symbol", src.symbol.name, "direction", cmd, "directionName", Trading.CMD_NAMES[cmd],
                "orderType", 0, "orderTypeName", "Market", "openVolume", lots, "copyPosition", src.ticket,
                "openPrice", src.price, "eventTime", State.now(), "followerAccountId", sub.account.login,
                "followerLogin", sub.account.login, "followerPlatform", sub.account.platform,
                "followerServer", sub.account.tradeServer, "followerServerName", sub.account.tradeServer,
                "position", 0L, "delayMs", 0);
        if (skip != null) {
            rec.put("copyResultType", 3);
            rec.put("copyResultTypeName", "Skipped");
            rec.put("skipReasonName", skip);
        } else {
            try {
                Trading.Order copy = trading.open(sub.account, src.symbol.name, cmd, lots, null, null, null, null,
                        "copy " + sub.id + "/" + src.ticket);
                sub.copies.put(src.ticket, copy.ticket);
                rec.put("position", copy.ticket);
                rec.put("openPrice", copy.price);
                rec.put("copyResultType", 0);
                rec.put("copyResultTypeName", "Copied");
            } catch (Router.ApiError e) {
                rec.put("copyResultType", 1);
                rec.put("copyResultTypeName", "Failed");
                rec.put("errorReason", e.getMessage());
            }
        }
        records.add(0, rec);
    }

    /** Closed deals of the follower's account that came from this subscription. */
    private List<Trading.Order> copyDeals(Sub sub) {
        List<Trading.Order> out = new ArrayList<>();
        for (Trading.Order o : trading.orders(Trading.CLOSED, sub.account)) {
            if (o.comment != null && o.comment.startsWith("copy " + sub.id + "/")) {
                out.add(o);
            }
        }
        return out;
    }

    private List<Map<String, Object>> copyOrders(Router.Call c, int list) {
        List<Map<String, Object>> out = new ArrayList<>();
        Sub sub = null;
        synchronized (this) {
            for (Sub s : subs) {
                if (String.valueOf(s.id).equals(c.str("subscriptionId")) && s.user == c.user) {
                    sub = s;
                }
            }
        }
        if (sub == null) {
            throw new Router.ApiError(404, "Subscription " + c.str("subscriptionId") + " not found");
        }
        for (Trading.Order o : trading.orders(list, sub.account)) {
            if (o.comment == null || !o.comment.startsWith("copy " + sub.id + "/")) {
                continue;
            }
            out.add(Router.map("subscriptionId", sub.id, "signalName", sub.signal.name, "position", o.positionId,
                    "copyPosition", Long.parseLong(o.comment.substring(o.comment.indexOf('/') + 1)),
                    "symbol", o.symbol.name, "direction", o.cmd, "directionName", Trading.CMD_NAMES[o.cmd],
                    "openVolume", o.lots, "currentVolume", o.lots, "closeVolume", list == Trading.CLOSED ? o.lots : null,
                    "openPrice", o.price, "openTime", o.openTime, "closePrice", o.closePrice,
                    "closeTime", o.closeTime, "profit", o.profit, "stopLoss", o.sl, "takeProfit", o.tp,
                    "swaps", BigDecimal.ZERO, "commission", BigDecimal.ZERO, "followerLogin", sub.account.login,
                    "positionStatus", list == Trading.CLOSED ? 2 : 1));
        }
        return out;
    }

    private synchronized Map<String, Object> followerSummary(Router.Call c) {
        Set<Long> signalIds = new HashSet<>();
        long active = 0;
        long monthly = 0;
        long share = 0;
        long open = 0;
        BigDecimal sum = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ZERO;
        long wins = 0;
        long todayWins = 0;
        long monthWins = 0;
        String day = LocalDate.now().toString();
        String ym = day.substring(0, 7);
        for (Sub sub : subs) {
            if (sub.user != c.user) {
                continue;
            }
            signalIds.add(sub.signal.id);
            if (sub.status == 1) {
                active++;
                monthly += sub.signal.chargeMode == 1 ? 1 : 0;
                share += sub.signal.chargeMode == 2 ? 1 : 0;
                open += sub.copies.size();
            }
            for (Trading.Order o : copyDeals(sub)) {
                boolean win = o.profit.signum() > 0;
                sum = sum.add(o.profit);
                wins += win ? 1 : 0;
                if (o.closeTime.startsWith(day)) {
                    today = today.add(o.profit);
                    todayWins += win ? 1 : 0;
                }
                if (o.closeTime.startsWith(ym)) {
                    month = month.add(o.profit);
                    monthWins += win ? 1 : 0;
                }
            }
        }
        return Router.map("activeCnt", active, "signalCnt", signalIds.size(), "monthlyFeeCnt", monthly,
                "profitShareCnt", share, "openCnt", open, "sumWin", State.money(sum), "winCnt", wins,
                "todayWin", State.money(today), "todayWinCnt", todayWins, "monthWin", State.money(month),
                "monthWinCnt", monthWins);
    }

    private synchronized List<Map<String, Object>> recordsOf(Router.Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : records) {
            if (rec.get("followerUserId").equals(c.user.id)
                    && (c.str("subscriptionId") == null || String.valueOf(rec.get("subscriptionId")).equals(c.str("subscriptionId")))
                    && (c.str("signalId") == null || String.valueOf(rec.get("signalId")).equals(c.str("signalId")))
                    && (c.str("copyResultType") == null || String.valueOf(rec.get("copyResultType")).equals(c.str("copyResultType")))) {
                out.add(rec);
            }
        }
        return out;
    }

    private Map<String, Object> recordList(Router.Call c) {
        return page(recordsOf(c), c);
    }

    private synchronized Map<String, Object> recordStats(Router.Call c) {
        long total = 0;
        long failed = 0;
        long copied = 0;
        long all = 0;
        String day = LocalDate.now().toString();
        for (Map<String, Object> rec : records) {
            if (!rec.get("followerUserId").equals(c.user.id)) {
                continue;
            }
            all++;
            copied += rec.get("copyResultType").equals(0) ? 1 : 0;
            if (((String) rec.get("eventTime")).startsWith(day)) {
                total++;
                failed += rec.get("copyResultType").equals(1) ? 1 : 0;
            }
        }
        return Router.map("todayCopyTotal", total, "todayCopyFailed", failed, "avgDelayMs", 0,
                "copySuccessRate", ratio(BigDecimal.valueOf(copied), BigDecimal.valueOf(all)));
    }

    // ---- providers and their signals ----

    private boolean hasUsdLiveAccount(State.User u) {
        for (State.Account a : state.accountsOf(u)) {
            if (a.accountEnv == 1 && "USD".equalsIgnoreCase(a.baseCurrency)) {
                return true;
            }
        }
        return false;
    }

    private synchronized Map<String, Object> providerStatusView(State.User u) {
        int status = providerStatus.getOrDefault(u.id, 0);
        return Router.map("providerStatus", status, "kycPassed", u.kycStatus == 2, "rejectTimes", 0,
                "canApply", (status == 0 || status == 3) && hasUsdLiveAccount(u), "nextAllowApplyTime", null);
    }

    /** The stand-in approves a provider who agreed to the terms and holds a live USD account. */
    private synchronized Object providerApply(Router.Call c) {
        if (!c.bool("agreedTerms")) {
            throw new Router.ApiError(400, "Please agree to the signal provider terms");
        }
        if (!hasUsdLiveAccount(c.user)) {
            throw new Router.ApiError(400, "A live USD trading account is required");
        }
        if (providerStatus.getOrDefault(c.user.id, 0) == 2) {
            throw new Router.ApiError(400, "You are already a signal provider");
        }
        providerStatus.put(c.user.id, 2);
        return null;
    }

    private synchronized Map<String, Object> signalApplyStatus(Router.Call c) {
        int status = providerStatus.getOrDefault(c.user.id, 0);
        List<Signal> mine = signalsOf(c.user);
        Signal last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        boolean freeAccount = false;
        for (State.Account a : state.accountsOf(c.user)) {
            freeAccount |= a.accountEnv == 1 && signalOfAccount(a) == null;
        }
        return Router.map("providerStatus", status, "canApply", status == 2 && freeAccount,
                "signalId", last == null ? null : last.id, "signalStatus", last == null ? null : last.status,
                "applyAuditStatus", last == null ? null : 2);
    }

    /** A new signal; the stand-in puts it online at once. Fees must sit within the app's bounds. */
    private synchronized Object signalApply(Router.Call c) {
        if (providerStatus.getOrDefault(c.user.id, 0) != 2) {
            throw new Router.ApiError(400, "Apply as a signal provider first");
        }
        State.Account a = state.accountOf(c.user, c.need("login"));
        if (a == null || a.accountEnv != 1) {
            throw new Router.ApiError(404, "Account " + c.str("login") + " not found");
        }
        if (signalOfAccount(a) != null) {
            throw new Router.ApiError(400, "This account already provides a signal");
        }
        String name = c.need("name");
        for (Signal s : signals) {
            if (s.name.equalsIgnoreCase(name) && s.status != OFFLINE) {
                throw new Router.ApiError(400, "A signal named " + name + " exists already");
            }
        }
        int chargeMode = c.integer("chargeMode", 1);
        BigDecimal fee = dec(c, "monthlyFee");
        BigDecimal rate = dec(c, "profitShareRate");
        if (chargeMode == 1 && (fee == null || fee.compareTo(BigDecimal.TEN) < 0 || fee.compareTo(BigDecimal.valueOf(500)) > 0)) {
            throw new Router.ApiError(400, "The monthly fee must be between 10 and 500");
        }
        if (chargeMode == 2 && (rate == null || rate.compareTo(new BigDecimal("0.05")) < 0
                || rate.compareTo(new BigDecimal("0.5")) > 0)) {
            throw new Router.ApiError(400, "The profit share must be between 5% and 50%");
        }
        JsonObject conf = c.params.deepCopy();
        conf.addProperty("name", name);
        return newSignal(c.user, a, conf).id;
    }

    private List<Map<String, Object>> mySignalViews(State.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Signal> mine = signalsOf(u);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Signal s = mine.get(i);
            Map<String, Object> st = signalStat(s);
            out.add(Router.map("signalId", s.id, "signalName", s.name, "status", s.status,
                    "statusView", s.status == ONLINE ? "Online" : s.status == PAUSED ? "Paused" : "Offline",
                    "applyAuditStatus", 2, "offboardAuditStatus", 0, "underOffboardAudit", false,
                    "pauseBy", s.pauseBy, "chargeMode", s.chargeMode, "monthlyFee", s.monthlyFee,
                    "profitShareRate", s.profitShareRate, "minFollowFund", s.minFollowFund,
                    "followerLimit", s.followerLimit == null ? 0 : s.followerLimit, "subPeriodDays", s.subPeriodDays,
                    "login", s.account.login, "platform", s.account.platform, "tradeServer", s.account.tradeServer,
                    "mainSymbols", s.mainSymbols, "strategyDesc", s.strategyDesc,
                    "subscriberCount", subsOf(s, true).size(), "totalIncome", st.get("totalIncome"),
                    "monthIncome", st.get("monthIncome"), "pendingIncome", BigDecimal.ZERO,
                    "totalReturnRate", figures(s).get("totalReturnRate")));
        }
        return out;
    }

    private synchronized Map<String, Object> signalStat(Signal s) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ZERO;
        String ym = LocalDate.now().toString().substring(0, 7);
        for (Map<String, Object> i : income) {
            if (i.get("signalId").equals(s.id)) {
                total = total.add((BigDecimal) i.get("amount"));
                month = ((String) i.get("chargeTime")).startsWith(ym) ? month.add((BigDecimal) i.get("amount")) : month;
            }
        }
        long newThisMonth = 0;
        for (Sub sub : subsOf(s, false)) {
            newThisMonth += sub.subscribeTime.startsWith(ym) ? 1 : 0;
        }
        return Router.map("totalIncome", total, "monthIncome", month, "newFollowersThisMonth", newThisMonth,
                "activeFollower", subsOf(s, true).size());
    }

    private synchronized Map<String, Object> providerOverview(Router.Call c) {
        long online = 0;
        Set<Integer> followers = new HashSet<>();
        long newThisMonth = 0;
        String ym = LocalDate.now().toString().substring(0, 7);
        List<Signal> mine = signalsOf(c.user);
        for (Signal s : mine) {
            online += s.status == ONLINE ? 1 : 0;
            for (Sub sub : subsOf(s, true)) {
                followers.add(sub.user.id);
                newThisMonth += sub.subscribeTime.startsWith(ym) ? 1 : 0;
            }
        }
        return Router.map("totalSignals", mine.size(), "onlineSignals", online, "auditingSignals", 0,
                "totalFollowers", followers.size(), "newFollowersThisMonth", newThisMonth);
    }

    private synchronized Map<String, Object> providerIncome(Router.Call c) {
        BigDecimal settled = BigDecimal.ZERO;
        for (Signal s : signalsOf(c.user)) {
            settled = settled.add((BigDecimal) signalStat(s).get("totalIncome"));
        }
        return Router.map("pendingTotal", BigDecimal.ZERO, "settledTotal", settled);
    }

    private List<Map<String, Object>> followerViews(Signal s, Router.Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        Integer status = c.str("subStatus") == null ? null : c.integer("subStatus", 0);
        for (Sub sub : subsOf(s, false)) {
            if (status != null && sub.status != status) {
                continue;
            }
            out.add(0, Router.map("followerUid", String.valueOf(sub.user.id), "followerName", sub.user.userName,
                    "subscribeTime", sub.subscribeTime, "copyMode", sub.copyMode, "copyMultiple", sub.copyMultiple,
                    "copyLot", sub.copyLot, "followFund", sub.followFund, "copyOrderCount", copyDeals(sub).size() + sub.copies.size(),
                    "status", sub.status, "activationStatus", sub.activationStatus,
                    "statusText", sub.status != 1 ? "Ended" : sub.activationStatus == 1 ? "Following" : "Paused",
                    "periodEnd", sub.periodEnd, "paidTotal", sub.paid));
        }
        return out;
    }

    private synchronized List<Map<String, Object>> incomeOf(Signal s, Router.Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : income) {
            if (i.get("signalId").equals(s.id)
                    && (c.str("chargeStatus") == null || String.valueOf(i.get("chargeStatus")).equals(c.str("chargeStatus")))
                    && (c.str("settleStatus") == null || String.valueOf(i.get("settleStatus")).equals(c.str("settleStatus")))) {
                out.add(0, i);
            }
        }
        return out;
    }
}
