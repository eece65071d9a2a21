/*
 * Backend stand-in: the trade endpoints over the Trading engine. The account is
 * the caller's, named by login (or accountId); platform and env in the paths are the account's
 * and only echo it. Lists page as the app's list wrappers read them (current/size/total/pages/
 * records); the closed-trade list adds its totals.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Open, modify, cancel and close orders; position, order and trade lists. */
final class TradeApi {

    private TradeApi() {
    }

    static void register(Router r, State state, Trading trading) {
        r.auth("trade/{platform}/{env}/open", c -> {
            Trading.Order o = trading.open(account(state, c, c.str("login")), c.need("symbol"), c.integer("type", -1),
                    decimal(c, "lots"), decimal(c, "price"), decimal(c, "priceTrigger"), stop(c, "sl"), stop(c, "tp"),
                    c.str("comment"));
            return trading.view(o);
        });
        r.auth("trade/{platform}/{env}/modify", c -> trading.view(trading.modify(account(state, c, c.str("login")),
                ticket(c.need("ticket")), decimal(c, "price"), decimal(c, "priceTrigger"), stop(c, "sl"), stop(c, "tp"))));
        r.auth("trade/{platform}/{env}/delete", c -> {
            trading.delete(account(state, c, c.str("login")), ticket(c.need("ticket")));
            return null;
        });
        r.auth("trade/{platform}/{env}/batchDelete", c -> {
            State.Account a = account(state, c, c.str("login"));
            JsonArray tickets = c.params.has("tickets") && c.params.get("tickets").isJsonArray()
                    ? c.params.getAsJsonArray("tickets") : new JsonArray();
            for (JsonElement t : tickets) {
                trading.delete(a, t.getAsLong());
            }
            return null;
        });
        r.auth("trade/{platform}/{env}/close", c -> trading.view(trading.close(account(state, c, c.str("login")),
                ticket(c.need("ticket")), decimal(c, "lots"))));
        r.auth("trade/{platform}/{env}/{login}/bachClose", c -> batchClose(state, trading, c));
        r.auth("trade/order/userPositions/v2", c -> list(state, trading, c, Trading.POSITIONS, "pages", "pageSize"));
        r.auth("trade/order/v2/userEntrusts", c -> list(state, trading, c, Trading.PENDING, "pages", "pageSize"));
        r.auth("trade/order/userTrades", c -> list(state, trading, c, Trading.CLOSED, "current", "size"));
        r.auth("trade/order/tradedSymbols", c -> trading.tradedSymbols(account(state, c, null)));
        r.auth("finance/withdraw/positions", c -> !trading.orders(Trading.POSITIONS, account(state, c, null)).isEmpty());
    }

    /** The caller's account named by login, else by the login or accountId parameter. */
    static State.Account account(State state, Router.Call c, String login) {
        String key = login != null ? login : c.str("login") != null ? c.str("login") : c.str("accountId");
        State.Account a = key == null ? null : state.accountOf(c.user, key);
        if (a == null) {
            throw new Router.ApiError(404, "Trading account not found");
        }
        return a;
    }

    private static long ticket(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new Router.ApiError(400, "Invalid ticket " + text);
        }
    }

    /** A decimal parameter, or null when absent. */
    static BigDecimal decimal(Router.Call c, String name) {
        String s = c.str(name);
        try {
            return s == null ? null : new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new Router.ApiError(400, "Invalid " + name);
        }
    }

    /** A stop-loss or take-profit price; absent or zero means none. */
    private static BigDecimal stop(Router.Call c, String name) {
        BigDecimal v = decimal(c, name);
        return v == null || v.signum() == 0 ? null : v;
    }

    /** Closes the listed positions (a JSON array body), or all of the account's when none are listed. */
    private static Object batchClose(State state, Trading trading, Router.Call c) {
        State.Account a = account(state, c, c.vars.get("login"));
        List<String[]> wanted = new ArrayList<>();
        if (c.params.has("body")) {
            for (JsonElement e : c.params.getAsJsonArray("body")) {
                JsonObject o = e.getAsJsonObject();
                wanted.add(new String[] {o.get("ticket").getAsString(), State.text(o, "lots")});
            }
        } else {
            for (Trading.Order o : trading.orders(Trading.POSITIONS, a)) {
                wanted.add(new String[] {String.valueOf(o.ticket), null});
            }
        }
        List<String> done = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (String[] w : wanted) {
            try {
                trading.close(a, ticket(w[0]), w[1] == null ? null : new BigDecimal(w[1]));
                done.add(w[0]);
            } catch (RuntimeException e) {
                failed.add(w[0]);
            }
        }
        return Router.map("closeSuccessTickets", done, "closeSuccessNum", done.size(),
                "closeFailTickets", failed, "closeFailNum", failed.size());
    }

    /**
     * One page of positions, pending orders or closed deals, filtered by symbol (and close and
     * open time for deals) and sorted: 1 open time, 2 close time (newest first), 3 profit high to low, 4 low
     * to high; ticket order otherwise.
     */
    private static Object list(State state, Trading trading, Router.Call c, int kind, String pageName, String sizeName) {
        State.Account a = account(state, c, null);
        String symbol = c.str("symbol");
        String from = kind == Trading.CLOSED ? c.str("minCloseTime") : null;
        String to = kind == Trading.CLOSED ? c.str("maxCloseTime") : null;
        String openFrom = kind == Trading.CLOSED ? c.str("minOpenTime") : null;
        String openTo = kind == Trading.CLOSED ? c.str("maxOpenTime") : null;
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal lots = BigDecimal.ZERO;
        BigDecimal profit = BigDecimal.ZERO;
        for (Trading.Order o : trading.orders(kind, a)) {
            if ((symbol == null || symbol.equals(o.symbol.name))
                    && (from == null || o.closeTime.compareTo(from) >= 0) && (to == null || o.closeTime.compareTo(to) <= 0)
                    && (openFrom == null || o.openTime.compareTo(openFrom) >= 0) && (openTo == null || o.openTime.compareTo(openTo) <= 0)) {
                rows.add(trading.view(o));
                lots = lots.add(o.lots);
                profit = profit.add(o.profit);
            }
        }
        Comparator<Map<String, Object>> order;
        switch (c.integer("sort", 0)) {
            case 1:
                order = Comparator.comparing((Map<String, Object> m) -> (String) m.get("openTime")).reversed();
                break;
            case 2:
                order = Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get(kind == Trading.CLOSED
                        ? "closeTime" : "openTime"))).reversed();
                break;
            case 3:
                order = Comparator.comparing((Map<String, Object> m) -> new BigDecimal((String) m.get("profit"))).reversed();
                break;
            case 4:
                order = Comparator.comparing((Map<String, Object> m) -> new BigDecimal((String) m.get("profit")));
                break;
            default:
                order = (x, y) -> 0;
        }
        rows.sort(order);
        int page = Math.max(1, c.integer(pageName, 1));
        int size = Math.max(1, c.integer(sizeName, 20));
        int start = Math.min(rows.size(), (page - 1) * size);
        List<Map<String, Object>> records = rows.subList(start, Math.min(rows.size(), start + size));
        Map<String, Object> summary = Router.map("totalLots", lots.toPlainString(), "totalProfit", State.money(profit),
                "lots", lots.toPlainString(), "profit", State.money(profit), "storage", "0.00", "commission", "0.00");
        return Router.map("current", page, "size", size, "total", rows.size(), "pages", (rows.size() + size - 1) / size,
                "records", records, "totalProfit", State.money(profit), "totalAmount", lots.toPlainString(),
                "totalStorage", "0.00", "totalSummary", summary);
    }
}
