/*
 * Backend stand-in: live streams. The seed's livePlans start at offsets from the server's
 * start, so each plan is upcoming (status 3), living (2) or ended (5) by the clock. Reminders
 * (wish) and follows are kept per user; a room's playlist is served under /hls/ (ended rooms end
 * their playlist); chat runs on a websocket (LiveApi.Chat) speaking the IVS chat JSON messages:
 * a token from live/portal/live/chat/token, sent as the socket's subprotocol, joins its room, and
 * every SEND_MESSAGE is delivered to all viewers of the room as a MESSAGE (the sender's copy
 * carries its RequestId). Messages with a word of the seed's liveForbiddenWords are refused by
 * check-message; empty ones by the chat socket.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/** Live plans, rooms, reminders, follows and the chat socket. */
final class LiveApi {

    /** A user's reminders (plan ids) and followed streamers. */
    private static final class Prefs {
        final Set<Long> wished = new HashSet<>();
        final Set<Long> followed = new HashSet<>();
    }

    /** Who a chat token was given to, and for which room. */
    private static final class Ticket {
        final long roomId;
        final int userId;
        final String username;
        final String avatar;

        Ticket(long roomId, int userId, String username, String avatar) {
            this.roomId = roomId;
            this.userId = userId;
            this.username = username;
            this.avatar = avatar;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final State state;
    private final long startedAt = System.currentTimeMillis();
    private final Map<State.User, Prefs> prefs = Collections.synchronizedMap(new WeakHashMap<>());
    private final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
    private final Chat chat;

    private LiveApi(State state) throws InterruptedException {
        this.state = state;
        this.chat = new Chat();
        chat.start();
        synchronized (chat) {
            if (!chat.ready) {
                chat.wait(10000);
            }
        }
    }

    static LiveApi register(Router r, State state, HttpServer http) throws InterruptedException {
        LiveApi live = new LiveApi(state);
        r.open("live/portal/live/plan/living", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject p : live.plans()) {
                if (live.status(p) == 2) {
                    rows.add(live.plan(c, p));
                }
            }
            return rows;
        });
        r.open("live/portal/live/plan/page", c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject p : live.plans()) {
                rows.add(live.plan(c, p));
            }
            int size = Math.max(1, c.integer("size", 20));
            int from = Math.min(rows.size(), (Math.max(1, c.integer("current", 1)) - 1) * size);
            return rows.subList(from, Math.min(rows.size(), from + size));
        });
        r.auth("live/portal/live/plan/wish/{id}", c -> live.wish(c, true));
        r.auth("live/portal/live/plan/unWish/{id}", c -> live.wish(c, false));
        r.open("live/portal/live/room/status-summary", c -> {
            boolean living = live.status(live.room(c)) == 2;
            return Router.map("living", living, "canEnter", living, "allMuted", false);
        });
        r.open("live/portal/live/room/is-living", c -> live.status(live.room(c)) == 2);
        r.open("live/portal/live/room/status", c -> {
            JsonObject p = live.room(c);
            long roomId = p.get("liveRoomId").getAsLong();
            return Router.map("liveRoomId", roomId, "playbackUrl", "http://" + c.header("Host") + "/hls/" + roomId + ".m3u8",
                    "viewerCount", live.chat.viewers(roomId), "peakViewerCount", live.chat.viewers(roomId),
                    "streamStartTime", LocalDateTime.ofInstant(Instant.ofEpochMilli(live.start(p)), ZoneId.systemDefault()).format(TIME),
                    "timeZone", ZoneId.systemDefault().getId(), "allMuted", 0, "liveStatus", live.status(p) == 2 ? 1 : 0,
                    "streamerId", p.get("streamerId").getAsLong(), "streamerName", p.get("streamerName").getAsString(),
                    "title", p.get("title").getAsString(), "intro", p.get("intro").getAsString());
        });
        r.open("live/portal/live/room/announcement", c -> {
            JsonObject p = live.room(c);
            List<Map<String, Object>> rows = new ArrayList<>();
            int i = 0;
            for (JsonElement e : p.getAsJsonArray("announcements")) {
                JsonObject a = e.getAsJsonObject();
                rows.add(Router.map("id", p.get("liveRoomId").getAsLong() * 100 + ++i, "liveRoomId", p.get("liveRoomId").getAsLong(),
                        "announcementType", a.get("type").getAsString(), "content", a.get("content").getAsString()));
            }
            return rows;
        });
        r.auth("live/portal/live/follow/check", c -> live.prefs(c.user).followed.contains(Long.parseLong(c.need("streamerId"))));
        r.auth("live/portal/live/follow/{streamerId}", c -> live.prefs(c.user).followed.add(Long.parseLong(c.vars.get("streamerId"))));
        r.auth("live/portal/live/unfollow/{streamerId}", c -> live.prefs(c.user).followed.remove(Long.parseLong(c.vars.get("streamerId"))));
        r.auth("live/portal/live/chat/check-message", c -> {
            String text = c.need("message").toLowerCase();
            for (JsonElement w : state.seedList("liveForbiddenWords")) {
                if (text.contains(w.getAsString().toLowerCase())) {
                    return true;
                }
            }
            return false;
        });
        r.auth("live/portal/live/chat/token", c -> {
            JsonObject p = live.room(c);
            if (live.status(p) != 2) {
                throw new Router.ApiError(400, "The room is not living");
            }
            String token = UUID.randomUUID().toString();
            String name = c.str("username") != null ? c.str("username") : String.valueOf(c.user.id);
            live.tickets.put(token, new Ticket(p.get("liveRoomId").getAsLong(), c.user.id, name, c.str("avatar")));
            String host = c.header("Host");
            String now = Instant.now().toString();
            return Router.map("token", token, "region", "ws://" + host.substring(0, host.lastIndexOf(':') + 1)
                    + live.chat.getPort() + "/chat", "sessionExpirationTime", Instant.parse(now).plusSeconds(3600).toString(),
                    "tokenExpirationTime", Instant.parse(now).plusSeconds(300).toString());
        });
        http.createContext("/hls/", live::playlist);
        return live;
    }

    private List<JsonObject> plans() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.seedList("livePlans")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private long start(JsonObject p) {
        return startedAt + p.get("startOffsetMinutes").getAsLong() * 60_000L;
    }

    /** 3 not started, 2 living, 5 ended. */
    private int status(JsonObject p) {
        long now = System.currentTimeMillis();
        long start = start(p);
        return now < start ? 3 : now < start + p.get("durationMinutes").getAsLong() * 60_000L ? 2 : 5;
    }

    private Prefs prefs(State.User u) {
        return prefs.computeIfAbsent(u, k -> new Prefs());
    }

    private JsonObject room(Router.Call c) {
        String id = c.need("liveRoomId");
        for (JsonObject p : plans()) {
            if (p.get("liveRoomId").getAsString().equals(id)) {
                return p;
            }
        }
        throw new Router.ApiError(404, "No live room " + id);
    }

    private Map<String, Object> plan(Router.Call c, JsonObject p) {
        long id = p.get("id").getAsLong();
        int wishes = 0;
        synchronized (prefs) {
            for (Prefs each : prefs.values()) {
                wishes += each.wished.contains(id) ? 1 : 0;
            }
        }
        int status = status(p);
        long start = start(p);
        long roomId = p.get("liveRoomId").getAsLong();
        return Router.map("id", id, "liveRoomId", roomId, "title", p.get("title").getAsString(),
                "intro", p.get("intro").getAsString(), "typeName", p.get("typeName").getAsString(),
                "streamerId", p.get("streamerId").getAsLong(), "streamerName", p.get("streamerName").getAsString(),
                "startTimestamp", start, "timeZone", ZoneId.systemDefault().getId(),
                "startTime", LocalDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault()).format(TIME),
                "planLiveStatus", String.valueOf(status), "liveStatus", status,
                "playbackUrl", status == 2 ? "http://" + c.header("Host") + "/hls/" + roomId + ".m3u8" : null,
                "viewerCount", chat.viewers(roomId), "wishCount", wishes, "reserveCount", wishes,
                "wished", c.user != null && prefs(c.user).wished.contains(id));
    }

    private Object wish(Router.Call c, boolean on) {
        long id = Long.parseLong(c.vars.get("id"));
        for (JsonObject p : plans()) {
            if (p.get("id").getAsLong() == id) {
                if (on && status(p) != 3) {
                    throw new Router.ApiError(400, "Only upcoming streams can be reminded");
                }
                Set<Long> wished = prefs(c.user).wished;
                return on ? wished.add(id) : wished.remove(id);
            }
        }
        throw new Router.ApiError(404, "No live plan " + id);
    }

    /** GET /hls/ROOM.m3u8: the room's playlist while it is living, ended once it has ended. */
    private void playlist(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/hls/".length());
        JsonObject plan = null;
        for (JsonObject p : plans()) {
            if (name.equals(p.get("liveRoomId").getAsString() + ".m3u8")) {
                plan = p;
            }
        }
        int status = plan == null ? 0 : status(plan);
        byte[] body = (status == 2 || status == 5
                ? "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720\n" + name.replace(".m3u8", "/720p.m3u8\n")
                + (status == 5 ? "#EXT-X-ENDLIST\n" : "")
                : "No stream\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
        ex.sendResponseHeaders(status == 2 || status == 5 ? 200 : 404, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The chat websocket on its own free port of 127.0.0.1. */
    final class Chat extends WebSocketServer {
        volatile boolean ready;

        Chat() {
            super(new InetSocketAddress("127.0.0.1", 0));
            setReuseAddr(true);
            setDaemon(true);
        }

        int viewers(long roomId) {
            int n = 0;
            for (WebSocket ws : getConnections()) {
                Ticket t = ws.getAttachment();
                n += t != null && t.roomId == roomId ? 1 : 0;
            }
            return n;
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            Ticket ticket = tickets.get(handshake.getFieldValue("Sec-WebSocket-Protocol").trim());
            if (ticket == null) {
                conn.close(4001, "Invalid token");
                return;
            }
            conn.setAttachment(ticket);
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            Ticket from = conn.getAttachment();
            JsonObject req = JsonParser.parseString(text).getAsJsonObject();
            String requestId = req.has("RequestId") ? req.get("RequestId").getAsString() : null;
            String content = req.has("Content") ? req.get("Content").getAsString().trim() : "";
            if (from == null || !"SEND_MESSAGE".equals(req.has("Action") ? req.get("Action").getAsString() : "")
                    || content.isEmpty()) {
                JsonObject error = new JsonObject();
                error.addProperty("Type", "ERROR");
                error.addProperty("RequestId", requestId);
                error.addProperty("ErrorCode", 400);
                error.addProperty("ErrorMessage", content.isEmpty() ? "Empty message" : "Unsupported request");
                conn.send(error.toString());
                return;
            }
            JsonObject message = new JsonObject();
            message.addProperty("Type", "MESSAGE");
            message.addProperty("Id", UUID.randomUUID().toString());
            message.addProperty("Content", content);
            message.add("Attributes", req.has("Attributes") ? req.get("Attributes") : new JsonObject());
            message.addProperty("SendTime", Instant.now().toString());
            JsonObject sender = new JsonObject();
            sender.addProperty("UserId", String.valueOf(from.userId));
            JsonObject attrs = new JsonObject();
            attrs.addProperty("username", from.username);
            if (from.avatar != null) {
                attrs.addProperty("avatar", from.avatar);
            }
            sender.add("Attributes", attrs);
            message.add("Sender", sender);
            for (WebSocket ws : getConnections()) {
                Ticket t = ws.getAttachment();
                if (t != null && t.roomId == from.roomId) {
                    JsonObject copy = message.deepCopy();
                    if (ws == conn) {
                        copy.addProperty("RequestId", requestId);
                    }
                    ws.send(copy.toString());
                }
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            synchronized (this) {
                ready = true;
                notifyAll();
            }
        }
    }
}
