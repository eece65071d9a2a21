/*
 * Backend stand-in: the quote lists: symbols of a market category with their live
 * quotes and sub-categories (appCategory 0 all, 1 forex, 2 CFD with subAppCategory, 3 and 4
 * stocks), and sparkline series built from the 15-minute bars of the last day.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Symbol list and trend endpoints. */
final class QuoteApi {

    private QuoteApi() {
    }

    static void register(Router r, State state, Market market) {
        r.open("trade/marketing/public/query/symbol/v2", c -> {
            int category = c.integer("appCategory", 0);
            int sub = c.integer("subAppCategory", 0);
            String only = c.str("symbol");
            List<Object> symbols = new ArrayList<>();
            for (Market.Symbol s : market.symbols()) {
                JsonObject seed = s.seed;
                if ((category == 0 || seed.get("appCategory").getAsInt() == category)
                        && (sub <= 1 || seed.get("subAppCategory").getAsInt() == sub)
                        && (only == null || only.equals(s.name))) {
                    symbols.add(market.symbolView(s));
                }
            }
            JsonElement subCategories = category == 1 ? state.seed.get("forexCategories")
                    : category == 0 || category == 2 ? state.seed.get("cfdCategories") : new JsonArray();
            return Router.map("subCategories", subCategories, "symbols", symbols);
        });
        r.open("quote/public/trend", c -> {
            Set<String> wanted = new HashSet<>();
            if (c.params.has("symbols") && c.params.get("symbols").isJsonArray()) {
                for (JsonElement e : c.params.getAsJsonArray("symbols")) {
                    wanted.add(e.getAsString());
                }
            } else if (c.str("symbols") != null) {
                wanted.addAll(List.of(c.str("symbols").split(",")));
            }
            List<Object> list = new ArrayList<>();
            for (String name : wanted) {
                Market.Symbol s = market.symbol(name.trim());
                if (s == null) {
                    continue;
                }
                List<Object> klines = new ArrayList<>();
                for (Market.Bar b : market.bars(s, "15min", 0, 96)) {
                    klines.add(Router.map("t", b.idx * 1000, "o", b.open, "h", b.high, "l", b.low, "c", b.close));
                }
                list.add(Router.map("symbol", s.name, "klines", klines));
            }
            return Router.map("list", list);
        });
    }
}
