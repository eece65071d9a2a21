/*
 * Backend stand-in: notices with each user's read marks, push settings and price alerts.
 * Notices and push types come from the seed; read marks, switches and alerts are kept
 * per user in memory. At most ten alerts per symbol; an alert value must be above zero.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Notice list, unread count, read marks, push switches and price alerts. */
final class NoticeApi {

    /** Most alerts one user may keep on one symbol. */
    static final int MAX_ALERTS = 10;

    /** A user's read notices, switched-off push types and price alerts. */
    static final class Prefs {
        final Set<String> read = new HashSet<>();
        final Set<Integer> pushOff = new HashSet<>();
        final Map<Long, Map<String, Object>> alerts = new LinkedHashMap<>();
    }

    private static final Map<State.User, Prefs> PREFS = Collections.synchronizedMap(new WeakHashMap<>());
    private static long nextAlertId = 1;

    private NoticeApi() {
    }

    static Prefs prefs(State.User u) {
        return PREFS.computeIfAbsent(u, k -> new Prefs());
    }

    static void register(Router r, State state) {
        r.auth("user/my/notice", c -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : state.seedList("notices")) {
                rows.add(notice(c.user, e.getAsJsonObject()));
            }
            int page = Math.max(1, c.integer("pageNo", 1));
            int size = Math.max(1, c.integer("pageSize", 30));
            int start = Math.min(rows.size(), (page - 1) * size);
            return Router.map("current", page, "size", size, "total", rows.size(),
                    "pages", Math.max(1, (rows.size() + size - 1) / size),
                    "records", rows.subList(start, Math.min(rows.size(), start + size)));
        });
        r.auth("user/my/notice/unread", c -> {
            int unread = 0;
            for (JsonElement e : state.seedList("notices")) {
                if (!prefs(c.user).read.contains(e.getAsJsonObject().get("uuid").getAsString())) {
                    unread++;
                }
            }
            return unread;
        });
        r.auth("user/my/notice/marked-all-read", c -> {
            for (JsonElement e : state.seedList("notices")) {
                prefs(c.user).read.add(e.getAsJsonObject().get("uuid").getAsString());
            }
            return null;
        });
        r.auth("user/my/notice/{uuid}", c -> {
            for (JsonElement e : state.seedList("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("uuid").getAsString().equals(c.vars.get("uuid"))) {
                    prefs(c.user).read.add(c.vars.get("uuid"));
                    return notice(c.user, n);
                }
            }
            throw new Router.ApiError(404, "Notice not found");
        });
        r.auth("apppush/push/user/config/info", c -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : state.seedList("pushTypes")) {
                int type = e.getAsJsonObject().get("type").getAsInt();
                list.add(Router.map("type", type, "typeName", e.getAsJsonObject().get("typeName").getAsString(),
                        "enabled", !prefs(c.user).pushOff.contains(type)));
            }
            return list;
        });
        r.auth("apppush/push/user/config", c -> {
            JsonElement configs = c.params.get("configs");
            if (configs != null && configs.isJsonPrimitive()) {
                configs = JsonParser.parseString(configs.getAsString());
            }
            if (configs == null || !configs.isJsonArray()) {
                throw new Router.ApiError(400, "configs is required");
            }
            for (JsonElement e : configs.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                int type = o.get("type").getAsInt();
                if (o.has("enabled") && o.get("enabled").getAsBoolean()) {
                    prefs(c.user).pushOff.remove(type);
                } else {
                    prefs(c.user).pushOff.add(type);
                }
            }
            return null;
        });
        r.auth("apppush/push/price-alert", c -> addAlert(c));
        r.auth("apppush/push/price-alert/list", c -> alertsOf(c.user, c.need("symbol")));
        r.auth("apppush/push/price-alert/all", c -> {
            Map<String, List<Object>> bySymbol = new LinkedHashMap<>();
            synchronized (prefs(c.user)) {
                for (Map<String, Object> a : prefs(c.user).alerts.values()) {
                    bySymbol.computeIfAbsent((String) a.get("symbol"), k -> new ArrayList<>()).add(a);
                }
            }
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : bySymbol.entrySet()) {
                groups.add(Router.map("symbol", e.getKey(), "count", e.getValue().size(), "alerts", e.getValue()));
            }
            return groups;
        });
        r.auth("apppush/push/price-alert/{id}/status", c -> {
            alert(c).put("status", c.bool("enabled") ? 1 : 0);
            return null;
        });
        r.auth("apppush/push/price-alert/{id}", c -> {
            Map<String, Object> a = alert(c);
            synchronized (prefs(c.user)) {
                prefs(c.user).alerts.remove((Long) a.get("id"));
            }
            return null;
        });
    }

    private static Map<String, Object> notice(State.User u, JsonObject n) {
        String uuid = n.get("uuid").getAsString();
        return Router.map("id", uuid, "uuid", uuid, "title", State.text(n, "title"), "summary", State.text(n, "summary"),
                "showTime", State.text(n, "showTime"), "createTime", State.text(n, "showTime"),
                "showPath", State.text(n, "showPath"), "read", prefs(u).read.contains(uuid));
    }

    private static List<Object> alertsOf(State.User u, String symbol) {
        List<Object> list = new ArrayList<>();
        synchronized (prefs(u)) {
            for (Map<String, Object> a : prefs(u).alerts.values()) {
                if (symbol.equals(a.get("symbol"))) {
                    list.add(a);
                }
            }
        }
        return list;
    }

    private static Object addAlert(Router.Call c) {
        String symbol = c.need("symbol");
        int type = c.integer("alertType", 0);
        int side = c.integer("priceSide", 0);
        int frequency = c.integer("frequency", 0);
        if (type < 1 || type > 4 || side < 1 || side > 2 || frequency < 1 || frequency > 3) {
            throw new Router.ApiError(400, "Invalid alert type, price side or frequency");
        }
        BigDecimal value;
        try {
            value = new BigDecimal(c.need("inputValue"));
        } catch (NumberFormatException e) {
            throw new Router.ApiError(400, "Invalid alert value");
        }
        if (value.signum() <= 0) {
            throw new Router.ApiError(400, "The alert value must be greater than zero");
        }
        Prefs p = prefs(c.user);
        synchronized (p) {
            if (alertsOf(c.user, symbol).size() >= MAX_ALERTS) {
                throw new Router.ApiError(400, "At most " + MAX_ALERTS + " alerts per symbol");
            }
            long id;
            synchronized (NoticeApi.class) {
                id = nextAlertId++;
            }
            String now = State.now();
            Map<String, Object> a = Router.map("id", id, "symbol", symbol, "alertType", type, "priceSide", side,
                    "frequency", frequency, "inputValue", value.toPlainString(), "status", 1, "createTime", now,
                    "expireTime", LocalDateTime.now().plusDays(30).format(State.TIME), "env", c.str("env"),
                    "platform", c.integer("platform", 0), "groupName", c.str("groupName"));
            p.alerts.put(id, a);
            return a;
        }
    }

    private static Map<String, Object> alert(Router.Call c) {
        long id;
        try {
            id = Long.parseLong(c.vars.get("id"));
        } catch (NumberFormatException e) {
            throw new Router.ApiError(400, "Invalid alert id");
        }
        Map<String, Object> a = prefs(c.user).alerts.get(id);
        if (a == null) {
            throw new Router.ApiError(404, "Alert not found");
        }
        return a;
    }
}
