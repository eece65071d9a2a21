/*
 * Backend stand-in: money. Deposit channels per currency with their operation
 * and limits, deposit orders with states and payment deadlines (the web-page and QR channels pay
 * on the stand-in's own page under /pay/, remittances are credited once reviewed, card deposits
 * once the payment gateway stand-in reports the session paid), withdrawals held from the balance
 * while pending and restored on cancel (fees, free counts, limits, payment password; a top-up of a
 * U Card, listed among the bank cards, completes at once: CardApi), the user's
 * bank cards and wallets with their audit state, wallet address risk checks, and the bill lists
 * (deposits also for a partner's customers).
 * A paid card deposit asks the user for the video verification (need-face) until KYC level 3. A
 * channel with "banks" needs one of them chosen; a user with no name yet gives one before a deposit.
 * Channels and rules: stubs/server/data/money.json (or -Dstubserver.moneyData).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** Deposits, withdrawals, payment methods, address checks and bills. */
final class MoneyApi {

    /** Deposit states: 1 under review, 2 waiting for payment, 3 completed, 4 failed, 5 cancelled. */
    static final String[] DEPOSIT_STATUS = {"", "Under review", "Pending payment", "Completed", "Failed", "Cancelled"};
    /** Withdrawal states: 1 pending review, 2 processing, 3 completed, 4 rejected, 5 cancelled. */
    static final String[] WITHDRAW_STATUS = {"", "Pending review", "Processing", "Completed", "Rejected", "Cancelled"};
    /** Transfer states as TransferApi records them (3 completed). */
    static final String[] TRANSFER_STATUS = {"", "", "", "Completed", "Failed"};
    /** Verification business type of a withdrawal. */
    static final int BT_WITHDRAW = 13;
    /** Seconds a new bank card or wallet stays under review before it is approved. */
    static final int AUDIT_SECONDS = 3;

    /** One deposit order. */
    static final class Deposit {
        String id;
        int userId;
        State.Account account;
        JsonObject channel;
        BigDecimal amount;
        BigDecimal payAmount;
        BigDecimal rate;
        String protocol;
        int status = 2;
        long createdAt = System.currentTimeMillis();
        long deadline;
        long reviewedAt;
        String remark;
        String wirePayPic;
        String payLink;
        String sessionId;
        String ephemeralKey;
        String createTime = State.now();
        String completionTime;
    }

    /** One withdrawal. */
    static final class Withdrawal {
        String id;
        int userId;
        State.Account account;
        Map<String, Object> method;
        int withdrawType;
        BigDecimal amount;
        BigDecimal fee;
        BigDecimal payAmount;
        BigDecimal rate;
        String payCurrency;
        int status = 1;
        String createTime = State.now();
        String completionTime;
    }

    private final State state;
    private final Trading trading;
    private final Supplier<EvvalioGateway> gateway;
    private final JsonObject data;
    private final List<Deposit> deposits = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    /** Bank cards and wallets by user, each a map as the app's BankEntity / Wallets read it. */
    private final Map<Integer, List<Map<String, Object>>> methods = new HashMap<>();
    /** Address checks: kytId -> result, and the checks a user made per day. */
    private final Map<String, Map<String, Object>> kyts = new HashMap<>();
    private final Map<String, Integer> kytUsed = new HashMap<>();
    /** Deposit addresses handed out: address -> {account, channel}. */
    private final Map<String, Object[]> chainAddresses = new HashMap<>();
    private long nextDeposit;
    /** The users whose deposits a partner's customer list shows (PartnerApi sets it). */
    Function<State.User, Collection<Integer>> customers = u -> List.of();
    private long nextWithdraw;
    private long nextMethod;

    private MoneyApi(State state, Trading trading, Supplier<EvvalioGateway> gateway) throws IOException {
        this.state = state;
        this.trading = trading;
        this.gateway = gateway;
        String named = System.getProperty("stubserver.moneyData");
        try (Reader in = Files.newBufferedReader(Path.of(named != null ? named : "stubs/server/data/money.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        nextDeposit = data.get("firstDepositId").getAsLong();
        nextWithdraw = data.get("firstWithdrawId").getAsLong();
        nextMethod = data.get("firstPaymentId").getAsLong();
    }

    static MoneyApi register(Router r, State state, Trading trading, HttpServer http, Supplier<EvvalioGateway> gateway)
            throws IOException {
        MoneyApi m = new MoneyApi(state, trading, gateway);
        m.deposits(r);
        m.withdrawals(r);
        m.payments(r);
        m.bills(r);
        http.createContext("/pay/", m::payPage);
        return m;
    }

    /** The withdrawals of these users, newest first, as the bills list them. */
    synchronized List<Map<String, Object>> withdrawalViews(Collection<Integer> userIds) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Withdrawal w : withdrawals) {
            if (userIds.contains(w.userId)) {
                rows.add(0, withdrawalView(w));
            }
        }
        return rows;
    }

    /** Records a completed deposit of this amount to the account and credits it (a seed's customer). */
    synchronized void deposited(State.Account a, BigDecimal amount) {
        Deposit d = new Deposit();
        d.id = String.valueOf(nextDeposit++);
        d.userId = a.userId;
        d.account = a;
        // The first channel in the account's currency, else the last channel.
        for (JsonElement e : data.getAsJsonArray("depositChannels")) {
            if (d.channel == null || !currency(d).equals(a.baseCurrency)) {
                d.channel = e.getAsJsonObject();
            }
        }
        d.amount = amount;
        d.rate = trading.rate(a.baseCurrency, currency(d));
        d.payAmount = amount.multiply(d.rate).setScale(2, RoundingMode.HALF_UP);
        credit(d);
        deposits.add(d);
    }

    /** What these users' completed deposits brought to their accounts. */
    synchronized BigDecimal depositedAmount(Collection<Integer> userIds) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Deposit d : deposits) {
            settle(d);
            if (userIds.contains(d.userId) && d.status == 3) {
                sum = sum.add(d.amount);
            }
        }
        return sum;
    }

    // ---- deposits ----

    private void deposits(Router r) {
        r.auth("finance/withdraw/use/currency/v3", c -> data.get("currencies"));
        Router.Handler channels = c -> {
            JsonArray list = new JsonArray();
            String wanted = c.params.has("currencyList") ? c.params.get("currencyList").toString() : null;
            for (JsonElement e : data.getAsJsonArray("depositChannels")) {
                JsonObject ch = e.getAsJsonObject();
                if (wanted == null || wanted.contains("\"" + ch.get("depositCurrency").getAsString() + "\"")) {
                    JsonObject out = ch.deepCopy();
                    out.addProperty("status", 1);
                    out.addProperty("supportApp", true);
                    out.addProperty("isRequiredBank", ch.has("banks"));
                    out.remove("banks");
                    list.add(out);
                }
            }
            return Router.map("list", list);
        };
        // The banks a channel that needs one (its "banks" in money.json) pays from.
        r.auth("payment/psp/availBankCode", c -> {
            JsonObject ch = channelByConfig(c.need("psp_code"));
            return ch.has("banks") ? ch.get("banks") : new JsonArray();
        });
        r.auth("payment/psp/availableListBatch", channels);
        r.auth("v2/payment/psp/availableListBatch", channels);
        r.auth("finance/deposit/pspLatest", c -> {
            synchronized (this) {
                for (int i = deposits.size() - 1; i >= 0; i--) {
                    Deposit d = deposits.get(i);
                    if (d.userId == c.user.id && currency(d).equals(c.str("payCurrency"))) {
                        return Router.map("currency", currency(d), "pspConfigId", d.channel.get("pspConfigId").getAsInt());
                    }
                }
            }
            return null;
        });
        // A card deposit asks for the video verification (KYC level 3): the accounts that a paid card
        // deposit went to, until the user has passed it.
        r.auth("finance/web/credit-card-face/need-face", c -> {
            Map<String, Object> accounts = new java.util.LinkedHashMap<>();
            synchronized (this) {
                for (Deposit d : deposits) {
                    if (d.userId == c.user.id && d.sessionId != null) {
                        settle(d);
                        if (d.status == 3) {
                            accounts.put(d.account.id, Router.map("accountId", d.account.id, "login", d.account.login));
                        }
                    }
                }
            }
            if ("Lv03".equals(KycApi.describe(c.user, state, new HashMap<>()).get("kycLevel"))) {
                accounts.clear();
            }
            return Router.map("needFace", !accounts.isEmpty(), "accounts", new ArrayList<>(accounts.values()));
        });
        r.auth("finance/deposit/config/v2", c -> Router.map("minAmount", null, "maxAmount", null,
                "exchangeFloatUp", null, "noKycLimit", List.of(data.get("noKycLimit"))));
        Router.Handler protocols = c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("walletProtocols")) {
                out.add(Router.map("name", e.getAsJsonObject().get("protocolType").getAsString()));
            }
            return out;
        };
        r.auth("payment/psp/getProtocol", protocols);
        r.auth("v2/payment/psp/getProtocol", protocols);
        r.auth("user/my/username", c -> c.user.userName == null || c.user.userName.isBlank() ? 1 : 0);
        r.auth("user/my/fill/username", c -> {
            c.user.userName = c.need("userName");
            return null;
        });
        r.auth("finance/deposit/addV3", this::addDeposit);
        r.auth("finance/deposit/detail", c -> depositView(deposit(c, c.need("id"))));
        Router.Handler pspDetail = c -> {
            Deposit d = deposit(c, c.need("orderNo"));
            Map<String, Object> paramMap = paramMap(d, c);
            JsonObject bank = data.getAsJsonObject("remitBank");
            return Router.map("depositOperation", operation(d), "enablePayment", d.status == 2 && secondsLeft(d) > 0,
                    "isRequiredBank", d.channel.has("banks"),
                    "depositBankInfo", operation(d) != 5 && operation(d) != 7 ? null : Router.map("bankName", State.text(bank, "bankName"),
                            "destBankAccName", State.text(bank, "name"), "destBankAccNo", State.text(bank, "bankNo"),
                            "destBankCode", State.text(bank, "swiftCode")),
                    "psp", Router.map("id", d.channel.get("id").getAsInt(), "channelName", State.text(d.channel, "channelName"),
                            "depositStatus", 1, "paymentOrder", Router.map("id", d.id, "orderNo", d.id,
                                    "currency", currency(d), "payStatus", d.status == 3 ? 1 : 0,
                                    "url", paramMap == null ? null : Router.GSON.toJson(paramMap))));
        };
        r.auth("payment/psp/order/detail", pspDetail);
        r.auth("v2/payment/psp/order/detail", pspDetail);
        r.auth("finance/deposit/cancel", c -> {
            synchronized (this) {
                Deposit d = deposit(c, c.need("transactionId"));
                if (d.status != 2) {
                    throw new Router.ApiError(400, "Only an order waiting for payment can be cancelled");
                }
                d.status = 5;
                d.completionTime = State.now();
            }
            return null;
        });
        r.auth("finance/deposit/wirePayConfirm", c -> {
            synchronized (this) {
                Deposit d = deposit(c, c.need("transactionId"));
                if (operation(d) != 5 && operation(d) != 0) {
                    throw new Router.ApiError(400, "This order takes no remittance receipt");
                }
                if (d.status != 2) {
                    throw new Router.ApiError(400, "The order is no longer waiting for payment");
                }
                d.wirePayPic = c.need("wirePayPic");
                d.status = 1;
                d.reviewedAt = System.currentTimeMillis() + 1000L * intOf(d.channel, "reviewSeconds", 60);
                return depositView(d);
            }
        });
        Router.Handler chainAddress = c -> {
            State.Account a = state.accountOf(c.user, c.need("accountId"));
            if (a == null) {
                throw new Router.ApiError(404, "Account not found");
            }
            // One address per account and channel, derived from both.
            String hex = Integer.toHexString((a.login + ":" + c.need("payType")).hashCode() & 0x7fffffff);
            String address = "T" + ("Dep" + hex + "9aBcDeFgHiJkLmNoPqRsTuVwXyZ").substring(0, 33);
            synchronized (this) {
                chainAddresses.put(address, new Object[]{a, channelByConfig(c.need("payType"))});
            }
            return Router.map("qrCode", qrPng(address), "qrCodeWithTemplate", address);
        };
        r.auth("payment/psp/getChainAddress", chainAddress);
        r.auth("v2/payment/psp/getChainAddress", chainAddress);
    }

    private static int intOf(JsonObject o, String name, int fallback) {
        return o.has(name) ? o.get(name).getAsInt() : fallback;
    }

    private static int operation(Deposit d) {
        return d.channel.get("depositOperation").getAsInt();
    }

    private static String currency(Deposit d) {
        return d.channel.get("depositCurrency").getAsString();
    }

    private JsonObject channelByConfig(String pspConfigId) {
        for (JsonElement e : data.getAsJsonArray("depositChannels")) {
            if (e.getAsJsonObject().get("pspConfigId").getAsString().equals(pspConfigId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Router.ApiError(404, "No deposit channel " + pspConfigId);
    }

    private Object addDeposit(Router.Call c) throws Exception {
        JsonObject ch = channelByConfig(c.need("pspConfigId"));
        State.Account a = state.accountOf(c.user, c.need("accountId"));
        if (a == null || a.accountEnv != 1) {
            throw new Router.ApiError(404, "Live account not found");
        }
        BigDecimal amount = TradeApi.decimal(c, "depositAmount");
        if (amount == null || amount.signum() <= 0) {
            throw new Router.ApiError(400, "Enter an amount above zero");
        }
        if (ch.has("banks") && !ch.get("banks").toString().contains("\"code\":\"" + c.str("bankCode") + "\"")) {
            throw new Router.ApiError(400, "Choose the bank you pay from");
        }
        String payCurrency = ch.get("depositCurrency").getAsString();
        BigDecimal rate = trading.rate(a.baseCurrency, payCurrency);
        BigDecimal pay = amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        if (pay.compareTo(new BigDecimal(ch.get("singleMinDeposit").getAsString())) < 0
                || pay.compareTo(new BigDecimal(ch.get("singleMaxDeposit").getAsString())) > 0) {
            throw new Router.ApiError(400, "Amount outside the channel's limits " + ch.get("singleMinDeposit").getAsString()
                    + "-" + ch.get("singleMaxDeposit").getAsString() + " " + payCurrency);
        }
        JsonObject noKyc = data.getAsJsonObject("noKycLimit");
        BigDecimal inLimitCurrency = amount.multiply(trading.rate(a.baseCurrency, noKyc.get("currency").getAsString()));
        if (c.user.kycStatus != 2 && inLimitCurrency.compareTo(new BigDecimal(noKyc.get("limit").getAsString())) > 0) {
            throw new Router.ApiError(400, "Complete identity verification to deposit more than "
                    + noKyc.get("limit").getAsString() + " " + noKyc.get("currency").getAsString());
        }
        Deposit d = new Deposit();
        synchronized (this) {
            d.id = String.valueOf(nextDeposit++);
            d.userId = c.user.id;
            d.account = a;
            d.channel = ch;
            d.amount = amount.setScale(2, RoundingMode.DOWN);
            d.payAmount = pay;
            d.rate = rate;
            d.protocol = c.str("protocol");
            d.deadline = d.createdAt + 60_000L * intOf(ch, "payMinutes", 30);
            if (operation(d) == 8) {
                EvvalioGateway.Session s = gateway.get().openSession(d.id, pay.toPlainString(), payCurrency,
                        c.user.email, c.user.country, "cpt");
                d.sessionId = s.id;
                d.ephemeralKey = s.ephemeralKey;
            }
            deposits.add(d);
        }
        Map<String, Object> paramMap = paramMap(d, c);
        d.payLink = paramMap == null ? null : (String) paramMap.get("payLink");
        return Router.map("transactionId", d.id, "payLink", paramMap == null ? null : paramMap.get("payLink"),
                "payInterval", secondsLeft(d), "paramMap", paramMap);
    }

    /** What the app needs to pay an order by its channel's operation (a QR code as a Base64 PNG); null when it needs nothing. */
    private Map<String, Object> paramMap(Deposit d, Router.Call c) throws Exception {
        String page = "http://" + c.header("Host") + "/pay/" + d.id;
        switch (operation(d)) {
            case 1:
            case 2:
            case 3:
                return Router.map("payLink", page);
            case 4:
                return Router.map("qrCode", qrPng(page));
            case 7:
                JsonObject bank = data.getAsJsonObject("remitBank");
                return Router.map("BankName", State.text(bank, "bankName"), "Holder", State.text(bank, "name"),
                        "TargetCardNumber", State.text(bank, "bankNo"), "Reference", d.id);
            case 8:
                return Router.map("sessionId", d.sessionId, "ephemeralKey", d.ephemeralKey);
            default:
                return null;
        }
    }

    private static int secondsLeft(Deposit d) {
        return d.status != 2 ? 0 : (int) Math.max(0, (d.deadline - System.currentTimeMillis()) / 1000);
    }

    /** Brings an order up to date: expiry, card payment outcome, finished review. */
    private synchronized void settle(Deposit d) {
        long now = System.currentTimeMillis();
        if (d.status == 2 && d.sessionId != null) {
            EvvalioGateway.Session s = gateway.get().session(d.sessionId);
            if (s != null && s.status == EvvalioGateway.PAID) {
                credit(d);
                return;
            }
            if (s != null && s.status == EvvalioGateway.DECLINED) {
                d.status = 4;
                d.remark = "Card payment declined";
                d.completionTime = State.now();
                return;
            }
        }
        if (d.status == 2 && now > d.deadline) {
            d.status = 4;
            d.remark = "Payment time expired";
            d.completionTime = State.now();
        } else if (d.status == 1 && now >= d.reviewedAt) {
            credit(d);
        }
    }

    private void credit(Deposit d) {
        synchronized (state) {
            d.account.balance = d.account.balance.add(d.amount);
        }
        d.status = 3;
        d.completionTime = State.now();
    }

    private Deposit deposit(Router.Call c, String id) {
        synchronized (this) {
            for (Deposit d : deposits) {
                if (d.id.equals(id) && d.userId == c.user.id) {
                    settle(d);
                    return d;
                }
            }
        }
        throw new Router.ApiError(404, "Deposit " + id + " not found");
    }

    private Map<String, Object> depositView(Deposit d) {
        JsonObject bank = data.getAsJsonObject("remitBank");
        String pay = currency(d);
        String base = d.account.baseCurrency;
        Map<String, Object> m = Router.map("id", d.id, "uuid", "DP" + d.id, "userId", String.valueOf(d.userId),
                "userName", state.userById(d.userId).userName,
                "accountId", d.account.id, "login", String.valueOf(d.account.login), "accountType", d.account.accountType,
                "platform", d.account.platform, "businessType", d.account.businessType,
                "businessTypeName", d.account.businessTypeName, "userType", 1,
                "depositCurrency", base, "depositAmount", State.money(d.amount), "payCurrency", pay,
                "payAmount", State.money(d.payAmount), "exchange", d.rate.setScale(6, RoundingMode.HALF_UP).toPlainString(),
                "usdExchange", d.rate.setScale(6, RoundingMode.HALF_UP).toPlainString(), "fee", "0.00",
                "payType", d.channel.get("id").getAsInt(), "payTypeName", State.text(d.channel, "channelName"),
                "protocol", d.protocol, "status", d.status, "statusName", DEPOSIT_STATUS[d.status],
                "payInterval", secondsLeft(d), "payOutTime", intOf(d.channel, "payMinutes", 30) * 60,
                "remark", d.remark, "wirePayPic", d.wirePayPic, "createTime", d.createTime,
                "completionTime", d.completionTime, "type", 1, "typeName", "Deposit");
        m.put("payUrl", d.status == 2 ? d.payLink : null);
        if (d.status == 3) {
            m.put("baseActualAmount", State.money(d.amount));
            m.put("depositActualAmount", State.money(d.amount));
            m.put("actualOriginAmount", State.money(d.payAmount));
        }
        if (operation(d) == 5 || operation(d) == 7) {
            m.put("depositBankInfo", Router.map("name", State.text(bank, "name"), "bankName", State.text(bank, "bankName"),
                    "bankNo", State.text(bank, "bankNo"), "bankBranchName", State.text(bank, "bankBranchName"),
                    "bankAddress", State.text(bank, "bankAddress"), "swiftCode", State.text(bank, "swiftCode")));
        }
        return m;
    }

    /**
     * The stand-in's payment page: GET /pay/{id} shows the order, /pay/{id}/done pays it and returns
     * to the app. GET /pay/chain/{address}/{amount} plays a transfer arriving on a deposit address:
     * it records a completed deposit of that amount (in the channel's currency) and credits it.
     */
    private void payPage(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().split("/");
        if (p.length == 5 && p[2].equals("chain")) {
            chainArrival(ex, p[3], new BigDecimal(p[4]));
            return;
        }
        Deposit d = null;
        synchronized (this) {
            for (Deposit x : deposits) {
                if (p.length > 2 && x.id.equals(p[2])) {
                    settle(x);
                    d = x;
                }
            }
        }
        String html;
        int status = 200;
        if (d == null) {
            status = 404;
            html = "<p>No such order</p>";
        } else if (p.length > 3 && p[3].equals("done")) {
            synchronized (this) {
                if (d.status == 2) {
                    credit(d);
                }
            }
            ex.getResponseHeaders().set("Location", "/pay/" + d.id + "/return?iscptapp=1");
            status = 302;
            html = "";
        } else {
            html = "<html><body><h3>Order " + d.id + "</h3><p>" + State.money(d.payAmount) + " " + currency(d)
                    + (d.protocol == null ? "" : " (" + d.protocol + ")") + "</p><p>" + DEPOSIT_STATUS[d.status] + "</p>"
                    + (d.status == 2 ? "<a id=\"pay\" href=\"/pay/" + d.id + "/done\">Pay</a>" : "") + "</body></html>";
        }
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void chainArrival(HttpExchange ex, String address, BigDecimal amount) throws IOException {
        Object[] target;
        Deposit d = new Deposit();
        synchronized (this) {
            target = chainAddresses.get(address);
            if (target != null) {
                d.id = String.valueOf(nextDeposit++);
                d.account = (State.Account) target[0];
                d.userId = d.account.userId;
                d.channel = (JsonObject) target[1];
                d.payAmount = amount.setScale(2, RoundingMode.DOWN);
                d.rate = trading.rate(d.account.baseCurrency, currency(d));
                d.amount = d.payAmount.divide(d.rate, 2, RoundingMode.DOWN);
                d.protocol = "TRC20";
                credit(d);
                deposits.add(d);
            }
        }
        byte[] body = (target == null ? "unknown address" : d.id).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(target == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A QR code of the text as a Base64 PNG. */
    private static String qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- withdrawals ----

    private void withdrawals(Router r) {
        r.auth("finance/withdraw/withdrawBalance", c -> {
            State.Account a = account(c);
            String free = State.money(state.withdrawable(a));
            List<Object> perCurrency = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("currencies")) {
                perCurrency.add(Router.map("currency", e.getAsString(), "canWithdrawBalance", free));
            }
            Map<String, Object> f = state.funds(a);
            return Router.map("balance", f.get("balance"), "equity", f.get("equity"), "canWithdrawBalance", free,
                    "currencyWithdrawList", perCurrency);
        });
        r.open("config/public/sop/2", c -> Router.map("id", 2, "status", 1, "auditLevel", 0, "subprocessNum", 0));
        r.auth("finance/withdraw/freeCountV4", c -> {
            State.Account a = account(c);
            JsonObject rule = rule(c.need("payCurrency"));
            int used = withdrawalsThisMonth(c.user.id);
            int freeCount = rule.get("freeCount").getAsInt();
            BigDecimal fee = used < freeCount ? BigDecimal.ZERO : new BigDecimal(rule.get("fee").getAsString());
            BigDecimal min = new BigDecimal(rule.get("singleMinWithdraw").getAsString());
            return Router.map("fee", State.money(fee), "erc20WdFee", State.money(fee), "freeCount", Math.max(0, freeCount - used),
                    "withdrawCount", used, "singleMinWithdraw", rule.get("singleMinWithdraw").getAsString(),
                    "singleMaxWithdraw", rule.get("singleMaxWithdraw").getAsString(),
                    "singleMinWithdrawByPayCurrency", State.money(min.multiply(trading.rate(a.baseCurrency, c.need("payCurrency")))));
        });
        Router.Handler check = c -> {
            Map<String, Object> method = method(c.user, c.need("cardId"));
            return auditStatus(method) == 2 ? "" : "This payment method is still under review";
        };
        r.auth("finance/withdraw/add/check/limit", check);
        r.auth("finance/withdraw/add/check/limit/ignore", c -> "");
        r.auth("finance/withdraw/v4/add", this::addWithdrawal);
        r.auth("finance/withdraw/detail", c -> withdrawalView(withdrawal(c, c.need("id"))));
        r.auth("finance/withdraw/cancel", c -> {
            Withdrawal w = withdrawal(c, c.need("transactionId"));
            synchronized (state) {
                if (w.status != 1) {
                    throw new Router.ApiError(400, "Only a withdrawal pending review can be cancelled");
                }
                w.status = 5;
                w.completionTime = State.now();
                w.account.balance = w.account.balance.add(w.amount);
            }
            return null;
        });
    }

    private State.Account account(Router.Call c) {
        State.Account a = state.accountOf(c.user, c.need("accountId"));
        if (a == null) {
            throw new Router.ApiError(404, "Account not found");
        }
        return a;
    }

    private JsonObject rule(String payCurrency) {
        JsonObject rule = data.getAsJsonObject("withdraw").getAsJsonObject(payCurrency.toUpperCase(Locale.ROOT));
        if (rule == null) {
            throw new Router.ApiError(400, "No withdrawals in " + payCurrency);
        }
        return rule;
    }

    private synchronized int withdrawalsThisMonth(int userId) {
        String month = LocalDate.now().toString().substring(0, 7);
        int n = 0;
        for (Withdrawal w : withdrawals) {
            if (w.userId == userId && w.status != 5 && w.createTime.startsWith(month)) {
                n++;
            }
        }
        return n;
    }

    private Object addWithdrawal(Router.Call c) {
        State.Account a = account(c);
        if (c.user.kycStatus != 2) {
            throw new Router.ApiError(400, "Complete identity verification before withdrawing");
        }
        if (c.user.paymentPassword == null) {
            throw new Router.ApiError(400, "Set a payment password first");
        }
        String password = c.need("paymentPassword");
        if (!c.params.has("encrypt") || c.bool("encrypt")) {
            password = Xxtea.decryptBase64(password, state.passwordKey);
        }
        if (!c.user.paymentPassword.equals(password)) {
            throw new Router.ApiError(400, "Incorrect payment password");
        }
        if (SecurityApi.emailStatus(c.user) == 1 && !state.checkCode(c.user.email, BT_WITHDRAW, c.str("emailVerifyCode"), true)
                || SecurityApi.cellStatus(c.user) == 1 && !state.checkCode(c.user.cell, BT_WITHDRAW, c.str("cellVerifyCode"), true)) {
            throw new Router.ApiError(400, "Incorrect or expired verification code");
        }
        Map<String, Object> method = method(c.user, c.need("cardId"));
        if (auditStatus(method) != 2) {
            throw new Router.ApiError(400, "This payment method is still under review");
        }
        boolean wallet = method.containsKey("coinAddress");
        String payCurrency = (String) method.get(wallet ? "coinName" : "currency");
        JsonObject rule = rule(payCurrency);
        BigDecimal amount = TradeApi.decimal(c, "withdrawAmount");
        if (amount == null || amount.signum() <= 0) {
            throw new Router.ApiError(400, "Enter an amount above zero");
        }
        amount = amount.setScale(2, RoundingMode.DOWN);
        if (amount.compareTo(new BigDecimal(rule.get("singleMinWithdraw").getAsString())) < 0
                || amount.compareTo(new BigDecimal(rule.get("singleMaxWithdraw").getAsString())) > 0) {
            throw new Router.ApiError(400, "Amount outside the withdrawal limits");
        }
        BigDecimal fee = withdrawalsThisMonth(c.user.id) < rule.get("freeCount").getAsInt()
                ? BigDecimal.ZERO : new BigDecimal(rule.get("fee").getAsString());
        Withdrawal w = new Withdrawal();
        synchronized (state) {
            BigDecimal available = state.withdrawable(a);
            if (amount.compareTo(available) > 0) {
                throw new Router.ApiError(400, "Insufficient withdrawable balance: " + State.money(available));
            }
            a.balance = a.balance.subtract(amount);
        }
        synchronized (this) {
            w.id = String.valueOf(nextWithdraw++);
            w.userId = c.user.id;
            w.account = a;
            w.method = method;
            w.withdrawType = wallet ? 2 : 1;
            w.amount = amount;
            w.fee = fee;
            w.payCurrency = payCurrency;
            w.rate = trading.rate(a.baseCurrency, payCurrency);
            w.payAmount = amount.subtract(fee).multiply(w.rate).setScale(2, RoundingMode.HALF_UP);
            withdrawals.add(w);
            // A top-up of a U Card is credited to the card at once.
            if (CardApi.topUp(c.user, method, w.payAmount, String.valueOf(a.login))) {
                w.status = 3;
                w.completionTime = State.now();
            }
        }
        return Router.map("transactionId", w.id);
    }

    private Withdrawal withdrawal(Router.Call c, String id) {
        synchronized (this) {
            for (Withdrawal w : withdrawals) {
                if (w.id.equals(id) && w.userId == c.user.id) {
                    return w;
                }
            }
        }
        throw new Router.ApiError(404, "Withdrawal " + id + " not found");
    }

    private Map<String, Object> withdrawalView(Withdrawal w) {
        Map<String, Object> m = Router.map("id", w.id, "uuid", "WD" + w.id,
                "userId", String.valueOf(w.userId), "userType", 1, "accountId", w.account.id,
                "login", String.valueOf(w.account.login), "businessType", w.account.businessType,
                "businessTypeName", w.account.businessTypeName, "currency", w.account.baseCurrency,
                "amount", State.money(w.amount), "fee", State.money(w.fee), "mamWithdraw", false, "mamFee", "0.00",
                "payCurrency", w.payCurrency, "payAmount", State.money(w.payAmount),
                "exchange", w.rate.setScale(6, RoundingMode.HALF_UP).toPlainString(),
                "usdExchange", w.rate.setScale(6, RoundingMode.HALF_UP).toPlainString(),
                "withdrawType", w.withdrawType, "payType", w.withdrawType, "payTypeName", w.withdrawType == 2 ? "Wallet" : "Bank card",
                "type", w.withdrawType, "typeName", w.withdrawType == 2 ? "Wallet" : "Bank card",
                "status", w.status, "statusName", WITHDRAW_STATUS[w.status], "canCancel", w.status == 1,
                "createTime", w.createTime, "completionTime", w.completionTime);
        if (w.withdrawType == 2) {
            m.put("coinName", w.method.get("coinName"));
            m.put("coinAddress", w.method.get("coinAddress"));
            m.put("coinProtocol", w.method.get("coinProtocol"));
            m.put("paymentInfo", Router.map("paymentType", 2, "wallets", List.of(w.method)));
        } else {
            m.put("bankName", w.method.get("bankName"));
            m.put("bankNo", w.method.get("bankNo"));
            m.put("bankUserName", w.method.get("bankUserName"));
            m.put("paymentInfo", Router.map("paymentType", 1, "cardType", w.method.get("cardType")));
        }
        return m;
    }

    // ---- payment methods and address checks ----

    private void payments(Router r) {
        r.auth("user/my/payment/info", c -> {
            List<Object> banks = new ArrayList<>();
            List<Object> wallets = new ArrayList<>();
            for (Map<String, Object> m : methodsOf(c.user)) {
                (m.containsKey("coinAddress") ? wallets : banks).add(m);
            }
            banks.addAll(CardApi.paymentMethods(c.user));
            return Router.map("datasource", 1, "banks", banks,
                    "walletInfo", Router.map("id", String.valueOf(c.user.id), "auditStatus", wallets.isEmpty() ? 0 : 2,
                            "wallets", wallets, "walletDel", false, "openVideo", 0));
        });
        r.auth("user/my/payments/bank/menus", c -> data.get("bankMenus"));
        r.auth("user/my/payments/bank/currencies", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("currencies")) {
                if (!e.getAsString().equals("USDT")) {
                    out.add(Router.map("code", e.getAsString(), "name", e.getAsString(), "selected", false));
                }
            }
            return out;
        });
        r.auth("payment/psp/bankInfo", c -> {
            JsonElement banks = data.has("banks") ? data.getAsJsonObject("banks").get(String.valueOf(c.str("currency"))) : null;
            return banks == null ? List.of() : banks;
        });
        r.auth("user/my/ocr/usable", c -> Router.map("usable", false));
        r.auth("user/my/payments/bank/check", c -> "");
        r.auth("user/my/payments/wallet/check", c -> "");
        r.auth("user/my/payments/wallet/limit", c -> data.get("maxWallets") == null ? 10 : data.get("maxWallets").getAsInt());
        r.auth("user/v2/my/payments/fiat/bank/config", c -> Router.map("cardType", c.integer("cardType", 0),
                "config", bankConfig(c.str("currency"))));
        r.auth("user/v5/my/payments/bank", this::addBank);
        r.auth("user/v5/my/payments/bank/{id}", c -> removeMethod(c, c.vars.get("id")));
        r.auth("user/v5/my/payments/wallet/{id}", c -> removeMethod(c, c.vars.get("id")));
        r.auth("user/my/payments/bank/default", c -> setDefault(c));
        r.auth("user/my/payments/wallet/default", c -> setDefault(c));
        r.open("config/public/config/wallet/protocol", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("walletProtocols")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("status", true);
                p.addProperty("enableAddress", true);
                p.addProperty("enableRemark", false);
                p.addProperty("enableCode", false);
                out.add(p);
            }
            return out;
        });
        r.auth("user/v5/my/payments/add/wallet", c -> saveWallets(c, null));
        r.auth("user/v5/my/payments/{uuid}/edit/wallet", c -> saveWallets(c, c.vars.get("uuid")));
        r.auth("user/my/payments/wallet/{id}/info", c -> method(c.user, c.vars.get("id")));
        r.auth("user/v2/users/addr-kyt/quota", c -> {
            int limit = data.getAsJsonObject("kyt").get("dailyLimit").getAsInt();
            int used = kytUsed(c.user);
            return Router.map("dailyLimit", limit, "used", used, "remaining", Math.max(0, limit - used));
        });
        r.auth("user/v2/users/addr-kyt/check", c -> kytCheck(c, true));
        r.auth("user/v2/users/addr-kyt/withdraw/check", c -> kytCheck(c, false));
        r.auth("user/v2/users/addr-kyt/result", c -> {
            synchronized (kyts) {
                Map<String, Object> result = kyts.get(c.need("kytId"));
                if (result == null) {
                    throw new Router.ApiError(404, "No such address check");
                }
                return result;
            }
        });
    }

    /** Fields a bank card needs in a currency: name, bank and number always, IBAN and SWIFT for EUR. */
    private static Map<String, Object> bankConfig(String currency) {
        boolean eur = "EUR".equalsIgnoreCase(currency);
        return Router.map("configCurrency", currency, "userName", true, "bankName", true, "bankNo", true,
                "currency", true, "iban", eur, "swiftCode", eur, "bankAddress", false, "bankImgZ", false);
    }

    private synchronized List<Map<String, Object>> methodsOf(State.User u) {
        List<Map<String, Object>> list = methods.computeIfAbsent(u.id, k -> new ArrayList<>());
        for (Map<String, Object> m : list) {
            auditStatus(m);
        }
        return new ArrayList<>(list);
    }

    /** The audit state of a method, approving it once its review time has passed. */
    private static int auditStatus(Map<String, Object> m) {
        if ((int) m.get("auditStatus") == 1 && System.currentTimeMillis() >= (long) m.get("reviewUntil")) {
            m.put("auditStatus", 2);
            m.put("auditRemark", null);
        }
        return (int) m.get("auditStatus");
    }

    private synchronized Map<String, Object> method(State.User u, String id) {
        for (Map<String, Object> m : methodsOf(u)) {
            if (m.get("id").equals(id)) {
                return m;
            }
        }
        Map<String, Object> card = CardApi.paymentMethod(u, id);
        if (card != null) {
            return card;
        }
        throw new Router.ApiError(404, "Payment method " + id + " not found");
    }

    private synchronized Map<String, Object> newMethod(State.User u) {
        Map<String, Object> m = Router.map("id", String.valueOf(nextMethod++), "auditStatus", 1,
                "auditRemark", "Under review", "reviewUntil", System.currentTimeMillis() + AUDIT_SECONDS * 1000L,
                "defaulted", methodsOf(u).isEmpty());
        methods.get(u.id).add(m);
        return m;
    }

    /** Uses up the token that the verify popup got from check/verify-code, sent as verifyCode. */
    private static void takeToken(Router.Call c) {
        SecurityApi.Sec s = SecurityApi.sec(c.user);
        String token = c.str("verifyCode");
        synchronized (s) {
            if (token == null || s.tokens.remove(token) == null) {
                throw new Router.ApiError(400, "Verification expired, please verify again");
            }
        }
    }

    private Object addBank(Router.Call c) {
        JsonObject bank = c.params.has("fiatPaymentBank") && c.params.get("fiatPaymentBank").isJsonObject()
                ? c.params.getAsJsonObject("fiatPaymentBank") : c.params;
        String currency = State.text(bank, "currency");
        if (currency == null) {
            throw new Router.ApiError(400, "currency is required");
        }
        for (Map.Entry<String, Object> f : bankConfig(currency).entrySet()) {
            if (Boolean.TRUE.equals(f.getValue()) && (State.text(bank, f.getKey()) == null || State.text(bank, f.getKey()).isBlank())) {
                throw new Router.ApiError(400, f.getKey() + " is required");
            }
        }
        takeToken(c);
        synchronized (this) {
            Map<String, Object> m = newMethod(c.user);
            m.put("cardType", bank.has("cardType") ? bank.get("cardType").getAsInt() : 0);
            m.put("cardTypeName", "Bank card");
            m.put("currency", currency);
            m.put("bankUserName", State.text(bank, "userName"));
            m.put("bankName", State.text(bank, "bankName"));
            m.put("bankNo", State.text(bank, "bankNo"));
            m.put("bankCode", State.text(bank, "bankCode"));
            m.put("iban", State.text(bank, "iban"));
            m.put("swiftCode", State.text(bank, "swiftCode"));
            return m.get("id");
        }
    }

    private Object saveWallets(Router.Call c, String editId) {
        JsonArray list = c.params.has("wallets") ? c.params.getAsJsonArray("wallets") : new JsonArray();
        if (list.isEmpty()) {
            throw new Router.ApiError(400, "wallets is required");
        }
        for (JsonElement e : list) {
            JsonObject w = e.getAsJsonObject();
            String address = State.text(w, "coinAddress");
            if (address == null || !Pattern.matches(protocolRule(State.text(w, "coinProtocol")), address)) {
                throw new Router.ApiError(400, "The address does not match the " + State.text(w, "coinProtocol") + " network");
            }
        }
        takeToken(c);
        List<Object> ids = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject w = e.getAsJsonObject();
            String protocol = State.text(w, "coinProtocol");
            String address = State.text(w, "coinAddress");
            synchronized (this) {
                Map<String, Object> m = editId != null ? method(c.user, editId) : newMethod(c.user);
                m.put("coinName", c.str("coinName") == null ? "USDT" : c.str("coinName"));
                m.put("coinProtocol", protocol);
                m.put("coinAddress", address);
                m.put("remark", State.text(w, "remark"));
                m.put("auditStatus", 1);
                m.put("reviewUntil", System.currentTimeMillis() + AUDIT_SECONDS * 1000L);
                ids.add(m.get("id"));
            }
        }
        return ids;
    }

    private String protocolRule(String protocol) {
        for (JsonElement e : data.getAsJsonArray("walletProtocols")) {
            if (e.getAsJsonObject().get("protocolType").getAsString().equalsIgnoreCase(String.valueOf(protocol))) {
                return e.getAsJsonObject().get("rule").getAsString();
            }
        }
        throw new Router.ApiError(400, "Unknown network " + protocol);
    }

    private Object removeMethod(Router.Call c, String id) {
        method(c.user, id);
        takeToken(c);
        synchronized (this) {
            synchronized (state) {
                for (Withdrawal w : withdrawals) {
                    if (w.method.get("id").equals(id) && w.status == 1) {
                        throw new Router.ApiError(400, "A pending withdrawal uses this payment method");
                    }
                }
            }
            methods.get(c.user.id).remove(method(c.user, id));
        }
        return null;
    }

    private Object setDefault(Router.Call c) {
        synchronized (this) {
            Map<String, Object> target = method(c.user, c.need("id"));
            boolean on = !c.params.has("defaulted") || c.bool("defaulted");
            for (Map<String, Object> m : methodsOf(c.user)) {
                if (m.containsKey("coinAddress") == target.containsKey("coinAddress")) {
                    m.put("defaulted", on && m == target);
                }
            }
        }
        return null;
    }

    private int kytUsed(State.User u) {
        synchronized (kyts) {
            return kytUsed.getOrDefault(u.id + "|" + LocalDate.now(), 0);
        }
    }

    /** Rates an address by rule: listed prefixes are high or medium risk, the rest none. */
    private Object kytCheck(Router.Call c, boolean counted) {
        String address = c.need("toAddress");
        JsonObject kyt = data.getAsJsonObject("kyt");
        String level = "NONE";
        for (JsonElement e : kyt.getAsJsonArray("mediumRiskPrefixes")) {
            level = address.startsWith(e.getAsString()) ? "MEDIUM" : level;
        }
        for (JsonElement e : kyt.getAsJsonArray("highRiskPrefixes")) {
            level = address.startsWith(e.getAsString()) ? "HIGH" : level;
        }
        synchronized (kyts) {
            if (counted) {
                if (kytUsed(c.user) >= kyt.get("dailyLimit").getAsInt()) {
                    throw new Router.ApiError(400, "No address checks left today");
                }
                kytUsed.merge(c.user.id + "|" + LocalDate.now(), 1, Integer::sum);
            }
            String id = "kyt" + (kyts.size() + 1);
            kyts.put(id, Router.map("kytResult", level, "address", address, "chainName", c.str("chainName"),
                    "resps", List.of(Router.map("vendorName", "stand-in", "vendorResp", level))));
            return Router.map("kytId", id);
        }
    }

    // ---- bills ----

    private void bills(Router r) {
        r.auth("finance/transaction/statusOption", c -> {
            int type = c.integer("type", 1);
            String[] names = type == 4 ? WITHDRAW_STATUS : type == 3 ? TRANSFER_STATUS : DEPOSIT_STATUS;
            List<Object> out = new ArrayList<>();
            for (int i = 1; i < names.length; i++) {
                if (!names[i].isEmpty()) {
                    out.add(Router.map("value", i, "name", names[i]));
                }
            }
            return out;
        });
        // Type options: 2 withdrawals (by payment method), 5 deposits.
        r.auth("finance/transaction/typeOption", c -> c.integer("type", 5) == 2
                ? List.of(Router.map("value", 1, "name", "Bank card"), Router.map("value", 2, "name", "Wallet"))
                : List.of(Router.map("value", 1, "name", "Deposit")));
        // The option groups asked for: the transfer directions, or the currencies accounts are opened in.
        r.open("finance/public/option", c -> {
            if (!"baseCurrency".equals(c.str("type"))) {
                return List.of(Router.map("type", "transferDirection", "option",
                        List.of(Router.map("value", 1, "name", "Transfer out"), Router.map("value", 2, "name", "Transfer in"))));
            }
            Map<String, Object> currencies = new java.util.LinkedHashMap<>();
            for (JsonElement t : state.seedList("openAccountTypes")) {
                for (JsonElement pf : t.getAsJsonObject().getAsJsonArray("platforms")) {
                    for (JsonElement cur : pf.getAsJsonObject().getAsJsonArray("currencyList")) {
                        currencies.put(cur.getAsString(), Router.map("value", cur.getAsString(), "name", cur.getAsString()));
                    }
                }
            }
            return List.of(Router.map("type", "baseCurrency", "option", new ArrayList<>(currencies.values())));
        });
        // userType 1: the user's own deposits; else those of the partner's customers.
        r.auth("finance/deposit/page", c -> {
            Collection<Integer> users = c.integer("userType", 1) == 1 ? List.of(c.user.id) : customers.apply(c.user);
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (this) {
                for (Deposit d : deposits) {
                    if (users.contains(d.userId)) {
                        settle(d);
                        rows.add(0, depositView(d));
                    }
                }
            }
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> row : kept(c, rows, "orderType", "type")) {
                if (row.get("depositActualAmount") != null) {
                    total = total.add(new BigDecimal((String) row.get("depositActualAmount")));
                }
            }
            Map<String, Object> page = page(c, rows, "orderType", "type");
            page.put("totalDepositActualAmount", total);
            return page;
        });
        r.auth("finance/withdraw/page/v2", c -> page(c, withdrawalViews(List.of(c.user.id)), "orderType", "type"));
        r.auth("finance/transfer/pageV2", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String me = String.valueOf(c.user.id);
            synchronized (state.transfers) {
                for (Map<String, Object> t : state.transfers) {
                    boolean out = me.equals(t.get("fromUserId"));
                    if (out || me.equals(t.get("toUserId"))) {
                        Map<String, Object> row = new HashMap<>(t);
                        row.put("transferDirection", out ? 1 : 2);
                        row.put("transferDirectionName", out ? "Transfer out" : "Transfer in");
                        row.put("amountPrefix", out ? "-" : "+");
                        rows.add(0, row);
                    }
                }
            }
            return page(c, rows, "transferDirection", "transferDirection");
        });
    }

    /** Filters rows by status, a type parameter and the date range, and cuts one page. */
    static Map<String, Object> page(Router.Call c, List<Map<String, Object>> rows, String typeParam, String typeField) {
        List<Map<String, Object>> kept = kept(c, rows, typeParam, typeField);
        int size = Math.max(1, c.integer("size", 30));
        int current = Math.max(1, c.integer("current", 1));
        int pages = (kept.size() + size - 1) / size;
        List<Map<String, Object>> records = kept.subList(Math.min(kept.size(), (current - 1) * size),
                Math.min(kept.size(), current * size));
        return Router.map("records", records, "total", kept.size(), "size", size, "current", current, "pages", pages);
    }

    /** The rows that the status, type parameter and date range keep. */
    private static List<Map<String, Object>> kept(Router.Call c, List<Map<String, Object>> rows, String typeParam,
            String typeField) {
        String status = c.str("status");
        String type = c.str(typeParam);
        String from = c.str("fromTime");
        String to = c.str("toTime");
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            String time = String.valueOf(row.get("createTime"));
            if ((status == null || status.equals(String.valueOf(row.get("status"))))
                    && (type == null || type.equals(String.valueOf(row.get(typeField))))
                    && (from == null || time.compareTo(day(from, false)) >= 0)
                    && (to == null || time.compareTo(day(to, true)) <= 0)) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** A date bound as a time text: a bare date covers its whole day. */
    private static String day(String text, boolean end) {
        return text.length() == 10 ? text + (end ? " 23:59:59" : " 00:00:00") : text;
    }
}
