/*
 * Backend stand-in: MAM. A master (seed mam.masters) manages a MAM main account and
 * invites other users' live accounts as sub-accounts, naming the agent's share of their profit;
 * the sub signs the agreement with a drawn signature (the stand-in approves it at once) or rejects
 * the invitation. A bound sub may ask to unbind; the master agrees or refuses. The master's bonuses
 * are the agent share of the profit of each bound sub account's deals closed since binding, read
 * from Trading.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** MAM main accounts, their sub-accounts, signatures, unbinding and bonuses. */
final class MamApi {

    /** Main account status: 3 normal, 4 disabled. */
    static final int MAIN_NORMAL = 3;

    /** Sub status: 1 invited, 3 signing failed, 5 bound, 6 unbind asked, 7 unbound, 8 invitation refused. */
    static final int INVITED = 1;
    static final int BOUND = 5;
    static final int UNBIND_ASKED = 6;
    static final int UNBOUND = 7;
    static final int REFUSED = 8;

    static final String AGREEMENT = "https://www.broker.example/legal/mam-agreement.pdf";

    static final String[] SUB_STATUS = {"", "Awaiting signature", "Under review", "Signing failed", "Approved",
            "Following", "Unbinding", "Unbound", "Refused"};

    /** A MAM main (master) account. */
    static final class Main {
        long id;
        State.User user;
        State.Account account;
        int followMode;
        String createTime;
    }

    /** A sub-account invited to follow a main account. */
    static final class Sub {
        long id;
        Main main;
        State.User user;
        State.Account account;
        BigDecimal accountRate;
        BigDecimal agentRate;
        int status = INVITED;
        String createTime;
        String modifyTime;
        String bindTime;
        String unbindTime;
        String remark;
        String signature;
    }

    private final State state;
    private final Trading trading;
    private final List<Main> mains = new ArrayList<>();
    private final List<Sub> subs = new ArrayList<>();
    private long nextId;

    private MamApi(State state, Trading trading) {
        this.state = state;
        this.trading = trading;
        JsonObject seed = state.seed.getAsJsonObject("mam");
        nextId = seed.get("firstId").getAsLong();
        for (JsonElement e : seed.getAsJsonArray("masters")) {
            JsonObject m = e.getAsJsonObject();
            State.User u = state.addUser(State.text(m, "email"), null, null, State.text(m, "country"),
                    State.text(m, "password"), null);
            u.userName = State.text(m, "userName");
            u.regTime = State.seeded();
            State.Account a = state.openAccount(u, 1);
            a.balance = new BigDecimal(State.text(m, "balance"));
            addMain(u, a, m.get("followMode").getAsInt());
        }
    }

    static void register(Router r, State state, Trading trading) {
        new MamApi(state, trading).routes(r);
    }

    /** Makes an account of this user a MAM main account; returns it. */
    synchronized Main addMain(State.User u, State.Account a, int followMode) {
        Main m = new Main();
        m.id = nextId++;
        m.user = u;
        m.account = a;
        m.followMode = followMode;
        m.createTime = State.now();
        mains.add(m);
        return m;
    }

    private void routes(Router r) {
        r.auth("finance/mam/haveAccount", c -> {
            synchronized (this) {
                boolean main = false;
                boolean sub = false;
                for (Main m : mains) {
                    main |= m.user == c.user;
                }
                for (Sub s : subs) {
                    sub |= s.user == c.user;
                }
                return Router.map("haveMain", main, "haveSub", sub);
            }
        });
        r.auth("finance/mam/mainAndSublist", this::list);
        r.auth("finance/mam/addSub", this::addSub);
        r.auth("finance/mam/sign/sub/{subId}/info", c -> signInfo(sub(c.vars.get("subId"), c.user, false)));
        r.auth("finance/mam/sign/sub/agreement", c -> {
            Sub s = sub(c.need("subId"), c.user, false);
            String signature = c.need("signContent");
            if (s.status != INVITED && s.status != 3) {
                throw new Router.ApiError(400, "This invitation cannot be signed now");
            }
            synchronized (this) {
                s.signature = signature;
                s.status = BOUND;
                s.bindTime = State.now();
                s.modifyTime = s.bindTime;
            }
            return null;
        });
        r.auth("finance/mam/reject", c -> change(sub(c.need("id"), c.user, false), INVITED, REFUSED, null));
        r.auth("finance/unbindReq", c -> change(sub(c.need("id"), c.user, false), BOUND, UNBIND_ASKED, null));
        r.auth("finance/unbindRejectReq", c -> change(sub(c.need("id"), c.user, true), UNBIND_ASKED, BOUND,
                c.need("remark")));
        r.auth("finance/unbind", c -> {
            Sub s = sub(c.need("id"), c.user, true);
            change(s, UNBIND_ASKED, UNBOUND, null);
            s.unbindTime = s.modifyTime;
            return null;
        });
        // canWithdraw is the profit still to withdraw; no profit share is paid out here, so it is all of it.
        r.auth("finance/mam/unbindTip", c -> {
            Sub s = sub(c.need("id"), c.user, null);
            BigDecimal income = profitSince(s);
            boolean trades = !trading.orders(Trading.POSITIONS, s.account).isEmpty();
            return Router.map("haveTrade", trades, "haveWithdraw", false,
                    "canWithdraw", State.money(income), "incomeAmount", income,
                    "incomeAmountStr", State.money(income));
        });
        r.auth("finance/mam/list", this::bonuses);
        r.auth("finance/mam/resetPassword", c -> {
            Main m = main(c.need("id"));
            if (m.user != c.user) {
                throw new Router.ApiError(403, "Not your MAM account");
            }
            return null;
        });
    }

    private synchronized Main main(String id) {
        for (Main m : mains) {
            if (String.valueOf(m.id).equals(id)) {
                return m;
            }
        }
        throw new Router.ApiError(404, "MAM account " + id + " not found");
    }

    /** A sub by id that the user may act on: as its master (true), as the sub (false) or either (null). */
    private synchronized Sub sub(String id, State.User u, Boolean asMaster) {
        for (Sub s : subs) {
            if (String.valueOf(s.id).equals(id)) {
                boolean master = s.main.user == u;
                boolean own = s.user == u;
                if (asMaster == null ? master || own : asMaster ? master : own) {
                    return s;
                }
                throw new Router.ApiError(403, "Not allowed for this sub-account");
            }
        }
        throw new Router.ApiError(404, "Sub-account " + id + " not found");
    }

    private synchronized Object change(Sub s, int from, int to, String remark) {
        if (s.status != from) {
            throw new Router.ApiError(400, "The sub-account is " + SUB_STATUS[s.status].toLowerCase());
        }
        s.status = to;
        s.remark = remark;
        s.modifyTime = State.now();
        return null;
    }

    private synchronized Object addSub(Router.Call c) {
        Main m = main(c.need("mamId"));
        if (m.user != c.user) {
            throw new Router.ApiError(403, "Not your MAM account");
        }
        BigDecimal agentRate = new BigDecimal(c.need("agentRate"));
        if (agentRate.signum() <= 0 || agentRate.compareTo(BigDecimal.valueOf(100)) > 0) {
            throw new Router.ApiError(400, "The agent share must be above 0 and at most 100");
        }
        State.Account a = state.accountByLogin(c.need("accountLogin"), null);
        State.User u = a == null ? null : state.userById(a.userId);
        if (a == null || a.accountEnv != 1 || u.userName == null || !u.userName.equalsIgnoreCase(c.need("userName"))) {
            throw new Router.ApiError(400, "No live account with this number and name");
        }
        if (u == c.user) {
            throw new Router.ApiError(400, "Invite another user's account");
        }
        for (Sub s : subs) {
            if (s.account == a && (s.status == INVITED || s.status == BOUND || s.status == UNBIND_ASKED)) {
                throw new Router.ApiError(400, "This account is already invited or bound");
            }
        }
        Sub s = new Sub();
        s.id = nextId++;
        s.main = m;
        s.user = u;
        s.account = a;
        s.agentRate = agentRate;
        s.accountRate = BigDecimal.valueOf(100).subtract(agentRate);
        s.createTime = State.now();
        s.modifyTime = s.createTime;
        subs.add(s);
        return null;
    }

    private Map<String, Object> mainView(Main m) {
        State.Account a = m.account;
        return Router.map("id", m.id, "accountId", a.login, "userId", m.user.id, "userName", m.user.userName,
                "userEmail", m.user.email, "agentId", m.user.id, "businessType", a.businessType,
                "businessTypeName", a.businessTypeName, "groupName", a.groupName, "leverage", a.leverage,
                "leverageName", "1:" + a.leverage, "platform", a.platform, "followMode", m.followMode,
                "followModeName", m.followMode == 3 ? "Ratio" : "Lots", "status", MAIN_NORMAL, "statusName", "Normal",
                "addButton", true, "resetPasswordButton", true, "createTime", m.createTime, "modifyTime", m.createTime);
    }

    private Map<String, Object> subView(Sub s, State.User viewer) {
        State.Account a = s.account;
        boolean master = s.main.user == viewer;
        boolean own = s.user == viewer;
        BigDecimal income = profitSince(s);
        return Router.map("id", s.id, "mamId", s.main.id, "accountId", a.login, "userId", s.user.id,
                "userName", s.user.userName, "userEmail", s.user.email, "agentId", s.main.user.id,
                "accountRate", s.accountRate, "agentRate", s.agentRate, "followMode", s.main.followMode,
                "followModeName", s.main.followMode == 3 ? "Ratio" : "Lots", "businessType", a.businessType,
                "businessTypeName", a.businessTypeName, "groupName", a.groupName, "leverage", a.leverage,
                "leverageName", "1:" + a.leverage, "platform", a.platform, "platformName", a.platformName,
                "status", s.status, "statusName", SUB_STATUS[s.status], "auditFailRemark", s.remark,
                "createTime", s.createTime, "modifyTime", s.modifyTime, "bindTime", s.bindTime,
                "unbindTime", s.unbindTime, "incomeAmount", income, "incomeAmountStr", State.money(income),
                "fileName", "mam-agreement-" + s.id + ".pdf", "showFileName", AGREEMENT,
                "agreeInviteButton", own && s.status == INVITED, "rejectButton", own && s.status == INVITED,
                "unbindButton", own && s.status == BOUND, "failReasonButton", s.status == 3,
                "doUnbindButton", master && s.status == UNBIND_ASKED,
                "reAddButton", master && (s.status == REFUSED || s.status == UNBOUND));
    }

    private synchronized Map<String, Object> list(Router.Call c) {
        List<Map<String, Object>> mainList = new ArrayList<>();
        List<Map<String, Object>> records = new ArrayList<>();
        for (Main m : mains) {
            boolean related = m.user == c.user;
            for (Sub s : subs) {
                related |= s.main == m && s.user == c.user;
            }
            if (related && (c.str("accountId") == null || String.valueOf(m.account.login).equals(c.str("accountId")))) {
                mainList.add(mainView(m));
            }
        }
        for (Sub s : subs) {
            if ((s.main.user == c.user || s.user == c.user)
                    && (c.str("userName") == null || s.user.userName.toLowerCase().contains(c.str("userName").toLowerCase()))) {
                records.add(0, subView(s, c.user));
            }
        }
        Map<String, Object> page = CopyTradeApi.page(records, c, "pageNo", "pageSize");
        page.put("mainList", mainList);
        return page;
    }

    /** Profit of the sub account's deals closed since it was bound (and before it was unbound). */
    private BigDecimal profitSince(Sub s) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Trading.Order o : deals(s)) {
            sum = sum.add(o.profit);
        }
        return sum;
    }

    private List<Trading.Order> deals(Sub s) {
        List<Trading.Order> out = new ArrayList<>();
        if (s.bindTime == null) {
            return out;
        }
        for (Trading.Order o : trading.orders(Trading.CLOSED, s.account)) {
            if (o.closeTime.compareTo(s.bindTime) >= 0 && (s.unbindTime == null || o.closeTime.compareTo(s.unbindTime) <= 0)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The agent share of each profitable deal of the master's bound subs, newest first. */
    private synchronized Map<String, Object> bonuses(Router.Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        String from = c.str("receiveStartTime");
        String to = c.str("receiveEndTime");
        for (Sub s : subs) {
            if (s.main.user != c.user
                    || c.str("mamKeyword") != null && !String.valueOf(s.main.account.login).contains(c.str("mamKeyword"))
                    || c.str("subMamKeyword") != null && !(s.account.login + " " + s.user.userName).toLowerCase()
                            .contains(c.str("subMamKeyword").toLowerCase())) {
                continue;
            }
            for (Trading.Order o : deals(s)) {
                if (o.profit.signum() <= 0 || from != null && o.closeTime.compareTo(from) < 0
                        || to != null && o.closeTime.compareTo(to + (to.length() == 10 ? " 23:59:59" : "")) > 0) {
                    continue;
                }
                BigDecimal bonus = o.profit.multiply(s.agentRate).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                total = total.add(bonus);
                rows.add(Router.map("id", o.ticket, "refId", o.ticket, "mamId", s.main.id,
                        "mamLogin", s.main.account.login, "mamName", s.main.user.userName, "subMamId", s.id,
                        "subMamName", s.user.userName, "accountLogin", s.account.login, "userId", s.user.id,
                        "email", s.user.email, "agentId", s.main.user.id, "bonus", bonus, "receiveTime", o.closeTime,
                        "status", 1, "statusName", "Received"));
            }
        }
        rows.sort((x, y) -> ((String) y.get("receiveTime")).compareTo((String) x.get("receiveTime")));
        Map<String, Object> page = CopyTradeApi.page(rows, c);
        BigDecimal pageBonus = BigDecimal.ZERO;
        for (Object row : (List<?>) page.get("records")) {
            pageBonus = pageBonus.add((BigDecimal) ((Map<?, ?>) row).get("bonus"));
        }
        page.put("totalBonus", total);
        page.put("pageBonus", pageBonus);
        return page;
    }

    private Map<String, Object> signInfo(Sub s) {
        return Router.map("id", s.id, "mamId", s.main.id, "mamLogin", s.main.account.login,
                "mamUserName", s.main.user.userName, "subLogin", s.account.login, "userName", s.user.userName,
                "followMode", s.main.followMode, "accountRate", s.accountRate, "agentRate", s.agentRate,
                "businessType", s.account.businessType, "businessTypeName", s.account.businessTypeName,
                "mamBusinessType", s.main.account.businessType, "mamBusinessTypeName", s.main.account.businessTypeName,
                "status", s.status, "statusName", SUB_STATUS[s.status], "auditFailRemark", s.remark,
                "fileName", "mam-agreement-" + s.id + ".pdf", "showFileName", AGREEMENT,
                "tipsName", "Sign to let the master trade this account", "h5Url", null);
    }
}
