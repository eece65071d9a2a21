/*
 * Backend stand-in: the endpoints of the app's start and the public lists the sign-up
 * screens read: public config, default trade env, newest version, countries, agreements, trade
 * servers, menu permissions and the user's language.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Start-up and public configuration endpoints. */
final class StartApi {

    private StartApi() {
    }

    static void register(Router r, State state) {
        JsonObject seed = state.seed;
        r.open("config/public/app/base/setting", c -> ContentApi.hosted(c, seed.get("publicConfig")));
        r.open("trade/marketing/public/anonymous/default-trade-env", c -> seed.get("defaultTradeEnv"));
        r.open("config/public/app/{clientType}/new/{versionCode}/version/V2", c -> {
            JsonObject latest = seed.getAsJsonObject("latestVersion");
            int current;
            try {
                current = Integer.parseInt(c.vars.get("versionCode"));
            } catch (NumberFormatException e) {
                throw new Router.ApiError(400, "Invalid version code");
            }
            return latest.get("versionNum").getAsInt() > current ? latest : null;
        });
        r.open("config/public/countries", c -> countries(state, false));
        r.open("config/public/sms/countries/supported", c -> countries(state, true));
        r.open("passport/public/agreement/address", c -> ContentApi.hosted(c, seed.get("agreements")));
        r.open("passport/public/login/account/tradeServerList", c -> seed.get("tradeServers"));
        r.auth("user/current/routers", c -> seed.getAsJsonObject("menus").get(String.valueOf(c.user.userType)));
        r.auth("finance/interest/privilege/check", c -> false);
        r.auth("user/users/lang/opt", c -> {
            String lang = c.header("lang");
            if (lang != null) {
                c.user.lang = lang;
            }
            return null;
        });
    }

    /** The seed's countries; the one named by ipCountry is marked current. */
    static List<JsonObject> countries(State state, boolean smsOnly) {
        String here = state.seed.get("ipCountry").getAsString();
        List<JsonObject> list = new ArrayList<>();
        int sort = 0;
        for (JsonElement e : state.seedList("countries")) {
            JsonObject src = e.getAsJsonObject();
            if (smsOnly && src.has("sms") && !src.get("sms").getAsBoolean()) {
                continue;
            }
            JsonObject o = src.deepCopy();
            o.remove("sms");
            String code = o.get("countryCode").getAsString();
            o.addProperty("key", code);
            o.addProperty("value", o.get("name").getAsString());
            o.addProperty("sort", sort++);
            o.addProperty("current", code.equals(here));
            list.add(o);
        }
        return list;
    }

    /** The seed country with this ISO numeric code, or null. */
    static JsonObject countryByNumber(State state, String numberCode) {
        for (JsonElement e : state.seedList("countries")) {
            if (e.getAsJsonObject().get("numberCode").getAsString().equals(numberCode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
