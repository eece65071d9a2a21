/*
 * Identity verification stand-in: the SDK's sockets on one port. Paths /v2.0 (status) and /v1.1
 * (frames) speak socket.io over a websocket (Engine.IO 4: open "0{...}", ping "2"/pong "3",
 * connect "40", events "42[name, data]"). The status socket names its verification with the query
 * q1=<id>, takes save-detailed-log and is-backside-required, and gets requestStatus once the
 * verification is decided. The frame socket answers each "frame" with "frame_result". The plain
 * websockets /auto-capture?request_id= and /nfc answer each frame they get with a check result.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The stand-in's socket.io and plain websockets. */
final class ShuftiproSockets extends WebSocketServer {

    /** What a connection is: its kind and the verification it belongs to. */
    private static final class Link {
        final String kind;
        final String requestId;

        Link(String kind, String requestId) {
            this.kind = kind;
            this.requestId = requestId;
        }
    }

    private final ShuftiproGateway gateway;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "shuftipro-ping");
        t.setDaemon(true);
        return t;
    });

    ShuftiproSockets(int port, ShuftiproGateway gateway) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.gateway = gateway;
        setReuseAddr(true);
        setDaemon(true);
    }

    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("shuftipro sockets did not start");
        }
        if (startError != null) {
            throw startError;
        }
        // Engine.IO clients drop a connection that hears no ping within interval + timeout.
        pinger.scheduleAtFixedRate(() -> {
            for (WebSocket conn : getConnections()) {
                Link link = conn.getAttachment();
                if (link != null && link.kind.startsWith("sio") && conn.isOpen()) {
                    conn.send("2");
                }
            }
        }, 20, 20, TimeUnit.SECONDS);
    }

    @Override
    public void stop(int timeout) throws InterruptedException {
        pinger.shutdownNow();
        super.stop(timeout);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        String path = uri.getPath() == null ? "" : uri.getPath();
        String requestId = param(uri.getRawQuery(), path.startsWith("/v2.0") ? "q1" : "request_id");
        if (path.startsWith("/v2.0") || path.startsWith("/v1.1")) {
            conn.setAttachment(new Link(path.startsWith("/v2.0") ? "sio-status" : "sio-frames", requestId));
            JsonObject open = new JsonObject();
            open.addProperty("sid", UUID.randomUUID().toString());
            open.add("upgrades", new JsonArray());
            open.addProperty("pingInterval", 20000);
            open.addProperty("pingTimeout", 60000);
            open.addProperty("maxPayload", 10000000);
            conn.send("0" + open);
        } else if (path.startsWith("/auto-capture") || path.startsWith("/nfc")) {
            conn.setAttachment(new Link(path.startsWith("/nfc") ? "nfc" : "auto-capture", requestId));
        } else {
            conn.close(1008, "unknown socket " + path);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Link link = conn.getAttachment();
        if (link == null) {
            return;
        }
        if (link.kind.startsWith("sio")) {
            onSocketIo(conn, link, message);
        } else {
            conn.send(check(frameOf(message), sideOf(message), link.requestId).toString());
        }
    }

    private void onSocketIo(WebSocket conn, Link link, String message) {
        if (message.equals("2")) {
            conn.send("3");
            return;
        }
        if (message.startsWith("40")) {
            conn.send("40{\"sid\":\"" + UUID.randomUUID() + "\"}");
            // A status socket that connects after the decision still hears it.
            ShuftiproGateway.Verification v = gateway.verification(link.requestId);
            if (link.kind.equals("sio-status") && v != null && v.event != null) {
                sendStatus(conn, v);
            }
            return;
        }
        if (!message.startsWith("42")) {
            return;
        }
        int start = message.indexOf('[');
        if (start < 0) {
            return;
        }
        JsonArray packet = JsonParser.parseString(message.substring(start)).getAsJsonArray();
        String event = packet.get(0).getAsString();
        JsonElement data = packet.size() > 1 ? packet.get(1) : null;
        switch (event) {
            case "is-backside-required": {
                JsonObject d = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
                String type = d.has("supported_types") ? d.get("supported_types").getAsString() : "";
                JsonObject answer = new JsonObject();
                answer.addProperty("isBacksideProofRequired", type.equals("id_card") || type.equals("driving_license"));
                emit(conn, "is-backside-required", answer);
                break;
            }
            case "frame": {
                JsonObject d = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
                String frame = d.has("frame") ? d.get("frame").getAsString() : null;
                String id = d.has("request_id") ? d.get("request_id").getAsString() : link.requestId;
                // The SDK's listener takes the result as text.
                emit(conn, "frame_result", new com.google.gson.JsonPrimitive(check(frame, "", id).toString()));
                break;
            }
            default:
                // save-detailed-log and other logs are accepted without an answer.
                break;
        }
    }

    /**
     * A frame is usable when it is a readable image; the count is kept per verification. The
     * answer echoes the side asked for, gives the frame's contrast as clear_conf (0 for a flat
     * picture, up to 1) and, as the stand-in finds no faces, the whole frame as face_points.
     */
    private JsonObject check(String frame, String side, String requestId) {
        ShuftiproGateway.Verification v = gateway.verification(requestId);
        if (v != null) {
            v.frames++;
        }
        BufferedImage image = ShuftiproGateway.readable(frame) ? decode(frame) : null;
        boolean ok = image != null;
        String message = ok ? "accepted" : "frame could not be read";
        JsonObject result = new JsonObject();
        result.addProperty("result", ok ? "true" : "false");
        result.addProperty("error_key", ok ? "" : "blurred_document");
        result.addProperty("message", message);
        result.addProperty("error_msg", message);
        result.addProperty("side", side.isEmpty() ? "FRONT_SIDE" : side);
        result.addProperty("clear_conf", String.valueOf(ok ? contrast(image) : 0.0));
        JsonArray points = new JsonArray();
        points.add(0);
        points.add(0);
        points.add(ok ? image.getWidth() : 0);
        points.add(ok ? image.getHeight() : 0);
        result.add("face_points", points);
        return result;
    }

    private static BufferedImage decode(String dataUrl) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(dataUrl.substring(dataUrl.indexOf(',') + 1));
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Standard deviation of the luminance over a grid of samples, scaled to 0..1. */
    private static double contrast(BufferedImage image) {
        int stepX = Math.max(1, image.getWidth() / 64);
        int stepY = Math.max(1, image.getHeight() / 64);
        double sum = 0;
        double squares = 0;
        int n = 0;
        for (int y = 0; y < image.getHeight(); y += stepY) {
            for (int x = 0; x < image.getWidth(); x += stepX) {
                int rgb = image.getRGB(x, y);
                double l = 0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff);
                sum += l;
                squares += l * l;
                n++;
            }
        }
        double mean = sum / n;
        return Math.min(1.0, Math.sqrt(Math.max(0, squares / n - mean * mean)) / 128.0);
    }

    /** The side a frame message names ("FRONT_SIDE" or "BACK_SIDE"), else empty. */
    private static String sideOf(String message) {
        String trimmed = message.trim();
        if (!trimmed.startsWith("{")) {
            return "";
        }
        JsonObject o = JsonParser.parseString(trimmed).getAsJsonObject();
        return o.has("side") ? o.get("side").getAsString() : "";
    }

    /** The base64 frame in a message: a JSON object's "frame", or the message itself. */
    private static String frameOf(String message) {
        String trimmed = message.trim();
        if (trimmed.startsWith("{")) {
            JsonObject o = JsonParser.parseString(trimmed).getAsJsonObject();
            return o.has("frame") ? o.get("frame").getAsString() : null;
        }
        try {
            Base64.getMimeDecoder().decode(trimmed);
            return trimmed;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Tells the verification's status sockets how it was decided. */
    void pushStatus(ShuftiproGateway.Verification v) {
        for (WebSocket conn : getConnections()) {
            Link link = conn.getAttachment();
            if (link != null && link.kind.equals("sio-status") && v.id.equals(link.requestId) && conn.isOpen()) {
                sendStatus(conn, v);
            }
        }
    }

    private void sendStatus(WebSocket conn, ShuftiproGateway.Verification v) {
        emit(conn, "requestStatus", gateway.status(v.id));
    }

    private static void emit(WebSocket conn, String event, JsonElement data) {
        JsonArray packet = new JsonArray();
        packet.add(event);
        packet.add(data);
        conn.send("42" + packet);
    }

    private static String param(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }
}
