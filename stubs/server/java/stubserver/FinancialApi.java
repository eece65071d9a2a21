/*
 * Backend stand-in: savings products. A user opens a savings account (after signing
 * agreement type 8; the account starts with the trial balance of the public config), buys
 * products (checked against the product's minimum, the user's maximum and the balance), and
 * holds orders that earn simple daily interest (annual rate / 365 a day held). A flexible order
 * can be redeemed any time; a fixed order matures after its term, can be force-redeemed before
 * (giving up its interest), withdrawn or reinvested after. Every movement is a transaction record
 * and every order's earnings an interest record. Transfers (TransferApi) move money into and out of
 * the account. A seed user's "savings" holds an account opened that many days ago with its orders.
 * The server's time and zone (config/public/time) tell the redeem popups whether it is a weekend.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Savings account, product, order and record endpoints. */
final class FinancialApi {

    static final int TERM_FIXED = 1;
    static final int TERM_FLEXIBLE = 2;
    static final BigDecimal TRIAL = new BigDecimal("1000");
    static final int TRIAL_DAYS = 30;

    /** productId, name, term type, term days, annual rate %, minimum, user maximum. */
    private static final Object[][] PRODUCTS = {
            {"FLEX-USD", "USD Flexible Savings", TERM_FLEXIBLE, 0, "4.50", "10", "50000"},
            {"FIX30-USD", "USD 30-Day Fixed", TERM_FIXED, 30, "6.80", "100", "20000"},
            {"FIX90-USD", "USD 90-Day Fixed", TERM_FIXED, 90, "8.20", "500", "20000"}};

    /** One user's savings account. */
    static final class Account {
        long accountId;
        String openTime;
        BigDecimal balance = BigDecimal.ZERO;
        final List<Order> orders = new ArrayList<>();
        final List<Map<String, Object>> transactions = new ArrayList<>();
    }

    static final class Order {
        long orderId;
        Object[] product;
        BigDecimal amount;
        LocalDateTime created;
        int status = 1;
        String redeemTime;
        BigDecimal paidInterest = BigDecimal.ZERO;
    }

    private static final Map<State.User, Account> ACCOUNTS = Collections.synchronizedMap(new WeakHashMap<>());
    private static long nextId = 700001;

    private FinancialApi() {
    }

    static void register(Router r, State state) {
        r.open("config/public/time", c -> {
            ZonedDateTime now = ZonedDateTime.now();
            return Router.map("time", now.toInstant().toEpochMilli(), "timeZone", now.getZone().getId(),
                    "isoTimeZone", now.format(DateTimeFormatter.ofPattern("xxx")));
        });
        r.open("finance/financial/public/config", c -> Router.map("activityId", 1, "trialBalance",
                TRIAL.toPlainString(), "trialExpireDay", TRIAL_DAYS, "tradeAmount", TRIAL.toPlainString()));
        r.open("finance/financial/public/order/status", c -> options("Holding", "1", "Matured", "2", "Redeemed", "3"));
        r.open("finance/financial/public/interest/type", c -> options("Daily interest", "1", "Early redemption", "2"));
        r.open("finance/financial/public/transaction/option", c -> options("Trial balance", "1", "Purchase", "2",
                "Redemption", "3", "Transfer", "4"));
        for (JsonElement e : state.seedList("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("savings")) {
                seed(state.userByEmail(u.get("email").getAsString()), u.getAsJsonObject("savings"));
            }
        }
        r.auth("finance/financial/open", c -> {
            synchronized (ACCOUNTS) {
                if (ACCOUNTS.containsKey(c.user)) {
                    throw new Router.ApiError(400, "The savings account is already open");
                }
                Account a = new Account();
                a.accountId = next();
                a.openTime = State.now();
                a.balance = TRIAL;
                ACCOUNTS.put(c.user, a);
                record(a, "1", "Trial balance", TRIAL, a.accountId);
                return view(c.user, a);
            }
        });
        r.auth("finance/financial/my/account", c -> {
            Account a = ACCOUNTS.get(c.user);
            return a == null ? null : view(c.user, a);
        });
        r.auth("finance/financial/my/trialBalanceRecord", c -> {
            Account a = ACCOUNTS.get(c.user);
            if (a == null) {
                return List.of();
            }
            long days = TRIAL_DAYS - ChronoUnit.DAYS.between(LocalDate.parse(a.openTime.substring(0, 10)), LocalDate.now());
            return List.of(Router.map("id", a.accountId, "accountId", a.accountId, "userId", c.user.id, "activityId", 1,
                    "amount", TRIAL, "addTime", a.openTime, "expireDay", TRIAL_DAYS, "remainDays", Math.max(0, days),
                    "deductTime", LocalDate.parse(a.openTime.substring(0, 10)).plusDays(TRIAL_DAYS) + " 00:00:00",
                    "recordStatus", days > 0 ? 1 : 2));
        });
        r.auth("finance/financial/product/list", c -> {
            List<Object> list = new ArrayList<>();
            for (Object[] p : PRODUCTS) {
                list.add(product(p));
            }
            return page(list, c);
        });
        r.auth("finance/financial/interest/calculation", c -> {
            Object[] p = product(c.need("productId"));
            BigDecimal amount = amount(c);
            BigDecimal daily = rate(p).divide(BigDecimal.valueOf(36500), 10, RoundingMode.HALF_UP);
            return Router.map("productId", p[0], "orderAmount", amount, "annualizedRate", rate(p),
                    "dailyRate", daily.multiply(BigDecimal.valueOf(100)).setScale(6, RoundingMode.HALF_UP),
                    "dailyInterest", money(amount.multiply(daily)), "monthInterest", money(amount.multiply(daily).multiply(BigDecimal.valueOf(30))),
                    "yearInterest", money(amount.multiply(rate(p)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)),
                    "fixedTermInterest", money(amount.multiply(daily).multiply(BigDecimal.valueOf((int) p[3]))));
        });
        r.auth("finance/financial/product/buy", c -> {
            Account a = account(c);
            Object[] p = product(c.need("productId"));
            BigDecimal amount = amount(c);
            synchronized (a) {
                if (amount.compareTo(new BigDecimal((String) p[5])) < 0) {
                    throw new Router.ApiError(400, "The minimum purchase is " + p[5]);
                }
                BigDecimal held = BigDecimal.ZERO;
                for (Order o : a.orders) {
                    if (o.product == p && o.status != 3) {
                        held = held.add(o.amount);
                    }
                }
                if (held.add(amount).compareTo(new BigDecimal((String) p[6])) > 0) {
                    throw new Router.ApiError(400, "The most one user can hold is " + p[6]);
                }
                if (amount.compareTo(a.balance) > 0) {
                    throw new Router.ApiError(400, "Not enough balance");
                }
                Order o = new Order();
                o.orderId = next();
                o.product = p;
                o.amount = amount;
                o.created = LocalDateTime.now();
                a.orders.add(o);
                a.balance = a.balance.subtract(amount);
                record(a, "2", "Purchase", amount.negate(), o.orderId);
                return order(o);
            }
        });
        r.auth("finance/financial/my/order", c -> {
            Account a = account(c);
            List<String> statuses = new ArrayList<>();
            if (c.params.has("orderStatus") && c.params.get("orderStatus").isJsonArray()) {
                c.params.getAsJsonArray("orderStatus").forEach(e -> statuses.add(e.getAsString()));
            }
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                for (int i = a.orders.size() - 1; i >= 0; i--) {
                    Order o = a.orders.get(i);
                    if (statuses.isEmpty() || statuses.contains(String.valueOf(status(o)))) {
                        list.add(order(o));
                    }
                }
            }
            return page(list, c);
        });
        r.auth("finance/financial/my/order/interest/calculation", c -> {
            Order o = order(account(c), c.need("orderId"));
            BigDecimal interest = interest(o);
            boolean early = (int) o.product[2] == TERM_FIXED && status(o) == 1;
            return Router.map("orderId", o.orderId, "orderAmount", o.amount, "termType", o.product[2], "termDay", o.product[3],
                    "holdingDays", held(o), "originInterest", interest, "redemptionRate", early ? BigDecimal.ZERO : rate(o.product),
                    "redemptionInterest", early ? BigDecimal.ZERO : interest, "interestLoss", early ? interest : BigDecimal.ZERO,
                    "actionBack", o.amount.add(early ? BigDecimal.ZERO : interest));
        });
        r.auth("finance/financial/my/order/back", c -> {
            Account a = account(c);
            synchronized (a) {
                Order o = order(a, c.need("orderId"));
                if (status(o) == 3) {
                    throw new Router.ApiError(400, "The order is already redeemed");
                }
                boolean early = (int) o.product[2] == TERM_FIXED && status(o) == 1;
                BigDecimal interest = early ? BigDecimal.ZERO : interest(o);
                o.paidInterest = interest;
                o.status = 3;
                o.redeemTime = State.now();
                a.balance = a.balance.add(o.amount).add(interest);
                record(a, "3", "Redemption", o.amount.add(interest), o.orderId);
                return null;
            }
        });
        r.auth("finance/financial/product/reBuy", c -> {
            Account a = account(c);
            synchronized (a) {
                Order o = order(a, c.need("orderId"));
                if (status(o) != 2) {
                    throw new Router.ApiError(400, "Only a matured order can be reinvested");
                }
                BigDecimal interest = interest(o);
                o.paidInterest = interest;
                o.status = 3;
                o.redeemTime = State.now();
                Order again = new Order();
                again.orderId = next();
                again.product = o.product;
                again.amount = o.amount.add(interest);
                again.created = LocalDateTime.now();
                a.orders.add(again);
                return order(again);
            }
        });
        r.auth("finance/financial/my/interest", c -> {
            Account a = account(c);
            List<Object> list = new ArrayList<>();
            synchronized (a) {
                for (Order o : a.orders) {
                    if (c.str("productId") == null || c.str("productId").equals(o.product[0])) {
                        list.add(Router.map("id", o.orderId, "orderId", o.orderId, "accountId", a.accountId,
                                "productId", o.product[0], "productName", o.product[1], "orderAmount", o.amount,
                                "annualizedRate", rate(o.product), "termType", o.product[2],
                                "termTypeDesc", (int) o.product[2] == TERM_FIXED ? "Fixed" : "Flexible",
                                "earnings", status(o) == 3 ? o.paidInterest : interest(o), "interestType", 1,
                                "interestTypeDesc", "Daily interest", "interestDate", LocalDate.now().toString(),
                                "createTime", State.now(), "status", 1, "statusDesc", "Paid"));
                    }
                }
            }
            return page(list, c);
        });
    }


    /** Whether the call names this user's savings account (the records share their path with others). */
    static boolean owns(Router.Call c) {
        return owns(c.user, c.str("accountId"));
    }

    /** Whether this id names the user's savings account. */
    static boolean owns(State.User u, String accountId) {
        Account a = ACCOUNTS.get(u);
        return a != null && String.valueOf(a.accountId).equals(accountId);
    }

    /** The user's savings account as the transfer lists show it (account type 4), or null while none is open. */
    static Map<String, Object> transferAccount(State.User u) {
        Account a = ACCOUNTS.get(u);
        if (a == null) {
            return null;
        }
        synchronized (a) {
            String balance = money(a.balance).toPlainString();
            return Router.map("id", String.valueOf(a.accountId), "login", String.valueOf(a.accountId), "accountType", 4,
                    "tag", "FINANCIAL", "baseCurrency", "USD", "balance", balance, "withdrawBalance", balance,
                    "allowTransfer", true, "status", 1, "userId", String.valueOf(u.id), "userName", u.userName);
        }
    }

    /** Moves a USD amount into the savings account (out of it when below zero), recorded under the transfer's id. */
    static void transfer(State.User u, BigDecimal amount, String transferId) {
        Account a = ACCOUNTS.get(u);
        synchronized (a) {
            if (a.balance.add(amount).signum() < 0) {
                throw new Router.ApiError(400, "Not enough balance");
            }
            a.balance = a.balance.add(amount);
            record(a, "4", "Transfer", amount, Long.parseLong(transferId));
        }
    }

    /** A seed user's savings account, opened openedDaysAgo days ago, with orders bought daysAgo days ago. */
    private static void seed(State.User u, JsonObject savings) {
        Account a = new Account();
        a.accountId = next();
        a.openTime = LocalDateTime.now().minusDays(savings.get("openedDaysAgo").getAsInt()).format(State.TIME);
        a.balance = TRIAL;
        record(a, "1", "Trial balance", TRIAL, a.accountId);
        for (JsonElement e : savings.getAsJsonArray("orders")) {
            JsonObject j = e.getAsJsonObject();
            Order o = new Order();
            o.orderId = next();
            o.product = product(j.get("productId").getAsString());
            o.amount = new BigDecimal(j.get("amount").getAsString());
            o.created = LocalDateTime.now().minusDays(j.get("daysAgo").getAsInt());
            a.orders.add(o);
            a.balance = a.balance.subtract(o.amount);
            record(a, "2", "Purchase", o.amount.negate(), o.orderId);
        }
        ACCOUNTS.put(u, a);
    }

    /** The savings account's transaction records, newest first, for the sub type if named. */
    static Object transactions(Router.Call c) {
        Account a = account(c);
        List<Object> list = new ArrayList<>();
        synchronized (a) {
            for (int i = a.transactions.size() - 1; i >= 0; i--) {
                Map<String, Object> t = a.transactions.get(i);
                if (c.str("subType") == null || c.str("subType").equals(t.get("subType"))) {
                    list.add(t);
                }
            }
        }
        int size = c.integer("pageSize", 20);
        int pageNo = Math.max(1, c.integer("pageNo", 1));
        int from = Math.min(list.size(), (pageNo - 1) * size);
        return Router.map("current", pageNo, "size", size, "total", list.size(), "pages", (list.size() + size - 1) / size,
                "records", list.subList(from, Math.min(list.size(), from + size)));
    }

    private static synchronized long next() {
        return nextId++;
    }

    private static Account account(Router.Call c) {
        Account a = ACCOUNTS.get(c.user);
        if (a == null) {
            throw new Router.ApiError(400, "Open a savings account first");
        }
        return a;
    }

    private static Object[] product(String id) {
        for (Object[] p : PRODUCTS) {
            if (p[0].equals(id)) {
                return p;
            }
        }
        throw new Router.ApiError(404, "No such product");
    }

    private static Order order(Account a, String id) {
        for (Order o : a.orders) {
            if (String.valueOf(o.orderId).equals(id)) {
                return o;
            }
        }
        throw new Router.ApiError(404, "No such order");
    }

    private static BigDecimal amount(Router.Call c) {
        try {
            BigDecimal v = new BigDecimal(c.need("orderAmount"));
            if (v.signum() <= 0) {
                throw new Router.ApiError(400, "Invalid amount");
            }
            return v;
        } catch (NumberFormatException e) {
            throw new Router.ApiError(400, "Invalid amount");
        }
    }

    private static BigDecimal rate(Object[] p) {
        return new BigDecimal((String) p[4]);
    }

    private static long held(Order o) {
        return ChronoUnit.DAYS.between(o.created.toLocalDate(), LocalDate.now());
    }

    /** 1 holding, 2 matured (a fixed order past its term), 3 redeemed. */
    private static int status(Order o) {
        if (o.status == 1 && (int) o.product[2] == TERM_FIXED && held(o) >= (int) o.product[3]) {
            return 2;
        }
        return o.status;
    }

    /** Simple interest for the days held (up to the term for a fixed order). */
    private static BigDecimal interest(Order o) {
        long days = held(o);
        if ((int) o.product[2] == TERM_FIXED) {
            days = Math.min(days, (int) o.product[3]);
        }
        return money(o.amount.multiply(rate(o.product)).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36500), 10, RoundingMode.HALF_UP));
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static void record(Account a, String subType, String name, BigDecimal amount, long refId) {
        a.transactions.add(Router.map("id", String.valueOf(next()), "accountId", String.valueOf(a.accountId),
                "accountTypeName", "Savings", "amount", money(amount).toPlainString(), "usdAmount", money(amount).toPlainString(),
                "currency", "USD", "createTime", State.now(), "refId", String.valueOf(refId), "subType", subType,
                "subTypeName", name, "typeName", name, "status", 2, "statusName", "Done", "remark", name));
    }

    private static Map<String, Object> product(Object[] p) {
        return Router.map("productId", p[0], "productName", p[1], "productNameEn", p[1], "termType", p[2],
                "termTypeDesc", (int) p[2] == TERM_FIXED ? "Fixed" : "Flexible", "termDay", p[3], "lockTerm", 0,
                "annualizedRate", rate(p), "rateType", 1, "minBuyAmount", new BigDecimal((String) p[5]),
                "maxUserAmount", new BigDecimal((String) p[6]), "issueAmount", new BigDecimal("10000000"),
                "currentBuyAmount", BigDecimal.ZERO, "needKyc", false, "firstScreen", true, "productStatus", 1,
                "productStatusDesc", "On sale", "interestStartDay", 1, "minHoldingDays", 0, "sortNum", 1,
                "productDesc", p[1]);
    }

    private static Map<String, Object> order(Order o) {
        Object[] p = o.product;
        int status = status(o);
        return Router.map("orderId", o.orderId, "productId", p[0], "productName", p[1], "orderAmount", o.amount,
                "annualizedRate", rate(p), "dailyRate", rate(p).divide(BigDecimal.valueOf(365), 6, RoundingMode.HALF_UP),
                "termType", p[2], "termTypeDesc", (int) p[2] == TERM_FIXED ? "Fixed" : "Flexible", "termDay", p[3],
                "orderStatus", status, "orderStatusDesc", status == 1 ? "Holding" : status == 2 ? "Matured" : "Redeemed",
                "createTime", o.created.format(State.TIME), "interestDate", o.created.toLocalDate().plusDays(1).toString(),
                "expRedeemDate", (int) p[2] == TERM_FIXED ? o.created.toLocalDate().plusDays((int) p[3]).toString() : null,
                "actRedeemDate", o.redeemTime, "redeemStartTime", o.created.format(State.TIME),
                "totalEarnings", status == 3 ? o.paidInterest : interest(o), "yesterdayEarnings", BigDecimal.ZERO,
                "totalExpectInterest", money(o.amount.multiply(rate(p)).multiply(BigDecimal.valueOf((int) p[3]))
                        .divide(BigDecimal.valueOf(36500), 10, RoundingMode.HALF_UP)));
    }

    private static Map<String, Object> view(State.User u, Account a) {
        BigDecimal hold = BigDecimal.ZERO;
        BigDecimal holdInterest = BigDecimal.ZERO;
        BigDecimal realized = BigDecimal.ZERO;
        BigDecimal bought = BigDecimal.ZERO;
        synchronized (a) {
            for (Order o : a.orders) {
                bought = bought.add(o.amount);
                if (status(o) == 3) {
                    realized = realized.add(o.paidInterest);
                } else {
                    hold = hold.add(o.amount);
                    holdInterest = holdInterest.add(interest(o));
                }
            }
        }
        return Router.map("accountId", a.accountId, "userId", u.id, "userName", u.userName, "email", u.email,
                "baseCurrency", "USD", "userType", u.userType, "balance", a.balance, "totalBalance", a.balance.add(hold).add(holdInterest),
                "totalBuy", bought, "holdBalance", hold, "holdInterests", holdInterest, "realizedInterests", realized,
                "totalInterests", holdInterest.add(realized), "yesterdayInterests", BigDecimal.ZERO, "trialBalance", TRIAL,
                "canWithdrawBalance", a.balance, "openTime", a.openTime, "interestUpdateTime", State.now(),
                "status", 1, "statusName", "Normal");
    }

    private static List<Object> options(String... kv) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < kv.length; i += 2) {
            list.add(Router.map("name", kv[i], "value", kv[i + 1]));
        }
        return list;
    }

    private static Map<String, Object> page(List<Object> list, Router.Call c) {
        int size = Math.max(1, c.integer("size", 20));
        int current = Math.max(1, c.integer("current", 1));
        int from = Math.min(list.size(), (current - 1) * size);
        return Router.map("current", current, "size", size, "total", list.size(), "pages", (list.size() + size - 1) / size,
                "records", list.subList(from, Math.min(list.size(), from + size)));
    }
}
