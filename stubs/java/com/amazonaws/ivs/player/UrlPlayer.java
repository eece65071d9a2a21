/**
 * Stand-in for the IVS player (com.amazonaws.ivs.player, not served here; its native decoder
 * could not run under Robolectric anyway). It renders nothing: load fetches the playlist at the
 * URL over HTTP and reports what a real player would from it.
 */
package com.amazonaws.ivs.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * load reads the HLS playlist: a reachable "#EXTM3U" playlist makes the player READY, with the
 * first variant's resolution reported as quality and video size; anything else is an error. play
 * moves READY to PLAYING, pause moves back to READY, and a playlist with "#EXT-X-ENDLIST" ends
 * one second of playing later.
 */
final class UrlPlayer implements Player {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final String sessionId = UUID.randomUUID().toString();
    private final Runnable endTask = () -> setState(State.ENDED);
    private State state = State.IDLE;
    private Call call;
    private boolean endless = true;
    private long playedMs;
    private long playingSince;

    @Override
    public void load(Uri uri) {
        cancelCall();
        pause();
        playedMs = 0;
        setState(State.IDLE);
        call = CLIENT.newCall(new Request.Builder().url(uri.toString()).build());
        final Call current = call;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                post(current, () -> fail(-1, e.toString()));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful() || !text.startsWith("#EXTM3U")) {
                        post(current, () -> fail(response.code(), "not a playable stream"));
                    } else {
                        post(current, () -> ready(text));
                    }
                }
            }
        });
    }

    private void ready(String playlist) {
        endless = !playlist.contains("#EXT-X-ENDLIST");
        Matcher size = RESOLUTION.matcher(playlist);
        if (size.find()) {
            int width = Integer.parseInt(size.group(1));
            int height = Integer.parseInt(size.group(2));
            Quality quality = new Quality(height + "p", width, height);
            for (Listener l : listeners) l.onQualityChanged(quality);
            for (Listener l : listeners) l.onVideoSizeChanged(width, height);
        }
        setState(State.READY);
    }

    private void fail(int code, String message) {
        setState(State.IDLE);
        PlayerException error = new PlayerException(code, message);
        for (Listener l : listeners) l.onError(error);
    }

    @Override
    public void play() {
        if (state != State.READY) return;
        playingSince = SystemClock.elapsedRealtime();
        setState(State.PLAYING);
        if (!endless) mainHandler.postDelayed(endTask, 1000);
    }

    @Override
    public void pause() {
        if (state != State.PLAYING) return;
        mainHandler.removeCallbacks(endTask);
        playedMs = getPosition();
        setState(State.READY);
    }

    @Override
    public void setSurface(Surface surface) {
        // Nothing is drawn.
    }

    @Override
    public long getPosition() {
        return state == State.PLAYING
                ? playedMs + SystemClock.elapsedRealtime() - playingSince : playedMs;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void release() {
        cancelCall();
        mainHandler.removeCallbacks(endTask);
        listeners.clear();
        state = State.IDLE;
    }

    private void setState(State newState) {
        if (state == newState) return;
        state = newState;
        for (Listener l : listeners) l.onStateChanged(newState);
    }

    private void cancelCall() {
        if (call != null) call.cancel();
        call = null;
    }

    /** Runs on the main thread unless a newer load or a release replaced the call. */
    private void post(Call from, Runnable task) {
        mainHandler.post(() -> {
            if (call == from) task.run();
        });
    }
}
