/*
 * Backend stand-in: U Cards. The card types on offer with their fees, the applicant's
 * details from the KYC form, regions and cities, the application's pictures (multipart upload
 * kept in memory), the application itself (KYC passed and the fee paid from a trading account's
 * balance), the application records, and the issued card: its detail, balance and trades,
 * activation, freezing and unfreezing, its number and CVV shown after a verification (business
 * type 6), and its top-ups: an active, unfrozen card is a payment method of the withdrawal screen
 * (MoneyApi lists it and hands a withdrawal to it), credited at once less its recharge fee.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** U Card endpoints. */
final class CardApi {

    /** id, type, name, fee (USD), recharge min, recharge max. */
    private static final Object[][] CARDS = {{101, 1, "U Card Virtual", "10", "50", "10000"},
            {102, 2, "U Card Physical", "50", "100", "50000"}};
    /** The recharge fee of a top-up, a share of the amount (the card types show it as "1%"). */
    private static final BigDecimal RECHARGE_FEE = new BigDecimal("0.01");
    /** Verification business type of showing a card's number and CVV. */
    private static final int BT_SHOW_INFO = 6;
    private static final String[][] CITIES = {{"GB", "LON", "London"}, {"GB", "MAN", "Manchester"},
            {"DE", "BER", "Berlin"}, {"DE", "MUC", "Munich"}};

    /** One applied card; issued at once with a zero balance, inactive until activated. */
    static final class Card {
        int id;
        Object[] type;
        String orderNo;
        String createTime;
        String payAmount;
        String bankNo;
        boolean active;
        boolean frozen;
        BigDecimal balance = BigDecimal.ZERO;
        /** Newest first. */
        final List<Map<String, Object>> trades = new ArrayList<>();

        String cvv() {
            return String.format("%03d", id * 37 % 1000);
        }
    }

    private static final Map<State.User, List<Card>> CARDS_OF = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<String, byte[]> FILES = Collections.synchronizedMap(new HashMap<>());
    private static int nextId = 9001;

    private CardApi() {
    }

    static void register(Router r, State state, Trading trading, HttpServer http) {
        r.open("user/public/card/list", c -> cardTypes(null));
        r.auth("user/my/card/list", c -> cardTypes(c.user));
        r.auth("user/my/card/current/info", c -> {
            Map<String, Object> info = KycApi.describe(c.user, state, new HashMap<>());
            return Router.map("firstName", info.get("firstName"), "lastName", info.get("lastName"), "email", c.user.email,
                    "cell", c.user.cell, "cellZd", c.user.cellZd, "country", c.user.country, "nation", info.get("nation"),
                    "certificateType", "PASSPORT", "sex", 0);
        });
        r.open("user/public/common/address/region", c -> {
            List<Object> list = new ArrayList<>();
            for (com.google.gson.JsonObject o : StartApi.countries(state, false)) {
                list.add(Router.map("code", o.get("countryCode").getAsString(), "name", o.get("name").getAsString()));
            }
            return list;
        });
        r.open("user/public/common/address/city", c -> {
            List<Object> list = new ArrayList<>();
            for (String[] city : CITIES) {
                if (city[0].equals(c.str("code"))) {
                    list.add(Router.map("code", city[1], "name", city[2]));
                }
            }
            return list;
        });
        r.auth("user/my/card/bank/pay/info", c -> {
            Object[] type = type(c.integer("cardId", 0));
            BigDecimal rate = trading.rate("USD", c.str("currency") == null ? "USD" : c.str("currency"));
            BigDecimal fee = new BigDecimal((String) type[3]).multiply(rate);
            // "free" is the USD-to-currency rate, which the confirm sheet shows as its exchange rate
            return Router.map("amount", State.money(fee), "amountUSDT", type[3], "free", rate.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(), "payPoint", 0,
                    "pointEnable", false, "usePoint", 0);
        });
        r.auth("user/my/card/apply", c -> apply(c, state, trading));
        r.auth("user/my/card/apply/list", c -> {
            List<Object> list = new ArrayList<>();
            for (Card card : cards(c.user)) {
                list.add(Router.map("id", card.id, "orderNo", card.orderNo, "type", card.type[1], "typeDesc",
                        (int) card.type[1] == 1 ? "Virtual" : "Physical", "cardName", card.type[2], "payAmount", card.payAmount,
                        "createTime", card.createTime, "cardTime", card.createTime, "applyStatus", 2, "applyStatusName", "Issued",
                        "activationStatus", card.active ? 1 : 0, "activationTime", card.active ? card.createTime : null));
            }
            return list;
        });
        r.auth("user/my/card/bank/list", c -> {
            List<Object> list = new ArrayList<>();
            for (Card card : cards(c.user)) {
                list.add(view(c.user, card));
            }
            return list;
        });
        r.auth("user/my/card/bank/{id}/detail", c -> view(c.user, card(c, c.vars.get("id"))));
        r.auth("user/my/card/bank/{id}/balance", c -> State.money(card(c, c.vars.get("id")).balance));
        r.auth("user/my/card/bank/trade/list", c -> {
            Card card = card(c, c.need("id"));
            List<Map<String, Object>> trades;
            synchronized (card) {
                trades = new ArrayList<>(card.trades);
            }
            int size = Math.max(1, c.integer("size", 20));
            int current = Math.max(1, c.integer("current", 1));
            int from = Math.min((current - 1) * size, trades.size());
            return Router.map("current", current, "size", size, "total", trades.size(),
                    "pages", (trades.size() + size - 1) / size, "records", trades.subList(from, Math.min(from + size, trades.size())));
        });
        r.auth("user/my/card/v4/bank/show/info", c -> {
            Card card = card(c, c.need("id"));
            takeToken(c, BT_SHOW_INFO);
            Map<String, Object> v = view(c.user, card);
            v.put("bankNo", card.bankNo);
            v.put("cvv", card.cvv());
            return v;
        });
        r.auth("user/my/card/bank/active", c -> {
            Card card = card(c, c.need("id"));
            card.active = true;
            return view(c.user, card);
        });
        r.auth("user/my/card/bank/freeze", c -> {
            Card card = card(c, c.need("id"));
            if (!card.active || card.frozen) {
                throw new Router.ApiError(400, "Only an active card can be frozen");
            }
            card.frozen = true;
            return view(c.user, card);
        });
        r.auth("user/my/card/bank/unfreeze", c -> {
            Card card = card(c, c.need("id"));
            if (!card.frozen) {
                throw new Router.ApiError(400, "The card is not frozen");
            }
            card.frozen = false;
            return view(c.user, card);
        });
        http.createContext("/fapi/user/my/card/file/upload", ex -> upload(ex, state));
    }

    /** The user's active, unfrozen cards as payment methods (BankEntity with cardType 1) of the withdrawal screen. */
    static List<Map<String, Object>> paymentMethods(State.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card card : new ArrayList<>(cards(u))) {
            if (card.active && !card.frozen) {
                list.add(Router.map("id", String.valueOf(card.id), "cardType", 1, "cardTypeName", "U Card",
                        "bankName", card.type[2], "bankNo", masked(card), "bankUserName", u.userName, "currency", "USD",
                        "expiredTime", "12/29", "rechargeFee", RECHARGE_FEE.toPlainString(), "auditStatus", 2,
                        "defaulted", false));
            }
        }
        return list;
    }

    /** The payment method of this id if it is one of the user's usable cards, else null. */
    static Map<String, Object> paymentMethod(State.User u, String id) {
        for (Map<String, Object> m : paymentMethods(u)) {
            if (m.get("id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Credits a withdrawal's pay amount (USD) to the card that is its payment method, less the
     * recharge fee, and records the top-up among the card's trades. False if the method is no card.
     */
    static boolean topUp(State.User u, Map<String, Object> method, BigDecimal amount, String from) {
        if (!Integer.valueOf(1).equals(method.get("cardType"))) {
            return false;
        }
        Card card = null;
        for (Card each : new ArrayList<>(cards(u))) {
            if (String.valueOf(each.id).equals(method.get("id"))) {
                card = each;
            }
        }
        if (card == null) {
            return false;
        }
        BigDecimal fee = amount.multiply(RECHARGE_FEE).setScale(2, java.math.RoundingMode.FLOOR);
        BigDecimal credited = amount.subtract(fee);
        synchronized (card) {
            card.balance = card.balance.add(credited);
            card.trades.add(0, Router.map("tradeId", card.id + "-" + (card.trades.size() + 1), "cardNo", masked(card),
                    "currency", "USD", "amount", State.money(credited), "fee", State.money(fee), "txnAmount", State.money(amount),
                    "currencyTxn", "USD", "tradeType", 1, "tradeTypeStr", "Top-up", "tradeStatus", "1",
                    "tradeStatusStr", "Success", "businessDate", State.now(), "transactionTime", System.currentTimeMillis(),
                    "remark", "From account " + from));
        }
        return true;
    }

    /** Uses up the token that the verify popup got from check/verify-code for this business type. */
    private static void takeToken(Router.Call c, int businessType) {
        SecurityApi.Sec s = SecurityApi.sec(c.user);
        String token = c.str("verifyCode");
        synchronized (s) {
            long[] t = token == null ? null : s.tokens.remove(token);
            if (t == null || t[0] != businessType || System.currentTimeMillis() - t[1] > SecurityApi.TOKEN_TTL_MS) {
                throw new Router.ApiError(SecurityApi.TOKEN_WRONG, "Verification expired, please verify again");
            }
        }
    }

    private static String masked(Card card) {
        return card.bankNo.substring(0, 4) + " **** **** " + card.bankNo.substring(12);
    }

    private static List<Object> cardTypes(State.User u) {
        List<Object> list = new ArrayList<>();
        for (Object[] t : CARDS) {
            boolean applied = false;
            if (u != null) {
                for (Card card : cards(u)) {
                    applied |= card.type == t;
                }
            }
            list.add(Router.map("id", t[0], "type", t[1], "typeDesc", (int) t[1] == 1 ? "Virtual" : "Physical",
                    "cardName", t[2], "cardDesc", desc(t), "kycRequire", true, "status", 1, "cardFee", t[3],
                    "cardFeeDesc", t[3] + " USD", "rechargeFee", "1%", "yearFee", "0", "apply", applied,
                    "physicalCard", (int) t[1] == 2, "needIdPicture", true, "needFacePicture", false,
                    "needEeaFileProof", false, "needHandheldPhoto", false, "needSignPhoto", false,
                    "needPhotoForActiveCard", false, "needPhotoForOperateCard", false,
                    "rechargeCurrencyInfoList", List.of(Router.map("currency", "USDT", "rechargeMinQuota", t[4],
                            "rechargeMaxQuota", t[5], "digital", 2))));
        }
        return list;
    }

    /** The card page's four lines, one a line: opening fee, paying online, recharge fee, annual fee. */
    private static String desc(Object[] t) {
        return "Opening fee: " + t[3] + " USD\nPay online: Yes\nRecharge fee: "
                + RECHARGE_FEE.movePointRight(2).stripTrailingZeros().toPlainString() + "%\nAnnual fee: 0 USD";
    }

    private static Object[] type(int id) {
        for (Object[] t : CARDS) {
            if ((int) t[0] == id) {
                return t;
            }
        }
        throw new Router.ApiError(404, "No such card");
    }

    private static List<Card> cards(State.User u) {
        return CARDS_OF.computeIfAbsent(u, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private static Card card(Router.Call c, String id) {
        for (Card card : cards(c.user)) {
            if (String.valueOf(card.id).equals(id)) {
                return card;
            }
        }
        throw new Router.ApiError(404, "No such card");
    }

    /** Checks KYC, the form and the paying account's balance, takes the fee and issues the card. */
    private static Object apply(Router.Call c, State state, Trading trading) {
        if (c.user.kycStatus != 2) {
            throw new Router.ApiError(400, "Complete KYC first");
        }
        Object[] type = type(c.integer("cardId", 0));
        for (String field : new String[]{"firstName", "lastName", "address", "country", "city", "postcode", "certificateNo"}) {
            String v = c.need(field);
            if (!field.equals("country") && !v.matches("[\\x20-\\x7E]+")) {
                throw new Router.ApiError(400, field + " must be in English");
            }
        }
        State.Account a = state.accountOf(c.user, c.need("accountId"));
        if (a == null) {
            throw new Router.ApiError(404, "Account not found");
        }
        BigDecimal fee = new BigDecimal((String) type[3]).multiply(trading.rate("USD", a.baseCurrency));
        synchronized (state) {
            if (fee.compareTo(state.withdrawable(a)) >= 0) {
                throw new Router.ApiError(400, "Not enough balance");
            }
            a.balance = a.balance.subtract(fee);
        }
        Card card = new Card();
        synchronized (CardApi.class) {
            card.id = nextId++;
        }
        card.type = type;
        card.orderNo = "UC" + System.currentTimeMillis();
        card.createTime = State.now();
        card.payAmount = State.money(fee);
        card.bankNo = "5399" + String.format("%012d", (long) card.id * 7919L % 1_000_000_000_000L);
        cards(c.user).add(card);
        return card.orderNo;
    }

    private static Map<String, Object> view(State.User u, Card card) {
        return Router.map("id", card.id, "cardType", card.type[1], "cardName", card.type[2], "currency", "USD",
                "bankNo", masked(card), "balance", State.money(card.balance), "applyStatus", !card.active ? 3 : card.frozen ? 7 : 4,
                "bankName", "U Card",
                "expiredTime", "12/29", "createTime", card.createTime, "modifyTime", card.createTime, "bind", true,
                "activationStatus", card.active ? "1" : "0", "freezeStatus", card.frozen ? "1" : "0",
                "unFreezeStatus", card.frozen ? "0" : "1", "needPhotoForActiveCard", "false",
                "needPhotoForOperateCard", "false", "balanceVisible", 1, "infoVisible", 0,
                "payAmount", card.payAmount, "userName", u.userName);
    }

    /** Keeps the file part of a multipart upload; answers its name. */
    private static void upload(HttpExchange ex, State state) throws IOException {
        Map<String, Object> env;
        try {
            if (state.userByToken(ex.getRequestHeaders().getFirst("Token")) == null) {
                throw new Router.ApiError(Router.TOKEN_INVALID, "Login expired, please log in again");
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int file = text.indexOf("filename=\"");
            if (file < 0) {
                throw new Router.ApiError(400, "object is required");
            }
            String name = "card/" + System.nanoTime() + "_" + text.substring(file + 10, text.indexOf('"', file + 10));
            int start = text.indexOf("\r\n\r\n", file) + 4;
            int end = text.indexOf("\r\n--", start);
            FILES.put(name, java.util.Arrays.copyOfRange(body, start, end));
            env = Router.map("code", 0, "message", "success", "success", true, "data", name);
        } catch (Router.ApiError e) {
            env = Router.map("code", e.code, "message", e.getMessage(), "success", false);
        }
        byte[] out = Router.GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }
}
