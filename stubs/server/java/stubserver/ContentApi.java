/*
 * Backend stand-in: the content screens: economic calendar events computed for the asked
 * days from the seed's recurring event templates (values drift by date, the actual value appears
 * once the event time has passed), Home banners and the news / academy lists from the seed, the
 * supported countries for the calendar flags, the daily strategy's instrument tree (from the
 * seed's symbols and categories) with each user's subscriptions, the activity centre (the seed's
 * activities, coming / ongoing / ended by their day offsets from now), and pictures for banners and thumbnails drawn on
 * request under /media/ (a PNG in a colour taken from its name). The seed's legal documents are
 * served under /legal/ (a generated two-page PDF or an HTML page; the public config and agreement
 * list point there), and agreements revised with revise() are offered again in the re-consent list
 * to the users who existed at the revision until they confirm them. The web pages that notices,
 * banners and activities open are served under /h5/ (the app's web page base).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SplittableRandom;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/** Economic calendar, banners, news and the pictures they show. */
public final class ContentApi {

    private static final Map<State.User, Set<String>> STRATEGIES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ContentApi() {
    }

    static void register(Router r, State state, HttpServer http) {
        r.open("integrate/trading/central/economicevents/list",
                c -> events(state, c, c.str("start"), c.str("end")));
        r.open("infohub/public/trading-central/economic-calendar/list", c -> {
            List<Map<String, Object>> rows = events(state, c, c.str("start"), c.str("end"));
            int size = Math.max(1, c.integer("size", 1000));
            int current = Math.max(1, c.integer("current", 1));
            int from = Math.min(rows.size(), (current - 1) * size);
            return Router.map("records", rows.subList(from, Math.min(rows.size(), from + size)),
                    "total", rows.size(), "size", size, "current", current,
                    "pages", (rows.size() + size - 1) / size);
        });
        r.open("config/countries/supported", c -> StartApi.countries(state, false));
        r.open("config/public/banner/list/{clientType}/{placement}", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : state.seedList("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("placement").getAsString().equals(c.vars.get("placement"))) {
                    JsonObject o = b.deepCopy();
                    o.addProperty("showImgPath", media(c, o.get("imgPath").getAsString()));
                    rows.add(o);
                }
            }
            rows.sort(Comparator.comparingInt(o -> o.get("sortNum").getAsInt()));
            return rows;
        });
        r.open("config/public/admin/config/market-news/list", c -> {
            int type = c.integer("type", 1);
            int status = c.integer("status", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : state.seedList("news")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("type").getAsInt() == type && n.get("status").getAsInt() == status) {
                    JsonObject o = n.deepCopy();
                    o.addProperty("s3CustomDomain", media(c, ""));
                    rows.add(o);
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> o.get("publishTime").getAsString()).reversed());
            int size = Math.max(1, c.integer("size", 20));
            int current = Math.max(1, c.integer("current", 1));
            int from = Math.min(rows.size(), (current - 1) * size);
            return Router.map("records", rows.subList(from, Math.min(rows.size(), from + size)),
                    "total", rows.size(), "size", size, "current", current,
                    "pages", (rows.size() + size - 1) / size);
        });
        r.open("infohub/public/trading-central/technical-analysis/category-tree", c -> {
            Set<String> mine = c.user == null ? Collections.emptySet() : strategies(c.user);
            List<Map<String, Object>> categories = new ArrayList<>();
            for (String list : new String[] {"forexCategories", "cfdCategories"}) {
                for (JsonElement e : state.seedList(list)) {
                    JsonObject category = e.getAsJsonObject();
                    List<Map<String, Object>> instruments = new ArrayList<>();
                    for (JsonElement s : state.seedList("symbols")) {
                        JsonObject symbol = s.getAsJsonObject();
                        if (symbol.get("appCategory").getAsInt() == category.get("key").getAsInt()) {
                            String code = symbol.get("symbol").getAsString();
                            instruments.add(Router.map("instrumentCode", code, "instrumentName",
                                    symbol.get("showName").getAsString(), "subscribed", mine.contains(code)));
                        }
                    }
                    if (!instruments.isEmpty()) {
                        categories.add(Router.map("productCode", category.get("key").getAsString(),
                                "productName", category.get("value").getAsString(), "instruments", instruments));
                    }
                }
            }
            return Router.map("categories", categories);
        });
        r.auth("user/my/tc/subscribe", c -> {
            JsonElement items = c.params.get("subscribeItems");
            Set<String> mine = strategies(c.user);
            if (items != null && items.isJsonArray()) {
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    if (item.get("subscribe").getAsBoolean()) {
                        mine.add(item.get("instrumentCode").getAsString());
                    } else {
                        mine.remove(item.get("instrumentCode").getAsString());
                    }
                }
            }
            return null;
        });
        r.open("integrate/public/activity/v2/category/count", c -> {
            Map<Long, Map<String, Object>> counts = new java.util.LinkedHashMap<>();
            for (JsonElement e : state.seedList("activities")) {
                JsonObject a = e.getAsJsonObject();
                long id = a.get("categoryId").getAsLong();
                Map<String, Object> row = counts.computeIfAbsent(id, k -> Router.map("categoryId", id,
                        "categoryName", a.get("categoryName").getAsString(), "count", 0L));
                row.put("count", (Long) row.get("count") + 1);
            }
            return new ArrayList<>(counts.values());
        });
        r.open("integrate/public/activity/v2/{clientType}/list", c -> {
            String category = c.str("categoryId");
            List<Map<String, Object>> rows = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement e : state.seedList("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (category != null && !category.equals(a.get("categoryId").getAsString())) {
                    continue;
                }
                long begin = now + a.get("beginOffsetDays").getAsLong() * 86_400_000L;
                long end = now + a.get("endOffsetDays").getAsLong() * 86_400_000L;
                int code = now < begin ? 0 : now < end ? 1 : 2;
                String[] keys = {"coming", "ongoing", "ended"};
                rows.add(Router.map("id", a.get("id").getAsInt(), "name", a.get("title").getAsString(),
                        "title", a.get("title").getAsString(), "subTitle", a.get("subTitle").getAsString(),
                        "clientType", Integer.parseInt(c.vars.get("clientType")), "categoryId", a.get("categoryId").getAsLong(),
                        "jumpUrl", a.get("jumpUrl").getAsString(), "pathType", a.get("pathType").getAsInt(), "listImage", media(c, "activity-" + a.get("id") + ".png"),
                        "bannerImage", media(c, "activity-banner-" + a.get("id") + ".png"), "isHot", a.get("isHot").getAsBoolean(),
                        "showStatus", Router.map("code", code, "key", keys[code], "name", keys[code]), "enable", true,
                        "beginTime", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(begin), java.time.ZoneId.systemDefault()).format(TIME),
                        "endTime", LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(end), java.time.ZoneId.systemDefault()).format(TIME),
                        "beginTimeStamp", begin / 1000, "endTimeStamp", end / 1000,
                        "rulesDescContent", a.get("rules").getAsString()));
            }
            return rows;
        });
        // Joining activities and prizes happen on the H5 pages, so a user here has none of either.
        r.auth("integrate/my/activity/v2/tasks", c -> new ArrayList<>());
        // The seed's activities hold no new-user activity, so Home's new-user task bar has none to show.
        r.auth("integrate/my/activity/v2/new-user/tasks", c -> new ArrayList<>());
        r.auth("integrate/my/item/v2/page", c -> Router.map("records", new ArrayList<>(), "total", 0,
                "size", c.integer("size", 1), "current", c.integer("current", 1), "pages", 0));
        http.createContext("/media/", ContentApi::picture);
        r.auth("user/my/agreement/re-consent", c -> reConsentList(state, c));
        r.auth("user/my/agreement/re-consent/confirm", c -> {
            JsonElement ids = c.params.get("agreementInfoIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new Router.ApiError(400, "agreementInfoIds is required");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                CONSENTS.computeIfAbsent(c.user, k -> Collections.synchronizedSet(new HashSet<>())).add(id.getAsString());
            }
            return null;
        });
        http.createContext("/legal/", ex -> legal(state, ex));
        http.createContext("/h5/", ex -> h5(state, ex));
    }

    /** Seed list, the field holding the path of its item's web page, and the fields of the page's text. */
    private static final String[][] H5_PAGES = {{"notices", "showPath", "summary"}, {"banners", "jumpUrl", "subTitle"},
            {"activities", "jumpUrl", "subTitle", "rules"}};

    /**
     * GET /h5/PATH (the app's web page base is /h5): the page of the notice, Home banner or activity
     * whose path that is, with the item's title and text.
     */
    private static void h5(State state, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/h5".length());
        for (String[] pages : H5_PAGES) {
            for (JsonElement e : state.seedList(pages[0])) {
                JsonObject item = e.getAsJsonObject();
                if (path.equals(State.text(item, pages[1]))) {
                    StringBuilder html = new StringBuilder("<html><head><title>").append(State.text(item, "title"))
                            .append("</title></head><body><h2>").append(State.text(item, "title")).append("</h2>");
                    for (int i = 2; i < pages.length; i++) {
                        html.append("<p>").append(State.text(item, pages[i])).append("</p>");
                    }
                    send(ex, "text/html; charset=utf-8",
                            html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    return;
                }
            }
        }
        ex.sendResponseHeaders(404, -1);
        ex.close();
    }

    // ---- legal documents and their re-consent ----

    /** Where the seed's legal documents live; the stand-in serves them under /legal/ on its own host. */
    static final String LEGAL = "https://www.broker.example/legal/";

    /** Agreement id -> the highest user id that existed when the broker last revised it. */
    private static final Map<String, Integer> REVISIONS = Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** User -> ids of the revised agreements the user has agreed to again. */
    private static final Map<State.User, Set<String>> CONSENTS = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * The broker publishes a new version of the seed agreement with this code: every user who exists now
     * must agree to it again, in the re-consent popup after signing in.
     */
    public static void revise(State state, String code) {
        int last = 10000;
        while (state.userById(last + 1) != null) {
            last++;
        }
        REVISIONS.put(code, last);
    }

    /** Copy of a seed value with the legal documents' addresses pointed at the stand-in that was called. */
    static JsonElement hosted(Router.Call c, JsonElement value) {
        String here = "http://" + c.header("Host") + "/legal/";
        return com.google.gson.JsonParser.parseString(value.toString().replace(LEGAL, here));
    }

    private static List<Map<String, Object>> reConsentList(State state, Router.Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        JsonArray agreements = state.seedList("agreements");
        for (int i = 0; i < agreements.size(); i++) {
            JsonObject a = hosted(c, agreements.get(i)).getAsJsonObject();
            String code = a.get("code").getAsString();
            Integer upTo = REVISIONS.get(code);
            Set<String> agreed = CONSENTS.getOrDefault(c.user, Collections.emptySet());
            if (upTo == null || c.user.id > upTo || agreed.contains(String.valueOf(i + 1))) {
                continue;
            }
            String url = a.get("url").getAsString();
            boolean pdf = url.endsWith(".pdf");
            // HTML agreements travel as their markup, PDF ones as the document's address.
            // Its kind is the seed agreement's own type (the sign-up agreements: 1), which the sheet names.
            rows.add(Router.map("agreementInfoId", i + 1, "agreementType", a.get("agreementType").getAsInt(),
                    "name", a.get("name").getAsString(), "lang", "en", "fileType", pdf ? 1 : 2,
                    "content", pdf ? url : body(state, fileName(url)), "reConsentTime", State.now()));
        }
        return rows;
    }

    private static String fileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** A legal document's title: the seed agreement's name, else its file name in words. */
    private static String title(State state, String file) {
        for (JsonElement e : state.seedList("agreements")) {
            if (fileName(e.getAsJsonObject().get("url").getAsString()).equals(file)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        StringBuilder t = new StringBuilder();
        for (String w : file.replaceAll("\\.[a-z]+$", "").split("-")) {
            t.append(t.length() == 0 ? "" : " ").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return t.toString();
    }

    /** The paragraphs of a legal document. */
    private static List<String> paragraphs(String title) {
        return List.of(title, "Version of " + LocalDate.now().withDayOfMonth(1),
                "This " + title.toLowerCase() + " applies to every account opened with the broker.",
                "Trading leveraged products carries a high level of risk to your capital.",
                "Contact support if any part of this document is unclear to you.");
    }

    /** The HTML body of a legal document. */
    private static String body(State state, String file) {
        List<String> p = paragraphs(title(state, file));
        StringBuilder html = new StringBuilder("<h2>").append(p.get(0)).append("</h2>");
        for (String line : p.subList(1, p.size())) {
            html.append("<p style=\"color:#000000\">").append(line).append("</p>");
        }
        return html.toString();
    }

    /** GET /legal/NAME.pdf: the document as a two-page PDF; /legal/NAME.html: as a web page. */
    private static void legal(State state, HttpExchange ex) throws IOException {
        String file = fileName(ex.getRequestURI().getPath());
        byte[] out;
        String type;
        if (file.endsWith(".pdf")) {
            out = pdf(paragraphs(title(state, file)), 2);
            type = "application/pdf";
        } else if (file.endsWith(".html")) {
            out = ("<html><head><title>" + title(state, file) + "</title></head><body>" + body(state, file)
                    + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, type, out);
    }

    /** Answers 200 with this body of this content type. */
    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /**
     * A PDF 1.4 file of A4 pages in Helvetica: the first line as a heading, the others below it,
     * and a page number at the foot of each page.
     */
    static byte[] pdf(List<String> lines, int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null); // the page tree, once the kids are known
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int page = 1; page <= pages; page++) {
            StringBuilder text = new StringBuilder();
            int y = 780;
            for (int i = 0; i < lines.size(); i++) {
                text.append("BT /F1 ").append(i == 0 ? 20 : 11).append(" Tf 56 ").append(y).append(" Td (")
                        .append(lines.get(i).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                        .append(") Tj ET\n");
                y -= i == 0 ? 36 : 18;
            }
            text.append("BT /F1 9 Tf 280 40 Td (").append(page).append(" / ").append(pages).append(") Tj ET\n");
            int pageObject = objects.size() + 1;
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + (pageObject + 1) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "endstream");
            kids.append(pageObject).append(" 0 R ");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The instruments whose daily strategy this user subscribed to. */
    public static Set<String> strategies(State.User user) {
        return STRATEGIES.computeIfAbsent(user, k -> Collections.synchronizedSet(new HashSet<>()));
    }

    /** The address of a picture under /media/ on the host the app called. */
    static String media(Router.Call c, String name) {
        return "http://" + c.header("Host") + "/media" + (name.isEmpty() ? "" : "/" + name);
    }

    /**
     * The events of the seed's templates between start and end ("yyyy-MM-dd HH:mm:ss", both
     * inclusive), filtered by importance and region codes when the request names them.
     */
    static List<Map<String, Object>> events(State state, Router.Call c, String start, String end) {
        LocalDateTime from;
        LocalDateTime to;
        try {
            from = LocalDateTime.parse(start, TIME);
            to = LocalDateTime.parse(end, TIME);
        } catch (RuntimeException e) {
            throw new Router.ApiError(400, "start and end must be yyyy-MM-dd HH:mm:ss");
        }
        List<String> importance = names(c.params.get("importance"));
        List<String> regions = names(c.params.get("regioncodes"));
        JsonArray templates = state.seedList("economicEvents");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate day = from.toLocalDate(); !day.isAfter(to.toLocalDate()); day = day.plusDays(1)) {
            for (int i = 0; i < templates.size(); i++) {
                JsonObject t = templates.get(i).getAsJsonObject();
                LocalDateTime at = day.atTime(java.time.LocalTime.parse(t.get("time").getAsString()));
                if (at.isBefore(from) || at.isAfter(to) || !onDay(t, day)
                        || (!importance.isEmpty() && !importance.contains(t.get("importance").getAsString()))
                        || (!regions.isEmpty() && !regions.contains(t.get("regionCode").getAsString()))) {
                    continue;
                }
                rows.add(event(i, t, at));
            }
        }
        rows.sort(Comparator.comparing(m -> (String) m.get("eventTime")));
        return rows;
    }

    private static boolean onDay(JsonObject template, LocalDate day) {
        for (JsonElement d : template.getAsJsonArray("weekdays")) {
            if (d.getAsInt() == day.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> event(int index, JsonObject t, LocalDateTime at) {
        String title = t.get("title").getAsString();
        BigDecimal actual = value(t, at.toLocalDate());
        BigDecimal previous = value(t, at.toLocalDate().minusWeeks(1));
        // A release differs from the one before: a tie moves up one step.
        if (actual.compareTo(previous) == 0) {
            actual = actual.add(BigDecimal.valueOf(1, 1));
        }
        // The forecast lies halfway between them (one more decimal), so it differs from both.
        BigDecimal forecast = previous.add(actual).divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP);
        boolean released = at.isBefore(LocalDateTime.now());
        String time = at.format(TIME);
        return Router.map("eventId", (index + 1) * 100000 + (int) (at.toLocalDate().toEpochDay() % 100000),
                "id", title.hashCode() + "-" + at.toLocalDate(),
                "eventTitle", title, "description", t.get("description").getAsString(),
                "regionCode", t.get("regionCode").getAsString(), "currency", t.get("currency").getAsString(),
                "importance", t.get("importance").getAsString(), "unit", t.get("unit").getAsString(),
                "eventType", "economic", "eventTime", time, "eventTimeStamp",
                at.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                "previous", previous.toPlainString(), "forecast", forecast.toPlainString(),
                "actual", released ? actual.toPlainString() : null,
                "lastUpdate", released ? time : null, "isDayLongEvent", false, "isPlottable", true,
                "isDeleted", 0, "lang", "en");
    }

    /**
     * The template's value on a day: its base moved by up to its spread, the same for the same day.
     * SplittableRandom mixes its seed, so neighbouring days (seeds) give unrelated values.
     */
    private static BigDecimal value(JsonObject t, LocalDate day) {
        SplittableRandom random = new SplittableRandom(t.get("title").getAsString().hashCode() * 31L + day.toEpochDay());
        double base = t.get("base").getAsDouble();
        double spread = t.get("spread").getAsDouble();
        return BigDecimal.valueOf(base + (random.nextDouble() * 2 - 1) * spread).setScale(1, RoundingMode.HALF_UP);
    }

    private static List<String> names(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        } else {
            for (String s : e.getAsString().split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** GET /media/NAME: a 320x160 PNG in a colour made from NAME. */
    private static void picture(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (name.hashCode() & 0xbfbfbf)));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
