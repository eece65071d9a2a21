/*
 * Backend stand-in: transfers. Between the user's own live accounts, or to another user's
 * account once the name matches it and the verification codes sent for business type 14 check
 * out (a code to each of the user's email and phone), with the payment password when the user has
 * one (TransferActivity encrypts it under its own key, TRANSFER_KEY). The amount may not exceed
 * what the source can withdraw; it arrives converted at the market's mid rate when the currencies
 * differ. The savings account (FinancialApi) is among the to-accounts, and money moves into and out
 * of it too. Also the exchange rate endpoint and the user agreements the transfer to another user
 * signs (seed userAgreements, their documents served by ContentApi under /legal/).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Transfer account lists, rates, transfers, their details and agreements. */
final class TransferApi {

    /** Verification business type of a transfer. */
    static final int BT_TRANSFER = 14;

    /** The XXTEA key under which TransferActivity sends the payment password of a transfer to another user. */
    static final String TRANSFER_KEY = "YOUR_XXTEA_KEY";

    private TransferApi() {
    }

    static void register(Router r, State state, Trading trading) {
        List<Map<String, Object>> transfers = state.transfers;
        long[] nextId = {state.seed.get("firstTransferId").getAsLong()};
        Map<Integer, Map<Integer, String>> signed = new HashMap<>();

        r.auth("finance/transfer/fromAccountList", c -> accounts(state, c.user, null));
        r.auth("finance/transfer/toAccountListV3", c -> accounts(state, c.user, c.str("fromAccountId")));
        r.auth("finance/transfer/transferToInfo", c -> Router.map("baseCurrency",
                recipient(state, c.need("toAccountId"), c.need("userName")).baseCurrency));
        r.open("tpa/currencies/currency/v2/{base}/{quote}", c -> {
            String base = c.vars.get("base");
            String quote = c.vars.get("quote");
            String rate = trading.rate(base, quote).setScale(6, RoundingMode.HALF_UP).toPlainString();
            return Router.map("base", base, "quote", quote, "symbol", base + quote, "depositRate", rate,
                    "withdrawRate", rate, "originalRate", rate, "supplierName", "market");
        });
        r.auth("finance/transfer/sameUserTransfer", c -> {
            if (FinancialApi.owns(c.user, c.need("fromAccountId")) || FinancialApi.owns(c.user, c.need("toAccountId"))) {
                return savingsTransfer(state, trading, c, transfers, nextId);
            }
            State.Account to = state.accountOf(c.user, c.need("toAccountId"));
            if (to == null) {
                throw new Router.ApiError(404, "Receiving account not found");
            }
            return transfer(state, trading, c, to, 1, transfers, nextId);
        });
        r.auth("finance/transfer/otherUserTransfer", c -> {
            State.Account to = recipient(state, c.need("toAccountId"), c.need("userName"));
            if (to.userId == c.user.id) {
                throw new Router.ApiError(400, "This is your own account; transfer between your accounts instead");
            }
            checkCode(state, c.user.email, c.str("emailVerifyCode"));
            checkCode(state, c.user.cell, c.str("cellVerifyCode"));
            if (c.user.paymentPassword != null
                    && !c.user.paymentPassword.equals(Xxtea.decryptBase64(c.str("paymentPassword"), TRANSFER_KEY))) {
                throw new Router.ApiError(400, "Incorrect payment password");
            }
            return transfer(state, trading, c, to, 2, transfers, nextId);
        });
        r.auth("finance/transfer/detail", c -> {
            synchronized (transfers) {
                for (Map<String, Object> t : transfers) {
                    if (t.get("id").equals(c.need("id"))
                            && (t.get("fromUserId").equals(String.valueOf(c.user.id))
                            || t.get("toUserId").equals(String.valueOf(c.user.id)))) {
                        return t;
                    }
                }
            }
            throw new Router.ApiError(404, "Transfer " + c.str("id") + " not found");
        });

        r.auth("user/agreement/address", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : state.seedList("userAgreements")) {
                JsonObject a = e.getAsJsonObject();
                if (c.str("agreementTypes") == null || a.get("agreementType").getAsString().equals(c.str("agreementTypes"))) {
                    out.add(ContentApi.hosted(c, a));
                }
            }
            return out;
        });
        r.auth("user/sign/agreement/simple", c -> {
            int type = c.integer("agreementType", 0);
            agreement(state, type);
            synchronized (signed) {
                signed.computeIfAbsent(c.user.id, k -> new HashMap<>()).put(type, State.now());
            }
            return null;
        });
        r.auth("user/my/signed/agreements", c -> {
            List<Object> out = new ArrayList<>();
            synchronized (signed) {
                for (Map.Entry<Integer, String> e : signed.getOrDefault(c.user.id, Map.of()).entrySet()) {
                    JsonObject a = ContentApi.hosted(c, agreement(state, e.getKey())).getAsJsonObject();
                    out.add(Router.map("id", e.getKey(), "agreementType", e.getKey(), "agreementName", State.text(a, "name"),
                            "agreementUrl", State.text(a, "code"), "showUrl", State.text(a, "code"), "lang", c.user.lang,
                            "createTime", e.getValue(), "signedTime", e.getValue()));
                }
            }
            return out;
        });
    }

    private static JsonObject agreement(State state, int type) {
        for (JsonElement e : state.seedList("userAgreements")) {
            if (e.getAsJsonObject().get("agreementType").getAsInt() == type) {
                return e.getAsJsonObject();
            }
        }
        throw new Router.ApiError(404, "No agreement of type " + type);
    }

    /** The user's live accounts as the transfer pickers read them, less one account id; the to-list adds the savings account. */
    private static List<Object> accounts(State state, State.User u, String except) {
        List<Object> out = new ArrayList<>();
        for (State.Account a : state.accountsOf(u)) {
            if (a.accountEnv == 1 && !a.id.equals(except)) {
                out.add(Router.map("id", a.id, "login", String.valueOf(a.login), "accountType", a.accountType,
                        "platform", a.platform, "platformName", a.platformName, "baseCurrency", a.baseCurrency,
                        "balance", State.money(a.balance), "withdrawBalance", State.money(state.withdrawable(a)),
                        "allowTransfer", true, "status", a.status, "userId", String.valueOf(u.id), "userName", u.userName));
            }
        }
        Map<String, Object> savings = FinancialApi.transferAccount(u);
        if (except != null && savings != null && !savings.get("id").equals(except)) {
            out.add(savings);
        }
        return out;
    }

    /** Another user's live account, when the name given is its holder's. */
    private static State.Account recipient(State state, String accountId, String userName) {
        State.Account a = state.accountByLogin(accountId, null);
        State.User holder = a == null ? null : state.userById(a.userId);
        if (a == null || a.accountEnv != 1 || holder.userName == null || !holder.userName.trim().equalsIgnoreCase(userName.trim())) {
            throw new Router.ApiError(404, "No account " + accountId + " held by " + userName);
        }
        return a;
    }

    private static void checkCode(State state, String target, String code) {
        if (target != null && !state.checkCode(target, BT_TRANSFER, code, true)) {
            throw new Router.ApiError(400, "Incorrect or expired verification code");
        }
    }

    /** Moves the amount from the caller's account to another, recording and returning its id. */
    private static Object transfer(State state, Trading trading, Router.Call c, State.Account to, int type,
                                   List<Map<String, Object>> transfers, long[] nextId) {
        State.Account from = state.accountOf(c.user, c.need("fromAccountId"));
        if (from == null || from.accountEnv != 1) {
            throw new Router.ApiError(404, "Paying account not found");
        }
        if (from == to) {
            throw new Router.ApiError(400, "Choose two different accounts");
        }
        BigDecimal amount = TradeApi.decimal(c, "amount");
        if (amount == null || amount.signum() <= 0) {
            throw new Router.ApiError(400, "Enter an amount above zero");
        }
        amount = amount.setScale(2, RoundingMode.DOWN);
        BigDecimal rate = trading.rate(from.baseCurrency, to.baseCurrency);
        BigDecimal toAmount = amount.multiply(rate).setScale(2, RoundingMode.DOWN);
        BigDecimal usd = amount.multiply(trading.rate(from.baseCurrency, "USD")).setScale(2, RoundingMode.DOWN);
        synchronized (state) {
            BigDecimal available = state.withdrawable(from);
            if (amount.compareTo(available) > 0) {
                throw new Router.ApiError(400, "Insufficient withdrawable balance: " + State.money(available) + " "
                        + from.baseCurrency);
            }
            from.balance = from.balance.subtract(amount);
            to.balance = to.balance.add(toAmount);
        }
        Map<String, Object> t = record(type, amount, from.baseCurrency, toAmount, to.baseCurrency, rate, usd, nextId);
        side(t, "from", from, c.user);
        side(t, "to", to, state.userById(to.userId));
        synchronized (transfers) {
            transfers.add(t);
        }
        return Router.map("transactionId", t.get("id"));
    }

    /** Moves the amount between a live account and the savings account (USD), either way. */
    private static Object savingsTransfer(State state, Trading trading, Router.Call c,
                                          List<Map<String, Object>> transfers, long[] nextId) {
        boolean in = FinancialApi.owns(c.user, c.need("toAccountId"));
        State.Account live = state.accountOf(c.user, c.need(in ? "fromAccountId" : "toAccountId"));
        if (live == null || live.accountEnv != 1) {
            throw new Router.ApiError(404, "Account not found");
        }
        BigDecimal amount = TradeApi.decimal(c, "amount");
        if (amount == null || amount.signum() <= 0) {
            throw new Router.ApiError(400, "Enter an amount above zero");
        }
        amount = amount.setScale(2, RoundingMode.DOWN);
        String fromCurrency = in ? live.baseCurrency : "USD";
        String toCurrency = in ? "USD" : live.baseCurrency;
        BigDecimal rate = trading.rate(fromCurrency, toCurrency);
        BigDecimal toAmount = amount.multiply(rate).setScale(2, RoundingMode.DOWN);
        BigDecimal usd = amount.multiply(trading.rate(fromCurrency, "USD")).setScale(2, RoundingMode.DOWN);
        Map<String, Object> t = record(1, amount, fromCurrency, toAmount, toCurrency, rate, usd, nextId);
        synchronized (state) {
            if (in) {
                BigDecimal available = state.withdrawable(live);
                if (amount.compareTo(available) > 0) {
                    throw new Router.ApiError(400, "Insufficient withdrawable balance: " + State.money(available) + " "
                            + live.baseCurrency);
                }
                FinancialApi.transfer(c.user, toAmount, (String) t.get("id"));
                live.balance = live.balance.subtract(amount);
            } else {
                FinancialApi.transfer(c.user, amount.negate(), (String) t.get("id"));
                live.balance = live.balance.add(toAmount);
            }
        }
        side(t, in ? "from" : "to", live, c.user);
        String savings = in ? "to" : "from";
        t.put(savings + "AccountId", c.str(savings + "AccountId"));
        t.put(savings + "Login", c.str(savings + "AccountId"));
        t.put(savings + "AccountType", 4);
        t.put(savings + "BusinessTypeName", "Savings");
        t.put(savings + "UserId", String.valueOf(c.user.id));
        t.put(savings + "UserName", c.user.userName);
        t.put(savings + "Email", c.user.email);
        synchronized (transfers) {
            transfers.add(t);
        }
        return Router.map("transactionId", t.get("id"));
    }

    /** A completed transfer's record under the next id, without its two sides. */
    private static Map<String, Object> record(int type, BigDecimal amount, String currency, BigDecimal toAmount,
                                              String toCurrency, BigDecimal rate, BigDecimal usd, long[] nextId) {
        String now = State.now();
        Map<String, Object> t;
        synchronized (nextId) {
            t = Router.map("id", String.valueOf(nextId[0]++), "type", type,
                    "typeName", type == 1 ? "Between my accounts" : "To another user",
                    "status", 3, "statusName", "Completed", "amount", State.money(amount), "currency", currency,
                    "toAmount", State.money(toAmount), "toCurrency", toCurrency,
                    "exchange", rate.setScale(6, RoundingMode.HALF_UP).toPlainString(), "fee", "0.00",
                    "usdAmount", State.money(usd), "remark", null, "createTime", now, "completionTime", now);
        }
        t.put("uuid", "TR" + t.get("id"));
        return t;
    }

    private static void side(Map<String, Object> t, String prefix, State.Account a, State.User u) {
        t.put(prefix + "AccountId", a.id);
        t.put(prefix + "Login", String.valueOf(a.login));
        t.put(prefix + "AccountType", a.accountType);
        t.put(prefix + "Platform", a.platform);
        t.put(prefix + "BusinessType", a.businessType);
        t.put(prefix + "BusinessTypeName", a.businessTypeName);
        t.put(prefix + "UserId", String.valueOf(u.id));
        t.put(prefix + "UserName", u.userName);
        t.put(prefix + "Email", u.email);
    }
}
