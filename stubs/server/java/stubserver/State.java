/*
 * Backend stand-in: the in-memory state (seed data, users, verification codes, login tokens,
 * push keys and trading accounts with their balances). Everything starts from the seed file and
 * changes only through requests.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Users, codes, tokens and accounts, guarded by this object's lock. */
public final class State {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** How long a sent verification code stays valid. */
    static final long CODE_TTL_MS = 10 * 60 * 1000L;

    /** A registered user. */
    public static final class User {
        public int id;
        public String email;
        public String cell;
        public String cellZd;
        public String country;
        public String password;
        public String userName;
        public int userType = 1;
        public String lang = "en";
        public String regTime;
        public String lastLoginTime;
        public int loginCount;
        public String inviterCode;
        /** Login needs a second factor (a code sent to the login address). */
        public boolean loginVerify;
        /** KYC status as user/current reports it (2 verified). */
        public int kycStatus;
        /** The payment password (plain), or null while none is set. */
        public String paymentPassword;
        /** The broker offers this user the partner agreement (seed partnerOffer). */
        public boolean partnerOffer;
    }

    /** A trading account (accountEnv 1 live, 2 demo). */
    public static final class Account {
        public String id;
        public long login;
        public int userId;
        public int accountEnv = 1;
        public int accountType = 1;
        public int platform;
        public String platformName;
        public String tradeServer;
        public String groupName;
        public String baseCurrency = "USD";
        public int leverage = 100;
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal credit = BigDecimal.ZERO;
        /** Floating profit and used margin of the open positions, kept by Trading. */
        public BigDecimal profit = BigDecimal.ZERO;
        public BigDecimal margin = BigDecimal.ZERO;
        public String businessType;
        public String businessTypeName;
        public String createTime;
        public int status = 2;
    }

    /** A sent verification code. */
    public static final class Code {
        public final String target;
        public final int businessType;
        public final String code;
        public final long sentAt;

        Code(String target, int businessType, String code, long sentAt) {
            this.target = target;
            this.businessType = businessType;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    public final JsonObject seed;
    public final String passwordKey;
    /** Transfers as TransferApi records them (also listed by the bills). */
    public final List<Map<String, Object>> transfers = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> pushKeys = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Code> lastCodeTo = new HashMap<>();
    private int nextUserId = 10001;
    private long nextLogin;

    public State(JsonObject seed) {
        this.seed = seed;
        this.passwordKey = seed.get("passwordKey").getAsString();
        this.nextLogin = seed.get("firstLogin").getAsLong();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = addUser(text(u, "email"), text(u, "cell"), text(u, "cellZd"), text(u, "country"),
                    u.get("password").getAsString(), null);
            user.userName = text(u, "userName");
            user.regTime = seeded();
            user.loginVerify = u.has("loginVerify") && u.get("loginVerify").getAsBoolean();
            user.kycStatus = u.has("kycStatus") ? u.get("kycStatus").getAsInt() : 0;
            user.partnerOffer = u.has("partnerOffer") && u.get("partnerOffer").getAsBoolean();
            if (u.has("accounts")) {
                for (JsonElement a : u.getAsJsonArray("accounts")) {
                    JsonObject acc = a.getAsJsonObject();
                    Account account = openAccount(user, acc.get("accountEnv").getAsInt());
                    account.balance = new BigDecimal(acc.get("balance").getAsString());
                    if (acc.has("leverage")) {
                        account.leverage = acc.get("leverage").getAsInt();
                    }
                }
            }
        }
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * When a user of the seed (the users, partners, their customers and MAM masters) signed up: long before the stand-in
     * starts (the demo user's savings opened 40 days ago), so the app does not take them for users who just
     * signed up (its KYC guide sheet over Home after login).
     */
    static String seeded() {
        return LocalDateTime.now().minusYears(1).format(TIME);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Emails compare without case; phone numbers by their digits. */
    static String normalize(String target) {
        if (target == null) {
            return null;
        }
        String t = target.trim();
        return t.contains("@") ? t.toLowerCase(Locale.ROOT) : t.replaceAll("[^0-9]", "");
    }

    // ---- users and tokens ----

    public synchronized User addUser(String email, String cell, String cellZd, String country, String password,
                                     String inviterCode) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email == null ? null : normalize(email);
        u.cell = cell == null ? null : normalize(cell);
        u.cellZd = cellZd;
        u.country = country;
        u.password = password;
        u.inviterCode = inviterCode;
        u.regTime = now();
        // A name for the seed's and the tests' users; a sign-up (PassportApi, SignInApi) starts without one.
        u.userName = email != null ? email.substring(0, email.indexOf('@')) : cell;
        users.add(u);
        return u;
    }

    public synchronized User userByEmail(String email) {
        String e = normalize(email);
        for (User u : users) {
            if (e != null && e.equals(u.email)) {
                return u;
            }
        }
        return null;
    }

    /** Finds a user by phone; a given dialing code must match too. */
    public synchronized User userByCell(String cell, String cellZd) {
        String c = normalize(cell);
        for (User u : users) {
            if (c != null && c.equals(u.cell)
                    && (cellZd == null || normalize(cellZd).equals(normalize(u.cellZd)))) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userById(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        u.loginCount++;
        u.lastLoginTime = now();
        return token;
    }

    public synchronized User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    /** Issues a one-time key that opens the account push socket for this user. */
    public synchronized String newPushKey(User u) {
        String key = UUID.randomUUID().toString().replace("-", "");
        pushKeys.put(key, u.id);
        return key;
    }

    /** Takes a push key; returns its user or null. */
    public synchronized User takePushKey(String key) {
        Integer id = key == null ? null : pushKeys.remove(key);
        return id == null ? null : userById(id);
    }

    // ---- verification codes ----

    /** Sends (records) a new six-digit code for a target and business type. */
    public synchronized Code sendCode(String target, int businessType) {
        String t = normalize(target);
        Code c = new Code(t, businessType, String.format("%06d", random.nextInt(1_000_000)), System.currentTimeMillis());
        codes.put(t + "|" + businessType, c);
        lastCodeTo.put(t, c);
        return c;
    }

    /** Checks a code; a correct, unexpired code is used up. */
    public synchronized boolean checkCode(String target, int businessType, String code, boolean consume) {
        String key = normalize(target) + "|" + businessType;
        Code c = codes.get(key);
        if (c == null || code == null || System.currentTimeMillis() - c.sentAt > CODE_TTL_MS
                || !c.code.equals(code.trim())) {
            return false;
        }
        if (consume) {
            codes.remove(key);
        }
        return true;
    }

    /** The last code sent to an address, as its owner would read it. */
    public synchronized Code lastCode(String target) {
        return lastCodeTo.get(normalize(target));
    }

    // ---- accounts ----

    /** Opens an account of the seed's default platform, server and group. */
    public synchronized Account openAccount(User u, int accountEnv) {
        JsonObject d = seed.getAsJsonObject("accountDefaults");
        Account a = new Account();
        a.login = nextLogin++;
        a.id = String.valueOf(a.login);
        a.userId = u.id;
        a.accountEnv = accountEnv;
        a.platform = d.get("platform").getAsInt();
        a.platformName = text(d, "platformName");
        a.tradeServer = text(d, "tradeServer");
        a.groupName = text(d, "groupName");
        a.businessType = text(d, "businessType");
        a.businessTypeName = text(d, "businessTypeName");
        a.createTime = now();
        accounts.add(a);
        return a;
    }

    public synchronized List<Account> accountsOf(User u) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts) {
            if (a.userId == u.id) {
                list.add(a);
            }
        }
        return list;
    }

    /** Finds an account of this user by id or login number. */
    public synchronized Account accountOf(User u, String idOrLogin) {
        for (Account a : accounts) {
            if (a.userId == u.id && (a.id.equals(idOrLogin) || String.valueOf(a.login).equals(idOrLogin))) {
                return a;
            }
        }
        return null;
    }

    /** Finds an account by login number (and trade server when given). */
    public synchronized Account accountByLogin(String login, String tradeServer) {
        for (Account a : accounts) {
            if (String.valueOf(a.login).equals(login) && (tradeServer == null || tradeServer.equals(a.tradeServer))) {
                return a;
            }
        }
        return null;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Balance, credit, equity, margin, free margin and margin level of an account. */
    public synchronized Map<String, Object> funds(Account a) {
        BigDecimal equity = a.balance.add(a.credit).add(a.profit);
        BigDecimal margin = a.margin;
        String level = margin.signum() == 0 ? "0"
                : money(equity.multiply(BigDecimal.valueOf(100)).divide(margin, 2, RoundingMode.HALF_UP));
        return Router.map("login", a.login, "env", a.tradeServer, "platform", a.platform,
                "balance", money(a.balance), "credit", money(a.credit), "equity", money(equity),
                "margin", money(margin), "freeMargin", money(equity.subtract(margin)),
                "marginLevel", level, "marginMode", 0);
    }

    /** What can leave the account: the balance, less what open positions need, never below zero. */
    public synchronized BigDecimal withdrawable(Account a) {
        BigDecimal free = a.balance.add(a.credit).add(a.profit).subtract(a.margin);
        return a.balance.min(free).max(BigDecimal.ZERO);
    }

    /** The account as the app's AccountEntity reads it. */
    public synchronized Map<String, Object> accountView(Account a) {
        User u = userById(a.userId);
        Map<String, Object> m = Router.map("id", a.id, "login", a.login, "userId", a.userId,
                "userName", u.userName, "email", u.email, "accountEnv", a.accountEnv, "accountType", a.accountType,
                "platform", a.platform, "platformName", a.platformName, "tradeServer", a.tradeServer,
                "groupName", a.groupName, "baseCurrency", a.baseCurrency, "leverage", a.leverage,
                "businessType", a.businessType, "businessTypeName", a.businessTypeName,
                "status", a.status, "statusName", "Normal", "createTime", a.createTime, "regTime", a.createTime,
                "allowDeposit", true, "allowLogin", true, "allowTrade", true, "allowTransfer", true,
                "allowWithdraw", true, "mamAccount", false, "frozenBalance", "0.00", "positionProfit", money(a.profit),
                "todayProfit", "0.00", "todayProfitRatio", "0.00",
                // The positions' swap (Trading charges none) and the label before the login: the account type.
                "storage", "0.00", "tag", a.businessType);
        Map<String, Object> f = funds(a);
        f.remove("env");
        m.putAll(f);
        m.put("withdrawBalance", money(withdrawable(a)));
        return m;
    }

    /** Seed entries of a list, as JSON. */
    public JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }
}
