/*
 * Backend stand-in: opening accounts. The account types and their platforms and
 * currencies come from the seed's openAccountTypes; a live account gets the chosen type, platform
 * (with that platform's trade server from the seed's tradeServers) and currency; a demo account
 * is opened once per user with the seed's demo balance.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** Openable account types, live account opening and the demo account. */
final class AccountOpenApi {

    private AccountOpenApi() {
    }

    static void register(Router r, State state) {
        r.auth("finance/account/user/canOpenBusinessTypeV3", c -> state.seedList("openAccountTypes"));
        r.auth("finance/account/tradeAccountOpenV2", c -> {
            String type = c.need("businessType");
            int platform = c.integer("platform", 0);
            String currency = c.need("baseCurrency");
            JsonObject offer = offer(state, type, platform);
            boolean currencyOffered = false;
            for (JsonElement e : offer.getAsJsonArray("currencyList")) {
                currencyOffered |= e.getAsString().equals(currency);
            }
            if (!currencyOffered) {
                throw new Router.ApiError(400, currency + " accounts are not offered for " + type);
            }
            String server = null;
            for (JsonElement e : state.seedList("tradeServers")) {
                if (e.getAsJsonObject().get("platform").getAsInt() == platform) {
                    server = State.text(e.getAsJsonObject(), "envName");
                }
            }
            State.Account a = state.openAccount(c.user, 1);
            synchronized (state) {
                a.businessType = type;
                a.businessTypeName = State.text(typeOf(state, type), "businessTypeName");
                a.groupName = State.text(typeOf(state, type), "groupName");
                a.platform = platform;
                a.platformName = State.text(offer, "platformName");
                a.tradeServer = server != null ? server : a.tradeServer;
                a.baseCurrency = currency;
            }
            return Router.map("login", String.valueOf(a.login), "platform", a.platform, "platformName", a.platformName,
                    "serverName", a.tradeServer);
        });
        r.auth("finance/account/demoOpen", c -> {
            for (State.Account a : state.accountsOf(c.user)) {
                if (a.accountEnv == 2) {
                    return state.accountView(a);
                }
            }
            State.Account a = state.openAccount(c.user, 2);
            synchronized (state) {
                a.balance = new BigDecimal(State.text(state.seed.getAsJsonObject("accountDefaults"), "demoBalance"));
            }
            return state.accountView(a);
        });
    }

    private static JsonObject typeOf(State state, String businessType) {
        for (JsonElement e : state.seedList("openAccountTypes")) {
            if (State.text(e.getAsJsonObject(), "businessType").equals(businessType)) {
                return e.getAsJsonObject();
            }
        }
        throw new Router.ApiError(400, "Unknown account type " + businessType);
    }

    /** The platform entry of an account type. */
    private static JsonObject offer(State state, String businessType, int platform) {
        for (JsonElement e : typeOf(state, businessType).getAsJsonArray("platforms")) {
            if (e.getAsJsonObject().get("platform").getAsInt() == platform) {
                return e.getAsJsonObject();
            }
        }
        throw new Router.ApiError(400, "Platform " + platform + " is not offered for " + businessType);
    }
}
