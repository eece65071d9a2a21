/*
 * Backend stand-in: the partner (introducing broker) centre. A user signs the partner
 * agreement with a drawn signature; the stand-in approves it at once, makes the user a partner
 * (userType 2) and opens the partner's commission (agent) account. A partner's customers are the
 * users who registered with one of the partner's codes (the default code P<userId> or a promotion
 * link's code); customers who are partners themselves are sub-agents. Every figure is computed
 * from those customers' accounts, deposits and the deals Trading recorded for them: lots, commission at the
 * partner's cashback rate per lot, the commission calendar and the growth plan level, the daily
 * commission lists (inner: paid to the partner, outer: the cashback share paid back to customers)
 * with their deal-by-deal details, and the customers' positions, pending orders and deals. Seed:
 * partner.partners (with customers, each balance a completed deposit, and their deals, and growth claims that the
 * broker's back office refused, which can be claimed again) and partner.growthLevels.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Partner agreement, dashboard, growth plan, promotion links, customers and commission. */
final class PartnerApi {

    /** Agreement status: 1 not signed, 4 signed; audit status 2 approved. */
    static final int SIGNED = 4;

    /** A partner's state. */
    static final class Partner {
        State.User user;
        State.Account agentAccount;
        String signTime;
        String contractId;
        /** Cashback per lot paid to the partner for direct customers' deals, in USD. */
        BigDecimal rebatePerLot;
        /** Share of that rebate each direct customer gets back (0 to 1), by user id. */
        final Map<Integer, BigDecimal> cashback = new HashMap<>();
        final List<Map<String, Object>> links = new ArrayList<>();
        final List<Map<String, Object>> claims = new ArrayList<>();
    }

    private final State state;
    private final Trading trading;
    private final MoneyApi money;
    private final JsonObject seed;
    private final Map<Integer, Partner> partners = new LinkedHashMap<>();
    private long nextId;

    private PartnerApi(State state, Trading trading, MoneyApi money) {
        this.state = state;
        this.trading = trading;
        this.money = money;
        // The customers' deposits list: those of a partner's direct customers.
        money.customers = u -> {
            Partner p;
            synchronized (this) {
                p = partners.get(u.id);
            }
            return p == null ? List.of() : ids(customers(p));
        };
        this.seed = state.seed.getAsJsonObject("partner");
        this.nextId = seed.get("firstId").getAsLong();
        for (JsonElement e : seed.getAsJsonArray("partners")) {
            JsonObject p = e.getAsJsonObject();
            State.User u = state.addUser(State.text(p, "email"), null, null, State.text(p, "country"),
                    State.text(p, "password"), null);
            u.userName = State.text(p, "userName");
            u.regTime = State.seeded();
            Partner partner = approve(u);
            for (JsonElement ce : p.getAsJsonArray("customers")) {
                JsonObject cj = ce.getAsJsonObject();
                State.User cu = state.addUser(State.text(cj, "email"), null, null, State.text(cj, "country"),
                        State.text(cj, "password"), code(partner));
                cu.userName = State.text(cj, "userName");
                cu.regTime = State.seeded();
                cu.kycStatus = 2;
                State.Account a = state.openAccount(cu, 1);
                money.deposited(a, new BigDecimal(State.text(cj, "balance")));
                // Each deal: symbol, cmd, lots; opened and closed now at the market.
                for (JsonElement de : cj.getAsJsonArray("deals")) {
                    JsonArray d = de.getAsJsonArray();
                    Trading.Order o = trading.open(a, d.get(0).getAsString(), d.get(1).getAsInt(),
                            new BigDecimal(d.get(2).getAsString()), null, null, null, null, null);
                    trading.close(a, o.ticket, null);
                }
            }
            // Earlier growth claims that the broker's back office refused, each with its reason.
            for (JsonElement ge : p.getAsJsonArray("refusedClaims")) {
                JsonObject g = ge.getAsJsonObject();
                Map<String, Object> claim = claimRecord(nextId++, levelConf(g.get("level").getAsInt()),
                        g.get("claimType").getAsInt(), State.text(g, "receiverAddress"),
                        LocalDateTime.now().minusDays(g.get("daysAgo").getAsLong()).format(State.TIME));
                claim.put("auditStatus", 3);
                claim.put("auditStatusName", "Rejected");
                claim.put("auditRemark", State.text(g, "auditRemark"));
                partner.claims.add(claim);
            }
        }
    }

    static void register(Router r, State state, Trading trading, HttpServer http, MoneyApi money) {
        PartnerApi api = new PartnerApi(state, trading, money);
        api.routes(r);
        http.createContext("/files/partner/", ex -> {
            byte[] pdf = ContentApi.pdf(List.of("Partner Agreement", "Introducing broker terms",
                    "The partner earns a rebate on each lot its customers trade.",
                    "Commission is settled daily into the partner's commission account."), 2);
            ex.getResponseHeaders().set("Content-Type", "application/pdf");
            ex.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(pdf);
            }
        });
    }

    static String code(Partner p) {
        return "P" + p.user.id;
    }

    /** Makes the user a partner with a commission account; returns it. */
    private synchronized Partner approve(State.User u) {
        Partner p = partners.get(u.id);
        if (p != null) {
            return p;
        }
        p = new Partner();
        p.user = u;
        p.signTime = State.now();
        p.contractId = "C" + nextId++;
        p.rebatePerLot = new BigDecimal(State.text(seed, "rebatePerLot"));
        p.agentAccount = state.openAccount(u, 1);
        p.agentAccount.accountType = 2;
        u.userType = 2;
        partners.put(u.id, p);
        return p;
    }

    private synchronized Partner partner(Router.Call c) {
        Partner p = partners.get(c.user.id);
        if (p == null) {
            throw new Router.ApiError(403, "Sign the partner agreement first");
        }
        return p;
    }

    // ---- customers and figures ----

    /** Users who registered with one of the partner's codes. */
    private synchronized List<State.User> customers(Partner p) {
        List<String> codes = new ArrayList<>();
        codes.add(code(p));
        for (Map<String, Object> link : p.links) {
            codes.add((String) link.get("inviteCode"));
        }
        List<State.User> out = new ArrayList<>();
        for (int id = 10001; ; id++) {
            State.User u = state.userById(id);
            if (u == null) {
                break;
            }
            if (u.inviterCode != null && codes.contains(u.inviterCode)) {
                out.add(u);
            }
        }
        return out;
    }

    private List<State.User> subAgents(Partner p) {
        List<State.User> out = new ArrayList<>();
        for (State.User u : customers(p)) {
            if (partners.containsKey(u.id)) {
                out.add(u);
            }
        }
        return out;
    }

    /** Customers of the partner's sub-agents (the indirect customers). */
    private List<State.User> indirect(Partner p) {
        List<State.User> out = new ArrayList<>();
        for (State.User sub : subAgents(p)) {
            out.addAll(customers(partners.get(sub.id)));
        }
        return out;
    }

    private List<State.Account> liveAccounts(State.User u) {
        List<State.Account> out = new ArrayList<>();
        for (State.Account a : state.accountsOf(u)) {
            if (a.accountEnv == 1 && a.accountType == 1) {
                out.add(a);
            }
        }
        return out;
    }

    private List<Trading.Order> deals(List<State.User> users) {
        List<Trading.Order> out = new ArrayList<>();
        for (State.User u : users) {
            for (State.Account a : liveAccounts(u)) {
                out.addAll(trading.orders(Trading.CLOSED, a));
            }
        }
        return out;
    }

    private static BigDecimal lots(List<Trading.Order> deals) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Trading.Order o : deals) {
            sum = sum.add(o.lots);
        }
        return sum;
    }

    private synchronized BigDecimal cashback(Partner p, State.User u) {
        return p.cashback.getOrDefault(u.id, BigDecimal.ZERO);
    }

    /** The partner's commission on a deal: the rebate per lot, less the customer's cashback share. */
    private BigDecimal commission(Partner p, Trading.Order o) {
        BigDecimal back = cashback(p, state.userById(o.account.userId));
        return o.lots.multiply(p.rebatePerLot).multiply(BigDecimal.ONE.subtract(back)).setScale(2, RoundingMode.HALF_UP);
    }

    private BigDecimal commissionOn(Partner p, String day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Trading.Order o : deals(customers(p))) {
            if (day == null || o.closeTime.startsWith(day)) {
                sum = sum.add(commission(p, o));
            }
        }
        return sum;
    }

    /** What the users' completed deposits brought, as the customers' deposit list shows them. */
    private BigDecimal deposits(List<State.User> users) {
        return money.depositedAmount(ids(users));
    }

    private static List<Integer> ids(List<State.User> users) {
        List<Integer> out = new ArrayList<>();
        for (State.User u : users) {
            out.add(u.id);
        }
        return out;
    }

    // ---- routes ----

    private void routes(Router r) {
        r.auth("user/my/agreement", this::agreement);
        // Home's new-user bar marks a user who signed up with an invitation code.
        r.auth("user/my/invite/code/show", c -> c.user.inviterCode != null && !c.user.inviterCode.isEmpty());
        // What a chart or position share links to: a partner's default promotion link, else the
        // sign-up page with the partner's own code; a user who is no partner shares the plain sign-up page.
        r.auth("finance/account/agentShare/first", c -> {
            synchronized (this) {
                Partner p = partners.get(c.user.id);
                if (p == null) {
                    return "https://www.broker.example/register";
                }
                for (Map<String, Object> link : p.links) {
                    if (Integer.valueOf(1).equals(link.get("isDefault"))) {
                        return link.get("inviteLink");
                    }
                }
                return "https://www.broker.example/register?inviteCode=" + code(p);
            }
        });
        r.auth("finance/portal/statistics/agentNumV2", c -> {
            Partner p = partner(c);
            int direct = subAgents(p).size();
            int indirect = 0;
            for (State.User sub : subAgents(p)) {
                indirect += subAgents(partners.get(sub.id)).size();
            }
            return Router.map("directNum", direct, "indirectNum", indirect, "total", direct + indirect);
        });
        r.auth("finance/portal/statistics/tradeNum/v2", c -> {
            Partner p = partner(c);
            int direct = customers(p).size();
            int indirect = indirect(p).size();
            return Router.map("directNum", direct, "indirectNum", indirect, "total", direct + indirect);
        });
        r.auth("finance/account/agentTotal", c -> Router.map("balance", State.money(commissionOn(partner(c), null))));
        r.auth("marketing/portal/statistics/returnCommission", c -> {
            Partner p = partner(c);
            String today = LocalDate.now().toString();
            BigDecimal now = commissionOn(p, today);
            BigDecimal before = commissionOn(p, LocalDate.now().minusDays(1).toString());
            BigDecimal recent = BigDecimal.ZERO;
            for (int i = 0; i < 90; i++) {
                recent = recent.add(commissionOn(p, LocalDate.now().minusDays(i).toString()));
            }
            return Router.map("todayReturn", State.money(now), "todayReturnCNY", null,
                    "percent", before.signum() == 0 ? null
                            : now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP).toPlainString(),
                    "recent90Amount", State.money(recent));
        });
        r.auth("marketing/portal/statistics/returnGraph", c -> {
            Partner p = partner(c);
            LocalDate from = LocalDate.parse(c.need("startTime").substring(0, 10));
            LocalDate to = LocalDate.parse(c.need("endTime").substring(0, 10));
            List<Map<String, Object>> days = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                BigDecimal in = commissionOn(p, d.toString());
                days.add(Router.map("date", d.toString(), "in", in, "ex", BigDecimal.ZERO));
            }
            return days;
        });
        r.auth("finance/account/agents", c -> {
            Partner p = partner(c);
            return List.of(state.accountView(p.agentAccount));
        });
        growthRoutes(r);
        commissionRoutes(r);
        orderRoutes(r);
        customerListRoutes(r);
        r.auth("user/agent/customer/page", c -> CopyTradeApi.page(userRows(partner(c), customers(partner(c)), c), c));
        r.auth("user/agent/page", c -> CopyTradeApi.page(userRows(partner(c), subAgents(partner(c)), c), c));
        r.auth("finance/web/promotion/link/page", c -> {
            Partner p = partner(c);
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> link : p.links) {
                    if (c.str("inviteType") == null || String.valueOf(link.get("inviteType")).equals(c.str("inviteType"))) {
                        rows.add(link);
                    }
                }
            }
            return CopyTradeApi.page(rows, c, "pageNo", "pageSize");
        });
        r.auth("finance/web/promotion/link", this::createLink);
        r.auth("finance/web/promotion/link/default", c -> {
            Partner p = partner(c);
            synchronized (this) {
                Map<String, Object> found = null;
                for (Map<String, Object> link : p.links) {
                    if (String.valueOf(link.get("id")).equals(c.need("linkId"))) {
                        found = link;
                    }
                }
                if (found == null) {
                    throw new Router.ApiError(404, "Link " + c.str("linkId") + " not found");
                }
                boolean on = c.str("isDefault") == null || c.bool("isDefault");
                for (Map<String, Object> link : p.links) {
                    link.put("isDefault", on && link == found ? 1 : 0);
                }
            }
            return null;
        });
        r.auth("marketing/agent-commission/daily/agent/account/report/page", c -> {
            Partner p = partner(c);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.User u : customers(p)) {
                List<State.Account> accounts = liveAccounts(u);
                rows.add(Router.map("id", u.id, "agentUserId", p.user.id, "agentUserName", p.user.userName,
                        "cusUserId", u.id, "cusUserName", u.userName,
                        "cusAccountId", accounts.isEmpty() ? null : String.valueOf(accounts.get(0).login),
                        "backPercent", cashback(p, u).stripTrailingZeros().toPlainString(), "cusStatus", 1,
                        "cusStatusDesc", "Active", "createTime", u.regTime, "canModify", true));
            }
            return CopyTradeApi.page(rows, c);
        });
        r.auth("marketing/agent-commission/daily/agent/account/report/config", c -> {
            Partner p = partner(c);
            BigDecimal ratio;
            try {
                ratio = new BigDecimal(c.need("backPercent"));
            } catch (NumberFormatException e) {
                throw new Router.ApiError(400, "The cashback must be a number");
            }
            if (ratio.signum() < 0 || ratio.compareTo(BigDecimal.ONE) > 0) {
                throw new Router.ApiError(400, "The cashback must be between 0% and 100%");
            }
            for (State.User u : customers(p)) {
                if (String.valueOf(u.id).equals(c.need("cusUserId"))) {
                    synchronized (this) {
                        p.cashback.put(u.id, ratio);
                    }
                    return null;
                }
            }
            throw new Router.ApiError(404, "Customer " + c.str("cusUserId") + " not found");
        });
        r.auth("finance/transaction/accountTransactionList", c -> {
            if (FinancialApi.owns(c)) {
                return FinancialApi.transactions(c); // the savings account's records share this path
            }
            Partner p = partner(c);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Trading.Order o : deals(customers(p))) {
                String amount = State.money(commission(p, o));
                rows.add(0, Router.map("id", String.valueOf(o.ticket), "refId", String.valueOf(o.ticket),
                        "accountId", String.valueOf(p.agentAccount.login), "accountTypeName", "Commission account",
                        "typeName", "Commission", "subTypeName", "Trading rebate", "amount", amount, "usdAmount", amount,
                        "currency", "USD", "statusName", "Completed", "createTime", o.closeTime,
                        "userId", String.valueOf(p.user.id), "userName", p.user.userName, "email", p.user.email,
                        "remark", o.lots.toPlainString() + " lots " + o.symbol.name + " by " + o.account.login));
            }
            return CopyTradeApi.page(rows, c, "pageNo", "pageSize");
        });
        r.auth("finance/account/searchTreePath/v3", c -> {
            Partner p = partner(c);
            List<Map<String, Object>> out = new ArrayList<>();
            search(p, String.valueOf(p.agentAccount.login), c.need("userNameOrAccountId"), out);
            return out;
        });
        // An account of the partner's tree (the partner's own when no id) with its children.
        r.auth("marketing/marketing/agent_account/tree/getChildAccount", c -> {
            Partner p = partner(c);
            List<Map<String, Object>> path = new ArrayList<>();
            if (!pathTo(p, c.str("id") == null ? String.valueOf(p.agentAccount.login) : c.str("id"), path)) {
                throw new Router.ApiError(404, "Account " + c.str("id") + " is not in your tree");
            }
            return path.get(path.size() - 1);
        });
        // The accounts from the partner's commission account down to one account (asc), or back up.
        r.auth("marketing/marketing/agent_account/tree/getAccountUpPath", c -> {
            List<Map<String, Object>> path = new ArrayList<>();
            pathTo(partner(c), c.need("id"), path);
            if (!c.params.has("asc") || !c.bool("asc")) {
                java.util.Collections.reverse(path);
            }
            return path;
        });
        // The partner's sign-up links for customers (accountType 1) or sub-agents, per account type offered.
        r.auth("finance/account/agentShare/v3", c -> {
            Partner p = partner(c);
            List<Object> out = new ArrayList<>();
            for (JsonElement t : state.seedList("openAccountTypes")) {
                JsonObject type = t.getAsJsonObject();
                for (JsonElement e : type.getAsJsonArray("platforms")) {
                    JsonObject pf = e.getAsJsonObject();
                    String platform = c.str("platform");
                    if (platform != null && !platform.equals(State.text(pf, "platform")) && !platform.equals(State.text(pf, "platformName"))) {
                        continue;
                    }
                    for (JsonElement cur : pf.getAsJsonArray("currencyList")) {
                        if (c.str("baseCurrency") != null && !c.str("baseCurrency").equals(cur.getAsString())) {
                            continue;
                        }
                        String link = "https://www.broker.example/register?inviteCode=" + code(p) + "&businessType="
                                + State.text(type, "businessType") + (c.integer("accountType", 1) == 2 ? "&agent=1" : "");
                        out.add(Router.map("accountId", p.agentAccount.login, "userId", p.user.id, "userName", p.user.userName,
                                "businessType", State.text(type, "businessType"), "businessTypeName", State.text(type, "businessTypeName"),
                                "platformName", State.text(pf, "platformName"), "baseCurrency", cur.getAsString(),
                                "accountCurrency", cur.getAsString(), "inviteCode", code(p), "inviteLink", link));
                    }
                }
            }
            return out;
        });
        // Withdrawals: userType 1 the user's own, else those of the partner's sub-agents.
        r.auth("finance/withdraw/money/page/v2", c -> {
            List<Integer> users = new ArrayList<>();
            if (c.integer("userType", 1) == 1) {
                users.add(c.user.id);
            } else {
                for (State.User u : subAgents(partner(c))) {
                    users.add(u.id);
                }
            }
            return MoneyApi.page(c, money.withdrawalViews(users), "orderType", "type");
        });
        r.auth("finance/web/promotion/supportCombos", c -> {
            State.Account a = partner(c).agentAccount;
            return List.of(Router.map("businessType", a.businessType, "businessTypeName", a.businessTypeName,
                    "baseCurrency", a.baseCurrency, "platforms", List.of(Router.map("platform", a.platform,
                            "platformName", a.platformName))));
        });
    }

    private Object agreement(Router.Call c) {
        String base = "http://" + c.header("Host");
        if ("POST".equals(c.exchange.getRequestMethod())) {
            c.need("signContent");
            approve(c.user);
        }
        Partner p;
        synchronized (this) {
            p = partners.get(c.user.id);
        }
        return Router.map("agentAgreementAddress", "files/partner/agent-agreement.pdf", "fileDomain", base,
                "agentAgreementViewAddress", base + "/files/partner/agent-agreement.pdf",
                "agentAgreementStatus", p == null ? 1 : SIGNED, "auditStatus", p == null ? null : 2,
                "auditRemark", null, "contractId", p == null ? "C-NEW" : p.contractId,
                "signTime", p == null ? null : p.signTime, "h5Url", null,
                "tipsName", p == null ? "Sign the partner agreement" : "Approved");
    }

    /** Customers or sub-agents as AgentCustomerRecord reads them, filtered by keyword. */
    private List<Map<String, Object>> userRows(Partner p, List<State.User> users, Router.Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String keyword = c.str("keyword");
        for (State.User u : users) {
            if (keyword != null && !(u.userName + " " + u.email + " " + u.id).toLowerCase().contains(keyword.toLowerCase())
                    || c.str("kycStatus") != null && !c.str("kycStatus").equals(String.valueOf(u.kycStatus))) {
                continue;
            }
            // Status 4 on: the customer has deposited.
            BigDecimal deposit = deposits(List.of(u));
            rows.add(Router.map("customerId", u.id, "customerName", u.userName, "userType", u.userType,
                    "email", u.email, "status", deposit.signum() > 0 ? 4 : 3,
                    "statusName", deposit.signum() > 0 ? "Active" : "Registered", "country", u.country,
                    "mobile", u.cell, "currency", "USD", "regTime", u.regTime, "regLink", u.inviterCode,
                    "businessType", "STP", "kycStatus", u.kycStatus, "kycStatusStr", u.kycStatus == 2 ? "Verified" : "Unverified",
                    "agentInfo", p.user.userName, "totalDeposit", State.money(deposit),
                    "modifyTime", lastTrade(liveAccounts(u))));
        }
        return rows;
    }

    /** The time of the latest opened or closed order in these accounts (the client row's last trade), or null. */
    private String lastTrade(List<State.Account> accounts) {
        String last = null;
        for (State.Account a : accounts) {
            for (int list : new int[] {Trading.POSITIONS, Trading.CLOSED}) {
                for (Trading.Order o : trading.orders(list, a)) {
                    String t = o.closeTime != null ? o.closeTime : o.openTime;
                    last = last == null || t.compareTo(last) > 0 ? t : last;
                }
            }
        }
        return last;
    }

    /** The "my customers" screens: filter options, the customers' and sub-agents' accounts and transfers. */
    private void customerListRoutes(Router r) {
        // The KYC states a customer can be in, as the customer list filters them.
        r.auth("sales/customer/managed/options", c -> !"kycStatus".equals(c.str("type")) ? List.of()
                : List.of(Router.map("id", "0", "name", "Unverified"), Router.map("id", "1", "name", "Under review"),
                        Router.map("id", "2", "name", "Verified")));
        // The trading platforms that accounts are opened on.
        r.open("trading/platform/config/options", c -> {
            Map<Integer, Object> out = new LinkedHashMap<>();
            for (JsonElement t : state.seedList("openAccountTypes")) {
                for (JsonElement e : t.getAsJsonObject().getAsJsonArray("platforms")) {
                    String n = State.text(e.getAsJsonObject(), "platform");
                    out.put(Integer.valueOf(n), Router.map("id", n, "code", n, "value", n,
                            "name", State.text(e.getAsJsonObject(), "platformName")));
                }
            }
            return new ArrayList<>(out.values());
        });
        // The business types the partner's customers hold accounts of.
        for (String path : new String[] {"finance/account/user/businessType", "finance/account/trade/businessTypeGroup"}) {
            r.auth(path, c -> {
                Map<String, Object> out = new LinkedHashMap<>();
                for (State.User u : customers(partner(c))) {
                    for (State.Account a : liveAccounts(u)) {
                        out.put(a.businessType, Router.map("businessType", a.businessType, "businessTypeDesc", a.businessTypeName));
                    }
                }
                return new ArrayList<>(out.values());
            });
        }
        // The cashback paid back to direct customers, deal by deal, newest first.
        r.auth("marketing/agent-commission/detail/direct/back", c -> {
            Partner p = partner(c);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Trading.Order o : deals(customers(p))) {
                BigDecimal back = paid(p, o, false);
                if (back.signum() > 0 && within(o.closeTime, c, "createTimeStart", "createTimeEnd")) {
                    State.User u = state.userById(o.account.userId);
                    rows.add(0, Router.map("ticket", o.ticket, "tradeAccountId", o.account.login, "tradeUserId", u.id,
                            "tradeUserName", u.userName, "platformName", o.account.platformName,
                            "businessType", o.account.businessType, "baseCurrency", o.account.baseCurrency,
                            "amount", back, "backStatus", 1, "backStatusDesc", "Completed", "transferTime", o.closeTime));
                }
            }
            return CopyTradeApi.page(rows, c);
        });
        r.auth("finance/account/list/trade", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.User u : customers(partner(c))) {
                for (State.Account a : liveAccounts(u)) {
                    addAccountRow(rows, a, u, null, c);
                }
            }
            return CopyTradeApi.page(rows, c, "pageNo", "pageSize");
        });
        // Sub-agents' commission accounts: the partner's own sub-agents (direct), then theirs.
        r.auth("finance/account/list/subAgent", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            Partner p = partner(c);
            for (State.User u : subAgents(p)) {
                addAccountRow(rows, partners.get(u.id).agentAccount, u, true, c);
            }
            for (State.User sub : subAgents(p)) {
                for (State.User u : subAgents(partners.get(sub.id))) {
                    addAccountRow(rows, partners.get(u.id).agentAccount, u, false, c);
                }
            }
            return CopyTradeApi.page(rows, c, "pageNo", "pageSize");
        });
        // Transfers: userType 1 the user's own (of one account or all), else those of the partner's customers.
        r.auth("finance/transfer/page", c -> {
            List<String> users = new ArrayList<>();
            if (c.integer("userType", 1) == 1) {
                users.add(String.valueOf(c.user.id));
            } else {
                for (State.User u : customers(partner(c))) {
                    users.add(String.valueOf(u.id));
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (state.transfers) {
                for (Map<String, Object> t : state.transfers) {
                    boolean out = users.contains(String.valueOf(t.get("fromUserId")));
                    if (!out && !users.contains(String.valueOf(t.get("toUserId")))
                            || c.str("accountId") != null && !c.str("accountId").equals(t.get("fromAccountId"))
                                    && !c.str("accountId").equals(t.get("toAccountId"))
                            || c.str("fromAccount") != null && !c.str("fromAccount").equals(t.get("fromLogin"))
                            || c.str("toAccount") != null && !c.str("toAccount").equals(t.get("toLogin"))) {
                        continue;
                    }
                    Map<String, Object> row = new HashMap<>(t);
                    row.put("transferDirection", out ? 1 : 2);
                    row.put("transferDirectionName", out ? "Transfer out" : "Transfer in");
                    row.put("amountPrefix", out ? "-" : "+");
                    rows.add(0, row);
                }
            }
            return MoneyApi.page(c, rows, "orderType", "type");
        });
    }

    /** Adds an account as AccountEntity reads it, with its user and last trade, when it passes the list's filters. */
    private void addAccountRow(List<Map<String, Object>> rows, State.Account a, State.User u, Boolean direct, Router.Call c) {
        String[][] filters = {{"login", String.valueOf(a.login)}, {"userId", String.valueOf(u.id)},
                {"userName", u.userName}, {"email", u.email}, {"businessType", a.businessType}};
        for (String[] f : filters) {
            if (c.str(f[0]) != null && (f[1] == null || !f[1].toLowerCase().contains(c.str(f[0]).toLowerCase()))) {
                return;
            }
        }
        if (c.bool("balanceGtZero") && a.balance.signum() <= 0) {
            return;
        }
        Map<String, Object> m = state.accountView(a);
        m.put("lastTradeTime", lastTrade(List.of(a)));
        m.put("isDirect", direct);
        rows.add(m);
    }

    /** The partner's tree below an account: customers' trading accounts and sub-agents' commission accounts. */
    private List<Map<String, Object>> children(Partner p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.User u : customers(p)) {
            Partner sub = partners.get(u.id);
            if (sub != null) {
                out.add(node(sub, children(sub)));
            }
            for (State.Account a : liveAccounts(u)) {
                out.add(node(a, u, null));
            }
        }
        return out;
    }

    private Map<String, Object> node(State.Account a, State.User u, List<Map<String, Object>> child) {
        Map<String, Object> f = state.funds(a);
        return Router.map("id", a.login, "login", a.login, "accountType", a.accountType, "businessType", a.businessType,
                "businessTypeDesc", a.businessTypeName, "baseCurrency", a.baseCurrency, "accountCurrency", a.baseCurrency,
                "userName", u.userName, "agentLevelName", a.accountType == 2 ? "IB" : null,
                "balance", Double.valueOf((String) f.get("balance")), "equity", Double.valueOf((String) f.get("equity")),
                "child", child);
    }

    /** A partner's commission account: the partner's rate per lot in each product group and the commission settled into it. */
    private Map<String, Object> node(Partner p, List<Map<String, Object>> child) {
        Map<String, Object> m = node(p.agentAccount, p.user, child);
        double commission = commissionOn(p, null).doubleValue();
        m.put("balance", (Double) m.get("balance") + commission);
        m.put("equity", (Double) m.get("equity") + commission);
        m.put("agentCommissionData", String.join(",",
                java.util.Collections.nCopies(groups().size(), p.rebatePerLot.stripTrailingZeros().toPlainString())));
        return m;
    }

    /** Adds the nodes from the partner's commission account down to the account of this login; false if it is not in the tree. */
    private boolean pathTo(Partner p, String login, List<Map<String, Object>> path) {
        path.add(node(p, children(p)));
        if (String.valueOf(p.agentAccount.login).equals(login)) {
            return true;
        }
        for (State.User u : customers(p)) {
            Partner sub = partners.get(u.id);
            if (sub != null && pathTo(sub, login, path)) {
                return true;
            }
            for (State.Account a : liveAccounts(u)) {
                if (String.valueOf(a.login).equals(login)) {
                    path.add(node(a, u, List.of()));
                    return true;
                }
            }
        }
        path.remove(path.size() - 1);
        return false;
    }

    /** Accounts in the partner's tree whose number or user name matches, with their path from the partner. */
    private void search(Partner p, String path, String term, List<Map<String, Object>> out) {
        for (State.User u : customers(p)) {
            Partner sub = partners.get(u.id);
            List<State.Account> accounts = new ArrayList<>(liveAccounts(u));
            if (sub != null) {
                accounts.add(0, sub.agentAccount);
            }
            for (State.Account a : accounts) {
                String treePath = path + "/" + a.login;
                if ((a.login + " " + u.userName).toLowerCase().contains(term.toLowerCase())) {
                    out.add(Router.map("accountId", a.login, "login", a.login, "accountType", a.accountType,
                            "businessType", a.businessType, "businessTypeName", a.businessTypeName, "userName", u.userName,
                            "userId", u.id, "status", a.status, "rootAccountId", Long.parseLong(path.split("/")[0]),
                            "treePath", treePath, "baseCurrency", a.baseCurrency));
                }
            }
            if (sub != null) {
                search(sub, path + "/" + sub.agentAccount.login, term, out);
            }
        }
    }

    private synchronized Object createLink(Router.Call c) {
        Partner p = partner(c);
        String name = c.need("linkName");
        long id = nextId++;
        String code = "L" + id;
        boolean isDefault = c.bool("isDefault") || p.links.isEmpty();
        if (isDefault) {
            for (Map<String, Object> link : p.links) {
                link.put("isDefault", false);
            }
        }
        // Each item comes with its business type; the link lists it with the type's name, as the account types name it.
        if (c.params.has("items") && c.params.get("items").isJsonArray()) {
            for (JsonElement item : c.params.getAsJsonArray("items")) {
                for (JsonElement t : state.seedList("openAccountTypes")) {
                    String type = State.text(t.getAsJsonObject(), "businessType");
                    if (type != null && type.equals(State.text(item.getAsJsonObject(), "businessType"))) {
                        item.getAsJsonObject().addProperty("businessTypeName", State.text(t.getAsJsonObject(), "businessTypeName"));
                    }
                }
            }
        }
        p.links.add(0, Router.map("id", id, "linkName", name, "inviteCode", code,
                "inviteLink", "https://www.broker.example/register?inviteCode=" + code,
                "inviteType", c.integer("inviteType", 1), "platform", c.integer("platform", 1),
                "platformMode", c.integer("platformMode", 1), "sourceTag", c.str("sourceTag"), "status", 1,
                "isDefault", isDefault ? 1 : 0, "createTime", State.now(), "items", c.params.get("items")));
        return String.valueOf(id);
    }

    // ---- commission lists and customers' orders ----

    /** Customers whose deals a list covers: 1 direct, 2 those of the sub-agents, anything else both. */
    private List<State.User> scope(Partner p, int which) {
        List<State.User> out = new ArrayList<>();
        if (which != 2) {
            out.addAll(customers(p));
        }
        if (which != 1) {
            out.addAll(indirect(p));
        }
        return out;
    }

    /** The commission a deal paid: inner to the partner's commission account, outer back to the customer. */
    private BigDecimal paid(Partner p, Trading.Order o, boolean inner) {
        BigDecimal full = o.lots.multiply(p.rebatePerLot).setScale(2, RoundingMode.HALF_UP);
        return inner ? commission(p, o) : full.subtract(commission(p, o));
    }

    /** True when text (yyyy-MM-dd HH:mm:ss) lies between the call's from and to parameters (blank: open). */
    private static boolean within(String text, Router.Call c, String from, String to) {
        return text != null && (c.str(from) == null || text.compareTo(c.str(from)) >= 0)
                && (c.str(to) == null || text.compareTo(c.str(to)) <= 0);
    }

    private void commissionRoutes(Router r) {
        r.auth("finance/account/businessType/v2", c -> {
            State.Account a = partner(c).agentAccount;
            return List.of(Router.map("businessType", a.businessType, "businessTypeName", a.businessTypeName,
                    "baseCurrency", a.baseCurrency));
        });
        for (String kind : new String[] {"inner", "ex"}) {
            r.auth("marketing/agent-commission/daily/" + kind, c -> dailyCommission(c, kind.equals("inner")));
        }
        // The product groups that commission is quoted for (both commission types).
        r.auth("marketing/agent/commission/v2/list_lang", c -> {
            List<Object> out = new ArrayList<>();
            for (String name : groups()) {
                out.add(Router.map("category", name, "showName", name));
            }
            return out;
        });
        r.auth("marketing/agent-commission-boost/daily", this::boostDaily);
        r.auth("marketing/agent-commission-boost/details", this::boostDetails);
        r.auth("marketing/agent-commission/user/daily/details", c -> {
            Partner p = partner(c);
            long id;
            try {
                id = Long.parseLong(c.need("id"));
            } catch (NumberFormatException e) {
                throw new Router.ApiError(400, "Invalid id");
            }
            String day = LocalDate.ofEpochDay(id / 10).toString();
            boolean inner = c.integer("queryType", 1) == 1;
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal lots = BigDecimal.ZERO;
            for (Trading.Order o : deals(scope(p, (int) (id % 10)))) {
                State.User u = state.userById(o.account.userId);
                if (!o.closeTime.startsWith(day) || (c.str("symbol") != null && !o.symbol.name.equals(c.str("symbol")))
                        || (c.str("ticket") != null && !String.valueOf(o.ticket).equals(c.str("ticket")))
                        || (c.str("login") != null && !String.valueOf(o.account.login).equals(c.str("login")))
                        || (c.str("userName") != null && !u.userName.toLowerCase().contains(c.str("userName").toLowerCase()))) {
                    continue;
                }
                BigDecimal amount = paid(p, o, inner);
                total = total.add(amount);
                lots = lots.add(o.lots);
                rows.add(Router.map("id", o.ticket, "login", o.account.login, "userName", u.userName,
                        "businessType", o.account.businessType, "businessTypeTxt", o.account.businessTypeName,
                        "ticket", o.ticket, "positionId", o.positionId, "amount", amount, "currency", "USD",
                        "usdAmount", amount, "symbol", o.symbol.name, "lots", o.lots, "commissionParam",
                        amount.divide(o.lots, 2, RoundingMode.HALF_UP), "openTime", o.openTime, "closeTime", o.closeTime,
                        "commissionTime", o.closeTime, "rebateDate", day,
                        "commissionAccount", inner ? String.valueOf(p.agentAccount.login) : String.valueOf(o.account.login)));
            }
            Map<String, Object> page = CopyTradeApi.page(rows, c);
            page.put("totalSummary", Router.map("amount", total, "usdAmount", total, "lots", lots, "currency", "USD"));
            return page;
        });
    }

    /** The product groups that commission is quoted for: the symbols' categories. */
    private List<String> groups() {
        List<String> out = new ArrayList<>();
        for (String list : new String[] {"forexCategories", "cfdCategories"}) {
            for (JsonElement e : state.seedList(list)) {
                out.add(State.text(e.getAsJsonObject(), "value"));
            }
        }
        return out;
    }

    /** Commission per settlement day (the deals' close day) in the asked range, newest first. */
    private Object dailyCommission(Router.Call c, boolean inner) {
        Partner p = partner(c);
        int which = c.integer("queryType", 1);
        Map<String, BigDecimal> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (Trading.Order o : deals(scope(p, which))) {
            if (within(o.closeTime, c, "settleDateStart", "settleDateEnd")) {
                days.merge(o.closeTime.substring(0, 10), paid(p, o, inner), BigDecimal::add);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> day : days.entrySet()) {
            total = total.add(day.getValue());
            State.Account a = p.agentAccount;
            rows.add(Router.map("id", LocalDate.parse(day.getKey()).toEpochDay() * 10 + which, "accountId", a.login,
                    "businessType", a.businessType, "businessTypeDesc", a.businessTypeName, "userId", p.user.id,
                    "userName", p.user.userName, "amount", day.getValue(), "usdAmount", day.getValue(), "currency", "USD",
                    "commissionType", inner ? 1 : 2, "status", 1, "settleType", 1, "settleTypeDesc", "Daily",
                    "settlementTime", day.getKey(), "createTime", day.getKey() + " 23:59:59"));
        }
        Map<String, Object> page = CopyTradeApi.page(rows, c);
        BigDecimal shown = BigDecimal.ZERO;
        for (Object row : (List<?>) page.get("records")) {
            shown = shown.add((BigDecimal) ((Map<?, ?>) row).get("amount"));
        }
        page.put("totalCommissionAmount", total);
        page.put("pageCommissionAmount", shown);
        return page;
    }

    /** The growth plan's commission boost of the partner's level, in percent. */
    private BigDecimal boostPercent(Partner p) {
        JsonObject conf = levelConf(level(p));
        return conf == null ? BigDecimal.ZERO : conf.get("boost").getAsBigDecimal();
    }

    private static BigDecimal boost(BigDecimal commission, BigDecimal percent) {
        return commission.multiply(percent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** The boost paid on each day's commission from direct customers, at the partner's level, newest first. */
    private Object boostDaily(Router.Call c) {
        Partner p = partner(c);
        BigDecimal percent = boostPercent(p);
        Map<String, BigDecimal> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (Trading.Order o : deals(customers(p))) {
            String day = o.closeTime.substring(0, 10);
            if (within(day, c, "start", "end") && percent.signum() > 0) {
                days.merge(day, commission(p, o), BigDecimal::add);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        State.Account a = p.agentAccount;
        for (Map.Entry<String, BigDecimal> day : days.entrySet()) {
            BigDecimal amount = boost(day.getValue(), percent);
            total = total.add(amount);
            rows.add(Router.map("id", LocalDate.parse(day.getKey()).toEpochDay(), "accountId", a.login,
                    "accountType", a.accountType, "accountTypeDesc", "Commission account",
                    "businessTypeDesc", a.businessTypeName, "userId", p.user.id, "userName", p.user.userName,
                    "boostPercent", percent, "boostPercentDesc", percent.stripTrailingZeros().toPlainString() + "%",
                    "boostUsdAmount", amount, "boostAmountDesc", State.money(amount), "currency", "USD",
                    "settleTypeDesc", "Daily", "settlementTime", day.getKey(), "createTime", day.getKey() + " 23:59:59",
                    "status", 1, "statusDesc", "Settled"));
        }
        Map<String, Object> page = CopyTradeApi.page(rows, c);
        BigDecimal shown = BigDecimal.ZERO;
        for (Object row : (List<?>) page.get("records")) {
            shown = shown.add((BigDecimal) ((Map<?, ?>) row).get("boostUsdAmount"));
        }
        page.put("totalBoostAmount", total);
        page.put("pageBoostAmount", shown);
        return page;
    }

    /** The deals behind one day's boost (id: its epoch day), optionally one ticket. */
    private Object boostDetails(Router.Call c) {
        Partner p = partner(c);
        BigDecimal percent = boostPercent(p);
        String day = c.str("id") == null ? null : LocalDate.ofEpochDay(c.integer("id", 0)).toString();
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal lots = BigDecimal.ZERO;
        BigDecimal usd = BigDecimal.ZERO;
        BigDecimal boosted = BigDecimal.ZERO;
        for (Trading.Order o : deals(customers(p))) {
            if (day != null && !o.closeTime.startsWith(day) || !within(o.closeTime.substring(0, 10), c, "start", "end")
                    || c.str("ticket") != null && !c.str("ticket").equals(String.valueOf(o.ticket))) {
                continue;
            }
            State.User u = state.userById(o.account.userId);
            BigDecimal amount = commission(p, o);
            BigDecimal extra = boost(amount, percent);
            lots = lots.add(o.lots);
            usd = usd.add(amount);
            boosted = boosted.add(extra);
            rows.add(Router.map("id", o.ticket, "ticket", o.ticket, "login", o.account.login, "userId", u.id,
                    "agentUserId", p.user.id, "agentUserName", p.user.userName, "parentSaleName", p.user.userName,
                    "accountType", o.account.accountType, "accountTypeDesc", "Trading account",
                    "businessType", o.account.businessType, "businessTypeDesc", o.account.businessTypeName,
                    "symbol", o.symbol.name, "lots", o.lots, "openTime", o.openTime, "closeTime", o.closeTime,
                    "commissionTime", o.closeTime, "currency", "USD", "usdAmount", amount, "amountDesc", State.money(amount),
                    "boostPercent", percent, "boostPercentDesc", percent.stripTrailingZeros().toPlainString() + "%",
                    "boostUsdAmount", extra, "boostAmountDesc", State.money(extra), "enable", 1, "enableDesc", "Yes"));
        }
        Map<String, Object> page = CopyTradeApi.page(rows, c);
        page.put("totalLots", lots);
        page.put("totalUsdAmount", usd);
        page.put("totalBoostUsdAmount", boosted);
        page.put("totalVolume", rows.size());
        return page;
    }

    private void orderRoutes(Router r) {
        r.auth("trade/portal/userPositions", c -> customerOrders(c, Trading.POSITIONS, "openTime", "openTimeStart", "openTimeEnd"));
        r.auth("trade/portal/userEntrusts", c -> customerOrders(c, Trading.PENDING, "openTime", "openTimeStart", "openTimeEnd"));
        r.auth("trade/portal/userTrades", c -> customerOrders(c, Trading.CLOSED, "closeTime", "closeTimeStart", "closeTimeEnd"));
    }

    /** The partner's customers' orders of one list, with the lots and USD profit of all of them. */
    private Object customerOrders(Router.Call c, int list, String timeField, String from, String to) {
        Partner p = partner(c);
        int which = c.integer("attributionType", 0);
        List<State.User> direct = customers(p);
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal lots = BigDecimal.ZERO;
        BigDecimal profit = BigDecimal.ZERO;
        for (State.User u : scope(p, which)) {
            Partner agent = direct.contains(u) ? p : partnerOf(u);
            for (State.Account a : liveAccounts(u)) {
                if (c.str("businessType") != null && !c.str("businessType").equals(a.businessType)) {
                    continue;
                }
                for (Trading.Order o : trading.orders(list, a)) {
                    Map<String, Object> v = trading.view(o);
                    if (!within((String) v.get(timeField), c, from, to)) {
                        continue;
                    }
                    lots = lots.add(o.lots);
                    profit = profit.add(o.profit);
                    v.put("userName", u.userName);
                    v.put("cmdDesc", v.get("cmdStr"));
                    v.put("stdLots", v.get("lots"));
                    v.put("entrustTime", o.openTime);
                    v.put("businessType", a.businessType);
                    v.put("baseCurrency", a.baseCurrency);
                    v.put("parentAgent", String.valueOf(agent.agentAccount.login));
                    v.put("parentAgentName", agent.user.userName);
                    v.put("parentAgentUserName", agent.user.userName);
                    v.put("sl", o.sl);
                    v.put("tp", o.tp);
                    rows.add(v);
                }
            }
        }
        Map<String, Object> page = CopyTradeApi.page(rows, c);
        page.put("totalSummary", Router.map("stdLots", lots.toPlainString(), "profitUsd", State.money(profit)));
        return page;
    }

    /** The partner whose code the user registered with (null if none). */
    private synchronized Partner partnerOf(State.User u) {
        for (Partner p : partners.values()) {
            if (customers(p).contains(u)) {
                return p;
            }
        }
        return null;
    }

    // ---- growth plan ----

    /** The highest level whose lots and deposit targets the partner's customers reach. */
    private int level(Partner p) {
        BigDecimal lots = lots(deals(customers(p)));
        BigDecimal deposit = deposits(customers(p));
        int level = 0;
        for (JsonElement e : seed.getAsJsonArray("growthLevels")) {
            JsonObject l = e.getAsJsonObject();
            if (lots.compareTo(l.get("lots").getAsBigDecimal()) >= 0
                    && deposit.compareTo(l.get("deposit").getAsBigDecimal()) >= 0) {
                level = l.get("level").getAsInt();
            }
        }
        return level;
    }

    private JsonObject levelConf(int level) {
        for (JsonElement e : seed.getAsJsonArray("growthLevels")) {
            if (e.getAsJsonObject().get("level").getAsInt() == level) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> metric(BigDecimal current, BigDecimal target) {
        BigDecimal pct = target.signum() == 0 ? BigDecimal.valueOf(100)
                : current.multiply(BigDecimal.valueOf(100)).divide(target, 0, RoundingMode.DOWN).min(BigDecimal.valueOf(100));
        return Router.map("current", current, "target", target, "baseline", BigDecimal.ZERO,
                "remain", target.subtract(current).max(BigDecimal.ZERO), "progressPct", pct,
                "reached", current.compareTo(target) >= 0);
    }

    private Map<String, Object> overview(Partner p) {
        int level = level(p);
        JsonObject conf = levelConf(level);
        JsonObject next = levelConf(level + 1);
        BigDecimal lots = lots(deals(customers(p)));
        BigDecimal deposit = deposits(customers(p));
        Map<String, Object> m = Router.map("userId", p.user.id, "userName", p.user.userName, "currentLevel", level,
                "levelName", conf == null ? "LV0" : State.text(conf, "name"),
                "planStage", conf == null ? 1 : conf.get("stage").getAsInt(),
                "stageName", conf == null ? "Starter" : State.text(conf, "stageName"),
                "commissionBoost", conf == null ? BigDecimal.ZERO : conf.get("boost").getAsBigDecimal(),
                "cumulativeLots", lots, "cumulativeDeposit", deposit, "rewardLine", 1,
                "subAgentCount", subAgents(p).size(), "masterUnlocked", false, "upgradeEligible", next != null);
        if (next != null) {
            m.put("nextCommissionBoost", next.get("boost").getAsBigDecimal());
            m.put("nextPrizeName", State.text(next, "prize"));
            m.put("upgradeProgress", Router.map("nextLevel", next.get("level").getAsInt(),
                    "nextLevelName", State.text(next, "name"), "nextStageName", State.text(next, "stageName"),
                    "lots", metric(lots, next.get("lots").getAsBigDecimal()),
                    "deposit", metric(deposit, next.get("deposit").getAsBigDecimal())));
        }
        return m;
    }

    private synchronized Map<String, Object> claimOf(Partner p, int level) {
        for (Map<String, Object> claim : p.claims) {
            if (claim.get("level").equals(level) && !claim.get("auditStatus").equals(4)) {
                return claim;
            }
        }
        return null;
    }

    private void growthRoutes(Router r) {
        r.auth("sales/portal/growth/plan/agent/show/enable", c -> partners.containsKey(c.user.id));
        r.auth("sales/portal/growth/plan/agent/overview", c -> overview(partner(c)));
        r.auth("sales/portal/growth/plan/agent/master/overview", c -> overview(partner(c)));
        r.auth("sales/portal/growth/plan/agent/master/setting", c -> Router.map("unlockSubAgentCount", 3,
                "concentrationThreshold", 60));
        r.auth("sales/portal/growth/plan/agent/stages", c -> {
            int level = level(partner(c));
            Map<Integer, Map<String, Object>> stages = new LinkedHashMap<>();
            for (JsonElement e : seed.getAsJsonArray("growthLevels")) {
                JsonObject l = e.getAsJsonObject();
                int stage = l.get("stage").getAsInt();
                int lv = l.get("level").getAsInt();
                Map<String, Object> s = stages.computeIfAbsent(stage, k -> Router.map("stage", k,
                        "stageName", State.text(l, "stageName"), "stageNameEn", State.text(l, "stageName"),
                        "levelMin", lv, "levelMax", lv, "levelCount", 0, "completed", true, "current", false));
                s.put("levelMax", lv);
                s.put("levelCount", (Integer) s.get("levelCount") + 1);
                s.put("completed", (Boolean) s.get("completed") && level >= lv);
                s.put("current", (Boolean) s.get("current") || level == lv);
                s.put("commissionBoostRange", s.containsKey("commissionBoostRange")
                        ? ((String) s.get("commissionBoostRange")).split("-")[0] + "-" + l.get("boost").getAsString() + "%"
                        : l.get("boost").getAsString() + "-" + l.get("boost").getAsString() + "%");
            }
            return new ArrayList<>(stages.values());
        });
        r.auth("sales/portal/growth/plan/agent/levels", c -> {
            Partner p = partner(c);
            int level = level(p);
            BigDecimal lots = lots(deals(customers(p)));
            BigDecimal deposit = deposits(customers(p));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("growthLevels")) {
                JsonObject l = e.getAsJsonObject();
                int lv = l.get("level").getAsInt();
                if (c.str("stage") != null && l.get("stage").getAsInt() != c.integer("stage", 0)) {
                    continue;
                }
                Map<String, Object> claim = claimOf(p, lv);
                Map<String, Object> m = Router.map("level", lv, "levelName", State.text(l, "name"),
                        "stage", l.get("stage").getAsInt(), "stageName", State.text(l, "stageName"),
                        "cumulativeLots", l.get("lots").getAsBigDecimal(), "cumulativeDeposit", l.get("deposit").getAsBigDecimal(),
                        "commissionBoost", l.get("boost").getAsBigDecimal(), "prizeName", State.text(l, "prize"),
                        "rewardForm", l.get("rewardForm").getAsInt(), "rewardValue", l.get("rewardValue").getAsBigDecimal(),
                        "reached", level >= lv, "canClaim", level >= lv && claim == null);
                if (claim != null) {
                    m.put("claimOrderNo", claim.get("orderNo"));
                    m.put("orderNo", claim.get("orderNo"));
                    m.put("claimAuditStatus", claim.get("auditStatus"));
                    m.put("claimStatusName", claim.get("auditStatusName"));
                    m.put("applyTime", claim.get("applyTime"));
                    m.put("rejectReason", claim.get("auditRemark"));
                }
                out.add(m);
            }
            return out;
        });
        r.auth("sales/portal/growth/plan/agent/claim", this::claim);
        r.auth("sales/portal/growth/plan/agent/claim/cancel", c -> {
            Partner p = partner(c);
            synchronized (this) {
                for (Map<String, Object> claim : p.claims) {
                    if (claim.get("orderNo").equals(c.need("orderNo"))) {
                        if (!claim.get("auditStatus").equals(1)) {
                            throw new Router.ApiError(400, "Only a claim under review can be cancelled");
                        }
                        claim.put("auditStatus", 4);
                        claim.put("auditStatusName", "Cancelled");
                        return null;
                    }
                }
            }
            throw new Router.ApiError(404, "Claim " + c.str("orderNo") + " not found");
        });
        r.auth("sales/portal/growth/plan/agent/claim/history", c -> {
            Partner p = partner(c);
            synchronized (this) {
                return new ArrayList<>(p.claims);
            }
        });
    }

    private Object claim(Router.Call c) {
        Partner p = partner(c);
        int lv = c.integer("level", 0);
        JsonObject conf = levelConf(lv);
        if (conf == null || level(p) < lv) {
            throw new Router.ApiError(400, "This level has not been reached");
        }
        Map<String, Object> taken = claimOf(p, lv);
        if (taken != null && !taken.get("auditStatus").equals(3)) {
            throw new Router.ApiError(400, "This reward has been claimed already");
        }
        int type = c.integer("claimType", 2);
        if (type == 2) {
            for (String field : new String[] {"receiverName", "receiverPhone", "receiverAreaCode", "receiverCountry",
                    "receiverAddress"}) {
                c.need(field);
            }
        } else {
            c.need("accountId");
        }
        synchronized (this) {
            long id = nextId++;
            p.claims.add(0, claimRecord(id, conf, type, c.str("receiverAddress"), State.now()));
            return id;
        }
    }

    /** A claim of that level's reward under review, as the claim history lists it. */
    private static Map<String, Object> claimRecord(long id, JsonObject conf, int type, String address, String applyTime) {
        return Router.map("orderNo", "G" + id, "level", conf.get("level").getAsInt(), "levelName", State.text(conf, "name"),
                "claimType", type, "claimTypeName", type == 1 ? "Cash" : "Prize", "prizeName", State.text(conf, "prize"),
                "rewardValue", conf.get("rewardValue").getAsBigDecimal(), "receiverAddress", address,
                "applyTime", applyTime, "auditStatus", 1, "auditStatusName", "Under review");
    }
}
