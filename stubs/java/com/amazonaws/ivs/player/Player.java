/** Stand-in for the IVS player (com.amazonaws.ivs.player, not served here): see UrlPlayer. */
package com.amazonaws.ivs.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

/**
 * A live stream player. Listener callbacks arrive on the main thread.
 */
public interface Player {

    void load(Uri uri);

    void play();

    void pause();

    void setSurface(Surface surface);

    /** Playback position in milliseconds. */
    long getPosition();

    String getSessionId();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void release();

    /** Playback states, in the order a stream normally goes through them. */
    enum State {
        IDLE, READY, BUFFERING, PLAYING, ENDED
    }

    /** Creates players. */
    final class Factory {
        private Factory() {
        }

        public static Player create(Context context) {
            return new UrlPlayer();
        }
    }

    /** Receives player events. */
    abstract class Listener {
        public abstract void onCue(Cue cue);

        public abstract void onDurationChanged(long duration);

        public abstract void onStateChanged(State state);

        public abstract void onError(PlayerException exception);

        public abstract void onRebuffering();

        public abstract void onSeekCompleted(long position);

        public abstract void onVideoSizeChanged(int width, int height);

        public abstract void onQualityChanged(Quality quality);
    }
}
