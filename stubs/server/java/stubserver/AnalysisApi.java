/*
 * Backend stand-in: the asset analysis of a trading account, computed from Trading's
 * records: profit of the closed deals per day and in sum, lots opened per day, the share of each
 * symbol in those lots, and the account's income and drawdown over the last days.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Account statistics endpoints. */
final class AnalysisApi {

    private AnalysisApi() {
    }

    static void register(Router r, State state, Trading trading) {
        r.auth("trade/portal/statistics/sumProfit", c -> {
            BigDecimal sum = BigDecimal.ZERO;
            for (Trading.Order o : deals(c, state, trading)) {
                sum = sum.add(o.profit);
            }
            return State.money(sum);
        });
        r.auth("trade/portal/statistics/dailyProfit", c -> {
            Map<String, BigDecimal> days = new TreeMap<>();
            for (Trading.Order o : deals(c, state, trading)) {
                days.merge(o.closeTime.substring(0, 10), o.profit, BigDecimal::add);
            }
            List<Object> list = new ArrayList<>();
            days.forEach((day, profit) -> list.add(Router.map("date", day, "profit", profit.doubleValue())));
            return list;
        });
        r.auth("trade/portal/statistics/dailyTradeAmount", c -> {
            Map<String, BigDecimal> days = new TreeMap<>();
            for (Trading.Order o : opened(c, state, trading)) {
                days.merge(o.openTime.substring(0, 10), o.lots, BigDecimal::add);
            }
            List<Object> list = new ArrayList<>();
            days.forEach((day, lots) -> list.add(Router.map("date", day, "tradeAmount", lots.doubleValue())));
            return list;
        });
        r.auth("trade/portal/statistics/symbolPrefer", c -> {
            Map<String, BigDecimal> symbols = new TreeMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Trading.Order o : opened(c, state, trading)) {
                symbols.merge(o.symbol.name, o.lots, BigDecimal::add);
                total = total.add(o.lots);
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> e : symbols.entrySet()) {
                list.add(Router.map("symbol", e.getKey(), "lots", e.getValue().doubleValue(), "percent",
                        e.getValue().multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP).toPlainString()));
            }
            list.sort((x, y) -> Double.compare((double) ((Map<?, ?>) y).get("lots"), (double) ((Map<?, ?>) x).get("lots")));
            return Router.map("preferRspList", list, "totalLots", total.doubleValue());
        });
        r.auth("finance/analysis/trade", c -> {
            State.Account a = account(c, state);
            String from = LocalDate.now().minusDays(Math.max(1, c.integer("days", 7)) - 1).toString();
            List<Trading.Order> deals = trading.orders(Trading.CLOSED, a);
            BigDecimal income = BigDecimal.ZERO;
            for (Trading.Order o : deals) {
                if (o.closeTime.compareTo(from) >= 0) {
                    income = income.add(o.profit);
                }
            }
            // The balance walked forward from the period's start, deal by deal, for the drawdown.
            BigDecimal start = a.balance.subtract(income);
            BigDecimal value = start;
            BigDecimal peak = start;
            BigDecimal retrace = BigDecimal.ZERO;
            for (int i = deals.size() - 1; i >= 0; i--) {
                if (deals.get(i).closeTime.compareTo(from) < 0) {
                    continue;
                }
                value = value.add(deals.get(i).profit);
                peak = peak.max(value);
                if (peak.signum() > 0) {
                    retrace = retrace.max(peak.subtract(value).divide(peak, 6, RoundingMode.HALF_UP));
                }
            }
            BigDecimal rate = start.signum() > 0 ? income.divide(start, 6, RoundingMode.HALF_UP) : BigDecimal.ZERO;
            Map<String, Object> funds = state.funds(a);
            return Router.map("balance", funds.get("balance"), "equity", funds.get("equity"), "credit", funds.get("credit"),
                    "incomeAmount", State.money(income), "incomeRate", rate.setScale(4, RoundingMode.HALF_UP).toPlainString(),
                    "incomeRatePercent", rate.movePointRight(2).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "retraceRate", retrace.setScale(4, RoundingMode.HALF_UP).toPlainString(),
                    "retraceRatePercent", retrace.movePointRight(2).setScale(2, RoundingMode.HALF_UP).toPlainString());
        });
    }

    private static State.Account account(Router.Call c, State state) {
        State.Account a = state.accountOf(c.user, c.need("accountId"));
        if (a == null) {
            throw new Router.ApiError(404, "Account not found");
        }
        return a;
    }

    /** The account's closed deals in [startTime, endTime] (by close time), for the symbol if named. */
    private static List<Trading.Order> deals(Router.Call c, State state, Trading trading) {
        List<Trading.Order> list = new ArrayList<>();
        for (Trading.Order o : trading.orders(Trading.CLOSED, account(c, state))) {
            if (within(c, o.closeTime) && (c.str("symbol") == null || c.str("symbol").equals(o.symbol.name))) {
                list.add(o);
            }
        }
        return list;
    }

    /** Lots opened in the range: the deals of closed positions and what is still open, by open time. */
    private static List<Trading.Order> opened(Router.Call c, State state, Trading trading) {
        State.Account a = account(c, state);
        List<Trading.Order> list = new ArrayList<>();
        for (int kind : new int[]{Trading.CLOSED, Trading.POSITIONS}) {
            for (Trading.Order o : trading.orders(kind, a)) {
                if (within(c, o.openTime) && (c.str("symbol") == null || c.str("symbol").equals(o.symbol.name))) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    private static boolean within(Router.Call c, String time) {
        String start = c.str("startTime");
        String end = c.str("endTime");
        return time != null && (start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0);
    }
}
